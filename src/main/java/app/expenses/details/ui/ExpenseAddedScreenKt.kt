package app.expenses.details.ui

import app.ui.theme.ThemedSurfaceCompact
import d.l.c.e0.a1
import d.l.c.e0.d1
import d.l.c.e0.l0
import d.l.c.e0.o_2
import d.l.c.e0.p_2
import d.l.c.e0.w0
import d.l.c.e0.y0
import d.l.d.c2
import d.l.d.g4
import d.l.d.x_2
import d.l.e.h_2
import d.l.e.k_2
import d.l.e.n_2
import d.l.e.r2
import d.l.e.y1
import d.l.f.j_2
import d.l.f.u.w_2
import d.l.f.w.z
import d.l.f.x.g_2
import pl.lorletix.features.expenses.R

/**
 * changed packs three slots: mask 14 for onNextPressed, 112 for onCheckAndDownloadPressed and 896
 * for expenseCount. Bit 0 is set only on the self re-run.
 */
@h_2
fun ExpenseAddedContent(
    onNextPressed: () -> Unit,
    onCheckAndDownloadPressed: () -> Unit,
    expenseCount: Int,
    composer: n_2?,
    changed: Int
) {
    var dirty = changed
    val composer2 = composer!!.B(-532749786)

    if ((changed and 14) == 0) {
        dirty = when {
            composer2.o(onNextPressed) -> 4
            else -> 2
        } or changed
    }
    // Each slot is filled only when the caller left it zero. The o or u result picks the upper
    // value (4, 32, 256) or the lower one (2, 16, 128).
    if ((changed and 112) == 0) {
        dirty = when {
            composer2.o(onCheckAndDownloadPressed) -> 32
            else -> 16
        } or dirty
    }
    if ((changed and 896) == 0) {
        dirty = when {
            composer2.u(expenseCount) -> 256
            else -> 128
        } or dirty
    }
    // Mask 731 keeps bit 0 and the low two bits of each slot, and 146 is 2 + 16 + 128. So dirty =
    // 146 matches. With 2 + 16 + 256 = 274, (274 and 731) xor 146 = 128, and the body runs.
    if (((dirty and 731) xor 146) == 0 && composer2.a()) {
        composer2.h()
    } else {

        val ourlet = j_2.i
        val fillModifier = a1.l(ourlet, 0.0f, 1, null)

        // Outer column layout node
        composer2.N(-1113031299)
        val arrangement = d.l.c.e0.e_2.a
        val verticalArrangement = arrangement.r()
        val alignment = d.l.f.b_2.a
        val columnPolicy = o_2.b(verticalArrangement, alignment.u(), composer2, 0)
        composer2.N(1376089335)
        val density = composer2.G(z.i())
        val layoutDirection = composer2.G(z.m())
        val uiNode = d.l.f.v.a_2.l
        val createNode = uiNode.a()
        val materialized = w_2.m(fillModifier)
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
        r2.j(composer3, columnPolicy, uiNode.d())
        r2.j(composer3, density, uiNode.b())
        r2.j(composer3, layoutDirection, uiNode.c())
        composer2.t()
        materialized.W(y1.a(y1.b(composer2)), composer2, 0)
        composer2.N(2058660585)
        composer2.N(276693241)
        val columnScope = d.l.c.e0.q_2.a
        d1.a(p_2.a_2.a(columnScope, ourlet, 1.0f, false, 2, null), composer2, 0)
        d.l.c.o_2.b(
            g_2.c(R.drawable.ic_mr_receipt, composer2, 0),
            null,
            a1.n(columnScope.d(ourlet, alignment.m()), 0.0f, 1, null),
            null,
            null,
            0.0f,
            null,
            composer2,
            56,
            120
        )
        // expenseCount is concatenated unformatted, so 3 yields "Super, dodałeś już 3 wydatek!".
        val headline = "Super, dodałeś już " + expenseCount + " wydatek!"
        val headlineAlign = d.l.f.a0.r0.d_2.a.a()
        val centeredModifier = columnScope.d(ourlet, alignment.m())
        // This one value feeds the headline and row top padding, the button side padding and the
        // spacers between and below the buttons. Changing it moves all of them together.
        val spacing = 16.0f
        val headlineModifier = l0.m(
            l0.o(centeredModifier, 0.0f, d.l.f.c0.g_2.g(spacing), 0.0f, 0.0f, 13, null),
            d.l.f.c0.g_2.g(66.0f),
            0.0f,
            2,
            null
        )
        val headlineStyle = c2.a.c(composer2, 8).k()
        g4.c(
            headline,
            headlineModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            d.l.f.a0.r0.d_2.g(headlineAlign),
            0L,
            0,
            false,
            0,
            null,
            headlineStyle,
            composer2,
            1073741824,
            64,
            32252
        )
        val rowModifier = l0.m(
            l0.o(columnScope.d(ourlet, alignment.m()), 0.0f, d.l.f.c0.g_2.g(spacing), 0.0f, 0.0f, 13, null),
            d.l.f.c0.g_2.g(39.0f),
            0.0f,
            2,
            null
        )

        // Row layout node holding the promotion text
        composer2.N(-1989997546)
        val rowPolicy = w0.d(arrangement.p(), alignment.w(), composer2, 0)
        composer2.N(1376089335)
        val density2 = composer2.G(z.i())
        val layoutDirection2 = composer2.G(z.m())
        val createNode2 = uiNode.a()
        val materialized2 = w_2.m(rowModifier)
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
        r2.j(composer4, rowPolicy, uiNode.d())
        r2.j(composer4, density2, uiNode.b())
        r2.j(composer4, layoutDirection2, uiNode.c())
        composer2.t()
        materialized2.W(y1.a(y1.b(composer2)), composer2, 0)
        composer2.N(2058660585)
        composer2.N(-326682743)
        val rowScope = y0.a
        val promoAlign = d.l.f.a0.r0.d_2.a.a()
        val promoModifier = rowScope.d(ourlet, alignment.q())
        val promoStyle = c2.a.c(composer2, 8).d()
        g4.c(
            "Chcesz kontrolować wszystkie swoje wydatki? Sprawdź darmową aplikację PanParagon:\n\n- przechowywanie paragonów\n- karty lojalnościowe\n- statystyki wydatków\n- listy zakupowe\n- kupony i gazetki\n- ostrzeżenia przed produktami niebezpiecznymi",
            promoModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            d.l.f.a0.r0.d_2.g(promoAlign),
            0L,
            0,
            false,
            0,
            null,
            promoStyle,
            composer2,
            1073741830,
            64,
            32252
        )
        // This closes the row: two X, endNode, then two X, mirroring its four N calls and one
        // node. The column is closed the same way at the end.
        composer2.X()
        composer2.X()
        composer2.endNode()
        composer2.X()
        composer2.X()
        d1.a(p_2.a_2.a(columnScope, ourlet, 1.0f, false, 2, null), composer2, 0)

        // Remembered click callbacks, recreated only when the passed lambdas change
        composer2.N(-3686930)
        val changedO = composer2.o(onCheckAndDownloadPressed)
        var next = composer2.O()
        if (changedO || next == n_2.a.a()) {
            next = { onCheckAndDownloadPressed() }
            composer2.I(next)
        }
        composer2.X()
        @Suppress("UNCHECKED_CAST")
        x_2.a(
            next as () -> Unit,
            a1.n(l0.m(ourlet, d.l.f.c0.g_2.g(spacing), 0.0f, 2, null), 0.0f, 1, null),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            OnboardingContent.getCheckFetchButtonContent(),
            composer2,
            48,
            508
        )
        d1.a(a1.o(ourlet, d.l.f.c0.g_2.g(spacing)), composer2, 6)
        composer2.N(-3686930)
        // The same reuse rule applies here, keyed on onNextPressed instead.
        val changedO2 = composer2.o(onNextPressed)
        var next2 = composer2.O()
        if (changedO2 || next2 == n_2.a.a()) {
            next2 = { onNextPressed() }
            composer2.I(next2)
        }
        composer2.X()
        @Suppress("UNCHECKED_CAST")
        x_2.c(
            next2 as () -> Unit,
            a1.n(l0.m(ourlet, d.l.f.c0.g_2.g(spacing), 0.0f, 2, null), 0.0f, 1, null),
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            OnboardingContent.getNextButtonContent(),
            composer2,
            48,
            508
        )
        d1.a(a1.o(ourlet, d.l.f.c0.g_2.g(spacing)), composer2, 6)
        composer2.X()
        composer2.X()
        composer2.endNode()
        composer2.X()
        composer2.X()
    }

    // Lets the runtime re-run this function on recomposition
    val scopeD = composer2.D()
    if (scopeD != null) {
        // changed or 1 sets bit 0, which mask 731 keeps, so the shortcut test fails and the body
        // runs on this re-run.
        scopeD.a { composer3, _ ->
            ExpenseAddedContent(
                onNextPressed,
                onCheckAndDownloadPressed,
                expenseCount,
                composer3,
                changed or 1
            )
        }
    }
}

@h_2
private fun ExpenseAddedPreview(composer: n_2?, changed: Int) {
    val composer2 = composer!!.B(-1293969126)
    // With no parameters, the shortcut is taken only when changed is 0.
    if (changed == 0 && composer2.a()) {
        composer2.h()
    } else {
        ThemedSurfaceCompact(false, OnboardingContent.getPreviewContent(), composer2, 0, 1)
    }
    val scopeD = composer2.D()
    if (scopeD != null) {
        scopeD.a { composer3, _ -> ExpenseAddedPreview(composer3, changed or 1) }
    }
}
