package app.proto.messages2;

import app.proto.nano.runtime.CodedInput;
import app.proto.nano.runtime.NanoMessage;
import app.proto.nano.runtime.ProtoLocks;
import app.proto.nano.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

// Nested protocol message classes and groups of integer constants.
public interface Messages8 {

    interface IntConstants2 {
        int VALUE_0 = 0;

        int VALUE_1 = 1;

        int VALUE_2 = 2;

        int VALUE_3 = 3;

        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
    }

    interface IntConstants3 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
    }

    interface IntConstants8 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
    }

    interface IntConstants6 {

        int VALUE_0 = 0;

        int VALUE_1 = 1;

        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }

    interface IntConstants9 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
    }


    interface IntConstants15 {
        int VALUE_0 = 0;
    }


    interface IntConstants12 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
        int VALUE_8 = 8;
        int VALUE_9 = 9;
        int VALUE_10 = 10;
        int VALUE_11 = 11;
        int VALUE_12 = 12;
        int VALUE_13 = 13;
    }


    interface IntConstants13 {
        int VALUE_0 = 0;

        int VALUE_1 = 1;
        int VALUE_2 = 2;

        int VALUE_3 = 3;
        int VALUE_4 = 4;

        int VALUE_5 = 5;
    }

    interface IntConstants11 {
        int VALUE_0 = 0;

        int VALUE_1 = 1;
        int VALUE_2 = 2;

        int VALUE_3 = 3;
        int VALUE_4 = 4;
    }

    interface IntConstants5 {
        int VALUE_0 = 0;

        int VALUE_1 = 1;

        int VALUE_2 = 2;
    }

    interface IntConstants0 {

        int CODE_ZERO = 0;

        int CODE_ONE = 1;

        int CODE_TWO = 2;

        int CODE_THREE = 3;

        int CODE_FOUR = 4;
        int CODE_FIVE = 5;
    }

    /**
     * No constant in this group is 0, so a zero value matches none of these names.
     */
    interface IntConstants14 {

        int VALUE_1 = 1;

        int VALUE_2 = 2;

        int VALUE_3 = 3;
    }


    interface IntConstants1 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
        int VALUE_4 = 4;
        int VALUE_5 = 5;
        int VALUE_6 = 6;
        int VALUE_7 = 7;
    }


    interface IntConstants10 {

        int VALUE_0 = 0;

        int VALUE_1 = 1;
        int VALUE_2 = 2;

        int VALUE_3 = 3;

        int VALUE_4 = 4;

        int VALUE_5 = 5;

        int VALUE_6 = 6;
        int VALUE_7 = 7;

        int VALUE_8 = 8;

        int VALUE_9 = 9;

        int VALUE_10 = 10;
        int VALUE_11 = 11;

        int VALUE_12 = 12;

        int VALUE_13 = 13;

        int VALUE_14 = 14;
        int VALUE_15 = 15;

        int VALUE_16 = 16;

        int VALUE_17 = 17;

        int VALUE_18 = 18;
        int VALUE_19 = 19;

        int VALUE_20 = 20;

        int VALUE_21 = 21;

        int VALUE_22 = 22;
    }

    /**
     * Values start at 1, so a zero value matches none of these names.
     */
    interface IntConstants16 {
        int MODE_FIRST = 1;

        int MODE_SECOND = 2;

        int MODE_THIRD = 3;
    }

    interface IntConstants7 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }


    interface IntConstants4 {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }


    final class EmptyMessage extends NanoMessage {

        private volatile static EmptyMessage[] emptyCache;

        public static EmptyMessage[] emptyArray() {
            if (emptyCache == null) {
                // This lock object is shared with the lazy initialization of the other message
                // classes here.
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new EmptyMessage[0];
                    }
                }
            }
            return emptyCache;
        }

        public EmptyMessage() {
            clear();
        }

        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public EmptyMessage mergeFrom(CodedInput input) throws IOException {
            // This message declares no fields, so every tag goes to parseUnknownField. Reading
            // ends on tag 0 or when that call returns false.
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !WireFormat.parseUnknownField(input, tag)) {
                    break;
                }
            }
            return this;
        }

        /**
         * Starts from a cleared message, so the result holds only what the input supplies. An
         * IOException from the input propagates to the caller.
         */
        public static EmptyMessage parseFrom(CodedInput input)
                throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }

        /**
         * Malformed bytes are reported as InvalidProtocolBufferNanoException.
         */
        public static EmptyMessage parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new EmptyMessage(), data);
        }

    }


    final class ContactInfo extends NanoMessage {

        public String id;

        private String firstName;

        private String lastName;

        private String phone;
        private String email;
        private String street;

        private String city;

        private String region;
        private String country;
        private String postalCode;

        private String website;

        private boolean optedIn;
        /**
         * Presence bits for the optional fields. Bit k (mask 1 << k) belongs to field number k +
         * 2: firstName 0x001 is field 2, postalCode 0x100 (bit 8) is field 10, and optedIn 0x400
         * (bit 10) is field 12. The setter, parse case, clear method, has method, writeTo and
         * computeSerializedSize for a field must all use the same mask.
         */
        private int bitField0;
        private volatile static ContactInfo[] cachedEmptyArray;


        /**
         * Double-checked lazy initialization. The volatile field lets other threads see the array
         * once it is assigned, and the recheck inside the lock stops two threads from both
         * allocating. A single zero-length array can be shared because it has no elements to
         * change.
         */
        public static ContactInfo[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new ContactInfo[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public ContactInfo() {
            clear();
        }

        /**
         * Passing "" sets the bit, so an empty string is written; only clearPostalCode drops the
         * field. A null value throws NullPointerException from requireNonNull before anything
         * changes, and the other setters behave the same way.
         */
        public ContactInfo setPostalCode(String value) {
            Objects.requireNonNull(value);
            postalCode = value;
            bitField0 |= 0x00000100;
            return this;
        }

        public ContactInfo setEmail(String value) {
            Objects.requireNonNull(value);
            email = value;
            bitField0 |= 0x00000008;
            return this;
        }

        public ContactInfo setCountry(String value) {
            Objects.requireNonNull(value);
            country = value;
            bitField0 |= 0x00000080;
            return this;
        }

        public ContactInfo setCity(String value) {
            Objects.requireNonNull(value);
            city = value;
            bitField0 |= 0x00000020;
            return this;
        }

        /**
         * Setting false still sets the bit. An explicit false is then written, and hasOptedIn
         * returns true.
         */
        public ContactInfo setOptedIn(boolean value) {
            optedIn = value;
            bitField0 |= 0x00000400;
            return this;
        }

        public ContactInfo setRegion(String value) {
            Objects.requireNonNull(value);
            region = value;
            bitField0 |= 0x00000040;
            return this;
        }

        public ContactInfo setStreet(String value) {
            Objects.requireNonNull(value);
            street = value;
            bitField0 |= 0x00000010;
            return this;
        }

        public ContactInfo setWebsite(String value) {
            Objects.requireNonNull(value);
            website = value;
            bitField0 |= 0x00000200;
            return this;
        }

        public ContactInfo setLastName(String value) {
            Objects.requireNonNull(value);
            lastName = value;
            bitField0 |= 0x00000002;
            return this;
        }

        public ContactInfo setFirstName(String value) {
            Objects.requireNonNull(value);
            firstName = value;
            bitField0 |= 0x00000001;
            return this;
        }

        public ContactInfo setPhone(String value) {
            Objects.requireNonNull(value);
            phone = value;
            bitField0 |= 0x00000004;
            return this;
        }

        /**
         * Getters return the stored value even when the field is unset, which is "" or false in
         * that case. Use the has methods to tell an unset field from one set to its default.
         */
        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        public boolean getOptedIn() {
            return optedIn;
        }

        public String getRegion() {
            return region;
        }

        public String getStreet() {
            return street;
        }

        public String getWebsite() {
            return website;
        }

        public String getLastName() {
            return lastName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getPhone() {
            return phone;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // id has no presence bit and is always written. An empty id still costs two bytes: one
            // tag byte and one zero length byte. Every other field is written only when its bit is
            // set.
            output.writeString(1, id);
            if ((bitField0 & 0x00000001) != 0) {
                output.writeString(2, firstName);
            }
            if ((bitField0 & 0x00000002) != 0) {
                output.writeString(3, lastName);
            }
            if ((bitField0 & 0x00000004) != 0) {
                output.writeString(4, phone);
            }
            if ((bitField0 & 0x00000008) != 0) {
                output.writeString(5, email);
            }
            if ((bitField0 & 0x00000010) != 0) {
                output.writeString(6, street);
            }
            if ((bitField0 & 0x00000020) != 0) {
                output.writeString(7, city);
            }
            if ((bitField0 & 0x00000040) != 0) {
                output.writeString(8, region);
            }
            if ((bitField0 & 0x00000080) != 0) {
                output.writeString(9, country);
            }
            if ((bitField0 & 0x00000100) != 0) {
                output.writeString(10, postalCode);
            }
            if ((bitField0 & 0x00000200) != 0) {
                output.writeString(11, website);
            }
            if ((bitField0 & 0x00000400) != 0) {
                output.writeBool(12, optedIn);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // This must test the same bits and sum the same fields as writeTo. Otherwise the
            // computed size disagrees with the bytes actually written.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, id);
            if ((bitField0 & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, firstName);
            }
            if ((bitField0 & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, lastName);
            }
            if ((bitField0 & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, phone);
            }
            if ((bitField0 & 0x00000008) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, email);
            }
            if ((bitField0 & 0x00000010) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, street);
            }
            if ((bitField0 & 0x00000020) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, city);
            }
            if ((bitField0 & 0x00000040) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, region);
            }
            if ((bitField0 & 0x00000080) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, country);
            }
            if ((bitField0 & 0x00000100) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, postalCode);
            }
            if ((bitField0 & 0x00000200) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, website);
            }
            if ((bitField0 & 0x00000400) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, optedIn);
            }
            return size;
        }

        @Override
        public ContactInfo mergeFrom(CodedInput input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Each case label is a wire tag, (field number << 3) | wire type. Strings use wire
                // type 2, so field 1 arrives as 10 and field 11 as 90. The bool in field 12 uses
                // wire type 0 and arrives as 96. A known field sent with another wire type gets a
                // different tag and goes to default.
                switch (tag) {
                    // Tag 0 ends the input and returns what has been read. The message is not
                    // cleared first, so fields missing from the input keep their current values. A
                    // field that appears twice keeps the last value read.
                    case 0:
                        return this;
                    default: {
                        // Tags this message does not declare go to parseUnknownField. When it
                        // returns false, reading stops and the message is returned as read so far.
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // id has no presence bit, so reading it only replaces the value.
                    case 10: {
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        firstName = input.readString();
                        bitField0 |= 0x00000001;
                        break;
                    }
                    case 26: {
                        lastName = input.readString();
                        bitField0 |= 0x00000002;
                        break;
                    }
                    case 34: {
                        phone = input.readString();
                        bitField0 |= 0x00000004;
                        break;
                    }
                    case 42: {
                        email = input.readString();
                        bitField0 |= 0x00000008;
                        break;
                    }
                    case 50: {
                        street = input.readString();
                        bitField0 |= 0x00000010;
                        break;
                    }
                    case 58: {
                        city = input.readString();
                        bitField0 |= 0x00000020;
                        break;
                    }
                    case 66: {
                        region = input.readString();
                        bitField0 |= 0x00000040;
                        break;
                    }
                    case 74: {
                        country = input.readString();
                        bitField0 |= 0x00000080;
                        break;
                    }
                    case 82: {
                        postalCode = input.readString();
                        bitField0 |= 0x00000100;
                        break;
                    }
                    case 90: {
                        website = input.readString();
                        bitField0 |= 0x00000200;
                        break;
                    }
                    case 96: {
                        optedIn = input.readBool();
                        bitField0 |= 0x00000400;
                        break;
                    }
                }
            }
        }

        public static ContactInfo parseFrom(CodedInput input)
                throws IOException {
            return new ContactInfo().mergeFrom(input);
        }

        public static ContactInfo parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new ContactInfo(), data);
        }


        /**
         * Resets every field to "" or false and clears all presence bits at once. Both
         * constructors call this, so a new message starts in this state with cachedSize at -1.
         */
        public ContactInfo clear() {
            bitField0 = 0;
            id = "";
            firstName = "";
            lastName = "";
            phone = "";
            email = "";
            street = "";
            city = "";
            region = "";
            country = "";
            postalCode = "";
            website = "";
            optedIn = false;
            cachedSize = -1;
            return this;
        }

        /**
         * Resets both the value and the bit. Afterwards hasPostalCode is false and writeTo skips
         * field 10.
         */
        public ContactInfo clearPostalCode() {
            postalCode = "";
            bitField0 &= ~0x00000100;
            return this;
        }

        public ContactInfo clearEmail() {
            email = "";
            bitField0 &= ~0x00000008;
            return this;
        }

        public ContactInfo clearCountry() {
            country = "";
            bitField0 &= ~0x00000080;
            return this;
        }

        public ContactInfo clearCity() {
            city = "";
            bitField0 &= ~0x00000020;
            return this;
        }

        public ContactInfo clearOptedIn() {
            optedIn = false;
            bitField0 &= ~0x00000400;
            return this;
        }

        public ContactInfo clearRegion() {
            region = "";
            bitField0 &= ~0x00000040;
            return this;
        }

        public ContactInfo clearStreet() {
            street = "";
            bitField0 &= ~0x00000010;
            return this;
        }

        public ContactInfo clearWebsite() {
            website = "";
            bitField0 &= ~0x00000200;
            return this;
        }

        public ContactInfo clearLastName() {
            lastName = "";
            bitField0 &= ~0x00000002;
            return this;
        }

        public ContactInfo clearFirstName() {
            firstName = "";
            bitField0 &= ~0x00000001;
            return this;
        }

        public ContactInfo clearPhone() {
            phone = "";
            bitField0 &= ~0x00000004;
            return this;
        }

        public String getPostalCodeValue() {
            return postalCode;
        }

        public String getEmail() {
            return email;
        }

        public boolean hasPostalCode() {
            return (bitField0 & 0x00000100) != 0;
        }

        public boolean hasEmail() {
            return (bitField0 & 0x00000008) != 0;
        }

        public boolean hasCountry() {
            return (bitField0 & 0x00000080) != 0;
        }

        public boolean hasCity() {
            return (bitField0 & 0x00000020) != 0;
        }

        public boolean hasOptedIn() {
            return (bitField0 & 0x00000400) != 0;
        }

        public boolean hasRegion() {
            return (bitField0 & 0x00000040) != 0;
        }

        public boolean hasStreet() {
            return (bitField0 & 0x00000010) != 0;
        }

        public boolean hasWebsite() {
            return (bitField0 & 0x00000200) != 0;
        }

        public boolean hasLastName() {
            return (bitField0 & 0x00000002) != 0;
        }

        public boolean hasFirstName() {
            return (bitField0 & 0x00000001) != 0;
        }

        public boolean hasPhone() {
            return (bitField0 & 0x00000004) != 0;
        }
    }

    final class Address2 extends NanoMessage {

        public String line1;

        public String line2;

        public String line3;

        public String line4;

        public String line5;

        public String line6;

        private String extra1;

        private String extra2;

        private String extra3;
        /**
         * Bit k belongs to field number k + 7: extra1 is 0x1 for field 7, extra2 is 0x2 for field
         * 8, and extra3 is 0x4 for field 9. line1 through line6 have no bits.
         */
        private int bitField0;
        private volatile static Address2[] cachedEmptyArray;


        public static Address2[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (ProtoLocks.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) {
                        cachedEmptyArray = new Address2[0];
                    }
                }
            }
            return cachedEmptyArray;
        }

        public Address2() {
            clear();
        }

        public Address2 setExtra1(String value) {
            Objects.requireNonNull(value);
            extra1 = value;
            bitField0 |= 0x00000001;
            return this;
        }

        public Address2 setExtra2(String value) {
            Objects.requireNonNull(value);
            extra2 = value;
            bitField0 |= 0x00000002;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // line1 through line6 are written unconditionally, even when empty, at two bytes each
            // for "". Only extra1 through extra3 depend on presence bits.
            output.writeString(1, line1);
            output.writeString(2, line2);
            output.writeString(3, line3);
            output.writeString(4, line4);
            output.writeString(5, line5);
            output.writeString(6, line6);
            if ((bitField0 & 0x00000001) != 0) {
                output.writeString(7, extra1);
            }
            if ((bitField0 & 0x00000002) != 0) {
                output.writeString(8, extra2);
            }
            if ((bitField0 & 0x00000004) != 0) {
                output.writeString(9, extra3);
            }
            super.writeTo(output);
        }

        /**
         * This must mirror writeTo: six unconditional line fields plus the three extras whose bits
         * are set.
         */
        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, line1);
            size += CodedOutputByteBufferNano.computeStringSize(2, line2);
            size += CodedOutputByteBufferNano.computeStringSize(3, line3);
            size += CodedOutputByteBufferNano.computeStringSize(4, line4);
            size += CodedOutputByteBufferNano.computeStringSize(5, line5);
            size += CodedOutputByteBufferNano.computeStringSize(6, line6);
            if ((bitField0 & 0x00000001) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, extra1);
            }
            if ((bitField0 & 0x00000002) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, extra2);
            }
            if ((bitField0 & 0x00000004) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, extra3);
            }
            return size;
        }

        @Override
        public Address2 mergeFrom(CodedInput input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormat.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        line1 = input.readString();
                        break;
                    }
                    case 18: {
                        line2 = input.readString();
                        break;
                    }
                    case 26: {
                        line3 = input.readString();
                        break;
                    }
                    case 34: {
                        line4 = input.readString();
                        break;
                    }
                    case 42: {
                        line5 = input.readString();
                        break;
                    }
                    case 50: {
                        line6 = input.readString();
                        break;
                    }
                    // 58, 66 and 74 are fields 7, 8 and 9 with wire type 2. Only these cases set
                    // presence bits.
                    case 58: {
                        extra1 = input.readString();
                        bitField0 |= 0x00000001;
                        break;
                    }
                    case 66: {
                        extra2 = input.readString();
                        bitField0 |= 0x00000002;
                        break;
                    }
                    case 74: {
                        extra3 = input.readString();
                        bitField0 |= 0x00000004;
                        break;
                    }
                }
            }
        }

        public static Address2 parseFrom(CodedInput input)
                throws IOException {
            return new Address2().mergeFrom(input);
        }

        public static Address2 parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return NanoMessage.mergeFromBytes(new Address2(), data);
        }


        public Address2 clear() {
            bitField0 = 0;
            line1 = "";
            line2 = "";
            line3 = "";
            line4 = "";
            line5 = "";
            line6 = "";
            extra1 = "";
            extra2 = "";
            extra3 = "";
            cachedSize = -1;
            return this;
        }

        public Address2 clearExtra3() {
            extra3 = "";
            bitField0 &= ~0x00000004;
            return this;
        }

        /**
         * Passing "" still sets bit 0x4, so field 9 is written as an empty string. clearExtra3 is
         * the way to drop it.
         */
        public Address2 setExtra3(String value) {
            Objects.requireNonNull(value);
            extra3 = value;
            bitField0 |= 0x00000004;
            return this;
        }

        public Address2 clearExtra1() {
            extra1 = "";
            bitField0 &= ~0x00000001;
            return this;
        }

        public Address2 clearExtra2() {
            extra2 = "";
            bitField0 &= ~0x00000002;
            return this;
        }

        public String getExtra3() {
            return extra3;
        }

        public String getExtra1() {
            return extra1;
        }

        public String getExtra2() {
            return extra2;
        }

        public boolean hasExtra3() {
            return (bitField0 & 0x00000004) != 0;
        }

        public boolean hasExtra1() {
            return (bitField0 & 0x00000001) != 0;
        }

        public boolean hasExtra2() {
            return (bitField0 & 0x00000002) != 0;
        }
    }
}
