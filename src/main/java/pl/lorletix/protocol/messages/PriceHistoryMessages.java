package pl.lorletix.protocol.messages;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of the legacy price history. No field numbers are known: the fields are numbered from 1
 * in the order their caller (network.model.PriceHistoryTuple) first reads them.
 */
public interface PriceHistoryMessages {

  public static final class PriceHistoryTupleProto extends MessageNano {

    private static volatile PriceHistoryTupleProto[] _emptyArray;

    public static PriceHistoryTupleProto[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new PriceHistoryTupleProto[0];
          }
        }
      }
      return _emptyArray;
    }

    private String label;
    private int value;

    public PriceHistoryTupleProto() {
      clear();
    }

    public PriceHistoryTupleProto clear() {
      this.label = "";
      this.value = 0;
      cachedSize = -1;
      return this;
    }

    public String getLabel() {
      return this.label;
    }

    public PriceHistoryTupleProto setLabel(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.label = value;
      return this;
    }

    public int getValue() {
      return this.value;
    }

    public PriceHistoryTupleProto setValue(int value) {
      this.value = value;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!this.label.equals("")) {
        output.writeString(1, this.label);
      }
      if (this.value != 0) {
        output.writeInt32(2, this.value);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.label.equals("")) {
        size += CodedOutputByteBufferNano
          .computeStringSize(1, this.label);
      }
      if (this.value != 0) {
        size += CodedOutputByteBufferNano
          .computeInt32Size(2, this.value);
      }
      return size;
    }

    @Override
    public PriceHistoryTupleProto mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
            this.label = input.readString();
            break;
          }
          case 16: {
            this.value = input.readInt32();
            break;
          }
        }
      }
    }

    public static PriceHistoryTupleProto parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return MessageNano.mergeFrom(new PriceHistoryTupleProto(), data);
    }

    public static PriceHistoryTupleProto parseFrom(CodedInputByteBufferNano input)
        throws IOException {
      return new PriceHistoryTupleProto().mergeFrom(input);
    }
  }
}
