package pl.lorletix.protocol.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Messages shared by the legacy servers. No field numbers are known for MedalProto,
 * UserProfileProto and TicketCityPoolProto: their fields are numbered from 1 in the order their
 * callers (network.model GamificationMedal, GamificationUserProfile, TicketCityPool) first read them.
 */
public interface CommonMessages {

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

  public static final class MedalProto extends MessageNano {

    private static volatile MedalProto[] _emptyArray;

    public static MedalProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new MedalProto[0];
          }
        }
      }
      return _emptyArray;
    }

    private long medalId;
    private String medalUrlPic;
    private String medalUrlWeb;
    private boolean completed;

    public MedalProto() {
      clear();
    }

    public MedalProto clear() {
      this.medalId = 0L;
      this.medalUrlPic = "";
      this.medalUrlWeb = "";
      this.completed = false;
      cachedSize = -1;
      return this;
    }

    public long getMedalId() {
      return this.medalId;
    }

    public MedalProto setMedalId(long value) {
      this.medalId = value;
      return this;
    }

    public String getMedalUrlPic() {
      return this.medalUrlPic;
    }

    public MedalProto setMedalUrlPic(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.medalUrlPic = value;
      return this;
    }

    public String getMedalUrlWeb() {
      return this.medalUrlWeb;
    }

    public MedalProto setMedalUrlWeb(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.medalUrlWeb = value;
      return this;
    }

    public boolean getCompleted() {
      return this.completed;
    }

    public MedalProto setCompleted(boolean value) {
      this.completed = value;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.medalId != 0L) {
        output.writeInt64(1, this.medalId);
      }
      if (!this.medalUrlPic.equals("")) {
        output.writeString(2, this.medalUrlPic);
      }
      if (!this.medalUrlWeb.equals("")) {
        output.writeString(3, this.medalUrlWeb);
      }
      if (this.completed) {
        output.writeBool(4, this.completed);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.medalId != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(1, this.medalId);
      }
      if (!this.medalUrlPic.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(2, this.medalUrlPic);
      }
      if (!this.medalUrlWeb.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(3, this.medalUrlWeb);
      }
      if (this.completed) {
        size += CodedOutputByteBufferNano
          .computeBoolSize(4, this.completed);
      }
      return size;
    }

    @Override
    public MedalProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.medalId = input.readInt64();
            break;
          }
          case 18: {
            this.medalUrlPic = input.readString();
            break;
          }
          case 26: {
            this.medalUrlWeb = input.readString();
            break;
          }
          case 32: {
            this.completed = input.readBool();
            break;
          }
        }
      }
    }

    public static MedalProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new MedalProto(), data);
    }

    public static MedalProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new MedalProto().mergeFrom(input);
    }
  }

  public static final class UserProfileProto extends MessageNano {

    private static volatile UserProfileProto[] _emptyArray;

    public static UserProfileProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new UserProfileProto[0];
          }
        }
      }
      return _emptyArray;
    }

    private String avatarUrl;
    private long avatarTimestamp;
    private int totalPoints;
    private int distance;
    private int allThanks;
    private int recommendCount;
    public MedalProto[] medals;
    private int profileCompleteLevel;

    public UserProfileProto() {
      clear();
    }

    public UserProfileProto clear() {
      this.avatarUrl = "";
      this.avatarTimestamp = 0L;
      this.totalPoints = 0;
      this.distance = 0;
      this.allThanks = 0;
      this.recommendCount = 0;
      this.medals = MedalProto.emptyArray();
      this.profileCompleteLevel = 0;
      cachedSize = -1;
      return this;
    }

    public String getAvatarUrl() {
      return this.avatarUrl;
    }

    public UserProfileProto setAvatarUrl(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.avatarUrl = value;
      return this;
    }

    public long getAvatarTimestamp() {
      return this.avatarTimestamp;
    }

    public UserProfileProto setAvatarTimestamp(long value) {
      this.avatarTimestamp = value;
      return this;
    }

    public int getTotalPoints() {
      return this.totalPoints;
    }

    public UserProfileProto setTotalPoints(int value) {
      this.totalPoints = value;
      return this;
    }

    public int getDistance() {
      return this.distance;
    }

    public UserProfileProto setDistance(int value) {
      this.distance = value;
      return this;
    }

    public int getAllThanks() {
      return this.allThanks;
    }

    public UserProfileProto setAllThanks(int value) {
      this.allThanks = value;
      return this;
    }

    public int getRecommendCount() {
      return this.recommendCount;
    }

    public UserProfileProto setRecommendCount(int value) {
      this.recommendCount = value;
      return this;
    }

    /**
     * The medals in message order, as a fixed-size list view of the array.
     */
    public List<MedalProto> getMedalsList() {
      return Arrays.asList(this.medals);
    }

    public int getProfileCompleteLevel() {
      return this.profileCompleteLevel;
    }

    public UserProfileProto setProfileCompleteLevel(int value) {
      this.profileCompleteLevel = value;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.avatarUrl.equals("")) {
        output.writeString(1, this.avatarUrl);
      }
      if (this.avatarTimestamp != 0L) {
        output.writeInt64(2, this.avatarTimestamp);
      }
      if (this.totalPoints != 0) {
        output.writeInt32(3, this.totalPoints);
      }
      if (this.distance != 0) {
        output.writeInt32(4, this.distance);
      }
      if (this.allThanks != 0) {
        output.writeInt32(5, this.allThanks);
      }
      if (this.recommendCount != 0) {
        output.writeInt32(6, this.recommendCount);
      }
      if (this.medals != null && this.medals.length > 0) {
        for (int i = 0; i < this.medals.length; i++) {
          MedalProto element = this.medals[i];
          if (element != null) {
            output.writeMessage(7, element);
          }
        }
      }
      if (this.profileCompleteLevel != 0) {
        output.writeInt32(8, this.profileCompleteLevel);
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
      if (this.avatarTimestamp != 0L) {
        size += CodedOutputByteBufferNano
          .computeInt64Size(2, this.avatarTimestamp);
      }
      if (this.totalPoints != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(3, this.totalPoints);
      }
      if (this.distance != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(4, this.distance);
      }
      if (this.allThanks != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(5, this.allThanks);
      }
      if (this.recommendCount != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(6, this.recommendCount);
      }
      if (this.medals != null && this.medals.length > 0) {
        for (int i = 0; i < this.medals.length; i++) {
          MedalProto element = this.medals[i];
          if (element != null) {
            size += CodedOutputByteBufferNano
              .computeMessageSize(7, element);
          }
        }
      }
      if (this.profileCompleteLevel != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(8, this.profileCompleteLevel);
      }
      return size;
    }

    @Override
    public UserProfileProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.avatarTimestamp = input.readInt64();
            break;
          }
          case 24: {
            this.totalPoints = input.readInt32();
            break;
          }
          case 32: {
            this.distance = input.readInt32();
            break;
          }
          case 40: {
            this.allThanks = input.readInt32();
            break;
          }
          case 48: {
            this.recommendCount = input.readInt32();
            break;
          }
          case 58: {
            int arrayLength = WireFormatNano
                .getRepeatedFieldArrayLength(input, 58);
            int i = this.medals == null ? 0 : this.medals.length;
            MedalProto[] newArray = new MedalProto[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.medals, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new MedalProto();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new MedalProto();
            input.readMessage(newArray[i]);
            this.medals = newArray;
            break;
          }
          case 64: {
            this.profileCompleteLevel = input.readInt32();
            break;
          }
        }
      }
    }

    public static UserProfileProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new UserProfileProto(), data);
    }

    public static UserProfileProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new UserProfileProto().mergeFrom(input);
    }
  }

  public static final class TicketCityPoolProto extends MessageNano {

    private static volatile TicketCityPoolProto[] _emptyArray;

    public static TicketCityPoolProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new TicketCityPoolProto[0];
          }
        }
      }
      return _emptyArray;
    }

    private int ticketCityType;
    private int ticketsPool;

    public TicketCityPoolProto() {
      clear();
    }

    public TicketCityPoolProto clear() {
      this.ticketCityType = 0;
      this.ticketsPool = 0;
      cachedSize = -1;
      return this;
    }

    public int getTicketCityType() {
      return this.ticketCityType;
    }

    public TicketCityPoolProto setTicketCityType(int value) {
      this.ticketCityType = value;
      return this;
    }

    public int getTicketsPool() {
      return this.ticketsPool;
    }

    public TicketCityPoolProto setTicketsPool(int value) {
      this.ticketsPool = value;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.ticketCityType != 0) {
        output.writeInt32(1, this.ticketCityType);
      }
      if (this.ticketsPool != 0) {
        output.writeInt32(2, this.ticketsPool);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.ticketCityType != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(1, this.ticketCityType);
      }
      if (this.ticketsPool != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.ticketsPool);
      }
      return size;
    }

    @Override
    public TicketCityPoolProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.ticketCityType = input.readInt32();
            break;
          }
          case 16: {
            this.ticketsPool = input.readInt32();
            break;
          }
        }
      }
    }

    public static TicketCityPoolProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new TicketCityPoolProto(), data);
    }

    public static TicketCityPoolProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new TicketCityPoolProto().mergeFrom(input);
    }
  }
}
