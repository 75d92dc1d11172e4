package app.expense.capture

import d.l.d.x_2
import d.l.e.n_2
import d.l.e.u2.c_2
import d.l.e.w1

@d.l.e.h_2
fun showReceiptScanDialog(
    hideDialog: () -> Unit,
    onManualInputClicked: () -> Unit,
    onReceiptScannerClicked: () -> Unit,
    composer: n_2?,
    changed: Int
) {
    var dirty = changed
    val restartComposer: n_2? = composer!!.B(2123299043)
    // Record which callbacks changed since the last composition
    if ((changed and 14) == 0) {
        // Each parameter owns three bits: 4 means changed and 2 means unchanged, shifted by 3 per
        // parameter (32/16, 256/128). Flags the caller already set are kept.
        dirty = dirty or (if (restartComposer!!.o(hideDialog)) 4 else 2)
    }
    if ((changed and 112) == 0) {
        dirty = dirty or (if (restartComposer!!.o(onManualInputClicked)) 32 else 16)
    }
    if ((changed and 896) == 0) {
        dirty = dirty or (if (restartComposer!!.o(onReceiptScannerClicked)) 256 else 128)
    }
    // 731 covers bit 0 and the low two bits of each slot. 146 = 2+16+128 is the only skipping
    // case: all three unchanged and bit 0 clear.
    if (((dirty and 731) != 146 || !restartComposer!!.a())) {
        val scanContent = c_2.b(
            restartComposer,
            -819895002,
            true,
            @d.l.e.h_2 { buttonComposer: n_2?, buttonChanged: Int ->
                if (((buttonChanged and 0xb) != 2 || !buttonComposer!!.a())) {
                    // Shifting right by 6 moves the scanner callback's bits 7-9 to 1-3, for
                    // example 256 becomes 4. 510 clears bits 0 and 9 for the two passed values.
                    x_2.d(
                        onReceiptScannerClicked,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ReceiptScanContent.scanButtonContent,
                        buttonComposer,
                        (dirty shr 6) and 0xe,
                        510
                    )
                } else {
                    buttonComposer.h()
                }
            }
        )
        val manualContent = c_2.b(
            restartComposer,
            -819895096,
            true,
            @d.l.e.h_2 { buttonComposer: n_2?, buttonChanged: Int ->
                if (((buttonChanged and 0xb) != 2 || !buttonComposer!!.a())) {
                    // The shift here is 3, for onManualInputClicked, so 32 becomes 4.
                    x_2.d(
                        onManualInputClicked,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ReceiptScanContent.manualButtonContent,
                        buttonComposer,
                        (dirty shr 3) and 0xe,
                        510
                    )
                } else {
                    buttonComposer.h()
                }
            }
        )
        val titleContent = ReceiptScanContent.whyPhotoContent
        val textContent = ReceiptScanContent.proofContent
        // Only hideDialog's bits 1-3 come from dirty. 964 clears bits 0, 1, 3, 4 and 5, one for
        // each passed argument.
        d.l.d.b_2.a(
            hideDialog,
            scanContent as (n_2?, Int) -> Unit,
            null,
            manualContent as (n_2?, Int) -> Unit,
            titleContent,
            textContent,
            null,
            0L,
            0L,
            null,
            restartComposer,
            (dirty and 14) or 0x0C30,
            964
        )
    } else {
        restartComposer!!.h()
    }
    val updateScope: w1? = restartComposer!!.D()
    if (updateScope == null) return
    // The restart passes changed with bit 0 set, so the 731 check never equals 146 and the body
    // always runs.
    updateScope.a { nextComposer: n_2?, _: Int ->
        showReceiptScanDialog(
            hideDialog,
            onManualInputClicked,
            onReceiptScannerClicked,
            nextComposer,
            changed or 0x01
        )
    }
}
