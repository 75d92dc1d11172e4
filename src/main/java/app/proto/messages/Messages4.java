/*
 * Defines protobuf-nano message classes, plus interfaces of int constants whose value sets match
 * the ranges that several mergeFrom() methods accept. Every message keeps its scalar fields behind
 * a private int of presence bits. writeTo() and computeSerializedSize() emit a scalar only when
 * its bit is set, a nested message only when its reference is non-null, and a repeated field only
 * when its array is non-empty. Reading runs from the static parseFrom() helpers into mergeFrom(),
 * which loops over tags until it reads 0 and hands every unlisted tag to
 * WireFormatNano.parseUnknownField. The types nest: Profile holds Item, Meta, Bundle2, Group,
 * Detail, Note, Pair2, Options and Sample, and Envelope, Wrapper, Placement and Slot each hold a
 * Profile in turn. clear() returns each field to its default or to an empty array and resets
 * cachedSize to -1.
 */
package app.proto.messages;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Objects;

/**
 * Holds the message types of this file. Each type reads itself in mergeFrom(), sizes itself in computeSerializedSize() and
 * writes itself in writeTo(). Those three, clear() and the bits in bitField0 must change together
 * whenever a field is added, renumbered or retyped. Tags follow the protobuf rule field * 8 + wire
 * type, with 0 for ints, longs and booleans and 2 for strings, nested messages and packed runs.
 */
public interface Messages4 {
   /**
    * Twelve values with gaps after 5 and after 11. Kind, Placement, Scoped, Slot and Tagged each
    * accept exactly this set in mergeFrom(). Any other int read from the wire is consumed and
    * dropped, and the field keeps its earlier value and presence bit.
    */
   interface Action2 {
      int VALUE_0 = 0;
      int VALUE_1 = 1;
      int VALUE_2 = 2;
      int VALUE_3 = 3;
      int VALUE_4 = 4;
      int VALUE_5 = 5;
      /**
       * The jump from 5 to 10, and later from 11 to 20, is spelled out case by case in each
       * mergeFrom() filter. Adding a constant here does not widen what those methods accept; each
       * switch would have to gain the same case.
       */
      int VALUE_10 = 10;
      int VALUE_11 = 11;
      /**
       * The last four values, 20 to 23, are the top of the accepted set. A wire value of 24 or
       * more is dropped by every Action2-style filter.
       */
      int VALUE_20 = 20;
      int VALUE_21 = 21;
      int VALUE_22 = 22;
      int VALUE_23 = 23;
   }

   /**
    * Values 0 to 9, the same range Options.mergeFrom() accepts for kind.
    */
   interface Code {
      int VALUE_0 = 0;
      int VALUE_1 = 1;
      int VALUE_2 = 2;
      int VALUE_3 = 3;
      int VALUE_4 = 4;
      int VALUE_5 = 5;
      int VALUE_6 = 6;
      int VALUE_7 = 7;
      int VALUE_8 = 8;
      int VALUE_9 = 9;
   }

   /**
    * Values 0 and 1, the range Options.mergeFrom() allows for format and priority.
    */
   interface Level {
      int VALUE_0 = 0;
      int VALUE_1 = 1;
   }

   /**
    * Values 0 and 1, the same pair that Level holds.
    */
   interface Mode {
      int VALUE_0 = 0;
      int VALUE_1 = 1;
   }

   /**
    * Values 0 to 3, the range Options.mergeFrom() accepts for level.
    */
   interface Phase {
      int VALUE_0 = 0;
      int VALUE_1 = 1;
      int VALUE_2 = 2;
      int VALUE_3 = 3;
   }

   /**
    * Values 0 to 16, the same seventeen ints that Group.mergeFrom() accepts for kind and that
    * Profile.mergeFrom() keeps for each rank in both its packed and unpacked forms. Any other
    * value read from the wire is dropped.
    */
   interface Status2 {
      int VALUE_0 = 0;
      int VALUE_1 = 1;
      int VALUE_2 = 2;
      int VALUE_3 = 3;
      int VALUE_4 = 4;
      int VALUE_5 = 5;
      int VALUE_6 = 6;
      int VALUE_7 = 7;
      int VALUE_8 = 8;
      int VALUE_9 = 9;
      int VALUE_10 = 10;
      int VALUE_11 = 11;
      int VALUE_12 = 12;
      int VALUE_13 = 13;
      int VALUE_14 = 14;
      int VALUE_15 = 15;
      /**
       * 16 is the top of the range. The filters in Group and Profile list every value from 0 to 16
       * as its own case, so a 17 would need a new case in each of them as well as a constant here.
       */
      int VALUE_16 = 16;
   }

   /**
    * Values 0 to 2, the range Options.mergeFrom() accepts for mode.
    */
   interface Step2 {
      int VALUE_0 = 0;
      int VALUE_1 = 1;
      int VALUE_2 = 2;
   }

   /**
    * Values 0 to 5, the range Labeled.mergeFrom() accepts for level.
    */
   interface Type2 {
      int VALUE_0 = 0;
      int VALUE_1 = 1;
      int VALUE_2 = 2;
      int VALUE_3 = 3;
      int VALUE_4 = 4;
      int VALUE_5 = 5;
   }

   /**
    * Pairs a Header under field 6 with a Stamp under field 7, and has no scalar fields and
    * therefore no presence bits. A sub-message counts as present exactly when its reference is
    * non-null. Profile.mergeFrom() builds one of these for its window field when tag 162 arrives.
    */
   public static final class Bundle2 extends MessageNano {
      /**
       * Shared zero-length array handed out by emptyArray(). It starts null and is filled once, on
       * the first call from any thread.
       */
      private static volatile Messages4.Bundle2[] _emptyArray;
      /**
       * Public and nullable. Null means field 6 is absent, so it is neither sized nor written.
       * mergeFrom() allocates a Header only when tag 50 arrives and there is none yet.
       */
      public Messages4.Header first;
      /**
       * Public and nullable like first, but for field 7. A caller may assign a Stamp directly, and
       * that instance is the one mergeFrom() later merges into.
       */
      public Messages4.Stamp second;

      /**
       * Goes through clear() so a new instance and a cleared one start from the same state: both
       * sub-messages null and cachedSize at -1.
       */
      public Bundle2() {
         this.clear();
      }

      /**
       * Lazily builds one shared zero-length array. The field is volatile so the unlocked first
       * check can only see a fully built array. The lock on InternalNano.LAZY_INIT_LOCK is the same monitor for every
       * class in this file, so it serializes the first call of each type.
       */
      public static Messages4.Bundle2[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Bundle2[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * Builds a new Bundle2 and merges everything readable from input into it. On a stream it
       * stops only at a zero tag (end of input) or at a false result from parseUnknownField, so
       * trailing bytes of another message would be read as fields of this one.
       */
      public static Messages4.Bundle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Bundle2().mergeFrom(input);
      }

      /**
       * Delegates to MessageNano.mergeFrom, which wraps data in a CodedInputByteBufferNano and
       * reports malformed bytes as InvalidProtocolBufferNanoException instead of a plain
       * IOException.
       */
      public static Messages4.Bundle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Bundle2(), data);
      }

      /**
       * Only non-null sub-messages add to the size, under the same field numbers 6 and 7 that writeTo()
       * writes.
       */
      @Override
      public int computeSerializedSize() {
         // MessageNano's base computeSerializedSize() returns 0, so the total here is just the
         // sizes of the two sub-messages.
         int size = super.computeSerializedSize();
         if(this.first != null) {
            // computeMessageSize(6, m) adds the one-byte tag 50, a varint holding m's size, and
            // that size. An empty Header therefore costs 2 bytes: tag 50 and a zero length.
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.first);
         }

         if(this.second != null) {
            // Tag 58 is also one byte. An empty Stamp adds 2, so a Bundle2 holding two empty
            // sub-messages is 4 bytes long.
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.second);
         }

         return size;
      }

      /**
       * Drops both sub-messages instead of clearing them in place, so a Header or Stamp still
       * referenced elsewhere keeps its contents. Setting cachedSize to -1 makes the next
       * getCachedSize() recompute rather than reuse a stale size.
       */
      public Messages4.Bundle2 clear() {
         this.first = null;
         this.second = null;
         this.cachedSize = -1;
         return this;
      }

      /**
       * Reads until a tag of 0 or a false result from WireFormatNano.parseUnknownField for an unlisted tag, and returns this
       * in both cases. Fields already read stay set.
       */
      @Override
      public Messages4.Bundle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            // readTag() returns 0 at the end of the buffer, and also at the limit set by an
            // enclosing readMessage(). That is how a nested Bundle2 stops at the end of its
            // length-delimited block.
            case 0:
               return this;
            // Field 6 as a length-delimited message (6 * 8 + 2 = 50). An existing Header is
            // reused, so two tag-50 records in one stream merge into one object: a later scalar
            // replaces an earlier one, and fields set only in the earlier record survive.
            case 50:
               if(this.first == null) {
                  this.first = new Messages4.Header();
               }

               input.readMessage(this.first);
               break;
            // Field 7, 7 * 8 + 2 = 58, the Stamp. Merging into an existing instance follows the
            // same rule as tag 50.
            case 58:
               if(this.second == null) {
                  this.second = new Messages4.Stamp();
               }

               input.readMessage(this.second);
               break;
            default:
               // Any other tag is skipped here. That includes a known field number arriving with
               // another wire type, such as 48 for field 6 as a varint. Skipped fields are not
               // kept anywhere, so writeTo() will not reproduce them. A false result ends the read
               // without error.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }

      /**
       * Writes field 6 before 7 and calls super.writeTo last. computeSerializedSize() must count the same fields.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // writeMessage writes the sub-message's cached size as the length prefix.
         // computeSerializedSize(), reached through getSerializedSize(), must therefore have run
         // on this tree since its last change. MessageNano.toByteArray does that before calling
         // writeTo().
         if(this.first != null) {
            output.writeMessage(6, this.first);
         }

         if(this.second != null) {
            output.writeMessage(7, this.second);
         }

         // MessageNano's base writeTo() writes nothing, so the output is exactly the two
         // sub-messages.
         super.writeTo(output);
      }
   }

   /**
    * An int index under field 1 and a string text under field 2, with presence tracked by bits 1
    * and 2 of bitField0. Group keeps arrays of these as choices and extras and reads each one with
    * input.readMessage().
    */
   public static final class Choice extends MessageNano {
      private static volatile Messages4.Choice[] _emptyArray;
      /**
       * Bit 1 marks index as present and bit 2 marks text. Setters OR a bit in, the clear methods
       * for single fields AND it out, and clear() zeroes the whole int.
       */
      private int bitField0;
      private int index;
      /**
       * Never null after construction: clear() stores "" and setText() rejects null, so writeTo()
       * can pass it straight to writeString.
       */
      private String text;

      /**
       * Runs clear() so bitField0 starts at 0 and neither field is written until it is set or
       * read.
       */
      public Choice() {
         this.clear();
      }

      public static Messages4.Choice[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Choice[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * Same contract as the other parseFrom helpers: the read stops at a zero tag, and it merges
       * into a new instance so nothing carries over from earlier reads.
       */
      public static Messages4.Choice parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Choice().mergeFrom(input);
      }

      public static Messages4.Choice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Choice(), data);
      }

      /**
       * Each field is counted only when its bit is set, matching the checks in writeTo().
       */
      @Override
      public int computeSerializedSize() {
         // Starts from the base size of 0. Each field then adds its tag, its value and, for text,
         // a length prefix.
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // computeInt32Size sign-extends a negative int to 64 bits. Index -1 therefore costs a
            // tag byte plus 10 varint bytes, 11 in total, while index 5 costs 2.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.index);
         }

         if((this.bitField0 & 2) != 0) {
            // Example: text "hi" under field 2 is one tag byte, one length byte and two UTF-8
            // bytes, 4 in all.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
         }

         return size;
      }

      /**
       * Resets values and bits together. A default "" with bit 2 clear is not written, unlike
       * setText("") which sets the bit and writes an empty string.
       */
      public Messages4.Choice clear() {
         this.bitField0 = 0;
         this.index = 0;
         this.text = "";
         // -1 means no size has been computed. The next getSerializedSize() or getCachedSize()
         // walks the fields again.
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Choice clearIndex() {
         this.index = 0;
         // -2 is ~1 in two's complement, so this clears only bit 1 and leaves the presence of text
         // untouched.
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Choice clearText() {
         this.text = "";
         // -3 is ~2, which clears bit 2, the bit for text, and nothing else.
         this.bitField0 &= -3;
         return this;
      }

      @Override
      public Messages4.Choice mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            // A zero tag means the end of the buffer or of the enclosing length limit, and the
            // message is returned with whatever has been read so far.
            if(tag == 0) {
               return this;
            }

            // The nested ifs test tag 8 (field 1 as a varint) and then tag 18 (2 * 8 + 2). A
            // repeat of either tag overwrites the earlier value, so the last one read wins.
            if(tag != 8) {
               if(tag != 18) {
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  // readString decodes the length-prefixed bytes as UTF-8. An empty string on the
                  // wire still sets bit 2.
                  this.text = input.readString();
                  this.bitField0 |= 2;
               }
            } else {
               // index is stored without a range check, unlike the enum-like ints elsewhere in
               // this file.
               this.index = input.readInt32();
               this.bitField0 |= 1;
            }
         }
      }

      /**
       * Returns 0 both when index is unset and when it was set to 0. hasIndex() is the way to tell
       * them apart.
       */
      public int getIndex() {
         return this.index;
      }

      /**
       * Returns "" when text was never set or was cleared, never null.
       */
      public String getText() {
         return this.text;
      }

      /**
       * Reports the bit, not the value. An index explicitly set to 0 still answers true, and that
       * 0 is written by writeTo().
       */
      public boolean hasIndex() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 2 only; text set to "" still reports true here and is still written.
       */
      public boolean hasText() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            output.writeInt32(1, this.index);
         }

         if((this.bitField0 & 2) != 0) {
            // Field 2 follows field 1, the same order as the size walk above. Protobuf readers
            // accept fields in any order, but keeping them aligned makes the two methods easy to
            // compare.
            output.writeString(2, this.text);
         }

         // Adds nothing for a plain MessageNano, and is kept last so any bytes from the base class
         // follow the known fields.
         super.writeTo(output);
      }

      /**
       * Any int is accepted and marks index as present. mergeFrom() applies no filter to index
       * either.
       */
      public Messages4.Choice setIndex(int value) {
         this.index = value;
         this.bitField0 |= 1;
         return this;
      }

      public Messages4.Choice setText(String value) {
         // Objects.requireNonNull throws NullPointerException before the field or the bit changes,
         // so a failed call leaves the message as it was.
         this.text = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }
   }

   /**
    * Two long fields read with input.readInt64 and sized with computeInt64Size/writeInt64. This is a different long encoding from
    * the computeUInt64Size/writeUInt64/readUInt64 trio used by Range, Span and Window2.
    */
   public static final class Counters extends MessageNano {
      private static volatile Messages4.Counters[] _emptyArray;
      /**
       * Bit 1 is startTime and bit 2 is endTime, matching field numbers 1 and 2 even though the
       * fields are declared in the other order.
       */
      private int bitField0;
      private long endTime;
      private long startTime;

      /**
       * Starts with both times at 0 and both bits clear, so an unused Counters serializes to zero
       * bytes.
       */
      public Counters() {
         this.clear();
      }

      public static Messages4.Counters[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Counters[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Counters parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Counters().mergeFrom(input);
      }

      public static Messages4.Counters parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Counters(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // computeInt64Size costs one tag byte plus 1 to 10 varint bytes, and a negative long
            // always takes 10. startTime -1 therefore costs 11 bytes, and startTime 300 costs 3,
            // because 300 needs two 7-bit groups.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime);
         }

         if((this.bitField0 & 2) != 0) {
            // Same sizing for endTime under tag 16. Two set values of 0 cost 4 bytes in total.
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.endTime);
         }

         return size;
      }

      /**
       * Both times go to 0 with their bits cleared, so a cleared Counters writes nothing at all,
       * not two zero fields.
       */
      public Messages4.Counters clear() {
         this.bitField0 = 0;
         this.startTime = 0L;
         this.endTime = 0L;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Counters clearEndTime() {
         this.endTime = 0L;
         // -3 is ~2, so only the bit for endTime drops and startTime stays present.
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Counters clearStartTime() {
         this.startTime = 0L;
         // -2 is ~1, the bit for startTime.
         this.bitField0 &= -2;
         return this;
      }

      @Override
      public Messages4.Counters mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            // Tag 8 is field 1 and tag 16 is field 2, both wire type 0. Tag 16 maps to endTime
            // even though clear() and the setters list startTime first.
            if(tag != 8) {
               if(tag != 16) {
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  // readInt64 takes the raw 64-bit varint, so a value written by writeInt64 comes
                  // back bit for bit, negatives included.
                  this.endTime = input.readInt64();
                  this.bitField0 |= 2;
               }
            } else {
               // startTime, field 1. A repeated tag 8 overwrites the earlier value.
               this.startTime = input.readInt64();
               this.bitField0 |= 1;
            }
         }
      }

      /**
       * Returns 0 when unset; hasEndTime() separates that from an explicit 0.
       */
      public long getEndTime() {
         return this.endTime;
      }

      public long getStartTime() {
         return this.startTime;
      }

      public boolean hasEndTime() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasStartTime() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // startTime goes out as field 1 before endTime as field 2. This matches
         // computeSerializedSize(), so the length prefix an enclosing message writes equals the
         // bytes produced here.
         if((this.bitField0 & 1) != 0) {
            output.writeInt64(1, this.startTime);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeInt64(2, this.endTime);
         }

         super.writeTo(output);
      }

      /**
       * No ordering between the two times is enforced. endTime may be set below startTime and is
       * written as given.
       */
      public Messages4.Counters setEndTime(long value) {
         this.endTime = value;
         this.bitField0 |= 2;
         return this;
      }

      /**
       * Any long is accepted, including negatives, which cost 10 varint bytes when written.
       */
      public Messages4.Counters setStartTime(long value) {
         this.startTime = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * Fifteen optional fields numbered 1 to 15: a long code, six strings and eight ints. Field n
    * uses bit 1 << (n - 1), so code is bit 1 and caption (field 15) is bit 16384. Every tag fits
    * in one byte, because the largest, 15 * 8 + 2 = 122, is below 128. Profile keeps an array of
    * these as records under field 31.
    */
   public static final class Detail extends MessageNano {
      private static volatile Messages4.Detail[] _emptyArray;
      /**
       * One int covers all fifteen presence bits, from 1 up to 16384. No code in this class sets a
       * bit above 16384.
       */
      private int bitField0;
      /**
       * The only long field. It is read and written with the signed 64-bit varint helpers,
       * readInt64 and writeInt64.
       */
      private long code;
      private String body;
      private String footer;
      private String title;
      private String subtitle;
      private String summary;
      private String caption;
      private int width;
      private int height;
      private int depth;
      private int offset;
      private int limit;
      private int top;
      private int left;
      private int right;

      /**
       * Runs clear(), so every string starts as "", every number as 0, and nothing is written
       * until a setter or mergeFrom() marks a field.
       */
      public Detail() {
         this.clear();
      }

      public static Messages4.Detail[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Detail[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Detail parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Detail().mergeFrom(input);
      }

      public static Messages4.Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Detail(), data);
      }

      /**
       * Returns "" rather than null when body was never set or was cleared. hasBody() tells an
       * absent body from one set to "".
       */
      public String getBody() {
         return this.body;
      }

      /**
       * Returns 0 when unset; only hasWidth() separates that from an explicit 0.
       */
      public int getWidth() {
         return this.width;
      }

      public int getHeight() {
         return this.height;
      }

      public String getCaption() {
         return this.caption;
      }

      public String getFooter() {
         return this.footer;
      }

      public int getDepth() {
         return this.depth;
      }

      /**
       * A long of 0 when unset. Code read from the wire keeps its full 64-bit value, sign
       * included.
       */
      public long getCode() {
         return this.code;
      }

      public String getTitle() {
         return this.title;
      }

      public String getSubtitle() {
         return this.subtitle;
      }

      public int getLeft() {
         return this.left;
      }

      public int getTop() {
         return this.top;
      }

      public int getRight() {
         return this.right;
      }

      public String getSummary() {
         return this.summary;
      }

      public int getLimit() {
         return this.limit;
      }

      public int getOffset() {
         return this.offset;
      }

      public boolean hasBody() {
         boolean result;
         // Bit 16 is 1 << 4, the bit for field 5, body.
         if((this.bitField0 & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasWidth() {
         boolean result;
         if((this.bitField0 & 32) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasHeight() {
         boolean result;
         if((this.bitField0 & 64) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasCaption() {
         boolean result;
         // 16384 is 1 << 14, the bit for field 15, caption, and the highest bit this class uses.
         if((this.bitField0 & 16384) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasFooter() {
         boolean result;
         // 1024 is 1 << 10, the bit for field 11, footer, which sits between the int fields limit
         // and top.
         if((this.bitField0 & 1024) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasDepth() {
         boolean result;
         if((this.bitField0 & 128) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasCode() {
         boolean result;
         // Bit 1 belongs to code, field 1.
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasTitle() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasSubtitle() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasLeft() {
         boolean result;
         if((this.bitField0 & 4096) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Strings are sized with computeStringSize, ints with computeInt32Size, and the long code with computeInt64Size. These helpers must stay
       * paired with writeString, writeInt32 and writeInt64 in writeTo() and with readString, readInt32 and readInt64 in mergeFrom().
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         // Fields are visited in number order 1 to 15. The sum is the same in any order, but
         // matching writeTo() makes a field added to one and not the other easy to spot.
         if((this.bitField0 & 1) != 0) {
            // Example: code 1 costs 2 bytes (tag 8 and value 1). code -1 costs 11, because
            // computeInt64Size gives negatives the full 10 varint bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.code);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
         }

         if((this.bitField0 & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.subtitle);
         }

         if((this.bitField0 & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.summary);
         }

         if((this.bitField0 & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.body);
         }

         if((this.bitField0 & 32) != 0) {
            // width as int32: 0 to 127 costs 2 bytes with the tag, 128 to 16383 costs 3, and any
            // negative costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.width);
         }

         if((this.bitField0 & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.height);
         }

         if((this.bitField0 & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.depth);
         }

         if((this.bitField0 & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.offset);
         }

         if((this.bitField0 & 512) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.limit);
         }

         if((this.bitField0 & 1024) != 0) {
            // footer is a string even though it sits among ints. computeStringSize adds a length
            // varint, so footer "" still costs 2 bytes when its bit is set.
            size += CodedOutputByteBufferNano.computeStringSize(11, this.footer);
         }

         if((this.bitField0 & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(12, this.top);
         }

         if((this.bitField0 & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(13, this.left);
         }

         if((this.bitField0 & 8192) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.right);
         }

         if((this.bitField0 & 16384) != 0) {
            // Field 15's tag is 122, still one byte. A field 16 added after it would need the
            // two-byte tag 130.
            size += CodedOutputByteBufferNano.computeStringSize(15, this.caption);
         }

         return size;
      }

      /**
       * 2048 is 1 << 11, the bit for field 12, top.
       */
      public boolean hasTop() {
         boolean result;
         if((this.bitField0 & 2048) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * 8192 is 1 << 13, the bit for field 14, right.
       */
      public boolean hasRight() {
         boolean result;
         if((this.bitField0 & 8192) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasSummary() {
         boolean result;
         if((this.bitField0 & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasLimit() {
         boolean result;
         if((this.bitField0 & 512) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasOffset() {
         boolean result;
         if((this.bitField0 & 256) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Strings go back to "" and numbers to 0, and bitField0 to 0, so every has method reports
       * false and writeTo() emits nothing.
       */
      public Messages4.Detail clear() {
         this.bitField0 = 0;
         this.code = 0L;
         this.title = "";
         this.subtitle = "";
         this.summary = "";
         this.body = "";
         this.width = 0;
         this.height = 0;
         this.depth = 0;
         this.offset = 0;
         this.limit = 0;
         this.footer = "";
         this.top = 0;
         this.left = 0;
         this.right = 0;
         this.caption = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Detail clearBody() {
         this.body = "";
         // -17 is ~16, clearing only the bit for body.
         this.bitField0 &= -17;
         return this;
      }

      public Messages4.Detail clearCaption() {
         this.caption = "";
         // -16385 is ~16384, clearing the bit for caption alone.
         this.bitField0 &= -16385;
         return this;
      }

      public Messages4.Detail clearCode() {
         this.code = 0L;
         // -2 is ~1; only the presence of code is dropped.
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Detail clearDepth() {
         this.depth = 0;
         // -129 is ~128, the bit for depth, field 8.
         this.bitField0 &= -129;
         return this;
      }

      public Messages4.Detail clearFooter() {
         this.footer = "";
         // -1025 is ~1024, the bit for footer.
         this.bitField0 &= -1025;
         return this;
      }

      public Messages4.Detail clearHeight() {
         this.height = 0;
         this.bitField0 &= -65;
         return this;
      }

      public Messages4.Detail clearLeft() {
         this.left = 0;
         this.bitField0 &= -4097;
         return this;
      }

      public Messages4.Detail clearLimit() {
         this.limit = 0;
         this.bitField0 &= -513;
         return this;
      }

      public Messages4.Detail clearOffset() {
         this.offset = 0;
         this.bitField0 &= -257;
         return this;
      }

      public Messages4.Detail clearRight() {
         this.right = 0;
         this.bitField0 &= -8193;
         return this;
      }

      public Messages4.Detail clearSubtitle() {
         this.subtitle = "";
         this.bitField0 &= -5;
         return this;
      }

      public Messages4.Detail clearSummary() {
         this.summary = "";
         this.bitField0 &= -9;
         return this;
      }

      public Messages4.Detail clearTitle() {
         this.title = "";
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Detail clearTop() {
         this.top = 0;
         this.bitField0 &= -2049;
         return this;
      }

      public Messages4.Detail clearWidth() {
         this.width = 0;
         this.bitField0 &= -33;
         return this;
      }

      @Override
      public Messages4.Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            // Each case pairs a tag with the reader for its type and the bit for its field.
            // Strings use wire type 2 (tags 18, 26, 34, 42, 90 and 122), and numbers use wire type
            // 0.
            switch(tag) {
            case 0:
               return this;
            case 8:
               // Tag 8, field 1. readInt64 returns the full 64-bit value that writeInt64 wrote.
               this.code = input.readInt64();
               this.bitField0 |= 1;
               break;
            case 18:
               this.title = input.readString();
               this.bitField0 |= 2;
               break;
            case 26:
               this.subtitle = input.readString();
               this.bitField0 |= 4;
               break;
            case 34:
               this.summary = input.readString();
               this.bitField0 |= 8;
               break;
            case 42:
               this.body = input.readString();
               this.bitField0 |= 16;
               break;
            case 48:
               // width, field 6: 6 * 8 + 0 = 48. readInt32 truncates the varint to 32 bits, so a
               // 10-byte negative written by writeInt32 reads back as the same negative int.
               this.width = input.readInt32();
               this.bitField0 |= 32;
               break;
            case 56:
               this.height = input.readInt32();
               this.bitField0 |= 64;
               break;
            case 64:
               this.depth = input.readInt32();
               this.bitField0 |= 128;
               break;
            case 72:
               this.offset = input.readInt32();
               this.bitField0 |= 256;
               break;
            case 80:
               this.limit = input.readInt32();
               this.bitField0 |= 512;
               break;
            case 90:
               // footer is field 11, 11 * 8 + 2 = 90, between the int fields 10 and 12.
               this.footer = input.readString();
               this.bitField0 |= 1024;
               break;
            case 96:
               this.top = input.readInt32();
               this.bitField0 |= 2048;
               break;
            case 104:
               this.left = input.readInt32();
               this.bitField0 |= 4096;
               break;
            case 112:
               this.right = input.readInt32();
               this.bitField0 |= 8192;
               break;
            case 122:
               // caption, field 15, tag 122, the highest tag this switch lists.
               this.caption = input.readString();
               this.bitField0 |= 16384;
               break;
            default:
               // Unlisted tags are skipped and not stored. A record for field 16 or above is
               // passed over, and writeTo() will not reproduce it.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }

      /**
       * An empty string passes requireNonNull, sets the bit and is still written by writeTo().
       */
      public Messages4.Detail setBody(String value) {
         this.body = Objects.requireNonNull(value);
         this.bitField0 |= 16;
         return this;
      }

      /**
       * Writes in field order 1 to 15, each only when its bit is set, then super.writeTo.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            // writeInt64 mirrors computeInt64Size above. Changing one without the other would make
            // the length prefix written by an enclosing Profile disagree with these bytes.
            output.writeInt64(1, this.code);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.title);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeString(3, this.subtitle);
         }

         if((this.bitField0 & 8) != 0) {
            output.writeString(4, this.summary);
         }

         if((this.bitField0 & 16) != 0) {
            output.writeString(5, this.body);
         }

         if((this.bitField0 & 32) != 0) {
            output.writeInt32(6, this.width);
         }

         if((this.bitField0 & 64) != 0) {
            output.writeInt32(7, this.height);
         }

         if((this.bitField0 & 128) != 0) {
            output.writeInt32(8, this.depth);
         }

         if((this.bitField0 & 256) != 0) {
            output.writeInt32(9, this.offset);
         }

         if((this.bitField0 & 512) != 0) {
            output.writeInt32(10, this.limit);
         }

         if((this.bitField0 & 1024) != 0) {
            // footer goes out as a string between the int fields limit and top, in field-number
            // order.
            output.writeString(11, this.footer);
         }

         if((this.bitField0 & 2048) != 0) {
            output.writeInt32(12, this.top);
         }

         if((this.bitField0 & 4096) != 0) {
            output.writeInt32(13, this.left);
         }

         if((this.bitField0 & 8192) != 0) {
            output.writeInt32(14, this.right);
         }

         if((this.bitField0 & 16384) != 0) {
            output.writeString(15, this.caption);
         }

         super.writeTo(output);
      }

      /**
       * No bounds are checked. A negative width is stored and costs 10 varint bytes when written.
       */
      public Messages4.Detail setWidth(int value) {
         this.width = value;
         this.bitField0 |= 32;
         return this;
      }

      public Messages4.Detail setHeight(int value) {
         this.height = value;
         this.bitField0 |= 64;
         return this;
      }

      public Messages4.Detail setCaption(String value) {
         // Null is rejected before the bit is set, so a failed call leaves caption and its
         // presence unchanged.
         this.caption = Objects.requireNonNull(value);
         this.bitField0 |= 16384;
         return this;
      }

      public Messages4.Detail setFooter(String value) {
         this.footer = Objects.requireNonNull(value);
         this.bitField0 |= 1024;
         return this;
      }

      public Messages4.Detail setDepth(int value) {
         this.depth = value;
         this.bitField0 |= 128;
         return this;
      }

      /**
       * The full long range is accepted.
       */
      public Messages4.Detail setCode(long value) {
         this.code = value;
         this.bitField0 |= 1;
         return this;
      }

      public Messages4.Detail setTitle(String value) {
         this.title = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      public Messages4.Detail setSubtitle(String value) {
         this.subtitle = Objects.requireNonNull(value);
         this.bitField0 |= 4;
         return this;
      }

      public Messages4.Detail setLeft(int value) {
         this.left = value;
         this.bitField0 |= 4096;
         return this;
      }

      public Messages4.Detail setTop(int value) {
         this.top = value;
         this.bitField0 |= 2048;
         return this;
      }

      public Messages4.Detail setRight(int value) {
         this.right = value;
         this.bitField0 |= 8192;
         return this;
      }

      public Messages4.Detail setSummary(String value) {
         this.summary = Objects.requireNonNull(value);
         this.bitField0 |= 8;
         return this;
      }

      public Messages4.Detail setLimit(int value) {
         this.limit = value;
         this.bitField0 |= 512;
         return this;
      }

      public Messages4.Detail setOffset(int value) {
         this.offset = value;
         this.bitField0 |= 256;
         return this;
      }
   }

   /**
    * Wraps an Event header (field 1) with name, value, id and timestamp (fields 2 to 5). The
    * header has no presence bit and counts as present when its reference is non-null. The four
    * scalars use bits 1, 2, 4 and 8 in field order.
    */
   public static final class Entry extends MessageNano {
      private static volatile Messages4.Entry[] _emptyArray;
      /**
       * Public and replaceable from outside. mergeFrom() merges into whatever instance is here, so
       * an Event assigned by a caller is the one that gets filled.
       */
      public Messages4.Event header;
      /**
       * Bit 1 is name, 2 is value, 4 is id and 8 is timestamp; the header has no bit.
       */
      private int bitField0;
      private String name;
      private String value;
      private long id;
      private long timestamp;

      /**
       * Runs clear(), so header starts null and all four bits are clear.
       */
      public Entry() {
         this.clear();
      }

      public static Messages4.Entry parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Entry().mergeFrom(input);
      }

      public static Messages4.Entry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Entry(), data);
      }

      public static Messages4.Entry[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Entry[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * The parameter and the field share the name value; the this. prefix is what selects the
       * field.
       */
      public Messages4.Entry setValue(String value) {
         this.value = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      /**
       * Any long is accepted. A negative id costs 10 varint bytes through writeInt64.
       */
      public Messages4.Entry setId(long value) {
         this.id = value;
         this.bitField0 |= 4;
         return this;
      }

      public Messages4.Entry setName(String value) {
         this.name = Objects.requireNonNull(value);
         this.bitField0 |= 1;
         return this;
      }

      /**
       * Stored as given. The unsigned writer treats a negative long as a large unsigned number and
       * encodes it in 10 varint bytes.
       */
      public Messages4.Entry setTimestamp(long value) {
         this.timestamp = value;
         this.bitField0 |= 8;
         return this;
      }

      /**
       * id uses the computeInt64Size helper while timestamp uses computeUInt64Size. Each is paired with its own writer in writeTo() and
       * reader in mergeFrom(), and swapping one side alone would change the bytes.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         // A non-null header counts even when none of its fields are set. It still costs a tag
         // byte and a zero length, 2 bytes.
         if(this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
         }

         if((this.bitField0 & 1) != 0) {
            // Example: name "ab" costs 4 bytes: tag 18, length 2 and two UTF-8 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.value);
         }

         if((this.bitField0 & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.id);
         }

         if((this.bitField0 & 8) != 0) {
            // Example: timestamp 1 costs 2 bytes. Timestamp 1L << 40 needs 41 bits, six 7-bit
            // groups, so 7 bytes with the tag.
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.timestamp);
         }

         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // Header first as field 1, then fields 2 to 5 under their bits, matching the size walk
         // above.
         if(this.header != null) {
            output.writeMessage(1, this.header);
         }

         if((this.bitField0 & 1) != 0) {
            output.writeString(2, this.name);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(3, this.value);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeInt64(4, this.id);
         }

         if((this.bitField0 & 8) != 0) {
            output.writeUInt64(5, this.timestamp);
         }

         super.writeTo(output);
      }

      /**
       * header goes back to null, not to an empty Event, so writeTo() writes nothing for it until it is
       * set again.
       */
      public Messages4.Entry clear() {
         this.bitField0 = 0;
         this.header = null;
         this.name = "";
         this.value = "";
         this.id = 0L;
         this.timestamp = 0L;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Entry clearValue() {
         this.value = "";
         // -3 clears the bit for value (2) only.
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Entry clearId() {
         this.id = 0L;
         // -5 is ~4, the bit for id.
         this.bitField0 &= -5;
         return this;
      }

      public Messages4.Entry clearName() {
         this.name = "";
         // -2 is ~1, the bit for name.
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Entry clearTimestamp() {
         this.timestamp = 0L;
         // -9 is ~8, the bit for timestamp.
         this.bitField0 &= -9;
         return this;
      }

      /**
       * "" when absent; hasValue() tells absent from empty.
       */
      public String getValue() {
         return this.value;
      }

      public long getId() {
         return this.id;
      }

      public String getName() {
         return this.name;
      }

      public long getTimestamp() {
         return this.timestamp;
      }

      public boolean hasValue() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasId() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasName() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasTimestamp() {
         boolean result;
         if((this.bitField0 & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Tag 10 is the header (field 1), reused if already present. Tag 40 is timestamp (5 * 8 +
       * 0), read with input.readUInt64 to match the computeUInt64Size/writeUInt64 helpers.
       */
      @Override
      public Messages4.Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 10:
               if(this.header == null) {
                  this.header = new Messages4.Event();
               }

               input.readMessage(this.header);
               break;
            case 18:
               // name, field 2, tag 18. A repeat overwrites the earlier string.
               this.name = input.readString();
               this.bitField0 |= 1;
               break;
            case 26:
               this.value = input.readString();
               this.bitField0 |= 2;
               break;
            case 32:
               // Tag 32 is id, field 4, read as a signed 64-bit varint to match writeInt64.
               this.id = input.readInt64();
               this.bitField0 |= 4;
               break;
            case 40:
               this.timestamp = input.readUInt64();
               this.bitField0 |= 8;
               break;
            default:
               // Unlisted tags are skipped and not kept.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * The same header-plus-scalars shape as Entry, with id at field 2, type and title at 3 and 4,
    * and startMs and endMs at 5 and 6. Bits run 1, 2, 4, 8 and 16 across fields 2 to 6.
    */
   public static final class Entry2 extends MessageNano {
      private static volatile Messages4.Entry2[] _emptyArray;
      /**
       * Nullable Event. Presence is the reference being non-null, and clear() sets it back to
       * null.
       */
      public Messages4.Event header;
      /**
       * Bit 1 is id, 2 is type, 4 is title, 8 is startMs and 16 is endMs.
       */
      private int bitField0;
      private long endMs;
      private long id;
      private long startMs;
      private String title;
      private String type;

      public Entry2() {
         this.clear();
      }

      public static Messages4.Entry2 parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Entry2().mergeFrom(input);
      }

      public static Messages4.Entry2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Entry2(), data);
      }

      public static Messages4.Entry2[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Entry2[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * Bit 16 belongs to endMs, field 6.
       */
      public boolean hasEndMs() {
         boolean result;
         if((this.bitField0 & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 8 belongs to startMs, field 5.
       */
      public boolean hasStartMs() {
         boolean result;
         if((this.bitField0 & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Null is rejected before title or its bit changes.
       */
      public Messages4.Entry2 setTitle(String value) {
         this.title = Objects.requireNonNull(value);
         this.bitField0 |= 4;
         return this;
      }

      public Messages4.Entry2 setId(long value) {
         this.id = value;
         this.bitField0 |= 1;
         return this;
      }

      public Messages4.Entry2 setType(String value) {
         this.type = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      /**
       * No check against startMs; the two are independent fields.
       */
      public Messages4.Entry2 setEndMs(long value) {
         this.endMs = value;
         this.bitField0 |= 16;
         return this;
      }

      public Messages4.Entry2 setStartMs(long value) {
         this.startMs = value;
         this.bitField0 |= 8;
         return this;
      }

      /**
       * startMs and endMs use the computeUInt64Size/writeUInt64/readUInt64 trio, id uses computeInt64Size/writeInt64/readInt64. The header is counted only when
       * non-null.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if(this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
         }

         if((this.bitField0 & 1) != 0) {
            // id under computeInt64Size. Example: id 200 costs 3 bytes, tag 16 plus two varint
            // bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.id);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.type);
         }

         if((this.bitField0 & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
         }

         if((this.bitField0 & 8) != 0) {
            // Example: startMs 1000 needs 10 bits, two varint bytes, so 3 bytes with tag 40.
            size += CodedOutputByteBufferNano.computeUInt64Size(5, this.startMs);
         }

         if((this.bitField0 & 16) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(6, this.endMs);
         }

         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if(this.header != null) {
            // Header first as field 1, then the five scalars in field order.
            output.writeMessage(1, this.header);
         }

         if((this.bitField0 & 1) != 0) {
            output.writeInt64(2, this.id);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(3, this.type);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeString(4, this.title);
         }

         if((this.bitField0 & 8) != 0) {
            output.writeUInt64(5, this.startMs);
         }

         if((this.bitField0 & 16) != 0) {
            output.writeUInt64(6, this.endMs);
         }

         super.writeTo(output);
      }

      /**
       * header is dropped, not cleared in place, so an Event shared with another message is
       * untouched.
       */
      public Messages4.Entry2 clear() {
         this.bitField0 = 0;
         this.header = null;
         this.id = 0L;
         this.type = "";
         this.title = "";
         this.startMs = 0L;
         this.endMs = 0L;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Entry2 clearTitle() {
         this.title = "";
         this.bitField0 &= -5;
         return this;
      }

      public Messages4.Entry2 clearId() {
         this.id = 0L;
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Entry2 clearType() {
         this.type = "";
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Entry2 clearEndMs() {
         this.endMs = 0L;
         this.bitField0 &= -17;
         return this;
      }

      public Messages4.Entry2 clearStartMs() {
         this.startMs = 0L;
         this.bitField0 &= -9;
         return this;
      }

      @Override
      public Messages4.Entry2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            // The nested tests walk tags 10, 16, 26, 34, 40 and 48, fields 1 to 6. Each else
            // branch handles the tag its if excluded, so the innermost branch is the fall-through
            // to parseUnknownField.
            if(tag != 10) {
               if(tag != 16) {
                  if(tag != 26) {
                     if(tag != 34) {
                        if(tag != 40) {
                           if(tag != 48) {
                              if(!WireFormatNano.parseUnknownField(input, tag)) {
                                 return this;
                              }
                           } else {
                              // Tag 48, field 6, endMs, read unsigned to pair with writeUInt64.
                              this.endMs = input.readUInt64();
                              this.bitField0 |= 16;
                           }
                        } else {
                           // Tag 40, field 5, startMs, also unsigned.
                           this.startMs = input.readUInt64();
                           this.bitField0 |= 8;
                        }
                     } else {
                        this.title = input.readString();
                        this.bitField0 |= 4;
                     }
                  } else {
                     this.type = input.readString();
                     this.bitField0 |= 2;
                  }
               } else {
                  // Tag 16, field 2, id, read signed to pair with writeInt64.
                  this.id = input.readInt64();
                  this.bitField0 |= 1;
               }
            } else {
               // Tag 10 reuses an existing header, so repeated header records merge into one
               // Event.
               if(this.header == null) {
                  this.header = new Messages4.Event();
               }

               input.readMessage(this.header);
            }
         }
      }

      /**
       * 0 when unset; hasEndMs() separates that from an explicit 0.
       */
      public long getEndMs() {
         return this.endMs;
      }

      public long getId() {
         return this.id;
      }

      public long getStartMs() {
         return this.startMs;
      }

      public String getTitle() {
         return this.title;
      }

      public String getType() {
         return this.type;
      }

      public boolean hasId() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasTitle() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasType() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   /**
    * Holds an Event as inner (field 1), a timestamp (field 2) and a Profile (field 3). Only
    * timestamp has a presence bit; the two sub-messages count as present when non-null.
    */
   public static final class Envelope extends MessageNano {
      private static volatile Messages4.Envelope[] _emptyArray;
      /**
       * Public, nullable Event under field 1, merged into by repeated tag-10 records.
       */
      public Messages4.Event inner;
      /**
       * Only bit 1 is used, for timestamp.
       */
      private int bitField0;
      /**
       * Public Profile under field 3. mergeFrom() merges repeated tag-26 records into this one
       * instance, so its arrays grow by appending.
       */
      public Messages4.Profile profile;
      private long timestamp;

      public Envelope() {
         this.clear();
      }

      public static Messages4.Envelope[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Envelope[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Envelope parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Envelope().mergeFrom(input);
      }

      public static Messages4.Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Envelope(), data);
      }

      /**
       * Sizes inner, timestamp and profile in the same order writeTo() writes them.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if(this.inner != null) {
            // A non-null inner with no fields set still costs 2 bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.inner);
         }

         if((this.bitField0 & 1) != 0) {
            // Example: timestamp 127 costs 2 bytes and 128 costs 3, since 128 needs a second
            // varint byte.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.timestamp);
         }

         if(this.profile != null) {
            // computeMessageSize(3, profile) asks the Profile for its full size, which walks all
            // of its nested arrays on each call.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.profile);
         }

         return size;
      }

      public Messages4.Envelope clear() {
         // Both sub-messages go to null and the timestamp bit to 0, so writeTo() then produces no
         // bytes.
         this.bitField0 = 0;
         this.inner = null;
         this.timestamp = 0L;
         this.profile = null;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Envelope clearTimestamp() {
         this.timestamp = 0L;
         // -2 is ~1, the only bit this class uses.
         this.bitField0 &= -2;
         return this;
      }

      @Override
      public Messages4.Envelope mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            // Tag 10 is inner, 16 is timestamp and 26 is profile. The innermost else reuses an
            // existing Profile.
            if(tag != 10) {
               if(tag != 16) {
                  if(tag != 26) {
                     if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     if(this.profile == null) {
                        this.profile = new Messages4.Profile();
                     }

                     input.readMessage(this.profile);
                  }
               } else {
                  // readUInt64 reads the same 64 bits writeUInt64 emitted. Values at or above 2^63
                  // come back as negative longs.
                  this.timestamp = input.readUInt64();
                  this.bitField0 |= 1;
               }
            } else {
               // Tag 10 creates inner only on first sight and merges into it afterwards.
               if(this.inner == null) {
                  this.inner = new Messages4.Event();
               }

               input.readMessage(this.inner);
            }
         }
      }

      public long getTimestamp() {
         return this.timestamp;
      }

      public boolean hasTimestamp() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if(this.inner != null) {
            // writeMessage writes inner's cached size as the length prefix, so the sizes computed
            // through getSerializedSize() must be current. MessageNano.toByteArray computes them
            // before writing.
            output.writeMessage(1, this.inner);
         }

         if((this.bitField0 & 1) != 0) {
            output.writeUInt64(2, this.timestamp);
         }

         if(this.profile != null) {
            // Field 3 last. Profile is often the largest part of the output, and its cached size
            // must match what its own writeTo() produces.
            output.writeMessage(3, this.profile);
         }

         super.writeTo(output);
      }

      /**
       * Any long is accepted. Negatives go out through writeUInt64 as 10 varint bytes.
       */
      public Messages4.Envelope setTimestamp(long value) {
         this.timestamp = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * Six scalars with bits name 1, timestamp 2, level 4, message 8, flagged 16 and durationMs 32.
    * level is an int with its own helper trio, computeUInt32Size/writeUInt32/readUInt32, not the computeInt32Size/writeInt32/readInt32 used by most ints in this
    * file.
    */
   public static final class Event extends MessageNano {
      private static volatile Messages4.Event[] _emptyArray;
      private int bitField0;
      private long durationMs;
      private String message;
      private String name;
      private long timestamp;
      /**
       * An int carried through the unsigned 32-bit helpers. A negative level still round-trips,
       * because readUInt32 returns the same 32 bits.
       */
      private int level;
      private boolean flagged;

      public Event() {
         // Runs clear(), so all six bits start clear and the strings start as "".
         this.clear();
      }

      public static Messages4.Event parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Event().mergeFrom(input);
      }

      public static Messages4.Event parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Event(), data);
      }

      public static Messages4.Event[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Event[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * Bit 2 is timestamp, field 2.
       */
      public boolean hasTimestamp() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasLevel() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 16 is flagged, field 5.
       */
      public boolean hasFlagged() {
         boolean result;
         if((this.bitField0 & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasMessage() {
         boolean result;
         if((this.bitField0 & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasDurationMs() {
         boolean result;
         if((this.bitField0 & 32) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Null is rejected before name or its bit changes.
       */
      public Messages4.Event setName(String value) {
         this.name = Objects.requireNonNull(value);
         this.bitField0 |= 1;
         return this;
      }

      public Messages4.Event setTimestamp(long value) {
         this.timestamp = value;
         this.bitField0 |= 2;
         return this;
      }

      /**
       * No range check here or in mergeFrom(). Level -1 is written as the unsigned value
       * 4294967295, five varint bytes.
       */
      public Messages4.Event setLevel(int value) {
         this.level = value;
         this.bitField0 |= 4;
         return this;
      }

      /**
       * false still sets the bit and is written as a value byte of 0 after the tag.
       */
      public Messages4.Event setFlagged(boolean value) {
         this.flagged = value;
         this.bitField0 |= 16;
         return this;
      }

      public Messages4.Event setMessage(String value) {
         this.message = Objects.requireNonNull(value);
         this.bitField0 |= 8;
         return this;
      }

      /**
       * Any long is accepted; a negative durationMs costs 10 varint bytes through writeInt64.
       */
      public Messages4.Event setDurationMs(long value) {
         this.durationMs = value;
         this.bitField0 |= 32;
         return this;
      }

      /**
       * timestamp is sized with computeUInt64Size and durationMs with computeInt64Size, so the two longs are encoded differently.
       * Each helper must match the writer in writeTo() and the reader in mergeFrom().
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: name "x" costs 3 bytes: tag 10, length 1 and one byte.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.timestamp);
         }

         if((this.bitField0 & 4) != 0) {
            // Example: level 5 costs 2 bytes, while level -1 costs 6 here (tag plus 5) where
            // computeInt32Size would give 11.
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.level);
         }

         if((this.bitField0 & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.message);
         }

         if((this.bitField0 & 16) != 0) {
            // A boolean is always one value byte, so this adds 2 when the bit is set.
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.flagged);
         }

         if((this.bitField0 & 32) != 0) {
            // durationMs under computeInt64Size. Example: 60000 needs 16 bits, three varint bytes,
            // so 4 with the tag.
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.durationMs);
         }

         return size;
      }

      /**
       * Strings to "", numbers to 0, flagged to false, and every bit cleared.
       */
      public Messages4.Event clear() {
         this.bitField0 = 0;
         this.name = "";
         this.timestamp = 0L;
         this.level = 0;
         this.message = "";
         this.flagged = false;
         this.durationMs = 0L;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Event clearDurationMs() {
         this.durationMs = 0L;
         // -33 is ~32, the bit for durationMs.
         this.bitField0 &= -33;
         return this;
      }

      public Messages4.Event clearFlagged() {
         this.flagged = false;
         // -17 is ~16, the bit for flagged.
         this.bitField0 &= -17;
         return this;
      }

      public Messages4.Event clearLevel() {
         this.level = 0;
         // -5 is ~4, the bit for level.
         this.bitField0 &= -5;
         return this;
      }

      public Messages4.Event clearMessage() {
         this.message = "";
         this.bitField0 &= -9;
         return this;
      }

      public Messages4.Event clearName() {
         this.name = "";
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Event clearTimestamp() {
         this.timestamp = 0L;
         this.bitField0 &= -3;
         return this;
      }

      public String getName() {
         return this.name;
      }

      public long getTimestamp() {
         return this.timestamp;
      }

      public int getLevel() {
         return this.level;
      }

      /**
       * false both when unset and when set to false; hasFlagged() tells them apart.
       */
      public boolean getFlagged() {
         return this.flagged;
      }

      public String getMessage() {
         return this.message;
      }

      public long getDurationMs() {
         return this.durationMs;
      }

      public boolean hasName() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Tag 24 is level (field 3) read with input.readUInt32, and tag 40 is flagged (field 5) read with
       * input.readBool. level is stored without a range check.
       */
      @Override
      public Messages4.Event mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            // The nested tests cover tags 10, 16, 24, 34, 40 and 48, fields 1 to 6. The innermost
            // branch falls through to parseUnknownField.
            if(tag != 10) {
               if(tag != 16) {
                  if(tag != 24) {
                     if(tag != 34) {
                        if(tag != 40) {
                           if(tag != 48) {
                              if(!WireFormatNano.parseUnknownField(input, tag)) {
                                 return this;
                              }
                           } else {
                              // Tag 48, field 6, durationMs, read as signed 64-bit. timestamp
                              // under tag 16 is read unsigned instead.
                              this.durationMs = input.readInt64();
                              this.bitField0 |= 32;
                           }
                        } else {
                           // readBool treats any nonzero varint as true.
                           this.flagged = input.readBool();
                           this.bitField0 |= 16;
                        }
                     } else {
                        this.message = input.readString();
                        this.bitField0 |= 8;
                     }
                  } else {
                     this.level = input.readUInt32();
                     this.bitField0 |= 4;
                  }
               } else {
                  // Tag 16, field 2, timestamp, unsigned 64-bit.
                  this.timestamp = input.readUInt64();
                  this.bitField0 |= 2;
               }
            } else {
               // Tag 10, field 1, name.
               this.name = input.readString();
               this.bitField0 |= 1;
            }
         }
      }

      /**
       * Writes fields 1 to 6 in order. level goes through writeUInt32 and timestamp through writeUInt64, matching
       * computeSerializedSize().
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            output.writeString(1, this.name);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeUInt64(2, this.timestamp);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeUInt32(3, this.level);
         }

         if((this.bitField0 & 8) != 0) {
            output.writeString(4, this.message);
         }

         if((this.bitField0 & 16) != 0) {
            output.writeBool(5, this.flagged);
         }

         if((this.bitField0 & 32) != 0) {
            output.writeInt64(6, this.durationMs);
         }

         super.writeTo(output);
      }
   }

   /**
    * A single boolean, enabled, under field 1 with presence bit 1. The serialized size is 0 when
    * the bit is clear and 2 when it is set, whatever the value.
    */
   public static final class Flag extends MessageNano {
      private static volatile Messages4.Flag[] _emptyArray;
      private int bitField0;
      private boolean enabled;

      /**
       * Runs clear(), so enabled starts false and absent.
       */
      public Flag() {
         this.clear();
      }

      public static Messages4.Flag[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Flag[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Flag parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Flag().mergeFrom(input);
      }

      public static Messages4.Flag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Flag(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // computeBoolSize(1, v) is tag 8 plus one value byte, always 2.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
         }

         return size;
      }

      /**
       * Value and bit both reset, so a cleared Flag is zero bytes long.
       */
      public Messages4.Flag clear() {
         this.bitField0 = 0;
         this.enabled = false;
         this.cachedSize = -1;
         return this;
      }

      /**
       * Resets to false and drops the bit, after which writeTo() writes nothing at all.
       */
      public Messages4.Flag clearEnabled() {
         this.enabled = false;
         this.bitField0 &= -2;
         return this;
      }

      /**
       * Tag 8 is field 1 as a varint. Any other tag goes to WireFormatNano.parseUnknownField, and a false result stops the
       * read.
       */
      @Override
      public Messages4.Flag mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 8) {
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            } else {
               // Any nonzero varint reads as true. A repeated tag 8 overwrites the earlier value.
               this.enabled = input.readBool();
               this.bitField0 |= 1;
            }
         }
      }

      /**
       * false when unset; hasEnabled() tells unset from false.
       */
      public boolean getEnabled() {
         return this.enabled;
      }

      public boolean hasEnabled() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            // Writes the one-byte tag 8 and a value byte of 0 or 1.
            output.writeBool(1, this.enabled);
         }

         super.writeTo(output);
      }

      /**
       * Setting false still marks presence, so the field is written; clearEnabled() is what omits
       * it.
       */
      public Messages4.Flag setEnabled(boolean value) {
         this.enabled = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * Holds kind (field 1, filtered to 0..16 on read), two repeated Choice lists under fields 2 and
    * 3, and an optional Sample under field 4. Repeated fields are arrays that mergeFrom() extends
    * by copying into a larger array. They have no presence bits, and an empty array writes
    * nothing. Profile stores these as groups under field 30.
    */
   public static final class Group extends MessageNano {
      private static volatile Messages4.Group[] _emptyArray;
      /**
       * Public array. Callers may assign it directly, including arrays with null slots, which
       * writeTo() and computeSerializedSize() both skip.
       */
      public Messages4.Choice[] choices;
      /**
       * A separate list of the same Choice type, written under field 3 instead of 2. Elements of
       * choices and extras never mix on the wire.
       */
      public Messages4.Choice[] extras;
      /**
       * Only bit 1, for kind, is used; the arrays and sample carry no bits.
       */
      private int bitField0;
      private int kind;
      /**
       * Nullable; mergeFrom() creates it on the first tag 34.
       */
      public Messages4.Sample sample;

      public Group() {
         this.clear();
      }

      public static Messages4.Group[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Group[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Group parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Group().mergeFrom(input);
      }

      public static Messages4.Group parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Group(), data);
      }

      /**
       * choices and extras start as the shared zero-length Choice arrays rather than null. computeSerializedSize() and
       * writeTo() accept both, and mergeFrom() appends to either.
       */
      public Messages4.Group clear() {
         this.bitField0 = 0;
         this.kind = 0;
         // The shared emptyArray() instance avoids a new allocation per clear(). mergeFrom() never
         // writes into it, because it always builds a fresh merged array.
         this.choices = Messages4.Choice.emptyArray();
         this.extras = Messages4.Choice.emptyArray();
         this.sample = null;
         this.cachedSize = -1;
         return this;
      }

      @Override
      public Messages4.Group mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // kind as an int32 varint. Values outside 0..16 are read and then discarded, leaving
            // any earlier kind and its bit as they were. Example: a wire value of 17 is dropped
            // and 16 is kept.
            case 8: {
               int value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
               case 10:
               case 11:
               case 12:
               case 13:
               case 14:
               case 15:
               case 16:
                  this.kind = value;
                  this.bitField0 |= 1;
                  break;
               default:
                  break;
               }
               break;
            }
            // choices, field 2 (2 * 8 + 2 = 18). New elements are appended after any already held.
            // So several runs of tag 18, or a second mergeFrom() without clear(), make the array grow
            // rather than reset.
            case 18: {
               // getRepeatedFieldArrayLength counts how many tag-18 records follow back to back,
               // including the one whose tag was just read, and leaves the position unchanged.
               // Example: three consecutive choices give length 3, while a choice, then a tag-26
               // extra, then another choice give 1 and later 1 again.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
               // Existing elements are kept and index starts past them. After clear() the array
               // has length zero, so a first read starts at 0.
               int index = this.choices == null ? 0 : this.choices.length;
               // Example: with 2 choices held and length 3, merged has 5 slots. Positions 0 and 1
               // are copied and positions 2 to 4 are read now.
               Messages4.Choice[] merged = new Messages4.Choice[length + index];
               if(index != 0) {
                  System.arraycopy(this.choices, 0, merged, 0, index);
               }

               // Every element but the last is followed by input.readTag(), whose result is dropped. The
               // last element skips it, so the outer loop's input.readTag() picks up the next tag.
               while(index < merged.length - 1) {
                  merged[index] = new Messages4.Choice();
                  input.readMessage(merged[index]);
                  input.readTag();
                  ++index;
               }

               // Length is at least 1, so merged always has a final slot here and this read always
               // runs.
               merged[index] = new Messages4.Choice();
               input.readMessage(merged[index]);
               this.choices = merged;
               break;
            }
            case 26: {
               // extras, field 3 (3 * 8 + 2 = 26), uses the same counting, copying and appending
               // as choices, into a separate array.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
               int index = this.extras == null ? 0 : this.extras.length;
               Messages4.Choice[] merged = new Messages4.Choice[length + index];
               if(index != 0) {
                  System.arraycopy(this.extras, 0, merged, 0, index);
               }

               while(index < merged.length - 1) {
                  merged[index] = new Messages4.Choice();
                  input.readMessage(merged[index]);
                  input.readTag();
                  ++index;
               }

               merged[index] = new Messages4.Choice();
               input.readMessage(merged[index]);
               this.extras = merged;
               break;
            }
            // Field 4, 4 * 8 + 2 = 34. A Sample already present is merged into, so its samples and
            // stamps arrays grow.
            case 34:
               if(this.sample == null) {
                  this.sample = new Messages4.Sample();
               }

               input.readMessage(this.sample);
               break;
            default:
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }

      public Messages4.Group clearKind() {
         this.kind = 0;
         // -2 is ~1, the only bit in this class.
         this.bitField0 &= -2;
         return this;
      }

      /**
       * 0 when unset. A value read from the wire is always within 0..16.
       */
      public int getKind() {
         return this.kind;
      }

      public boolean hasKind() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Writes kind, then every non-null choice, every non-null extra, and finally sample, in
       * field-number order. computeSerializedSize() below walks the same fields with the same null checks and must be
       * kept in step.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            // kind as int32. A negative kind stored through setKind() costs 11 bytes with the tag.
            output.writeInt32(1, this.kind);
         }

         // Each non-null element goes out as its own tag-18 record with a length prefix. The
         // zero-length test only saves entering the loop.
         if(this.choices != null && this.choices.length > 0) {
            for(int i = 0; i < this.choices.length; ++i) {
               Messages4.Choice choice = this.choices[i];
               if(choice != null) {
                  output.writeMessage(2, choice);
               }
            }
         }

         // extras go out after all choices, so a reader sees every tag-18 record before any tag-26
         // record.
         if(this.extras != null && this.extras.length > 0) {
            for(int i = 0; i < this.extras.length; ++i) {
               Messages4.Choice extra = this.extras[i];
               if(extra != null) {
                  output.writeMessage(3, extra);
               }
            }
         }

         if(this.sample != null) {
            // Sample last as field 4. Its own writeTo() writes samples and stamps unpacked.
            output.writeMessage(4, this.sample);
         }

         super.writeTo(output);
      }

      /**
       * Stores any int and sets the bit. Only mergeFrom() limits kind to 0..16, so a value set here can be
       * written by writeTo() even though this class's mergeFrom() would drop it on reading.
       */
      public Messages4.Group setKind(int value) {
         this.kind = value;
         this.bitField0 |= 1;
         return this;
      }

      /**
       * Mirrors writeTo() field by field. A null element adds nothing here, just as writeTo() writes nothing
       * for it.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
         }

         if(this.choices != null && this.choices.length > 0) {
            for(int i = 0; i < this.choices.length; ++i) {
               Messages4.Choice choice = this.choices[i];
               if(choice != null) {
                  // Each element costs its tag byte, its length varint and its body, so an empty
                  // Choice costs 2 bytes.
                  size += CodedOutputByteBufferNano.computeMessageSize(2, choice);
               }
            }
         }

         if(this.extras != null && this.extras.length > 0) {
            for(int i = 0; i < this.extras.length; ++i) {
               Messages4.Choice extra = this.extras[i];
               if(extra != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(3, extra);
               }
            }
         }

         if(this.sample != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.sample);
         }

         return size;
      }
   }

   /**
    * Eight fields: title, owner, five ints and note. The ints use the computeUInt32Size/writeUInt32/readUInt32 trio, so switching
    * any of them to computeInt32Size/writeInt32/readInt32 would have to change computeSerializedSize(), writeTo() and mergeFrom() at once.
    */
   public static final class Header extends MessageNano {
      private static volatile Messages4.Header[] _emptyArray;
      /**
       * Bits follow field numbers: title 1, owner 2, major 4, minor 8, patch 16, build 32, rev 64,
       * and note 128 for field 8.
       */
      private int bitField0;
      private int build;
      private int major;
      private int minor;
      private int patch;
      private int rev;
      private String note;
      private String owner;
      private String title;

      /**
       * Runs clear(), so the three strings start as "" and the five ints as 0, all absent.
       */
      public Header() {
         this.clear();
      }

      public static Messages4.Header parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Header().mergeFrom(input);
      }

      public static Messages4.Header parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Header(), data);
      }

      public static Messages4.Header[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Header[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * 0 when unset; hasPatch() tells unset from 0.
       */
      public int getPatch() {
         return this.patch;
      }

      public int getRev() {
         return this.rev;
      }

      public int getBuild() {
         return this.build;
      }

      /**
       * Bit 1 is title, field 1.
       */
      public boolean hasTitle() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasMajor() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 128 is note, field 8, the highest bit this class uses.
       */
      public boolean hasNote() {
         boolean result;
         if((this.bitField0 & 128) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasMinor() {
         boolean result;
         if((this.bitField0 & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasOwner() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasPatch() {
         boolean result;
         if((this.bitField0 & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasRev() {
         boolean result;
         if((this.bitField0 & 64) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasBuild() {
         boolean result;
         if((this.bitField0 & 32) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Null is rejected before title or its bit changes.
       */
      public Messages4.Header setTitle(String value) {
         this.title = Objects.requireNonNull(value);
         this.bitField0 |= 1;
         return this;
      }

      /**
       * Any int is stored. A negative major goes out through writeUInt32 as a 5-byte varint and is
       * read back by readUInt32 as the same negative int.
       */
      public Messages4.Header setMajor(int value) {
         this.major = value;
         this.bitField0 |= 4;
         return this;
      }

      public Messages4.Header setNote(String value) {
         this.note = Objects.requireNonNull(value);
         this.bitField0 |= 128;
         return this;
      }

      public Messages4.Header setMinor(int value) {
         this.minor = value;
         this.bitField0 |= 8;
         return this;
      }

      public Messages4.Header setOwner(String value) {
         this.owner = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      public Messages4.Header setPatch(int value) {
         this.patch = value;
         this.bitField0 |= 16;
         return this;
      }

      public Messages4.Header setRev(int value) {
         this.rev = value;
         this.bitField0 |= 64;
         return this;
      }

      /**
       * build is field 6 and bit 32 even though it is declared first among the ints.
       */
      public Messages4.Header setBuild(int value) {
         this.build = value;
         this.bitField0 |= 32;
         return this;
      }

      /**
       * Sizes fields 1 to 8 in order. The five ints go through computeUInt32Size, the three strings through computeStringSize.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.owner);
         }

         if((this.bitField0 & 4) != 0) {
            // Example: major 2 costs 2 bytes, major 300 costs 3, and major -1 costs 6 (tag plus
            // 5), the widest an unsigned 32-bit varint gets.
            size += CodedOutputByteBufferNano.computeUInt32Size(3, this.major);
         }

         if((this.bitField0 & 8) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.minor);
         }

         if((this.bitField0 & 16) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(5, this.patch);
         }

         if((this.bitField0 & 32) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(6, this.build);
         }

         if((this.bitField0 & 64) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(7, this.rev);
         }

         if((this.bitField0 & 128) != 0) {
            // note, field 8, tag 66, the last field.
            size += CodedOutputByteBufferNano.computeStringSize(8, this.note);
         }

         return size;
      }

      /**
       * Every string to "", every int to 0, and bitField0 to 0.
       */
      public Messages4.Header clear() {
         this.bitField0 = 0;
         this.title = "";
         this.owner = "";
         this.major = 0;
         this.minor = 0;
         this.patch = 0;
         this.build = 0;
         this.rev = 0;
         this.note = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Header clearBuild() {
         this.build = 0;
         // -33 is ~32, the bit for build.
         this.bitField0 &= -33;
         return this;
      }

      public Messages4.Header clearMajor() {
         this.major = 0;
         this.bitField0 &= -5;
         return this;
      }

      public Messages4.Header clearMinor() {
         this.minor = 0;
         this.bitField0 &= -9;
         return this;
      }

      public Messages4.Header clearNote() {
         this.note = "";
         // -129 is ~128, the bit for note.
         this.bitField0 &= -129;
         return this;
      }

      public Messages4.Header clearOwner() {
         this.owner = "";
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Header clearPatch() {
         this.patch = 0;
         this.bitField0 &= -17;
         return this;
      }

      public Messages4.Header clearRev() {
         this.rev = 0;
         this.bitField0 &= -65;
         return this;
      }

      public Messages4.Header clearTitle() {
         this.title = "";
         this.bitField0 &= -2;
         return this;
      }

      public String getTitle() {
         return this.title;
      }

      public int getMajor() {
         return this.major;
      }

      public String getNote() {
         return this.note;
      }

      public int getMinor() {
         return this.minor;
      }

      public String getOwner() {
         return this.owner;
      }

      /**
       * Tags 24 to 56 are fields 3 to 7 as varints read with input.readUInt32. Tag 66 is note, field 8 (8 *
       * 8 + 2).
       */
      @Override
      public Messages4.Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            // Tags 10 and 18 are the first two strings. The else branches below each handle the
            // tag their if excluded, ending in parseUnknownField.
            if(tag != 10) {
               if(tag != 18) {
                  if(tag != 24) {
                     if(tag != 32) {
                        if(tag != 40) {
                           if(tag != 48) {
                              if(tag != 56) {
                                 if(tag != 66) {
                                    if(!WireFormatNano.parseUnknownField(input, tag)) {
                                       return this;
                                    }
                                 } else {
                                    this.note = input.readString();
                                    this.bitField0 |= 128;
                                 }
                              } else {
                                 // rev, field 7, tag 56, the last of the unsigned ints.
                                 this.rev = input.readUInt32();
                                 this.bitField0 |= 64;
                              }
                           } else {
                              this.build = input.readUInt32();
                              this.bitField0 |= 32;
                           }
                        } else {
                           this.patch = input.readUInt32();
                           this.bitField0 |= 16;
                        }
                     } else {
                        this.minor = input.readUInt32();
                        this.bitField0 |= 8;
                     }
                  } else {
                     this.major = input.readUInt32();
                     this.bitField0 |= 4;
                  }
               } else {
                  this.owner = input.readString();
                  this.bitField0 |= 2;
               }
            } else {
               // title, field 1, tag 10.
               this.title = input.readString();
               this.bitField0 |= 1;
            }
         }
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // Fields 1 to 8 in order, each under its bit. The unsigned writers for the five ints
         // match the readers in mergeFrom().
         if((this.bitField0 & 1) != 0) {
            output.writeString(1, this.title);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.owner);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeUInt32(3, this.major);
         }

         if((this.bitField0 & 8) != 0) {
            output.writeUInt32(4, this.minor);
         }

         if((this.bitField0 & 16) != 0) {
            output.writeUInt32(5, this.patch);
         }

         if((this.bitField0 & 32) != 0) {
            output.writeUInt32(6, this.build);
         }

         if((this.bitField0 & 64) != 0) {
            output.writeUInt32(7, this.rev);
         }

         if((this.bitField0 & 128) != 0) {
            output.writeString(8, this.note);
         }

         super.writeTo(output);
      }
   }

   /**
    * Three strings, name, label and value (fields 1 to 3, bits 1, 2 and 4), plus an optional Meta
    * under field 4 with no presence bit. Profile keeps one as first (field 14) and an array as
    * items (field 16).
    */
   public static final class Item extends MessageNano {
      private static volatile Messages4.Item[] _emptyArray;
      private int bitField0;
      private String name;
      private String label;
      private String value;
      /**
       * Nullable Meta. mergeFrom() merges repeated tag-34 records into one instance.
       */
      public Messages4.Meta meta;

      public Item() {
         this.clear();
      }

      public static Messages4.Item[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Item[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Item parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Item().mergeFrom(input);
      }

      public static Messages4.Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Item(), data);
      }

      /**
       * Null is rejected before value or its bit changes. The parameter shadows the field, hence
       * this.value.
       */
      public Messages4.Item setValue(String value) {
         this.value = Objects.requireNonNull(value);
         this.bitField0 |= 4;
         return this;
      }

      public Messages4.Item setLabel(String value) {
         this.label = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      /**
       * meta is sized only when non-null, after the three strings, as writeTo() writes it.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: name "abc" costs 5 bytes: tag, length 3 and three UTF-8 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
         }

         if((this.bitField0 & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.value);
         }

         if(this.meta != null) {
            // A non-null but empty Meta still costs 2 bytes: tag 34 and a zero length.
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.meta);
         }

         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            output.writeString(1, this.name);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.label);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeString(3, this.value);
         }

         if(this.meta != null) {
            // Meta last, after the three strings, in field order.
            output.writeMessage(4, this.meta);
         }

         super.writeTo(output);
      }

      /**
       * meta goes to null rather than being cleared in place.
       */
      public Messages4.Item clear() {
         this.bitField0 = 0;
         this.name = "";
         this.label = "";
         this.value = "";
         this.meta = null;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Item clearName() {
         this.name = "";
         // -2 is ~1, the bit for name.
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Item clearValue() {
         this.value = "";
         // -5 is ~4, the bit for value.
         this.bitField0 &= -5;
         return this;
      }

      public Messages4.Item clearLabel() {
         this.label = "";
         this.bitField0 &= -3;
         return this;
      }

      public String getName() {
         return this.name;
      }

      public String getValue() {
         return this.value;
      }

      public String getLabel() {
         return this.label;
      }

      public boolean hasName() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasValue() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasLabel() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public Messages4.Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // Tags 10, 18 and 26 are the three strings, fields 1 to 3.
            case 10:
               this.name = input.readString();
               this.bitField0 |= 1;
               break;
            case 18:
               this.label = input.readString();
               this.bitField0 |= 2;
               break;
            case 26:
               this.value = input.readString();
               this.bitField0 |= 4;
               break;
            case 34:
               // Tag 34 creates meta on first sight and merges into it afterwards.
               if(this.meta == null) {
                  this.meta = new Messages4.Meta();
               }

               input.readMessage(this.meta);
               break;
            default:
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }

      public Messages4.Item setName(String value) {
         this.name = Objects.requireNonNull(value);
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * A single enum-like int under field 1 with presence bit 1. mergeFrom() keeps only the twelve
    * Action2 values.
    */
   public static final class Kind extends MessageNano {
      private static volatile Messages4.Kind[] _emptyArray;
      private int bitField0;
      private int kind;

      public Kind() {
         this.clear();
      }

      public static Messages4.Kind[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Kind[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Kind parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Kind().mergeFrom(input);
      }

      public static Messages4.Kind parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Kind(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: kind 23 costs 2 bytes. A negative kind stored through setKind() costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kind);
         }

         return size;
      }

      /**
       * kind to 0 and the bit cleared, so nothing is written.
       */
      public Messages4.Kind clear() {
         this.bitField0 = 0;
         this.kind = 0;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Kind clearKind() {
         this.kind = 0;
         // -2 is ~1, the only bit here.
         this.bitField0 &= -2;
         return this;
      }

      @Override
      public Messages4.Kind mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 8) {
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            } else {
               // Example: a wire value of 10 is kept and sets the bit. 6 lies in the gap between 5
               // and 10 and is dropped, leaving kind as it was.
               int value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 10:
               case 11:
               case 20:
               case 21:
               case 22:
               case 23:
                  this.kind = value;
                  this.bitField0 |= 1;
                  break;
               default:
                  break;
               }
            }
         }
      }

      /**
       * 0 when unset, which is also a valid Action2 value; hasKind() tells them apart.
       */
      public int getKind() {
         return this.kind;
      }

      public boolean hasKind() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            // Writes whatever kind holds under tag 8, filtered or not.
            output.writeInt32(1, this.kind);
         }

         super.writeTo(output);
      }

      /**
       * No range check here, so any int is stored and written. Only mergeFrom() filters.
       */
      public Messages4.Kind setKind(int value) {
         this.kind = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * An int level under field 1 (bit 1), filtered to 0..5 on read, and a string label under field
    * 2 (bit 2).
    */
   public static final class Labeled extends MessageNano {
      private static volatile Messages4.Labeled[] _emptyArray;
      private int bitField0;
      private String label;
      private int level;

      public Labeled() {
         this.clear();
      }

      public static Messages4.Labeled[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Labeled[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Labeled parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Labeled().mergeFrom(input);
      }

      public static Messages4.Labeled parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Labeled(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: level 3 costs 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
         }

         if((this.bitField0 & 2) != 0) {
            // Example: label "ok" costs 4 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
         }

         return size;
      }

      /**
       * Both fields reset and both bits cleared.
       */
      public Messages4.Labeled clear() {
         this.bitField0 = 0;
         this.level = 0;
         this.label = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Labeled clearLabel() {
         this.label = "";
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Labeled clearLevel() {
         this.level = 0;
         this.bitField0 &= -2;
         return this;
      }

      @Override
      public Messages4.Labeled mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 8) {
               if(tag != 18) {
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  // label, tag 18. A repeat overwrites the earlier string.
                  this.label = input.readString();
                  this.bitField0 |= 2;
               }
            } else {
               int value = input.readInt32();
               // Six explicit comparisons. A value such as 6 or -1 is consumed from the stream but
               // neither stored nor marked.
               if(value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                  this.level = value;
                  this.bitField0 |= 1;
               }
            }
         }
      }

      public String getLabel() {
         return this.label;
      }

      public int getLevel() {
         return this.level;
      }

      public boolean hasLabel() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasLevel() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // level first, then label, matching computeSerializedSize().
         if((this.bitField0 & 1) != 0) {
            output.writeInt32(1, this.level);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.label);
         }

         super.writeTo(output);
      }

      public Messages4.Labeled setLabel(String value) {
         this.label = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      /**
       * Accepts any int, including ones mergeFrom() would refuse when reading.
       */
      public Messages4.Labeled setLevel(int value) {
         this.level = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * Six strings, key, name, label, text, note and extra, as fields 1 to 6 with bits 1, 2, 4, 8,
    * 16 and 32. Item holds one under field 4 and Profile holds one as second under field 15.
    */
   public static final class Meta extends MessageNano {
      private static volatile Messages4.Meta[] _emptyArray;
      /**
       * Six bits, 1 to 32, one per string field in field order.
       */
      private int bitField0;
      private String key;
      private String name;
      private String label;
      private String text;
      private String note;
      private String extra;

      public Meta() {
         this.clear();
      }

      public static Messages4.Meta parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Meta().mergeFrom(input);
      }

      public static Messages4.Meta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Meta(), data);
      }

      public static Messages4.Meta[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Meta[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * Bit 16 is note, field 5.
       */
      public boolean hasNote() {
         boolean result;
         if((this.bitField0 & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasLabel() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 32 is extra, field 6.
       */
      public boolean hasExtra() {
         boolean result;
         if((this.bitField0 & 32) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 1 is key, field 1.
       */
      public boolean hasKey() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasName() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public Messages4.Meta mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            // Tags 10 to 50 in steps of 8 are fields 1 to 6, all wire type 2 and all read with
            // readString.
            switch(tag) {
            case 0:
               return this;
            case 10:
               this.key = input.readString();
               this.bitField0 |= 1;
               break;
            case 18:
               this.name = input.readString();
               this.bitField0 |= 2;
               break;
            case 26:
               this.label = input.readString();
               this.bitField0 |= 4;
               break;
            case 34:
               this.text = input.readString();
               this.bitField0 |= 8;
               break;
            case 42:
               this.note = input.readString();
               this.bitField0 |= 16;
               break;
            case 50:
               // extra, field 6, tag 50, the last listed case.
               this.extra = input.readString();
               this.bitField0 |= 32;
               break;
            default:
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }

      /**
       * Null is rejected before text or its bit changes.
       */
      public Messages4.Meta setText(String value) {
         this.text = Objects.requireNonNull(value);
         this.bitField0 |= 8;
         return this;
      }

      public Messages4.Meta setNote(String value) {
         this.note = Objects.requireNonNull(value);
         this.bitField0 |= 16;
         return this;
      }

      public Messages4.Meta setLabel(String value) {
         this.label = Objects.requireNonNull(value);
         this.bitField0 |= 4;
         return this;
      }

      public Messages4.Meta setExtra(String value) {
         this.extra = Objects.requireNonNull(value);
         this.bitField0 |= 32;
         return this;
      }

      public Messages4.Meta setKey(String value) {
         this.key = Objects.requireNonNull(value);
         this.bitField0 |= 1;
         return this;
      }

      public Messages4.Meta setName(String value) {
         this.name = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      /**
       * Each string is counted only under its bit, in the order writeTo() writes them.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: key "id" costs 4 bytes: tag, length 2 and two UTF-8 bytes. A character
            // outside ASCII counts by its UTF-8 length, not its char count.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
         }

         if((this.bitField0 & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
         }

         if((this.bitField0 & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.text);
         }

         if((this.bitField0 & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.note);
         }

         if((this.bitField0 & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.extra);
         }

         return size;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // Fields 1 to 6 in order, each only under its bit.
         if((this.bitField0 & 1) != 0) {
            output.writeString(1, this.key);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.name);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeString(3, this.label);
         }

         if((this.bitField0 & 8) != 0) {
            output.writeString(4, this.text);
         }

         if((this.bitField0 & 16) != 0) {
            output.writeString(5, this.note);
         }

         if((this.bitField0 & 32) != 0) {
            output.writeString(6, this.extra);
         }

         super.writeTo(output);
      }

      /**
       * All six strings to "" and all bits cleared.
       */
      public Messages4.Meta clear() {
         this.bitField0 = 0;
         this.key = "";
         this.name = "";
         this.label = "";
         this.text = "";
         this.note = "";
         this.extra = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Meta clearText() {
         this.text = "";
         // -9 is ~8, the bit for text.
         this.bitField0 &= -9;
         return this;
      }

      public Messages4.Meta clearNote() {
         this.note = "";
         this.bitField0 &= -17;
         return this;
      }

      public Messages4.Meta clearLabel() {
         this.label = "";
         this.bitField0 &= -5;
         return this;
      }

      public Messages4.Meta clearExtra() {
         this.extra = "";
         // -33 is ~32, the bit for extra.
         this.bitField0 &= -33;
         return this;
      }

      public Messages4.Meta clearKey() {
         this.key = "";
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Meta clearName() {
         this.name = "";
         this.bitField0 &= -3;
         return this;
      }

      public String getText() {
         return this.text;
      }

      public String getNote() {
         return this.note;
      }

      public String getLabel() {
         return this.label;
      }

      public String getExtra() {
         return this.extra;
      }

      public String getKey() {
         return this.key;
      }

      public String getName() {
         return this.name;
      }

      public boolean hasText() {
         boolean result;
         if((this.bitField0 & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   /**
    * A string text (field 1, bit 1), a string author (field 2, bit 2) and a boolean pinned (field
    * 3, bit 4). Profile keeps an array of these as labels under field 32.
    */
   public static final class Note extends MessageNano {
      private static volatile Messages4.Note[] _emptyArray;
      /**
       * "" when unset; bit 2 tells absent from empty.
       */
      private String author;
      private int bitField0;
      private boolean pinned;
      private String text;

      public Note() {
         this.clear();
      }

      public static Messages4.Note[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Note[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Note parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Note().mergeFrom(input);
      }

      public static Messages4.Note parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Note(), data);
      }

      public Messages4.Note setText(String value) {
         this.text = Objects.requireNonNull(value);
         this.bitField0 |= 1;
         return this;
      }

      /**
       * false still sets bit 4 and is written.
       */
      public Messages4.Note setPinned(boolean value) {
         this.pinned = value;
         this.bitField0 |= 4;
         return this;
      }

      /**
       * pinned is sized with computeBoolSize, the boolean helper also used by Flag, Options and Profile.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: text "hey" costs 5 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.author);
         }

         if((this.bitField0 & 4) != 0) {
            // pinned costs 2 bytes whenever bit 4 is set.
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.pinned);
         }

         return size;
      }

      /**
       * Strings to "", pinned to false, bits cleared.
       */
      public Messages4.Note clear() {
         this.bitField0 = 0;
         this.text = "";
         this.author = "";
         this.pinned = false;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Note clearAuthor() {
         this.author = "";
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Note clearText() {
         this.text = "";
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Note clearPinned() {
         this.pinned = false;
         // -5 is ~4, the bit for pinned.
         this.bitField0 &= -5;
         return this;
      }

      public String getAuthor() {
         return this.author;
      }

      public String getText() {
         return this.text;
      }

      /**
       * false both when unset and when set to false; hasPinned() tells them apart.
       */
      public boolean getPinned() {
         return this.pinned;
      }

      public boolean hasAuthor() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasText() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasPinned() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Tag 24 is pinned (field 3, wire type 0), read with input.readBool. Tags 10 and 18 are the two
       * strings.
       */
      @Override
      public Messages4.Note mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            // Tags 10, 18 and 24 in nested order, with the innermost branch falling through to
            // parseUnknownField.
            if(tag != 10) {
               if(tag != 18) {
                  if(tag != 24) {
                     if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     this.pinned = input.readBool();
                     this.bitField0 |= 4;
                  }
               } else {
                  this.author = input.readString();
                  this.bitField0 |= 2;
               }
            } else {
               this.text = input.readString();
               this.bitField0 |= 1;
            }
         }
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // text, author, pinned, in field order, each under its bit.
         if((this.bitField0 & 1) != 0) {
            output.writeString(1, this.text);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.author);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeBool(3, this.pinned);
         }

         super.writeTo(output);
      }

      public Messages4.Note setAuthor(String value) {
         this.author = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }
   }

   /**
    * Ten optional fields: four booleans (enabled, strict, verbose, visible) and six ints.
    * mergeFrom() filters five of the ints to small ranges and keeps width unchecked, while every
    * setter accepts any int. Field n uses bit 1 << (n - 1), from enabled (1) to priority (512).
    * Profile holds one as extra under field 12.
    */
   public static final class Options extends MessageNano {
      private static volatile Messages4.Options[] _emptyArray;
      /**
       * Bits 1 to 512 map to fields 1 to 10: enabled 1, strict 2, mode 4, level 8, verbose 16,
       * format 32, width 64, kind 128, visible 256, priority 512.
       */
      private int bitField0;
      private boolean enabled;
      private boolean strict;
      private int mode;
      private int level;
      private boolean verbose;
      private int format;
      private int width;
      private int kind;
      private boolean visible;
      private int priority;

      public Options() {
         // Runs clear(), so every field starts false or 0 and absent.
         this.clear();
      }

      public static Messages4.Options parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Options().mergeFrom(input);
      }

      public static Messages4.Options parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Options(), data);
      }

      public static Messages4.Options[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Options[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * false when unset; hasVisible() tells unset from false.
       */
      public boolean getVisible() {
         return this.visible;
      }

      public int getWidth() {
         return this.width;
      }

      /**
       * 0 when unset. A value read from the wire is always 0 to 2.
       */
      public int getMode() {
         return this.mode;
      }

      public int getPriority() {
         return this.priority;
      }

      public int getLevel() {
         return this.level;
      }

      public boolean getStrict() {
         return this.strict;
      }

      public int getKind() {
         return this.kind;
      }

      /**
       * Bit 16 is verbose, field 5.
       */
      public boolean hasVerbose() {
         boolean result;
         if((this.bitField0 & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasFormat() {
         boolean result;
         if((this.bitField0 & 32) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasEnabled() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasVisible() {
         boolean result;
         if((this.bitField0 & 256) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasWidth() {
         boolean result;
         if((this.bitField0 & 64) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasMode() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 512 is priority, field 10, the highest bit here.
       */
      public boolean hasPriority() {
         boolean result;
         if((this.bitField0 & 512) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasLevel() {
         boolean result;
         if((this.bitField0 & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasStrict() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasKind() {
         boolean result;
         if((this.bitField0 & 128) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * false still marks presence and is written.
       */
      public Messages4.Options setVerbose(boolean value) {
         this.verbose = value;
         this.bitField0 |= 16;
         return this;
      }

      /**
       * Accepts any int. mergeFrom() keeps only 0 or 1 for format, so a value such as 2 set here
       * is written but dropped when read back.
       */
      public Messages4.Options setFormat(int value) {
         this.format = value;
         this.bitField0 |= 32;
         return this;
      }

      public Messages4.Options setEnabled(boolean value) {
         this.enabled = value;
         this.bitField0 |= 1;
         return this;
      }

      public Messages4.Options setVisible(boolean value) {
         this.visible = value;
         this.bitField0 |= 256;
         return this;
      }

      /**
       * width accepts any int here and on reading.
       */
      public Messages4.Options setWidth(int value) {
         this.width = value;
         this.bitField0 |= 64;
         return this;
      }

      /**
       * Any int is stored. mergeFrom() keeps only 0 to 2, so a 3 set here does not survive a round
       * trip.
       */
      public Messages4.Options setMode(int value) {
         this.mode = value;
         this.bitField0 |= 4;
         return this;
      }

      /**
       * Same as setFormat: only 0 or 1 would survive being read back.
       */
      public Messages4.Options setPriority(int value) {
         this.priority = value;
         this.bitField0 |= 512;
         return this;
      }

      /**
       * Booleans are sized with computeBoolSize and ints with computeInt32Size, in field order 1 to 10 as writeTo() writes them.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         // Example: all ten fields set with width 100 cost 10 × 2 = 20 bytes, since each boolean
         // and each small int is a one-byte tag plus one value byte.
         if((this.bitField0 & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.enabled);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.strict);
         }

         if((this.bitField0 & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.mode);
         }

         if((this.bitField0 & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.level);
         }

         if((this.bitField0 & 16) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.verbose);
         }

         if((this.bitField0 & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.format);
         }

         if((this.bitField0 & 64) != 0) {
            // width is the one int whose size can grow past 2 bytes from wire input, up to 11 for
            // a negative value.
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.width);
         }

         if((this.bitField0 & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.kind);
         }

         if((this.bitField0 & 256) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.visible);
         }

         if((this.bitField0 & 512) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.priority);
         }

         return size;
      }

      /**
       * Any int is stored; mergeFrom() keeps only 0 to 3.
       */
      public Messages4.Options setLevel(int value) {
         this.level = value;
         this.bitField0 |= 8;
         return this;
      }

      public Messages4.Options setStrict(boolean value) {
         this.strict = value;
         this.bitField0 |= 2;
         return this;
      }

      /**
       * All ten fields back to false or 0 and every bit cleared.
       */
      public Messages4.Options clear() {
         this.bitField0 = 0;
         this.enabled = false;
         this.strict = false;
         this.mode = 0;
         this.level = 0;
         this.verbose = false;
         this.format = 0;
         this.width = 0;
         this.kind = 0;
         this.visible = false;
         this.priority = 0;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Options clearEnabled() {
         this.enabled = false;
         // -2 is ~1, the bit for enabled.
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Options clearFormat() {
         this.format = 0;
         this.bitField0 &= -33;
         return this;
      }

      public Messages4.Options clearKind() {
         this.kind = 0;
         // -129 is ~128, the bit for kind.
         this.bitField0 &= -129;
         return this;
      }

      public Messages4.Options clearLevel() {
         this.level = 0;
         this.bitField0 &= -9;
         return this;
      }

      public Messages4.Options clearMode() {
         this.mode = 0;
         this.bitField0 &= -5;
         return this;
      }

      public Messages4.Options clearPriority() {
         this.priority = 0;
         // -513 is ~512, the bit for priority.
         this.bitField0 &= -513;
         return this;
      }

      public Messages4.Options clearStrict() {
         this.strict = false;
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Options clearVerbose() {
         this.verbose = false;
         this.bitField0 &= -17;
         return this;
      }

      public Messages4.Options clearVisible() {
         this.visible = false;
         this.bitField0 &= -257;
         return this;
      }

      public Messages4.Options clearWidth() {
         this.width = 0;
         this.bitField0 &= -65;
         return this;
      }

      /**
       * Any int is stored; mergeFrom() keeps only 0 to 9.
       */
      public Messages4.Options setKind(int value) {
         this.kind = value;
         this.bitField0 |= 128;
         return this;
      }

      @Override
      public Messages4.Options mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            // Tags are field * 8 + 0 for all ten fields, 8 to 80. Booleans are read with readBool
            // and ints with readInt32.
            switch(tag) {
            case 0:
               return this;
            case 8:
               this.enabled = input.readBool();
               this.bitField0 |= 1;
               break;
            case 16:
               this.strict = input.readBool();
               this.bitField0 |= 2;
               break;
            case 24: {
               // mode accepts 0 to 2, the Step2 values. Anything else is consumed and ignored.
               int value = input.readInt32();
               if(value == 0 || value == 1 || value == 2) {
                  this.mode = value;
                  this.bitField0 |= 4;
               }
               break;
            }
            case 32: {
               // level accepts 0 to 3, the Phase values.
               int value = input.readInt32();
               if(value == 0 || value == 1 || value == 2 || value == 3) {
                  this.level = value;
                  this.bitField0 |= 8;
               }
               break;
            }
            case 40:
               this.verbose = input.readBool();
               this.bitField0 |= 16;
               break;
            case 48: {
               // format accepts 0 or 1.
               int value = input.readInt32();
               if(value == 0 || value == 1) {
                  this.format = value;
                  this.bitField0 |= 32;
               }
               break;
            }
            case 56:
               // width, tag 56, is the only int here kept without a range check.
               this.width = input.readInt32();
               this.bitField0 |= 64;
               break;
            case 64: {
               // kind accepts 0 to 9, the Code values, through a switch instead of comparisons;
               // the outcome is the same.
               int value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
                  this.kind = value;
                  this.bitField0 |= 128;
                  break;
               default:
                  break;
               }
               break;
            }
            case 72:
               this.visible = input.readBool();
               this.bitField0 |= 256;
               break;
            case 80: {
               // priority accepts 0 or 1.
               int value = input.readInt32();
               if(value == 0 || value == 1) {
                  this.priority = value;
                  this.bitField0 |= 512;
               }
               break;
            }
            default:
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // Fields 1 to 10 in order, each under its bit, matching computeSerializedSize().
         if((this.bitField0 & 1) != 0) {
            output.writeBool(1, this.enabled);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeBool(2, this.strict);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeInt32(3, this.mode);
         }

         if((this.bitField0 & 8) != 0) {
            output.writeInt32(4, this.level);
         }

         if((this.bitField0 & 16) != 0) {
            output.writeBool(5, this.verbose);
         }

         if((this.bitField0 & 32) != 0) {
            output.writeInt32(6, this.format);
         }

         if((this.bitField0 & 64) != 0) {
            output.writeInt32(7, this.width);
         }

         if((this.bitField0 & 128) != 0) {
            output.writeInt32(8, this.kind);
         }

         if((this.bitField0 & 256) != 0) {
            output.writeBool(9, this.visible);
         }

         if((this.bitField0 & 512) != 0) {
            output.writeInt32(10, this.priority);
         }

         super.writeTo(output);
      }

      public boolean getVerbose() {
         return this.verbose;
      }

      public int getFormat() {
         return this.format;
      }

      public boolean getEnabled() {
         return this.enabled;
      }
   }

   /**
    * Two strings, key (field 1, bit 1) and value (field 2, bit 2). Profile keeps two separate
    * arrays of these, slots under field 33 and extraSlots under field 34.
    */
   public static final class Pair2 extends MessageNano {
      private static volatile Messages4.Pair2[] _emptyArray;
      private int bitField0;
      private String key;
      private String value;

      public Pair2() {
         this.clear();
      }

      public static Messages4.Pair2[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Pair2[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Pair2 parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Pair2().mergeFrom(input);
      }

      public static Messages4.Pair2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Pair2(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: key "a" and value "bc" cost 3 + 4 = 7 bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
         }

         return size;
      }

      /**
       * Both strings to "" and both bits cleared.
       */
      public Messages4.Pair2 clear() {
         this.bitField0 = 0;
         this.key = "";
         this.value = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Pair2 clearKey() {
         this.key = "";
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Pair2 clearValue() {
         this.value = "";
         this.bitField0 &= -3;
         return this;
      }

      @Override
      public Messages4.Pair2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            // Tag 10 is key and tag 18 is value; any other tag is skipped.
            if(tag != 10) {
               if(tag != 18) {
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  this.value = input.readString();
                  this.bitField0 |= 2;
               }
            } else {
               this.key = input.readString();
               this.bitField0 |= 1;
            }
         }
      }

      public String getKey() {
         return this.key;
      }

      public String getValue() {
         return this.value;
      }

      public boolean hasKey() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasValue() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // key, then value, each under its bit.
         if((this.bitField0 & 1) != 0) {
            output.writeString(1, this.key);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.value);
         }

         super.writeTo(output);
      }

      public Messages4.Pair2 setKey(String value) {
         this.key = Objects.requireNonNull(value);
         this.bitField0 |= 1;
         return this;
      }

      /**
       * Null is rejected before value or its bit changes.
       */
      public Messages4.Pair2 setValue(String value) {
         this.value = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }
   }

   /**
    * An int slot filtered to the Action2 values (field 1, bit 1) and a nullable Profile under
    * field 2.
    */
   public static final class Placement extends MessageNano {
      private static volatile Messages4.Placement[] _emptyArray;
      private int bitField0;
      /**
       * Public Profile, merged into by repeated tag-18 records.
       */
      public Messages4.Profile profile;
      private int slot;

      public Placement() {
         this.clear();
      }

      public static Messages4.Placement[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Placement[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Placement parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Placement().mergeFrom(input);
      }

      public static Messages4.Placement parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Placement(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: slot 22 costs 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.slot);
         }

         if(this.profile != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.profile);
         }

         return size;
      }

      /**
       * slot to 0 and profile to null, so nothing is written.
       */
      public Messages4.Placement clear() {
         this.bitField0 = 0;
         this.slot = 0;
         this.profile = null;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Placement clearSlot() {
         this.slot = 0;
         this.bitField0 &= -2;
         return this;
      }

      @Override
      public Messages4.Placement mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 8) {
               if(tag != 18) {
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  if(this.profile == null) {
                     this.profile = new Messages4.Profile();
                  }

                  input.readMessage(this.profile);
               }
            } else {
               // Same twelve-value filter as Kind. 6 to 9, 12 to 19 and anything above 23 are
               // dropped.
               int value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 10:
               case 11:
               case 20:
               case 21:
               case 22:
               case 23:
                  this.slot = value;
                  this.bitField0 |= 1;
                  break;
               default:
                  break;
               }
            }
         }
      }

      public int getSlot() {
         return this.slot;
      }

      public boolean hasSlot() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            // slot first as field 1, then the Profile, matching the size walk.
            output.writeInt32(1, this.slot);
         }

         if(this.profile != null) {
            output.writeMessage(2, this.profile);
         }

         super.writeTo(output);
      }

      /**
       * Stores any int. Only mergeFrom() filters slot values.
       */
      public Messages4.Placement setSlot(int value) {
         this.slot = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * The largest message here: scalar ids, flags and strings under a 14-bit bitField0, nested
    * messages under fields 3, 12, 14, 15 and 20, and repeated arrays under fields 4, 16, 17 and 30
    * to 34. Field numbers run from 1 to 37, skipping 19 and 21 to 29, and fields 16 and up take
    * two-byte tags. mergeFrom() appends repeated messages, accepts ranks unpacked (tag 32) or
    * packed (tag 34) and keeps only 0..16, and stores every other scalar unchecked. Envelope,
    * Wrapper, Placement and Slot each nest one.
    */
   public static final class Profile extends MessageNano {
      private static volatile Messages4.Profile[] _emptyArray;
      /**
       * Item under field 14 (tag 114), nullable.
       */
      public Messages4.Item first;
      /**
       * Meta under field 15 (tag 122), the last field with a one-byte tag.
       */
      public Messages4.Meta second;
      /**
       * Bundle2 under field 20 (tag 162).
       */
      public Messages4.Bundle2 window;
      /**
       * The repeated and nested fields are public and carry no presence bit. Code outside may
       * replace them directly, and computeSerializedSize() and writeTo() tolerate null for every one of them.
       */
      public Messages4.Detail[] records;
      /**
       * Group array under field 30 (tag 242).
       */
      public Messages4.Group[] groups;
      /**
       * Item array under field 16 (tag 130).
       */
      public Messages4.Item[] items;
      /**
       * Note array under field 32 (tag 258).
       */
      public Messages4.Note[] labels;
      /**
       * Options under field 12 (tag 98), nullable. Its own mergeFrom() range filters apply when it
       * is read.
       */
      public Messages4.Options extra;
      /**
       * Pair2 array under field 33 (tag 266).
       */
      public Messages4.Pair2[] slots;
      /**
       * A second Pair2 array, under field 34 (tag 274), kept apart from slots.
       */
      public Messages4.Pair2[] extraSlots;
      /**
       * Sample under field 3 (tag 26), nullable.
       */
      public Messages4.Sample meta;
      /**
       * Bits: id 1, revision 2, enabledFlag 4, host 8, locked 16, hidden 32, sizeLimit 64, alias
       * 128, description 256, deadline 512, active 1024, owner 2048, region 4096 and zone 8192.
       */
      private int bitField0;
      private String alias;
      private String description;
      private String host;
      private String owner;
      private String region;
      private String zone;
      private boolean active;
      private boolean enabledFlag;
      private boolean hidden;
      private boolean locked;
      private long deadline;
      /**
       * Unsigned 64-bit on the wire, field 1.
       */
      private long id;
      private long revision;
      private long sizeLimit;
      /**
       * Public String array under field 17. Entries may be null; both the size walk and writeTo()
       * skip them.
       */
      public String[] tags;
      /**
       * Values read from the wire are always 0..16, but callers can assign any ints directly, and
       * writeTo() writes whatever is here.
       */
      public int[] ranks;

      public Profile() {
         // Runs clear(), so every array starts as a shared empty array and every sub-message as
         // null.
         this.clear();
      }

      public static Messages4.Profile[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Profile[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Profile parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Profile().mergeFrom(input);
      }

      public static Messages4.Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Profile(), data);
      }

      /**
       * false when unset; hasHidden() tells unset from false.
       */
      public boolean getHidden() {
         return this.hidden;
      }

      public String getAlias() {
         return this.alias;
      }

      public long getDeadline() {
         return this.deadline;
      }

      public long getId() {
         return this.id;
      }

      public String getOwner() {
         return this.owner;
      }

      public String getHost() {
         return this.host;
      }

      public String getDescription() {
         return this.description;
      }

      public boolean getLocked() {
         return this.locked;
      }

      public boolean getActive() {
         return this.active;
      }

      public long getRevision() {
         return this.revision;
      }

      public boolean getEnabledFlag() {
         return this.enabledFlag;
      }

      public long getSizeLimit() {
         return this.sizeLimit;
      }

      public String getZone() {
         return this.zone;
      }

      public String getRegion() {
         return this.region;
      }

      /**
       * Bit 32 is hidden, field 8.
       */
      public boolean hasHidden() {
         boolean result;
         if((this.bitField0 & 32) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 128 is alias, field 10.
       */
      public boolean hasAlias() {
         boolean result;
         if((this.bitField0 & 128) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 512 is deadline, field 13.
       */
      public boolean hasDeadline() {
         boolean result;
         if((this.bitField0 & 512) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasId() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Bit 2048 is owner, field 35.
       */
      public boolean hasOwner() {
         boolean result;
         if((this.bitField0 & 2048) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasHost() {
         boolean result;
         if((this.bitField0 & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasDescription() {
         boolean result;
         if((this.bitField0 & 256) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasLocked() {
         boolean result;
         if((this.bitField0 & 16) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasActive() {
         boolean result;
         // Bit 1024 is active, field 18.
         if((this.bitField0 & 1024) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasRevision() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasEnabledFlag() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasSizeLimit() {
         boolean result;
         if((this.bitField0 & 64) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Follows writeTo() field by field in the same order. Any change to how a field is written there
       * needs the same change here, or the reported size no longer matches the bytes writeTo() produces.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // id, field 1, under computeUInt64Size. Example: id 150 costs 3 bytes, tag 8 and then
            // two varint bytes, since 150 is above 127.
            size += CodedOutputByteBufferNano.computeUInt64Size(1, this.id);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.revision);
         }

         if(this.meta != null) {
            // meta, a Sample, field 3. An empty one still costs 2 bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.meta);
         }

         // Each rank is written by writeTo() with its own tag 32, never packed. That tag is below 128
         // and takes one varint byte, hence length * 1 added to the value sizes.
         if(this.ranks != null && this.ranks.length > 0) {
            // Example: ranks [1, 16, 3] give dataSize 3, each value under 128 taking one byte,
            // plus 3 tag bytes, 6 in all.
            int dataSize = 0;
            for(int i = 0; i < this.ranks.length; ++i) {
               dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.ranks[i]);
            }

            size = size + dataSize + this.ranks.length * 1;
         }

         if((this.bitField0 & 4) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.enabledFlag);
         }

         if((this.bitField0 & 8) != 0) {
            // host, field 6, tag 50.
            size += CodedOutputByteBufferNano.computeStringSize(6, this.host);
         }

         if((this.bitField0 & 16) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.locked);
         }

         if((this.bitField0 & 32) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.hidden);
         }

         if((this.bitField0 & 64) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(9, this.sizeLimit);
         }

         if((this.bitField0 & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.alias);
         }

         if((this.bitField0 & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.description);
         }

         if(this.extra != null) {
            // extra, an Options, field 12.
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.extra);
         }

         if((this.bitField0 & 512) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(13, this.deadline);
         }

         if(this.first != null) {
            // first, an Item, field 14.
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.first);
         }

         if(this.second != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.second);
         }

         if(this.items != null && this.items.length > 0) {
            // items from field 16 up take two-byte tags: 16 * 8 + 2 = 130. computeMessageSize
            // counts that itself.
            for(int i = 0; i < this.items.length; ++i) {
               Messages4.Item item = this.items[i];
               if(item != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(16, item);
               }
            }
         }

         // Field 17's tag, 138, is above 127 and needs two varint bytes, hence 2 per string. Only
         // non-null strings count, which matches writeTo() skipping nulls. Example: three entries with
         // one null add the size of two strings plus 4.
         if(this.tags != null && this.tags.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for(int i = 0; i < this.tags.length; ++i) {
               String tag = this.tags[i];
               if(tag != null) {
                  ++dataCount;
                  dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(tag);
               }
            }

            size = size + dataSize + dataCount * 2;
         }

         if((this.bitField0 & 1024) != 0) {
            // active, field 18, tag 144: two tag bytes plus one value byte, 3 when set.
            size += CodedOutputByteBufferNano.computeBoolSize(18, this.active);
         }

         if(this.window != null) {
            // window, field 20, tag 162, two tag bytes.
            size += CodedOutputByteBufferNano.computeMessageSize(20, this.window);
         }

         if(this.groups != null && this.groups.length > 0) {
            for(int i = 0; i < this.groups.length; ++i) {
               Messages4.Group group = this.groups[i];
               if(group != null) {
                  // groups, field 30, tag 242, two tag bytes per element.
                  size += CodedOutputByteBufferNano.computeMessageSize(30, group);
               }
            }
         }

         if(this.records != null && this.records.length > 0) {
            for(int i = 0; i < this.records.length; ++i) {
               Messages4.Detail record = this.records[i];
               if(record != null) {
                  // records, field 31, tag 250.
                  size += CodedOutputByteBufferNano.computeMessageSize(31, record);
               }
            }
         }

         if(this.labels != null && this.labels.length > 0) {
            for(int i = 0; i < this.labels.length; ++i) {
               Messages4.Note label = this.labels[i];
               if(label != null) {
                  // labels, field 32, tag 258.
                  size += CodedOutputByteBufferNano.computeMessageSize(32, label);
               }
            }
         }

         if(this.slots != null && this.slots.length > 0) {
            for(int i = 0; i < this.slots.length; ++i) {
               Messages4.Pair2 slot = this.slots[i];
               if(slot != null) {
                  // slots, field 33, tag 266.
                  size += CodedOutputByteBufferNano.computeMessageSize(33, slot);
               }
            }
         }

         if(this.extraSlots != null && this.extraSlots.length > 0) {
            for(int i = 0; i < this.extraSlots.length; ++i) {
               Messages4.Pair2 slot = this.extraSlots[i];
               if(slot != null) {
                  // extraSlots, field 34, tag 274.
                  size += CodedOutputByteBufferNano.computeMessageSize(34, slot);
               }
            }
         }

         if((this.bitField0 & 2048) != 0) {
            // owner, field 35, tag 282, two tag bytes.
            size += CodedOutputByteBufferNano.computeStringSize(35, this.owner);
         }

         if((this.bitField0 & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(36, this.region);
         }

         if((this.bitField0 & 8192) != 0) {
            // zone, field 37, tag 298, the highest field here.
            size += CodedOutputByteBufferNano.computeStringSize(37, this.zone);
         }

         return size;
      }

      public boolean hasZone() {
         boolean result;
         if((this.bitField0 & 8192) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasRegion() {
         boolean result;
         if((this.bitField0 & 4096) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Scalars return to 0, false or "", sub-messages to null, and repeated message fields to the
       * shared empty arrays. ranks and tags take WireFormatNano.EMPTY_INT_ARRAY and WireFormatNano.EMPTY_STRING_ARRAY.
       */
      public Messages4.Profile clear() {
         this.bitField0 = 0;
         this.id = 0L;
         this.revision = 0L;
         this.meta = null;
         // The shared WireFormatNano empty arrays are never written into; mergeFrom() always
         // replaces ranks with a newly built array.
         this.ranks = WireFormatNano.EMPTY_INT_ARRAY;
         this.enabledFlag = false;
         this.host = "";
         this.locked = false;
         this.hidden = false;
         this.sizeLimit = 0L;
         this.alias = "";
         this.description = "";
         this.extra = null;
         this.deadline = 0L;
         this.first = null;
         this.second = null;
         // Each repeated message field takes its element type's shared empty array, so clear()
         // allocates nothing.
         this.items = Messages4.Item.emptyArray();
         this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
         this.active = false;
         this.window = null;
         this.groups = Messages4.Group.emptyArray();
         this.records = Messages4.Detail.emptyArray();
         this.labels = Messages4.Note.emptyArray();
         this.slots = Messages4.Pair2.emptyArray();
         this.extraSlots = Messages4.Pair2.emptyArray();
         this.owner = "";
         this.region = "";
         this.zone = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Profile clearLocked() {
         this.locked = false;
         // -17 is ~16, the bit for locked.
         this.bitField0 &= -17;
         return this;
      }

      public Messages4.Profile clearAlias() {
         this.alias = "";
         // -129 is ~128, the bit for alias.
         this.bitField0 &= -129;
         return this;
      }

      public Messages4.Profile clearDeadline() {
         this.deadline = 0L;
         // -513 is ~512, the bit for deadline.
         this.bitField0 &= -513;
         return this;
      }

      public Messages4.Profile clearEnabledFlag() {
         this.enabledFlag = false;
         this.bitField0 &= -5;
         return this;
      }

      public Messages4.Profile clearActive() {
         this.active = false;
         // -1025 is ~1024, the bit for active.
         this.bitField0 &= -1025;
         return this;
      }

      public Messages4.Profile clearHost() {
         this.host = "";
         this.bitField0 &= -9;
         return this;
      }

      public Messages4.Profile clearId() {
         this.id = 0L;
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Profile clearHidden() {
         this.hidden = false;
         this.bitField0 &= -33;
         return this;
      }

      public Messages4.Profile clearOwner() {
         this.owner = "";
         // -2049 is ~2048, the bit for owner.
         this.bitField0 &= -2049;
         return this;
      }

      public Messages4.Profile clearDescription() {
         this.description = "";
         this.bitField0 &= -257;
         return this;
      }

      public Messages4.Profile clearRegion() {
         this.region = "";
         // -4097 is ~4096, the bit for region.
         this.bitField0 &= -4097;
         return this;
      }

      public Messages4.Profile clearRevision() {
         this.revision = 0L;
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Profile clearSizeLimit() {
         this.sizeLimit = 0L;
         this.bitField0 &= -65;
         return this;
      }

      public Messages4.Profile clearZone() {
         this.zone = "";
         // -8193 is ~8192, the bit for zone.
         this.bitField0 &= -8193;
         return this;
      }

      @Override
      public Messages4.Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            // Tags up to 122 are one byte and tags from 130 on are two-byte varints, but readTag()
            // returns the decoded number, so the cases compare plain ints.
            switch(tag) {
            case 0:
               return this;
            // id and revision are read with input.readUInt64, matching the computeUInt64Size/writeUInt64 pair in computeSerializedSize() and writeTo().
            // Counters and Detail read their longs with input.readInt64 instead.
            case 8:
               this.id = input.readUInt64();
               this.bitField0 |= 1;
               break;
            case 16:
               this.revision = input.readUInt64();
               this.bitField0 |= 2;
               break;
            case 26:
               // Tag 26, field 3: merges into the existing Sample, whose arrays then grow.
               if(this.meta == null) {
                  this.meta = new Messages4.Sample();
               }

               input.readMessage(this.meta);
               break;
            // Unpacked field 4 (4 * 8 + 0 = 32). length comes from WireFormatNano.getRepeatedFieldArrayLength for this tag, and one
            // value is read per iteration.
            case 32: {
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 32);
               int[] values = new int[length];
               int count = 0;
               // Every pass but the first consumes the repeated tag with readTag(), because the
               // outer loop already read the first one. Values outside 0..16 are skipped, so count
               // can end below length.
               for(int i = 0; i < length; ++i) {
                  if(i != 0) {
                     input.readTag();
                  }

                  int value = input.readInt32();
                  switch(value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 13:
                  case 14:
                  case 15:
                  case 16:
                     values[count] = value;
                     ++count;
                     break;
                  default:
                     break;
                  }
               }

               // Nothing is stored when every value was rejected. Example: no ranks held and wire
               // values 2, 40 and 5 give length 3 and count 2, so a 2-slot merged array [2, 5]
               // replaces ranks.
               if(count != 0) {
                  int existing = this.ranks == null ? 0 : this.ranks.length;
                  // When nothing was held and every value passed, values is exactly full and is
                  // used directly, which saves a copy.
                  if(existing == 0 && count == length) {
                     this.ranks = values;
                  } else {
                     int[] merged = new int[existing + count];
                     if(existing != 0) {
                        System.arraycopy(this.ranks, 0, merged, 0, existing);
                     }

                     System.arraycopy(values, 0, merged, existing, count);
                     this.ranks = merged;
                  }
               }
               break;
            }
            case 34: {
               // limit is handed back to input.popLimit at the end of this case. That call has to stay
               // after every read of the block, including when nothing passed the filter.
               int limit = input.pushLimit(input.readRawVarint32());
               // startPosition marks the first value so the block can be read twice, once to count
               // the values that pass and once to copy them.
               int startPosition = input.getPosition();
               int count = 0;
               // getBytesUntilLimit() reaches 0 at the end of the length-delimited block pushed
               // above. Example: bytes 01 11 03 with length 3 hold the values 1, 17 and 3, so
               // count ends at 2.
               while(input.getBytesUntilLimit() > 0) {
                  switch(input.readInt32()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 13:
                  case 14:
                  case 15:
                  case 16:
                     ++count;
                     break;
                  default:
                     break;
                  }
               }

               // When every value was rejected, the block is not read again and ranks keeps its
               // old contents. input.popLimit(limit) below still runs.
               if(count != 0) {
                  input.rewindToPosition(startPosition);
                  // Rewound to startPosition, the second pass reads the same values and stores
                  // only those in 0..16, filling exactly count new slots after the existing ones.
                  int index = this.ranks == null ? 0 : this.ranks.length;
                  int[] merged = new int[count + index];
                  if(index != 0) {
                     System.arraycopy(this.ranks, 0, merged, 0, index);
                  }

                  while(input.getBytesUntilLimit() > 0) {
                     int value = input.readInt32();
                     switch(value) {
                     case 0:
                     case 1:
                     case 2:
                     case 3:
                     case 4:
                     case 5:
                     case 6:
                     case 7:
                     case 8:
                     case 9:
                     case 10:
                     case 11:
                     case 12:
                     case 13:
                     case 14:
                     case 15:
                     case 16:
                        merged[index] = value;
                        ++index;
                        break;
                     default:
                        break;
                     }
                  }

                  this.ranks = merged;
               }

               input.popLimit(limit);
               break;
            }
            case 40:
               // enabledFlag, field 5, read with readBool.
               this.enabledFlag = input.readBool();
               this.bitField0 |= 4;
               break;
            case 50:
               this.host = input.readString();
               this.bitField0 |= 8;
               break;
            case 56:
               this.locked = input.readBool();
               this.bitField0 |= 16;
               break;
            case 64:
               this.hidden = input.readBool();
               this.bitField0 |= 32;
               break;
            case 72:
               // sizeLimit, field 9, tag 72, unsigned 64-bit.
               this.sizeLimit = input.readUInt64();
               this.bitField0 |= 64;
               break;
            case 82:
               this.alias = input.readString();
               this.bitField0 |= 128;
               break;
            case 90:
               this.description = input.readString();
               this.bitField0 |= 256;
               break;
            case 98:
               // extra, field 12, tag 98: an Options merged in place, so its own range filters
               // apply.
               if(this.extra == null) {
                  this.extra = new Messages4.Options();
               }

               input.readMessage(this.extra);
               break;
            case 104:
               this.deadline = input.readUInt64();
               this.bitField0 |= 512;
               break;
            case 114:
               // first, field 14, tag 114, merged into an existing Item if present.
               if(this.first == null) {
                  this.first = new Messages4.Item();
               }

               input.readMessage(this.first);
               break;
            case 122:
               // second, field 15, tag 122, merged into an existing Meta.
               if(this.second == null) {
                  this.second = new Messages4.Meta();
               }

               input.readMessage(this.second);
               break;
            // items, field 16 (16 * 8 + 2 = 130). Like the Group arrays, new Items are appended
            // after existing ones, with input.readTag() dropped between elements and skipped after the
            // last one.
            case 130: {
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
               int index = this.items == null ? 0 : this.items.length;
               Messages4.Item[] merged = new Messages4.Item[length + index];
               if(index != 0) {
                  System.arraycopy(this.items, 0, merged, 0, index);
               }

               // Example: with two items held and three tag-130 records in a row, length is 3 and
               // merged has 5 slots. The loop reads slots 2 and 3, each followed by the next tag,
               // and slot 4 is read below.
               while(index < merged.length - 1) {
                  merged[index] = new Messages4.Item();
                  input.readMessage(merged[index]);
                  input.readTag();
                  ++index;
               }

               merged[index] = new Messages4.Item();
               input.readMessage(merged[index]);
               this.items = merged;
               break;
            }
            // tags, field 17 (17 * 8 + 2 = 138). Strings are appended the same way, each read with
            // input.readString, and the tag between entries is consumed and dropped.
            case 138: {
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 138);
               int index = this.tags == null ? 0 : this.tags.length;
               String[] merged = new String[length + index];
               if(index != 0) {
                  System.arraycopy(this.tags, 0, merged, 0, index);
               }

               // Example: with no tags held and two consecutive tag-138 strings, merged has 2
               // slots. The loop reads slot 0 and the tag after it, and slot 1 is read afterwards.
               while(index < merged.length - 1) {
                  merged[index] = input.readString();
                  input.readTag();
                  ++index;
               }

               merged[index] = input.readString();
               this.tags = merged;
               break;
            }
            case 144:
               // active, field 18, tag 144.
               this.active = input.readBool();
               this.bitField0 |= 1024;
               break;
            case 162:
               // window, field 20, tag 162 (20 * 8 + 2), created on first sight.
               if(this.window == null) {
                  this.window = new Messages4.Bundle2();
               }

               input.readMessage(this.window);
               break;
            case 242: {
               // groups, field 30, tag 242: the same append pattern with Group elements.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 242);
               int index = this.groups == null ? 0 : this.groups.length;
               Messages4.Group[] merged = new Messages4.Group[length + index];
               if(index != 0) {
                  System.arraycopy(this.groups, 0, merged, 0, index);
               }

               while(index < merged.length - 1) {
                  merged[index] = new Messages4.Group();
                  input.readMessage(merged[index]);
                  input.readTag();
                  ++index;
               }

               merged[index] = new Messages4.Group();
               input.readMessage(merged[index]);
               this.groups = merged;
               break;
            }
            case 250: {
               // records, field 31, tag 250, appended as Detail elements.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 250);
               int index = this.records == null ? 0 : this.records.length;
               Messages4.Detail[] merged = new Messages4.Detail[length + index];
               if(index != 0) {
                  System.arraycopy(this.records, 0, merged, 0, index);
               }

               while(index < merged.length - 1) {
                  merged[index] = new Messages4.Detail();
                  input.readMessage(merged[index]);
                  input.readTag();
                  ++index;
               }

               merged[index] = new Messages4.Detail();
               input.readMessage(merged[index]);
               this.records = merged;
               break;
            }
            case 258: {
               // labels, field 32, tag 258, appended as Note elements.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 258);
               int index = this.labels == null ? 0 : this.labels.length;
               Messages4.Note[] merged = new Messages4.Note[length + index];
               if(index != 0) {
                  System.arraycopy(this.labels, 0, merged, 0, index);
               }

               while(index < merged.length - 1) {
                  merged[index] = new Messages4.Note();
                  input.readMessage(merged[index]);
                  input.readTag();
                  ++index;
               }

               merged[index] = new Messages4.Note();
               input.readMessage(merged[index]);
               this.labels = merged;
               break;
            }
            case 266: {
               // slots, field 33, tag 266, appended as Pair2 elements.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 266);
               int index = this.slots == null ? 0 : this.slots.length;
               Messages4.Pair2[] merged = new Messages4.Pair2[length + index];
               if(index != 0) {
                  System.arraycopy(this.slots, 0, merged, 0, index);
               }

               while(index < merged.length - 1) {
                  merged[index] = new Messages4.Pair2();
                  input.readMessage(merged[index]);
                  input.readTag();
                  ++index;
               }

               merged[index] = new Messages4.Pair2();
               input.readMessage(merged[index]);
               this.slots = merged;
               break;
            }
            case 274: {
               // extraSlots, field 34, tag 274. It also holds Pair2 elements but is kept apart
               // from slots.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 274);
               int index = this.extraSlots == null ? 0 : this.extraSlots.length;
               Messages4.Pair2[] merged = new Messages4.Pair2[length + index];
               if(index != 0) {
                  System.arraycopy(this.extraSlots, 0, merged, 0, index);
               }

               while(index < merged.length - 1) {
                  merged[index] = new Messages4.Pair2();
                  input.readMessage(merged[index]);
                  input.readTag();
                  ++index;
               }

               merged[index] = new Messages4.Pair2();
               input.readMessage(merged[index]);
               this.extraSlots = merged;
               break;
            }
            case 282:
               // owner, field 35, tag 282.
               this.owner = input.readString();
               this.bitField0 |= 2048;
               break;
            case 290:
               // region, field 36, tag 290.
               this.region = input.readString();
               this.bitField0 |= 4096;
               break;
            case 298:
               // zone, field 37, tag 298.
               this.zone = input.readString();
               this.bitField0 |= 8192;
               break;
            default:
               // Unlisted tags, including 152 for the skipped field 19, are skipped and not kept.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }

      /**
       * false still sets bit 32 and is written.
       */
      public Messages4.Profile setHidden(boolean value) {
         this.hidden = value;
         this.bitField0 |= 32;
         return this;
      }

      public Messages4.Profile setAlias(String value) {
         this.alias = Objects.requireNonNull(value);
         this.bitField0 |= 128;
         return this;
      }

      public Messages4.Profile setDeadline(long value) {
         this.deadline = value;
         this.bitField0 |= 512;
         return this;
      }

      /**
       * Any long. A negative id goes out through writeUInt64 as 10 varint bytes.
       */
      public Messages4.Profile setId(long value) {
         this.id = value;
         this.bitField0 |= 1;
         return this;
      }

      /**
       * Fields go out in ascending field number, 1 through 37, with super.writeTo last.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            // id and revision go out unsigned, matching computeUInt64Size above and readUInt64 in
            // mergeFrom().
            output.writeUInt64(1, this.id);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeUInt64(2, this.revision);
         }

         if(this.meta != null) {
            output.writeMessage(3, this.meta);
         }

         // Ranks go out one tag-32 entry per value, the form computeSerializedSize() counts one tag byte for. The
         // packed tag 34 is only ever read, never written.
         if(this.ranks != null && this.ranks.length > 0) {
            for(int i = 0; i < this.ranks.length; ++i) {
               output.writeInt32(4, this.ranks[i]);
            }
         }

         if((this.bitField0 & 4) != 0) {
            output.writeBool(5, this.enabledFlag);
         }

         if((this.bitField0 & 8) != 0) {
            output.writeString(6, this.host);
         }

         if((this.bitField0 & 16) != 0) {
            output.writeBool(7, this.locked);
         }

         if((this.bitField0 & 32) != 0) {
            output.writeBool(8, this.hidden);
         }

         if((this.bitField0 & 64) != 0) {
            output.writeUInt64(9, this.sizeLimit);
         }

         if((this.bitField0 & 128) != 0) {
            output.writeString(10, this.alias);
         }

         if((this.bitField0 & 256) != 0) {
            output.writeString(11, this.description);
         }

         // extra (Options, field 12) comes between description and deadline because the output
         // follows field number, not declaration order.
         if(this.extra != null) {
            output.writeMessage(12, this.extra);
         }

         if((this.bitField0 & 512) != 0) {
            output.writeUInt64(13, this.deadline);
         }

         if(this.first != null) {
            output.writeMessage(14, this.first);
         }

         if(this.second != null) {
            output.writeMessage(15, this.second);
         }

         if(this.items != null && this.items.length > 0) {
            for(int i = 0; i < this.items.length; ++i) {
               Messages4.Item item = this.items[i];
               if(item != null) {
                  output.writeMessage(16, item);
               }
            }
         }

         // Null entries are skipped here and in computeSerializedSize(), so a null in tags never shifts the reported
         // size.
         if(this.tags != null && this.tags.length > 0) {
            for(int i = 0; i < this.tags.length; ++i) {
               String tag = this.tags[i];
               if(tag != null) {
                  output.writeString(17, tag);
               }
            }
         }

         if((this.bitField0 & 1024) != 0) {
            output.writeBool(18, this.active);
         }

         if(this.window != null) {
            // window, field 20, after active and before the repeated message arrays.
            output.writeMessage(20, this.window);
         }

         if(this.groups != null && this.groups.length > 0) {
            for(int i = 0; i < this.groups.length; ++i) {
               Messages4.Group group = this.groups[i];
               if(group != null) {
                  // Each non-null Group goes out as its own tag-242 record; a null slot is
                  // skipped.
                  output.writeMessage(30, group);
               }
            }
         }

         if(this.records != null && this.records.length > 0) {
            for(int i = 0; i < this.records.length; ++i) {
               Messages4.Detail record = this.records[i];
               if(record != null) {
                  output.writeMessage(31, record);
               }
            }
         }

         if(this.labels != null && this.labels.length > 0) {
            for(int i = 0; i < this.labels.length; ++i) {
               Messages4.Note label = this.labels[i];
               if(label != null) {
                  output.writeMessage(32, label);
               }
            }
         }

         if(this.slots != null && this.slots.length > 0) {
            for(int i = 0; i < this.slots.length; ++i) {
               Messages4.Pair2 slot = this.slots[i];
               if(slot != null) {
                  output.writeMessage(33, slot);
               }
            }
         }

         if(this.extraSlots != null && this.extraSlots.length > 0) {
            for(int i = 0; i < this.extraSlots.length; ++i) {
               Messages4.Pair2 slot = this.extraSlots[i];
               if(slot != null) {
                  // extraSlots go out after all slots, so the two Pair2 lists stay apart on the
                  // wire.
                  output.writeMessage(34, slot);
               }
            }
         }

         if((this.bitField0 & 2048) != 0) {
            output.writeString(35, this.owner);
         }

         if((this.bitField0 & 4096) != 0) {
            output.writeString(36, this.region);
         }

         if((this.bitField0 & 8192) != 0) {
            // zone, field 37, the last field before super.writeTo.
            output.writeString(37, this.zone);
         }

         super.writeTo(output);
      }

      /**
       * Null is rejected before owner or its bit changes.
       */
      public Messages4.Profile setOwner(String value) {
         this.owner = Objects.requireNonNull(value);
         this.bitField0 |= 2048;
         return this;
      }

      public Messages4.Profile setHost(String value) {
         this.host = Objects.requireNonNull(value);
         this.bitField0 |= 8;
         return this;
      }

      public Messages4.Profile setDescription(String value) {
         this.description = Objects.requireNonNull(value);
         this.bitField0 |= 256;
         return this;
      }

      public Messages4.Profile setLocked(boolean value) {
         this.locked = value;
         this.bitField0 |= 16;
         return this;
      }

      public Messages4.Profile setActive(boolean value) {
         this.active = value;
         this.bitField0 |= 1024;
         return this;
      }

      /**
       * Any long; negatives cost 10 varint bytes through writeUInt64.
       */
      public Messages4.Profile setRevision(long value) {
         this.revision = value;
         this.bitField0 |= 2;
         return this;
      }

      public Messages4.Profile setEnabledFlag(boolean value) {
         this.enabledFlag = value;
         this.bitField0 |= 4;
         return this;
      }

      public Messages4.Profile setSizeLimit(long value) {
         this.sizeLimit = value;
         this.bitField0 |= 64;
         return this;
      }

      public Messages4.Profile setZone(String value) {
         this.zone = Objects.requireNonNull(value);
         this.bitField0 |= 8192;
         return this;
      }

      public Messages4.Profile setRegion(String value) {
         this.region = Objects.requireNonNull(value);
         this.bitField0 |= 4096;
         return this;
      }
   }

   /**
    * An Event context plus two offsets under the computeUInt64Size/writeUInt64/readUInt64 trio. Bits are startOffset 1 and endOffset
    * 2.
    */
   public static final class Range extends MessageNano {
      private static volatile Messages4.Range[] _emptyArray;
      /**
       * Nullable Event under field 1 with no presence bit.
       */
      public Messages4.Event context;
      /**
       * Bit 1 is startOffset and bit 2 is endOffset.
       */
      private int bitField0;
      private long endOffset;
      private long startOffset;

      public Range() {
         this.clear();
      }

      public static Messages4.Range parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Range().mergeFrom(input);
      }

      public static Messages4.Range parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Range(), data);
      }

      public static Messages4.Range[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Range[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * context first, then the two offsets, as writeTo() writes them.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if(this.context != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.context);
         }

         if((this.bitField0 & 1) != 0) {
            // Example: startOffset 4096 needs 13 bits, two varint bytes, so 3 bytes with tag 16.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.startOffset);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.endOffset);
         }

         return size;
      }

      /**
       * context to null and both offsets to 0 with their bits cleared.
       */
      public Messages4.Range clear() {
         this.bitField0 = 0;
         this.context = null;
         this.startOffset = 0L;
         this.endOffset = 0L;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Range clearEndOffset() {
         this.endOffset = 0L;
         this.bitField0 &= -3;
         // -3 is ~2, the bit for endOffset.
         return this;
      }

      public Messages4.Range clearStartOffset() {
         this.startOffset = 0L;
         this.bitField0 &= -2;
         return this;
      }

      /**
       * Tags 16 and 24 are startOffset and endOffset, both read with input.readUInt64. Tag 10 reads the
       * context, reusing it when present.
       */
      @Override
      public Messages4.Range mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 10) {
               if(tag != 16) {
                  if(tag != 24) {
                     if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     this.endOffset = input.readUInt64();
                     this.bitField0 |= 2;
                  }
               } else {
                  this.startOffset = input.readUInt64();
                  this.bitField0 |= 1;
               }
            } else {
               if(this.context == null) {
                  this.context = new Messages4.Event();
               }

               input.readMessage(this.context);
            }
         }
      }

      /**
       * 0 when unset; hasEndOffset() tells unset from 0.
       */
      public long getEndOffset() {
         return this.endOffset;
      }

      public long getStartOffset() {
         return this.startOffset;
      }

      public boolean hasEndOffset() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasStartOffset() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if(this.context != null) {
            // context first, then the two offsets, matching the size walk.
            output.writeMessage(1, this.context);
         }

         if((this.bitField0 & 1) != 0) {
            output.writeUInt64(2, this.startOffset);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeUInt64(3, this.endOffset);
         }

         super.writeTo(output);
      }

      /**
       * No check that endOffset is at least startOffset.
       */
      public Messages4.Range setEndOffset(long value) {
         this.endOffset = value;
         this.bitField0 |= 2;
         return this;
      }

      public Messages4.Range setStartOffset(long value) {
         this.startOffset = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * A count (field 1, int32), a total (field 2, int64), and two repeated number arrays, samples
    * (field 5, int32) and stamps (field 6, int64). On read each array is accepted in packed and
    * unpacked form and appended to what is held; writeTo() always writes them unpacked. Group
    * holds one under field 4 and Profile one as meta under field 3.
    */
   public static final class Sample extends MessageNano {
      private static volatile Messages4.Sample[] _emptyArray;
      /**
       * Bit 1 is count and bit 2 is total; the arrays carry no bits.
       */
      private int bitField0;
      private int count;
      private long total;
      /**
       * Public and never null after clear(); callers may replace it.
       */
      public int[] samples;
      /**
       * Public long array, never null after clear().
       */
      public long[] stamps;

      public Sample() {
         this.clear();
      }

      public static Messages4.Sample[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Sample[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Sample parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Sample().mergeFrom(input);
      }

      public static Messages4.Sample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Sample(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: count 10 costs 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.total);
         }

         // Tag 40 for field 5 fits in one byte, so each sample adds one tag byte to its value
         // size. This matches writeTo(), which writes samples unpacked.
         if(this.samples != null && this.samples.length > 0) {
            int dataSize = 0;
            for(int i = 0; i < this.samples.length; ++i) {
               dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.samples[i]);
            }

            size = size + dataSize + this.samples.length * 1;
         }

         // stamps, tag 48, one byte: each long adds its varint size plus 1. Example: stamps [1,
         // 200] give 1 + 2 + 2 = 5 bytes.
         if(this.stamps != null && this.stamps.length > 0) {
            int dataSize = 0;
            for(int i = 0; i < this.stamps.length; ++i) {
               dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.stamps[i]);
            }

            // Returning here instead of falling through gives the same total, since nothing
            // follows stamps.
            return size + dataSize + this.stamps.length * 1;
         }

         return size;
      }

      /**
       * samples and stamps are reset to WireFormatNano.EMPTY_INT_ARRAY and WireFormatNano.EMPTY_LONG_ARRAY, not to null.
       */
      public Messages4.Sample clear() {
         // count and total to 0, both bits cleared, and both arrays to the shared empty ones.
         this.bitField0 = 0;
         this.count = 0;
         this.total = 0L;
         this.samples = WireFormatNano.EMPTY_INT_ARRAY;
         this.stamps = WireFormatNano.EMPTY_LONG_ARRAY;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Sample clearCount() {
         this.count = 0;
         // -2 is ~1, the bit for count.
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Sample clearTotal() {
         this.total = 0L;
         this.bitField0 &= -3;
         return this;
      }

      @Override
      public Messages4.Sample mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 8:
               this.count = input.readInt32();
               this.bitField0 |= 1;
               break;
            case 16:
               this.total = input.readInt64();
               this.bitField0 |= 2;
               break;
            case 40: {
               // Unpacked samples, field 5 (5 * 8 + 0 = 40). length counts the consecutive tag-40
               // records.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
               int index = this.samples == null ? 0 : this.samples.length;
               int[] merged = new int[length + index];
               if(index != 0) {
                  System.arraycopy(this.samples, 0, merged, 0, index);
               }

               // Between values input.readTag() is called and its result dropped. The last value skips
               // that call so the outer loop's own input.readTag() reads whatever follows.
               while(index < merged.length - 1) {
                  merged[index] = input.readInt32();
                  input.readTag();
                  ++index;
               }

               merged[index] = input.readInt32();
               this.samples = merged;
               break;
            }
            case 42: {
               // Packed samples, field 5 with wire type 2 (5 * 8 + 2 = 42). The varint length
               // bounds the block through pushLimit. The first pass only counts values, and unlike
               // Profile's packed ranks every value is kept.
               int limit = input.pushLimit(input.readRawVarint32());
               int startPosition = input.getPosition();
               int valueCount = 0;
               while(input.getBytesUntilLimit() > 0) {
                  input.readInt32();
                  ++valueCount;
               }

               input.rewindToPosition(startPosition);
               int index = this.samples == null ? 0 : this.samples.length;
               // Example: two samples held and a block of bytes 05 96 01 holding the values 5 and
               // 150 give valueCount 2, so merged gets 4 slots, and the rewound second pass fills
               // slots 2 and 3.
               int[] merged = new int[valueCount + index];
               if(index != 0) {
                  System.arraycopy(this.samples, 0, merged, 0, index);
               }

               while(index < merged.length) {
                  merged[index] = input.readInt32();
                  ++index;
               }

               this.samples = merged;
               // limit goes back to input.popLimit only after both loops are done.
               input.popLimit(limit);
               break;
            }
            // Unpacked stamps, field 6 (6 * 8 + 0). Same append-and-skip-tag shape as case 40, but
            // values are read with input.readInt64 into a long array.
            case 48: {
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
               int index = this.stamps == null ? 0 : this.stamps.length;
               long[] merged = new long[length + index];
               if(index != 0) {
                  System.arraycopy(this.stamps, 0, merged, 0, index);
               }

               while(index < merged.length - 1) {
                  merged[index] = input.readInt64();
                  input.readTag();
                  ++index;
               }

               merged[index] = input.readInt64();
               this.stamps = merged;
               break;
            }
            case 50: {
               // Packed stamps, 6 * 8 + 2 = 50: the same count, rewind and fill passes as tag 42,
               // reading int64 values into the long array.
               int limit = input.pushLimit(input.readRawVarint32());
               int startPosition = input.getPosition();
               int valueCount = 0;
               while(input.getBytesUntilLimit() > 0) {
                  input.readInt64();
                  ++valueCount;
               }

               input.rewindToPosition(startPosition);
               int index = this.stamps == null ? 0 : this.stamps.length;
               long[] merged = new long[valueCount + index];
               if(index != 0) {
                  System.arraycopy(this.stamps, 0, merged, 0, index);
               }

               while(index < merged.length) {
                  merged[index] = input.readInt64();
                  ++index;
               }

               this.stamps = merged;
               // popLimit restores the enclosing limit after the block, so the outer loop
               // continues within the parent's bounds.
               input.popLimit(limit);
               break;
            }
            default:
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }

      /**
       * 0 when unset; hasTotal() tells unset from 0.
       */
      public long getTotal() {
         return this.total;
      }

      public int getCount() {
         return this.count;
      }

      public boolean hasTotal() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasCount() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      /**
       * Samples and stamps are written unpacked under tags 40 and 48. mergeFrom() also accepts the packed
       * tags 42 and 50, but writeTo() never produces them.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            output.writeInt32(1, this.count);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeInt64(2, this.total);
         }

         if(this.samples != null && this.samples.length > 0) {
            for(int i = 0; i < this.samples.length; ++i) {
               // One tag-40 record per value in array order, so reading the bytes back appends the
               // values in the same order.
               output.writeInt32(5, this.samples[i]);
            }
         }

         if(this.stamps != null && this.stamps.length > 0) {
            for(int i = 0; i < this.stamps.length; ++i) {
               // One tag-48 record per long. A negative stamp costs 10 varint bytes plus the tag.
               output.writeInt64(6, this.stamps[i]);
            }
         }

         super.writeTo(output);
      }

      public Messages4.Sample setTotal(long value) {
         this.total = value;
         this.bitField0 |= 2;
         return this;
      }

      /**
       * Any int is accepted; count is never range-checked.
       */
      public Messages4.Sample setCount(int value) {
         this.count = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * An int scope filtered to the Action2 values (field 1, bit 1) and a string name (field 2, bit
    * 2), the same layout as Tagged.
    */
   public static final class Scoped extends MessageNano {
      private static volatile Messages4.Scoped[] _emptyArray;
      private int bitField0;
      private String name;
      private int scope;

      public Scoped() {
         this.clear();
      }

      public static Messages4.Scoped parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Scoped().mergeFrom(input);
      }

      public static Messages4.Scoped parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Scoped(), data);
      }

      public static Messages4.Scoped[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Scoped[0];
               }
            }
         }

         return _emptyArray;
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: scope 11 costs 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.scope);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
         }

         return size;
      }

      /**
       * scope to 0, name to "", both bits cleared.
       */
      public Messages4.Scoped clear() {
         this.bitField0 = 0;
         this.scope = 0;
         this.name = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Scoped clearName() {
         this.name = "";
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Scoped clearScope() {
         this.scope = 0;
         this.bitField0 &= -2;
         return this;
      }

      @Override
      public Messages4.Scoped mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 8) {
               if(tag != 18) {
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  this.name = input.readString();
                  this.bitField0 |= 2;
               }
            } else {
               // Example: a wire value of 21 is kept, and 12 is dropped with scope left as it was.
               int value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 10:
               case 11:
               case 20:
               case 21:
               case 22:
               case 23:
                  this.scope = value;
                  this.bitField0 |= 1;
                  break;
               default:
                  break;
               }
            }
         }
      }

      public String getName() {
         return this.name;
      }

      public int getScope() {
         return this.scope;
      }

      public boolean hasName() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasScope() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // scope, then name, each under its bit.
         if((this.bitField0 & 1) != 0) {
            output.writeInt32(1, this.scope);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.name);
         }

         super.writeTo(output);
      }

      public Messages4.Scoped setName(String value) {
         this.name = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      /**
       * Any int is stored and written; the filter lives only in mergeFrom().
       */
      public Messages4.Scoped setScope(int value) {
         this.scope = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * An int level filtered to the Action2 values (field 1, bit 1) and a nullable Profile target
    * (field 2).
    */
   public static final class Slot extends MessageNano {
      private static volatile Messages4.Slot[] _emptyArray;
      private int bitField0;
      private int level;
      /**
       * Public Profile, merged into by repeated tag-18 records.
       */
      public Messages4.Profile target;

      public Slot() {
         this.clear();
      }

      public static Messages4.Slot[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Slot[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Slot parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Slot().mergeFrom(input);
      }

      public static Messages4.Slot parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Slot(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.level);
         }

         if(this.target != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.target);
         }

         return size;
      }

      /**
       * target to null and level to 0 with its bit cleared.
       */
      public Messages4.Slot clear() {
         this.bitField0 = 0;
         this.level = 0;
         this.target = null;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Slot clearLevel() {
         this.level = 0;
         this.bitField0 &= -2;
         return this;
      }

      @Override
      public Messages4.Slot mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 8) {
               if(tag != 18) {
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  // Tag 18 creates target on first sight and merges into it afterwards.
                  if(this.target == null) {
                     this.target = new Messages4.Profile();
                  }

                  input.readMessage(this.target);
               }
            } else {
               // Same twelve-value filter as Kind and Placement; other values are consumed and
               // ignored.
               int value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 10:
               case 11:
               case 20:
               case 21:
               case 22:
               case 23:
                  this.level = value;
                  this.bitField0 |= 1;
                  break;
               default:
                  break;
               }
            }
         }
      }

      public int getLevel() {
         return this.level;
      }

      public boolean hasLevel() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            output.writeInt32(1, this.level);
         }

         if(this.target != null) {
            output.writeMessage(2, this.target);
         }

         super.writeTo(output);
      }

      /**
       * Any int is stored; mergeFrom() would drop values outside the Action2 set.
       */
      public Messages4.Slot setLevel(int value) {
         this.level = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * Like Range, with nanosecond fields startNs and endNs under the computeUInt64Size/writeUInt64/readUInt64 trio.
    */
   public static final class Span extends MessageNano {
      private static volatile Messages4.Span[] _emptyArray;
      /**
       * Nullable Event under field 1 with no presence bit.
       */
      public Messages4.Event context;
      private int bitField0;
      private long endNs;
      private long startNs;

      public Span() {
         this.clear();
      }

      public static Messages4.Span[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Span[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Span parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Span().mergeFrom(input);
      }

      public static Messages4.Span parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Span(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if(this.context != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.context);
         }

         if((this.bitField0 & 1) != 0) {
            // Example: startNs 1000000 needs 20 bits, three varint bytes, so 4 bytes with tag 16.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.startNs);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.endNs);
         }

         return size;
      }

      /**
       * context to null and both times to 0 with their bits cleared.
       */
      public Messages4.Span clear() {
         this.bitField0 = 0;
         this.context = null;
         this.startNs = 0L;
         this.endNs = 0L;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Span clearEndNs() {
         this.endNs = 0L;
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Span clearStartNs() {
         this.startNs = 0L;
         this.bitField0 &= -2;
         return this;
      }

      /**
       * Tags 16 and 24 read startNs and endNs with input.readUInt64. Tag 10 reads the context Event.
       */
      @Override
      public Messages4.Span mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 10) {
               if(tag != 16) {
                  if(tag != 24) {
                     if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     this.endNs = input.readUInt64();
                     this.bitField0 |= 2;
                  }
               } else {
                  this.startNs = input.readUInt64();
                  this.bitField0 |= 1;
               }
            } else {
               if(this.context == null) {
                  this.context = new Messages4.Event();
               }

               input.readMessage(this.context);
            }
         }
      }

      public long getEndNs() {
         return this.endNs;
      }

      public long getStartNs() {
         return this.startNs;
      }

      public boolean hasEndNs() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasStartNs() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // context first, then startNs and endNs.
         if(this.context != null) {
            output.writeMessage(1, this.context);
         }

         if((this.bitField0 & 1) != 0) {
            output.writeUInt64(2, this.startNs);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeUInt64(3, this.endNs);
         }

         super.writeTo(output);
      }

      /**
       * No check against startNs.
       */
      public Messages4.Span setEndNs(long value) {
         this.endNs = value;
         this.bitField0 |= 2;
         return this;
      }

      public Messages4.Span setStartNs(long value) {
         this.startNs = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * name, label, timestamp and count with bits 1 to 8. count uses the computeUInt32Size/writeUInt32/readUInt32 int trio, timestamp
    * the computeUInt64Size/writeUInt64/readUInt64 long trio.
    */
   public static final class Stamp extends MessageNano {
      private static volatile Messages4.Stamp[] _emptyArray;
      /**
       * name 1, label 2, timestamp 4, count 8, in field order.
       */
      private int bitField0;
      private int count;
      private String label;
      private String name;
      private long timestamp;

      public Stamp() {
         this.clear();
      }

      public static Messages4.Stamp parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Stamp().mergeFrom(input);
      }

      public static Messages4.Stamp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Stamp(), data);
      }

      public static Messages4.Stamp[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Stamp[0];
               }
            }
         }

         return _emptyArray;
      }

      public Messages4.Stamp setTimestamp(long value) {
         this.timestamp = value;
         this.bitField0 |= 4;
         return this;
      }

      /**
       * A negative count goes out through writeUInt32 as 5 varint bytes and is read back unchanged
       * by readUInt32.
       */
      public Messages4.Stamp setCount(int value) {
         this.count = value;
         this.bitField0 |= 8;
         return this;
      }

      public Messages4.Stamp setLabel(String value) {
         this.label = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      public Messages4.Stamp setName(String value) {
         this.name = Objects.requireNonNull(value);
         this.bitField0 |= 1;
         return this;
      }

      /**
       * The helpers here must stay paired with writeTo(): computeUInt64Size with writeUInt64 for timestamp, computeUInt32Size with writeUInt32 for count.
       */
      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.label);
         }

         if((this.bitField0 & 4) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.timestamp);
         }

         if((this.bitField0 & 8) != 0) {
            // Example: count 3 costs 2 bytes and count -1 costs 6.
            size += CodedOutputByteBufferNano.computeUInt32Size(4, this.count);
         }

         return size;
      }

      /**
       * Strings to "", numbers to 0, all four bits cleared.
       */
      public Messages4.Stamp clear() {
         this.bitField0 = 0;
         this.name = "";
         this.label = "";
         this.timestamp = 0L;
         this.count = 0;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Stamp clearCount() {
         this.count = 0;
         this.bitField0 &= -9;
         return this;
      }

      public Messages4.Stamp clearLabel() {
         this.label = "";
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Stamp clearName() {
         this.name = "";
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Stamp clearTimestamp() {
         this.timestamp = 0L;
         this.bitField0 &= -5;
         return this;
      }

      /**
       * Tag 24 is timestamp (field 3) read with input.readUInt64, and tag 32 is count (field 4) read with
       * input.readUInt32.
       */
      @Override
      public Messages4.Stamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            // Tags 10, 18, 24 and 32 in nested order, fields 1 to 4.
            if(tag != 10) {
               if(tag != 18) {
                  if(tag != 24) {
                     if(tag != 32) {
                        if(!WireFormatNano.parseUnknownField(input, tag)) {
                           return this;
                        }
                     } else {
                        this.count = input.readUInt32();
                        this.bitField0 |= 8;
                     }
                  } else {
                     this.timestamp = input.readUInt64();
                     this.bitField0 |= 4;
                  }
               } else {
                  this.label = input.readString();
                  this.bitField0 |= 2;
               }
            } else {
               this.name = input.readString();
               this.bitField0 |= 1;
            }
         }
      }

      public int getCount() {
         return this.count;
      }

      public String getLabel() {
         return this.label;
      }

      public String getName() {
         return this.name;
      }

      public long getTimestamp() {
         return this.timestamp;
      }

      public boolean hasCount() {
         boolean result;
         if((this.bitField0 & 8) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasLabel() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasName() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasTimestamp() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // Fields 1 to 4 in order, each under its bit.
         if((this.bitField0 & 1) != 0) {
            output.writeString(1, this.name);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.label);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeUInt64(3, this.timestamp);
         }

         if((this.bitField0 & 8) != 0) {
            output.writeUInt32(4, this.count);
         }

         super.writeTo(output);
      }
   }

   /**
    * An int index (field 1, bit 1) plus two strings, name (field 2, bit 2) and value (field 3, bit
    * 4). index is not range-checked on read.
    */
   public static final class Tag2 extends MessageNano {
      private static volatile Messages4.Tag2[] _emptyArray;
      private int bitField0;
      private int index;
      private String name;
      private String value;

      public Tag2() {
         this.clear();
      }

      public static Messages4.Tag2 parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Tag2().mergeFrom(input);
      }

      public static Messages4.Tag2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Tag2(), data);
      }

      public Messages4.Tag2 setValue(String value) {
         this.value = Objects.requireNonNull(value);
         this.bitField0 |= 4;
         return this;
      }

      public Messages4.Tag2 setName(String value) {
         this.name = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: index 1 costs 2 bytes and index -1 costs 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.index);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
         }

         if((this.bitField0 & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.value);
         }

         return size;
      }

      /**
       * index to 0, both strings to "", all bits cleared.
       */
      public Messages4.Tag2 clear() {
         this.bitField0 = 0;
         this.index = 0;
         this.name = "";
         this.value = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Tag2 clearIndex() {
         this.index = 0;
         this.bitField0 &= -2;
         return this;
      }

      public Messages4.Tag2 clearName() {
         this.name = "";
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Tag2 clearValue() {
         this.value = "";
         this.bitField0 &= -5;
         return this;
      }

      @Override
      public Messages4.Tag2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            // Tags 8, 18 and 26 in nested order, then parseUnknownField.
            if(tag != 8) {
               if(tag != 18) {
                  if(tag != 26) {
                     if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     this.value = input.readString();
                     this.bitField0 |= 4;
                  }
               } else {
                  this.name = input.readString();
                  this.bitField0 |= 2;
               }
            } else {
               this.index = input.readInt32();
               this.bitField0 |= 1;
            }
         }
      }

      public static Messages4.Tag2[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Tag2[0];
               }
            }
         }

         return _emptyArray;
      }

      public int getIndex() {
         return this.index;
      }

      public String getValue() {
         return this.value;
      }

      public String getName() {
         return this.name;
      }

      public boolean hasIndex() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasValue() {
         boolean result;
         if((this.bitField0 & 4) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasName() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // index, name, value, in field order.
         if((this.bitField0 & 1) != 0) {
            output.writeInt32(1, this.index);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.name);
         }

         if((this.bitField0 & 4) != 0) {
            output.writeString(3, this.value);
         }

         super.writeTo(output);
      }

      public Messages4.Tag2 setIndex(int value) {
         this.index = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * A single string body under field 1 with presence bit 1.
    */
   public static final class Text extends MessageNano {
      private static volatile Messages4.Text[] _emptyArray;
      private String body;
      private int bitField0;

      public Text() {
         this.clear();
      }

      public static Messages4.Text[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Text[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Text parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Text().mergeFrom(input);
      }

      public static Messages4.Text parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Text(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: body "hello" costs 7 bytes: tag 10, length 5 and five bytes.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.body);
         }

         return size;
      }

      /**
       * body to "" and the bit cleared, so nothing is written.
       */
      public Messages4.Text clear() {
         this.bitField0 = 0;
         this.body = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Text clearBody() {
         this.body = "";
         this.bitField0 &= -2;
         return this;
      }

      /**
       * Only tag 10 is read into body. Every other tag goes to WireFormatNano.parseUnknownField.
       */
      @Override
      public Messages4.Text mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 10) {
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            } else {
               this.body = input.readString();
               this.bitField0 |= 1;
            }
         }
      }

      public String getBody() {
         return this.body;
      }

      public boolean hasBody() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            // Writes under tag 10 only when the bit is set, even for an empty body.
            output.writeString(1, this.body);
         }

         super.writeTo(output);
      }

      public Messages4.Text setBody(String value) {
         this.body = Objects.requireNonNull(value);
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * A single boolean value under field 1, bit 1, with the same wire shape as Flag.
    */
   public static final class Toggle2 extends MessageNano {
      private static volatile Messages4.Toggle2[] _emptyArray;
      private int bitField0;
      private boolean value;

      public Toggle2() {
         this.clear();
      }

      public static Messages4.Toggle2[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Toggle2[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Toggle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Toggle2().mergeFrom(input);
      }

      public static Messages4.Toggle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Toggle2(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Always 2 bytes when the bit is set.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.value);
         }

         return size;
      }

      public Messages4.Toggle2 clear() {
         this.bitField0 = 0;
         this.value = false;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Toggle2 clearValue() {
         this.value = false;
         this.bitField0 &= -2;
         return this;
      }

      /**
       * Tag 8 is read with input.readBool. A repeat overwrites the earlier value.
       */
      @Override
      public Messages4.Toggle2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 8) {
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            } else {
               this.value = input.readBool();
               this.bitField0 |= 1;
            }
         }
      }

      public boolean getValue() {
         return this.value;
      }

      public boolean hasValue() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if((this.bitField0 & 1) != 0) {
            output.writeBool(1, this.value);
         }

         super.writeTo(output);
      }

      /**
       * false still marks presence and is written.
       */
      public Messages4.Toggle2 setValue(boolean value) {
         this.value = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * An int mode filtered to the Action2 values (field 1, bit 1) and a string tag (field 2, bit
    * 2).
    */
   public static final class Tagged extends MessageNano {
      private static volatile Messages4.Tagged[] _emptyArray;
      private int bitField0;
      private int mode;
      /**
       * The string field is named tag, so mergeFrom() calls the wire tag fieldTag; this.tag below
       * is the string.
       */
      private String tag;

      public Tagged() {
         this.clear();
      }

      public static Messages4.Tagged parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Tagged().mergeFrom(input);
      }

      public static Messages4.Tagged parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Tagged(), data);
      }

      public static Messages4.Tagged[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Tagged[0];
               }
            }
         }

         return _emptyArray;
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if((this.bitField0 & 1) != 0) {
            // Example: mode 20 costs 2 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.tag);
         }

         return size;
      }

      public Messages4.Tagged clear() {
         this.bitField0 = 0;
         this.mode = 0;
         this.tag = "";
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Tagged clearTag() {
         this.tag = "";
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Tagged clearMode() {
         this.mode = 0;
         this.bitField0 &= -2;
         return this;
      }

      @Override
      public Messages4.Tagged mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int fieldTag = input.readTag();
            if(fieldTag == 0) {
               return this;
            }

            if(fieldTag != 8) {
               if(fieldTag != 18) {
                  if(!WireFormatNano.parseUnknownField(input, fieldTag)) {
                     return this;
                  }
               } else {
                  this.tag = input.readString();
                  this.bitField0 |= 2;
               }
            } else {
               // Example: a wire value of 4 is kept, and 9 falls in the gap and is dropped.
               int value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 10:
               case 11:
               case 20:
               case 21:
               case 22:
               case 23:
                  this.mode = value;
                  this.bitField0 |= 1;
                  break;
               default:
                  break;
               }
            }
         }
      }

      public String getTag() {
         return this.tag;
      }

      public int getMode() {
         return this.mode;
      }

      public boolean hasTag() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasMode() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // mode, then tag, each under its bit.
         if((this.bitField0 & 1) != 0) {
            output.writeInt32(1, this.mode);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeString(2, this.tag);
         }

         super.writeTo(output);
      }

      public Messages4.Tagged setTag(String value) {
         this.tag = Objects.requireNonNull(value);
         this.bitField0 |= 2;
         return this;
      }

      /**
       * Any int is stored; only mergeFrom() applies the Action2 filter.
       */
      public Messages4.Tagged setMode(int value) {
         this.mode = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * An Event payload and two times, startTime and endTime. Unlike Counters, these times use the
    * computeUInt64Size/writeUInt64/readUInt64 trio.
    */
   public static final class Window2 extends MessageNano {
      private static volatile Messages4.Window2[] _emptyArray;
      /**
       * Nullable Event under field 1 with no presence bit.
       */
      public Messages4.Event payload;
      private int bitField0;
      private long endTime;
      private long startTime;

      public Window2() {
         this.clear();
      }

      public static Messages4.Window2 parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Window2().mergeFrom(input);
      }

      public static Messages4.Window2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Window2(), data);
      }

      public static Messages4.Window2[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Window2[0];
               }
            }
         }

         return _emptyArray;
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if(this.payload != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.payload);
         }

         if((this.bitField0 & 1) != 0) {
            // Example: startTime 1 costs 2 bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.startTime);
         }

         if((this.bitField0 & 2) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(3, this.endTime);
         }

         return size;
      }

      /**
       * payload to null and both times to 0 with their bits cleared.
       */
      public Messages4.Window2 clear() {
         this.bitField0 = 0;
         this.payload = null;
         this.startTime = 0L;
         this.endTime = 0L;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Window2 clearEndTime() {
         this.endTime = 0L;
         this.bitField0 &= -3;
         return this;
      }

      public Messages4.Window2 clearStartTime() {
         this.startTime = 0L;
         this.bitField0 &= -2;
         return this;
      }

      /**
       * Tags 16 and 24 read the two times with input.readUInt64. Tag 10 reads payload, reusing it when
       * present.
       */
      @Override
      public Messages4.Window2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 10) {
               if(tag != 16) {
                  if(tag != 24) {
                     if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     this.endTime = input.readUInt64();
                     this.bitField0 |= 2;
                  }
               } else {
                  this.startTime = input.readUInt64();
                  this.bitField0 |= 1;
               }
            } else {
               if(this.payload == null) {
                  this.payload = new Messages4.Event();
               }

               input.readMessage(this.payload);
            }
         }
      }

      public long getEndTime() {
         return this.endTime;
      }

      public long getStartTime() {
         return this.startTime;
      }

      public boolean hasEndTime() {
         boolean result;
         if((this.bitField0 & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasStartTime() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         // payload first, then the two times, matching the size walk.
         if(this.payload != null) {
            output.writeMessage(1, this.payload);
         }

         if((this.bitField0 & 1) != 0) {
            output.writeUInt64(2, this.startTime);
         }

         if((this.bitField0 & 2) != 0) {
            output.writeUInt64(3, this.endTime);
         }

         super.writeTo(output);
      }

      /**
       * No check against startTime.
       */
      public Messages4.Window2 setEndTime(long value) {
         this.endTime = value;
         this.bitField0 |= 2;
         return this;
      }

      public Messages4.Window2 setStartTime(long value) {
         this.startTime = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * Same layout as Envelope, with version in place of timestamp, both under field 2 with the
    * computeUInt64Size/writeUInt64/readUInt64 trio.
    */
   public static final class Wrapper extends MessageNano {
      private static volatile Messages4.Wrapper[] _emptyArray;
      /**
       * Nullable Event under field 1.
       */
      public Messages4.Event inner;
      private int bitField0;
      public Messages4.Profile profile;
      /**
       * Unsigned 64-bit on the wire, field 2, bit 1.
       */
      private long version;

      public Wrapper() {
         this.clear();
      }

      public static Messages4.Wrapper[] emptyArray() {
         if(_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if(_emptyArray == null) {
                  _emptyArray = new Messages4.Wrapper[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Messages4.Wrapper parseFrom(CodedInputByteBufferNano input) throws IOException {
         return new Messages4.Wrapper().mergeFrom(input);
      }

      public static Messages4.Wrapper parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         return MessageNano.mergeFrom(new Messages4.Wrapper(), data);
      }

      @Override
      public int computeSerializedSize() {
         int size = super.computeSerializedSize();
         if(this.inner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.inner);
         }

         if((this.bitField0 & 1) != 0) {
            // Example: version 2 costs 2 bytes.
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.version);
         }

         if(this.profile != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.profile);
         }

         return size;
      }

      /**
       * inner and profile go back to null, so writeTo() omits them until they are set again.
       */
      public Messages4.Wrapper clear() {
         this.bitField0 = 0;
         this.inner = null;
         this.version = 0L;
         this.profile = null;
         this.cachedSize = -1;
         return this;
      }

      public Messages4.Wrapper clearVersion() {
         this.version = 0L;
         this.bitField0 &= -2;
         return this;
      }

      @Override
      public Messages4.Wrapper mergeFrom(CodedInputByteBufferNano input) throws IOException {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               return this;
            }

            if(tag != 10) {
               if(tag != 16) {
                  if(tag != 26) {
                     if(!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     if(this.profile == null) {
                        this.profile = new Messages4.Profile();
                     }

                     input.readMessage(this.profile);
                  }
               } else {
                  // readUInt64 returns the same 64 bits that writeUInt64 wrote.
                  this.version = input.readUInt64();
                  this.bitField0 |= 1;
               }
            } else {
               if(this.inner == null) {
                  this.inner = new Messages4.Event();
               }

               input.readMessage(this.inner);
            }
         }
      }

      public long getVersion() {
         return this.version;
      }

      public boolean hasVersion() {
         boolean result;
         if((this.bitField0 & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if(this.inner != null) {
            // inner first, then version, then profile.
            output.writeMessage(1, this.inner);
         }

         if((this.bitField0 & 1) != 0) {
            output.writeUInt64(2, this.version);
         }

         if(this.profile != null) {
            output.writeMessage(3, this.profile);
         }

         super.writeTo(output);
      }

      /**
       * Any long; negatives cost 10 varint bytes.
       */
      public Messages4.Wrapper setVersion(long value) {
         this.version = value;
         this.bitField0 |= 1;
         return this;
      }
   }

   /**
    * Two strings, title (field 1, bit 0x1) and url (field 2, bit 0x2), kept in the same
    * presence-bit style as the other messages but with bitField0_ and inline null checks in place
    * of Objects.requireNonNull.
    */
   public static final class Document extends MessageNano {

       private static volatile Document[] _emptyArray;

       /**
        * Same double-checked creation of one shared zero-length array as the other emptyArray()
        * methods.
        */
       public static Document[] emptyArray() {
           // Lazily initializes the empty array
           if (_emptyArray == null) {
               synchronized (InternalNano.LAZY_INIT_LOCK) {
                   if (_emptyArray == null) {
                       _emptyArray = new Document[0];
                   }
               }
           }
           return _emptyArray;
       }

       /**
        * Bit 0x1 marks title and 0x2 marks url.
        */
       private int bitField0_;

       private String title;

       public String getTitle() {
           return title;
       }

       public Document setTitle(String value) {
           // Throws before assigning, so a null leaves title and its bit unchanged.
           if (value == null) {
               throw new java.lang.NullPointerException();
           }
           title = value;
           bitField0_ |= 0x00000001;
           return this;
       }

       public boolean hasTitle() {
           // Presence bit only: title set to "" still reports true.
           return ((bitField0_ & 0x00000001) != 0);
       }

       public Document clearTitle() {
           title = "";
           // ~0x00000001 equals -2, the same mask the other classes write as a literal.
           bitField0_ = (bitField0_ & ~0x00000001);
           return this;
       }
       private String url;

       public String getUrl() {
           return url;
       }

       public Document setUrl(String value) {
           // Same null check as setTitle, made before url or its bit changes.
           if (value == null) {
               throw new java.lang.NullPointerException();
           }
           url = value;
           bitField0_ |= 0x00000002;
           return this;
       }

       public boolean hasUrl() {
           return ((bitField0_ & 0x00000002) != 0);
       }

       public Document clearUrl() {
           url = "";
           bitField0_ = (bitField0_ & ~0x00000002);
           return this;
       }

       /**
        * Runs clear(), so both strings start as "" and absent.
        */
       public Document() {
           clear();
       }

       /**
        * Both strings to "", bits to 0, and cachedSize to -1 so the next size is recomputed.
        */
       public Document clear() {
           bitField0_ = 0;
           this.title = "";
           this.url = "";
           cachedSize = -1;
           return this;
       }

       @Override
       public void writeTo(CodedOutputByteBufferNano output) throws IOException {
           // title, then url, each under its bit.
           if ((bitField0_ & 0x00000001) != 0) {
               output.writeString(1, this.title);
           }
           if ((bitField0_ & 0x00000002) != 0) {
               output.writeString(2, this.url);
           }
           super.writeTo(output);
       }

       /**
        * Protected here while the other classes in this file widen it to public;
        * getSerializedSize() reaches either.
        */
       @Override
       protected int computeSerializedSize() {
           int size = super.computeSerializedSize();
           if ((bitField0_ & 0x00000001) != 0) {
               size += CodedOutputByteBufferNano
                   .computeStringSize(1, this.title);
           }
           if ((bitField0_ & 0x00000002) != 0) {
               size += CodedOutputByteBufferNano
                   .computeStringSize(2, this.url);
           }
           return size;
       }

       @Override
       public Document mergeFrom(CodedInputByteBufferNano input) throws IOException {
           while (true) {
               int tag = input.readTag();
               // The default arm is listed first, but Java selects a case by value, so tags 10 and
               // 18 still reach their own arms.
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
                       // Tag 10, title. A repeat overwrites the earlier string.
                       this.title = input.readString();
                       bitField0_ |= 0x00000001;
                       break;
                   }
                   case 18: {
                       this.url = input.readString();
                       bitField0_ |= 0x00000002;
                       break;
                   }
               }
           }
       }
   }

   /**
    * An Event payload (field 1, nullable), two signed longs createdAt and sizeBytes (fields 2 and
    * 3), and two strings name and kind (fields 4 and 5), with bits 0x1, 0x2, 0x4 and 0x8.
    */
   public static final class Record extends MessageNano {

       private static volatile Record[] _emptyArray;

       public static Record[] emptyArray() {
           // Lazily initializes the empty array
           if (_emptyArray == null) {
               synchronized (InternalNano.LAZY_INIT_LOCK) {
                   if (_emptyArray == null) {
                       _emptyArray = new Record[0];
                   }
               }
           }
           return _emptyArray;
       }

       private int bitField0_;

       /**
        * Public and nullable; mergeFrom() merges repeated tag-10 records into one Event.
        */
       public Event payload;
       /**
        * Signed 64-bit field, written with writeInt64 and read with readInt64.
        */
       private long createdAt;

       public long getCreatedAt() {
           return createdAt;
       }

       /**
        * Any long; a negative value costs 10 varint bytes.
        */
       public Record setCreatedAt(long value) {
           createdAt = value;
           bitField0_ |= 0x00000001;
           return this;
       }

       public boolean hasCreatedAt() {
           return ((bitField0_ & 0x00000001) != 0);
       }

       public Record clearCreatedAt() {
           createdAt = 0L;
           bitField0_ = (bitField0_ & ~0x00000001);
           return this;
       }
       /**
        * Signed 64-bit like createdAt, under field 3 and bit 0x2.
        */
       private long sizeBytes;

       public long getSizeBytes() {
           return sizeBytes;
       }

       public Record setSizeBytes(long value) {
           sizeBytes = value;
           bitField0_ |= 0x00000002;
           return this;
       }

       public boolean hasSizeBytes() {
           return ((bitField0_ & 0x00000002) != 0);
       }

       public Record clearSizeBytes() {
           sizeBytes = 0L;
           bitField0_ = (bitField0_ & ~0x00000002);
           return this;
       }
       private String name;

       public String getName() {
           return name;
       }

       public Record setName(String value) {
           if (value == null) {
               throw new java.lang.NullPointerException();
           }
           name = value;
           bitField0_ |= 0x00000004;
           return this;
       }

       public boolean hasName() {
           return ((bitField0_ & 0x00000004) != 0);
       }

       public Record clearName() {
           name = "";
           bitField0_ = (bitField0_ & ~0x00000004);
           return this;
       }
       private String kind;

       public String getKind() {
           return kind;
       }

       /**
        * kind here is a string, unlike the filtered int kind in Kind, Group and Options.
        */
       public Record setKind(String value) {
           if (value == null) {
               throw new java.lang.NullPointerException();
           }
           kind = value;
           bitField0_ |= 0x00000008;
           return this;
       }

       public boolean hasKind() {
           return ((bitField0_ & 0x00000008) != 0);
       }

       public Record clearKind() {
           kind = "";
           bitField0_ = (bitField0_ & ~0x00000008);
           return this;
       }

       public Record() {
           clear();
       }

       /**
        * payload to null, both longs to 0, both strings to "", and every bit cleared.
        */
       public Record clear() {
           bitField0_ = 0;
           this.payload = null;
           this.createdAt = 0L;
           this.sizeBytes = 0L;
           this.name = "";
           this.kind = "";
           cachedSize = -1;
           return this;
       }

       @Override
       public void writeTo(CodedOutputByteBufferNano output) throws IOException {
           // payload first as field 1, then the four scalars in field order.
           if (this.payload != null) {
               output.writeMessage(1, this.payload);
           }
           if ((bitField0_ & 0x00000001) != 0) {
               output.writeInt64(2, this.createdAt);
           }
           if ((bitField0_ & 0x00000002) != 0) {
               output.writeInt64(3, this.sizeBytes);
           }
           if ((bitField0_ & 0x00000004) != 0) {
               output.writeString(4, this.name);
           }
           if ((bitField0_ & 0x00000008) != 0) {
               output.writeString(5, this.kind);
           }
           super.writeTo(output);
       }

       @Override
       protected int computeSerializedSize() {
           int size = super.computeSerializedSize();
           // A non-null but empty payload still costs 2 bytes.
           if (this.payload != null) {
               size += CodedOutputByteBufferNano
                   .computeMessageSize(1, this.payload);
           }
           if ((bitField0_ & 0x00000001) != 0) {
               size += CodedOutputByteBufferNano
                   .computeInt64Size(2, this.createdAt);
           }
           if ((bitField0_ & 0x00000002) != 0) {
               size += CodedOutputByteBufferNano
                   .computeInt64Size(3, this.sizeBytes);
           }
           if ((bitField0_ & 0x00000004) != 0) {
               size += CodedOutputByteBufferNano
                   .computeStringSize(4, this.name);
           }
           if ((bitField0_ & 0x00000008) != 0) {
               size += CodedOutputByteBufferNano
                   .computeStringSize(5, this.kind);
           }
           return size;
       }

       @Override
       public Record mergeFrom(CodedInputByteBufferNano input) throws IOException {
           while (true) {
               int tag = input.readTag();
               switch (tag) {
                   case 0:
                       return this;
                   // The default arm comes first in the source, but tags 10 to 42 still reach
                   // their own cases by value.
                   default: {
                       if (!WireFormatNano.parseUnknownField(input, tag)) {
                           return this;
                       }
                       break;
                   }
                   case 10: {
                       // Tag 10 creates payload on first sight and merges into it afterwards.
                       if (this.payload == null) {
                           this.payload = new Event();
                       }
                       input.readMessage(this.payload);
                       break;
                   }
                   case 16: {
                       this.createdAt = input.readInt64();
                       bitField0_ |= 0x00000001;
                       break;
                   }
                   case 24: {
                       // Tag 24, field 3, sizeBytes, read signed to match writeInt64.
                       this.sizeBytes = input.readInt64();
                       bitField0_ |= 0x00000002;
                       break;
                   }
                   case 34: {
                       this.name = input.readString();
                       bitField0_ |= 0x00000004;
                       break;
                   }
                   case 42: {
                       this.kind = input.readString();
                       bitField0_ |= 0x00000008;
                       break;
                   }
               }
           }
       }
   }
}
