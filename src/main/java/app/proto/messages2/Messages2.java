package app.proto.messages2;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import i.f.i.a.a_2;
import i.f.i.a.f_2;
import i.f.i.a.h_2;
import i.f.i.a.k_2;

import java.io.IOException;
import java.util.Objects;

public interface Messages2 {
	/**
	 * Fields without a presence bit are written on every call to k, so output does not distinguish
	 * a default from a value that was never set.
	 */
	final class Session2 extends h_2 {
		private static volatile Session2[] emptyCache;
		public long startTime;
		public int version;
		public long endTime;
		public String platform;
		public String appVersion;
		public long duration;
		public int source;
		public boolean flagged;
		private String comment;
		/**
		 * Bit 1 records that comment was set or parsed.
		 */
		private int presence;

		public Session2() {
			clear();
		}

		/**
		 * Double-checked on a volatile field, so only callers racing the first creation take the
		 * lock, and all callers share one zero-length array.
		 */
		public static Session2[] emptyArray() {
			if (emptyCache == null) {
				synchronized (f_2.u) {
					if (emptyCache == null) emptyCache =
						new Session2[0];
				}
			}
			return emptyCache;
		}

		public static Session2 parseFrom(a_2 in) throws IOException {
			return new Session2().e(in);
		}

		public static Session2 parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return h_2.f(new Session2(), data);
		}

		@Override
		public int b() {
			// Fields 1 to 8 are always counted, even at their defaults; only comment depends on
			// its presence bit. k must write the same fields under the same conditions, or the
			// counted size and the written bytes disagree.
			int size =
				super.b() +
					CodedOutputByteBufferNano.u(1, startTime) +
					CodedOutputByteBufferNano.L(2, version) +
					CodedOutputByteBufferNano.u(3, endTime) +
					CodedOutputByteBufferNano.I(4, platform) +
					CodedOutputByteBufferNano.I(5, appVersion) +
					CodedOutputByteBufferNano.u(6, duration) +
					CodedOutputByteBufferNano.s(7, source) +
					CodedOutputByteBufferNano.b(8, flagged);
			if ((presence & 1) != 0) {
				size += CodedOutputByteBufferNano.I(9, comment);
			}
			return size;
		}

		@Override
		public void k(CodedOutputByteBufferNano out) throws IOException {
			out.u0(1, startTime);
			out.R0(2, version);
			out.u0(3, endTime);
			out.O0(4, platform);
			out.O0(5, appVersion);
			out.u0(6, duration);
			out.s0(7, source);
			out.b0(8, flagged);
			if ((presence & 1) != 0) {
				out.O0(9, comment);
			}
			super.k(out);
		}

		public Session2 clear() {
			presence = 0;
			startTime = 0L;
			version = 0;
			endTime = 0L;
			// The default platform is "pl", not empty, so a cleared message still writes it.
			platform = "pl";
			appVersion = "";
			duration = 0L;
			source = 0;
			flagged = false;
			comment = "";
			a = -1;
			return this;
		}

		/**
		 * Restores the empty default and drops the bit, so comment is no longer written.
		 */
		public Session2 clearComment() {
			comment = "";
			presence &= ~1;
			return this;
		}

		public String getComment() {
			return comment;
		}

		public boolean hasComment() {
			return (presence & 1) != 0;
		}

		@Override
		public Session2 e(a_2 in) throws IOException {
			for (; ; ) {
				int tag = in.I();
				// A tag of 0 ends parsing and returns this message with the fields read so far.
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 8:
						startTime = in.u();
						break;
					case 16:
						version = in.J();
						break;
					case 24:
						endTime = in.u();
						break;
					case 34:
						platform = in.H();
						break;
					case 42:
						appVersion = in.H();
						break;
					case 48:
						duration = in.u();
						break;
					case 56: {
						int x = in.t();
						// Values other than 0 to 4 are dropped and source keeps what it held
						// before; the accepted set matches SourceCodes.
						switch (x) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
								source = x;
								break;
						}
						break;
					}
					case 64:
						flagged = in.l();
						break;
					// Tag 74 is field 9 with wire type 2 (9 << 3 | 2). Reading it marks comment
					// present even when the text is empty.
					case 74:
						comment = in.H();
						presence |= 1;
						break;
					default:
						// When this returns false, parsing stops and returns the fields read so
						// far.
						if (!k_2.e(in, tag)) {
							return this;
						}
				}
			}
		}

		public Session2 setComment(String value) {
			// A null value throws NullPointerException; clearComment is the way to unset comment.
			Objects.requireNonNull(value);
			comment = value;
			presence |= 1;
			return this;
		}
	}

	interface SourceCodes {
		int SOURCE_0 = 0;
		int SOURCE_1 = 1;
		int SOURCE_2 = 2;
		int SOURCE_3 = 3;
		int SOURCE_4 = 4;
	}

	final class Fix extends h_2 {
		private static volatile Fix[] emptyCache;
		public GeoPoint position;
		public long timestamp;
		private int speed;
		private int accuracy;
		/**
		 * Bit 1 is speed and bit 2 is accuracy; unset fields are neither counted nor written.
		 */
		private int presence;

		public Fix() {
			clear();
		}

		public static Fix[] emptyArray() {
			if (emptyCache == null) {
				synchronized (f_2.u) {
					if (emptyCache == null) emptyCache =
						new Fix[0];
				}
			}
			return emptyCache;
		}

		public static Fix parseFrom(a_2 in) throws IOException {
			return new Fix().e(in);
		}

		public static Fix parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return h_2.f(new Fix(), data);
		}

		@Override
		public int b() {
			int size = super.b();
			// A null position is left out of both size and output.
			if (position != null) {
				size += CodedOutputByteBufferNano
					.w(1, position);
			}
			size += CodedOutputByteBufferNano.N(2, timestamp);
			if ((1 & presence) != 0) {
				size += CodedOutputByteBufferNano.L(3, speed);
			}
			if ((2 & presence) != 0) {
				size += CodedOutputByteBufferNano.L(4, accuracy);
			}
			return size;
		}

		@Override
		public void k(CodedOutputByteBufferNano out) throws IOException {
			if (position != null) {
				out.w0(1, position);
			}
			out.T0(2, timestamp);
			if ((1 & presence) != 0) {
				out.R0(3, speed);
			}
			if ((2 & presence) != 0) {
				out.R0(4, accuracy);
			}
			super.k(out);
		}

		public Fix clear() {
			presence = 0;
			position = null;
			timestamp = 0L;
			speed = 0;
			accuracy = 0;
			a = -1;
			return this;
		}

		public Fix clearAccuracy() {
			accuracy = 0;
			presence &= ~2;
			return this;
		}

		public Fix clearSpeed() {
			speed = 0;
			presence &= ~1;
			return this;
		}

		public int getAccuracy() {
			return accuracy;
		}

		public int getSpeed() {
			return speed;
		}

		public boolean hasAccuracy() {
			return (presence & 2) != 0;
		}

		public boolean hasSpeed() {
			return (presence & 1) != 0;
		}

		@Override
		public Fix e(a_2 in) throws IOException {
			for (; ; ) {
				int tag = in.I();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 10:
						// A repeated field 1 reuses the existing position rather than replacing
						// it.
						if (position == null) {
							position =
								new GeoPoint();
						}
						in.v(position);
						break;
					case 16:
						timestamp = in.K();
						break;
					case 24:
						speed = in.J();
						presence |= 1;
						break;
					case 32:
						accuracy = in.J();
						presence |= 2;
						break;
					default:
						if (!k_2.e(in, tag)) {
							return this;
						}
				}
			}
		}

		public Fix setAccuracy(int value) {
			accuracy = value;
			presence |= 2;
			return this;
		}

		public Fix setSpeed(int value) {
			speed = value;
			presence |= 1;
			return this;
		}
	}

	final class Route extends h_2 {
		private static volatile Route[] emptyCache;
		public GeoPoint[] points;

		public Route() {
			clear();
		}

		public static Route[] emptyArray() {
			if (emptyCache == null) {
				synchronized (f_2.u) {
					if (emptyCache == null) emptyCache =
						new Route[0];
				}
			}
			return emptyCache;
		}

		public static Route parseFrom(a_2 in) throws IOException {
			return new Route().e(in);
		}

		public static Route parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return h_2.f(new Route(), data);
		}

		@Override
		public int b() {
			int size = super.b();
			// Null elements are skipped here and in k, so they are absent from the output.
			if (points != null && points.length > 0) {
				for (int i = 0; i < points.length; i++) {
					GeoPoint element = points[i];
					if (element != null) {
						size += CodedOutputByteBufferNano
							.w(1, element);
					}
				}
			}
			return size;
		}

		@Override
		public void k(CodedOutputByteBufferNano out) throws IOException {
			if (points != null && points.length > 0) {
				for (int i = 0; i < points.length; i++) {
					GeoPoint element = points[i];
					if (element != null) {
						out.w0(1, element);
					}
				}
			}
			super.k(out);
		}

		public Route clear() {
			// Uses a shared zero-length array, so points is never null after clear.
			points = GeoPoint.emptyArray();
			a = -1;
			return this;
		}

		@Override
		public Route e(a_2 in) throws IOException {
			for (; ; ) {
				int tag = in.I();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 10: {
						int repeatedSize =
							k_2.a(in, 10);
						// Elements from earlier runs of field 1 are kept and new ones are appended
						// after them.
						int cursor =
							points == null ? 0 : points.length;
						int total = cursor + repeatedSize;
						GeoPoint[] next = new GeoPoint[total];
						if (cursor != 0) {
							System
								.arraycopy(points, 0, next, 0, cursor);
						}
						// With cursor 2 and repeatedSize 3, next has 5 slots. Slots 2 and 3 are
						// read here, each followed by reading the next tag of the run, and slot 4
						// is read after the loop, so the tag after the run is left for the outer
						// loop.
						for (; cursor < total - 1;
						     cursor++) {
							next[cursor] =
								new GeoPoint();
							in.v(next[cursor]);
							in.I();
						}
						next[cursor] = new GeoPoint();
						in.v(next[cursor]);
						points = next;
						break;
					}
					default:
						if (!k_2.e(in, tag)) {
							return this;
						}
				}
			}
		}
	}

	final class GeoPoint extends h_2 {
		private static volatile GeoPoint[] emptyCache;
		public float latitude;
		public float longitude;

		public GeoPoint() {
			clear();
		}

		public static GeoPoint[] emptyArray() {
			if (emptyCache == null) {
				synchronized (f_2.u) {
					if (emptyCache == null) emptyCache =
						new GeoPoint[0];
				}
			}
			return emptyCache;
		}

		public static GeoPoint parseFrom(a_2 in) throws IOException {
			return new GeoPoint().e(in);
		}

		public static GeoPoint parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return h_2.f(new GeoPoint(), data);
		}

		@Override
		public int b() {
			return super.b() +
				CodedOutputByteBufferNano.o(1, latitude) + CodedOutputByteBufferNano.o(2, longitude);
		}

		@Override
		public void k(CodedOutputByteBufferNano out) throws IOException {
			out.o0(1, latitude);
			out.o0(2, longitude);
			super.k(out);
		}

		public GeoPoint clear() {
			latitude = 0f;
			longitude = 0f;
			a = -1;
			return this;
		}

		@Override
		public GeoPoint e(a_2 in) throws IOException {
			for (; ; ) {
				int tag = in.I();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					// Tags 13 and 21 are fields 1 and 2 with wire type 5, a fixed 32-bit value.
					case 13:
						latitude = in.r();
						break;
					case 21:
						longitude = in.r();
						break;
					default:
						if (!k_2.e(in, tag)) {
							return this;
						}
				}
			}
		}
	}

	final class Labeled extends h_2 {
		private static volatile Labeled[] emptyCache;
		private int type;
		private String title;
		private String description;
		/**
		 * Bit 1 is type, bit 2 is title and bit 4 is description.
		 */
		private int presence;

		public Labeled() {
			clear();
		}

		public static Labeled[] emptyArray() {
			if (emptyCache == null) {
				synchronized (f_2.u) {
					if (emptyCache == null) emptyCache =
						new Labeled[0];
				}
			}
			return emptyCache;
		}

		public static Labeled parseFrom(a_2 in) throws IOException {
			return new Labeled().e(in);
		}

		public static Labeled parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return h_2.f(new Labeled(), data);
		}

		public Labeled setType(int value) {
			type = value;
			presence |= 1;
			return this;
		}

		public Labeled setTitle(String value) {
			Objects.requireNonNull(value);
			title = value;
			presence |= 2;
			return this;
		}

		/**
		 * All three fields depend on their bits, so a fresh Labeled adds nothing beyond super.b().
		 */
		@Override
		public int b() {
			int size = super.b();
			if ((presence & 1) != 0) {
				size += CodedOutputByteBufferNano.s(1, type);
			}
			if ((presence & 2) != 0) {
				size += CodedOutputByteBufferNano.I(2, title);
			}
			if ((presence & 4) != 0) {
				size += CodedOutputByteBufferNano.I(3, description);
			}
			return size;
		}

		@Override
		public void k(CodedOutputByteBufferNano out) throws IOException {
			if ((presence & 1) != 0) {
				out.s0(1, type);
			}
			if ((presence & 2) != 0) {
				out.O0(2, title);
			}
			if ((presence & 4) != 0) {
				out.O0(3, description);
			}
			super.k(out);
		}

		public Labeled clear() {
			presence = 0;
			type = 0;
			title = "";
			description = "";
			a = -1;
			return this;
		}

		public Labeled clearDescription() {
			description = "";
			presence &= ~4;
			return this;
		}

		public Labeled clearType() {
			type = 0;
			presence &= ~1;
			return this;
		}

		public Labeled clearTitle() {
			title = "";
			presence &= ~2;
			return this;
		}

		public String getDescription() {
			return description;
		}

		public int getType() {
			return type;
		}

		public String getTitle() {
			return title;
		}

		public boolean hasDescription() {
			return (presence & 4) != 0;
		}

		public boolean hasType() {
			return (presence & 1) != 0;
		}

		public boolean hasTitle() {
			return (presence & 2) != 0;
		}

		@Override
		public Labeled e(a_2 in) throws IOException {
			for (; ; ) {
				int tag = in.I();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 8: {
						int x = in.t();
						// Only 0 to 7 are taken, matching TypeCodes; any other value leaves type
						// and its presence bit unchanged.
						switch (x) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
							case 7:
								type = x;
								presence |= 1;
								break;
						}
						break;
					}
					case 18:
						title = in.H();
						presence |= 2;
						break;
					case 26:
						description = in.H();
						presence |= 4;
						break;
					default:
						if (!k_2.e(in, tag)) {
							return this;
						}
				}
			}
		}

		public Labeled setDescription(String value) {
			Objects.requireNonNull(value);
			description = value;
			presence |= 4;
			return this;
		}
	}

	final class Tuning extends h_2 {
		private static volatile Tuning[] emptyCache;
		private int threshold;
		private int count;
		/**
		 * Bit 1 is threshold and bit 2 is count.
		 */
		private int presence;

		public Tuning() {
			clear();
		}

		public static Tuning[] emptyArray() {
			if (emptyCache == null) {
				synchronized (f_2.u) {
					if (emptyCache == null) emptyCache =
						new Tuning[0];
				}
			}
			return emptyCache;
		}

		public static Tuning parseFrom(a_2 in) throws IOException {
			return new Tuning().e(in);
		}

		public static Tuning parseFromBytes(byte[] data)
				throws InvalidProtocolBufferNanoException {
			return h_2.f(new Tuning(), data);
		}

		@Override
		public int b() {
			int size = super.b();
			if ((presence & 1) != 0) {
				size += CodedOutputByteBufferNano.s(1, threshold);
			}
			if ((presence & 2) != 0) {
				size += CodedOutputByteBufferNano.s(2, count);
			}
			return size;
		}

		@Override
		public void k(CodedOutputByteBufferNano out) throws IOException {
			if ((presence & 1) != 0) {
				out.s0(1, threshold);
			}
			if ((presence & 2) != 0) {
				out.s0(2, count);
			}
			super.k(out);
		}

		public Tuning clear() {
			presence = 0;
			// threshold defaults to 100. With its bit clear it is neither counted nor written, yet
			// getThreshold still returns 100.
			threshold = 100;
			count = 0;
			a = -1;
			return this;
		}

		public Tuning clearThreshold() {
			// Resets to the same 100 as clear, so hasThreshold false always pairs with a threshold
			// of 100.
			threshold = 100;
			presence &= ~1;
			return this;
		}

		public Tuning clearCount() {
			count = 0;
			presence &= ~2;
			return this;
		}

		public int getThreshold() {
			return threshold;
		}

		public int getCount() {
			return count;
		}

		public boolean hasThreshold() {
			return (presence & 1) != 0;
		}

		public boolean hasCount() {
			return (presence & 2) != 0;
		}

		@Override
		public Tuning e(a_2 in) throws IOException {
			for (; ; ) {
				int tag = in.I();
				if (tag == 0) {
					return this;
				}
				switch (tag) {
					case 8:
						threshold = in.t();
						presence |= 1;
						break;
					case 16:
						count = in.t();
						presence |= 2;
						break;
					default:
						if (!k_2.e(in, tag)) {
							return this;
						}
				}
			}
		}

		public Tuning setThreshold(int value) {
			threshold = value;
			presence |= 1;
			return this;
		}

		public Tuning setCount(int value) {
			count = value;
			presence |= 2;
			return this;
		}
	}

	interface TypeCodes {
		int TYPE_0 = 0;
		int TYPE_1 = 1;
		int TYPE_2 = 2;
		int TYPE_3 = 3;
		int TYPE_4 = 4;
		int TYPE_5 = 5;
		int TYPE_6 = 6;
		int TYPE_7 = 7;
	}
}
