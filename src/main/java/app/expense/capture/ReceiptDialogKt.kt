package app.expense.capture

import app.ui.theme.ThemedSurfaceCompact
import d.l.c.e0.a1
import d.l.c.e0.d1
import d.l.c.e0.i_2
import d.l.c.e0.o_2
import d.l.c.e0.p_2
import d.l.c.e0.w0
import d.l.c.e0.x0
import d.l.c.e0.y0
import d.l.d.c2
import d.l.d.g4
import d.l.e.h_2
import d.l.e.k_2
import d.l.e.n_2
import d.l.e.r2
import d.l.e.y1
import d.l.f.a0.i0
import d.l.f.c0.r_2
import d.l.f.j_2
import d.l.f.u.w_2
import d.l.f.w.z
import pl.lorletix.features.expenses.R

@h_2
fun ReceiptDialog(
    hideDialog: () -> Unit,
    onReceiptScannerClicked: () -> Unit,
    onManualInputClicked: () -> Unit,
    composer: n_2?,
    changed: Int
) {
    // A null composer throws NullPointerException here, before anything else runs.
    val group = composer!!.B(1464592828)
    var dirty: Int
    // Each argument has a three-bit field: hideDialog in 0xe, the scanner callback in 0x70 and the
    // manual callback in 0x380. A field is filled here only when the caller left it zero. It gets
    // 4 when the check on the argument is true and 2 otherwise, shifted into place.
    if ((changed and 0xe) == 0) {
        dirty = (if (group.o(hideDialog)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (group.o(onReceiptScannerClicked)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (group.o(onManualInputClicked)) 256 else 128)
    }
    // Skip when no argument changed and the composer allows skipping.
    if (((dirty and 0x2db) xor 0x92) == 0 && group.a()) {
        group.h()
    } else {
        val dirtyFlags = dirty
        d.l.f.f0.b_2.a(
            hideDialog,
            d.l.f.f0.g_2(false, false, null, 7, null),
            d.l.e.u2.c_2.b(group, -819895690, true, @h_2 { contentComposer: n_2, contentChanged: Int ->
                if (((contentChanged and 0xb) xor 2) == 0 && contentComposer.a()) {
                    contentComposer.h()
                } else {
                    val modifierCompanion = j_2.i
                    val boxModifier = a1.n(modifierCompanion, 0.0f, 1, null)
                    val materialTheme = c2.a
                    val surfaceModifier = d.l.c.c_2.c(
                        boxModifier,
                        materialTheme.a(contentComposer, 8).n(),
                        d.l.c.h0.o_2.h(d.l.f.c0.g_2.g(8))
                    )
                    contentComposer.N(-1990474327)
                    val alignment = d.l.f.b_2.a
                    val boxPolicy = i_2.k(alignment.C(), false, contentComposer, 0)
                    contentComposer.N(1376089335)
                    val boxDensity: d.l.f.c0.d_2 = contentComposer.G(z.i())
                    val boxLayoutDirection: r_2 = contentComposer.G(z.m())
                    val nodeCompanion = d.l.f.v.a_2.l
                    val boxFactory = nodeCompanion.a()
                    val boxMaterializer = w_2.m(surfaceModifier)
                    if (contentComposer.C() !is d.l.e.e_2) {
                        k_2.k()
                    }
                    contentComposer.e()
                    if (contentComposer.z()) {
                        contentComposer.T(boxFactory)
                    } else {
                        contentComposer.c()
                    }
                    contentComposer.S()
                    val boxUpdater = r2.b(contentComposer)
                    r2.j(boxUpdater, boxPolicy, nodeCompanion.d())
                    r2.j(boxUpdater, boxDensity, nodeCompanion.b())
                    r2.j(boxUpdater, boxLayoutDirection, nodeCompanion.c())
                    contentComposer.t()
                    boxMaterializer.W(y1.a(y1.b(contentComposer)), contentComposer, 0)
                    contentComposer.N(2058660585)
                    contentComposer.N(-1253629305)
                    val boxScope = d.l.c.e0.k_2.a
                    val columnModifier = d.l.c.e0.l0.k(modifierCompanion, d.l.f.c0.g_2.g(22))
                    contentComposer.N(-1113031299)
                    val columnPolicy = o_2.b(d.l.c.e0.e_2.a.r(), alignment.u(), contentComposer, 0)
                    contentComposer.N(1376089335)
                    val columnDensity: d.l.f.c0.d_2 = contentComposer.G(z.i())
                    val columnLayoutDirection: r_2 = contentComposer.G(z.m())
                    val columnFactory = nodeCompanion.a()
                    val columnMaterializer = w_2.m(columnModifier)
                    if (contentComposer.C() !is d.l.e.e_2) {
                        k_2.k()
                    }
                    contentComposer.e()
                    if (contentComposer.z()) {
                        contentComposer.T(columnFactory)
                    } else {
                        contentComposer.c()
                    }
                    contentComposer.S()
                    val columnUpdater = r2.b(contentComposer)
                    r2.j(columnUpdater, columnPolicy, nodeCompanion.d())
                    r2.j(columnUpdater, columnDensity, nodeCompanion.b())
                    r2.j(columnUpdater, columnLayoutDirection, nodeCompanion.c())
                    contentComposer.t()
                    columnMaterializer.W(y1.a(y1.b(contentComposer)), contentComposer, 0)
                    contentComposer.N(2058660585)
                    contentComposer.N(276693241)
                    val columnScope = d.l.c.e0.q_2.a
                    g4.c(
                        "Dodaj wydatek",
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
                        materialTheme.c(contentComposer, 8).l(),
                        contentComposer,
                        6,
                        64,
                        32766
                    )
                    d1.a(a1.o(modifierCompanion, d.l.f.c0.g_2.g(26)), contentComposer, 6)
                    // Pass on the change flags of both click handlers.
                    val buttonsChanged = dirtyFlags shr 3
                    ReceiptSourceButtons(
                        onReceiptScannerClicked,
                        onManualInputClicked,
                        contentComposer,
                        (buttonsChanged and 0x70) or (buttonsChanged and 0xe)
                    )
                    // These counts must stay matched: eight N calls above against eight X calls
                    // here, and two e() calls against two endNode(). Changing one side without the
                    // other breaks the balance.
                    contentComposer.X()
                    contentComposer.X()
                    contentComposer.endNode()
                    contentComposer.X()
                    contentComposer.X()
                    contentComposer.X()
                    contentComposer.X()
                    contentComposer.endNode()
                    contentComposer.X()
                    contentComposer.X()
                }
            }) as (n_2, Int) -> Unit,
            group,
            (dirty and 0xe) or 0x180,
            0
        )
    }
    // Register recomposition with the same arguments.
    val scope = group.D()
    if (scope != null) {
        scope.a { nextComposer, _ ->
            ReceiptDialog(hideDialog, onReceiptScannerClicked, onManualInputClicked, nextComposer, changed or 1)
        }
    }
}

@h_2
fun ReceiptSourceButtons(
    onReceiptScannerClicked: () -> Unit,
    onManualInputClicked: () -> Unit,
    composer: n_2?,
    changed: Int
) {
    val group = composer!!.B(2119198417)
    var dirty = changed
    // The scanner callback uses 0xe and the manual callback 0x70. A field the caller already set
    // is kept as given.
    if ((changed and 0xe) == 0) {
        dirty = (if (group.o(onReceiptScannerClicked)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (group.o(onManualInputClicked)) 32 else 16)
    }
    // Skip when no argument changed and the composer allows skipping.
    if (((dirty and 0x5b) xor 0x12) == 0 && group.a()) {
        group.h()
    } else {
        val modifierCompanion = j_2.i
        val rowModifier = a1.n(modifierCompanion, 0.0f, 1, null)
        group.N(-1989997546)
        val arrangement = d.l.c.e0.e_2.a
        val rowArrangement = arrangement.p()
        val alignment = d.l.f.b_2.a
        val rowPolicy = w0.d(rowArrangement, alignment.w(), group, 0)
        group.N(1376089335)
        val rowDensity: d.l.f.c0.d_2 = group.G(z.i())
        val rowLayoutDirection: r_2 = group.G(z.m())
        val nodeCompanion = d.l.f.v.a_2.l
        val rowFactory = nodeCompanion.a()
        val rowMaterializer = w_2.m(rowModifier)
        if (group.C() !is d.l.e.e_2) {
            k_2.k()
        }
        group.e()
        if (group.z()) {
            group.T(rowFactory)
        } else {
            group.c()
        }
        group.S()
        val rowUpdater = r2.b(group)
        r2.j(rowUpdater, rowPolicy, nodeCompanion.d())
        r2.j(rowUpdater, rowDensity, nodeCompanion.b())
        r2.j(rowUpdater, rowLayoutDirection, nodeCompanion.c())
        group.t()
        rowMaterializer.W(y1.a(y1.b(group)), group, 0)
        group.N(2058660585)
        group.N(-326682743)
        val rowScope: x0 = y0.a
        // Both columns get the same weight, 1.0f, so they split the row's width evenly on either
        // side of the divider.
        val manualModifier = rowScope.d(x0.a_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null), alignment.q())
        // Remembered click handler, recreated only when the callback changes.
        group.N(-3686930)
        val manualChanged = group.o(onManualInputClicked)
        var manualClick = group.O()
        if (manualChanged || manualClick === n_2.a.a()) {
            manualClick = { onManualInputClicked() }
            group.I(manualClick)
        }
        group.X()
        val manualBox = d.l.c.h_2.e(manualModifier, false, null, null, manualClick as () -> Unit, 7, null)
        group.N(-1113031299)
        val manualPolicy = o_2.b(arrangement.r(), alignment.u(), group, 0)
        group.N(1376089335)
        val manualDensity: d.l.f.c0.d_2 = group.G(z.i())
        val manualLayoutDirection: r_2 = group.G(z.m())
        val manualFactory = nodeCompanion.a()
        val manualMaterializer = w_2.m(manualBox)
        if (group.C() !is d.l.e.e_2) {
            k_2.k()
        }
        group.e()
        if (group.z()) {
            group.T(manualFactory)
        } else {
            group.c()
        }
        group.S()
        val manualUpdater = r2.b(group)
        r2.j(manualUpdater, manualPolicy, nodeCompanion.d())
        r2.j(manualUpdater, manualDensity, nodeCompanion.b())
        r2.j(manualUpdater, manualLayoutDirection, nodeCompanion.c())
        group.t()
        manualMaterializer.W(y1.a(y1.b(group)), group, 0)
        group.N(2058660585)
        group.N(276693241)
        val columnScope: p_2 = d.l.c.e0.q_2.a
        d.l.c.o_2.b(
            d.l.f.x.g_2.c(R.drawable.ic_add_manualy, group, 0),
            null,
            columnScope.d(modifierCompanion, alignment.m()),
            null,
            null,
            0.0f,
            null,
            group,
            56,
            120
        )
        val materialTheme = c2.a
        val manualStyle: i0 = materialTheme.c(group, 8).d()
        g4.c(
            "Wprowad\u017a R\u0119cznie",
            columnScope.d(modifierCompanion, alignment.m()),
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
            manualStyle,
            group,
            6,
            64,
            32764
        )
        // This closes the manual column's four N calls and its e(). The scanner column repeats the
        // same sequence below.
        group.X()
        group.X()
        group.endNode()
        group.X()
        group.X()
        d.l.d.a1.a(
            a1.o(
                d.l.c.c_2.d(
                    a1.F(modifierCompanion, d.l.f.c0.g_2.g(1)),
                    d.l.f.x.d_2.a(R.color.black_six_12, group, 0),
                    null,
                    2,
                    null
                ),
                d.l.f.c0.g_2.g(89)
            ),
            0L,
            0.0f,
            0.0f,
            group,
            0,
            14
        )
        // This must match the manual column's weight so the two halves stay equal.
        val scannerModifier = rowScope.d(x0.a_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null), alignment.q())
        // Remembered click handler, recreated only when the callback changes.
        group.N(-3686930)
        val scannerChanged = group.o(onReceiptScannerClicked)
        var scannerClick = group.O()
        if (scannerChanged || scannerClick === n_2.a.a()) {
            scannerClick = { onReceiptScannerClicked() }
            group.I(scannerClick)
        }
        group.X()
        val scannerBox = d.l.c.h_2.e(scannerModifier, false, null, null, scannerClick as () -> Unit, 7, null)
        group.N(-1113031299)
        val scannerPolicy = o_2.b(arrangement.r(), alignment.u(), group, 0)
        group.N(1376089335)
        val scannerDensity: d.l.f.c0.d_2 = group.G(z.i())
        val scannerLayoutDirection: r_2 = group.G(z.m())
        val scannerFactory = nodeCompanion.a()
        val scannerMaterializer = w_2.m(scannerBox)
        if (group.C() !is d.l.e.e_2) {
            k_2.k()
        }
        group.e()
        if (group.z()) {
            group.T(scannerFactory)
        } else {
            group.c()
        }
        group.S()
        val scannerUpdater = r2.b(group)
        r2.j(scannerUpdater, scannerPolicy, nodeCompanion.d())
        r2.j(scannerUpdater, scannerDensity, nodeCompanion.b())
        r2.j(scannerUpdater, scannerLayoutDirection, nodeCompanion.c())
        group.t()
        scannerMaterializer.W(y1.a(y1.b(group)), group, 0)
        group.N(2058660585)
        group.N(276693241)
        d.l.c.o_2.b(
            d.l.f.x.g_2.c(R.drawable.ic_receipt_image, group, 0),
            null,
            columnScope.d(modifierCompanion, alignment.m()),
            null,
            null,
            0.0f,
            null,
            group,
            56,
            120
        )
        val scannerStyle: i0 = materialTheme.c(group, 8).d()
        g4.c(
            "Zdj\u0119cie paragonu",
            columnScope.d(modifierCompanion, alignment.m()),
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
            scannerStyle,
            group,
            6,
            64,
            32764
        )
        group.X()
        group.X()
        group.endNode()
        group.X()
        group.X()
        // These close the four N calls opened for the row, at 201, 206, 228 and 229, and its e().
        group.X()
        group.X()
        group.endNode()
        group.X()
        group.X()
    }
    // Register recomposition with the same arguments.
    val scope = group.D()
    if (scope != null) {
        scope.a { nextComposer, _ ->
            ReceiptSourceButtons(onReceiptScannerClicked, onManualInputClicked, nextComposer, changed or 1)
        }
    }
}

@h_2
fun ProgressIndicator(composer: n_2?, changed: Int) {
    val group = composer!!.B(250496034)
    // Any nonzero changed runs the body. The re-entry below passes changed or 1, so the body
    // always runs on that path.
    if (changed == 0 && group.a()) {
        group.h()
    } else {
        ThemedSurfaceCompact(false, ReceiptDialogLambdas.INSTANCE.content(), group, 0, 1)
    }
    // Register recomposition with the same arguments.
    val scope = group.D()
    if (scope != null) {
        scope.a { nextComposer, _ ->
            ProgressIndicator(nextComposer, changed or 1)
        }
    }
}
