package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import app.proto.runtime.CodedInput;
import app.proto.runtime.NanoMessage;
import app.proto.runtime.ProtoLocks;
import app.proto.runtime.WireFormat;

import java.io.IOException;

public interface Messages8 {
    /**
     * Holds six repeated message fields numbered 1 to 6. clear() sets each to a shared empty
     * array, so a new instance starts with no null fields.
     */
    final class Batch extends NanoMessage {
        private static volatile Batch[] emptyCache;

        public Frame[] frames;
        public Record[] records;
        public Metrics[] ranges;
        public Link[] links;
        public Snapshot[] stats;
        public Marker[] markers;
        public Batch() { clear(); }
        /**
         * Double-checked lazy init: the volatile field lets the unlocked first read see a fully
         * built array. Sharing one zero-length array is harmless because it has no slots to write.
         */
        public static Batch[] emptyArray() { if (emptyCache==null) synchronized (ProtoLocks.LAZY_INIT_LOCK) { if (emptyCache==null) emptyCache=new Batch[0]; } return emptyCache; }
        public static Batch parseFrom(CodedInput in) throws IOException { return new Batch().mergeFrom(in); }
        public static Batch parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return mergeFromBytes(new Batch(), data); }
        /**
         * Must visit fields in the same order and under the same null and empty checks as writeTo,
         * or the computed size will not match the bytes written.
         */
        @Override public int computeSerializedSize() {
            int size=super.computeSerializedSize();
            // Null slots in a repeated array are skipped here and in writeTo, so they are lost on
            // a round trip.
            if (frames!=null && frames.length>0) for (int i=0;i<frames.length;i++){ Frame m=frames[i]; if (m!=null) size+=CodedOutputByteBufferNano.w(1,m); }
            if (records!=null && records.length>0) for (int i=0;i<records.length;i++){ Record m=records[i]; if (m!=null) size+=CodedOutputByteBufferNano.w(2,m); }
            if (ranges!=null && ranges.length>0) for (int i=0;i<ranges.length;i++){ Metrics m=ranges[i]; if (m!=null) size+=CodedOutputByteBufferNano.w(3,m); }
            if (links!=null && links.length>0) for (int i=0;i<links.length;i++){ Link m=links[i]; if (m!=null) size+=CodedOutputByteBufferNano.w(4,m); }
            if (stats!=null && stats.length>0) for (int i=0;i<stats.length;i++){ Snapshot m=stats[i]; if (m!=null) size+=CodedOutputByteBufferNano.w(5,m); }
            if (markers!=null && markers.length>0) for (int i=0;i<markers.length;i++){ Marker m=markers[i]; if (m!=null) size+=CodedOutputByteBufferNano.w(6,m); }
            return size;
        }
        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (frames!=null && frames.length>0) for (int i=0;i<frames.length;i++){ Frame m=frames[i]; if (m!=null) out.w0(1,m); }
            if (records!=null && records.length>0) for (int i=0;i<records.length;i++){ Record m=records[i]; if (m!=null) out.w0(2,m); }
            if (ranges!=null && ranges.length>0) for (int i=0;i<ranges.length;i++){ Metrics m=ranges[i]; if (m!=null) out.w0(3,m); }
            if (links!=null && links.length>0) for (int i=0;i<links.length;i++){ Link m=links[i]; if (m!=null) out.w0(4,m); }
            if (stats!=null && stats.length>0) for (int i=0;i<stats.length;i++){ Snapshot m=stats[i]; if (m!=null) out.w0(5,m); }
            if (markers!=null && markers.length>0) for (int i=0;i<markers.length;i++){ Marker m=markers[i]; if (m!=null) out.w0(6,m); }
            // Base-class output goes after this message's own fields. This mirrors
            // computeSerializedSize, which starts from the base size.
            super.writeTo(out);
        }
        public Batch clear(){
            frames=Frame.emptyArray();
            records=Record.emptyArray();
            ranges=Metrics.emptyArray();
            links=Link.emptyArray();
            stats=Snapshot.emptyArray();
            markers=Marker.emptyArray();
            // -1 marks any previously computed size as stale after the fields change.
            cachedSize=-1;
            return this;
        }
        // Repeated fields: grow the existing array and read the consecutive entries sharing the same tag.
        @Override public Batch mergeFrom(CodedInput in) throws IOException {
            while (true) { int tag=in.readTag(); switch(tag){ case 0: return this;
                // Tag 10 is field 1 with wire type 2, (1<<3)|2. New entries are appended after the
                // existing ones, so merging twice concatenates. The next tag is consumed between
                // entries but not after the last one, because the outer loop reads that one
                // itself. Example: three existing frames and two incoming give an array of five,
                // filled at indices 3 and 4.
                case 10:{ int len=WireFormat.getRepeatedFieldArrayLength(in,10);int old=frames==null?0:frames.length;Frame[] n=new Frame[len+old];if(old!=0)System.arraycopy(frames,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Frame();in.readMessage(n[old]);in.readTag();}n[old]=new Frame();in.readMessage(n[old]);frames=n;}break;
                case 18:{ int len=WireFormat.getRepeatedFieldArrayLength(in,18);int old=records==null?0:records.length;Record[] n=new Record[len+old];if(old!=0)System.arraycopy(records,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Record();in.readMessage(n[old]);in.readTag();}n[old]=new Record();in.readMessage(n[old]);records=n;}break;
                case 26:{ int len=WireFormat.getRepeatedFieldArrayLength(in,26);int old=ranges==null?0:ranges.length;Metrics[] n=new Metrics[len+old];if(old!=0)System.arraycopy(ranges,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Metrics();in.readMessage(n[old]);in.readTag();}n[old]=new Metrics();in.readMessage(n[old]);ranges=n;}break;
                case 34:{ int len=WireFormat.getRepeatedFieldArrayLength(in,34);int old=links==null?0:links.length;Link[] n=new Link[len+old];if(old!=0)System.arraycopy(links,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Link();in.readMessage(n[old]);in.readTag();}n[old]=new Link();in.readMessage(n[old]);links=n;}break;
                case 42:{ int len=WireFormat.getRepeatedFieldArrayLength(in,42);int old=stats==null?0:stats.length;Snapshot[] n=new Snapshot[len+old];if(old!=0)System.arraycopy(stats,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Snapshot();in.readMessage(n[old]);in.readTag();}n[old]=new Snapshot();in.readMessage(n[old]);stats=n;}break;
                case 50:{ int len=WireFormat.getRepeatedFieldArrayLength(in,50);int old=markers==null?0:markers.length;Marker[] n=new Marker[len+old];if(old!=0)System.arraycopy(markers,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Marker();in.readMessage(n[old]);in.readTag();}n[old]=new Marker();in.readMessage(n[old]);markers=n;}break;
                // Unrecognized tags are skipped. A false return stops parsing, as does tag 0 at
                // the end of input.
                default: if(!WireFormat.parseUnknownField(in,tag)) return this; }
            }
        }
    }

    final class TimedEvent2 extends NanoMessage {
        private static volatile TimedEvent2[] emptyCache;

        public app.proto.messages2.CommonMessages.Session2 origin;
        public int kind;
        public int level;
        // bit 0 set when nanos is present
        private int bitField0;
        private long nanos;
        public TimedEvent2() { clear(); }
        public static TimedEvent2[] emptyArray() { if (emptyCache==null) synchronized (ProtoLocks.LAZY_INIT_LOCK) { if (emptyCache==null) emptyCache=new TimedEvent2[0]; } return emptyCache; }
        public static TimedEvent2 parseFrom(CodedInput in) throws IOException { return new TimedEvent2().mergeFrom(in); }
        public static TimedEvent2 parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return mergeFromBytes(new TimedEvent2(), data); }
        @Override public int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if(origin!=null) size+=CodedOutputByteBufferNano.w(1,origin);
            // kind and level are sized and written unconditionally, while nanos depends on bit 0.
            // Keep this method and writeTo in step.
            size+=CodedOutputByteBufferNano.s(2,kind);
            size+=CodedOutputByteBufferNano.s(3,level);
            if((bitField0&1)!=0) size+=CodedOutputByteBufferNano.u(4,nanos);
            return size;
        }
        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if(origin!=null) out.w0(1,origin);
            out.s0(2,kind);
            out.s0(3,level);
            if((bitField0&1)!=0) out.u0(4,nanos);
            super.writeTo(out);
        }
        /**
         * Also clears bit 0, so hasNanos is false afterwards.
         */
        public TimedEvent2 clear(){ bitField0=0; origin=null; kind=0; level=0; nanos=0L; cachedSize=-1; return this; }
        public TimedEvent2 clearNanos(){ nanos=0L; bitField0=(bitField0& ~1); return this; }
        public long getNanos(){ return nanos; }
        public boolean hasNanos(){ return (bitField0&1)!=0; }
        @Override public TimedEvent2 mergeFrom(CodedInput in) throws IOException {
            while (true) { int tag=in.readTag(); switch(tag){ case 0: return this;
                // An origin already present is merged into rather than replaced, so repeated
                // occurrences of field 1 combine.
                case 10: if(origin==null) origin=new app.proto.messages2.CommonMessages.Session2(); in.readMessage(origin); break;
                // Tag 16 is field 2 as a varint, (2<<3)|0. Only 0 to 5 are accepted. Any other
                // value is dropped and kind keeps its previous value.
                case 16:{ int v=in.readInt32(); switch(v){ case 0: case 1: case 2: case 3: case 4: case 5: kind=v; } break; }
                // level accepts 0 to 3 only. Other values leave it unchanged.
                case 24:{ int v=in.readInt32(); switch(v){ case 0: case 1: case 2: case 3: level=v; } break; }
                // Setting bit 0 lets hasNanos tell an explicit 0 from an unset field.
                case 32:{ nanos=in.readInt64(); bitField0|=1; break; }
                default: if(!WireFormat.parseUnknownField(in,tag)) return this; }
            }
        }public TimedEvent2 setNanos(long v){ this.nanos=v; bitField0|=1; return this; }
    }

    /**
     * Parses its two repeated fields the same way as Batch, appending on merge and reading the
     * next tag only between entries.
     */
    final class BlockList extends NanoMessage {
        private static volatile BlockList[] emptyCache;

        public Frame[] frames;
        public Label3[] blocks;
        public BlockList() { clear(); }
        public static BlockList[] emptyArray() { if (emptyCache==null) synchronized (ProtoLocks.LAZY_INIT_LOCK) { if (emptyCache==null) emptyCache=new BlockList[0]; } return emptyCache; }
        public static BlockList parseFrom(CodedInput in) throws IOException { return new BlockList().mergeFrom(in); }
        public static BlockList parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return mergeFromBytes(new BlockList(), data); }
        @Override public int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if (frames!=null && frames.length>0) for (int i=0;i<frames.length;i++){ Frame m=frames[i]; if (m!=null) size+=CodedOutputByteBufferNano.w(1,m); }
            if (blocks!=null && blocks.length>0) for (int i=0;i<blocks.length;i++){ Label3 m=blocks[i]; if (m!=null) size+=CodedOutputByteBufferNano.w(2,m); }
            return size;
        }
        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if (frames!=null && frames.length>0) for (int i=0;i<frames.length;i++){ Frame m=frames[i]; if (m!=null) out.w0(1,m); }
            if (blocks!=null && blocks.length>0) for (int i=0;i<blocks.length;i++){ Label3 m=blocks[i]; if (m!=null) out.w0(2,m); }
            super.writeTo(out);
        }
        public BlockList clear(){
            frames=Frame.emptyArray();
            blocks=Label3.emptyArray();
            cachedSize=-1;
            return this;
        }
        @Override public BlockList mergeFrom(CodedInput in) throws IOException {
            while (true) { int tag=in.readTag(); switch(tag){ case 0: return this;
                case 10:{ int len=WireFormat.getRepeatedFieldArrayLength(in,10);int old=frames==null?0:frames.length;Frame[] n=new Frame[len+old];if(old!=0)System.arraycopy(frames,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Frame();in.readMessage(n[old]);in.readTag();}n[old]=new Frame();in.readMessage(n[old]);frames=n;}break;
                case 18:{ int len=WireFormat.getRepeatedFieldArrayLength(in,18);int old=blocks==null?0:blocks.length;Label3[] n=new Label3[len+old];if(old!=0)System.arraycopy(blocks,0,n,0,old);for(;old<n.length-1;old++){n[old]=new Label3();in.readMessage(n[old]);in.readTag();}n[old]=new Label3();in.readMessage(n[old]);blocks=n;}break;
                default: if(!WireFormat.parseUnknownField(in,tag)) return this; }
            }
        }
    }

    final class TimedMarker extends NanoMessage {
        private static volatile TimedMarker[] emptyCache;

        public app.proto.messages2.CommonMessages.Session2 origin;
        public int kind;
        // bit 0 set when nanos is present
        private int bitField0;
        private long nanos;
        public TimedMarker() { clear(); }
        public static TimedMarker[] emptyArray() { if (emptyCache==null) synchronized (ProtoLocks.LAZY_INIT_LOCK) { if (emptyCache==null) emptyCache=new TimedMarker[0]; } return emptyCache; }
        public static TimedMarker parseFrom(CodedInput in) throws IOException { return new TimedMarker().mergeFrom(in); }
        public static TimedMarker parseFromBytes(byte[] data) throws InvalidProtocolBufferNanoException { return mergeFromBytes(new TimedMarker(), data); }
        @Override public int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if(origin!=null) size+=CodedOutputByteBufferNano.w(1,origin);
            size+=CodedOutputByteBufferNano.s(2,kind);
            if((bitField0&1)!=0) size+=CodedOutputByteBufferNano.u(3,nanos);
            return size;
        }
        @Override public void writeTo(CodedOutputByteBufferNano out) throws IOException {
            if(origin!=null) out.w0(1,origin);
            out.s0(2,kind);
            if((bitField0&1)!=0) out.u0(3,nanos);
            super.writeTo(out);
        }
        public TimedMarker clear(){ bitField0=0; origin=null; kind=0; nanos=0L; cachedSize=-1; return this; }
        public TimedMarker clearNanos(){ nanos=0L; bitField0=(bitField0& ~1); return this; }
        public long getNanos(){ return nanos; }
        public boolean hasNanos(){ return (bitField0&1)!=0; }
        @Override public TimedMarker mergeFrom(CodedInput in) throws IOException {
            while (true) { int tag=in.readTag(); switch(tag){ case 0: return this;
                case 10: if(origin==null) origin=new app.proto.messages2.CommonMessages.Session2(); in.readMessage(origin); break;
                // kind accepts 0 to 3 only, a narrower range than in TimedEvent2. Other values
                // leave kind unchanged.
                case 16:{ int v=in.readInt32(); switch(v){ case 0: case 1: case 2: case 3: kind=v; } break; }
                // nanos is field 3 here, tag (3<<3)|0 = 24, whereas TimedEvent2 carries it as
                // field 4.
                case 24:{ nanos=in.readInt64(); bitField0|=1; break; }
                default: if(!WireFormat.parseUnknownField(in,tag)) return this; }
            }
        }public TimedMarker setNanos(long v){ this.nanos=v; bitField0|=1; return this; }
    }
}
