package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import lib.proto.CodedInput;
import lib.proto.NanoMessage;
import lib.proto.ProtoLocks;
import lib.proto.WireFormat;

import java.io.IOException;

public interface Messages3 {

  public static final class Profile extends
      NanoMessage {
    private static volatile Profile[] emptyCache;

    /**
     * Returns one shared zero-length array, created once under ProtoLocks.LOCK. The volatile field
     * lets the unlocked first check see a fully built array. A zero-length array has no elements
     * to change, so one instance can serve every caller.
     */
    public static Profile[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new Profile[0];
          }
        }
      }
      return emptyCache;
    }

    public Item2[] entries;

    public Header header;

    public Labeled[] records;

    public FooterBlock footer;

    public MetaData meta;

    public Envelope options;

    public IntPair status;

    public ErrorInfo error;

    public ImageSpec[] tags;

    private boolean ascending;

    public Header[] children;

    public PageCursor cursor;

    private int pageCount;

    private boolean sorted;

    private int mode;

    // Bitfield.
    private int presence;

    /**
     * Presence bits are 1 ascending, 2 pageCount, 4 sorted and 8 mode. A set bit makes the field
     * serialize even when its value equals the default. Each clear method resets both the value
     * and its bit.
     */
    public Profile setAscending(boolean v) {
      this.ascending = v;
      presence |= 1;
      return this;
    }
    public Profile clearAscending() {
      ascending = false;
      presence &= ~1;
      return this;
    }
    public boolean getAscending() {
      return ascending;
    }
    public boolean hasAscending() {
      return (presence & 1) != 0;
    }

    public Profile setPageCount(int v) {
      this.pageCount = v;
      presence |= 2;
      return this;
    }
    public Profile clearPageCount() {
      pageCount = 0;
      presence &= ~2;
      return this;
    }
    public int getPageCount() {
      return pageCount;
    }
    public boolean hasPageCount() {
      return (presence & 2) != 0;
    }

    public Profile setSorted(boolean v) {
      this.sorted = v;
      presence |= 4;
      return this;
    }
    public Profile clearSorted() {
      sorted = false;
      presence &= ~4;
      return this;
    }
    public boolean getSorted() {
      return sorted;
    }
    public boolean hasSorted() {
      return (presence & 4) != 0;
    }

    public Profile setMode(int v) {
      this.mode = v;
      presence |= 8;
      return this;
    }
    public Profile clearMode() {
      // The default for mode is 1, not 0, matching setDefaults. A cleared mode still reads as 1
      // but is no longer written.
      mode = 1;
      presence &= ~8;
      return this;
    }
    public int getMode() {
      return mode;
    }
    public boolean hasMode() {
      return (presence & 8) != 0;
    }

    public Profile() {
      setDefaults();
    }
    /**
     * Returns the instance to its freshly built state: empty arrays, null messages, mode 1 and no
     * presence bits. After this every has method returns false.
     */
    public Profile setDefaults() {
      entries = Item2.emptyArray();
      header = null;
      records = Labeled.emptyArray();
      footer = null;
      meta = null;
      options = null;
      status = null;
      error = null;
      tags = ImageSpec.emptyArray();
      ascending = false;
      children = Header.emptyArray();
      cursor = null;
      pageCount = 0;
      sorted = false;
      mode = 1;
      presence = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // This method and writeTo must test the same fields under the same conditions. If a field is
      // counted here but not written, or written but not counted, the byte count no longer matches
      // the encoded message.
      int size = super.computeSerializedSize();
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          Item2 element = entries[i];
          // Null elements are skipped both here and in writeTo. A sparse array therefore encodes
          // as its non-null elements only, and parses back without the gaps.
          if (element != null) {
            size += CodedOutputByteBufferNano.w(1, element);
          }
        }
      }
      if (header != null) {
        size += CodedOutputByteBufferNano.w(2, header);
      }
      if (records != null && records.length > 0) {
        for (int i = 0; i < records.length; i++) {
          Labeled element = records[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(3, element);
          }
        }
      }
      if (footer != null) {
        size += CodedOutputByteBufferNano.w(4, footer);
      }
      if (meta != null) {
        size += CodedOutputByteBufferNano.w(5, meta);
      }
      if (options != null) {
        size += CodedOutputByteBufferNano.w(6, options);
      }
      if (status != null) {
        size += CodedOutputByteBufferNano.w(7, status);
      }
      if (error != null) {
        size += CodedOutputByteBufferNano.w(8, error);
      }
      if (tags != null && tags.length > 0) {
        for (int i = 0; i < tags.length; i++) {
          ImageSpec element = tags[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(9, element);
          }
        }
      }
      if ((presence & 1) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(10, ascending);
      }
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          Header element = children[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(11, element);
          }
        }
      }
      if (cursor != null) {
        size += CodedOutputByteBufferNano.w(12, cursor);
      }
      if ((presence & 2) != 0) {
        size += CodedOutputByteBufferNano.s(13, pageCount);
      }
      if ((presence & 4) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(14, sorted);
      }
      // Mode is field 15, the last field, and is added in the return.
      return (presence & 8) != 0 ? size + CodedOutputByteBufferNano.s(15, mode) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (entries != null && entries.length > 0) {
        for (int i = 0; i < entries.length; i++) {
          Item2 element = entries[i];
          if (element != null) {
            output.w0(1, element);
          }
        }
      }
      if (header != null) {
        output.w0(2, header);
      }
      if (records != null && records.length > 0) {
        for (int i = 0; i < records.length; i++) {
          Labeled element = records[i];
          if (element != null) {
            output.w0(3, element);
          }
        }
      }
      if (footer != null) {
        output.w0(4, footer);
      }
      if (meta != null) {
        output.w0(5, meta);
      }
      if (options != null) {
        output.w0(6, options);
      }
      if (status != null) {
        output.w0(7, status);
      }
      if (error != null) {
        output.w0(8, error);
      }
      if (tags != null && tags.length > 0) {
        for (int i = 0; i < tags.length; i++) {
          ImageSpec element = tags[i];
          if (element != null) {
            output.w0(9, element);
          }
        }
      }
      if ((presence & 1) != 0) {
        output.writeBool(10, ascending);
      }
      if (children != null && children.length > 0) {
        for (int i = 0; i < children.length; i++) {
          Header element = children[i];
          if (element != null) {
            output.w0(11, element);
          }
        }
      }
      if (cursor != null) {
        output.w0(12, cursor);
      }
      if ((presence & 2) != 0) {
        output.s0(13, pageCount);
      }
      if ((presence & 4) != 0) {
        output.writeBool(14, sorted);
      }
      if ((presence & 8) != 0) {
        output.s0(15, mode);
      }
      // Base-class data is written after the declared fields. Its size is already included by the
      // super call in computeSerializedSize.
      super.writeTo(output);
    }

    @Override
    public Profile mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        // Each tag packs the field number and wire type as (field << 3) | type. So 10 is field 1
        // length-delimited, 80 is field 10 varint and 120 is field 15 varint. A tag of 0 means the
        // input has no more fields.
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            // When skipField returns false, the merge stops and keeps the fields read so far.
            // Otherwise an unknown tag is skipped and parsing continues.
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // New elements are appended to the entries already held, so merging twice concatenates
            // the two lists. Example: 2 existing entries and a count of 3 give a 5-slot array, and
            // slots 2 to 4 are read here.
            int arrayLength = WireFormat.repeatedFieldArrayLength(
                input, 10);
            int i = entries == null ? 0 : entries.length;
            Item2[] newArray =
                new Item2[i + arrayLength];
            if (i != 0) {
              System.arraycopy(entries, 0, newArray, 0, i);
            }
            // The tag read between elements is the field 1 tag again and is dropped. After the
            // last element the outer loop reads the next tag itself, so an extra read there would
            // swallow a following field.
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Item2();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Item2();
            input.readMessage(newArray[i]);
            entries = newArray;
            break;
          }
          case 18: {
            // An existing header is merged into rather than replaced. Several occurrences of field
            // 2 therefore combine into one message.
            if (header == null) {
              header = new Header();
            }
            input.readMessage(header);
            break;
          }
          case 26: {
            int arrayLength = WireFormat.repeatedFieldArrayLength(
                input, 26);
            int i = records == null ? 0 : records.length;
            Labeled[] newArray =
                new Labeled[i + arrayLength];
            if (i != 0) {
              System.arraycopy(records, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Labeled();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Labeled();
            input.readMessage(newArray[i]);
            records = newArray;
            break;
          }
          case 34: {
            if (footer == null) {
              footer = new FooterBlock();
            }
            input.readMessage(footer);
            break;
          }
          case 42: {
            if (meta == null) {
              meta = new MetaData();
            }
            input.readMessage(meta);
            break;
          }
          case 50: {
            if (options == null) {
              options = new Envelope();
            }
            input.readMessage(options);
            break;
          }
          case 58: {
            if (status == null) {
              status = new IntPair();
            }
            input.readMessage(status);
            break;
          }
          case 66: {
            if (error == null) {
              error = new ErrorInfo();
            }
            input.readMessage(error);
            break;
          }
          case 74: {
            int arrayLength = WireFormat.repeatedFieldArrayLength(
                input, 74);
            int i = tags == null ? 0 : tags.length;
            ImageSpec[] newArray =
                new ImageSpec[i + arrayLength];
            if (i != 0) {
              System.arraycopy(tags, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new ImageSpec();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new ImageSpec();
            input.readMessage(newArray[i]);
            tags = newArray;
            break;
          }
          case 80: {
            ascending = input.readBool();
            presence |= 1;
            break;
          }
          case 90: {
            int arrayLength = WireFormat.repeatedFieldArrayLength(
                input, 90);
            int i = children == null ? 0 : children.length;
            Header[] newArray =
                new Header[i + arrayLength];
            if (i != 0) {
              System.arraycopy(children, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Header();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Header();
            input.readMessage(newArray[i]);
            children = newArray;
            break;
          }
          case 98: {
            if (cursor == null) {
              cursor = new PageCursor();
            }
            input.readMessage(cursor);
            break;
          }
          case 104: {
            // Once a pageCount is read, even 0, its presence bit is set, so the value is written
            // back out.
            pageCount = input.readInt32();
            presence |= 2;
            break;
          }
          case 112: {
            sorted = input.readBool();
            presence |= 4;
            break;
          }
          case 120: {
            // An out-of-range value leaves both mode and presence bit 8 untouched. An earlier
            // valid mode survives, and reading goes on with the next field.
            int value = input.readInt32();
            // Values other than 1, 2 and 3 are ignored.
            switch (value) {
              case 1:
              case 2:
              case 3:
                mode = value;
                presence |= 8;
                break;
              default:
                break;
            }
            break;
          }
        }
      }
    }

    public static Profile parseFrom(CodedInput input)
        throws IOException {
      return new Profile().mergeFrom(input);
    }
    public static Profile parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Profile(), b);
    }
  }

  public static final class SingleRef extends
      NanoMessage {
    private static volatile SingleRef[] emptyCache;

    public static SingleRef[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new SingleRef[0];
          }
        }
      }
      return emptyCache;
    }

    /**
     * The field 1 message layout is the same as in RefHolder, so bytes written by either class
     * parse into the other.
     */
    public CommonMessages.Session2 ref;

    public SingleRef() {
      setDefaults();
    }
    public SingleRef setDefaults() {
      ref = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return ref != null ? size + CodedOutputByteBufferNano.w(1, ref) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (ref != null) {
        output.w0(1, ref);
      }
      super.writeTo(output);
    }

    @Override
    public SingleRef mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            // A second occurrence of field 1 is merged into the existing ref instead of replacing
            // it.
            if (ref == null) {
              ref = new CommonMessages.Session2();
            }
            input.readMessage(ref);
            break;
          }
        }
      }
    }

    public static SingleRef parseFrom(CodedInput input)
        throws IOException {
      return new SingleRef().mergeFrom(input);
    }
    public static SingleRef parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new SingleRef(), b);
    }
  }

  public static final class PageWindow extends
      NanoMessage {
    private static volatile PageWindow[] emptyCache;

    public static PageWindow[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new PageWindow[0];
          }
        }
      }
      return emptyCache;
    }

    public int startIndex;

    public int endIndex;

    public boolean inclusive;

    public PageWindow() {
      setDefaults();
    }
    public PageWindow setDefaults() {
      startIndex = 0;
      endIndex = 0;
      inclusive = false;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      // PageWindow tracks no presence. All three fields are always counted and written, including
      // zeros and false.
      return super.computeSerializedSize() + CodedOutputByteBufferNano.s(1, startIndex)
          + CodedOutputByteBufferNano.s(2, endIndex)
          + CodedOutputByteBufferNano.computeBoolSize(3, inclusive);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, startIndex);
      output.s0(2, endIndex);
      output.writeBool(3, inclusive);
      super.writeTo(output);
    }

    @Override
    public PageWindow mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          // Repeated occurrences overwrite each other, so the last value on the wire wins.
          case 8: {
            startIndex = input.readInt32();
            break;
          }
          case 16: {
            endIndex = input.readInt32();
            break;
          }
          case 24: {
            inclusive = input.readBool();
            break;
          }
        }
      }
    }

    public static PageWindow parseFrom(CodedInput input)
        throws IOException {
      return new PageWindow().mergeFrom(input);
    }
    public static PageWindow parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new PageWindow(), b);
    }
  }

  public static final class RefHolder extends
      NanoMessage {
    private static volatile RefHolder[] emptyCache;

    public static RefHolder[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new RefHolder[0];
          }
        }
      }
      return emptyCache;
    }

    public CommonMessages.Session2 ref;

    public RefHolder() {
      setDefaults();
    }
    public RefHolder setDefaults() {
      ref = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      return ref != null ? size + CodedOutputByteBufferNano.w(1, ref) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (ref != null) {
        output.w0(1, ref);
      }
      super.writeTo(output);
    }

    @Override
    public RefHolder mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            if (ref == null) {
              ref = new CommonMessages.Session2();
            }
            input.readMessage(ref);
            break;
          }
        }
      }
    }

    public static RefHolder parseFrom(CodedInput input)
        throws IOException {
      return new RefHolder().mergeFrom(input);
    }
    public static RefHolder parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new RefHolder(), b);
    }
  }

  public static final class Bundle3 extends
      NanoMessage {
    private static volatile Bundle3[] emptyCache;

    public static Bundle3[] emptyArray() {
      // Lazily initializes the empty array
      if (emptyCache == null) {
        synchronized (ProtoLocks.LOCK) {
          if (emptyCache == null) {
            emptyCache = new Bundle3[0];
          }
        }
      }
      return emptyCache;
    }

    public Header head;

    public Labeled[] items;

    public Bundle3() {
      setDefaults();
    }
    public Bundle3 setDefaults() {
      head = null;
      items = Labeled.emptyArray();
      cachedSize = -1;
      return this;
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (head != null) {
        size += CodedOutputByteBufferNano.w(1, head);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Labeled element = items[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.w(2, element);
          }
        }
      }
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (head != null) {
        output.w0(1, head);
      }
      if (items != null && items.length > 0) {
        for (int i = 0; i < items.length; i++) {
          Labeled element = items[i];
          if (element != null) {
            output.w0(2, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    public Bundle3 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            return this;
          }
          default: {
            if (!WireFormat.skipField(input, tag)) {
              return this;
            }
            break;
          }
          // Field 1, head, merges into an existing Header when one is already set.
          case 10: {
            if (head == null) {
              head = new Header();
            }
            input.readMessage(head);
            break;
          }
          case 18: {
            // Same append-and-read pattern as Profile.entries. Here items is field 2 with tag 18,
            // and new elements follow any already held.
            int arrayLength = WireFormat.repeatedFieldArrayLength(input, 18);
            int i = items == null ? 0 : items.length;
            Labeled[] newArray =
                new Labeled[i + arrayLength];
            if (i != 0) {
              System.arraycopy(items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; ++i) {
              newArray[i] = new Labeled();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new Labeled();
            input.readMessage(newArray[i]);
            items = newArray;
            break;
          }
        }
      }
    }

    public static Bundle3 parseFrom(CodedInput input)
        throws IOException {
      return new Bundle3().mergeFrom(input);
    }
    public static Bundle3 parseFrom(byte[] b)
        throws InvalidProtocolBufferNanoException {
      return mergeFrom(new Bundle3(), b);
    }
  }

}
