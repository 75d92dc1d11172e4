package pl.lorletix.protocol.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the legacy hitch-hiking (autostop) service on the old main server. Place fields are the
 * geocode description message (Messages12.Bounds) that GeocodeDescription reads.
 */
public interface AutostopMessages {

  public static final class AvatarProto extends MessageNano {

    private static volatile AvatarProto[] _emptyArray;

    public static AvatarProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AvatarProto[0];
          }
        }
      }
      return _emptyArray;
    }

    public String avatarUrl;
    public long lastUpdate;

    public AvatarProto() {
      clear();
    }

    public AvatarProto clear() {
      this.avatarUrl = "";
      this.lastUpdate = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.avatarUrl.equals("")) {
        output.writeString(1, this.avatarUrl);
      }
      if (this.lastUpdate != 0L) {
        output.writeInt64(2, this.lastUpdate);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.avatarUrl.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.avatarUrl);
      }
      if (this.lastUpdate != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.lastUpdate);
      }
      return size;
    }

    @Override
    public AvatarProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.avatarUrl = input.readString();
            break;
          }
          case 16: {
            this.lastUpdate = input.readInt64();
            break;
          }
        }
      }
    }

    public static AvatarProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AvatarProto(), data);
    }

    public static AvatarProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AvatarProto().mergeFrom(input);
    }
  }

  public static final class AutostopUserProto extends MessageNano {

    private static volatile AutostopUserProto[] _emptyArray;

    public static AutostopUserProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AutostopUserProto[0];
          }
        }
      }
      return _emptyArray;
    }

    public long userId;
    public String nick;
    public String phone;
    public String fbId;
    public long registionDate;
    public long distance;
    public long birthday;
    public String description;
    public int cigarettes;
    public int animals;
    public String firstName;
    public String lastName;
    public boolean sex;
    public AvatarProto avatar;

    public AutostopUserProto() {
      clear();
    }

    public AutostopUserProto clear() {
      this.userId = 0L;
      this.nick = "";
      this.phone = "";
      this.fbId = "";
      this.registionDate = 0L;
      this.distance = 0L;
      this.birthday = 0L;
      this.description = "";
      this.cigarettes = 0;
      this.animals = 0;
      this.firstName = "";
      this.lastName = "";
      this.sex = false;
      this.avatar = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.userId != 0L) {
        output.writeInt64(1, this.userId);
      }
      if (!this.nick.equals("")) {
        output.writeString(2, this.nick);
      }
      if (!this.phone.equals("")) {
        output.writeString(3, this.phone);
      }
      if (!this.fbId.equals("")) {
        output.writeString(4, this.fbId);
      }
      if (this.registionDate != 0L) {
        output.writeInt64(5, this.registionDate);
      }
      if (this.distance != 0L) {
        output.writeInt64(6, this.distance);
      }
      if (this.birthday != 0L) {
        output.writeInt64(7, this.birthday);
      }
      if (!this.description.equals("")) {
        output.writeString(8, this.description);
      }
      if (this.cigarettes != 0) {
        output.writeInt32(9, this.cigarettes);
      }
      if (this.animals != 0) {
        output.writeInt32(10, this.animals);
      }
      if (!this.firstName.equals("")) {
        output.writeString(11, this.firstName);
      }
      if (!this.lastName.equals("")) {
        output.writeString(12, this.lastName);
      }
      if (this.sex != false) {
        output.writeBool(13, this.sex);
      }
      if (this.avatar != null) {
        output.writeMessage(14, this.avatar);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.userId != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.userId);
      }
      if (!this.nick.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.nick);
      }
      if (!this.phone.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.phone);
      }
      if (!this.fbId.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(4, this.fbId);
      }
      if (this.registionDate != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(5, this.registionDate);
      }
      if (this.distance != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(6, this.distance);
      }
      if (this.birthday != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(7, this.birthday);
      }
      if (!this.description.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(8, this.description);
      }
      if (this.cigarettes != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(9, this.cigarettes);
      }
      if (this.animals != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(10, this.animals);
      }
      if (!this.firstName.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(11, this.firstName);
      }
      if (!this.lastName.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(12, this.lastName);
      }
      if (this.sex != false) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(13, this.sex);
      }
      if (this.avatar != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(14, this.avatar);
      }
      return size;
    }

    @Override
    public AutostopUserProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.userId = input.readInt64();
            break;
          }
          case 18: {
            this.nick = input.readString();
            break;
          }
          case 26: {
            this.phone = input.readString();
            break;
          }
          case 34: {
            this.fbId = input.readString();
            break;
          }
          case 40: {
            this.registionDate = input.readInt64();
            break;
          }
          case 48: {
            this.distance = input.readInt64();
            break;
          }
          case 56: {
            this.birthday = input.readInt64();
            break;
          }
          case 66: {
            this.description = input.readString();
            break;
          }
          case 72: {
            this.cigarettes = input.readInt32();
            break;
          }
          case 80: {
            this.animals = input.readInt32();
            break;
          }
          case 90: {
            this.firstName = input.readString();
            break;
          }
          case 98: {
            this.lastName = input.readString();
            break;
          }
          case 104: {
            this.sex = input.readBool();
            break;
          }
          case 114: {
            if (this.avatar == null) {
              this.avatar = new AvatarProto();
            }
            input.readMessage(this.avatar);
            break;
          }
        }
      }
    }

    public static AutostopUserProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AutostopUserProto(), data);
    }

    public static AutostopUserProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AutostopUserProto().mergeFrom(input);
    }
  }

  public static final class AutostopTrackProto extends MessageNano {

    private static volatile AutostopTrackProto[] _emptyArray;

    public static AutostopTrackProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AutostopTrackProto[0];
          }
        }
      }
      return _emptyArray;
    }

    public long trackId;
    public app.proto.messages2.Messages12.Bounds startTrack;
    public app.proto.messages2.Messages12.Bounds endTrack;
    public long trackDate;
    public int cost;
    public int costType;
    public int peopleCount;
    public AutostopUserProto autostopUser;
    public AutostopUserProto pelnodexUser;

    public AutostopTrackProto() {
      clear();
    }

    public AutostopTrackProto clear() {
      this.trackId = 0L;
      this.startTrack = null;
      this.endTrack = null;
      this.trackDate = 0L;
      this.cost = 0;
      this.costType = 0;
      this.peopleCount = 0;
      this.autostopUser = null;
      this.pelnodexUser = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.trackId != 0L) {
        output.writeInt64(1, this.trackId);
      }
      if (this.startTrack != null) {
        output.writeMessage(2, this.startTrack);
      }
      if (this.endTrack != null) {
        output.writeMessage(3, this.endTrack);
      }
      if (this.trackDate != 0L) {
        output.writeInt64(4, this.trackDate);
      }
      if (this.cost != 0) {
        output.writeInt32(5, this.cost);
      }
      if (this.costType != 0) {
        output.writeInt32(6, this.costType);
      }
      if (this.peopleCount != 0) {
        output.writeInt32(7, this.peopleCount);
      }
      if (this.autostopUser != null) {
        output.writeMessage(8, this.autostopUser);
      }
      if (this.pelnodexUser != null) {
        output.writeMessage(9, this.pelnodexUser);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trackId != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.trackId);
      }
      if (this.startTrack != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(2, this.startTrack);
      }
      if (this.endTrack != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(3, this.endTrack);
      }
      if (this.trackDate != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(4, this.trackDate);
      }
      if (this.cost != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.cost);
      }
      if (this.costType != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.costType);
      }
      if (this.peopleCount != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.peopleCount);
      }
      if (this.autostopUser != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(8, this.autostopUser);
      }
      if (this.pelnodexUser != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(9, this.pelnodexUser);
      }
      return size;
    }

    @Override
    public AutostopTrackProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.trackId = input.readInt64();
            break;
          }
          case 18: {
            if (this.startTrack == null) {
              this.startTrack = new app.proto.messages2.Messages12.Bounds();
            }
            input.readMessage(this.startTrack);
            break;
          }
          case 26: {
            if (this.endTrack == null) {
              this.endTrack = new app.proto.messages2.Messages12.Bounds();
            }
            input.readMessage(this.endTrack);
            break;
          }
          case 32: {
            this.trackDate = input.readInt64();
            break;
          }
          case 40: {
            this.cost = input.readInt32();
            break;
          }
          case 48: {
            this.costType = input.readInt32();
            break;
          }
          case 56: {
            this.peopleCount = input.readInt32();
            break;
          }
          case 66: {
            if (this.autostopUser == null) {
              this.autostopUser = new AutostopUserProto();
            }
            input.readMessage(this.autostopUser);
            break;
          }
          case 74: {
            if (this.pelnodexUser == null) {
              this.pelnodexUser = new AutostopUserProto();
            }
            input.readMessage(this.pelnodexUser);
            break;
          }
        }
      }
    }

    public static AutostopTrackProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AutostopTrackProto(), data);
    }

    public static AutostopTrackProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AutostopTrackProto().mergeFrom(input);
    }
  }

  /**
   * An answer to a track: an offer to ride or its acceptance (AutostopMessageType).
   */
  public static final class AutostopMessageProto extends MessageNano {

    private static volatile AutostopMessageProto[] _emptyArray;

    public static AutostopMessageProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AutostopMessageProto[0];
          }
        }
      }
      return _emptyArray;
    }

    public long trackOfferId;
    public int messageType;
    public AutostopTrackProto track;
    public long messageDate;

    public AutostopMessageProto() {
      clear();
    }

    public AutostopMessageProto clear() {
      this.trackOfferId = 0L;
      this.messageType = 0;
      this.track = null;
      this.messageDate = 0L;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.trackOfferId != 0L) {
        output.writeInt64(1, this.trackOfferId);
      }
      if (this.messageType != 0) {
        output.writeInt32(2, this.messageType);
      }
      if (this.track != null) {
        output.writeMessage(3, this.track);
      }
      if (this.messageDate != 0L) {
        output.writeInt64(4, this.messageDate);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trackOfferId != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.trackOfferId);
      }
      if (this.messageType != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.messageType);
      }
      if (this.track != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(3, this.track);
      }
      if (this.messageDate != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(4, this.messageDate);
      }
      return size;
    }

    @Override
    public AutostopMessageProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.trackOfferId = input.readInt64();
            break;
          }
          case 16: {
            this.messageType = input.readInt32();
            break;
          }
          case 26: {
            if (this.track == null) {
              this.track = new AutostopTrackProto();
            }
            input.readMessage(this.track);
            break;
          }
          case 32: {
            this.messageDate = input.readInt64();
            break;
          }
        }
      }
    }

    public static AutostopMessageProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new AutostopMessageProto(), data);
    }

    public static AutostopMessageProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new AutostopMessageProto().mergeFrom(input);
    }
  }

  /**
   * A track of the user, with the answers other users gave to it.
   */
  public static final class MyTrackProto extends MessageNano {

    private static volatile MyTrackProto[] _emptyArray;

    public static MyTrackProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MyTrackProto[0];
          }
        }
      }
      return _emptyArray;
    }

    public long trackId;
    public app.proto.messages2.Messages12.Bounds startTrack;
    public app.proto.messages2.Messages12.Bounds endTrack;
    public long trackDate;
    public int cost;
    public int costType;
    public int peopleCount;
    public AutostopMessageProto[] offers;
    public AutostopUserProto pelnodexUser;
    public int userType;

    public MyTrackProto() {
      clear();
    }

    public MyTrackProto clear() {
      this.trackId = 0L;
      this.startTrack = null;
      this.endTrack = null;
      this.trackDate = 0L;
      this.cost = 0;
      this.costType = 0;
      this.peopleCount = 0;
      this.offers = AutostopMessageProto.emptyArray();
      this.pelnodexUser = null;
      this.userType = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.trackId != 0L) {
        output.writeInt64(1, this.trackId);
      }
      if (this.startTrack != null) {
        output.writeMessage(2, this.startTrack);
      }
      if (this.endTrack != null) {
        output.writeMessage(3, this.endTrack);
      }
      if (this.trackDate != 0L) {
        output.writeInt64(4, this.trackDate);
      }
      if (this.cost != 0) {
        output.writeInt32(5, this.cost);
      }
      if (this.costType != 0) {
        output.writeInt32(6, this.costType);
      }
      if (this.peopleCount != 0) {
        output.writeInt32(7, this.peopleCount);
      }
      if (this.offers != null && this.offers.length > 0) {
        for (int i = 0; i < this.offers.length; i++) {
          AutostopMessageProto element = this.offers[i];
          if (element != null) {
            output.writeMessage(8, element);
          }
        }
      }
      if (this.pelnodexUser != null) {
        output.writeMessage(9, this.pelnodexUser);
      }
      if (this.userType != 0) {
        output.writeInt32(10, this.userType);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.trackId != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.trackId);
      }
      if (this.startTrack != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(2, this.startTrack);
      }
      if (this.endTrack != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(3, this.endTrack);
      }
      if (this.trackDate != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(4, this.trackDate);
      }
      if (this.cost != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.cost);
      }
      if (this.costType != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.costType);
      }
      if (this.peopleCount != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(7, this.peopleCount);
      }
      if (this.offers != null && this.offers.length > 0) {
        for (int i = 0; i < this.offers.length; i++) {
          AutostopMessageProto element = this.offers[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(8, element);
          }
        }
      }
      if (this.pelnodexUser != null) {
        size += CodedOutputByteBufferNano
          .computeMessageSize(9, this.pelnodexUser);
      }
      if (this.userType != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(10, this.userType);
      }
      return size;
    }

    @Override
    public MyTrackProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.trackId = input.readInt64();
            break;
          }
          case 18: {
            if (this.startTrack == null) {
              this.startTrack = new app.proto.messages2.Messages12.Bounds();
            }
            input.readMessage(this.startTrack);
            break;
          }
          case 26: {
            if (this.endTrack == null) {
              this.endTrack = new app.proto.messages2.Messages12.Bounds();
            }
            input.readMessage(this.endTrack);
            break;
          }
          case 32: {
            this.trackDate = input.readInt64();
            break;
          }
          case 40: {
            this.cost = input.readInt32();
            break;
          }
          case 48: {
            this.costType = input.readInt32();
            break;
          }
          case 56: {
            this.peopleCount = input.readInt32();
            break;
          }
          case 66: {
            int arrayLength = WireFormatNano
              .getRepeatedFieldArrayLength(input, 66);
            int i = this.offers == null ? 0 : this.offers.length;
            AutostopMessageProto[] newArray = new AutostopMessageProto[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(this.offers, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new AutostopMessageProto();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new AutostopMessageProto();
            input.readMessage(newArray[i]);
            this.offers = newArray;
            break;
          }
          case 74: {
            if (this.pelnodexUser == null) {
              this.pelnodexUser = new AutostopUserProto();
            }
            input.readMessage(this.pelnodexUser);
            break;
          }
          case 80: {
            this.userType = input.readInt32();
            break;
          }
        }
      }
    }

    public static MyTrackProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MyTrackProto(), data);
    }

    public static MyTrackProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new MyTrackProto().mergeFrom(input);
    }
  }
}
