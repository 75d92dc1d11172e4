package app.proto.messages;

import app.proto.nano.core.CodedInput;
import app.proto.nano.core.NanoMessage;
import app.proto.nano.core.ProtoLocks;
import app.proto.nano.core.WireFormat;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.io.IOException;
import java.util.Objects;

/**
 * Message classes are nested in this interface, so each one is implicitly public and static.
 */
public interface Messages2 {

    final static  class SensorSample        extends NanoMessage
    {
        /**
         * The field is volatile so that the double-checked locking in emptyArray publishes a fully
         * built array to other threads.
         */
        private static volatile SensorSample [] emptyCache;

        /**
         * Every call returns the same zero-length array and never null. Sharing it is harmless
         * because a zero-length array holds nothing to change.
         */
        public  static SensorSample [] emptyArray()
        {
            if  (emptyCache  ==  null)
            {
                synchronized (ProtoLocks .LAZY_INIT_LOCK)
                {
                    if  (emptyCache  ==  null) { emptyCache  =  new SensorSample [0];  }
                }
            }
            return  emptyCache ;
        }

        private float  scaleX, scaleY, scaleW, scaleZ ;
        private byte [] payload;
        private   String   label;

        private long timestamp;

        public  SensorSample  setScaleX(float value) {  scaleX  =  value;  presenceBits |= 4;  return this;  }
        public  SensorSample  setScaleY(float value) {  scaleY  =  value;  presenceBits |= 8;  return this;  }
        public  SensorSample  setScaleZ(float value) {  scaleZ  =  value;  presenceBits |= 16;  return this;  }
        public  SensorSample  setScaleW(float value) {  scaleW  =  value;  presenceBits |= 64;  return this;  }

        public  SensorSample  clearScaleX() {  scaleX  =  0;  presenceBits &= ~4;  return this;  }
        public  SensorSample  clearScaleY() {  scaleY  =  0;  presenceBits &= ~8;  return this;  }
        public  SensorSample  clearScaleZ() {  scaleZ  =  0;  presenceBits &= ~16;  return this;  }
        public  SensorSample  clearScaleW() {  scaleW  =  0;  presenceBits &= ~64;  return this;  }

        public  float getScaleX()  {  return scaleX;  }
        public  float getScaleY()  {  return scaleY;  }
        public  float getScaleZ()  {  return scaleZ;  }
        public  float getScaleW()  {  return scaleW;  }

        /**
         * requireNonNull throws before any assignment, so a null argument leaves both the field
         * and its presence bit unchanged.
         */
        public  SensorSample  setLabel(String value) {  Objects.requireNonNull(value);  label  =  value;  presenceBits |= 32;  return this;  }
        public  SensorSample  setPayload(byte [] value) {  Objects.requireNonNull(value);  payload  =  value;  presenceBits |= 2;  return this;  }
        public  SensorSample  setTimestamp(long value) {  timestamp  =  value;  presenceBits |= 1;  return this;  }

        /**
         * The label is reset to "" rather than null, so getLabel never returns null after a clear.
         */
        public  SensorSample  clearLabel() {  label  =  "";  presenceBits &= ~32;  return this;  }
        public  SensorSample  clearPayload() {  payload  =  WireFormat. EMPTY_BYTES ;  presenceBits &= ~2;  return this;  }
        public  SensorSample  clearTimestamp() {  timestamp  =  0;  presenceBits &= ~1;  return this;  }

        public  String    getLabel()   {  return  label;    }
        /**
         * This returns the stored array itself, so writing into it changes this message.
         */
        public  byte[]    getPayload() {  return  payload;  }
        public  long      getTimestamp() {  return  timestamp;  }
        /**
         * The has methods tell an explicit zero or empty value apart from an unset one. Only
         * fields whose bit is set are written or counted.
         */
        public  boolean   hasPayload(){ return  (presenceBits & 2)  !=  0;  }
        public  boolean   hasTimestamp(){ return  (presenceBits & 1)  !=  0;  }
        public  boolean   hasLabel(){ return  (presenceBits & 32)  !=  0;  }
        public  boolean   hasScaleX(){ return    (presenceBits &   4) != 0; }
        public  boolean   hasScaleY(){ return    (presenceBits &   8) != 0; }
        public  boolean   hasScaleZ(){ return    (presenceBits &  16) != 0; }
        public  boolean   hasScaleW(){ return    (presenceBits &  64) != 0; }
        /**
         * Each optional field has one bit: 1 timestamp, 2 payload, 4 scaleX, 8 scaleY, 16 scaleZ,
         * 32 label and 64 scaleW. The bit order does not follow field numbers, since scaleW is
         * field 12.
         */
        private  int  presenceBits;

        /**
         * Callers may assign null to these public arrays or store null elements in them. writeTo
         * and computeSerializedSize skip both cases, and mergeFrom treats a null array as empty.
         */
        public  Sensor2[]  waypoints;
        public  int    []  codes;
        public  Limit[]  markers;
        public  Messages[]  segments;
        public  Calibration[]  calibrations;

        public SensorSample()
        { super(); clear();

        }

        public SensorSample  clear()
        {
            scaleX  =  0;
            scaleY  =  0;
            scaleW  =  0;
            scaleZ  =  0;
            payload  =  WireFormat. EMPTY_BYTES ;
            label  =  "" ;
            timestamp  = 0;
            presenceBits  = 0 ;
            waypoints = Sensor2.emptyArray();
            codes = WireFormat. EMPTY_INT_ARRAY ;
            markers = Limit.emptyArray();
            segments = Messages.emptyArray();
            calibrations = Calibration.emptyArray();
            cachedSize  = -1 ;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException
        {
            // Fields are written in ascending field-number order, so scaleW (field 12) comes after
            // the repeated fields 7 to 11.
            if  ((presenceBits & 1) != 0)  { output.u0(1, timestamp); }
            if  ((presenceBits & 2) != 0)  { output.writeBytes(2, payload); }
            if  ((presenceBits & 4) != 0)  { output.writeFloat(3, scaleX); }
            if  ((presenceBits & 8) != 0)  { output.writeFloat(4, scaleY); }
            if  ((presenceBits & 16) != 0) { output.writeFloat(5, scaleZ); }
            if  ((presenceBits & 32) != 0)  { output.writeString(6, label); }
            if  (waypoints  !=  null  &&  waypoints .length > 0)
            {
                for  ( int i  =  0; i < waypoints .length; ++i)
                {
                    Sensor2 element = waypoints [i];
                    if  (element  !=  null)
                    {
                        output .w0(7, element);
                    }
                }
            }
            if  (codes  !=  null  &&  codes .length > 0)
            {
                for  ( int i  =  0; i < codes .length; ++i)
                {
                    output .s0(8, codes [i]);
                }
            }
            if  (markers  !=  null  &&  markers .length > 0)
            {
                for  ( int i  =  0; i < markers .length; ++i)
                {
                    Limit element = markers [i];
                    if  (element  !=  null)
                    {
                        output .w0(9, element);
                    }
                }
            }
            if (segments  !=  null  &&  segments .length > 0)
            {
                for  ( int i  =  0; i < segments .length; ++i)
                {
                    Messages element = segments [i];
                    if  (element  !=  null)
                    {
                        output .w0(10, element);
                    }
                }
            }
            if (calibrations  !=  null  &&  calibrations .length > 0)
            {
                for  ( int i  =  0; i < calibrations .length; ++i)
                {
                    Calibration element = calibrations [i];
                    if  (element  !=  null)
                    {
                        output .w0(11, element);
                    }
                }
            }

            if  ((presenceBits & 64) != 0) { output.writeFloat(12, scaleW); }
            // The base-class output follows all declared fields. computeSerializedSize adds the
            // matching super size, so these two calls must stay paired.
            super.writeTo(output);
        }

        @Override
        public  int computeSerializedSize()
        {
            // Each branch below must match its branch in writeTo, with the same presence test and
            // the same null skipping, or the computed size will disagree with the bytes actually
            // written.
            int size  =  super .computeSerializedSize();
            if (( presenceBits & 1) != 0) size  +=  CodedOutputByteBufferNano.u(1, timestamp); 
            if ((presenceBits & 2)  != 0)   {size += CodedOutputByteBufferNano.computeBytesSize(2, payload); }
            if ((presenceBits & 4)  != 0)   {size += CodedOutputByteBufferNano.computeFloatSize(3, scaleX); }
            if ((presenceBits & 8)  != 0)   {size += CodedOutputByteBufferNano.computeFloatSize(4, scaleY); }
            if ((presenceBits & 16) != 0)   {size  += CodedOutputByteBufferNano.computeFloatSize(5, scaleZ); }
            if ((presenceBits & 32) != 0)   {size += CodedOutputByteBufferNano.computeStringSize(6, label); }
            if ( waypoints  !=  null  &&  waypoints .length > 0)
            {
                for  ( int i  =  0; i < waypoints .length; ++i)
                {
                    Sensor2 element = waypoints [i];
                    if  (element  !=  null)
                    {
                        size  +=
                                (CodedOutputByteBufferNano.w(7, element));
                    }
                }
            }
            if  (codes  !=  null  &&  codes .length > 0)
            {
                int dataSize  =  0;
                for  ( int i  =  0; i < codes .length; ++i)
                {

                    dataSize  +=  CodedOutputByteBufferNano.t(codes [i]);
                }
                // The tag for field 8 as a varint is 8 << 3 | 0 = 64. That is under 128, so it
                // fits in one varint byte; a field number of 16 or more would need two.
                size  +=  dataSize;
                // one tag byte per element
                size  +=  1  *  codes .length;
            }
            if  (markers  !=  null  &&  markers .length > 0)
            {
                for  ( int i  =  0; i < markers .length; ++i)
                {
                    Limit element = markers [i];
                    if  (element  !=  null)
                    {
                        size  +=
                                (CodedOutputByteBufferNano.w(9, element));
                    }
                }
            }
            if (segments  !=  null  &&  segments .length > 0)
            {
                for  ( int i  =  0; i < segments .length; ++i)
                {
                    Messages element = segments [i];
                    if  (element  !=  null)
                    {
                        size  +=
                                (CodedOutputByteBufferNano.w(10, element));
                    }
                }
            }
            if  (calibrations  !=  null  &&  calibrations .length > 0)
            {
                for  ( int i  =  0; i < calibrations .length; ++i)
                {
                    Calibration element = calibrations [i];
                    if  (element  !=  null)
                    {
                        size  +=
                                (CodedOutputByteBufferNano.w(11, element));
                    }
                }
            }
            if  ((presenceBits & 64) != 0) {  size  +=  CodedOutputByteBufferNano.computeFloatSize(12, scaleW); }

            return size;
        }

        @Override
        public  SensorSample mergeFrom(CodedInput input) throws IOException
        {
            while  ( true )
            {
                // Each tag is the field number << 3 | the wire type. For example, 29 = 3 << 3 | 5
                // is a 32-bit float, and 50 = 6 << 3 | 2 is length-delimited.
                int tag  =  input.readTag();
                switch (tag)
                {
                    // A tag of 0 ends parsing and returns this message.
                    case  0:
                        return this;

                    // A repeated occurrence of a scalar tag overwrites the earlier value, so the
                    // last one read wins.
                    case  8:
                    {
                        timestamp  =  input.readLong();
                        presenceBits |= 1;
                        break ;
                    }
                    case  18:
                    {
                        payload  =  input.readBytes();
                        presenceBits |= 2;
                        break ;
                    }
                    case  29:
                    {
                        scaleX  =  input.readFloat();
                        presenceBits |= 4;
                        break ;
                    }
                    case  37:
                    {
                        scaleY  =  input.readFloat();
                        presenceBits |= 8;
                        break ;
                    }
                    case  45:
                    {   scaleZ  =  input.readFloat();
                        presenceBits |= 16;
                        break ;
                    }
                    case  50:
                    {
                        label  =  input.readString();
                        presenceBits |= 32;
                        break ;
                    }
                    case  58:
                    {
                        // This counts the run of consecutive tag-58 entries and grows the array by
                        // that many, appending after any existing elements. For example, 2
                        // existing elements plus a run of 3 gives an array of 5.
                        int arrayLength  =  WireFormat .getRepeatedFieldArrayLength(input, 58);
                        int i  =  waypoints  ==  null ? 0  :  waypoints.length;
                        Sensor2[] newArray = new Sensor2[i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(waypoints, 0, newArray, 0, i); }
                        // A tag is read between elements but not after the last one. The tag that
                        // follows the run is therefore left for the outer readTag.
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  new Sensor2();
                            input .readMessage(newArray [i]);
                            input .readTag();
                        }
                        newArray [i]  =  new Sensor2();
                        input .readMessage(newArray [i]);
                        waypoints  =  newArray;
                        break ;
                    }
                    // Field 8 can arrive unpacked here (tag 64, varint) or packed under tag 66 (8
                    // << 3 | 2). Both forms append to codes.
                    case  64:
                    {
                        int arrayLength  =  WireFormat .getRepeatedFieldArrayLength(input, 64);
                        int i  =  codes  ==  null ? 0  :  codes .length;
                        int [] newArray  =  new int [i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(codes, 0, newArray, 0, i); }
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  input.readInt();
                            input .readTag();
                        }
                        newArray [i]  =  input.readInt();
                        codes  =  newArray;
                        break ;
                    }
                    case  66:
                    {
                        // packed form: count the values first, then rewind and read them
                        int length  =  input.pushLimit(input.readRawVarint32());
                        int arrayLength  =  0;
                        int startPos  =  input.getPosition();
                        while  (input.getBytesUntilLimit() > 0)
                        {
                            input.readInt();
                            arrayLength++;
                        }
                        input .rewindToPosition(startPos);
                        int i  =  codes  ==  null ? 0  :  codes .length;
                        int [] newArray  =  new int [i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(codes, 0, newArray, 0, i); }
                        // Packed values have no tags between them, so one loop fills every slot,
                        // unlike the unpacked cases.
                        for  (; i < newArray.length; ++i)
                        {
                            newArray [i]  =  input.readInt();
                        }
                        codes  =  newArray;
                        // This restores the limit returned by pushLimit and must run only after
                        // all the values are read.
                        input .popLimit(length);
                        break ;
                    }
                    case  74:
                    {
                        int arrayLength  =  WireFormat .getRepeatedFieldArrayLength(input, 74);
                        int i  =  markers  ==  null ? 0  :  markers .length;
                        Limit[] newArray = new Limit[i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(markers, 0, newArray, 0, i); }
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  new Limit();
                            input .readMessage(newArray [i]);
                            input .readTag();
                        }
                        newArray [i]  =  new Limit();
                        input .readMessage(newArray [i]);
                        markers  =  newArray;
                        break ;
                    }
                    case  82:
                    {
                        int arrayLength  =  WireFormat .getRepeatedFieldArrayLength(input, 82);
                        int i  =  segments  ==  null ? 0  :  segments .length;
                        Messages[] newArray = new Messages[i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(segments, 0, newArray, 0, i); }
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  new Messages();
                            input .readMessage(newArray [i]);
                            input .readTag();
                        }
                        newArray [i]  =  new Messages();
                        input .readMessage(newArray [i]);
                        segments  =  newArray;
                        break ;
                    }
                    case  90:
                    {
                        int arrayLength  =  WireFormat .getRepeatedFieldArrayLength(input, 90);
                        int i  =  calibrations  ==  null ? 0  :  calibrations .length;
                        Calibration[] newArray = new Calibration[i + arrayLength];
                        if  (i  !=  0) { System. arraycopy(calibrations, 0, newArray, 0, i); }
                        for  (; i < newArray.length - 1; ++i)
                        {
                            newArray [i]  =  new Calibration();
                            input .readMessage(newArray [i]);
                            input .readTag();
                        }
                        newArray [i]  =  new Calibration();
                        input .readMessage(newArray [i]);
                        calibrations  =  newArray;
                        break ;
                    }
                    // scaleW is field 12 with wire type 5: 12 << 3 | 5 = 101.
                    case  101:
                    {
                        scaleW  =  input.readFloat();
                        presenceBits |= 64;
                        break ;
                    }
                    default :
                    {
                        // When parseUnknownField returns false, parsing stops and the message is
                        // returned with what has been read so far.
                        if  (!WireFormat. parseUnknownField (input, tag)){

                            return this;
                        }
                        break ;
                    }
                }
            }
        }

        /**
         * A fresh instance is built, so the repeated fields start empty and nothing is appended to
         * earlier data.
         */
        public static SensorSample parseFrom(CodedInput input) throws IOException {
            return new SensorSample().mergeFrom(input);
        }


        public static SensorSample parseFrom(byte [] data) throws InvalidProtocolBufferNanoException {

            return NanoMessage. mergeFrom ( new SensorSample(), data);
        }
    }
    // SensorSample

}
