package pl.lorletix.proto.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the legacy POI server that the older models read.
 */
public interface PoiMessages {

  /**
   * A user as the old POI server sends it; name, nick, email and the optional ids come encrypted.
   */
  public static final class UserProto extends MessageNano {

    private static volatile UserProto[] _emptyArray;

    public static UserProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserProto[0];
          }
        }
      }
      return _emptyArray;
    }

    private int bitField0_;

    public String idCreandi;
    private String facebookId;

    public String getFacebookId() {
      return facebookId;
    }

    public UserProto setFacebookId(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      facebookId = value;
      bitField0_ |= 0x00000001;
      return this;
    }

    public boolean hasFacebookId() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public UserProto clearFacebookId() {
      facebookId = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }
    public String name;
    public String nick;
    public int age;
    public boolean sex;
    public String email;
    public app.proto.messages2.Messages12.Bounds destination;
    private String phoneNumber;

    public String getPhoneNumber() {
      return phoneNumber;
    }

    public UserProto setPhoneNumber(String value) {
      if (value == null) {
        throw new java.lang.NullPointerException();
      }
      phoneNumber = value;
      bitField0_ |= 0x00000002;
      return this;
    }

    public boolean hasPhoneNumber() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public UserProto clearPhoneNumber() {
      phoneNumber = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }
    public int amountOfMoney;
    public int peopleCount;
    public byte[] picture;
    public String description;
    public String destinationText;
    public int rating;

    public UserProto() {
      clear();
    }

    public UserProto clear() {
      bitField0_ = 0;
      this.idCreandi = "";
      this.facebookId = "";
      this.name = "";
      this.nick = "";
      this.age = 0;
      this.sex = false;
      this.email = "";
      this.destination = null;
      this.phoneNumber = "";
      this.amountOfMoney = 0;
      this.peopleCount = 0;
      this.picture = WireFormatNano.EMPTY_BYTES;
      this.description = "";
      this.destinationText = "";
      this.rating = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.idCreandi.equals("")) {
        output.writeString(1, this.idCreandi);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeString(2, this.facebookId);
      }
      if (!this.name.equals("")) {
        output.writeString(3, this.name);
      }
      if (!this.nick.equals("")) {
        output.writeString(4, this.nick);
      }
      if (this.age != 0) {
        output.writeInt32(5, this.age);
      }
      if (this.sex != false) {
        output.writeBool(6, this.sex);
      }
      if (!this.email.equals("")) {
        output.writeString(7, this.email);
      }
      if (this.destination != null) {
        output.writeMessage(8, this.destination);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(9, this.phoneNumber);
      }
      if (this.amountOfMoney != 0) {
        output.writeInt32(10, this.amountOfMoney);
      }
      if (this.peopleCount != 0) {
        output.writeInt32(11, this.peopleCount);
      }
      if (!java.util.Arrays.equals(this.picture, WireFormatNano.EMPTY_BYTES)) {
        output.writeBytes(12, this.picture);
      }
      if (!this.description.equals("")) {
        output.writeString(13, this.description);
      }
      if (!this.destinationText.equals("")) {
        output.writeString(14, this.destinationText);
      }
      if (this.rating != 0) {
        output.writeInt32(15, this.rating);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.idCreandi.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.idCreandi);
      }
      if ((bitField0_ & 0x00000001) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.facebookId);
      }
      if (!this.name.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.name);
      }
      if (!this.nick.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.nick);
      }
      if (this.age != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.age);
      }
      if (this.sex != false) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(6, this.sex);
      }
      if (!this.email.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(7, this.email);
      }
      if (this.destination != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(8, this.destination);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        size += CodedOutputByteBufferNano
          .computeStringSize(9, this.phoneNumber);
      }
      if (this.amountOfMoney != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(10, this.amountOfMoney);
      }
      if (this.peopleCount != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(11, this.peopleCount);
      }
      if (!java.util.Arrays.equals(this.picture, WireFormatNano.EMPTY_BYTES)) {
        size += CodedOutputByteBufferNano
          .computeBytesSize(12, this.picture);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(13, this.description);
      }
      if (!this.destinationText.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(14, this.destinationText);
      }
      if (this.rating != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(15, this.rating);
      }
      return size;
    }

    @Override
    public UserProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.idCreandi = input.readString();
            break;
          }
          case 18: {
            this.facebookId = input.readString();
            bitField0_ |= 0x00000001;
            break;
          }
          case 26: {
            this.name = input.readString();
            break;
          }
          case 34: {
            this.nick = input.readString();
            break;
          }
          case 40: {
            this.age = input.readInt32();
            break;
          }
          case 48: {
            this.sex = input.readBool();
            break;
          }
          case 58: {
            this.email = input.readString();
            break;
          }
          case 66: {
            if (this.destination == null) {
              this.destination = new app.proto.messages2.Messages12.Bounds();
            }
            input.readMessage(this.destination);
            break;
          }
          case 74: {
            this.phoneNumber = input.readString();
            bitField0_ |= 0x00000002;
            break;
          }
          case 80: {
            this.amountOfMoney = input.readInt32();
            break;
          }
          case 88: {
            this.peopleCount = input.readInt32();
            break;
          }
          case 98: {
            this.picture = input.readBytes();
            break;
          }
          case 106: {
            this.description = input.readString();
            break;
          }
          case 114: {
            this.destinationText = input.readString();
            break;
          }
          case 120: {
            this.rating = input.readInt32();
            break;
          }
        }
      }
    }

    public static UserProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UserProto(), data);
    }

    public static UserProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new UserProto().mergeFrom(input);
    }
  }

  /**
   * A partner banner as the old POI server sends it: its type number, image url, target link and
   * position.
   */
  public static final class AdvertisingProto extends MessageNano {

    private int type;
    private String url;
    private String link;
    private int idx;

    public int getType() {
      return type;
    }

    public String getUrl() {
      return url;
    }

    public String getLink() {
      return link;
    }

    public int getIdx() {
      return idx;
    }

    public AdvertisingProto() {
      clear();
    }

    public AdvertisingProto clear() {
      this.type = 0;
      this.url = "";
      this.link = "";
      this.idx = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.type != 0) {
        output.writeInt32(1, this.type);
      }
      if (!this.url.equals("")) {
        output.writeString(2, this.url);
      }
      if (!this.link.equals("")) {
        output.writeString(3, this.link);
      }
      if (this.idx != 0) {
        output.writeInt32(4, this.idx);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.type != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.type);
      }
      if (!this.url.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.url);
      }
      if (!this.link.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.link);
      }
      if (this.idx != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.idx);
      }
      return size;
    }

    @Override
    public AdvertisingProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
          case 8: {
            this.type = input.readInt32();
            break;
          }
          case 18: {
            this.url = input.readString();
            break;
          }
          case 26: {
            this.link = input.readString();
            break;
          }
          case 32: {
            this.idx = input.readInt32();
            break;
          }
        }
      }
    }
  }
}
