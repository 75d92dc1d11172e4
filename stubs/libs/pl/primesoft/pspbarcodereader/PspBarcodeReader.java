// Stand-in for the PrimeSoft PSP barcode reader (pl.primesoft.pspbarcodereader, served by no registry):
// reads the Aztec code of a registration document from a camera preview frame, handing the decoding
// on to ZXing's Aztec reader over the frame's luminance plane.
package pl.primesoft.pspbarcodereader;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.aztec.AztecReader;
import com.google.zxing.common.HybridBinarizer;

public class PspBarcodeReader {

    private final AztecReader reader = new AztecReader();

    /** Null when no launch parameters are given. */
    public static PspBarcodeReader create(String params) {
        return params == null ? null : new PspBarcodeReader();
    }

    /** The code's text, or null when the frame holds none. */
    public String recognize(byte[] frame, int width, int height) {
        if (frame == null || frame.length < width * height) {
            return null;
        }
        try {
            PlanarYUVLuminanceSource source =
                    new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
