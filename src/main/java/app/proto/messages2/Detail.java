package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

// Protobuf nano message types.
public interface Detail {
  final class EmptyMessage extends i.f.i.a.h_2 {
    /**
     * Every call after the first returns this same zero-length array.
     */
    private static volatile EmptyMessage[] cache;
    public static EmptyMessage[] emptyArray() {
      // The second null check inside the lock stops two racing first callers from each creating an
      // array. Because cache is volatile, threads that skip the lock see the assigned array.
      if (cache == null) { synchronized (i.f.i.a.f_2.u) { if (cache == null) { cache = new EmptyMessage[0]; } } }
      return cache;
    }
    /**
     * No field is kept here. Every tag is passed to k_2.e, and a false result stops parsing and
     * returns the message as read so far. A tag of 0 ends the loop.
     */
    @Override public EmptyMessage e(i.f.i.a.a_2 input) throws IOException {
      int tag = input.I();
      while (tag != 0) { if (!i.f.i.a.k_2.e(input, tag)) { return this; } tag = input.I(); }
      return this;
    }
    public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return i.f.i.a.h_2.f(new EmptyMessage(), data);
    }
    public static EmptyMessage parseFrom(i.f.i.a.a_2 input) throws IOException {
      return new EmptyMessage().e(input);
    }
    public EmptyMessage() { clear(); }
    public EmptyMessage clear() { a = -1; return this; }
  }

  final class Location2 extends i.f.i.a.h_2 {
    private static volatile Location2[] cache;
    public static Location2[] emptyArray() {
      if (cache == null) { synchronized (i.f.i.a.f_2.u) { if (cache == null) { cache = new Location2[0]; } } }
      return cache;
    }
    /**
     * Each tag is (field number << 3) | wire type 2, so 10 is field 1 and 50 is field 6 (6 << 3 |
     * 2). Each branch also sets that field's presence bit, so a parsed empty string still counts
     * as present.
     */
    @Override public Location2 e(i.f.i.a.a_2 input) throws IOException {
      int tag = input.I();
      while (tag != 0) {
        switch (tag) {
          case 10: label = input.H(); presenceBits |= 1; break;
          case 18: summary = input.H(); presenceBits |= 2; break;
          case 26: category = input.H(); presenceBits |= 4; break;
          case 34: source = input.H(); presenceBits |= 8; break;
          case 42: description = input.H(); presenceBits |= 16; break;
          case 50: footer = input.H(); presenceBits |= 32; break;
          default:
            if (!i.f.i.a.k_2.e(input, tag)) { return this; }
            break;
        }
        tag = input.I();
      }
      return this;
    }
    public static Location2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return i.f.i.a.h_2.f(new Location2(), data);
    }
    public static Location2 parseFrom(i.f.i.a.a_2 input) throws IOException {
      return new Location2().e(input);
    }
    /**
     * Bit 1 is label, 2 summary, 4 category, 8 source, 16 description and 32 footer. Writing and
     * sizing follow these bits, not the string contents.
     */
    private int presenceBits;
    private String label;
    public String getLabel() { return label; }
    public boolean hasLabel() { return (presenceBits & 1) != 0; }
    /**
     * Clearing drops the bit, so the field is no longer written. It also resets the value to "" so
     * the getter never returns null.
     */
    public Location2 clearLabel() { presenceBits &= ~1; label = ""; return this; }
    /**
     * A null value throws NullPointerException before the bit is set, so a failed call leaves the
     * message unchanged. Setting "" still marks the field present, and it is written.
     */
    public Location2 setLabel(String value) { Objects.requireNonNull(value); presenceBits |= 1; label = value; return this; }
    private String summary;
    public String getSummary() { return summary; }
    public boolean hasSummary() { return (presenceBits & 2) != 0; }
    public Location2 clearSummary() { presenceBits &= ~2; summary = ""; return this; }
    public Location2 setSummary(String value) { Objects.requireNonNull(value); presenceBits |= 2; summary = value; return this; }
    private String category;
    public String getCategory() { return category; }
    public boolean hasCategory() { return (presenceBits & 4) != 0; }
    public Location2 clearCategory() { presenceBits &= ~4; category = ""; return this; }
    public Location2 setCategory(String value) { Objects.requireNonNull(value); presenceBits |= 4; category = value; return this; }
    private String source;
    public String getSource() { return source; }
    public boolean hasSource() { return (presenceBits & 8) != 0; }
    public Location2 clearSource() { presenceBits &= ~8; source = ""; return this; }
    public Location2 setSource(String value) { Objects.requireNonNull(value); presenceBits |= 8; source = value; return this; }
    private String description;
    public String getDescription() { return description; }
    public boolean hasDescription() { return (presenceBits & 16) != 0; }
    public Location2 clearDescription() { presenceBits &= ~16; description = ""; return this; }
    public Location2 setDescription(String value) { Objects.requireNonNull(value); presenceBits |= 16; description = value; return this; }
    private String footer;
    public String getFooter() { return footer; }
    public boolean hasFooter() { return (presenceBits & 32) != 0; }
    public Location2 clearFooter() { presenceBits &= ~32; footer = ""; return this; }
    public Location2 setFooter(String value) { Objects.requireNonNull(value); presenceBits |= 32; footer = value; return this; }
    /**
     * This leaves every string as "" with no bit set. The constructor relies on it, so a fresh
     * message's getters return "" rather than null.
     */
    public Location2 clear() {
      presenceBits = 0;
      label = "";
      summary = "";
      category = "";
      source = "";
      description = "";
      footer = "";
      a = -1; return this;
    }
    /**
     * This must test the same bits as b(). If the two disagree, the computed size no longer
     * matches the bytes written. Fields go out in field-number order.
     */
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      if ((presenceBits & 1) != 0) { output.writeString(1, label); }
      if ((presenceBits & 2) != 0) { output.writeString(2, summary); }
      if ((presenceBits & 4) != 0) { output.writeString(3, category); }
      if ((presenceBits & 8) != 0) { output.writeString(4, source); }
      if ((presenceBits & 16) != 0) { output.writeString(5, description); }
      if ((presenceBits & 32) != 0) { output.writeString(6, footer); }
      super.k(output);
    }
    @Override public int b() {
      int size = super.b();
      if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.computeStringSize(1, label); }
      if ((presenceBits & 2) != 0) { size += CodedOutputByteBufferNano.computeStringSize(2, summary); }
      if ((presenceBits & 4) != 0) { size += CodedOutputByteBufferNano.computeStringSize(3, category); }
      if ((presenceBits & 8) != 0) { size += CodedOutputByteBufferNano.computeStringSize(4, source); }
      if ((presenceBits & 16) != 0) { size += CodedOutputByteBufferNano.computeStringSize(5, description); }
      if ((presenceBits & 32) != 0) { size += CodedOutputByteBufferNano.computeStringSize(6, footer); }
      return size;
    }
    public Location2() { clear(); }
  }

  final class KeyValueMessage extends i.f.i.a.h_2 {
    private static volatile KeyValueMessage[] cache;
    public static KeyValueMessage[] emptyArray() {
      if (cache == null) { synchronized (i.f.i.a.f_2.u) { if (cache == null) { cache = new KeyValueMessage[0]; } } }
      return cache;
    }
    /**
     * Same tag scheme: 10 is field 1 and 18 is field 2. A repeated tag overwrites the earlier
     * value.
     */
    @Override public KeyValueMessage e(i.f.i.a.a_2 input) throws IOException {
      int tag = input.I();
      while (tag != 0) {
        switch (tag) {
          case 10: key = input.H(); break;
          case 18: value = input.H(); break;
          default:
            if (!i.f.i.a.k_2.e(input, tag)) { return this; }
            break;
        }
        tag = input.I();
      }
      return this;
    }
    public static KeyValueMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return i.f.i.a.h_2.f(new KeyValueMessage(), data);
    }
    public static KeyValueMessage parseFrom(i.f.i.a.a_2 input) throws IOException {
      return new KeyValueMessage().e(input);
    }
    /**
     * Neither string has presence tracking, so both are written on every serialization, even when
     * empty.
     */
    public String key;
    public String value;
    public KeyValueMessage clear() {
      key = "";
      value = "";
      a = -1; return this;
    }
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, key);
      output.writeString(2, value);
      super.k(output);
    }
    /**
     * An empty key or value still costs 2 bytes: one tag byte and one zero-length byte.
     */
    @Override public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.computeStringSize(1, key);
      size += CodedOutputByteBufferNano.computeStringSize(2, value);
      return size;
    }
    public KeyValueMessage() { clear(); }
  }

  final class RecordMessage extends i.f.i.a.h_2 {
    private static volatile RecordMessage[] cache;
    public static RecordMessage[] emptyArray() {
      if (cache == null) { synchronized (i.f.i.a.f_2.u) { if (cache == null) { cache = new RecordMessage[0]; } } }
      return cache;
    }
    @Override public RecordMessage e(i.f.i.a.a_2 input) throws IOException {
      int tag = input.I();
      while (tag != 0) {
        switch (tag) {
          case 10: name = input.H(); break;
          case 18: type = input.H(); break;
          case 26: title = input.H(); break;
          // Tag 34 is field 4, an embedded message. An existing details object is reused, so a
          // second occurrence of field 4 is read into the same instance instead of replacing it.
          case 34:
          if (details == null) { details = new Location2(); }
          input.v(details);
          break;
          default:
            if (!i.f.i.a.k_2.e(input, tag)) { return this; }
            break;
        }
        tag = input.I();
      }
      return this;
    }
    public static RecordMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return i.f.i.a.h_2.f(new RecordMessage(), data);
    }
    public static RecordMessage parseFrom(i.f.i.a.a_2 input) throws IOException {
      return new RecordMessage().e(input);
    }
    public String name;
    public String type;
    public String title;
    /**
     * Null means absent. Both k and b skip field 4 when it is null, and clear() resets it to null.
     */
    public Location2 details;
    public RecordMessage clear() {
      name = "";
      type = "";
      title = "";
      details = null;
      a = -1; return this;
    }
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, name);
      output.writeString(2, type);
      output.writeString(3, title);
      if (details != null) { output.w0(4, details); }
      super.k(output);
    }
    @Override public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.computeStringSize(1, name);
      size += CodedOutputByteBufferNano.computeStringSize(2, type);
      size += CodedOutputByteBufferNano.computeStringSize(3, title);
      if (details != null) { size += CodedOutputByteBufferNano.w(4, details); }
      return size;
    }
    public RecordMessage() { clear(); }
  }

  final class CompositeMessage extends i.f.i.a.h_2 {
    private static volatile CompositeMessage[] cache;
    public static CompositeMessage[] emptyArray() {
      if (cache == null) { synchronized (i.f.i.a.f_2.u) { if (cache == null) { cache = new CompositeMessage[0]; } } }
      return cache;
    }
    @Override public CompositeMessage e(i.f.i.a.a_2 input) throws IOException {
      int tag = input.I();
      while (tag != 0) {
        switch (tag) {
          // Header (field 1) and body (field 2) are created only on their first occurrence and
          // reused after that, as in RecordMessage.
          case 10:
          if (header == null) { header = new RecordMessage(); }
          input.v(header);
          break;
          case 18:
          if (body == null) { body = new KeyValueMessage(); }
          input.v(body);
          break;
          case 26: label = input.H(); presenceBits |= 1; break;
          case 34: text = input.H(); presenceBits |= 2; break;
          default:
            if (!i.f.i.a.k_2.e(input, tag)) { return this; }
            break;
        }
        tag = input.I();
      }
      return this;
    }
    public static CompositeMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return i.f.i.a.h_2.f(new CompositeMessage(), data);
    }
    public static CompositeMessage parseFrom(i.f.i.a.a_2 input) throws IOException {
      return new CompositeMessage().e(input);
    }
    public RecordMessage header;
    public KeyValueMessage body;
    /**
     * Bit 1 guards label (field 3) and bit 2 guards text (field 4). Header and body use null
     * instead of a bit.
     */
    private int presenceBits;
    private String label;
    public String getLabel() { return label; }
    public boolean hasLabel() { return (presenceBits & 1) != 0; }
    public CompositeMessage clearLabel() { presenceBits &= ~1; label = ""; return this; }
    public CompositeMessage setLabel(String value) { Objects.requireNonNull(value); presenceBits |= 1; label = value; return this; }
    private String text;
    public String getText() { return text; }
    public boolean hasText() { return (presenceBits & 2) != 0; }
    public CompositeMessage clearText() { presenceBits &= ~2; text = ""; return this; }
    public CompositeMessage setText(String value) { Objects.requireNonNull(value); presenceBits |= 2; text = value; return this; }
    public CompositeMessage clear() {
      presenceBits = 0;
      header = null;
      body = null;
      label = "";
      text = "";
      a = -1; return this;
    }
    @Override public void k(CodedOutputByteBufferNano output) throws IOException {
      if (header != null) { output.w0(1, header); }
      if (body != null) { output.w0(2, body); }
      if ((presenceBits & 1) != 0) { output.writeString(3, label); }
      if ((presenceBits & 2) != 0) { output.writeString(4, text); }
      super.k(output);
    }
    @Override public int b() {
      int size = super.b();
      if (header != null) { size += CodedOutputByteBufferNano.w(1, header); }
      if (body != null) { size += CodedOutputByteBufferNano.w(2, body); }
      if ((presenceBits & 1) != 0) { size += CodedOutputByteBufferNano.computeStringSize(3, label); }
      if ((presenceBits & 2) != 0) { size += CodedOutputByteBufferNano.computeStringSize(4, text); }
      return size;
    }
    public CompositeMessage() { clear(); }
  }

  final class Config extends i.f.i.a.h_2 {
    private static volatile Config[] cache;
    public static Config[] emptyArray() {
      if (cache == null) { synchronized (i.f.i.a.f_2.u) { if (cache == null) { cache = new Config[0]; } } }
      return cache;
    }
    public static Config parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      return i.f.i.a.h_2.f(new Config(), data);
    }
    public static Config parseFrom(i.f.i.a.a_2 input) throws IOException {
      return new Config().e(input);
    }
    /**
     * Bit 1 guards field 6 (getPriority), 2 field 7, 4 field 8, 8 field 9, 16 field 11, 32 field
     * 12, 64 field 13, 128 field 14, 256 field 21, 512 field 22, 1024 field 23, 2048 field 24,
     * 4096 field 25 and 8192 field 32. Fields 1 to 4 have no bit and are always counted in b().
     * The next free bit is 16384.
     */
    private int bitField;
    public long startTime;
    public long endTime;
    public boolean active;
    public long duration;
    public CompositeMessage details;
    private int count;
    public int getPriority() { return count; }
    public boolean hasPriority() { return (bitField & 1) != 0; }
    private int count2;
    public int getLevel() { return count2; }
    public boolean hasLevel() { return (bitField & 2) != 0; }
    private int limit;
    public int getLimit() { return limit; }
    public boolean hasLimit() { return (bitField & 4) != 0; }
    private long size;
    public long getStartOffset() { return size; }
    public boolean hasStartOffset() { return (bitField & 8) != 0; }
    public Location2 info;
    private boolean hidden;
    public boolean isHidden() { return hidden; }
    public boolean hasHidden() { return (bitField & 16) != 0; }
    private String category;
    public String getTitleText() { return category; }
    public boolean hasTitleText() { return (bitField & 32) != 0; }
    private String label2;
    public String getSummary() { return label2; }
    public boolean hasSummary() { return (bitField & 64) != 0; }
    private boolean active2;
    public boolean isPinned() { return active2; }
    public boolean hasPinned() { return (bitField & 128) != 0; }
    public Label3[] blocks;
    public Envelope2[] events;
    public Batch[] links;
    public int[] codes;
    public int[] indexes;
    public Attribute[] attributes;
    private long lastSeen;
    public long getLastSeen() { return lastSeen; }
    public boolean hasLastSeen() { return (bitField & 256) != 0; }
    private long deadline;
    public long getLastUpdated() { return deadline; }
    public boolean hasLastUpdated() { return (bitField & 512) != 0; }
    private boolean debug;
    public boolean isLocked() { return debug; }
    public boolean hasLocked() { return (bitField & 1024) != 0; }
    private boolean archived;
    public boolean isDebuggable() { return archived; }
    public boolean hasDebuggable() { return (bitField & 2048) != 0; }
    private String label;
    public String getTag() { return label; }
    public boolean hasTag() { return (bitField & 4096) != 0; }
    public Frame[] frames;
    public KeyValue config;
    public String[] names;
    public Options[] entries;
    public Frame[] extras;
    public ChunkInfo meta;
    private int flags;
    public int getVersion() { return flags; }
    public boolean hasVersion() { return (bitField & 8192) != 0; }
    @Override public int b() {
      int size = super.b();
      size += CodedOutputByteBufferNano.u(1, startTime);
      size += CodedOutputByteBufferNano.u(2, endTime);
      // This is counted even when false. As a bool, field 3 always adds 2 bytes: one tag byte and
      // one value byte.
      size += CodedOutputByteBufferNano.computeBoolSize(3, active);
      size += CodedOutputByteBufferNano.u(4, duration);
      if (details != null) { size += CodedOutputByteBufferNano.w(5, details); }
      if ((bitField & 1) != 0) { size += CodedOutputByteBufferNano.s(6, count); }
      if ((bitField & 2) != 0) { size += CodedOutputByteBufferNano.s(7, count2); }
      if ((bitField & 4) != 0) { size += CodedOutputByteBufferNano.s(8, limit); }
      // The local size shadows the field of the same name, so the field 9 value has to be read
      // through this.
      if ((bitField & 8) != 0) { size += CodedOutputByteBufferNano.u(9, this.size); }
      if (info != null) { size += CodedOutputByteBufferNano.w(10, info); }
      if ((bitField & 16) != 0) { size += CodedOutputByteBufferNano.computeBoolSize(11, hidden); }
      if ((bitField & 32) != 0) { size += CodedOutputByteBufferNano.computeStringSize(12, category); }
      if ((bitField & 64) != 0) { size += CodedOutputByteBufferNano.computeStringSize(13, label2); }
      if ((bitField & 128) != 0) { size += CodedOutputByteBufferNano.computeBoolSize(14, active2); }
      // Null entries in a repeated message array are skipped and add nothing. A null or empty
      // array adds nothing either.
      if (blocks != null && blocks.length > 0) { for (int arrayField5 = 0; arrayField5 < blocks.length; arrayField5++) { Label3 message13 = blocks[arrayField5];if (message13 != null) { size += CodedOutputByteBufferNano.w(15, message13); } } }
      if (events != null && events.length > 0) { for (int arrayField = 0; arrayField < events.length; arrayField++) { Envelope2 message = events[arrayField];if (message != null) { size += CodedOutputByteBufferNano.w(16, message); } } }
      if (links != null && links.length > 0) { for (int arrayField4 = 0; arrayField4 < links.length; arrayField4++) { Batch message2 = links[arrayField4];if (message2 != null) { size += CodedOutputByteBufferNano.w(17, message2); } } }
      // Repeated ints: each element carries a two-byte tag.
      if (codes != null && codes.length > 0) { int arrayField17 = 0; for (int i = 0; i < codes.length; i++) { arrayField17 += CodedOutputByteBufferNano.t(codes[i]); } size = size + arrayField17 + 2 * codes.length; }
      // The same rule as codes applies. Field 19 with wire type 0 gives tag 152, which needs two
      // varint bytes. Field 18 gives 144, also two bytes.
      if (indexes != null && indexes.length > 0) { int arrayField12 = 0; for (int arrayField6 = 0; arrayField6 < indexes.length; arrayField6++) { arrayField12 += CodedOutputByteBufferNano.t(indexes[arrayField6]); } size = size + arrayField12 + 2 * indexes.length; }
      if (attributes != null && attributes.length > 0) { for (int arrayField14 = 0; arrayField14 < attributes.length; arrayField14++) { Attribute message3 = attributes[arrayField14];if (message3 != null) { size += CodedOutputByteBufferNano.w(20, message3); } } }
      if ((bitField & 256) != 0) { size += CodedOutputByteBufferNano.u(21, lastSeen); }
      if ((bitField & 512) != 0) { size += CodedOutputByteBufferNano.u(22, deadline); }
      if ((bitField & 1024) != 0) { size += CodedOutputByteBufferNano.computeBoolSize(23, debug); }
      if ((bitField & 2048) != 0) { size += CodedOutputByteBufferNano.computeBoolSize(24, archived); }
      if ((bitField & 4096) != 0) { size += CodedOutputByteBufferNano.computeStringSize(25, label); }
      if (frames != null && frames.length > 0) { for (int arrayField15 = 0; arrayField15 < frames.length; arrayField15++) { Frame message4 = frames[arrayField15];if (message4 != null) { size += CodedOutputByteBufferNano.w(26, message4); } } }
      if (config != null) { size += CodedOutputByteBufferNano.w(27, config); }
      // The local count2 shadows the field and counts only non-null names, so null entries add
      // neither tag nor length bytes. Field 28 with wire type 2 gives tag 226, which costs two
      // bytes per element.
      if (names != null && names.length > 0) { int arrayField11 = 0; int count2 = 0; for (int arrayField8 = 0; arrayField8 < names.length; arrayField8++) { String string10 = names[arrayField8];if (string10 != null) { count2++; arrayField11 += CodedOutputByteBufferNano.computeStringSizeNoTag(string10); } } size = size + arrayField11 + count2 * 2; }
      if (entries != null && entries.length > 0) { for (int arrayField16 = 0; arrayField16 < entries.length; arrayField16++) { Options message5 = entries[arrayField16];if (message5 != null) { size += CodedOutputByteBufferNano.w(29, message5); } } }
      if (extras != null && extras.length > 0) { for (int arrayField3 = 0; arrayField3 < extras.length; arrayField3++) { Frame message6 = extras[arrayField3];if (message6 != null) { size += CodedOutputByteBufferNano.w(30, message6); } } }
      if (meta != null) { size += CodedOutputByteBufferNano.w(31, meta); }
      if ((bitField & 8192) != 0) { size += CodedOutputByteBufferNano.s(32, flags); }
      return size;
    }
    public Config() { clear(); }
  }

}
