package app.expense.capture

import app.ui.theme.ThemedSurfaceCompact
import d.l.c.e0.a1
import d.l.c.e0.d1
import d.l.c.e0.i_2
import d.l.c.e0.l0
import d.l.c.h0.o_2
import d.l.d.c2
import d.l.d.g4
import d.l.d.n2
import d.l.d.x_2
import d.l.e.h_2
import d.l.e.k_2
import d.l.e.n_2
import d.l.e.r2
import d.l.e.y1
import d.l.f.j_2
import d.l.f.u.w_2
import d.l.f.w.z

/**
 * Bits in changed: mask 14 (bits 1-3) describes skipOcr. Bit 0 is set only on the self re-run at
 * the end.
 */
@h_2
private fun OcrLoadingContent(
    skipOcr: () -> Unit,
    composer: n_2?,
    changed: Int
) {
    val composer2 = composer!!.B(-1799599983)
    var i = changed
    if ((changed and 14) == 0) {
        // This runs only when the caller left mask 14 empty. The result of o(skipOcr) picks 4 or
        // 2.
        i = (if (composer2.o(skipOcr)) 4 else 2) or changed
    }
    // This matches only when bits 0, 1 and 3 read 0, 1, 0. With i = 2, (2 and 11) xor 2 = 0, so it
    // matches. With i = 4 the result is 2, and with i = 3 it is 1, so the else branch runs.
    if (((i and 0xB) xor 0x02) == 0 && composer2.a()) {
        composer2.h()
    } else {
        val ourlet: j_2 = d.l.c.c_2.c(
            a1.n(j_2.i, 0.0f, 1, null),
            c2.a.a(composer2, 8).n(),
            o_2.h(d.l.f.c0.g_2.g(8.0f))
        )
        // Outer box layout node
        composer2.N(-1990474327)
        val boxPolicy = i_2.k(d.l.f.b_2.a.C(), false, composer2, 0)
        composer2.N(1376089335)
        val density = composer2.G(z.i())
        val layoutDirection = composer2.G(z.m())
        val uiNode = d.l.f.v.a_2.l
        val createNode = uiNode.a()
        val materialized = w_2.m(ourlet)
        if (composer2.C() !is d.l.e.e_2) {
            k_2.k()
        }
        composer2.e()
        if (composer2.z()) {
            composer2.T(createNode)
        } else {
            composer2.c()
        }
        composer2.S()
        val composer3 = r2.b(composer2)
        r2.j(composer3, boxPolicy, uiNode.d())
        r2.j(composer3, density, uiNode.b())
        r2.j(composer3, layoutDirection, uiNode.c())
        composer2.t()
        materialized.W(y1.a(y1.b(composer2)), composer2, 0)
        composer2.N(2058660585)
        composer2.N(-1253629305)
        val centerModifier = l0.m(
            d.l.c.e0.k_2.a.c(j_2.i, d.l.f.b_2.a.i()),
            0.0f,
            d.l.f.c0.g_2.g(32.0f),
            1,
            null
        )
        // Centered column layout node
        composer2.N(-1113031299)
        val columnPolicy = d.l.c.e0.o_2.b(d.l.c.e0.e_2.a.r(), d.l.f.b_2.a.u(), composer2, 0)
        composer2.N(1376089335)
        val density2 = composer2.G(z.i())
        val layoutDirection2 = composer2.G(z.m())
        val createNode2 = uiNode.a()
        val materialized2 = w_2.m(centerModifier)
        if (composer2.C() !is d.l.e.e_2) {
            k_2.k()
        }
        composer2.e()
        if (composer2.z()) {
            composer2.T(createNode2)
        } else {
            composer2.c()
        }
        composer2.S()
        val composer4 = r2.b(composer2)
        r2.j(composer4, columnPolicy, uiNode.d())
        r2.j(composer4, density2, uiNode.b())
        r2.j(composer4, layoutDirection2, uiNode.c())
        composer2.t()
        materialized2.W(y1.a(y1.b(composer2)), composer2, 0)
        composer2.N(2058660585)
        composer2.N(276693241)
        val columnScope = d.l.c.e0.q_2.a
        n2.g(columnScope.d(a1.F(j_2.i, d.l.f.c0.g_2.g(129.0f)), d.l.f.b_2.a.m()), 0L, 0L, composer2, 0, 6)
        d1.a(a1.o(j_2.i, d.l.f.c0.g_2.g(16.0f)), composer2, 6)
        val textStyle = c2.a.c(composer2, 8).f()
        val fontWeight = d.l.f.a0.n0.r_2.a.k()
        val textAlign = d.l.f.a0.r0.d_2.a.a()
        g4.c(
            "Trwa odczytywanie danych\n z rachunku",
            columnScope.d(j_2.i, d.l.f.b_2.a.m()),
            0L,
            0L,
            null,
            fontWeight,
            null,
            0L,
            null,
            d.l.f.a0.r0.d_2.g(textAlign),
            0L,
            0,
            false,
            0,
            null,
            textStyle,
            composer2,
            1073741830,
            64,
            32220
        )
        d1.a(a1.o(j_2.i, d.l.f.c0.g_2.g(24.0f)), composer2, 6)
        x_2.c(
            skipOcr,
            columnScope.d(j_2.i, d.l.f.b_2.a.m()),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            ReceiptOcrContent.getSkipButtonContent(),
            composer2,
            i and 14,
            508
        )
        // These X and endNode calls mirror, in reverse, the eight N calls and two nodes opened
        // above. Adding, dropping or moving one breaks that pairing.
        composer2.X()
        composer2.X()
        composer2.endNode()
        composer2.X()
        composer2.X()
        composer2.X()
        composer2.X()
        composer2.endNode()
        composer2.X()
        composer2.X()
    }

    // Lets the runtime re-run this function on recomposition
    val scopeD = composer2.D()
    if (scopeD != null) {
        // Passing changed or 1 sets bit 0, so the test at the top cannot match on this re-run and
        // the body runs again.
        scopeD.a { composer6, _ -> OcrLoadingContent(skipOcr, composer6, changed or 1) }
    }
}


@h_2
fun OcrScreen(
    skipOcr: () -> Unit,
    composer: n_2?,
    changed: Int
) {
    val composer2 = composer!!.B(-740030210)
    var i = changed
    if ((changed and 14) == 0) {
        i = (if (composer2.o(skipOcr)) 4 else 2) or changed
    }
    if (((i and 0xB) xor 0x02) == 0 && composer2.a()) {
        composer2.h()
    } else {
        // EmptyAction is passed here, so invoking this first callback has no effect.
        d.l.f.f0.b_2.a(
            EmptyAction,
            d.l.f.f0.g_2(false, false, null, 4, null),
            d.l.e.u2.c_2.b(composer2, -819894936, true) { composer3: n_2, changed3: Int ->
                if (((changed3 and 0xB) xor 0x02) == 0 && composer3.a()) {
                    composer3.h()
                } else {
                    // Only the skipOcr bits (mask 14) are forwarded. OcrScreen's other bits do not
                    // describe this call's arguments.
                    OcrLoadingContent(skipOcr, composer3, i and 14)
                }
            },
            composer2,
            384,
            0
        )
    }
    val scopeD = composer2.D()
    if (scopeD != null) {
        scopeD.a { composer3, _ -> OcrScreen(skipOcr, composer3, changed or 1) }
    }
}


@h_2
private fun OcrLoadingPreview(composer: n_2?, changed: Int) {
    val composer5 = composer!!.B(1788903885)
    // With no parameters, the shortcut is taken only when changed is 0. Any nonzero value,
    // including the re-run's bit 0, runs the body.
    if (changed == 0 && composer5.a()) {
        composer5.h()
    } else {
        ThemedSurfaceCompact(false, ReceiptOcrContent.getPreviewContent(), composer5, 0, 1)
    }
    val scopeD = composer5.D()
    if (scopeD != null) {
        scopeD.a { composer6, _ -> OcrLoadingPreview(composer6, changed or 1) }
    }
}
