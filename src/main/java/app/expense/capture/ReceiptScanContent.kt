package app.expense.capture

import d.l.c.e0.x0
import d.l.d.c2
import d.l.d.g4
import d.l.e.n_2
import d.l.e.u2.c_2
import pl.lorletix.features.expenses.R

object ReceiptScanContent {
    val scanButtonContent: (x0, n_2?, Int) -> Unit = c_2.c(
        -985533092,
        false,
        ReceiptScanContent::scanButton
    ) as (x0, n_2?, Int) -> Unit

    val manualButtonContent: (x0, n_2?, Int) -> Unit = c_2.c(
        -985533447,
        false,
        ReceiptScanContent::manualButton
    ) as (x0, n_2?, Int) -> Unit

    val whyPhotoContent: (n_2?, Int) -> Unit = c_2.c(
        -985532994,
        false,
        ReceiptScanContent::whyPhotoTitle
    ) as (n_2?, Int) -> Unit

    val proofContent: (n_2?, Int) -> Unit = c_2.c(
        -985533212,
        false,
        ReceiptScanContent::proofText
    ) as (n_2?, Int) -> Unit

    @d.l.e.h_2
    private fun scanButton(
        buttonScope: x0,
        composer: n_2?,
        changed: Int
    ) {
        // Skip only when the inputs are unchanged and the composer allows skipping
        if (((changed and 0x51) != 16 || !composer!!.a())) {
            // 65530 clears bits 0 and 2, the positions of the text and the color; every other
            // position holds a placeholder.
            g4.c("Zeskanuj",
            null,
            d.l.f.x.d_2.a(R.color.lipstick, composer, 0),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            null,
            composer,
            6,
            64,
            65530)
        } else {
            composer.h()
        }
    }

    @d.l.e.h_2
    private fun manualButton(
        buttonScope: x0,
        composer: n_2?,
        changed: Int
    ) {
        // 0x51 keeps bits 0, 4 and 6, and skipping needs exactly 16. Bits 1 to 3, the first
        // parameter's flags, are outside the mask, so buttonScope changes never force a rerun.
        if (((changed and 0x51) != 16 || !composer!!.a())) {
            g4.c("Wprowad\u017a r\u0119cznie",
            null,
            d.l.f.x.d_2.a(R.color.lipstick, composer, 0),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            null,
            composer,
            6,
            64,
            65530)
        } else {
            composer.h()
        }
    }

    @d.l.e.h_2
    private fun whyPhotoTitle(
        composer: n_2?,
        changed: Int
    ) {
        if (((changed and 0xb) != 2 || !composer!!.a())) {
            // 32766 clears bits 0 and 15, matching the text and the value read from
            // c2.a.c(composer, 8) at position 15.
            g4.c("Dlaczego warto zrobi\u0107 zdj\u0119cie?",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            c2.a.c(composer, 8).l(),
            composer,
            6,
            64,
            32766)
        } else {
            composer.h()
        }
    }

    @d.l.e.h_2
    private fun proofText(
        composer: n_2?,
        changed: Int
    ) {
        if (((changed and 0xb) != 2 || !composer!!.a())) {
            // This shares the title's mask because it fills the same two positions; only the
            // member read from c2.a.c(composer, 8) differs.
            g4.c("Robi\u0105c zdj\u0119cie zyskujesz wirtualny dow\u00f3d zakupu na kt\u00f3ry mo\u017cesz powo\u0142a\u0107 si\u0119 podczas reklamowania us\u0142ugi.",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            c2.a.c(composer, 8).n(),
            composer,
            6,
            64,
            32766)
        } else {
            composer.h()
        }
    }
}
