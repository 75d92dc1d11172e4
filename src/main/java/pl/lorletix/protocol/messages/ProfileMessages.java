package pl.lorletix.protocol.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the legacy profile service.
 */
public interface ProfileMessages {

  public static final class ProfileAvatarProto extends MessageNano {

    private static volatile ProfileAvatarProto[] _emptyArray;

    public static ProfileAvatarProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ProfileAvatarProto[0];
          }
        }
      }
      return _emptyArray;
    }

    public String avatarUrl;
    public long lastUpdate;

    public ProfileAvatarProto() {
      clear();
    }

    public ProfileAvatarProto clear() {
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
    public ProfileAvatarProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    public static ProfileAvatarProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new ProfileAvatarProto(), data);
    }

    public static ProfileAvatarProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new ProfileAvatarProto().mergeFrom(input);
    }
  }
}
