package app.proto.messages2;

import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

public interface Messages8 {
  final class Counter extends NanoMessage {
    private static volatile Counter[] cachedArray;
    /**
     * Bit 0x1 records that duration was set or parsed. Only then is field 2 sized and written, so
     * setDuration(0) still emits it.
     */
    private int presenceBits;
    public int count;
    private long duration;

    public Counter() {
      reset();
    }

    public static Counter[] emptyArray() {
      // This is double-checked locking. The volatile field makes the array built under the lock
      // visible to other threads, and every caller then shares one zero-length array.
      // ProtoLocks.LOCK is the same lock the other message types use.
      if (cachedArray == null)
        synchronized (ProtoLocks.LOCK) {
          if (cachedArray == null)
            cachedArray = new Counter[0];
        }
      return cachedArray;
    }

    public static Counter readFrom(CodedInput input) throws IOException {
      // Parsing into a new instance makes the merge a plain parse from reset() defaults.
      return new Counter().mergeFrom(input);
    }

    public static Counter fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Counter(), data);
    }

    @Override
    public int computeSerializedSize() {
      // computeSerializedSize and writeTo must cover the same fields under the same conditions, or
      // the computed size will not match the bytes written.
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.s(1, count);
      if ((presenceBits & 0x1) != 0) size += CodedOutputByteBufferNano.u(2, duration);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.s0(1, this.count);
      if ((presenceBits & 0x1) != 0) output.u0(2, this.duration);
      super.writeTo(output);
    }

    public Counter reset() {
      presenceBits = 0;
      count = 0;
      duration = 0L;
      // -1 marks the cached size as not computed, so a size from before the reset is not reused.
      cachedSize = -1;
      return this;
    }

    public Counter clearDuration() {
      // This restores the default and clears the bit, so field 2 is dropped from the output.
      duration = 0L;
      presenceBits &= ~0x1;
      return this;
    }

    public long getDuration() {
      return duration;
    }

    public boolean hasDuration() {
      return (presenceBits & 0x1) != 0;
    }

    @Override
    public Counter mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          // A zero tag ends parsing and returns the message as merged so far.
          case 0:
            return this;
          // A tag is the field number shifted left by three plus the wire type. So 8 is field 1
          // and 16 is field 2, both varints.
          case 8:
            count = input.readInt32();
            break;
          case 16:
            duration = input.readInt64();
            presenceBits |= 0x1;
            break;
          default:
            // If skipField returns false, parsing stops and keeps the fields merged so far.
            // Otherwise the unknown field is passed over and the loop goes on.
            if (!WireFormat.skipField(input, tag)) return this;
            break;
        }
      }
    }

    public Counter setDuration(long duration) {
      this.duration = duration;
      presenceBits |= 0x1;
      return this;
    }
  }

  final class NamePair extends NanoMessage {
    private static volatile NamePair[] cachedArray;
    public String key;
    public String value;

    public NamePair() {
      reset();
    }

    public static NamePair[] emptyArray() {
      if (cachedArray == null)
        synchronized (ProtoLocks.LOCK) {
          if (cachedArray == null)
            cachedArray = new NamePair[0];
        }
      return cachedArray;
    }

    public static NamePair readFrom(CodedInput input) throws IOException {
      return new NamePair().mergeFrom(input);
    }

    public static NamePair fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new NamePair(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.computeStringSize(1, key);
      size += CodedOutputByteBufferNano.computeStringSize(2, value);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.writeString(1, this.key);
      output.writeString(2, this.value);
      super.writeTo(output);
    }

    public NamePair reset() {
      key = "";
      value = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public NamePair mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            key = input.readString();
            break;
          case 18:
            value = input.readString();
            break;
          default:
            if (!WireFormat.skipField(input, tag)) return this;
            break;
        }
      }
    }
  }

  /**
   * Kind, height and depth are range-checked only in mergeFrom. The fields are public, so direct
   * assignment stores any int.
   */
  final class Sensor2 extends NanoMessage {
    private static volatile Sensor2[] cachedArray;
    /**
     * Bit 0x1 records that label was set or parsed. Label is sized and written only while that bit
     * is on, whatever its content.
     */
    private int presenceBits;
    public long timestamp;
    private String label;
    public int kind;
    public int width;
    public int height;
    public int depth;
    public float scale;
    public float weight;

    public Sensor2() {
      reset();
    }

    public static Sensor2[] emptyArray() {
      if (cachedArray == null)
        synchronized (ProtoLocks.LOCK) {
          if (cachedArray == null)
            cachedArray = new Sensor2[0];
        }
      return cachedArray;
    }

    public static Sensor2 readFrom(CodedInput input) throws IOException {
      return new Sensor2().mergeFrom(input);
    }

    public static Sensor2 fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Sensor2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      size += CodedOutputByteBufferNano.u(1, timestamp);
      if ((presenceBits & 0x1) != 0) size += CodedOutputByteBufferNano.computeStringSize(2, label);
      size += CodedOutputByteBufferNano.s(3, kind);
      size += CodedOutputByteBufferNano.s(4, width);
      size += CodedOutputByteBufferNano.s(5, height);
      size += CodedOutputByteBufferNano.s(6, depth);
      size += CodedOutputByteBufferNano.computeFloatSize(7, scale);
      size += CodedOutputByteBufferNano.computeFloatSize(8, weight);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      output.u0(1, this.timestamp);
      if ((presenceBits & 0x1) != 0) output.writeString(2, this.label);
      output.s0(3, this.kind);
      output.s0(4, this.width);
      output.s0(5, this.height);
      output.s0(6, this.depth);
      output.writeFloat(7, this.scale);
      output.writeFloat(8, this.weight);
      super.writeTo(output);
    }

    public Sensor2 reset() {
      presenceBits = 0;
      timestamp = 0L;
      label = "";
      kind = 0;
      width = 0;
      height = 0;
      depth = 0;
      scale = 0.0f;
      weight = 0.0f;
      cachedSize = -1;
      return this;
    }

    public Sensor2 clearLabel() {
      label = "";
      presenceBits &= ~0x1;
      return this;
    }

    public String getLabel() {
      return label;
    }

    public boolean hasLabel() {
      return (presenceBits & 0x1) != 0;
    }

    @Override
    public Sensor2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            timestamp = input.readInt64();
            break;
          case 18:
            label = input.readString();
            presenceBits |= 0x1;
            break;
          // 24, 40 and 48 are fields 3, 5 and 6 as varints.
          case 24: {
            int value = input.readInt32();
            // Values outside the known range are dropped.
            switch (value) {
              default:
                // The continue jumps to the next pass of the outer while loop, not out of this
                // switch. An out-of-range kind skips the assignment below, so the field keeps its
                // earlier value and the next tag is read at once.
                continue;
              case 0:
              case 1:
              case 2:
              case 3:
                break;
            }
            kind = value;
            break;
          }
          case 32:
            width = input.readInt32();
            break;
          case 40: {
            int value = input.readInt32();
            switch (value) {
              default:
                // Height has the same 0 to 3 check as kind. Any other parsed value is discarded
                // and height keeps its prior value.
                continue;
              case 0:
              case 1:
              case 2:
              case 3:
                break;
            }
            height = value;
            break;
          }
          case 48: {
            int value = input.readInt32();
            switch (value) {
              // Depth is also limited to 0 to 3 when parsed, and other values leave it unchanged.
              default:
                continue;
              case 0:
              case 1:
              case 2:
              case 3:
                break;
            }
            depth = value;
            break;
          }
          // 61 is field 7 and 69 is field 8, both wire type 5 (fixed 32-bit), to match readFloat.
          case 61:
            scale = input.readFloat();
            break;
          case 69:
            weight = input.readFloat();
            break;
          default:
            if (!WireFormat.skipField(input, tag)) return this;
            break;
        }
      }
    }

    public Sensor2 setLabel(String label) {
      // A null label throws NullPointerException before the bit is set, so a failed call leaves
      // the message unchanged.
      this.label = Objects.requireNonNull(label);
      presenceBits |= 0x1;
      return this;
    }
  }

  final class Session3 extends NanoMessage {
    private static volatile Session3[] cachedArray;
    /**
     * Bit 0x1 is flagged, 0x2 visible, 0x4 locked and 0x8 pinned. The has, set and clear methods
     * and both size and write paths must agree on each bit.
     */
    private int presenceBits;
    public Messages2.Session2 payload;
    public String label;
    private boolean flagged;
    public Address2 detail;
    private boolean visible;
    private boolean locked;
    private boolean pinned;

    public Session3() {
      reset();
    }

    public static Session3[] emptyArray() {
      if (cachedArray == null)
        synchronized (ProtoLocks.LOCK) {
          if (cachedArray == null)
            cachedArray = new Session3[0];
        }
      return cachedArray;
    }

    public static Session3 readFrom(CodedInput input) throws IOException {
      return new Session3().mergeFrom(input);
    }

    public static Session3 fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Session3(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (payload != null) size += CodedOutputByteBufferNano.w(1, payload);
      size += CodedOutputByteBufferNano.computeStringSize(2, label);
      if ((presenceBits & 0x1) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, flagged);
      if (detail != null) size += CodedOutputByteBufferNano.w(4, detail);
      if ((presenceBits & 0x2) != 0) size += CodedOutputByteBufferNano.computeBoolSize(5, visible);
      if ((presenceBits & 0x4) != 0) size += CodedOutputByteBufferNano.computeBoolSize(6, locked);
      if ((presenceBits & 0x8) != 0) size += CodedOutputByteBufferNano.computeBoolSize(7, pinned);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (payload != null) output.w0(1, payload);
      output.writeString(2, this.label);
      if ((presenceBits & 0x1) != 0) output.writeBool(3, this.flagged);
      if (detail != null) output.w0(4, detail);
      if ((presenceBits & 0x2) != 0) output.writeBool(5, this.visible);
      if ((presenceBits & 0x4) != 0) output.writeBool(6, this.locked);
      if ((presenceBits & 0x8) != 0) output.writeBool(7, this.pinned);
      super.writeTo(output);
    }

    public Session3 reset() {
      presenceBits = 0;
      payload = null;
      label = "";
      flagged = false;
      detail = null;
      // Visible defaults to true, unlike the other flags. Only hasVisible(), not the value, shows
      // whether it was set or parsed.
      visible = true;
      locked = false;
      pinned = false;
      cachedSize = -1;
      return this;
    }

    public Session3 clearLocked() {
      locked = false;
      presenceBits &= ~0x4;
      return this;
    }

    public Session3 clearPinned() {
      pinned = false;
      presenceBits &= ~0x8;
      return this;
    }

    /**
     * Clearing restores the default of true, not false, and drops bit 0x2, so field 5 is left out
     * of the output.
     */
    public Session3 clearVisible() {
      visible = true;
      presenceBits &= ~0x2;
      return this;
    }

    public Session3 clearFlagged() {
      flagged = false;
      presenceBits &= ~0x1;
      return this;
    }

    public boolean getLocked() {
      return locked;
    }

    public boolean getPinned() {
      return pinned;
    }

    public boolean getVisible() {
      return visible;
    }

    public boolean getFlagged() {
      return flagged;
    }

    public boolean hasLocked() {
      return (presenceBits & 0x4) != 0;
    }

    public boolean hasPinned() {
      return (presenceBits & 0x8) != 0;
    }

    public boolean hasVisible() {
      return (presenceBits & 0x2) != 0;
    }

    public boolean hasFlagged() {
      return (presenceBits & 0x1) != 0;
    }

    @Override
    public Session3 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // An existing payload is reused and read into rather than replaced, so field 1 does
            // not start from a fresh instance here.
            if (payload == null) payload = new Messages2.Session2();
            input.readMessage(payload);
            break;
          case 18:
            label = input.readString();
            break;
          case 24:
            flagged = input.readBool();
            presenceBits |= 0x1;
            break;
          case 34:
            // As with payload, an existing detail is read into rather than replaced.
            if (detail == null) detail = new Address2();
            input.readMessage(detail);
            break;
          case 40:
            visible = input.readBool();
            presenceBits |= 0x2;
            break;
          case 48:
            locked = input.readBool();
            presenceBits |= 0x4;
            break;
          case 56:
            pinned = input.readBool();
            presenceBits |= 0x8;
            break;
          default:
            if (!WireFormat.skipField(input, tag)) return this;
            break;
        }
      }
    }

    public Session3 setLocked(boolean locked) {
      this.locked = locked;
      presenceBits |= 0x4;
      return this;
    }

    public Session3 setPinned(boolean pinned) {
      this.pinned = pinned;
      presenceBits |= 0x8;
      return this;
    }

    public Session3 setVisible(boolean visible) {
      this.visible = visible;
      presenceBits |= 0x2;
      return this;
    }

    public Session3 setFlagged(boolean flagged) {
      this.flagged = flagged;
      presenceBits |= 0x1;
      return this;
    }
  }

  final class Event2 extends NanoMessage {
    private static volatile Event2[] cachedArray;
    public Messages2.Session2 target;
    public long offset;
    private boolean enabled;
    private int mode;
    /**
     * Bit 0x1 is enabled and 0x2 is mode.
     */
    private int presenceBits;

    public Event2() {
      reset();
    }

    public static Event2[] emptyArray() {
      if (cachedArray == null)
        synchronized (ProtoLocks.LOCK) {
          if (cachedArray == null)
            cachedArray = new Event2[0];
        }
      return cachedArray;
    }

    public static Event2 readFrom(CodedInput input) throws IOException {
      return new Event2().mergeFrom(input);
    }

    public static Event2 fromBytes(byte[] data)
        throws InvalidProtocolBufferNanoException {
      return NanoMessage.mergeFrom(new Event2(), data);
    }

    @Override
    public int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (target != null) size += CodedOutputByteBufferNano.w(1, target);
      size += CodedOutputByteBufferNano.u(2, offset);
      if ((presenceBits & 0x1) != 0) size += CodedOutputByteBufferNano.computeBoolSize(3, enabled);
      if ((presenceBits & 0x2) != 0) size += CodedOutputByteBufferNano.s(4, mode);
      return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (target != null) output.w0(1, target);
      output.u0(2, this.offset);
      if ((presenceBits & 0x1) != 0) output.writeBool(3, this.enabled);
      if ((presenceBits & 0x2) != 0) output.s0(4, this.mode);
      super.writeTo(output);
    }

    public Event2 reset() {
      presenceBits = 0;
      target = null;
      offset = 0L;
      enabled = false;
      mode = 0;
      cachedSize = -1;
      return this;
    }

    public Event2 clearMode() {
      mode = 0;
      presenceBits &= ~0x2;
      return this;
    }

    public Event2 clearEnabled() {
      enabled = false;
      presenceBits &= ~0x1;
      return this;
    }

    public int getMode() {
      return mode;
    }

    public boolean getEnabled() {
      return enabled;
    }

    public boolean hasMode() {
      return (presenceBits & 0x2) != 0;
    }

    public boolean hasEnabled() {
      return (presenceBits & 0x1) != 0;
    }

    @Override
    public Event2 mergeFrom(CodedInput input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 10:
            // As in Session3, an existing target is read into rather than replaced.
            if (target == null) target = new Messages2.Session2();
            input.readMessage(target);
            break;
          case 16:
            offset = input.readInt64();
            break;
          case 24:
            enabled = input.readBool();
            presenceBits |= 0x1;
            break;
          case 32: {
            int value = input.readInt32();
            // Values outside the known range are dropped.
            switch (value) {
              default:
                // This continue also skips setting bit 0x2, so a rejected mode leaves both mode
                // and hasMode() as they were.
                continue;
              case 0:
              case 1:
              case 2:
                break;
            }
            mode = value;
            presenceBits |= 0x2;
            break;
          }
          default:
            if (!WireFormat.skipField(input, tag)) return this;
            break;
        }
      }
    }

    /**
     * Any int is stored here. Only parsed values are limited to 0 to 2.
     */
    public Event2 setMode(int mode) {
      this.mode = mode;
      presenceBits |= 0x2;
      return this;
    }

    public Event2 setEnabled(boolean enabled) {
      this.enabled = enabled;
      presenceBits |= 0x1;
      return this;
    }
  }
}
