package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;

import support.format.wire.base.CodedInput;
import support.format.wire.base.NanoMessage;
import support.format.wire.base.ProtoLocks;
import support.format.wire.base.WireFormat;

/**
 * Each class writes its fields in field-number order. computeSerializedSize must count exactly the
 * fields and elements that writeTo emits, so keep the two in step whenever a field or its write
 * condition changes.
 */
public interface Messages3 {
  final class Sections extends NanoMessage {
    private static volatile Sections[] cachedEmpty;

    public ProtoMessages3[] slots;

    public Sections() {
      clear();
    }

    /**
     * Returns one shared zero-length array, built once under double-checked locking. The field is
     * volatile so another thread never sees a half-built array. Callers can share it because a
     * zero-length array has no slots to alter.
     */
    public static Sections[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Sections[0];
        }
      return cachedEmpty;
    }

    public static Sections parseFrom(CodedInput in) throws IOException {
      return new Sections().mergeFrom(in);
    }

    public static Sections parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Sections(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // Null elements are skipped here and in writeTo alike, so a sparse array serializes as if
      // the nulls were absent.
      if (slots != null && slots.length > 0)
        for (int i = 0; i < slots.length; i++) {
          ProtoMessages3 element = slots[i];
          if (element != null)
            size += CodedOutputByteBufferNano.w(1, element);
        }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (slots != null && slots.length > 0)
        for (int i = 0; i < slots.length; i++) {
          ProtoMessages3 element = slots[i];
          if (element != null)
            out.w0(1, element);
        }
      super.writeTo(out);
    }

    public Sections clear() {
      slots = ProtoMessages3.emptyArray();
      // -1 marks the serialized size as not yet computed for the reset contents.
      cachedSize = -1;
      return this;
    }

    @Override
    public Sections mergeFrom(CodedInput in) throws IOException {
      // A tag is (field number << 3) | wire type, so 10 is field 1, length-delimited. A tag of 0
      // ends the message.
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // Append the run of consecutive entries with this tag.
            int i = WireFormat.getRepeatedFieldArrayLength(in, 10);
            // Existing entries are kept. A later, separate run of the same tag is appended after
            // them and does not replace them.
            int l = slots == null ? 0 : slots.length;
            // The code relies on i being at least 1, counting the entry whose tag was just read.
            // With 0, a[l] below would be out of range. Example: 2 existing entries and a run of 3
            // give an array of 5.
            ProtoMessages3[] a = new ProtoMessages3[l + i];
            if (l != 0)
              System.arraycopy(slots, 0, a, 0, l);
            // Every entry but the last is followed by readTag, which consumes the next entry's tag
            // that the run count already matched. The tag after the last entry is left for the
            // outer loop. Example: indices 2 and 3 read a tag after them, and index 4 does not.
            while (l < a.length - 1) {
              a[l] = new ProtoMessages3();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new ProtoMessages3();
            in.readMessage(a[l]);
            slots = a;
            break;
          default:
            // When skipUnknownField reports false, parsing stops and returns what was read so far.
            // Fields already merged stay set.
            if (!WireFormat.skipUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Envelope3 extends NanoMessage {
    private static volatile Envelope3[] cachedEmpty;

    /**
     * These are declared in a different order than their field numbers: position is field 1 (tag
     * 10) and range is field 2 (tag 18).
     */
    public Messages2.Fix range;
    public Messages2.Session2 position;

    public Envelope3() {
      clear();
    }

    public static Envelope3[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Envelope3[0];
        }
      return cachedEmpty;
    }

    public static Envelope3 parseFrom(CodedInput in) throws IOException {
      return new Envelope3().mergeFrom(in);
    }

    public static Envelope3 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Envelope3(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (position != null)
        size += CodedOutputByteBufferNano.w(1, position);
      if (range != null)
        size += CodedOutputByteBufferNano.w(2, range);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (position != null)
        out.w0(1, position);
      if (range != null)
        out.w0(2, range);
      super.writeTo(out);
    }

    public Envelope3 clear() {
      position = null;
      range = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Envelope3 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // A repeated occurrence merges into the message already held and does not replace it.
            if (position == null)
              position = new Messages2.Session2();
            in.readMessage(position);
            break;
          case 18:
            if (range == null)
              range = new Messages2.Fix();
            in.readMessage(range);
            break;
          default:
            if (!WireFormat.skipUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Bundle4 extends NanoMessage {
    private static volatile Bundle4[] cachedEmpty;

    public Cell[] cells;

    public Bundle4() {
      clear();
    }

    public static Bundle4[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Bundle4[0];
        }
      return cachedEmpty;
    }

    public static Bundle4 parseFrom(CodedInput in) throws IOException {
      return new Bundle4().mergeFrom(in);
    }

    public static Bundle4 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Bundle4(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (cells != null && cells.length > 0)
        for (int i = 0; i < cells.length; i++) {
          Cell element = cells[i];
          if (element != null)
            size += CodedOutputByteBufferNano.w(1, element);
        }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (cells != null && cells.length > 0)
        for (int i = 0; i < cells.length; i++) {
          Cell element = cells[i];
          if (element != null)
            out.w0(1, element);
        }
      super.writeTo(out);
    }

    public Bundle4 clear() {
      cells = Cell.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Bundle4 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // Append the run of consecutive entries with this tag.
            int i = WireFormat.getRepeatedFieldArrayLength(in, 10);
            // Same append pattern as Sections: earlier cells are kept and the run is added after
            // them.
            int l = cells == null ? 0 : cells.length;
            Cell[] a = new Cell[l + i];
            if (l != 0)
              System.arraycopy(cells, 0, a, 0, l);
            while (l < a.length - 1) {
              a[l] = new Cell();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new Cell();
            in.readMessage(a[l]);
            cells = a;
            break;
          default:
            if (!WireFormat.skipUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Record3 extends NanoMessage {
    private static volatile Record3[] cachedEmpty;

    public Label2[] lines;
    public Messages2.Session2 position;
    public int mode;

    public Record3() {
      clear();
    }

    public static Record3[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Record3[0];
        }
      return cachedEmpty;
    }

    public static Record3 parseFrom(CodedInput in) throws IOException {
      return new Record3().mergeFrom(in);
    }

    public static Record3 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Record3(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (position != null)
        size += CodedOutputByteBufferNano.w(1, position);
      if (lines != null && lines.length > 0)
        for (int i = 0; i < lines.length; i++) {
          Label2 element = lines[i];
          if (element != null)
            size += CodedOutputByteBufferNano.w(2, element);
        }
      // mode is counted and written even when 0. The message fields, by contrast, are left out
      // when null.
      size += CodedOutputByteBufferNano.s(3, mode);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (position != null)
        out.w0(1, position);
      if (lines != null && lines.length > 0)
        for (int i = 0; i < lines.length; i++) {
          Label2 element = lines[i];
          if (element != null)
            out.w0(2, element);
        }
      out.s0(3, mode);
      super.writeTo(out);
    }

    public Record3 clear() {
      position = null;
      lines = Label2.emptyArray();
      mode = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public Record3 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            if (position == null)
              position = new Messages2.Session2();
            in.readMessage(position);
            break;
          case 18:
            // Append the run of consecutive entries with this tag.
            int i = WireFormat.getRepeatedFieldArrayLength(in, 18);
            // Same append pattern as Sections: earlier lines are kept and the run is added after
            // them.
            int l = lines == null ? 0 : lines.length;
            Label2[] a = new Label2[l + i];
            if (l != 0)
              System.arraycopy(lines, 0, a, 0, l);
            while (l < a.length - 1) {
              a[l] = new Label2();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new Label2();
            in.readMessage(a[l]);
            lines = a;
            break;
          // Tag 24 is field 3 as a varint.
          case 24:
            // Only the known mode values are accepted; others are ignored.
            int mode = in.readInt32();
            // An unrecognized value leaves the previous mode in place. It is not reset to 0.
            switch (mode) {
              case 0:
              case 1:
              case 2: this.mode = mode; break;
            }
            break;
          default:
            if (!WireFormat.skipUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Document2 extends NanoMessage {
    private static volatile Document2[] cachedEmpty;

    public Token[] tokens;
    public Detail2[] notes;
    public Marker[] markers;

    public Document2() {
      clear();
    }

    public static Document2[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Document2[0];
        }
      return cachedEmpty;
    }

    public static Document2 parseFrom(CodedInput in) throws IOException {
      return new Document2().mergeFrom(in);
    }

    public static Document2 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Document2(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (tokens != null && tokens.length > 0)
        for (int i = 0; i < tokens.length; i++) {
          Token element = tokens[i];
          if (element != null)
            size += CodedOutputByteBufferNano.w(1, element);
        }
      if (notes != null && notes.length > 0)
        for (int i = 0; i < notes.length; i++) {
          Detail2 element = notes[i];
          if (element != null)
            size += CodedOutputByteBufferNano.w(2, element);
        }
      if (markers != null && markers.length > 0)
        for (int i = 0; i < markers.length; i++) {
          Marker element = markers[i];
          if (element != null)
            size += CodedOutputByteBufferNano.w(3, element);
        }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (tokens != null && tokens.length > 0)
        for (int i = 0; i < tokens.length; i++) {
          Token element = tokens[i];
          if (element != null)
            out.w0(1, element);
        }
      if (notes != null && notes.length > 0)
        for (int i = 0; i < notes.length; i++) {
          Detail2 element = notes[i];
          if (element != null)
            out.w0(2, element);
        }
      if (markers != null && markers.length > 0)
        for (int i = 0; i < markers.length; i++) {
          Marker element = markers[i];
          if (element != null)
            out.w0(3, element);
        }
      super.writeTo(out);
    }

    public Document2 clear() {
      tokens = Token.emptyArray();
      notes = Detail2.emptyArray();
      markers = Marker.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Document2 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // Append the run of consecutive entries with this tag.
            int i = WireFormat.getRepeatedFieldArrayLength(in, 10);
            int l = tokens == null ? 0 : tokens.length;
            Token[] a = new Token[l + i];
            if (l != 0)
              System.arraycopy(tokens, 0, a, 0, l);
            while (l < a.length - 1) {
              a[l] = new Token();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new Token();
            in.readMessage(a[l]);
            tokens = a;
            break;
          // Tag 18 is field 2. It is appended the same way as tokens, with j and m taking the
          // roles of i and l.
          case 18:
            int j = WireFormat.getRepeatedFieldArrayLength(in, 18);
            int m = notes == null ? 0 : notes.length;
            Detail2[] b = new Detail2[m + j];
            if (m != 0)
              System.arraycopy(notes, 0, b, 0, m);
            while (m < b.length - 1) {
              b[m] = new Detail2();
              in.readMessage(b[m]);
              in.readTag();
              m++;
            }
            b[m] = new Detail2();
            in.readMessage(b[m]);
            notes = b;
            break;
          // Tag 26 is field 3. It is appended the same way, with k and n taking the roles of i and
          // l.
          case 26:
            int k = WireFormat.getRepeatedFieldArrayLength(in, 26);
            int n = markers == null ? 0 : markers.length;
            Marker[] c = new Marker[n + k];
            if (n != 0)
              System.arraycopy(markers, 0, c, 0, n);
            while (n < c.length - 1) {
              c[n] = new Marker();
              in.readMessage(c[n]);
              in.readTag();
              n++;
            }
            c[n] = new Marker();
            in.readMessage(c[n]);
            markers = c;
            break;
          default:
            if (!WireFormat.skipUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Wrapper3 extends NanoMessage {
    private static volatile Wrapper3[] cachedEmpty;

    public Messages2.Session2 position;

    public Wrapper3() {
      clear();
    }

    public static Wrapper3[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Wrapper3[0];
        }
      return cachedEmpty;
    }

    public static Wrapper3 parseFrom(CodedInput in) throws IOException {
      return new Wrapper3().mergeFrom(in);
    }

    public static Wrapper3 parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Wrapper3(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (position != null)
        size += CodedOutputByteBufferNano.w(1, position);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      if (position != null)
        out.w0(1, position);
      super.writeTo(out);
    }

    public Wrapper3 clear() {
      position = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public Wrapper3 mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          case 10:
            // A repeated occurrence merges into the message already held and does not replace it.
            if (position == null)
              position = new Messages2.Session2();
            in.readMessage(position);
            break;
          default:
            if (!WireFormat.skipUnknownField(in, tag))
              return this;
        }
      }
    }
  }

  final class Options extends NanoMessage {
    private static volatile Options[] cachedEmpty;

    public Attributes[] flags;
    public boolean enabled;

    public Options() {
      clear();
    }

    public static Options[] emptyArray() {
      if (cachedEmpty == null)
        synchronized (ProtoLocks.LAZY_INIT_LOCK) {
          if (cachedEmpty == null)
            cachedEmpty = new Options[0];
        }
      return cachedEmpty;
    }

    public static Options parseFrom(CodedInput in) throws IOException {
      return new Options().mergeFrom(in);
    }

    public static Options parseFromBytes(byte[] bytes) throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFromBytes(new Options(), bytes);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      // enabled is always counted and written, including false, so its entry appears even on a
      // cleared message.
      size += CodedOutputByteBufferNano.b(1, enabled);
      if (flags != null && flags.length > 0)
        for (int i = 0; i < flags.length; i++) {
          Attributes element = flags[i];
          if (element != null)
            size += CodedOutputByteBufferNano.w(2, element);
        }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano out) throws IOException {
      out.b0(1, enabled);
      if (flags != null && flags.length > 0)
        for (int i = 0; i < flags.length; i++) {
          Attributes element = flags[i];
          if (element != null)
            out.w0(2, element);
        }
      super.writeTo(out);
    }

    public Options clear() {
      enabled = false;
      flags = Attributes.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public Options mergeFrom(CodedInput in) throws IOException {
      while (true) {
        int tag = in.readTag();
        switch (tag) {
          case 0: return this;
          // Tag 8 is field 1 as a varint. A later occurrence overwrites an earlier one.
          case 8:
            enabled = in.readBool();
            break;
          case 18:
            // Append the run of consecutive entries with this tag.
            int i = WireFormat.getRepeatedFieldArrayLength(in, 18);
            // Same append pattern as Sections: earlier flags are kept and the run is added after
            // them.
            int l = flags == null ? 0 : flags.length;
            Attributes[] a = new Attributes[l + i];
            if (l != 0)
              System.arraycopy(flags, 0, a, 0, l);
            while (l < a.length - 1) {
              a[l] = new Attributes();
              in.readMessage(a[l]);
              in.readTag();
              l++;
            }
            a[l] = new Attributes();
            in.readMessage(a[l]);
            flags = a;
            break;
          default:
            if (!WireFormat.skipUnknownField(in, tag))
              return this;
        }
      }
    }
  }
}
