package app.expense.capture

import d.l.e.n_2
import d.l.e.u2.c_2

object ReceiptInfoContent {
    val infoContent: (n_2?, Int) -> Unit = c_2.c(
        -985533791,
        false,
        ReceiptInfoContent::info
    ) as (n_2?, Int) -> Unit

    @d.l.e.h_2
    private fun info(
        composer: n_2?,
        changed: Int
    ) {
        // Skip only when the inputs are unchanged and the composer allows skipping
        if (((changed and 0xb) != 2 || !composer!!.a())) {
            // Both callbacks are empty lambdas, so invoking either one has no effect here.
            ReceiptSourceButtons(
                { },
                { },
                composer,
                0
            )
        } else {
            composer.h()
        }
    }
}
