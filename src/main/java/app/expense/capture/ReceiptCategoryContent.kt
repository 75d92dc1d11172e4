package app.expense.capture

import d.l.d.g4
import d.l.d.m4.c.o2
import d.l.d.w1
import d.l.e.n_2
import d.l.e.u2.c_2

/**
 * Each lambda below runs only when its masked flags differ from the skip value or composer!!.a()
 * returns false; otherwise composer.h() is called instead.
 */
object ReceiptCategoryContent {
    val categoryTitleContent: (n_2?, Int) -> Unit = c_2.c(
        -985533192,
        false,
        ReceiptCategoryContent::categoryTitle
    ) as (n_2?, Int) -> Unit

    val backButtonContent: (n_2?, Int) -> Unit = c_2.c(
        -985532612,
        false,
        ReceiptCategoryContent::backButton
    ) as (n_2?, Int) -> Unit

    @d.l.e.h_2
    private fun categoryTitle(
        composer: n_2?,
        changed: Int
    ) {
        // Skip only when the inputs are unchanged and the composer allows skipping
        if (((changed and 0xb) != 2 || !composer!!.a())) {
            // 65534 clears only bit 0, matching the one value passed, at position 0; the other
            // positions are placeholders.
            g4.c("Wybierz kategorie",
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
            null,
            composer,
            6,
            64,
            65534)
        } else {
            composer.h()
        }
    }

    @d.l.e.h_2
    private fun backButton(
        composer: n_2?,
        changed: Int
    ) {
        if (((changed and 0xb) != 2 || !composer!!.a())) {
            // 12 sets bits 2 and 3 for the null and 0L placeholders; bits 0 and 1 stay clear for
            // the two passed values.
            w1.c(o2.a(d.l.d.m4.a_2.a_3.a), "Back", null, 0L, composer, 48, 12)
        } else {
            composer.h()
        }
    }
}
