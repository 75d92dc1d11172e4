package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

import proto.nano.runtime.core.CodedInput;
import proto.nano.runtime.core.NanoMessage;
import proto.nano.runtime.core.ProtoLocks;
import proto.nano.runtime.core.WireFormat;

public interface Messages6 {

    /**
     * Tag2 has four optional fields, each with a presence bit: name 0x1, value 0x2, description
     * 0x4, category 0x8. Only fields whose bit is set are sized and written.
     */
    final class Tag2 extends NanoMessage {
        /**
         * Shared by every emptyArray caller. It is volatile so the unlocked first check sees an
         * array stored by another thread.
         */
        private static volatile Tag2[] cache;
        // One bit per optional field that has been set.
        private int presenceBits;
        private String name;
        private String value;
        private String description;
        private int category;
        public Tag2() { reset(); }
        public static Tag2 parseFrom(CodedInput input) throws IOException { return new Tag2().mergeFrom(input); }
        public static Tag2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Tag2(), data); }
        /**
         * Creates the zero-length array at most once under ProtoLocks.LAZY_INIT_LOCK. The second
         * null check stops two racing threads from each storing their own. A zero-length array has
         * no elements to change, so one instance serves all callers.
         */
        public static Tag2[] emptyArray() {
            if (cache == null) synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Tag2[0];
            }
            return cache;
        }
        /**
         * A null argument throws NullPointerException before the assignment, so the field and its
         * presence bit keep their old state. The other String setters behave the same way.
         */
        public Tag2 setValue(String value) { this.value = Objects.requireNonNull(value); this.presenceBits |= 0x2; return this; }
        public Tag2 setDescription(String value) { this.description = Objects.requireNonNull(value); this.presenceBits |= 0x4; return this; }
        public Tag2 setName(String value) { this.name = Objects.requireNonNull(value); this.presenceBits |= 0x1; return this; }
        /**
         * Any int is stored and marked present here, while mergeFrom only accepts 0 to 6 for field
         * 4.
         */
        public Tag2 setCategory(int value) { this.category = value; this.presenceBits |= 0x8; return this; }
        @Override
        public int computeSerializedSize() {
            int total = super.computeSerializedSize();
            if ((presenceBits & 0x1) != 0) total += CodedOutputByteBufferNano.computeStringSize(1, name);
            if ((presenceBits & 0x2) != 0) total += CodedOutputByteBufferNano.computeStringSize(2, value);
            if ((presenceBits & 0x4) != 0) total += CodedOutputByteBufferNano.computeStringSize(3, description);
            if ((presenceBits & 0x8) != 0) total += CodedOutputByteBufferNano.s(4, category);
            return total;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields go out in ascending field number, followed by whatever super.writeTo adds.
            if ((presenceBits & 0x1) != 0) output.writeString(1, name);
            if ((presenceBits & 0x2) != 0) output.writeString(2, value);
            if ((presenceBits & 0x4) != 0) output.writeString(3, description);
            if ((presenceBits & 0x8) != 0) output.s0(4, category);
            super.writeTo(output);
        }
        /**
         * Restores every field to its default and clears all presence bits, so every has* returns
         * false and the getters return "" or 0.
         */
        public Tag2 reset() { presenceBits = 0; name = ""; value = ""; description = ""; category = 0; cachedSize = -1; return this; }
        public Tag2 clearValue() { value = ""; presenceBits &= ~0x2; return this; }
        public Tag2 clearDescription() { description = ""; presenceBits &= ~0x4; return this; }
        public Tag2 clearName() { name = ""; presenceBits &= ~0x1; return this; }
        public Tag2 clearCategory() { category = 0; presenceBits &= ~0x8; return this; }
        public String getValue() { return value; }
        public String getDescription() { return description; }
        public String getName() { return name; }
        public int getCategory() { return category; }
        public boolean hasValue() { return (presenceBits & 0x2) != 0; }
        public boolean hasDescription() { return (presenceBits & 0x4) != 0; }
        public boolean hasName() { return (presenceBits & 0x1) != 0; }
        public boolean hasCategory() { return (presenceBits & 0x8) != 0; }
        @Override
        public Tag2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> { return this; }
                    case 10 -> { name = input.readString(); presenceBits |= 0x1; }
                    case 18 -> { value = input.readString(); presenceBits |= 0x2; }
                    case 26 -> { description = input.readString(); presenceBits |= 0x4; }
                    case 32 -> {
                        int next = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (next) {
                            // An out-of-range value leaves category and its presence bit as they
                            // were, including a value set by an earlier occurrence.
                            case 0, 1, 2, 3, 4, 5, 6 -> { category = next; presenceBits |= 0x8; }
                            default -> {}
                        }
                    }
                    default -> {
                        // Any other tag goes here, including a known field number arriving with a
                        // different wire type. A false result ends parsing and returns the fields
                        // read so far.
                        if (!WireFormat.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
    }

    /**
     * sequence, header and tag have no presence bit. sequence is always written, even when it is
     * 0, while header and tag are written only when non-null. The optional bits are kind 0x1,
     * startTime 0x2, rate 0x4 and endTime 0x8.
     */
    final class Event extends NanoMessage {
        private static volatile Event[] cache;
        // One bit per optional field that has been set.
        private int presenceBits;
        public long sequence;
        public Header2 header;
        private int kind;
        public Tag2 tag;
        private long startTime;
        private int rate;
        private long endTime;
        public Event() { reset(); }
        public static Event parseFrom(CodedInput input) throws IOException { return new Event().mergeFrom(input); }
        public static Event parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Event(), data); }
        public static Event[] emptyArray() {
            if (cache == null) synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Event[0];
            }
            return cache;
        }
        public Event setStartTime(long value) { this.startTime = value; this.presenceBits |= 0x2; return this; }
        public Event setRate(int value) { this.rate = value; this.presenceBits |= 0x4; return this; }
        public Event setEndTime(long value) { this.endTime = value; this.presenceBits |= 0x8; return this; }
        public Event setKind(int value) { this.kind = value; this.presenceBits |= 0x1; return this; }
        @Override
        public int computeSerializedSize() {
            int total = super.computeSerializedSize();
            total += CodedOutputByteBufferNano.u(1, sequence);
            if (header != null) total += CodedOutputByteBufferNano.w(2, header);
            if ((presenceBits & 0x1) != 0) total += CodedOutputByteBufferNano.s(3, kind);
            if (tag != null) total += CodedOutputByteBufferNano.w(4, tag);
            if ((presenceBits & 0x2) != 0) total += CodedOutputByteBufferNano.N(5, startTime);
            if ((presenceBits & 0x4) != 0) total += CodedOutputByteBufferNano.s(6, rate);
            if ((presenceBits & 0x8) != 0) total += CodedOutputByteBufferNano.N(7, endTime);
            return total;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, sequence);
            if (header != null) output.w0(2, header);
            if ((presenceBits & 0x1) != 0) output.s0(3, kind);
            if (tag != null) output.w0(4, tag);
            if ((presenceBits & 0x2) != 0) output.T0(5, startTime);
            if ((presenceBits & 0x4) != 0) output.s0(6, rate);
            if ((presenceBits & 0x8) != 0) output.T0(7, endTime);
            super.writeTo(output);
        }
        /**
         * rate defaults to 1, not 0, matching clearRate and the lowest value mergeFrom accepts.
         */
        public Event reset() { presenceBits = 0; sequence = 0L; header = null; kind = 0; tag = null; startTime = 0L; rate = 1; endTime = 0L; cachedSize = -1; return this; }
        public Event clearStartTime() { startTime = 0L; presenceBits &= ~0x2; return this; }
        public Event clearRate() { rate = 1; presenceBits &= ~0x4; return this; }
        public Event clearEndTime() { endTime = 0L; presenceBits &= ~0x8; return this; }
        public Event clearKind() { kind = 0; presenceBits &= ~0x1; return this; }
        public long getStartTime() { return startTime; }
        public int getRate() { return rate; }
        public long getEndTime() { return endTime; }
        public int getKind() { return kind; }
        public boolean hasStartTime() { return (presenceBits & 0x2) != 0; }
        public boolean hasRate() { return (presenceBits & 0x4) != 0; }
        public boolean hasEndTime() { return (presenceBits & 0x8) != 0; }
        public boolean hasKind() { return (presenceBits & 0x1) != 0; }
        @Override
        public Event mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> { return this; }
                    case 8 -> { sequence = input.readInt64(); }
                    // An existing header is merged into rather than replaced, so two occurrences
                    // of field 2 combine into one Header2.
                    case 18 -> {
                        if (header == null) header = new Header2();
                        input.readMessage(header);
                    }
                    case 24 -> {
                        int next = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (next) {
                            // Values 0 to 19 are accepted. Anything else keeps kind and its bit
                            // unchanged.
                            case 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 -> { kind = next; presenceBits |= 0x1; }
                            default -> {}
                        }
                    }
                    // this.tag is required because the local variable tag shadows the field inside
                    // this method.
                    case 34 -> {
                        if (this.tag == null) this.tag = new Tag2();
                        input.readMessage(this.tag);
                    }
                    // Tag 40 = (5 << 3) | 0. The value is read as an unsigned 64-bit varint into a
                    // signed long, so values above Long.MAX_VALUE come out negative. endTime at
                    // tag 56 works the same way.
                    case 40 -> { startTime = input.readUInt64(); presenceBits |= 0x2; }
                    case 48 -> {
                        int next = input.readInt32();
                        switch (next) {
                            // Only 1 to 4 are taken. A 0 is dropped like any other unlisted value,
                            // so after parsing, rate stays at its default of 1 unless a value from
                            // 1 to 4 arrives.
                            case 1, 2, 3, 4 -> { rate = next; presenceBits |= 0x4; }
                            default -> {}
                        }
                    }
                    case 56 -> { endTime = input.readUInt64(); presenceBits |= 0x8; }
                    default -> {
                        if (!WireFormat.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
    }

    /**
     * timestamp, enabled, active, duration, flagged and verified have no presence bits and are
     * always written. The optional bits are mode 0x1, title 0x2, label 0x4, level 0x8, owner 0x10,
     * priority 0x20 and archived 0x40.
     */
    final class Session2 extends NanoMessage {
        private static volatile Session2[] cache;
        // One bit per optional field that has been set.
        private int presenceBits;
        public long timestamp;
        private int mode;
        public Header2 header;
        public Source2 details;
        public boolean enabled;
        public boolean active;
        public long duration;
        public boolean flagged;
        public boolean verified;
        private String title;
        private String label;
        private int level;
        private String owner;
        private int priority;
        private boolean archived;
        public Session2() { reset(); }
        public static Session2 parseFrom(CodedInput input) throws IOException { return new Session2().mergeFrom(input); }
        public static Session2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Session2(), data); }
        public static Session2[] emptyArray() {
            if (cache == null) synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Session2[0];
            }
            return cache;
        }
        public String getTitle() { return title; }
        public boolean hasLabel() { return (presenceBits & 0x4) != 0; }
        public boolean hasArchived() { return (presenceBits & 0x40) != 0; }
        public boolean hasOwner() { return (presenceBits & 0x10) != 0; }
        public boolean hasLevel() { return (presenceBits & 0x8) != 0; }
        public boolean hasMode() { return (presenceBits & 0x1) != 0; }
        public boolean hasPriority() { return (presenceBits & 0x20) != 0; }
        public boolean hasTitle() { return (presenceBits & 0x2) != 0; }
        @Override
        public Session2 mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> { return this; }
                    case 8 -> { timestamp = input.readInt64(); }
                    case 16 -> {
                        int next = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (next) {
                            // mode accepts 0 to 5. Other values keep mode and its bit unchanged.
                            case 0, 1, 2, 3, 4, 5 -> { mode = next; presenceBits |= 0x1; }
                            default -> {}
                        }
                    }
                    case 26 -> {
                        if (header == null) header = new Header2();
                        input.readMessage(header);
                    }
                    case 34 -> {
                        // An existing details message is merged into rather than replaced. header
                        // at tag 26 works the same way.
                        if (details == null) details = new Source2();
                        input.readMessage(details);
                    }
                    case 40 -> { enabled = input.readBool(); }
                    case 48 -> { active = input.readBool(); }
                    case 56 -> { duration = input.readInt64(); }
                    case 64 -> { flagged = input.readBool(); }
                    case 72 -> { verified = input.readBool(); }
                    case 82 -> { title = input.readString(); presenceBits |= 0x2; }
                    case 90 -> { label = input.readString(); presenceBits |= 0x4; }
                    // level and priority are stored as read, with no range check, unlike mode.
                    case 96 -> { level = input.readInt32(); presenceBits |= 0x8; }
                    case 106 -> { owner = input.readString(); presenceBits |= 0x10; }
                    case 112 -> { priority = input.readInt32(); presenceBits |= 0x20; }
                    // Tag 120 = (15 << 3) | 0 is the varint for field 15, the highest field number
                    // here.
                    case 120 -> { archived = input.readBool(); presenceBits |= 0x40; }
                    default -> {
                        if (!WireFormat.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
        public Session2 setLabel(String value) { this.label = Objects.requireNonNull(value); this.presenceBits |= 0x4; return this; }
        public Session2 setArchived(boolean value) { this.archived = value; this.presenceBits |= 0x40; return this; }
        public Session2 setOwner(String value) { this.owner = Objects.requireNonNull(value); this.presenceBits |= 0x10; return this; }
        public Session2 setLevel(int value) { this.level = value; this.presenceBits |= 0x8; return this; }
        public Session2 setMode(int value) { this.mode = value; this.presenceBits |= 0x1; return this; }
        public Session2 setPriority(int value) { this.priority = value; this.presenceBits |= 0x20; return this; }
        public Session2 setTitle(String value) { this.title = Objects.requireNonNull(value); this.presenceBits |= 0x2; return this; }
        @Override
        public int computeSerializedSize() {
            int total = super.computeSerializedSize();
            total += CodedOutputByteBufferNano.u(1, timestamp);
            if ((presenceBits & 0x1) != 0) total += CodedOutputByteBufferNano.s(2, mode);
            if (header != null) total += CodedOutputByteBufferNano.w(3, header);
            if (details != null) total += CodedOutputByteBufferNano.w(4, details);
            total += CodedOutputByteBufferNano.computeBoolSize(5, enabled);
            total += CodedOutputByteBufferNano.computeBoolSize(6, active);
            total += CodedOutputByteBufferNano.u(7, duration);
            total += CodedOutputByteBufferNano.computeBoolSize(8, flagged);
            total += CodedOutputByteBufferNano.computeBoolSize(9, verified);
            if ((presenceBits & 0x2) != 0) total += CodedOutputByteBufferNano.computeStringSize(10, title);
            if ((presenceBits & 0x4) != 0) total += CodedOutputByteBufferNano.computeStringSize(11, label);
            if ((presenceBits & 0x8) != 0) total += CodedOutputByteBufferNano.s(12, level);
            if ((presenceBits & 0x10) != 0) total += CodedOutputByteBufferNano.computeStringSize(13, owner);
            if ((presenceBits & 0x20) != 0) total += CodedOutputByteBufferNano.s(14, priority);
            if ((presenceBits & 0x40) != 0) total += CodedOutputByteBufferNano.computeBoolSize(15, archived);
            return total;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, timestamp);
            if ((presenceBits & 0x1) != 0) output.s0(2, mode);
            if (header != null) output.w0(3, header);
            if (details != null) output.w0(4, details);
            // Written whether true or false. When parsed by this class, a message lacking field 5
            // or 6 keeps the reset value true, not false.
            output.writeBool(5, enabled);
            output.writeBool(6, active);
            output.u0(7, duration);
            output.writeBool(8, flagged);
            output.writeBool(9, verified);
            if ((presenceBits & 0x2) != 0) output.writeString(10, title);
            if ((presenceBits & 0x4) != 0) output.writeString(11, label);
            if ((presenceBits & 0x8) != 0) output.s0(12, level);
            if ((presenceBits & 0x10) != 0) output.writeString(13, owner);
            if ((presenceBits & 0x20) != 0) output.s0(14, priority);
            if ((presenceBits & 0x40) != 0) output.writeBool(15, archived);
            super.writeTo(output);
        }
        /**
         * enabled and active start as true. Every other scalar starts at 0 or false, strings at
         * "", and nested messages at null.
         */
        public Session2 reset() { presenceBits = 0; timestamp = 0L; mode = 0; header = null; details = null; enabled = true; active = true; duration = 0L; flagged = false; verified = false; title = ""; label = ""; level = 0; owner = ""; priority = 0; archived = false; cachedSize = -1; return this; }
        public Session2 clearLabel() { label = ""; presenceBits &= ~0x4; return this; }
        public Session2 clearArchived() { archived = false; presenceBits &= ~0x40; return this; }
        public Session2 clearOwner() { owner = ""; presenceBits &= ~0x10; return this; }
        public Session2 clearLevel() { level = 0; presenceBits &= ~0x8; return this; }
        public Session2 clearMode() { mode = 0; presenceBits &= ~0x1; return this; }
        public Session2 clearPriority() { priority = 0; presenceBits &= ~0x20; return this; }
        public Session2 clearTitle() { title = ""; presenceBits &= ~0x2; return this; }
        public String getLabel() { return label; }
        public boolean getArchived() { return archived; }
        public String getOwner() { return owner; }
        public int getLevel() { return level; }
        public int getMode() { return mode; }
        public int getPriority() { return priority; }
    }

    /**
     * sequence and retries are always written, even when 0. primary, secondary, alternate and
     * extra are written only when non-null. kind (0x1) and state (0x2) are the only fields with
     * presence bits.
     */
    final class Update extends NanoMessage {
        private static volatile Update[] cache;
        // One bit per optional field that has been set.
        private int presenceBits;
        public long sequence;
        private int kind;
        public Header2 primary;
        public Header2 secondary;
        public Source2 alternate;
        public Source2 extra;
        public int retries;
        private int state;
        public Update() { reset(); }
        public static Update[] emptyArray() {
            if (cache == null) synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                if (cache == null) cache = new Update[0];
            }
            return cache;
        }
        public static Update parseFrom(CodedInput input) throws IOException { return new Update().mergeFrom(input); }
        public static Update parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return NanoMessage.mergeFromBytes(new Update(), data); }
        @Override
        public int computeSerializedSize() {
            int total = super.computeSerializedSize();
            total += CodedOutputByteBufferNano.u(1, sequence);
            if ((presenceBits & 0x1) != 0) total += CodedOutputByteBufferNano.s(2, kind);
            if (primary != null) total += CodedOutputByteBufferNano.w(3, primary);
            if (secondary != null) total += CodedOutputByteBufferNano.w(4, secondary);
            if (alternate != null) total += CodedOutputByteBufferNano.w(5, alternate);
            if (extra != null) total += CodedOutputByteBufferNano.w(6, extra);
            total += CodedOutputByteBufferNano.s(7, retries);
            if ((presenceBits & 0x2) != 0) total += CodedOutputByteBufferNano.s(8, state);
            return total;
        }
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.u0(1, sequence);
            if ((presenceBits & 0x1) != 0) output.s0(2, kind);
            if (primary != null) output.w0(3, primary);
            if (secondary != null) output.w0(4, secondary);
            if (alternate != null) output.w0(5, alternate);
            if (extra != null) output.w0(6, extra);
            // retries has no presence bit, so a 0 is still written here and counted in
            // computeSerializedSize.
            output.s0(7, retries);
            if ((presenceBits & 0x2) != 0) output.s0(8, state);
            super.writeTo(output);
        }
        public Update reset() { presenceBits = 0; sequence = 0L; kind = 0; primary = null; secondary = null; alternate = null; extra = null; retries = 0; state = 0; cachedSize = -1; return this; }
        public Update clearState() { state = 0; presenceBits &= ~0x2; return this; }
        public Update clearKind() { kind = 0; presenceBits &= ~0x1; return this; }
        public int getState() { return state; }
        public int getKind() { return kind; }
        public boolean hasState() { return (presenceBits & 0x2) != 0; }
        public boolean hasKind() { return (presenceBits & 0x1) != 0; }
        @Override
        public Update mergeFrom(CodedInput input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0 -> { return this; }
                    case 8 -> { sequence = input.readInt64(); }
                    case 16 -> {
                        int next = input.readInt32();
                        // Unknown enum values are ignored.
                        switch (next) {
                            // kind accepts 0 to 2. Other values keep kind and its bit unchanged.
                            case 0, 1, 2 -> { kind = next; presenceBits |= 0x1; }
                            default -> {}
                        }
                    }
                    case 26 -> {
                        // primary and secondary are separate Header2 instances at fields 3 and 4.
                        // Each repeated occurrence merges into the existing instance.
                        if (primary == null) primary = new Header2();
                        input.readMessage(primary);
                    }
                    case 34 -> {
                        if (secondary == null) secondary = new Header2();
                        input.readMessage(secondary);
                    }
                    case 42 -> {
                        if (alternate == null) alternate = new Source2();
                        input.readMessage(alternate);
                    }
                    case 50 -> {
                        if (extra == null) extra = new Source2();
                        input.readMessage(extra);
                    }
                    case 56 -> { retries = input.readInt32(); }
                    case 64 -> {
                        int next = input.readInt32();
                        switch (next) {
                            // Only 0 and 1 are taken for state. Anything else leaves state and its
                            // bit as they were.
                            case 0, 1 -> { state = next; presenceBits |= 0x2; }
                            default -> {}
                        }
                    }
                    default -> {
                        if (!WireFormat.parseUnknownField(input, tag)) return this;
                    }
                }
            }
        }
        /**
         * Any int is stored and marked present here, while mergeFrom only accepts 0 or 1 for field
         * 8.
         */
        public Update setState(int value) { this.state = value; this.presenceBits |= 0x2; return this; }
        public Update setKind(int value) { this.kind = value; this.presenceBits |= 0x1; return this; }
    }

}
