package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import proto.nano.runtime.core.CodedInput;
import proto.nano.runtime.core.NanoMessage;
import proto.nano.runtime.core.ProtoLocks;
import proto.nano.runtime.core.WireFormat;

/**
 * Each mergeFrom here switches on the full wire tag, which is the field number shifted left three
 * bits OR'd with the wire type. For example, 8 is field 1 as a varint, 10 is field 1
 * length-delimited, 18 is field 2 length-delimited and 26 is field 3 length-delimited. A field
 * arriving with any other wire type matches no case and goes to the default branch.
 */
public interface MessageTypes2 {

    public interface Constants {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;
    }

    /**
     * Holds an optional detail at field 1, a title at field 2 with no presence bit, and a suffix
     * at field 3 whose presence is tracked apart from its value by bit 0x0001.
     */
    public static final class Label2 extends NanoMessage {
        private static volatile Label2[] cachedEmptyArray;

        /**
         * Returns one shared zero-length array, created on first use. The second null check inside
         * the lock stops two threads that both saw null from each creating an array. The volatile
         * field makes the assigned array visible to threads that never take the lock. Sharing is
         * harmless because a zero-length array holds nothing to change. Every type in this file
         * locks on the same ProtoLocks object.
         */
        public static Label2[] emptyArray() {
            if (Label2.cachedEmptyArray == null)
                synchronized (ProtoLocks.lock) {
                    if (Label2.cachedEmptyArray != null) {

                    } else {
                        Label2.cachedEmptyArray = new Label2[0];
                    }
                }
            return Label2.cachedEmptyArray;
        }

        // presence bits of the optional fields
        private int __bitField;
        private String suffix;

        /**
         * Calling clear keeps all defaults in one place: strings start as "", detail as null and
         * the suffix bit as unset.
         */
        public Label2()
        {
            clear();
        }

        public ConfigMessage detail;
        public String title;

        public static Label2 parseFrom(CodedInput input) throws java.io.IOException {
            return new Label2().mergeFrom(input);
        }

        public static Label2 parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Label2 (), bytes);
        }

        /**
         * Must count exactly the fields writeTo emits, under the same conditions, or the size will
         * not match the bytes written. Detail counts only when non-null, title every time, and
         * suffix only when its bit is set.
         */
        @Override
        public int getSerializedSize() {
            int cachedSize = super.getSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.w(1, this.detail);
            cachedSize += CodedOutputByteBufferNano.I(2, this.title);
            if((this.__bitField & 0x0001) != 0)
                cachedSize += CodedOutputByteBufferNano.I(3, this.suffix);

            return cachedSize;
        }

        /**
         * Fields are written in ascending field number, followed by the output of super.writeTo.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.w0(1, this.detail);
            output.O0(2, this.title);
            if((this.__bitField & 0x0001) != 0)
                output.O0(3, this.suffix);
            super.writeTo(output);
        }

        /**
         * Resets the presence bits along with the values, so hasSuffix is false afterwards. It
         * also sets the inherited cachedSize back to -1.
         */
        public Label2 clear() {
            this.__bitField = 0;
            this.detail = null;
            this.title = "";
            this.suffix = "";

            this.cachedSize = -1;
            return this;
        }

        /**
         * Value and bit are cleared together. Setting suffix to "" instead would leave the bit on,
         * and the empty string would still be written.
         */
        public Label2 clearSuffix() {
            this.suffix = "";
            this.__bitField = this.__bitField & ~0x0001;
            return this;
        }

        public String getSuffix() {
            return this.suffix;
        }

        /**
         * True after setSuffix or a parsed field 3, even when the value is "". An explicitly empty
         * suffix therefore differs from an absent one.
         */
        public boolean hasSuffix() {
            return (this.__bitField & 0x0001) != 0;
        }

        /**
         * Merges into the current contents rather than replacing them: a repeated scalar or string
         * keeps the last value read. A tag of 0 ends the loop. When skipField reports false,
         * parsing stops and returns with the rest of the input unread.
         */
        @Override
        public Label2 mergeFrom(CodedInput input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        // An existing detail is reused, so a second field-1 entry merges into it
                        // instead of replacing it.
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.suffix = input.readString();
                        this.__bitField |= 0x0001;
                        break;
                    }
                    default:
                        if(! WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        /**
         * Null is rejected because the value is written whenever the bit is set. An empty string
         * is accepted and still marks suffix as present.
         */
        public Label2 setSuffix(String suffix) {
            if(null == suffix)
                throw new NullPointerException();
            this.suffix = suffix;
            this.__bitField = this.__bitField | 0x0001;
            return this;
        }
    }

    /**
     * Same wire layout as Label2 without the suffix: detail at field 1 and title at field 2.
     */
    public static final class Reference extends NanoMessage {
        private static volatile Reference[] cachedEmptyArray;

        public static Reference[] emptyArray() {
            if (Reference.cachedEmptyArray == null)
                synchronized (ProtoLocks.lock) {
                    if (Reference.cachedEmptyArray != null) {

                    } else {
                        Reference.cachedEmptyArray = new Reference[0];
                    }
                }
            return Reference.cachedEmptyArray;
        }

        public Reference()
        {
            clear();
        }

        public ConfigMessage detail;
        public String title;

        public static Reference parseFrom(CodedInput input) throws java.io.IOException {
            return new Reference().mergeFrom(input);
        }

        public static Reference parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Reference (), bytes);
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = super.getSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.w(1, this.detail);
            cachedSize += CodedOutputByteBufferNano.I(2, this.title);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.w0(1, this.detail);
            output.O0(2, this.title);
            super.writeTo(output);
        }

        public Reference clear() {
            this.detail = null;
            this.title = "";

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Reference mergeFrom(CodedInput input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    default:
                        if(! WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Same fields and wire layout as Reference.
     */
    public static final class Link extends NanoMessage {
        private static volatile Link[] cachedEmptyArray;

        public static Link[] emptyArray() {
            if (Link.cachedEmptyArray == null)
                synchronized (ProtoLocks.lock) {
                    if (Link.cachedEmptyArray != null) {

                    } else {
                        Link.cachedEmptyArray = new Link[0];
                    }
                }
            return Link.cachedEmptyArray;
        }

        public Link()
        {
            clear();
        }

        public ConfigMessage detail;
        public String title;

        public static Link parseFrom(CodedInput input) throws java.io.IOException {
            return new Link().mergeFrom(input);
        }

        public static Link parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Link (), bytes);
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = super.getSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.w(1, this.detail);
            cachedSize += CodedOutputByteBufferNano.I(2, this.title);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.w0(1, this.detail);
            output.O0(2, this.title);
            super.writeTo(output);
        }

        public Link clear() {
            this.detail = null;
            this.title = "";

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Link mergeFrom(CodedInput input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    default:
                        if(! WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * A single int32 at field 1 with no presence bit: s0 is called on every write, including when
     * value is 0.
     */
    public static final class Count extends NanoMessage {
        private static volatile Count[] cachedEmptyArray;

        public static Count[] emptyArray() {
            if (Count.cachedEmptyArray == null)
                synchronized (ProtoLocks.lock) {
                    if (Count.cachedEmptyArray != null) {

                    } else {
                        Count.cachedEmptyArray = new Count[0];
                    }
                }
            return Count.cachedEmptyArray;
        }

        public Count()
        {
            clear();
        }

        public int value;

        public static Count parseFrom(CodedInput input) throws java.io.IOException {
            return new Count().mergeFrom(input);
        }

        public static Count parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Count (), bytes);
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = super.getSerializedSize();

            cachedSize += CodedOutputByteBufferNano.s(1, this.value);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.s0(1, this.value);
            super.writeTo(output);
        }

        public Count clear() {
            this.value = 0;

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Count mergeFrom(CodedInput input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    // Tag 8 is field 1 as a varint. A repeated entry overwrites the earlier value.
                    case 8: {
                        this.value = input.readInt32();
                        break;
                    }
                    default:
                        if(! WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Holds only the optional detail at field 1. While detail is null, nothing of this type's own
     * is sized or written.
     */
    public static final class Wrapper extends NanoMessage {
        private static volatile Wrapper[] cachedEmptyArray;

        public static Wrapper[] emptyArray() {
            if (Wrapper.cachedEmptyArray == null)
                synchronized (ProtoLocks.lock) {
                    if (Wrapper.cachedEmptyArray != null) {

                    } else {
                        Wrapper.cachedEmptyArray = new Wrapper[0];
                    }
                }
            return Wrapper.cachedEmptyArray;
        }

        public Wrapper()
        {
            clear();
        }

        public ConfigMessage detail;

        public static Wrapper parseFrom(CodedInput input) throws java.io.IOException {
            return new Wrapper().mergeFrom(input);
        }

        public static Wrapper parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Wrapper (), bytes);
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = super.getSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.w(1, this.detail);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.w0(1, this.detail);
            super.writeTo(output);
        }

        public Wrapper clear() {
            this.detail = null;

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(CodedInput input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    default:
                        if(! WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * All four fields are optional, with one presence bit each: timestamp 0x0001, host 0x0002,
     * name 0x0004, tag 0x0008. A field is sized and written only when its bit is set, whatever its
     * value, so a set 0 or "" still goes out.
     */
    public static final class Stats extends NanoMessage {
        private static volatile Stats[] cachedEmptyArray;

        public static Stats[] emptyArray() {
            if (Stats.cachedEmptyArray == null)
                synchronized (ProtoLocks.lock) {
                    if (Stats.cachedEmptyArray != null) {

                    } else {
                        Stats.cachedEmptyArray = new Stats[0];
                    }
                }
            return Stats.cachedEmptyArray;
        }

        // presence bits of the optional fields
        private int __bitField;
        private long timestamp;
        private String host;
        private String name;
        private String tag;

        public Stats()
        {
            clear();
        }

        public static Stats parseFrom(CodedInput input) throws java.io.IOException {
            return new Stats().mergeFrom(input);
        }

        public static Stats parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Stats (), bytes);
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = super.getSerializedSize();

            if((this.__bitField & 0x0001) != 0)
                cachedSize += CodedOutputByteBufferNano.u(1, this.timestamp);
            if((this.__bitField & 0x0002) != 0)
                cachedSize += CodedOutputByteBufferNano.I(2, this.host);
            if((this.__bitField & 0x0004) != 0)
                cachedSize += CodedOutputByteBufferNano.I(3, this.name);
            if((this.__bitField & 0x0008) != 0)
                cachedSize += CodedOutputByteBufferNano.I(4, this.tag);

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if((this.__bitField & 0x0001) != 0)
                output.u0(1, this.timestamp);
            if((this.__bitField & 0x0002) != 0)
                output.O0(2, this.host);
            if((this.__bitField & 0x0004) != 0)
                output.O0(3, this.name);
            if((this.__bitField & 0x0008) != 0)
                output.O0(4, this.tag);
            super.writeTo(output);
        }

        public Stats clear() {
            this.__bitField = 0;
            this.timestamp = 0L;
            this.host = "";
            this.name = "";
            this.tag = "";

            this.cachedSize = -1;
            return this;
        }

        public Stats clearTimestamp() {
            this.timestamp = 0L;
            this.__bitField = this.__bitField & ~0x0001;
            return this;
        }

        public Stats clearHost() {
            this.host = "";
            this.__bitField = this.__bitField & ~0x0002;
            return this;
        }

        public Stats clearName() {
            this.name = "";
            this.__bitField = this.__bitField & ~0x0004;
            return this;
        }

        public Stats clearTag() {
            this.tag = "";
            this.__bitField = this.__bitField & ~0x0008;
            return this;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public String getHost() {
            return this.host;
        }

        public String getName() {
            return this.name;
        }

        public String getTag() {
            return this.tag;
        }

        public boolean hasTimestamp() {
            return (this.__bitField & 0x0001) != 0;
        }

        public boolean hasHost() {
            return (this.__bitField & 0x0002) != 0;
        }

        public boolean hasName() {
            return (this.__bitField & 0x0004) != 0;
        }

        public boolean hasTag() {
            return (this.__bitField & 0x0008) != 0;
        }

        @Override
        public Stats mergeFrom(CodedInput input) throws java.io.IOException {
            // The loop variable tag shadows the tag field, so the field can only be reached as
            // this.tag. Writing a string to the bare name would not compile, because the loop
            // variable is an int.
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 8: {
                        // Tag 8 carries the timestamp as a varint read with readInt64.
                        this.timestamp = input.readInt64();
                        this.__bitField |= 0x0001;
                        break;
                    }
                    case 18: {
                        this.host = input.readString();
                        this.__bitField |= 0x0002;
                        break;
                    }
                    case 26: {
                        this.name = input.readString();
                        this.__bitField |= 0x0004;
                        break;
                    }
                    case 34: {
                        this.tag = input.readString();
                        this.__bitField |= 0x0008;
                        break;
                    }
                    default:
                        if(! WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        /**
         * Sets the bit even for 0, so a zero timestamp is still written; only clearTimestamp
         * removes it.
         */
        public Stats setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            this.__bitField = this.__bitField | 0x0001;
            return this;
        }

        /**
         * Null is rejected because a set bit means the string will be sized and written.
         */
        public Stats setHost(String host) {
            if(null == host)
                throw new NullPointerException();
            this.host = host;
            this.__bitField = this.__bitField | 0x0002;
            return this;
        }

        public Stats setName(String name) {
            if(null == name)
                throw new NullPointerException();
            this.name = name;
            this.__bitField = this.__bitField | 0x0004;
            return this;
        }

        public Stats setTag(String tag) {
            if(null == tag)
                throw new NullPointerException();
            this.tag = tag;
            this.__bitField = this.__bitField | 0x0008;
            return this;
        }
    }

    /**
     * Uses field numbers 1 and 4 to 9. Fields 2 and 3 have no case, so they are skipped when read.
     * Title has no presence bit and is sized and written every time. Label, tag and enabled carry
     * bits 0x0001, 0x0002 and 0x0004.
     */
    public static final class Record extends NanoMessage {
        private static volatile Record[] cachedEmptyArray;

        public static Record[] emptyArray() {
            if (Record.cachedEmptyArray == null)
                synchronized (ProtoLocks.lock) {
                    if (Record.cachedEmptyArray != null) {

                    } else {
                        Record.cachedEmptyArray = new Record[0];
                    }
                }
            return Record.cachedEmptyArray;
        }

        // presence bits of the optional fields
        private int __bitField;
        private String label;
        private String tag;
        private boolean enabled;

        public Record()
        {
            clear();
        }

        public Record setTag(String tag) {
            if(null == tag)
                throw new NullPointerException();
            this.tag = tag;
            this.__bitField = this.__bitField | 0x0002;
            return this;
        }

        /**
         * Sets the bit even for false, so an explicit false is still written; only clearEnabled
         * removes it.
         */
        public Record setEnabled(boolean enabled) {
            this.enabled = enabled;
            this.__bitField = this.__bitField | 0x0004;
            return this;
        }

        public ConfigMessage detail;
        public String title;
        public Priority2[] links;
        public Setting[] entries;

        public static Record parseFrom(CodedInput input) throws java.io.IOException {
            return new Record().mergeFrom(input);
        }

        public static Record parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Record (), bytes);
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = super.getSerializedSize();

            if(this.detail != null)
                cachedSize += CodedOutputByteBufferNano.w(1, this.detail);
            cachedSize += CodedOutputByteBufferNano.I(4, this.title);
            if((this.__bitField & 0x0001) != 0)
                cachedSize += CodedOutputByteBufferNano.I(5, this.label);
            if((this.__bitField & 0x0002) != 0)
                cachedSize += CodedOutputByteBufferNano.I(6, this.tag);
            if((this.__bitField & 0x0004) != 0)
                cachedSize += CodedOutputByteBufferNano.b(7, this.enabled);

            // Null arrays and null elements are skipped here and in writeTo, with the same
            // conditions in both. For example, links {a, null, b} produces two field-8 entries.
            if(this.links != null && this.links.length > 0) {
                for(int i8 = 0; i8 < this.links.length; ++ i8) {
                    final Priority2 element = this.links[i8];
                    if(element != null)
                        cachedSize += CodedOutputByteBufferNano.w(8, element);
                }
            }

            if(this.entries != null && this.entries.length > 0) {
                for(int i9 = 0; i9 < this.entries.length; ++ i9) {
                    final Setting element = this.entries[i9];
                    if(element != null)
                        cachedSize += CodedOutputByteBufferNano.w(9, element);
                }
            }

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if(this.detail != null)
                output.w0(1, this.detail);
            output.O0(4, this.title);
            if((this.__bitField & 0x0001) != 0)
                output.O0(5, this.label);
            if((this.__bitField & 0x0002) != 0)
                output.O0(6, this.tag);
            if((this.__bitField & 0x0004) != 0)
                output.b0(7, this.enabled);
            if(this.links != null && this.links.length > 0) {
                for(int i8 = 0; i8 < this.links.length; ++ i8) {
                    final Priority2 element = this.links[i8];
                    if(element != null)
                        output.w0(8, element);
                }
            }

            if(this.entries != null && this.entries.length > 0) {
                for(int i9 = 0; i9 < this.entries.length; ++ i9) {
                    final Setting element = this.entries[i9];
                    if(element != null)
                        output.w0(9, element);
                }
            }

            super.writeTo(output);
        }

        /**
         * Repeated fields reset to the shared empty arrays, so after clear they are never null.
         * writeTo and getSerializedSize still tolerate null if a caller assigns it.
         */
        public Record clear() {
            this.__bitField = 0;
            this.detail = null;
            this.title = "";
            this.label = "";
            this.tag = "";
            this.enabled = false;
            this.links = Priority2.emptyArray();
            this.entries = Setting.emptyArray();

            this.cachedSize = -1;
            return this;
        }

        public Record clearLabel() {
            this.label = "";
            this.__bitField = this.__bitField & ~0x0001;
            return this;
        }

        public Record clearTag() {
            this.tag = "";
            this.__bitField = this.__bitField & ~0x0002;
            return this;
        }

        public Record clearEnabled() {
            this.enabled = false;
            this.__bitField = this.__bitField & ~0x0004;
            return this;
        }

        public String getLabel() {
            return this.label;
        }

        public String getTag() {
            return this.tag;
        }

        public boolean getEnabled() {
            return this.enabled;
        }

        public boolean hasLabel() {
            return (this.__bitField & 0x0001) != 0;
        }

        public boolean hasTag() {
            return (this.__bitField & 0x0002) != 0;
        }

        public boolean hasEnabled() {
            return (this.__bitField & 0x0004) != 0;
        }

        @Override
        public Record mergeFrom(CodedInput input) throws java.io.IOException {
            // The loop variable tag shadows the tag field, so the field is assigned through
            // this.tag.
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        if (this.detail == null)
                        {
                            this.detail = new ConfigMessage();
                        }

                        input.readMessage(this.detail);
                        break;
                    }
                    // Tag 34 is field 4 length-delimited; the title skips field numbers 2 and 3.
                    case 34: {
                        this.title = input.readString();
                        break;
                    }
                    case 42: {
                        this.label = input.readString();
                        this.__bitField |= 0x0001;
                        break;
                    }
                    case 50: {
                        this.tag = input.readString();
                        this.__bitField |= 0x0002;
                        break;
                    }
                    // Tag 56 is field 7 as a varint.
                    case 56: {
                        this.enabled = input.readBool();
                        this.__bitField |= 0x0004;
                        break;
                    }
                    case 66: {
                        // appends the run of consecutive entries with this tag
                        final int arrayLength8 = WireFormat.repeatedFieldArrayLength(input, 66);
                        // Earlier links are kept, and the new run is appended after them. A null
                        // array counts as empty.
                        int i8 = this.links == null ? 0 : this.links.length;
                        final Priority2[] newArray8 = new Priority2[arrayLength8 + i8];
                        if(i8 != 0)
                            System.arraycopy(this.links, 0, newArray8, 0, i8);
                        // Example: with 2 links held and a run of 3, the new array has length 5.
                        // Slots 2 and 3 are read here, each followed by readTag, which consumes
                        // the next entry's tag of 66. Slot 4 is read after the loop without
                        // readTag, so the tag following the run is left for the outer for loop to
                        // read.
                        for(; i8 < newArray8.length - 1; ++ i8) {
                            newArray8[i8] = new Priority2();
                            input.readMessage(newArray8[i8]);
                            input.readTag();
                        }

                        // The last element of the run is read outside the loop so that no tag
                        // beyond the run is consumed.
                        newArray8[i8] = new Priority2();
                        input.readMessage(newArray8[i8]);
                        this.links = newArray8;
                        break;
                    }

                    // Same append-after-existing scheme as the links at field 8, here for entries
                    // at field 9 (tag 74).
                    case 74: {
                        final int arrayLength9 = WireFormat.repeatedFieldArrayLength(input, 74);
                        int i9 = this.entries == null ? 0 : this.entries.length;
                        final Setting[] newArray9 = new Setting[arrayLength9 + i9];
                        if(i9 != 0)
                            System.arraycopy(this.entries, 0, newArray9, 0, i9);
                        for(; i9 < newArray9.length - 1; ++ i9) {
                            newArray9[i9] = new Setting();
                            input.readMessage(newArray9[i9]);
                            input.readTag();
                        }

                        newArray9[i9] = new Setting();
                        input.readMessage(newArray9[i9]);
                        this.entries = newArray9;
                        break;
                    }

                    default:
                        if(! WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }

        public Record setLabel(String label) {
            if(null == label)
                throw new NullPointerException();
            this.label = label;
            this.__bitField = this.__bitField | 0x0001;
            return this;
        }
    }

    /**
     * Has no fields and overrides neither getSerializedSize nor writeTo, so both come from
     * NanoMessage unchanged.
     */
    public static final class EmptyMessage2 extends NanoMessage {
        private static volatile EmptyMessage2[] cachedEmptyArray;

        public static EmptyMessage2[] emptyArray() {
            if (EmptyMessage2.cachedEmptyArray == null)
                synchronized (ProtoLocks.lock) {
                    if (EmptyMessage2.cachedEmptyArray != null) {

                    } else {
                        EmptyMessage2.cachedEmptyArray = new EmptyMessage2[0];
                    }
                }
            return EmptyMessage2.cachedEmptyArray;
        }

        public EmptyMessage2()
        {
            clear();
        }

        public static EmptyMessage2 parseFrom(CodedInput input) throws java.io.IOException {
            return new EmptyMessage2().mergeFrom(input);
        }

        public static EmptyMessage2 parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new EmptyMessage2 (), bytes);
        }

        /**
         * Only the inherited cachedSize is reset, since there are no fields to clear.
         */
        public EmptyMessage2 clear() {
            this.cachedSize = -1;
            return this;
        }

        // has no fields of its own: every field read is skipped
        @Override
        public EmptyMessage2 mergeFrom(CodedInput input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    default:
                        if(! WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Name (field 1) and count (field 2) have no presence bits and are passed to the output on
     * every write. Items at field 3 is repeated; null arrays and null elements are skipped when
     * sizing and writing.
     */
    public static final class Group extends NanoMessage {
        private static volatile Group[] cachedEmptyArray;

        public static Group[] emptyArray() {
            if (Group.cachedEmptyArray == null)
                synchronized (ProtoLocks.lock) {
                    if (Group.cachedEmptyArray != null) {

                    } else {
                        Group.cachedEmptyArray = new Group[0];
                    }
                }
            return Group.cachedEmptyArray;
        }

        public Group()
        {
            clear();
        }

        public String name;
        public int count;
        public Address2[] items;

        public static Group parseFrom(CodedInput input) throws java.io.IOException {
            return new Group().mergeFrom(input);
        }

        public static Group parseFrom(byte[] bytes) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFrom(new Group (), bytes);
        }

        /**
         * Must count the same fields as writeTo, under the same null checks, so the size matches
         * the bytes written.
         */
        @Override
        public int getSerializedSize() {
            int cachedSize = super.getSerializedSize();

            cachedSize += CodedOutputByteBufferNano.I(1, this.name);
            cachedSize += CodedOutputByteBufferNano.s(2, this.count);

            if(this.items != null && this.items.length > 0) {
                for(int i3 = 0; i3 < this.items.length; ++ i3) {
                    final Address2 element = this.items[i3];
                    if(element != null)
                        cachedSize += CodedOutputByteBufferNano.w(3, element);
                }
            }

            return cachedSize;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            output.O0(1, this.name);
            output.s0(2, this.count);
            if(this.items != null && this.items.length > 0) {
                for(int i3 = 0; i3 < this.items.length; ++ i3) {
                    final Address2 element = this.items[i3];
                    if(element != null)
                        output.w0(3, element);
                }
            }

            super.writeTo(output);
        }

        public Group clear() {
            this.name = "";
            this.count = 0;
            this.items = Address2.emptyArray();

            this.cachedSize = -1;
            return this;
        }

        @Override
        public Group mergeFrom(CodedInput input) throws java.io.IOException {
            for(int tag; (tag = input.readTag()) != 0;) {
                switch (tag) {
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    // Tag 16 is field 2 as a varint. A later entry overwrites an earlier one.
                    case 16: {
                        this.count = input.readInt32();
                        break;
                    }
                    case 26: {
                        // appends the run of consecutive entries with this tag
                        final int arrayLength3 = WireFormat.repeatedFieldArrayLength(input, 26);
                        // Earlier items are kept, and the run is appended after them. For example,
                        // 1 item held plus a run of 2 gives length 3. Slot 1 is read in the loop
                        // along with the next tag, and slot 2 is read after the loop, leaving the
                        // tag that follows the run for the outer loop.
                        int i3 = this.items == null ? 0 : this.items.length;
                        final Address2[] newArray3 = new Address2[arrayLength3 + i3];
                        if(i3 != 0)
                            System.arraycopy(this.items, 0, newArray3, 0, i3);
                        for(; i3 < newArray3.length - 1; ++ i3) {
                            newArray3[i3] = new Address2();
                            input.readMessage(newArray3[i3]);
                            input.readTag();
                        }

                        newArray3[i3] = new Address2();
                        input.readMessage(newArray3[i3]);
                        this.items = newArray3;
                        break;
                    }

                    default:
                        if(! WireFormat.skipField(input, tag)) {
                            return this;
                        }
                }
            }

            return this;
        }
    }
}
