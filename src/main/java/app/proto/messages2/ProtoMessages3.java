/*
 * Defines a set of protocol buffer nano messages and the integer constant groups that their
 * enum-like fields use; each message serializes itself to the protobuf wire format and parses
 * itself back. Every message class follows the same cycle: its constructor calls clear() to set
 * defaults, computeSerializedSize() and writeTo() walk the fields in field-number order with
 * matching encodings, and mergeFrom() loops over tags until input ends, dispatching on the full
 * tag value and skipping anything it does not know. Many messages nest Media, Measure or other
 * messages, and repeated fields are Java arrays that mergeFrom grows by appending. Some classes
 * track optional fields in a presenceBits mask; that mask gates writing and changes only through
 * the set and clear accessors, clear() or parsing. Each class lazily builds one shared zero-length
 * array of its own type, which serves as the empty value of repeated fields.
 */
package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * Holds only nested types and constants. Because this is an interface, every nested class is
 * implicitly public and static, and every constant is public static final, so callers write
 * ProtoMessages3.Media or ProtoMessages3.Types.TYPE_0 without creating anything.
 */
public interface ProtoMessages3 {

    // -- Enums ---------------------------------------------------------------

    interface StatusPair {
        /**
         * Info.priority uses these values. Info.clear() defaults priority to STATUS_1 (1), and
         * Info.mergeFrom keeps a parsed priority only when it equals 1 or 2; any other number is
         * read and then ignored.
         */
        int STATUS_1 = 1;
        int STATUS_2 = 2;
    }

    /**
     * Record.mode uses these values. Record.clear() sets mode to STATUS_1, so a fresh Record
     * writes 1 rather than 0. Record.mergeFrom stores a parsed value only when it is 1, 2, 3 or 4.
     */
    interface StatusQuad {
        int STATUS_1 = 1;
        int STATUS_2 = 2;
        int STATUS_3 = 3;
        int STATUS_4 = 4;
    }

    /**
     * Media.clear() uses these values as defaults for type and rank. Level.mergeFrom accepts only
     * TYPE_0 to TYPE_3, and KindLabels.mergeFrom accepts all eight values, so the same constant
     * group allows different ranges in different messages.
     */
    interface Types {
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_6 = 6;
        int TYPE_7 = 7;
    }

    /**
     * Attribute.mergeFrom checks its field-1 value against these values. All eight, 0 through 7,
     * are accepted and mark kind as present. Any other number leaves kind and its presence bit
     * untouched.
     */
    interface ValueKinds {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
    }

    /**
     * Document2.mergeFrom stores a parsed kind only for KIND_0 to KIND_3. Bucket.mergeFrom accepts
     * all eight values, KIND_0 to KIND_7. Document2.clear() defaults kind to KIND_0.
     */
    interface Kinds {
        int KIND_0 = 0;
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;
        int KIND_4 = 4;
        int KIND_5 = 5;
        int KIND_6 = 6;
        int KIND_7 = 7;
    }

    interface Flags {
        int FLAG_0 = 0;
        int FLAG_1 = 1;
        int FLAG_2 = 2;
        int FLAG_3 = 3;
    }

    /**
     * Bundle2.mode uses these values. Bundle2.clear() defaults mode to MODE_0, and
     * Bundle2.mergeFrom keeps a parsed mode only in the range 0 to 3.
     */
    interface Modes {
        int MODE_0 = 0;
        int MODE_1 = 1;
        int MODE_2 = 2;
        int MODE_3 = 3;
    }

    // -- Messages ------------------------------------------------------------

    final class Flagged extends MessageNano {
        /**
         * This is the shared zero-length array that emptyArray() hands out. It is volatile so that
         * a thread seeing it non-null on the unlocked first test also sees a fully constructed
         * array.
         */
        private static volatile Flagged[] cache;
        public String name;
        public boolean enabled;
        /**
         * Calling clear() here gives name the value "" instead of null. This matters because
         * writeTo and computeSerializedSize pass name to the string encoders on every call.
         */
        public Flagged() { clear(); }
        public static Flagged[] emptyArray() {
            // Every class in this interface takes the same InternalNano.LAZY_INIT_LOCK, so first calls from
            // different classes can wait on each other. Later calls never reach the lock.
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null test runs inside the lock. A thread that waited while another
                // thread created the array must not replace it, so all callers end up with the
                // same instance.
                if (cache == null) cache = new Flagged[0];
            }
            return cache;
        }
        /**
         * Parses into a new instance and reads until readTag returns 0. That happens at the end of
         * the input, or at the end of the length limit an enclosing readMessage has pushed, so how
         * much is consumed depends on the stream the caller passes.
         */
        public static Flagged parseFrom(CodedInputByteBufferNano in) throws IOException { return new Flagged().mergeFrom(in); }
        /**
         * Same as the CodedInputByteBufferNano form, but takes a whole byte array and declares
         * InvalidProtocolBufferNanoException instead of IOException.
         */
        public static Flagged parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Flagged(), b); }
        /**
         * Both fields count even when they hold defaults, because writeTo writes them
         * unconditionally. With name "" and enabled false, field 1 takes 2 bytes (tag plus a zero
         * length) and field 2 takes 2 bytes (tag plus a one-byte bool), giving 4 plus whatever the
         * base class adds.
         */
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeStringSize(1, name);
            s += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
            return s;
        }
        /**
         * Writes field 1 and then field 2, and finally lets the base class write. A parent's
         * length prefix comes from computeSerializedSize, so the fields written here must match
         * exactly those counted there.
         */
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeString(1, name);
            o.writeBool(2, enabled);
            super.writeTo(o);
        }
        /**
         * Restores the defaults and sets cachedSize to -1. A size cached before the reset is
         * therefore recomputed instead of being reused for the now-smaller message.
         */
        public Flagged clear() {
            name = "";
            enabled = false;
            cachedSize = -1;
            return this;
        }
        /**
         * Merges into the current values rather than starting over, so a scalar field that appears
         * twice ends with the later value. Tag 10 is field 1 with the length-delimited wire type
         * (1<<3|2), and tag 16 is field 2 as a varint (2<<3|0).
         */
        @Override public Flagged mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    // A zero tag means this message's input is exhausted, so parsing stops and
                    // returns the merged object.
                    case 0: return this;
                    case 10: name = in.readString(); break;
                    case 16: enabled = in.readBool(); break;
                    default:
                        // Unknown tags are skipped by their wire type. parseUnknownField returns
                        // false when the tag closes a group, and that also ends this message.
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    final class Item extends MessageNano {
        private static volatile Item[] cache;
        public Media media;
        public Item() { clear(); }
        public static Item[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Item[0];
            }
            return cache;
        }
        public static Item parseFrom(CodedInputByteBufferNano in) throws IOException { return new Item().mergeFrom(in); }
        public static Item parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Item(), b); }
        /**
         * Field 1 is counted only when media is non-null. Unlike the scalar fields elsewhere, an
         * absent sub-message contributes no bytes at all, not even a tag.
         */
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            super.writeTo(o);
        }
        /**
         * After clear(), media is null, so the message serializes to the base-class bytes alone
         * until a Media is assigned or parsed.
         */
        public Item clear() {
            media = null;
            cachedSize = -1;
            return this;
        }
        @Override public Item mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        // The Media is created only on the first field-1 record. A second record
                        // merges into the same instance, so fields set in the earlier copy survive
                        // unless the later copy overrides them.
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Carries an optional Media and Measure, a bool, an unsigned offset, a repeated list of
     * Interval2 and a StatusQuad mode, in field numbers 1 to 6. Only the two sub-messages can be
     * absent on the wire.
     */
    final class Record extends MessageNano {
        private static volatile Record[] cache;
        public Media media;
        public Measure measure;
        public boolean active;
        public int offset;
        /**
         * clear() never leaves this null; it assigns the shared empty array instead. mergeFrom
         * replaces the array with a larger copy rather than writing into it, so the shared
         * zero-length instance is never modified.
         */
        public Interval2[] intervals;
        public int mode;
        public Record() { clear(); }
        public static Record[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Record[0];
            }
            return cache;
        }
        public static Record parseFrom(CodedInputByteBufferNano in) throws IOException { return new Record().mergeFrom(in); }
        public static Record parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Record(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            if (measure != null) s += CodedOutputByteBufferNano.computeMessageSize(2, measure);
            s += CodedOutputByteBufferNano.computeBoolSize(3, active);
            // offset is sized as an unsigned 32-bit varint, so a negative int counts as its
            // unsigned value: 5 bytes plus the tag. The int32 encoding used for mode would
            // sign-extend a negative value to 10 bytes.
            s += CodedOutputByteBufferNano.computeUInt32Size(4, offset);
            // Each non-null element becomes its own field-5 record with a tag and a length prefix.
            // Null slots are skipped both here and in writeTo, so the computed size and the bytes
            // written still agree.
            if (intervals != null && intervals.length > 0) {
                for (int i = 0; i < intervals.length; i++) {
                    if (intervals[i] != null)
                        s += CodedOutputByteBufferNano.computeMessageSize(5, intervals[i]);
                }
            }
            s += CodedOutputByteBufferNano.computeInt32Size(6, mode);
            return s;
        }
        /**
         * Uses the same field order and null checks as computeSerializedSize. Each nested message
         * is written with the length its own size computation reports.
         */
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            if (measure != null) o.writeMessage(2, measure);
            o.writeBool(3, active);
            o.writeUInt32(4, offset);
            if (intervals != null && intervals.length > 0) {
                for (int i = 0; i < intervals.length; i++) {
                    if (intervals[i] != null)
                        o.writeMessage(5, intervals[i]);
                }
            }
            o.writeInt32(6, mode);
            super.writeTo(o);
        }
        public Record clear() {
            media = null;
            measure = null;
            active = false;
            offset = 0;
            // The shared zero-length array lets an empty Record hold no per-instance array, and
            // the repeated-field loops see length 0 and write nothing.
            intervals = Interval2.emptyArray();
            // mode starts at STATUS_1 (1), not 0, and writeTo always writes it. A freshly cleared
            // Record therefore sends 1 in field 6.
            mode = StatusQuad.STATUS_1;
            cachedSize = -1;
            return this;
        }
        @Override public Record mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    case 18:
                        if (measure == null) measure = new Measure();
                        in.readMessage(measure);
                        break;
                    case 24: active = in.readBool(); break;
                    case 32: offset = in.readUInt32(); break;
                    case 42:
                        // getRepeatedFieldArrayLength counts how many field-5 records follow back
                        // to back, starting with the current one, and leaves the stream position
                        // where it was. For example, if intervals already holds 2 elements and 3
                        // records follow, the count is 3 and updated gets 5 slots.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(in, 42);
                        Interval2[] temp = intervals;
                        int len = temp == null ? 0 : temp.length;
                        Interval2[] updated = new Interval2[len + length];
                        // Earlier elements are copied over, so records of this field are appended,
                        // both across separate runs in the input and across repeated mergeFrom
                        // calls.
                        if (len != 0) System.arraycopy(temp, 0, updated, 0, len);
                        // Fills every slot except the last. After each element, readTag consumes
                        // the next tag, which the count guarantees is another 42. In the 5-slot
                        // example this loop reads indices 2 and 3.
                        while (len < updated.length - 1) {
                            updated[len] = new Interval2();
                            in.readMessage(updated[len]);
                            in.readTag();
                            len++;
                        }
                        // The last element is read without a following readTag, so the next tag is
                        // left for the outer loop, which dispatches it normally.
                        updated[len] = new Interval2();
                        in.readMessage(updated[len]);
                        // The field is assigned only after every element has parsed. An
                        // IOException partway through leaves intervals as it was before this run.
                        intervals = updated;
                        break;
                    case 48:
                        // A value outside 1 to 4, such as 0 or 5, is consumed and then ignored.
                        // mode keeps its earlier value and the parse does not fail.
                        int value = in.readInt32();
                        switch (value) {
                            case StatusQuad.STATUS_1:
                            case StatusQuad.STATUS_2:
                            case StatusQuad.STATUS_3:
                            case StatusQuad.STATUS_4:
                                mode = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds two unsigned 32-bit positions and a signed 64-bit duration. All three are written even
     * when zero, so a default Interval2 takes 6 bytes: 2 per field.
     */
    final class Interval2 extends MessageNano {
        private static volatile Interval2[] cache;
        public int start;
        public int end;
        public long duration;
        public Interval2() { clear(); }
        public static Interval2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Interval2[0];
            }
            return cache;
        }
        public static Interval2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Interval2().mergeFrom(in); }
        public static Interval2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Interval2(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeUInt32Size(1, start);
            s += CodedOutputByteBufferNano.computeUInt32Size(2, end);
            // An int64 varint sign-extends, so a negative duration takes 10 bytes plus the tag,
            // while small positive values take 1 or 2 bytes.
            s += CodedOutputByteBufferNano.computeInt64Size(3, duration);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeUInt32(1, start);
            o.writeUInt32(2, end);
            o.writeInt64(3, duration);
            super.writeTo(o);
        }
        public Interval2 clear() {
            start = 0;
            end = 0;
            duration = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Tags 8, 16 and 24 are fields 1, 2 and 3 with the varint wire type. If one of these
         * fields arrives with a different wire type, it has a different tag value, falls into
         * default and is skipped.
         */
        @Override public Interval2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: start = in.readUInt32(); break;
                    case 16: end = in.readUInt32(); break;
                    case 24: duration = in.readInt64(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Has the same single-field layout as Item, Payload, Holder, Body and Wrapper: one optional
     * Media at field 1, which is written only when non-null.
     */
    final class Container2 extends MessageNano {
        private static volatile Container2[] cache;
        public Media media;
        public Container2() { clear(); }
        public static Container2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Container2[0];
            }
            return cache;
        }
        public static Container2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Container2().mergeFrom(in); }
        public static Container2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Container2(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            super.writeTo(o);
        }
        public Container2 clear() {
            media = null;
            cachedSize = -1;
            return this;
        }
        /**
         * Merging keeps an existing media and feeds later field-1 records into it; calling clear()
         * first is what gives a fresh Media.
         */
        @Override public Container2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds a Kinds value, two zigzag-encoded ints, repeated Section and Identity lists, a title
     * and a published flag, in fields 1 to 7. The two arrays are appended to on parse.
     */
    final class Document2 extends MessageNano {
        private static volatile Document2[] cache;
        public int kind;
        public int start;
        public int end;
        public Section[] sections;
        public Identity[] identities;
        public String title;
        public boolean published;
        public Document2() { clear(); }
        public static Document2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Document2[0];
            }
            return cache;
        }
        public static Document2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Document2().mergeFrom(in); }
        public static Document2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Document2(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            // start and end use zigzag sint32 encoding: -1 maps to 1 and 1 maps to 2, so each
            // takes one byte plus the tag. A negative value under the plain int32 encoding would
            // take ten bytes.
            s += CodedOutputByteBufferNano.computeSInt32Size(2, start);
            s += CodedOutputByteBufferNano.computeSInt32Size(3, end);
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    if (sections[i] != null)
                        s += CodedOutputByteBufferNano.computeMessageSize(4, sections[i]);
                }
            }
            // identities are counted after sections, matching the field-number order in writeTo.
            // Null array elements are skipped in both places.
            if (identities != null && identities.length > 0) {
                for (int i = 0; i < identities.length; i++) {
                    if (identities[i] != null)
                        s += CodedOutputByteBufferNano.computeMessageSize(5, identities[i]);
                }
            }
            s += CodedOutputByteBufferNano.computeStringSize(6, title);
            s += CodedOutputByteBufferNano.computeBoolSize(7, published);
            return s;
        }
        /**
         * Writes the fields in order 1 to 7, with the two repeated fields expanded one record per
         * non-null element.
         */
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, kind);
            o.writeSInt32(2, start);
            o.writeSInt32(3, end);
            if (sections != null && sections.length > 0) {
                for (int i = 0; i < sections.length; i++) {
                    if (sections[i] != null)
                        o.writeMessage(4, sections[i]);
                }
            }
            if (identities != null && identities.length > 0) {
                for (int i = 0; i < identities.length; i++) {
                    if (identities[i] != null)
                        o.writeMessage(5, identities[i]);
                }
            }
            o.writeString(6, title);
            o.writeBool(7, published);
            super.writeTo(o);
        }
        public Document2 clear() {
            // kind starts at KIND_0, which is 0, and is always written as field 1.
            kind = Kinds.KIND_0;
            start = 0;
            end = 0;
            // Both repeated fields start as the shared empty arrays of their element types, so
            // neither is null after construction.
            sections = Section.emptyArray();
            identities = Identity.emptyArray();
            title = "";
            published = false;
            cachedSize = -1;
            return this;
        }
        @Override public Document2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8:
                        // Only KIND_0 to KIND_3 are stored here. A value of 4 to 7, though defined
                        // in Kinds, is read and ignored just like any undefined number, leaving
                        // kind unchanged.
                        int value = in.readInt32();
                        switch (value) {
                            case Kinds.KIND_0:
                            case Kinds.KIND_1:
                            case Kinds.KIND_2:
                            case Kinds.KIND_3:
                                kind = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    // The zigzag readers must pair with the writeSInt32 calls. Reading these
                    // fields with readInt32 would turn -1 into 1 and 1 into 2.
                    case 16: start = in.readSInt32(); break;
                    case 24: end = in.readSInt32(); break;
                    case 34:
                        // Tag 34 is field 4 with the length-delimited wire type (4<<3|2). The
                        // count includes the current record, so it is at least 1 and the final
                        // unconditional read below always has a slot.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(in, 34);
                        Section[] temp = sections;
                        int len = temp == null ? 0 : temp.length;
                        Section[] updated = new Section[len + length];
                        if (len != 0) System.arraycopy(temp, 0, updated, 0, len);
                        while (len < updated.length - 1) {
                            updated[len] = new Section();
                            in.readMessage(updated[len]);
                            in.readTag();
                            len++;
                        }
                        updated[len] = new Section();
                        in.readMessage(updated[len]);
                        sections = updated;
                        break;
                    case 42:
                        // Uses the same append scheme as sections, with different local names. Tag
                        // 42 is field 5, length-delimited. For example, with 0 existing identities
                        // and 1 incoming record, the while loop does not run and only the final
                        // read fills slot 0.
                        int attr = WireFormatNano.getRepeatedFieldArrayLength(in, 42);
                        Identity[] tmp = identities;
                        int count = tmp == null ? 0 : tmp.length;
                        Identity[] latest = new Identity[count + attr];
                        if (count != 0) System.arraycopy(tmp, 0, latest, 0, count);
                        while (count < latest.length - 1) {
                            latest[count] = new Identity();
                            in.readMessage(latest[count]);
                            in.readTag();
                            count++;
                        }
                        latest[count] = new Identity();
                        in.readMessage(latest[count]);
                        identities = latest;
                        break;
                    // Tag 50 is field 6 (6<<3|2), and tag 56 below is field 7 as a varint.
                    case 50: title = in.readString(); break;
                    case 56: published = in.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Groups an int64 timestamp, a name and a repeated list of Timestamp messages; it is itself
     * the element type of Bundle2.batches.
     */
    final class Batch extends MessageNano {
        private static volatile Batch[] cache;
        public long timestamp;
        public String name;
        public Timestamp[] timestamps;
        public Batch() { clear(); }
        public static Batch[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Batch[0];
            }
            return cache;
        }
        public static Batch parseFrom(CodedInputByteBufferNano in) throws IOException { return new Batch().mergeFrom(in); }
        public static Batch parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Batch(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // timestamp is always written as an int64 varint, so zero costs 2 bytes and a typical
            // positive 64-bit value costs more.
            s += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
            s += CodedOutputByteBufferNano.computeStringSize(2, name);
            if (timestamps != null && timestamps.length > 0) {
                for (int i = 0; i < timestamps.length; i++) {
                    if (timestamps[i] != null)
                        s += CodedOutputByteBufferNano.computeMessageSize(3, timestamps[i]);
                }
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt64(1, timestamp);
            o.writeString(2, name);
            if (timestamps != null && timestamps.length > 0) {
                for (int i = 0; i < timestamps.length; i++) {
                    if (timestamps[i] != null)
                        o.writeMessage(3, timestamps[i]);
                }
            }
            super.writeTo(o);
        }
        public Batch clear() {
            timestamp = 0;
            name = "";
            // Defaults timestamps to the shared empty array, so computeSerializedSize and writeTo
            // skip field 3 entirely until elements are added.
            timestamps = Timestamp.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override public Batch mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: timestamp = in.readInt64(); break;
                    case 18: name = in.readString(); break;
                    case 26:
                        // Tag 26 is field 3, length-delimited (3<<3|2). A run of n consecutive
                        // records grows the array by exactly n.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(in, 26);
                        Timestamp[] temp = timestamps;
                        int len = temp == null ? 0 : temp.length;
                        Timestamp[] updated = new Timestamp[len + length];
                        if (len != 0) System.arraycopy(temp, 0, updated, 0, len);
                        while (len < updated.length - 1) {
                            updated[len] = new Timestamp();
                            in.readMessage(updated[len]);
                            in.readTag();
                            len++;
                        }
                        updated[len] = new Timestamp();
                        in.readMessage(updated[len]);
                        timestamps = updated;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * A leaf message with an int64 seconds value, a label and a validity bool; all three are
     * written on every call.
     */
    final class Timestamp extends MessageNano {
        private static volatile Timestamp[] cache;
        public long seconds;
        public String label;
        public boolean valid;
        public Timestamp() { clear(); }
        public static Timestamp[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Timestamp[0];
            }
            return cache;
        }
        public static Timestamp parseFrom(CodedInputByteBufferNano in) throws IOException { return new Timestamp().mergeFrom(in); }
        public static Timestamp parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Timestamp(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // With the defaults of 0, "" and false, each field costs 2 bytes, so the message body
            // is 6 bytes.
            s += CodedOutputByteBufferNano.computeInt64Size(1, seconds);
            s += CodedOutputByteBufferNano.computeStringSize(2, label);
            s += CodedOutputByteBufferNano.computeBoolSize(3, valid);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt64(1, seconds);
            o.writeString(2, label);
            o.writeBool(3, valid);
            super.writeTo(o);
        }
        public Timestamp clear() {
            seconds = 0;
            label = "";
            valid = false;
            cachedSize = -1;
            return this;
        }
        @Override public Timestamp mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: seconds = in.readInt64(); break;
                    case 18: label = in.readString(); break;
                    case 24: valid = in.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Many other messages here nest this one. Every field is written on each call except extra,
     * which is written only while its presence bit is set.
     */
    final class Media extends MessageNano {
        private static volatile Media[] cache;
        // bit set of the optional fields that were set
        private int presenceBits;
        public long id;
        public int type;
        public long duration;
        public String platform;
        public String title;
        public long byteCount;
        public int rank;
        public boolean flag;
        /**
         * extra is private so its presence bit can change only through setExtra, clearExtra,
         * clear() or parsing. Bit 0x1 of presenceBits marks it present.
         */
        private String extra;
        public Media() { clear(); }
        public static Media[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Media[0];
            }
            return cache;
        }
        public static Media parseFrom(CodedInputByteBufferNano in) throws IOException { return new Media().mergeFrom(in); }
        public static Media parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Media(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt64Size(1, id);
            // type is sized as an unsigned 32-bit varint; the rank field below is signed int32.
            // For a negative value the two encodings differ in length: 5 bytes versus 10.
            s += CodedOutputByteBufferNano.computeUInt32Size(2, type);
            s += CodedOutputByteBufferNano.computeInt64Size(3, duration);
            s += CodedOutputByteBufferNano.computeStringSize(4, platform);
            s += CodedOutputByteBufferNano.computeStringSize(5, title);
            s += CodedOutputByteBufferNano.computeInt64Size(6, byteCount);
            s += CodedOutputByteBufferNano.computeInt32Size(7, rank);
            s += CodedOutputByteBufferNano.computeBoolSize(8, flag);
            // extra counts only while hasExtra() is true. An extra set to "" is still written (tag
            // plus a zero length, 2 bytes), while a cleared extra contributes nothing.
            if (hasExtra()) s += CodedOutputByteBufferNano.computeStringSize(9, extra);
            return s;
        }
        /**
         * Writes fields 1 to 9 in order; only field 9 is conditional, and it is gated by the same
         * hasExtra() test used when sizing.
         */
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt64(1, id);
            o.writeUInt32(2, type);
            o.writeInt64(3, duration);
            o.writeString(4, platform);
            o.writeString(5, title);
            o.writeInt64(6, byteCount);
            o.writeInt32(7, rank);
            o.writeBool(8, flag);
            if (hasExtra()) o.writeString(9, extra);
            super.writeTo(o);
        }
        public Media clear() {
            id = 0;
            type = Types.TYPE_0;
            duration = 0;
            // platform defaults to a fixed non-empty string instead of "". Because field 4 is
            // always written, a fresh Media sends that value on the wire.
            platform = "pl";
            title = "";
            byteCount = 0;
            // rank takes its default from the Types group. TYPE_0 is 0, so the field still starts
            // at zero.
            rank = Types.TYPE_0;
            flag = false;
            extra = "";
            // The presence bit is reset together with extra's value, so hasExtra() is false after
            // clear() and field 9 is not written.
            presenceBits = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Media mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: id = in.readInt64(); break;
                    // type (field 2) is read with readUInt32 and rank (field 7) with readInt32,
                    // each matching its write call in writeTo.
                    case 16: type = in.readUInt32(); break;
                    case 24: duration = in.readInt64(); break;
                    case 34: platform = in.readString(); break;
                    case 42: title = in.readString(); break;
                    case 48: byteCount = in.readInt64(); break;
                    case 56: rank = in.readInt32(); break;
                    case 64: flag = in.readBool(); break;
                    // Tag 74 is field 9, length-delimited. Parsing it sets the presence bit, so a
                    // parsed extra is written back even when its value is empty.
                    case 74:
                        extra = in.readString();
                        presenceBits |= 0x1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
        /**
         * Returns the stored value whether or not it is marked present. After clearExtra() or
         * clear(), that value is "".
         */
        public String getExtra() {
            return extra;
        }
        public boolean hasExtra() {
            return (presenceBits & 0x1) != 0;
        }
        /**
         * Rejects null with NullPointerException before changing any state, so a failed call
         * leaves extra and its bit as they were. Otherwise it stores the value, marks it present
         * and returns this for chaining.
         */
        public Media setExtra(String value) {
            Objects.requireNonNull(value);
            extra = value;
            presenceBits |= 0x1;
            return this;
        }
        /**
         * Touches only extra and bit 0x1. The other fields and cachedSize stay as they are.
         */
        public Media clearExtra() {
            extra = "";
            presenceBits &= ~0x1;
            return this;
        }
    }

    /**
     * All three fields are optional, each with its own presence bit, so an Attribute with nothing
     * set serializes to the base-class bytes alone.
     */
    final class Attribute extends MessageNano {
        private static volatile Attribute[] cache;
        // bit set of the optional fields that were set
        private int presenceBits;
        /**
         * kind, key and value use presence bits 0x1, 0x2 and 0x4. Each bit gates writing its field
         * and is tested by the matching has method.
         */
        private int kind;
        private String key;
        private String value;
        public Attribute() { clear(); }
        public static Attribute[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Attribute[0];
            }
            return cache;
        }
        public static Attribute parseFrom(CodedInputByteBufferNano in) throws IOException { return new Attribute().mergeFrom(in); }
        public static Attribute parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Attribute(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // Each field is counted only when present, and writeTo uses the same three tests. A
            // kind set to 0 but marked present still costs 2 bytes.
            if (hasKind()) s += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if (hasKey()) s += CodedOutputByteBufferNano.computeStringSize(2, key);
            if (hasValue()) s += CodedOutputByteBufferNano.computeStringSize(3, value);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (hasKind()) o.writeInt32(1, kind);
            if (hasKey()) o.writeString(2, key);
            if (hasValue()) o.writeString(3, value);
            super.writeTo(o);
        }
        /**
         * Clears all three values and the mask in one step, so afterwards hasKind(), hasKey() and
         * hasValue() all return false.
         */
        public Attribute clear() {
            kind = 0;
            key = "";
            value = "";
            presenceBits = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Attribute mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8:
                        // Accepts all eight ValueKinds values and marks kind present. Any other
                        // number is consumed, and kind and its bit stay as they were.
                        int val = in.readInt32();
                        switch (val) {
                            case ValueKinds.VALUE_0:
                            case ValueKinds.VALUE_1:
                            case ValueKinds.VALUE_2:
                            case ValueKinds.VALUE_3:
                            case ValueKinds.VALUE_4:
                            case ValueKinds.VALUE_5:
                            case ValueKinds.VALUE_6:
                            case ValueKinds.VALUE_7:
                                kind = val;
                                presenceBits |= 0x1;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        // Tag 18 is field 2 and tag 26 is field 3, both length-delimited. Each
                        // read sets its own bit so the value is written back.
                        key = in.readString();
                        presenceBits |= 0x2;
                        break;
                    case 26:
                        value = in.readString();
                        presenceBits |= 0x4;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
        public String getValue() {
            return value;
        }
        public boolean hasValue() {
            return (presenceBits & 0x4) != 0;
        }
        /**
         * The parameter has the same name as the field, hence this.value. Null is rejected with
         * NullPointerException before anything changes.
         */
        public Attribute setValue(String value) {
            Objects.requireNonNull(value);
            this.value = value;
            presenceBits |= 0x4;
            return this;
        }
        public Attribute clearValue() {
            value = "";
            presenceBits &= ~0x4;
            return this;
        }
        public int getKind() {
            return kind;
        }
        public boolean hasKind() {
            return (presenceBits & 0x1) != 0;
        }
        /**
         * Stores any int without checking it against ValueKinds; mergeFrom does check. The value
         * is marked present and written as int32, so a negative kind would take 10 bytes plus the
         * tag.
         */
        public Attribute setKind(int value) {
            kind = value;
            presenceBits |= 0x1;
            return this;
        }
        /**
         * Resets kind to 0 and clears bit 0x1. The 0x2 and 0x4 bits for key and value stay as they
         * are.
         */
        public Attribute clearKind() {
            kind = 0;
            presenceBits &= ~0x1;
            return this;
        }
        public String getKey() {
            return key;
        }
        public boolean hasKey() {
            return (presenceBits & 0x2) != 0;
        }
        /**
         * Like setValue, this rejects null first, then stores the key and sets bit 0x2. It returns
         * this so calls can be chained.
         */
        public Attribute setKey(String value) {
            Objects.requireNonNull(value);
            key = value;
            presenceBits |= 0x2;
            return this;
        }
        public Attribute clearKey() {
            key = "";
            presenceBits &= ~0x2;
            return this;
        }
    }

    /**
     * Has a zigzag-encoded id, a title and a repeated list of Flagged messages; it is the element
     * type of Document2.sections.
     */
    final class Section extends MessageNano {
        private static volatile Section[] cache;
        public int id;
        public String title;
        public Flagged[] flags;
        public Section() { clear(); }
        public static Section[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Section[0];
            }
            return cache;
        }
        public static Section parseFrom(CodedInputByteBufferNano in) throws IOException { return new Section().mergeFrom(in); }
        public static Section parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Section(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // id uses zigzag sint32 encoding, matching readSInt32 in mergeFrom, so -1 is written
            // as the single byte 1.
            s += CodedOutputByteBufferNano.computeSInt32Size(1, id);
            s += CodedOutputByteBufferNano.computeStringSize(2, title);
            if (flags != null && flags.length > 0) {
                for (int i = 0; i < flags.length; i++) {
                    if (flags[i] != null)
                        s += CodedOutputByteBufferNano.computeMessageSize(3, flags[i]);
                }
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeSInt32(1, id);
            o.writeString(2, title);
            if (flags != null && flags.length > 0) {
                for (int i = 0; i < flags.length; i++) {
                    if (flags[i] != null)
                        o.writeMessage(3, flags[i]);
                }
            }
            super.writeTo(o);
        }
        public Section clear() {
            id = 0;
            title = "";
            // The shared empty Flagged array serves as the default, so an untouched Section writes
            // no field-3 records.
            flags = Flagged.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override public Section mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: id = in.readSInt32(); break;
                    case 18: title = in.readString(); break;
                    case 26:
                        // Tag 26 is field 3. The count covers only the back-to-back run starting
                        // here; records of this field that appear later in the input start a new
                        // run and are appended again.
                        int cnt = WireFormatNano.getRepeatedFieldArrayLength(in, 26);
                        Flagged[] temp = flags;
                        int total = temp == null ? 0 : temp.length;
                        Flagged[] updated = new Flagged[total + cnt];
                        if (total != 0) System.arraycopy(temp, 0, updated, 0, total);
                        while (total < updated.length - 1) {
                            updated[total] = new Flagged();
                            in.readMessage(updated[total]);
                            in.readTag();
                            total++;
                        }
                        updated[total] = new Flagged();
                        in.readMessage(updated[total]);
                        flags = updated;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Pairs an optional Media at field 1 with a name string that is always written at field 2.
     */
    final class Named extends MessageNano {
        private static volatile Named[] cache;
        public Media media;
        public String name;
        public Named() { clear(); }
        public static Named[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Named[0];
            }
            return cache;
        }
        public static Named parseFrom(CodedInputByteBufferNano in) throws IOException { return new Named().mergeFrom(in); }
        public static Named parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Named(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            // name is sized unconditionally because writeTo always writes it: an empty name costs
            // 2 bytes.
            s += CodedOutputByteBufferNano.computeStringSize(2, name);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            o.writeString(2, name);
            super.writeTo(o);
        }
        public Named clear() {
            media = null;
            name = "";
            cachedSize = -1;
            return this;
        }
        @Override public Named mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    case 18: name = in.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds two floats that are always written and an optional int32 scale tracked by presence bit
     * 0x1.
     */
    final class Measure extends MessageNano {
        private static volatile Measure[] cache;
        // bit set of the optional fields that were set
        private int presenceBits;
        public float minimum;
        public float maximum;
        private int scale;
        public Measure() { clear(); }
        public static Measure[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Measure[0];
            }
            return cache;
        }
        public static Measure parseFrom(CodedInputByteBufferNano in) throws IOException { return new Measure().mergeFrom(in); }
        public static Measure parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Measure(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // Floats use fixed 32-bit encoding: each takes exactly 4 bytes plus a one-byte tag,
            // whatever its value, so minimum and maximum together always add 10 bytes.
            s += CodedOutputByteBufferNano.computeFloatSize(1, minimum);
            s += CodedOutputByteBufferNano.computeFloatSize(2, maximum);
            // scale counts only while hasScale() is true. A scale explicitly set to 0 is still
            // written, as 2 bytes.
            if (hasScale()) s += CodedOutputByteBufferNano.computeInt32Size(3, scale);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeFloat(1, minimum);
            o.writeFloat(2, maximum);
            if (hasScale()) o.writeInt32(3, scale);
            super.writeTo(o);
        }
        public Measure clear() {
            minimum = 0;
            maximum = 0;
            scale = 0;
            // Clearing the mask makes hasScale() false, so field 3 is omitted until set or parsed
            // again.
            presenceBits = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Measure mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    // Tags 13 and 21 are fields 1 and 2 with wire type 5 (fixed32): 1<<3|5 = 13
                    // and 2<<3|5 = 21. A float sent with another wire type has a different tag and
                    // is skipped.
                    case 13: minimum = in.readFloat(); break;
                    case 21: maximum = in.readFloat(); break;
                    case 24:
                        // A parsed scale sets the presence bit, so serializing the parsed message
                        // reproduces field 3 even when its value is 0.
                        scale = in.readInt32();
                        presenceBits |= 0x1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
        public int getScale() {
            return scale;
        }
        public boolean hasScale() {
            return (presenceBits & 0x1) != 0;
        }
        /**
         * Marks scale present whatever the value, so setScale(0) differs from clearScale() on the
         * wire.
         */
        public Measure setScale(int value) {
            scale = value;
            presenceBits |= 0x1;
            return this;
        }
        public Measure clearScale() {
            scale = 0;
            presenceBits &= ~0x1;
            return this;
        }
    }

    /**
     * Has an int32 count and a repeated list of Metadata entries. The shown code does not compare
     * count with the array length.
     */
    final class Catalog extends MessageNano {
        private static volatile Catalog[] cache;
        public int count;
        public Metadata[] entries;
        public Catalog() { clear(); }
        public static Catalog[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Catalog[0];
            }
            return cache;
        }
        public static Catalog parseFrom(CodedInputByteBufferNano in) throws IOException { return new Catalog().mergeFrom(in); }
        public static Catalog parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Catalog(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, count);
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    if (entries[i] != null)
                        s += CodedOutputByteBufferNano.computeMessageSize(2, entries[i]);
                }
            }
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, count);
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    if (entries[i] != null)
                        o.writeMessage(2, entries[i]);
                }
            }
            super.writeTo(o);
        }
        public Catalog clear() {
            count = 0;
            // entries starts as the shared empty Metadata array, so the message writes only field
            // 1 until entries are added.
            entries = Metadata.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override public Catalog mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: count = in.readInt32(); break;
                    case 18:
                        // Tag 18 is field 2, length-delimited. For example, with 1 existing entry
                        // and 2 incoming records, storage has 3 slots, the loop reads slot 1, and
                        // the final read fills slot 2.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                        Metadata[] temp = entries;
                        int curr = temp == null ? 0 : temp.length;
                        Metadata[] storage = new Metadata[curr + length];
                        if (curr != 0) System.arraycopy(temp, 0, storage, 0, curr);
                        while (curr < storage.length - 1) {
                            storage[curr] = new Metadata();
                            in.readMessage(storage[curr]);
                            in.readTag();
                            curr++;
                        }
                        storage[curr] = new Metadata();
                        in.readMessage(storage[curr]);
                        entries = storage;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * A single optional Media at field 1; nothing else is read or written apart from what the base
     * class adds.
     */
    final class Payload extends MessageNano {
        private static volatile Payload[] cache;
        public Media media;
        public Payload() { clear(); }
        public static Payload[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Payload[0];
            }
            return cache;
        }
        public static Payload parseFrom(CodedInputByteBufferNano in) throws IOException { return new Payload().mergeFrom(in); }
        public static Payload parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Payload(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            super.writeTo(o);
        }
        public Payload clear() {
            media = null;
            cachedSize = -1;
            return this;
        }
        @Override public Payload mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds one int32 level whose parsed values are limited to the first four Types constants.
     */
    final class Level extends MessageNano {
        private static volatile Level[] cache;
        public int level;
        public Level() { clear(); }
        public static Level[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Level[0];
            }
            return cache;
        }
        public static Level parseFrom(CodedInputByteBufferNano in) throws IOException { return new Level().mergeFrom(in); }
        public static Level parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Level(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, level);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, level);
            super.writeTo(o);
        }
        /**
         * level starts at 0, which is TYPE_0, and is always written, so a default Level costs 2
         * bytes.
         */
        public Level clear() {
            level = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Level mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8:
                        // Stores 0 to 3 only. A level of 4 or more, or a negative level, is
                        // consumed and ignored, leaving the previous value.
                        int value = in.readInt32();
                        switch (value) {
                            case Types.TYPE_0:
                            case Types.TYPE_1:
                            case Types.TYPE_2:
                            case Types.TYPE_3:
                                level = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds two int32 values, width and height, both always written. Neither is range-checked on
     * write or on parse.
     */
    final class Size2 extends MessageNano {
        private static volatile Size2[] cache;
        public int width;
        public int height;
        public Size2() { clear(); }
        public static Size2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Size2[0];
            }
            return cache;
        }
        public static Size2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Size2().mergeFrom(in); }
        public static Size2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Size2(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // Each dimension uses plain int32. A negative width would take 10 bytes plus the tag
            // because int32 varints sign-extend.
            s += CodedOutputByteBufferNano.computeInt32Size(1, width);
            s += CodedOutputByteBufferNano.computeInt32Size(2, height);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, width);
            o.writeInt32(2, height);
            super.writeTo(o);
        }
        public Size2 clear() {
            width = 0;
            height = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Size2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: width = in.readInt32(); break;
                    case 16: height = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Carries an optional Media and Measure, two int32 positions, and an optional text tracked by
     * presence bit 0x1. Detail2 has the same wire layout.
     */
    final class Detail extends MessageNano {
        private static volatile Detail[] cache;
        // bit set of the optional fields that were set
        private int presenceBits;
        public Media media;
        public Measure measure;
        public int start;
        public int end;
        private String text;
        public Detail() { clear(); }
        public static Detail[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Detail[0];
            }
            return cache;
        }
        public static Detail parseFrom(CodedInputByteBufferNano in) throws IOException { return new Detail().mergeFrom(in); }
        public static Detail parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Detail(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            if (measure != null) s += CodedOutputByteBufferNano.computeMessageSize(2, measure);
            s += CodedOutputByteBufferNano.computeInt32Size(3, start);
            s += CodedOutputByteBufferNano.computeInt32Size(4, end);
            // text counts only while hasText() is true, matching writeTo. A set but empty text
            // still costs 2 bytes.
            if (hasText()) s += CodedOutputByteBufferNano.computeStringSize(5, text);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            if (measure != null) o.writeMessage(2, measure);
            o.writeInt32(3, start);
            o.writeInt32(4, end);
            if (hasText()) o.writeString(5, text);
            super.writeTo(o);
        }
        public Detail clear() {
            media = null;
            measure = null;
            start = 0;
            end = 0;
            // text and presenceBits are reset together, so hasText() is false and field 5 is
            // omitted after clear().
            text = "";
            presenceBits = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Detail mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    case 18:
                        // measure is created on first use and merged on later field-2 records,
                        // just as media is for field 1.
                        if (measure == null) measure = new Measure();
                        in.readMessage(measure);
                        break;
                    case 24: start = in.readInt32(); break;
                    case 32: end = in.readInt32(); break;
                    case 42:
                        // Tag 42 is field 5, length-delimited. Parsing sets bit 0x1 so the text
                        // survives a round trip even when empty.
                        text = in.readString();
                        presenceBits |= 0x1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
        public String getText() {
            return text;
        }
        public boolean hasText() {
            return (presenceBits & 0x1) != 0;
        }
        /**
         * Rejects null before any change, then stores the text and marks it present. Returns this
         * for chaining.
         */
        public Detail setText(String value) {
            Objects.requireNonNull(value);
            text = value;
            presenceBits |= 0x1;
            return this;
        }
        public Detail clearText() {
            text = "";
            presenceBits &= ~0x1;
            return this;
        }
    }

    /**
     * Has the same one-field layout as Container2: Media at field 1, written only when non-null.
     */
    final class Holder extends MessageNano {
        private static volatile Holder[] cache;
        public Media media;
        public Holder() { clear(); }
        public static Holder[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Holder[0];
            }
            return cache;
        }
        public static Holder parseFrom(CodedInputByteBufferNano in) throws IOException { return new Holder().mergeFrom(in); }
        public static Holder parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Holder(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            super.writeTo(o);
        }
        public Holder clear() {
            media = null;
            cachedSize = -1;
            return this;
        }
        @Override public Holder mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds three strings, all written on every call. With all three empty the body is 6 bytes, 2
     * per field.
     */
    final class Identity extends MessageNano {
        private static volatile Identity[] cache;
        public String name;
        public String namespace;
        public String id;
        public Identity() { clear(); }
        public static Identity[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Identity[0];
            }
            return cache;
        }
        public static Identity parseFrom(CodedInputByteBufferNano in) throws IOException { return new Identity().mergeFrom(in); }
        public static Identity parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Identity(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // Each string is sized by its encoded UTF-8 length plus a length prefix and a one-byte
            // tag, so the total depends on the text, not on the number of characters.
            s += CodedOutputByteBufferNano.computeStringSize(1, name);
            s += CodedOutputByteBufferNano.computeStringSize(2, namespace);
            s += CodedOutputByteBufferNano.computeStringSize(3, id);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeString(1, name);
            o.writeString(2, namespace);
            o.writeString(3, id);
            super.writeTo(o);
        }
        public Identity clear() {
            name = "";
            namespace = "";
            id = "";
            cachedSize = -1;
            return this;
        }
        @Override public Identity mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    // Tags 10, 18 and 26 are fields 1 to 3, all length-delimited. A repeated field
                    // number keeps the last value read.
                    case 10: name = in.readString(); break;
                    case 18: namespace = in.readString(); break;
                    case 26: id = in.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Has a Kinds value, a repeated list of Bundle2 items and an optional label tracked by bit
     * 0x1. It is the top of a Bucket, Bundle2, Batch, Timestamp nesting chain.
     */
    final class Bucket extends MessageNano {
        private static volatile Bucket[] cache;
        // bit set of the optional fields that were set
        private int presenceBits;
        public int kind;
        public Bundle2[] items;
        /**
         * label is private so its presence can change only through setLabel, clearLabel, clear()
         * or parsing.
         */
        private String label;
        public Bucket() { clear(); }
        public static Bucket[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Bucket[0];
            }
            return cache;
        }
        public static Bucket parseFrom(CodedInputByteBufferNano in) throws IOException { return new Bucket().mergeFrom(in); }
        public static Bucket parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Bucket(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    if (items[i] != null)
                        s += CodedOutputByteBufferNano.computeMessageSize(2, items[i]);
                }
            }
            // label is sized only when present, using the same test as writeTo. Field 1 is always
            // counted, even at its default of 0.
            if (hasLabel()) s += CodedOutputByteBufferNano.computeStringSize(3, label);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, kind);
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    if (items[i] != null)
                        o.writeMessage(2, items[i]);
                }
            }
            if (hasLabel()) o.writeString(3, label);
            super.writeTo(o);
        }
        public Bucket clear() {
            kind = 0;
            // items starts as the shared empty Bundle2 array rather than null, so the
            // repeated-field checks find length 0.
            items = Bundle2.emptyArray();
            label = "";
            presenceBits = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Bucket mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8:
                        // Accepts all eight Kinds values. Any other number is consumed and
                        // ignored, leaving kind unchanged.
                        int value = in.readInt32();
                        switch (value) {
                            case Kinds.KIND_0:
                            case Kinds.KIND_1:
                            case Kinds.KIND_2:
                            case Kinds.KIND_3:
                            case Kinds.KIND_4:
                            case Kinds.KIND_5:
                            case Kinds.KIND_6:
                            case Kinds.KIND_7:
                                kind = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        // Tag 18 is field 2. Each new element is parsed in full, including its
                        // nested batches, before the next tag is read.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                        Bundle2[] temp = items;
                        int curr = temp == null ? 0 : temp.length;
                        Bundle2[] storage = new Bundle2[curr + length];
                        if (curr != 0) System.arraycopy(temp, 0, storage, 0, curr);
                        while (curr < storage.length - 1) {
                            storage[curr] = new Bundle2();
                            in.readMessage(storage[curr]);
                            in.readTag();
                            curr++;
                        }
                        storage[curr] = new Bundle2();
                        in.readMessage(storage[curr]);
                        items = storage;
                        break;
                    case 26:
                        // Tag 26 is field 3. Parsing marks label present, so it will be written
                        // back.
                        label = in.readString();
                        presenceBits |= 0x1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
        public String getLabel() {
            return label;
        }
        public boolean hasLabel() {
            return (presenceBits & 0x1) != 0;
        }
        /**
         * Rejects null with NullPointerException, then stores the label and sets bit 0x1. Returns
         * this for chaining.
         */
        public Bucket setLabel(String value) {
            Objects.requireNonNull(value);
            label = value;
            presenceBits |= 0x1;
            return this;
        }
        public Bucket clearLabel() {
            label = "";
            presenceBits &= ~0x1;
            return this;
        }
    }

    /**
     * Has an int32 id, a repeated list of Batch messages and a Modes value in fields 1 to 3.
     * Bucket.items holds these.
     */
    final class Bundle2 extends MessageNano {
        private static volatile Bundle2[] cache;
        public int id;
        public Batch[] batches;
        public int mode;
        public Bundle2() { clear(); }
        public static Bundle2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Bundle2[0];
            }
            return cache;
        }
        public static Bundle2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Bundle2().mergeFrom(in); }
        public static Bundle2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Bundle2(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, id);
            if (batches != null && batches.length > 0) {
                for (int i = 0; i < batches.length; i++) {
                    if (batches[i] != null)
                        s += CodedOutputByteBufferNano.computeMessageSize(2, batches[i]);
                }
            }
            // mode is always counted as int32 after the batches, matching its position as field 3
            // in writeTo.
            s += CodedOutputByteBufferNano.computeInt32Size(3, mode);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, id);
            if (batches != null && batches.length > 0) {
                for (int i = 0; i < batches.length; i++) {
                    if (batches[i] != null)
                        o.writeMessage(2, batches[i]);
                }
            }
            o.writeInt32(3, mode);
            super.writeTo(o);
        }
        public Bundle2 clear() {
            id = 0;
            batches = Batch.emptyArray();
            // mode defaults to MODE_0 (0) and is always written, so a default Bundle2 sends 0 in
            // field 3.
            mode = Modes.MODE_0;
            cachedSize = -1;
            return this;
        }
        @Override public Bundle2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: id = in.readInt32(); break;
                    case 18:
                        // Tag 18 is field 2. Batches parsed here append to any batches already in
                        // the array.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                        Batch[] temp = batches;
                        int curr = temp == null ? 0 : temp.length;
                        Batch[] storage = new Batch[curr + length];
                        if (curr != 0) System.arraycopy(temp, 0, storage, 0, curr);
                        while (curr < storage.length - 1) {
                            storage[curr] = new Batch();
                            in.readMessage(storage[curr]);
                            in.readTag();
                            curr++;
                        }
                        storage[curr] = new Batch();
                        in.readMessage(storage[curr]);
                        batches = storage;
                        break;
                    case 24:
                        // Only 0 to 3 are stored. A value outside that range is consumed and
                        // leaves mode unchanged.
                        int value = in.readInt32();
                        switch (value) {
                            case Modes.MODE_0:
                            case Modes.MODE_1:
                            case Modes.MODE_2:
                            case Modes.MODE_3:
                                mode = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * A leaf message with an int32 kind, three strings and a deprecated flag, all written on every
     * call. Catalog.entries holds these.
     */
    final class Metadata extends MessageNano {
        private static volatile Metadata[] cache;
        public int kind;
        public String name;
        public String owner;
        public String description;
        public boolean deprecated;
        public Metadata() { clear(); }
        public static Metadata[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Metadata[0];
            }
            return cache;
        }
        public static Metadata parseFrom(CodedInputByteBufferNano in) throws IOException { return new Metadata().mergeFrom(in); }
        public static Metadata parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Metadata(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            s += CodedOutputByteBufferNano.computeStringSize(2, name);
            s += CodedOutputByteBufferNano.computeStringSize(3, owner);
            s += CodedOutputByteBufferNano.computeStringSize(4, description);
            s += CodedOutputByteBufferNano.computeBoolSize(5, deprecated);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, kind);
            o.writeString(2, name);
            o.writeString(3, owner);
            o.writeString(4, description);
            o.writeBool(5, deprecated);
            super.writeTo(o);
        }
        public Metadata clear() {
            kind = 0;
            name = "";
            owner = "";
            description = "";
            deprecated = false;
            cachedSize = -1;
            return this;
        }
        @Override public Metadata mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    // kind is stored exactly as read, with no range check. A negative value
                    // round-trips as a 10-byte varint.
                    case 8: kind = in.readInt32(); break;
                    case 18: name = in.readString(); break;
                    case 26: owner = in.readString(); break;
                    case 34: description = in.readString(); break;
                    case 40: deprecated = in.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds two int32 counts, rows and columns, both always written and never range-checked.
     */
    final class Dimension extends MessageNano {
        private static volatile Dimension[] cache;
        public int rows;
        public int columns;
        public Dimension() { clear(); }
        public static Dimension[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Dimension[0];
            }
            return cache;
        }
        public static Dimension parseFrom(CodedInputByteBufferNano in) throws IOException { return new Dimension().mergeFrom(in); }
        public static Dimension parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Dimension(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, rows);
            s += CodedOutputByteBufferNano.computeInt32Size(2, columns);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, rows);
            o.writeInt32(2, columns);
            super.writeTo(o);
        }
        public Dimension clear() {
            rows = 0;
            columns = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Dimension mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: rows = in.readInt32(); break;
                    case 16: columns = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds one int32 kind with no range check on parse, unlike the enum-checked kind fields in
     * Document2 and Bucket.
     */
    final class Kind extends MessageNano {
        private static volatile Kind[] cache;
        public int kind;
        public Kind() { clear(); }
        public static Kind[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Kind[0];
            }
            return cache;
        }
        public static Kind parseFrom(CodedInputByteBufferNano in) throws IOException { return new Kind().mergeFrom(in); }
        public static Kind parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Kind(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, kind);
            super.writeTo(o);
        }
        public Kind clear() {
            kind = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Kind mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: kind = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Has the same one-field layout as Container2: an optional Media at field 1.
     */
    final class Body extends MessageNano {
        private static volatile Body[] cache;
        public Media media;
        public Body() { clear(); }
        public static Body[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Body[0];
            }
            return cache;
        }
        public static Body parseFrom(CodedInputByteBufferNano in) throws IOException { return new Body().mergeFrom(in); }
        public static Body parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Body(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            super.writeTo(o);
        }
        public Body clear() {
            media = null;
            cachedSize = -1;
            return this;
        }
        @Override public Body mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds one int32 version that is always written; zero still costs 2 bytes.
     */
    final class Version extends MessageNano {
        private static volatile Version[] cache;
        public int version;
        public Version() { clear(); }
        public static Version[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Version[0];
            }
            return cache;
        }
        public static Version parseFrom(CodedInputByteBufferNano in) throws IOException { return new Version().mergeFrom(in); }
        public static Version parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Version(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, version);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, version);
            super.writeTo(o);
        }
        public Version clear() {
            version = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Version mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: version = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Pairs an optional Media with a StatusPair priority at field 2.
     */
    final class Info extends MessageNano {
        private static volatile Info[] cache;
        public Media media;
        public int priority;
        public Info() { clear(); }
        public static Info[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Info[0];
            }
            return cache;
        }
        public static Info parseFrom(CodedInputByteBufferNano in) throws IOException { return new Info().mergeFrom(in); }
        public static Info parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Info(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            s += CodedOutputByteBufferNano.computeInt32Size(2, priority);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            o.writeInt32(2, priority);
            super.writeTo(o);
        }
        public Info clear() {
            media = null;
            // priority defaults to STATUS_1 (1), not 0, so a fresh Info always sends 1 in field 2.
            priority = StatusPair.STATUS_1;
            cachedSize = -1;
            return this;
        }
        @Override public Info mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    case 16:
                        // Tag 16 is field 2 as a varint. Only 1 and 2 are stored; any other value,
                        // 0 included, is consumed and ignored.
                        int value = in.readInt32();
                        switch (value) {
                            case StatusPair.STATUS_1:
                            case StatusPair.STATUS_2:
                                priority = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Has the same one-field layout as Container2: Media at field 1, skipped when null.
     */
    final class Wrapper extends MessageNano {
        private static volatile Wrapper[] cache;
        public Media media;
        public Wrapper() { clear(); }
        public static Wrapper[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Wrapper[0];
            }
            return cache;
        }
        public static Wrapper parseFrom(CodedInputByteBufferNano in) throws IOException { return new Wrapper().mergeFrom(in); }
        public static Wrapper parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Wrapper(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            super.writeTo(o);
        }
        public Wrapper clear() {
            media = null;
            cachedSize = -1;
            return this;
        }
        @Override public Wrapper mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds one int32 count that is always written. A negative count encodes in 10 bytes plus the
     * tag.
     */
    final class Count extends MessageNano {
        private static volatile Count[] cache;
        public int count;
        public Count() { clear(); }
        public static Count[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Count[0];
            }
            return cache;
        }
        public static Count parseFrom(CodedInputByteBufferNano in) throws IOException { return new Count().mergeFrom(in); }
        public static Count parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Count(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, count);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, count);
            super.writeTo(o);
        }
        public Count clear() {
            count = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Count mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: count = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds one int32 rank that is always written, with no range check on parse.
     */
    final class Rank extends MessageNano {
        private static volatile Rank[] cache;
        public int rank;
        public Rank() { clear(); }
        public static Rank[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Rank[0];
            }
            return cache;
        }
        public static Rank parseFrom(CodedInputByteBufferNano in) throws IOException { return new Rank().mergeFrom(in); }
        public static Rank parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Rank(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, rank);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, rank);
            super.writeTo(o);
        }
        public Rank clear() {
            rank = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Rank mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: rank = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Carries an optional Media, an int64 timestamp, an optional Measure, three int32 values and a
     * bool. Here Measure sits at field 3, not at field 2 as in Record and Detail.
     */
    final class Event extends MessageNano {
        private static volatile Event[] cache;
        public Media media;
        public long timestamp;
        public Measure measure;
        public int source;
        public int target;
        public boolean enabled;
        public int retries;
        public Event() { clear(); }
        public static Event[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Event[0];
            }
            return cache;
        }
        public static Event parseFrom(CodedInputByteBufferNano in) throws IOException { return new Event().mergeFrom(in); }
        public static Event parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Event(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            // Sub-messages are counted only when non-null. The five scalar fields are counted
            // unconditionally, so a default Event costs 10 bytes for those fields (2 each).
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            s += CodedOutputByteBufferNano.computeInt64Size(2, timestamp);
            if (measure != null) s += CodedOutputByteBufferNano.computeMessageSize(3, measure);
            s += CodedOutputByteBufferNano.computeInt32Size(4, source);
            s += CodedOutputByteBufferNano.computeInt32Size(5, target);
            s += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            s += CodedOutputByteBufferNano.computeInt32Size(7, retries);
            return s;
        }
        /**
         * Writes the fields in order 1 to 7. Each sub-message is length-prefixed with the size its
         * own computation reports.
         */
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            o.writeInt64(2, timestamp);
            if (measure != null) o.writeMessage(3, measure);
            o.writeInt32(4, source);
            o.writeInt32(5, target);
            o.writeBool(6, enabled);
            o.writeInt32(7, retries);
            super.writeTo(o);
        }
        public Event clear() {
            media = null;
            timestamp = 0;
            measure = null;
            source = 0;
            target = 0;
            enabled = false;
            retries = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Event mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    // Tag 16 is field 2 (the int64 timestamp), and tag 26 is field 3 (Measure,
                    // length-delimited).
                    case 16: timestamp = in.readInt64(); break;
                    case 26:
                        // A second field-3 record merges into the existing Measure. Its scale
                        // presence bit stays set if either record carried a scale.
                        if (measure == null) measure = new Measure();
                        in.readMessage(measure);
                        break;
                    case 32: source = in.readInt32(); break;
                    case 40: target = in.readInt32(); break;
                    case 48: enabled = in.readBool(); break;
                    case 56: retries = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds an int32 kind, an optional Catalog, a name and an int32 limit in fields 1 to 4.
     */
    final class Request2 extends MessageNano {
        private static volatile Request2[] cache;
        public int kind;
        public Catalog catalog;
        public String name;
        public int limit;
        public Request2() { clear(); }
        public static Request2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Request2[0];
            }
            return cache;
        }
        public static Request2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Request2().mergeFrom(in); }
        public static Request2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Request2(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            // catalog is counted only when non-null. Its size includes every Metadata entry it
            // holds, plus a length prefix and tag.
            if (catalog != null) s += CodedOutputByteBufferNano.computeMessageSize(2, catalog);
            s += CodedOutputByteBufferNano.computeStringSize(3, name);
            s += CodedOutputByteBufferNano.computeInt32Size(4, limit);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, kind);
            if (catalog != null) o.writeMessage(2, catalog);
            o.writeString(3, name);
            o.writeInt32(4, limit);
            super.writeTo(o);
        }
        public Request2 clear() {
            kind = 0;
            catalog = null;
            name = "";
            limit = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Request2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: kind = in.readInt32(); break;
                    case 18:
                        // Creates the Catalog on first use. Later field-2 records merge into it,
                        // so their entries arrays are appended rather than replaced.
                        if (catalog == null) catalog = new Catalog();
                        in.readMessage(catalog);
                        break;
                    case 26: name = in.readString(); break;
                    case 32: limit = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Has a Types kind that is always written, plus two optional strings: label with bit 0x1 and
     * detail with bit 0x2.
     */
    final class KindLabels extends MessageNano {
        private static volatile KindLabels[] cache;
        // bit set of the optional fields that were set
        private int presenceBits;
        public int kind;
        private String label;
        private String detail;
        public KindLabels() { clear(); }
        public static KindLabels[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new KindLabels[0];
            }
            return cache;
        }
        public static KindLabels parseFrom(CodedInputByteBufferNano in) throws IOException { return new KindLabels().mergeFrom(in); }
        public static KindLabels parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new KindLabels(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, kind);
            // The two strings count only when their bits are set; writeTo uses the same two tests,
            // so the length prefix written by a parent matches.
            if (hasLabel()) s += CodedOutputByteBufferNano.computeStringSize(2, label);
            if (hasDetail()) s += CodedOutputByteBufferNano.computeStringSize(3, detail);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, kind);
            if (hasLabel()) o.writeString(2, label);
            if (hasDetail()) o.writeString(3, detail);
            super.writeTo(o);
        }
        public KindLabels clear() {
            // Clears the mask before resetting values. Both orders give the same result, because
            // nothing reads the mask in between.
            presenceBits = 0;
            kind = 0;
            label = "";
            detail = "";
            cachedSize = -1;
            return this;
        }
        @Override public KindLabels mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8:
                        // Accepts all eight Types values. Anything else is consumed and ignored,
                        // leaving kind unchanged.
                        int value = in.readInt32();
                        switch (value) {
                            case Types.TYPE_0:
                            case Types.TYPE_1:
                            case Types.TYPE_2:
                            case Types.TYPE_3:
                            case Types.TYPE_4:
                            case Types.TYPE_5:
                            case Types.TYPE_6:
                            case Types.TYPE_7:
                                kind = value;
                                break;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        // Tag 18 sets label's bit and tag 26 sets detail's bit, so each parsed
                        // string is written back even if empty.
                        label = in.readString();
                        presenceBits |= 0x1;
                        break;
                    case 26:
                        detail = in.readString();
                        presenceBits |= 0x2;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
        /**
         * Clears only detail and bit 0x2; label and its bit 0x1 are untouched.
         */
        public KindLabels clearDetail() {
            detail = "";
            presenceBits &= ~0x2;
            return this;
        }
        public KindLabels clearLabel() {
            label = "";
            presenceBits &= ~0x1;
            return this;
        }
        /**
         * Returns the stored detail regardless of presence; use hasDetail() to tell a cleared
         * value from an empty one that was set.
         */
        public String getDetail() {
            return detail;
        }
        public String getLabel() {
            return label;
        }
        public boolean hasDetail() {
            return (presenceBits & 0x2) != 0;
        }
        public boolean hasLabel() {
            return (presenceBits & 0x1) != 0;
        }
        /**
         * Rejects null before any change, then stores detail and sets bit 0x2. Returns this for
         * chaining.
         */
        public KindLabels setDetail(String value) {
            Objects.requireNonNull(value);
            detail = value;
            presenceBits |= 0x2;
            return this;
        }
        /**
         * Rejects null before any change, then stores label and sets bit 0x1. Returns this for
         * chaining.
         */
        public KindLabels setLabel(String value) {
            Objects.requireNonNull(value);
            label = value;
            presenceBits |= 0x1;
            return this;
        }
    }

    /**
     * Pairs an optional Media with three int32 values at fields 2 to 4, all always written.
     */
    final class MediaValues extends MessageNano {
        private static volatile MediaValues[] cache;
        public Media media;
        public int primary;
        public int secondary;
        public int tertiary;
        public MediaValues() { clear(); }
        public static MediaValues[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new MediaValues[0];
            }
            return cache;
        }
        public static MediaValues parseFrom(CodedInputByteBufferNano in) throws IOException { return new MediaValues().mergeFrom(in); }
        public static MediaValues parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new MediaValues(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            // Each int32 is counted unconditionally, so the three values add at least 6 bytes even
            // when all are zero.
            s += CodedOutputByteBufferNano.computeInt32Size(2, primary);
            s += CodedOutputByteBufferNano.computeInt32Size(3, secondary);
            s += CodedOutputByteBufferNano.computeInt32Size(4, tertiary);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            o.writeInt32(2, primary);
            o.writeInt32(3, secondary);
            o.writeInt32(4, tertiary);
            super.writeTo(o);
        }
        public MediaValues clear() {
            media = null;
            primary = 0;
            secondary = 0;
            tertiary = 0;
            cachedSize = -1;
            return this;
        }
        @Override public MediaValues mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    case 16: primary = in.readInt32(); break;
                    case 24: secondary = in.readInt32(); break;
                    case 32: tertiary = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Pairs an optional Media with an optional int32 option tracked by bit 0x1.
     */
    final class MediaOption extends MessageNano {
        private static volatile MediaOption[] cache;
        // bit set of the optional fields that were set
        private int presenceBits;
        public Media media;
        private int option;
        public MediaOption() { clear(); }
        public static MediaOption[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new MediaOption[0];
            }
            return cache;
        }
        public static MediaOption parseFrom(CodedInputByteBufferNano in) throws IOException { return new MediaOption().mergeFrom(in); }
        public static MediaOption parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new MediaOption(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            // option counts only while present. setOption(0) therefore still costs 2 bytes, while
            // clearOption() removes the field.
            if (hasOption()) s += CodedOutputByteBufferNano.computeInt32Size(2, option);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            if (hasOption()) o.writeInt32(2, option);
            super.writeTo(o);
        }
        public MediaOption clear() {
            // The mask is cleared together with option, so hasOption() is false after clear().
            presenceBits = 0;
            media = null;
            option = 0;
            cachedSize = -1;
            return this;
        }
        /**
         * Resets option to 0 and clears bit 0x1; media and cachedSize are untouched.
         */
        public MediaOption clearOption() {
            option = 0;
            presenceBits &= ~0x1;
            return this;
        }
        public int getOption() {
            return option;
        }
        public boolean hasOption() {
            return (presenceBits & 0x1) != 0;
        }
        @Override public MediaOption mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    case 16:
                        // Tag 16 is field 2 as a varint. The value is stored as read and marked
                        // present.
                        option = in.readInt32();
                        presenceBits |= 0x1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
        /**
         * Marks option present whatever the value and returns this for chaining.
         */
        public MediaOption setOption(int value) {
            option = value;
            presenceBits |= 0x1;
            return this;
        }
    }

    /**
     * Has an optional Media, a repeated list of IntPair messages and a bool that is always
     * written.
     */
    final class MediaPairs extends MessageNano {
        private static volatile MediaPairs[] cache;
        public Media media;
        public IntPair[] pairs;
        public boolean flag;
        public MediaPairs() { clear(); }
        public static MediaPairs[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new MediaPairs[0];
            }
            return cache;
        }
        public static MediaPairs parseFrom(CodedInputByteBufferNano in) throws IOException { return new MediaPairs().mergeFrom(in); }
        public static MediaPairs parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new MediaPairs(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            // Each non-null pair becomes its own field-2 record. A default IntPair still costs 4
            // bytes of body, plus its length prefix and tag.
            if (pairs != null && pairs.length > 0) {
                for (int i = 0; i < pairs.length; i++) {
                    if (pairs[i] != null)
                        s += CodedOutputByteBufferNano.computeMessageSize(2, pairs[i]);
                }
            }
            s += CodedOutputByteBufferNano.computeBoolSize(3, flag);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            if (pairs != null && pairs.length > 0) {
                for (int i = 0; i < pairs.length; i++) {
                    if (pairs[i] != null)
                        o.writeMessage(2, pairs[i]);
                }
            }
            o.writeBool(3, flag);
            super.writeTo(o);
        }
        public MediaPairs clear() {
            media = null;
            // pairs starts as the shared empty IntPair array, so nothing is written for field 2
            // until pairs are added.
            pairs = IntPair.emptyArray();
            flag = false;
            cachedSize = -1;
            return this;
        }
        @Override public MediaPairs mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    case 18:
                        // Tag 18 is field 2. Pairs are appended after any already present, in
                        // input order.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(in, 18);
                        IntPair[] temp = pairs;
                        int len = temp == null ? 0 : temp.length;
                        IntPair[] updated = new IntPair[len + length];
                        if (len != 0) System.arraycopy(temp, 0, updated, 0, len);
                        while (len < updated.length - 1) {
                            updated[len] = new IntPair();
                            in.readMessage(updated[len]);
                            in.readTag();
                            len++;
                        }
                        updated[len] = new IntPair();
                        in.readMessage(updated[len]);
                        pairs = updated;
                        break;
                    case 24: flag = in.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds two int32 values that are always written; it is the element type of MediaPairs.pairs.
     */
    final class IntPair extends MessageNano {
        private static volatile IntPair[] cache;
        public int first;
        public int second;
        public IntPair() { clear(); }
        public static IntPair[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new IntPair[0];
            }
            return cache;
        }
        public static IntPair parseFrom(CodedInputByteBufferNano in) throws IOException { return new IntPair().mergeFrom(in); }
        public static IntPair parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new IntPair(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, first);
            s += CodedOutputByteBufferNano.computeInt32Size(2, second);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, first);
            o.writeInt32(2, second);
            super.writeTo(o);
        }
        public IntPair clear() {
            first = 0;
            second = 0;
            cachedSize = -1;
            return this;
        }
        @Override public IntPair mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: first = in.readInt32(); break;
                    case 16: second = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds a single bool at field 1 that is always written, so false still costs 2 bytes.
     */
    final class Toggle extends MessageNano {
        private static volatile Toggle[] cache;
        public boolean enabled;
        public Toggle() { clear(); }
        public static Toggle[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Toggle[0];
            }
            return cache;
        }
        public static Toggle parseFrom(CodedInputByteBufferNano in) throws IOException { return new Toggle().mergeFrom(in); }
        public static Toggle parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Toggle(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeBool(1, enabled);
            super.writeTo(o);
        }
        public Toggle clear() {
            enabled = false;
            cachedSize = -1;
            return this;
        }
        @Override public Toggle mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: enabled = in.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Has the same wire layout as Toggle: a single always-written bool at field 1. Bytes produced
     * by one parse as the other.
     */
    final class Toggle2 extends MessageNano {
        private static volatile Toggle2[] cache;
        public boolean enabled;
        public Toggle2() { clear(); }
        public static Toggle2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Toggle2[0];
            }
            return cache;
        }
        public static Toggle2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Toggle2().mergeFrom(in); }
        public static Toggle2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Toggle2(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeBool(1, enabled);
            super.writeTo(o);
        }
        public Toggle2 clear() {
            enabled = false;
            cachedSize = -1;
            return this;
        }
        @Override public Toggle2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: enabled = in.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Has the same fields, tags and presence handling as Detail. Only the order of declarations
     * and of the clear() steps differs.
     */
    final class Detail2 extends MessageNano {
        private static volatile Detail2[] cache;
        // bit set of the optional fields that were set
        private int presenceBits;
        public Media media;
        public Measure measure;
        public int start;
        public int end;
        private String text;
        public Detail2() { clear(); }
        public static Detail2[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Detail2[0];
            }
            return cache;
        }
        public static Detail2 parseFrom(CodedInputByteBufferNano in) throws IOException { return new Detail2().mergeFrom(in); }
        public static Detail2 parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Detail2(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            if (media != null) s += CodedOutputByteBufferNano.computeMessageSize(1, media);
            if (measure != null) s += CodedOutputByteBufferNano.computeMessageSize(2, measure);
            s += CodedOutputByteBufferNano.computeInt32Size(3, start);
            s += CodedOutputByteBufferNano.computeInt32Size(4, end);
            // text counts only while hasText() is true. writeTo makes the same test, so sizes and
            // bytes agree.
            if (hasText()) s += CodedOutputByteBufferNano.computeStringSize(5, text);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            if (media != null) o.writeMessage(1, media);
            if (measure != null) o.writeMessage(2, measure);
            o.writeInt32(3, start);
            o.writeInt32(4, end);
            if (hasText()) o.writeString(5, text);
            super.writeTo(o);
        }
        public Detail2 clear() {
            presenceBits = 0;
            media = null;
            measure = null;
            start = 0;
            end = 0;
            text = "";
            cachedSize = -1;
            return this;
        }
        /**
         * Resets only text and bit 0x1; the other fields and cachedSize are left as they are.
         */
        public Detail2 clearText() {
            text = "";
            presenceBits &= ~0x1;
            return this;
        }
        public String getText() {
            return text;
        }
        public boolean hasText() {
            return (presenceBits & 0x1) != 0;
        }
        @Override public Detail2 mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 10:
                        if (media == null) media = new Media();
                        in.readMessage(media);
                        break;
                    case 18:
                        if (measure == null) measure = new Measure();
                        in.readMessage(measure);
                        break;
                    case 24: start = in.readInt32(); break;
                    case 32: end = in.readInt32(); break;
                    // Tag 42 is field 5. Parsing marks text present so it is written back on
                    // serialization.
                    case 42:
                        text = in.readString();
                        presenceBits |= 0x1;
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
        /**
         * Rejects null with NullPointerException before any change, then stores the text and marks
         * it present.
         */
        public Detail2 setText(String value) {
            Objects.requireNonNull(value);
            text = value;
            presenceBits |= 0x1;
            return this;
        }
    }

    /**
     * Holds one int32 amount that is always written; a default Amount costs 2 bytes.
     */
    final class Amount extends MessageNano {
        private static volatile Amount[] cache;
        public int amount;
        public Amount() { clear(); }
        public static Amount[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Amount[0];
            }
            return cache;
        }
        public static Amount parseFrom(CodedInputByteBufferNano in) throws IOException { return new Amount().mergeFrom(in); }
        public static Amount parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Amount(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, amount);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, amount);
            super.writeTo(o);
        }
        public Amount clear() {
            amount = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Amount mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: amount = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Holds one int32 value that is always written, with no range check on parse.
     */
    final class Value extends MessageNano {
        private static volatile Value[] cache;
        public int value;
        public Value() { clear(); }
        public static Value[] emptyArray() {
            if (cache == null) synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Value[0];
            }
            return cache;
        }
        public static Value parseFrom(CodedInputByteBufferNano in) throws IOException { return new Value().mergeFrom(in); }
        public static Value parseFrom(byte[] b) throws InvalidProtocolBufferNanoException { return mergeFrom(new Value(), b); }
        @Override public int computeSerializedSize() {
            int s = super.computeSerializedSize();
            s += CodedOutputByteBufferNano.computeInt32Size(1, value);
            return s;
        }
        @Override public void writeTo(CodedOutputByteBufferNano o) throws IOException {
            o.writeInt32(1, value);
            super.writeTo(o);
        }
        public Value clear() {
            value = 0;
            cachedSize = -1;
            return this;
        }
        @Override public Value mergeFrom(CodedInputByteBufferNano in) throws IOException {
            while (true) {
                int t = in.readTag();
                switch (t) {
                    case 0: return this;
                    case 8: value = in.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(in, t)) return this;
                }
            }
        }
    }

    /**
     * Unlike the classes above, this writes status only when it is non-zero. A default Index
     * serializes to the base-class bytes alone, and a parsed 0 cannot be told apart from an absent
     * field.
     */
    public static final class Index extends MessageNano {

        /**
         * Same role as the cache fields above: one shared zero-length Index array, published
         * through a volatile field.
         */
        private static volatile Index[] _emptyArray;

        public static Index[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Index[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int status;

        public Index() {
            clear();
        }

        public Index clear() {
            this.status = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Skipping zero saves the 2 bytes a zero field would cost, and a reader sees the same
            // 0 either way because clear() defaults status to 0.
            if (this.status != 0) {
                output.writeInt32(1, this.status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must skip zero under exactly the same condition as writeTo. Otherwise the length
            // prefix that a parent writes for this message would disagree with the bytes that
            // follow.
            if (this.status != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.status);
            }
            return size;
        }

        @Override
        public Index mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // The default label appears before case 8 in the source, but Java selects the
                // branch by value, so tag 8 still reaches the status case.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.status = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Wraps the whole array, merges into a fresh Index, and reports malformed or truncated
         * input as InvalidProtocolBufferNanoException.
         */
        public static Index parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Index(), data);
        }

        public static Index parseFrom(CodedInputByteBufferNano input)
            throws IOException {
            return new Index().mergeFrom(input);
        }
    }

    /**
     * Holds two int32 ids. Each is written only when non-zero, so a default Point2 has an empty
     * body.
     */
    public static final class Point2 extends MessageNano {

        private static volatile Point2[] _emptyArray;

        public static Point2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Point2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public int questionId;
        public int answerId;

        public Point2() {
            clear();
        }

        public Point2 clear() {
            this.questionId = 0;
            this.answerId = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each id is skipped at zero. For example, questionId 3 and answerId 0 give a 2-byte
            // body: tag 8 followed by the value 3.
            if (this.questionId != 0) {
                output.writeInt32(1, this.questionId);
            }
            if (this.answerId != 0) {
                output.writeInt32(2, this.answerId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Uses the same zero tests as writeTo, field by field, so the computed size matches
            // the written bytes.
            if (this.questionId != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(1, this.questionId);
            }
            if (this.answerId != 0) {
                size += CodedOutputByteBufferNano
                    .computeInt32Size(2, this.answerId);
            }
            return size;
        }

        @Override
        public Point2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // As in Index, the position of the default label does not affect dispatch: tags 8
                // and 16 go to their own cases.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        this.questionId = input.readInt32();
                        break;
                    }
                    case 16: {
                        this.answerId = input.readInt32();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Has an optional Media, a repeated list of Point2 and a bool flag. Like Index and Point2, it
     * omits the flag when false.
     */
    public static final class Collection2 extends MessageNano {

        private static volatile Collection2[] _emptyArray;

        public static Collection2[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Collection2[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Media media;
        public Point2[] points;
        public boolean flagged;

        public Collection2() {
            clear();
        }

        public Collection2 clear() {
            this.media = null;
            // points starts as the shared empty Point2 array, so neither size nor write produces
            // field-2 records until points exist.
            this.points = Point2.emptyArray();
            this.flagged = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.media != null) {
                output.writeMessage(1, this.media);
            }
            // A null or empty points array writes nothing. Otherwise each non-null element becomes
            // a field-2 record, and elements that are themselves all zeros still cost 2 bytes (tag
            // plus zero length).
            if (this.points != null && this.points.length > 0) {
                for (Point2 element : this.points) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // flagged is written only when true, costing 2 bytes; false is simply absent and
            // parses back as false.
            if (this.flagged) {
                output.writeBool(3, this.flagged);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.media != null) {
                size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.media);
            }
            if (this.points != null && this.points.length > 0) {
                for (Point2 element : this.points) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                            .computeMessageSize(2, element);
                    }
                }
            }
            // The flagged test mirrors writeTo, so a message with flagged false has the same size
            // with or without this branch.
            if (this.flagged) {
                size += CodedOutputByteBufferNano
                    .computeBoolSize(3, this.flagged);
            }
            return size;
        }

        @Override
        public Collection2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (this.media == null) {
                            this.media = new Media();
                        }
                        input.readMessage(this.media);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2. The count covers this run of back-to-back records,
                        // including the current one, so it is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // i starts at the current length so new points land after the kept ones.
                        // With 1 kept point and 2 incoming, newArray has 3 slots; the loop reads
                        // index 1 and the final read fills index 2.
                        int i = this.points == null ? 0 : this.points.length;
                        Point2[] newArray = new Point2[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.points, 0, newArray, 0, i);
                        }
                        // After each element, readTag consumes the next tag, known from the count
                        // to be 18. This loop stops one short so the outer loop gets the tag after
                        // the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Point2();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Point2();
                        input.readMessage(newArray[i]);
                        // points is replaced only after all elements have parsed, so a failure
                        // midway leaves the earlier array in place.
                        this.points = newArray;
                        break;
                    }
                    case 24: {
                        // Tag 24 is field 3 as a varint; a later occurrence overwrites an earlier
                        // one.
                        this.flagged = input.readBool();
                        break;
                    }
                }
            }
        }
    }
}
