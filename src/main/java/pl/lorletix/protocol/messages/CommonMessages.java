package pl.lorletix.protocol.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages shared by the legacy servers.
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
}
