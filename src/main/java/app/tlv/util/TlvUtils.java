/*
 * Static helpers for an Android SDK, in two groups that share no state. The first group parses
 * BER-style TLV data from card responses: parseTlv skips 0x00/0xFF padding, then calls
 * readTagBytes, readLength and bytesToInt, resolves the tag through getTag, and reads a
 * definite-length or 0x00 0x00-terminated value. collectTlvs and findValue call parseTlv
 * repeatedly on a stream and recurse into constructed tags. The second group holds app helpers:
 * opening URLs through intents with toast fallbacks, argument validation that throws
 * RuntimeException, dark-mode detection, hex decoding, recoloring link spans and filtering
 * regulations by label placement.
 */
package app.tlv.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.legal.regulation.Regulation;
import app.legal.regulation.RegulationLabel;
import app.payment.model.type.PaywallPosition;
import app.payment.util.SdkLogger;
import app.ui.cardreader.tlv.key.TagKey;
import app.ui.cardreader.tlv.model.TlvData;
import app.ui.cardreader.tlv.model.TlvTag;
import app.ui.cardreader.tlv.model.enums.StatusWord;
import app.ui.cardreader.tlv.model.enums.TagClass;
import app.ui.cardreader.tlv.model.enums.TagType;
import app.ui.cardreader.tlv.registry.TagRegistry;
import app.ui.link.LinkType;
import app.ui.link.ColoredUrlSpan;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.views.paymentcard.reader.nfc.nfccardreader.exception.TlvException;

public class TlvUtils {

    /**
     * Walks the top-level TLVs in bytes in order and keeps each whose tag is in filter. A
     * constructed tag that is not in filter is parsed recursively from its value, but a matched
     * tag is never descended into. Malformed input fails with a TlvException from parseTlv.
     */
    public static List<TlvData> collectTlvs(byte[] bytes, List<TlvTag> filter) {
        List<TlvData> result = new ArrayList<>();

        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        while (bais.available() > 0) {
            TlvData tlv = TlvUtils.parseTlv(bais);
            if (filter.contains(tlv.tag)) {
                result.add(tlv);
            } else if (tlv.tag.tagClass == TagClass.CONSTRUCTED) {
                result.addAll(collectTlvs(tlv.value, filter));
            }
        }
        return result;
    }
    public static boolean hasStatusWord(byte[] bytes, StatusWord statusWord) {
        StatusWord compareStatusWord = StatusWord.getStatusWord(bytes);
        return compareStatusWord != null && compareStatusWord == statusWord;
    }

    /**
     * Shows a toast and returns if the URL is null, empty or rejected by URLUtil. The toast text
     * depends on whether the link is a web page or a PDF.
     */
    public static void loadUrl(Context context, String url, LinkType type) {
        if (context == null)
            return;

        if (url == null || url.isEmpty() || !URLUtil.isValidUrl(url)) {
            SdkLogger.log("loadUrl()", "Invalid URL: " + url);
            Toast.makeText(context, context.getString(type == LinkType.WEB_PAGE ? R.string.ap_error_cannot_open_web_page : R.string.ap_error_cannot_open_pdf), Toast.LENGTH_LONG).show();
            return;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            SdkLogger.log("loadUrl()", "Null URI from URL: " + url);
            Toast.makeText(context, context.getString(type == LinkType.WEB_PAGE ? R.string.ap_error_cannot_open_web_page : R.string.ap_error_cannot_open_pdf), Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // The cases key on the LinkType declaration order, so reordering its constants changes
            // which branch runs. A null type throws here and is caught below as an unknown error.
            switch (type.ordinal()) {
                case 1:
                    // web page
                    openWebPage(context, uri);
                    break;
                case 0:
                    // PDF document
                    Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
                    // When no app can view PDFs, the same URI is handed to openWebPage instead.
                    if (intent.resolveActivity(context.getPackageManager()) != null)
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.ap_open_pdf_file)));
                    else {
                        SdkLogger.log("startPdfReader()", "PDF reader app doesn't exist");
                        openWebPage(context, uri);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            SdkLogger.logIfEnabled("loadUrl()", "Problem while loading url", ex);
            Toast.makeText(context, context.getString(R.string.ap_error_unknown), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing, without any message, when no activity can handle ACTION_VIEW for the URI.
     */
    public static void openWebPage(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.ap_open_web_page)));
    }

    public static void requireCallback(@NonNull Object callback) {
        if (callback == null)
            throw new RuntimeException("Callback can't be null");
    }

    /**
     * Checks each gateway in turn and throws on the first failure: null, then isInvalid(), then a
     * type outside allowedTypes.
     */
    public static void validateGateways(@NonNull List<APGateway> gateways, @NonNull List<APGateway.GatewayType> allowedTypes) {
        if (gateways == null || gateways.isEmpty())
            throw new RuntimeException("Gateway list can't be null or empty");
        for (APGateway gateway : gateways) {
            if (gateway == null)
                throw new RuntimeException("Gateway can't be null");
            if (gateway.isInvalid())
                throw new RuntimeException("Invalid gateway params");
            if (!allowedTypes.contains(gateway.getGatewayType())) {
                String gatewayType = gateway.getGatewayType().toString();
                StringBuilder sb = new StringBuilder();
                for (APGateway.GatewayType type : allowedTypes) {
                    sb.append(type.toString());
                    sb.append(", ");
                }
                // The allowed types are joined with ", ", and the last two characters are cut off.
                // For [A, B] the text "A, B, " becomes "A, B".
                throw new RuntimeException("Invalid gateway type (" + gatewayType + "). Should be one of the following: " + sb.toString().substring(0, sb.toString().length() - 2));
            }
        }
    }

    public static void validateConfig(@NonNull APConfig config) {
        if (config == null)
            throw new RuntimeException("Config can't be null");
        if (config.isIncomplete())
            throw new RuntimeException("Invalid config params");
    }

    /**
     * Checks if dark mode is activited
     */
    public static boolean isDarkMode(Context context) {
        // uiMode packs several flags, so only the night-mode bits are masked out and compared.
        return Configuration.UI_MODE_NIGHT_YES == (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    /* Converts a string in hexadecimal format to a byte array */
    public static byte[] hexToBytes(String hex) {
        if (hex == null)
            throw new IllegalArgumentException("Argument can't be null");
        // Spaces are removed before the even-length check, so "0A FF" counts as four digits.
        String digits = hex.replace(" ", "");
        if (digits.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex binary needs to be even-length :" + hex);
        }

        // The length is already even, so the rounding gives exactly half. "0AFF" yields 2 bytes.
        byte[] bytes = new byte[Math.round(digits.length() / 2f)];
        for (int i = 0, j = 0; i < digits.length() ; i += 2 ,j+=1)
                bytes[j] =  Integer.valueOf(Integer.parseInt(digits.substring(i, i + 2), 16)).byteValue();

        return bytes;
    }

    /**
     * Changes spannable in place and returns the same object. Each URLSpan is swapped for a
     * ColoredUrlSpan with the same URL and range.
     */
    public static Spannable colorUrlSpans(Context context, Spannable spannable, @ColorInt int color) {
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);

            // A color of 0 means "use the theme's colorPrimary". It is resolved on the first span
            // and reused after that, unless the lookup itself returns 0.
            if (color == 0) {
                TypedValue typedValue = new TypedValue();
                TypedArray a = context.obtainStyledAttributes(typedValue.data, new int[] { R.attr.colorPrimary });
                color = a.getColor(0, 0);
                a.recycle();
            }
            span = new ColoredUrlSpan(span.getURL(), color);

            spannable.setSpan(span, start, end, 0);
        }
        return spannable;
    }

    /**
     * Null or empty input gives an empty list. Otherwise the method works on Regulation.copy
     * results rather than on the given elements.
     */
    public static List<Regulation> filterByType(List<Regulation> regulationsOut, PaywallPosition type) {
        List<Regulation> result = new ArrayList<>();
        if (regulationsOut != null && !regulationsOut.isEmpty()) {
            for (Regulation regulation : regulationsOut)
                result.add(Regulation.copy(regulation));

            // Removal goes through the iterators, which avoids a ConcurrentModificationException
            // while the lists are being walked. Labels whose placement differs from type are
            // dropped, and any regulation left with no labels is dropped too.
            Iterator<Regulation> iterator = result.iterator();
            while (iterator.hasNext()) {
                Regulation next = iterator.next();
                Iterator<RegulationLabel> labelIterator = next.getLabels().iterator();
                while (labelIterator.hasNext()) {
                    RegulationLabel label = labelIterator.next();
                    if (label.getPlacement() != type)
                        labelIterator.remove();
                }
                if (next.getLabels().isEmpty())
                    iterator.remove();
            }
        }
        return result;
    }

    /**********************************************************************************************/
    /***************************** NFC TLV *******************************************************/
    /**********************************************************************************************/

    public static boolean isBitSet(int value, int bitIndex) {
        if (bitIndex < 0 || bitIndex > 31) {
            throw new IllegalArgumentException("parameter 'bitIndex' must be between 0 and 31. bitIndex=" + bitIndex);
        }
        int bitMask = 0x00000001 << bitIndex;
        return (value & bitMask) != 0;
    }

    /**
     * Sets or clears one bit of a byte. For example, setBit(0x00, 7, true) returns (byte) 0x80,
     * which is -128.
     */
    public static byte setBit(byte value, int bitIndex, boolean bitState) {
        if (bitIndex < 0 || bitIndex > 7) {
            throw new IllegalArgumentException("parameter 'bitIndex' must be between 0 and 7. bitIndex=" + bitIndex);
        }
        byte bitMask = (byte)(0x00000001 << bitIndex);
        if (bitState)
            return (byte)(value | bitMask);
        else
            return (byte)(value & ~bitMask);
    }

    /**
     * Reads 1 to 4 bytes as a big-endian unsigned value. {0x01, 0x02} gives 0x0102, which is 258.
     * Four bytes with the top bit set give a negative int.
     */
    public static int bytesToInt(byte[] data) {

        if (data == null) {
            throw new IllegalArgumentException("Parameter 'byteArray' cannot be null");
        }

        int length = data.length;

        if (length <= 0 || length > 4) {
            throw new IllegalArgumentException("Length must be between 1 and 4. Length = " + length);
        }

        if (data.length < length) {
            throw new IllegalArgumentException("Length or startPos not valid");
        }

        int intValue = 0;

        for(int n = 0; n < length; n++){

            int shift = (length - n - 1) * 8;
            intValue += (data[n] & 0x000000FF) << shift;
        }

        return intValue;
    }

    /**
     * Decodes a BER length. A first byte up to 0x7F is the length itself. 0x80 is returned
     * unchanged as the indefinite-length marker. Any higher first byte gives, in its low 7 bits,
     * the number of big-endian bytes that follow: 0x82 0x01 0x00 gives 256.
     */
    public static int readLength(ByteArrayInputStream stream) {
        int length = stream.read();
        // read() returns -1 at end of stream, so this check is what catches a missing length byte.
        if (length < 0)
        {
            throw new TlvException("Negative length: " + length);
        }

        if (length > 0x7F && length != 0x80)
        {
            int byteCount  = length & 0x7F;
            length         = 0;

            for (int i = 0; i < byteCount; ++i)
            {
                int next = stream.read();
                if (next < 0)
                {
                    throw new TlvException("EOS when reading length bytes");
                }
                length = length << 8 | next;
            }
        }
        return length;
    }

    /**
     * Reads one tag. A first byte whose low five bits are all set (0x1F) starts a multi-byte tag.
     * For 9F 02, 0x9F continues and 0x02 ends the tag with bit 7 clear, giving {9F, 02}.
     */
    public static byte[] readTagBytes(ByteArrayInputStream stream) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        // End of stream is not checked for the first byte; parseTlv makes sure at least two bytes
        // remain before calling this.
        byte b = (byte)stream.read();
        bOut.write(b);

        if ((b & 0x1F) == 0x1F) {
            do {
                int next = stream.read();
                if (next < 0)
                    break;
                b = (byte)next;
                bOut.write(b);
            } while (TlvUtils.isBitSet(b, 7) && !(TlvUtils.isBitSet(b, 7) && (b & 0x7F) == 0));
        }
        return bOut.toByteArray();
    }

    /**
     * Searches depth-first through constructed tags and returns the value of the first match. It
     * returns null when nothing matches or bytes is null.
     */
    public static byte[] findValue(byte[] bytes, List<TlvTag> filter) {
        if (bytes == null) {
            return null;
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        byte[] result = null;
        while (bais.available() > 0) {
            TlvData tlv = TlvUtils.parseTlv(bais);

            if (filter.contains(tlv.tag)) {
                return tlv.value;
            } else if (tlv.tag.tagClass == TagClass.CONSTRUCTED) {
                result = findValue(tlv.value, filter);
                if (result != null) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * Reads one TLV and leaves the stream just past it and any padding after it. For 5A 02 12 34
     * this gives tag {5A}, length 2 and value {12, 34}.
     */
    public static TlvData parseTlv(ByteArrayInputStream stream) {
        if (stream.available() < 2) {
            throw new TlvException("Error parsing data. Available bytes < 2 . Length=" + stream.available());
        }
        // skip padding bytes (0x00 / 0xFF)
        stream.mark(0);
        int read = stream.read();
        while (read != -1 && ((byte) read == -1 || (byte) read == 0)) {
            stream.mark(0);
            read = stream.read();
        }
        stream.reset();
        if (stream.available() < 2) {
            throw new TlvException("Error parsing data. Available bytes < 2 . Length=" + stream.available());
        }
        byte[] tagBytes = TlvUtils.readTagBytes(stream);
        // The length is decoded once just to count its bytes (beforeLen - afterLen). The stream is
        // then reset so those same bytes can be read raw into lenBytes.
        stream.mark(0);
        int beforeLen = stream.available();
        int length = TlvUtils.readLength(stream);
        int afterLen = stream.available();
        stream.reset();
        byte[] lenBytes = new byte[beforeLen - afterLen];
        byte[] value;
        if (lenBytes.length < 1 || lenBytes.length > 4) {
            throw new TlvException("Number of length bytes must be from 1 to 4. Found " + lenBytes.length);
        }

        stream.read(lenBytes, 0, lenBytes.length);
        // iLength equals 0x80 only for the single-byte indefinite form. A long-form length such as
        // 0x82 0x01 0x00 becomes 0x820100 here. The value size always comes from length.
        int iLength = TlvUtils.bytesToInt(lenBytes);
        TlvTag tag = TlvUtils.getTag(tagBytes);

        if (iLength == 0x80) {
            stream.mark(0);
            int previous = 1;
            int tmpCurrent;
            int tlvLength = 0;
            // Scans for two consecutive zero bytes. previous starts at 1 so that a single leading
            // zero cannot match.
            do {
                tlvLength++;
                tmpCurrent = stream.read();
                if (tmpCurrent < 0) {
                    throw new TlvException("Error parsing data. TLV length byte indicated indefinite length, but EOS was reached before 0x0000 was found" + stream.available());
                }
                if (previous == 0 && tmpCurrent == 0) {
                    // For 80 AA 00 00, the second zero is found when tlvLength is 3, so length is
                    // 1 and value is {AA}. The terminator is left unread, and the padding skip
                    // below consumes it.
                    length = tlvLength - 2;
                    value = new byte[length];
                    stream.reset();
                    stream.read(value, 0, length);
                    break;
                }
                previous = tmpCurrent;
            } while (true);
        } else {
            // A definite length that runs past the remaining input is rejected here rather than
            // being read as a shorter value.
            if (stream.available() < length) {
                throw new TlvException("Length byte(s) indicated " + length + " value bytes, but only " + stream.available()
                        + " " + (stream.available() > 1 ? "are" : "is") + " available");
            }
            value = new byte[length];
            stream.read(value, 0, length);
        }

        // skip padding bytes (0x00 / 0xFF)
        stream.mark(0);
        read = stream.read();
        while (read != -1 && ((byte) read == -1 || (byte) read == 0)) {
            stream.mark(0);
            read = stream.read();
        }
        stream.reset();
        return new TlvData(tag, length, value);
    }

    /**
     * Looks up TagRegistry.tags with a TagKey built from the bytes. An unregistered tag gets a new
     * TlvTag of type BINARY, so the method never returns null. Null bytes throw
     * NullPointerException.
     */
    public static TlvTag getTag(byte[] tagBytes) {

        LinkedHashMap<TagKey, TlvTag> tags = TagRegistry.tags;
        Objects.requireNonNull(tagBytes);
        TlvTag tag = tags.get(new TagKey(tagBytes));
        if (tag == null) {
            tag = new TlvTag(tagBytes, TagType.BINARY);
        }
        return tag;

    }
}
