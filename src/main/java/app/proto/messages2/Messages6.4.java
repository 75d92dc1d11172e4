package app.proto.messages2;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

/**
 * Classes nested in an interface are implicitly public and static, so each one is used as
 * Messages6.Name without an outer instance.
 */
public interface Messages6 {
  final class Attachment extends NanoMessage {
    private static volatile Attachment[] emptyCache;

    public Device payload;
    public long timestamp;
    public String title;
    public String url;

    public static Attachment[] emptyArray() {
      // Double-checked lazy init. The volatile field lets a thread that skips the lock see the
      // array another thread published. All emptyArray methods share ProtoLocks.LAZY_INIT_LOCK,
      // and any race can only build a spare zero-length array.
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Attachment[0];
          }
        }
      }
      return emptyCache;
    }

    public Attachment() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Sub-messages are written only when non-null. Scalars and strings reach output on every
      // call, in ascending field order, and the base class output comes last.
      if (this.payload != null) {
        output.w0(1, this.payload);
      }
      output.u0(2, this.timestamp);
      output.writeString(3, this.title);
      output.writeString(4, this.url);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      // This must mirror writeTo field for field, including the null checks; otherwise the
      // computed size and the bytes written disagree.
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.w(1, this.payload);
      }
      size += CodedOutputByteBufferNano.u(2, this.timestamp);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
      size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
      return size;
    }

    public Attachment clear() {
      payload = null;
      timestamp = 0;
      // Strings reset to "" rather than null, so writeTo and computeSerializedSize always pass a
      // non-null string.
      title = "";
      url = "";
      // -1 keeps a size computed before clear from being taken as current.
      cachedSize = -1;
      return this;
    }

    @Override
    public Attachment mergeFrom
        (CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 ends the message and returns it with everything read so far.
          case 0:
            return this;
          // Each case value is (field number << 3) | wire type: 10 is field 1 length-delimited, 16
          // is field 2 varint, and 26 and 34 are fields 3 and 4 length-delimited. A change of
          // field number must change this switch, writeTo and computeSerializedSize together.
          case 10: {
            // An existing sub-message is kept and read into rather than replaced, so a repeated
            // field 1 goes into the same object.
            if (payload == null) {
              payload = new Device();
            }
            input.readMessage(payload);
            break;
          }
          case 16: {
            // Scalars and strings are overwritten, so the last occurrence on the wire wins.
            this.timestamp = input.readInt64();
            break;
          }
          case 26: {
            this.title = input.readString();
            break;
          }
          case 34: {
            this.url = input.readString();
            break;
          }
          default: {
            // When skipField reports false, parsing stops and returns the fields read up to that
            // point instead of throwing.
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Attachment parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      // Parsing starts from a freshly cleared instance, so absent fields keep the defaults from
      // clear.
      return NanoMessage.mergeFromBytes(new Attachment(), data);
    }

    public static Attachment parseFrom(CodedInput input)
        throws IOException {
      // Reads until tag 0 or until skipField reports false, so the caller's input should end where
      // this message ends.
      return new Attachment().mergeFrom(input);
    }
  }

  final class Ordinal extends NanoMessage {
    private static volatile Ordinal[] emptyCache;

    public int value;

    public static Ordinal[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Ordinal[0];
          }
        }
      }
      return emptyCache;
    }

    public Ordinal() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, this.value);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, this.value);
      return size;
    }

    public Ordinal clear() {
      value = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Ordinal mergeFrom
        (CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // 8 is (1 << 3) | 0, field 1 as a varint.
          case 8: {
            this.value = input.readInt32();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Ordinal parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Ordinal(), data);
    }

    public static Ordinal parseFrom(CodedInput input)
        throws IOException {
      return new Ordinal().mergeFrom(input);
    }
  }

  final class Envelope4 extends NanoMessage {
    private static volatile Envelope4[] emptyCache;

    public Device payload;
    public long timestamp;
    public String title;
    public String url;
    public Summary owner;
    public Entry2 source;
    public int priority;
    public String note;

    public static Envelope4[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Envelope4[0];
          }
        }
      }
      return emptyCache;
    }

    public Envelope4() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.w0(1, this.payload);
      }
      // timestamp is read back with readInt64 under tag 16.
      output.u0(2, this.timestamp);
      output.writeString(3, this.title);
      output.writeString(4, this.url);
      if (this.owner != null) {
        output.w0(5, this.owner);
      }
      if (this.source != null) {
        output.w0(6, this.source);
      }
      // priority is read back with readInt32 under tag 56, so it stays a 32-bit value at both
      // ends.
      output.s0(7, this.priority);
      output.writeString(8, this.note);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.w(1, this.payload);
      }
      size += CodedOutputByteBufferNano.u(2, this.timestamp);
      size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
      size += CodedOutputByteBufferNano.computeStringSize(4, this.url);
      if (this.owner != null) {
        size += CodedOutputByteBufferNano.w(5, this.owner);
      }
      if (this.source != null) {
        size += CodedOutputByteBufferNano.w(6, this.source);
      }
      size += CodedOutputByteBufferNano.s(7, this.priority);
      size += CodedOutputByteBufferNano.computeStringSize(8, this.note);
      return size;
    }

    public Envelope4 clear() {
      payload = null;
      timestamp = 0;
      title = "";
      url = "";
      owner = null;
      source = null;
      priority = 0;
      note = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public Envelope4 mergeFrom
        (CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (payload == null) {
              payload = new Device();
            }
            input.readMessage(payload);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          case 26: {
            this.title = input.readString();
            break;
          }
          case 34: {
            this.url = input.readString();
            break;
          }
          // 42 and 50 are fields 5 and 6 length-delimited, 56 is field 7 varint and 66 is field 8
          // length-delimited, following the same shift-by-3 rule as the cases above.
          case 42: {
            if (owner == null) {
              owner = new Summary();
            }
            input.readMessage(owner);
            break;
          }
          case 50: {
            if (source == null) {
              source = new Entry2();
            }
            input.readMessage(source);
            break;
          }
          case 56: {
            this.priority = input.readInt32();
            break;
          }
          case 66: {
            this.note = input.readString();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Envelope4 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Envelope4(), data);
    }

    public static Envelope4 parseFrom(CodedInput input)
        throws IOException {
      return new Envelope4().mergeFrom(input);
    }
  }

  final class Batch3 extends NanoMessage {
    private static volatile Batch3[] emptyCache;

    public long version;
    public ValueSet[] items;

    public static Batch3[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Batch3[0];
          }
        }
      }
      return emptyCache;
    }

    public Batch3() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, this.version);
      // Null elements are skipped, so fewer entries than items.length may be written;
      // computeSerializedSize skips the same ones.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          ValueSet element = this.items[i];
          if (element != null) {
            output.w0(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, this.version);
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          ValueSet element = this.items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(2, element);
          }
        }
      }
      return size;
    }

    public Batch3 clear() {
      version = 0;
      // A shared zero-length array, so clear allocates nothing; a merge always replaces it with a
      // new array.
      items = ValueSet.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Batch3 mergeFrom
        (CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8: {
            this.version = input.readInt64();
            break;
          }
          // 18 is (2 << 3) | 2, field 2 length-delimited.
          case 18: {
            // The loop below reads arrayLength elements and takes one tag between each pair, so it
            // depends on that count matching the field 2 entries that follow here back to back.
            // New elements are appended after any already held, so merging keeps earlier items.
            // With 2 held and 3 on the wire, newSize is 5: slots 0-1 are copied, 2-3 are filled in
            // the loop and 4 after it.
            int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 18);
            int i = this.items == null ? 0 : this.items.length;
            int newSize = i + arrayLength;
            ValueSet[] newArray = new ValueSet[newSize];
            if (i != 0) {
              System.arraycopy(this.items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new ValueSet();
              input.readMessage(newArray[i]);
              // This tag is consumed without being checked; it is taken to be the next field 2
              // tag.
              input.readTag();
            }
            // For the last repeated element, we don't need to consume the following tag
            newArray[i] = new ValueSet();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Batch3 parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Batch3(), data);
    }

    public static Batch3 parseFrom(CodedInput input)
        throws IOException {
      return new Batch3().mergeFrom(input);
    }
  }

  final class Stamp extends NanoMessage {
    private static volatile Stamp[] emptyCache;

    public Device payload;
    public long timestamp;

    public static Stamp[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Stamp[0];
          }
        }
      }
      return emptyCache;
    }

    public Stamp() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.w0(1, this.payload);
      }
      output.u0(2, this.timestamp);
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.w(1, this.payload);
      }
      size += CodedOutputByteBufferNano.u(2, this.timestamp);
      return size;
    }

    public Stamp clear() {
      payload = null;
      timestamp = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Stamp mergeFrom
        (CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (payload == null) {
              payload = new Device();
            }
            input.readMessage(payload);
            break;
          }
          case 16: {
            this.timestamp = input.readInt64();
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Stamp parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Stamp(), data);
    }

    public static Stamp parseFrom(CodedInput input)
        throws IOException {
      return new Stamp().mergeFrom(input);
    }
  }

  final class Group extends NanoMessage {
    private static volatile Group[] emptyCache;

    public Sample3[] entries;

    public static Group[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Group[0];
          }
        }
      }
      return emptyCache;
    }

    public Group() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Null entries are skipped here and in computeSerializedSize alike, keeping the size and the
      // output in step.
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Sample3 element = this.entries[i];
          if (element != null) {
            output.w0(1, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Sample3 element = this.entries[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(1, element);
          }
        }
      }
      return size;
    }

    public Group clear() {
      // Shared zero-length array from Sample3.emptyArray(); mergeFrom replaces rather than writes
      // into it.
      entries = Sample3.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Group mergeFrom
        (CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            // Same scheme as Batch3.items: the count must match the field 1 entries that follow
            // here back to back. New elements go after the existing entries. With 0 held and 1 on
            // the wire, the loop body never runs and slot 0 is filled after it.
            int arrayLength = WireFormat.getRepeatedFieldArrayLength(input, 10);
            int i = this.entries == null ? 0 : this.entries.length;
            int newSize = i + arrayLength;
            Sample3[] newArray = new Sample3[newSize];
            if (i != 0) {
              System.arraycopy(this.entries, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new Sample3();
              input.readMessage(newArray[i]);
              // Consumed without a check, on the assumption that it is the next field 1 tag.
              input.readTag();
            }
            // For the last repeated element, we don't need to consume the following tag
            newArray[i] = new Sample3();
            input.readMessage(newArray[i]);
            this.entries = newArray;
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Group parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Group(), data);
    }

    public static Group parseFrom(CodedInput input)
        throws IOException {
      return new Group().mergeFrom(input);
    }
  }

  final class Pairing extends NanoMessage {
    private static volatile Pairing[] emptyCache;

    public Device payload;
    public Header3 details;

    public static Pairing[] emptyArray() {
      if (emptyCache == null) {
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (emptyCache == null) {
            emptyCache = new Pairing[0];
          }
        }
      }
      return emptyCache;
    }

    public Pairing() {
      clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.payload != null) {
        output.w0(1, this.payload);
      }
      if (this.details != null) {
        output.w0(2, this.details);
      }
      super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.payload != null) {
        size += CodedOutputByteBufferNano.w(1, this.payload);
      }
      if (this.details != null) {
        size += CodedOutputByteBufferNano.w(2, this.details);
      }
      return size;
    }

    public Pairing clear() {
      payload = null;
      details = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Pairing mergeFrom
        (CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10: {
            if (payload == null) {
              payload = new Device();
            }
            input.readMessage(payload);
            break;
          }
          // 18 is field 2 length-delimited; 10 above is field 1.
          case 18: {
            if (details == null) {
              details = new Header3();
            }
            input.readMessage(details);
            break;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
        }
      }
    }

    public static Pairing parseFrom(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Pairing(), data);
    }

    public static Pairing parseFrom(CodedInput input)
        throws IOException {
      return new Pairing().mergeFrom(input);
    }
  }

}
