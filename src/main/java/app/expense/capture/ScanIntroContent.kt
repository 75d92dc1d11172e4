package app.expense.capture

import d.l.c.e0.x0
import d.l.d.c2
import d.l.d.g4
import d.l.e.n_2
import d.l.e.u2.c_2

object ScanIntroContent {
    val introContent: (n_2?, Int) -> Unit = c_2.c(
        -985533505,
        false,
        ScanIntroContent::intro
    ) as (n_2?, Int) -> Unit

    val closeManualContent: (x0, n_2?, Int) -> Unit = c_2.c(
        -985531919,
        false,
        ScanIntroContent::closeManualButton
    ) as (x0, n_2?, Int) -> Unit

    @d.l.e.h_2
    private fun intro(
        composer: n_2?,
        changed: Int
    ) {
        // Skip only when the inputs are unchanged and the composer allows skipping
        if (((changed and 0xb) != 2 || !composer!!.a())) {
            // The empty lambda makes any call showOcrLoading makes to it a no-op. The trailing 0
            // passes no change flags.
            showOcrLoading(
                { },
                composer,
                0
            )
        } else {
            composer.h()
        }
    }

    @d.l.e.h_2
    private fun closeManualButton(
        buttonScope: x0,
        composer: n_2?,
        changed: Int
    ) {
        if (((changed and 0x51) != 16 || !composer!!.a())) {
            // The color at position 2 comes from c2.a.a(composer, 8).e() instead of a resource.
            // 65530 still clears bits 0 and 2.
            g4.c("Zamknij i wprowad\u017a r\u0119cznie",
            null,
            c2.a.a(composer, 8).e(),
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
}
