package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import app.proto.nano.CodedInput;
import app.proto.nano.NanoMessage;
import app.proto.nano.ProtoLocks;
import app.proto.nano.WireFormat;

import java.io.IOException;
import java.util.Objects;

public interface Messages3 {

    /**
     * Presence bits: 1 name, 2 label, 4 path, 8 size, 16 createdAt, 32 hidden. A field is only
     * sized and written while its bit is set, even if its value equals the default.
     */
    final class Attachment extends NanoMessage {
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

        public static Attachment parseFrom(CodedInput input) throws IOException {
            return new Attachment().mergeFrom(input);
        }

        public static Attachment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return NanoMessage.parseFrom(new Attachment(), data);
        }

        /**
         * Double-checked lazy init. The volatile field makes the array published inside the lock
         * visible to threads that skip the lock.
         */
        public static Attachment[] emptyArray() {
            if (cachedArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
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
        public Attachment mergeFrom(CodedInput input) throws IOException {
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
                                            if (!WireFormat.skipField(input, tag)) {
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
                size2 += CodedOutputByteBufferNano.w(1, meta);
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
                size2 += CodedOutputByteBufferNano.N(5, size);
            }
            if ((bitField0 & 16) != 0) {
                size2 += CodedOutputByteBufferNano.N(6, createdAt);
            }
            return (bitField0 & 32) != 0 ? size2 + CodedOutputByteBufferNano.computeBoolSize(7, hidden) : size2;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order, with the superclass output last.
            Metadata2 meta = metadata;
            if (meta != null) {
                output.w0(1, meta);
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
                output.T0(5, size);
            }
            if ((bitField0 & 16) != 0) {
                output.T0(6, createdAt);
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

}
