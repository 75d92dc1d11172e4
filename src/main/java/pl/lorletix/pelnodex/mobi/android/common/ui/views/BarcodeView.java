/*
 * Draws a Code 128 barcode for a text string, stretched to fill the view. setBarcode stores the
 * text and invalidates the view, and every onDraw re-encodes it: encode wraps the data symbols in
 * a start symbol, a checksum symbol and a stop symbol, and encodeSymbol turns each symbol's digit
 * pattern into alternating black and white segments. onDraw then scales all segment widths so
 * their sum equals the view width. The nested enum holds the symbol table and its lookups.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BarcodeView extends View {

	/**
	 * Text to encode. It starts empty, so a fresh view still draws the start, checksum and stop
	 * symbols. It must not be null, since encode reads its length.
	 */
	private String barcode;
	/**
	 * A single Paint is reused for every rectangle, and onDraw switches its color per segment.
	 */
	private Paint paint;

	public BarcodeView(Context context) {
		this(context, null);
	}

	public BarcodeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BarcodeView(Context context, AttributeSet attrs,
			int defaultStyleAttrs) {
		super(context, attrs, defaultStyleAttrs);
		// reset clears the barcode again, but it is reset that creates the paint onDraw needs.
		barcode = "";
		reset();
	}

	// Code 128-B: start symbol, data, checksum (position-weighted sum modulo 103), stop symbol.
	private List<BarSegment> encode(final String number) {
		List<BarSegment> parts = new ArrayList<>();
		// Running checksum, seeded with the start symbol's value 104. Data positions are weighted
		// from 1.
		int codeC =  Code128Symbol.CHAR_104.getValue();
		parts.addAll(encodeSymbol(Code128Symbol.CHAR_104));
		for (int i = 0; i < number.length(); i++) {
			// Looks the symbol up by character. A character with no entry maps to UNKNOWN, whose
			// empty pattern adds no bars but whose value -1 still enters the sum. A space matches
			// CHAR_0, because the lookup returns the first constant with that character.
			Code128Symbol symbol = Code128Symbol.valueOf(number.charAt(i));
			codeC = codeC + ((i + 1) * symbol.getValue());
			parts.addAll(encodeSymbol(symbol));
		}
		// Worked example for "A": codeC starts at 104 and adds 1 * 33 to reach 137. Since 137 %
		// 103 = 34, CHAR_34 becomes the checksum symbol.
		Code128Symbol s = Code128Symbol.valueOf(codeC % 103);
		parts.addAll(encodeSymbol(s));
		// CHAR_106 has a seven-digit pattern, one element more than the six-digit ones, so the
		// last element drawn is a black bar.
		parts.addAll(encodeSymbol(Code128Symbol.CHAR_106));
		return parts;
	}

	// Each digit of the pattern is a module width; bars and spaces alternate, starting with a bar.
	private List<BarSegment> encodeSymbol(Code128Symbol symbol) {
		final List<BarSegment> parts = new ArrayList<BarSegment>();
		final String code = symbol.getCode();
		for (int i = 0; i < code.length(); i++) {
			// Each pattern character is a single digit, parsed as that element's width in modules.
			final int width = Integer.parseInt(String.valueOf(code.charAt(i)));
			final BarSegment segment = new BarSegment();
			segment.code = symbol.getValue();
			// Even indexes are black bars and odd indexes are white spaces. For "211214" that
			// gives black 2, white 1, black 1, white 2, black 1, white 4.
			segment.color = ((i + 1) % 2 == 0) ? Color.WHITE : Color.BLACK;
			segment.width = width;
			parts.add(segment);
		}
		return parts;
	}

	public void reset() {
		// Replaces the paint with a fresh black fill paint and clears the text. Nothing is
		// invalidated here, so no redraw is requested.
		paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL);
		barcode = "";
	}

	@Override
	public void onDraw(Canvas canvas) {
		final float height = getHeight();
		final float width = getWidth();
		// The encoding is rebuilt on every draw; nothing is cached between frames.
		final List<BarSegment> segments = encode(barcode);
		int totalWidth = 0;
		for (BarSegment segment : segments) {
			totalWidth = totalWidth + segment.width;
		}
		// Pixels per module. For "A": start 11 + data 11 + checksum 11 + stop 13 = 46 modules, so
		// a 460 px wide view gives 10 px per module.
		final float ratio = width / totalWidth;
		float offsetLeft = 0;
		for (BarSegment segment : segments) {
			final float rectWidth = segment.width * ratio;
			paint.setColor(segment.color);
			RectF rect = new RectF();
			rect.top = 0;
			// Every bar spans the full view height.
			rect.bottom = height;
			rect.left = offsetLeft;
			// Each rectangle starts where the previous one ended, and offsets stay in float, so
			// the segments tile the width without gaps and the last one ends at the view width.
			offsetLeft = offsetLeft + rectWidth;
			rect.right = offsetLeft;
			canvas.drawRect(rect, paint);
		}
	}

	public void setBarcode(final String barcode) {
		this.barcode = barcode;
		// Requests onDraw, where the new text is encoded.
		invalidate();
	}

	/**
	 * Each constant holds its symbol value, the character it stands for, the value written as
	 * text, and its width pattern. Constants from 95 up carry a space, which the character lookup
	 * never returns, because CHAR_0 matches first.
	 */
	public enum Code128Symbol {

		CHAR_0(0, ' ', "00", "212222"), CHAR_1(1, '!', "01", "222122"), CHAR_2(
				2, '"', "02", "222221"), CHAR_3(3, '#', "03", "121223"), CHAR_4(
				4, '$', "04", "121322"), CHAR_5(5, '%', "05", "131222"), CHAR_6(
				6, '&', "06", "122213"), CHAR_7(7, '\'', "07", "122312"), CHAR_8(
				8, '(', "08", "132212"), CHAR_9(9, ')', "09", "221213"), CHAR_10(
				10, '*', "10", "221312"), CHAR_11(11, '+', "11", "231212"), CHAR_12(
				12, ',', "12", "112232"), CHAR_13(13, '-', "13", "122132"), CHAR_14(
				14, '.', "14", "122231"), CHAR_15(15, '/', "15", "113222"), CHAR_16(
				16, '0', "16", "123122"), CHAR_17(17, '1', "17", "123221"), CHAR_18(
				18, '2', "18", "223211"), CHAR_19(19, '3', "19", "221132"), CHAR_20(
				20, '4', "20", "221231"), CHAR_21(21, '5', "21", "213212"), CHAR_22(
				22, '6', "22", "223112"), CHAR_23(23, '7', "23", "312131"), CHAR_24(
				24, '8', "24", "311222"), CHAR_25(25, '9', "25", "321122"), CHAR_26(
				26, ':', "26", "321221"), CHAR_27(27, ';', "27", "312212"), CHAR_28(
				28, '<', "28", "322112"), CHAR_29(29, '=', "29", "322211"), CHAR_30(
				30, '>', "30", "212123"), CHAR_31(31, '?', "31", "212321"), CHAR_32(
				32, '@', "32", "232121"), CHAR_33(33, 'A', "33", "111323"), CHAR_34(
				34, 'B', "34", "131123"), CHAR_35(35, 'C', "35", "131321"), CHAR_36(
				36, 'D', "36", "112313"), CHAR_37(37, 'E', "37", "132113"), CHAR_38(
				38, 'F', "38", "132311"), CHAR_39(39, 'G', "39", "211313"), CHAR_40(
				40, 'H', "40", "231113"), CHAR_41(41, 'I', "41", "231311"), CHAR_42(
				42, 'J', "42", "112133"), CHAR_43(43, 'K', "43", "112331"), CHAR_44(
				44, 'L', "44", "132131"), CHAR_45(45, 'M', "45", "113123"), CHAR_46(
				46, 'N', "46", "113321"), CHAR_47(47, 'O', "47", "133121"), CHAR_48(
				48, 'P', "48", "313121"), CHAR_49(49, 'Q', "49", "211331"), CHAR_50(
				50, 'R', "50", "231131"), CHAR_51(51, 'S', "51", "213113"), CHAR_52(
				52, 'T', "52", "213311"), CHAR_53(53, 'U', "53", "213131"), CHAR_54(
				54, 'V', "54", "311123"), CHAR_55(55, 'W', "55", "311321"), CHAR_56(
				56, 'X', "56", "331121"), CHAR_57(57, 'Y', "57", "312113"), CHAR_58(
				58, 'Z', "58", "312311"), CHAR_59(59, '[', "59", "332111"), CHAR_60(
				60, '\\', "60", "314111"), CHAR_61(61, ']', "61", "221411"), CHAR_62(
				62, '^', "62", "431111"), CHAR_63(63, '_', "63", "111224"), CHAR_64(
				64, '`', "64", "111422"), CHAR_65(65, 'a', "65", "121124"), CHAR_66(
				66, 'b', "66", "121421"), CHAR_67(67, 'c', "67", "141122"), CHAR_68(
				68, 'd', "68", "141221"), CHAR_69(69, 'e', "69", "112214"), CHAR_70(
				70, 'f', "70", "112412"), CHAR_71(71, 'g', "71", "122114"), CHAR_72(
				72, 'h', "72", "122411"), CHAR_73(73, 'i', "73", "142112"), CHAR_74(
				74, 'j', "74", "142211"), CHAR_75(75, 'k', "75", "241211"), CHAR_76(
				76, 'l', "76", "221114"), CHAR_77(77, 'm', "77", "413111"), CHAR_78(
				78, 'n', "78", "241112"), CHAR_79(79, 'o', "79", "134111"), CHAR_80(
				80, 'p', "80", "111242"), CHAR_81(81, 'q', "81", "121142"), CHAR_82(
				82, 'r', "82", "121241"), CHAR_83(83, 's', "83", "114212"), CHAR_84(
				84, 't', "84", "124112"), CHAR_85(85, 'u', "85", "124211"), CHAR_86(
				86, 'v', "86", "411212"), CHAR_87(87, 'w', "87", "421112"), CHAR_88(
				88, 'x', "88", "421211"), CHAR_89(89, 'y', "89", "212141"), CHAR_90(
				90, 'z', "90", "214121"), CHAR_91(91, '{', "91", "412121"), CHAR_92(
				92, '|', "92", "111143"), CHAR_93(93, '}', "93", "111341"), CHAR_94(
				94, '~', "94", "131141"), CHAR_95(95, ' ', "95", "114113"), CHAR_96(
				96, ' ', "96", "114311"), CHAR_97(97, ' ', "97", "411113"), CHAR_98(
				98, ' ', "98", "411311"), CHAR_99(99, ' ', "99", "113141"), CHAR_100(
				100, ' ', "100", "114131"), CHAR_101(101, ' ', "101", "311141"), CHAR_102(
				102, ' ', "102", "411131"), CHAR_103(103, ' ', "103", "211412"), CHAR_104(
				104, ' ', "104", "211214"), CHAR_105(105, ' ', "105", "211232"), CHAR_106(
				106, ' ', "106", "2331112"), UNKNOWN(-1, ' ', " ", "");

		public int value;
		public char character;
		/**
		 * code is the width pattern read by encodeSymbol. codeC is the value as text and is what
		 * valueOfCodeC compares.
		 */
		public String code;
		public String codeC;

		/**
		 * The parameter order is value, character, codeC, code. So in each constant the third
		 * argument is the value text and the fourth is the pattern.
		 */
		private Code128Symbol(final int value, final char character,
				final String codeC, final String code) {
			this.value = value;
			this.character = character;
			this.codeC = codeC;
			this.code = code;
		}

		public char getCharacter() {
			return character;
		}

		public String getCode() {
			return code;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Linear scan over all constants, returning UNKNOWN when none matches. encode uses it to
		 * turn the checksum remainder into a symbol.
		 */
		public static Code128Symbol valueOf(final int value) {
			for (final Code128Symbol symbol : Code128Symbol.values()) {
				if (symbol.value == value)
					return symbol;
			}
			return UNKNOWN;
		}

		public static Code128Symbol valueOf(final char character) {
			for (final Code128Symbol symbol : Code128Symbol.values()) {
				if (symbol.character == character)
					return symbol;
			}
			return UNKNOWN;
		}

		/**
		 * Matches the textual value, so "05" returns CHAR_5. A string with no match returns
		 * UNKNOWN.
		 */
		public static Code128Symbol valueOfCodeC(final String codeC) {
			for (final Code128Symbol symbol : Code128Symbol.values()) {
				if (symbol.codeC.equals(codeC))
					return symbol;
			}
			return UNKNOWN;
		}

	}

	/**
	 * One drawn element. color is black or white, width is in modules, and code is the value of
	 * the symbol it came from. It is an inner non-static class, so each instance belongs to a
	 * BarcodeView.
	 */
	public class BarSegment {
		public int code;
		public int color;
		public int width;
	}

}
