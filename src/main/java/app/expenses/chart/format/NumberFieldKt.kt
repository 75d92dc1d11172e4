package app.expenses.chart.format

import app.expenses.util.defaultNumberRegex
import app.ui.textfield.OutlinedErrorTextField
import d.l.c.e0.BoxScope
import d.l.c.e0.BoxScopeInstance
import d.l.c.e0.rememberBoxMeasurePolicy
import d.l.c.h0.e_2
import d.l.c.i0.BasicTextField
import d.l.c.i0.KeyboardActionScope
import d.l.c.i0.KeyboardActions
import d.l.c.i0.KeyboardOptions
import d.l.d.MaterialTheme
import d.l.d.Text
import d.l.e.Applier
import d.l.e.Composable
import d.l.e.Composer
import d.l.e.SkippableUpdater
import d.l.e.Updater
import d.l.e.invalidApplier
import d.l.e.u2.composableLambda
import d.l.f.Alignment
import d.l.f.Modifier
import d.l.f.a0.TextStyle
import d.l.f.a0.o0.ImeAction
import d.l.f.a0.o0.KeyboardType
import d.l.f.a0.r0.TextAlign
import d.l.f.c0.t_2
import d.l.f.r.SolidColor
import d.l.f.u.materializerOf
import d.l.f.v.ComposeUiNode
import d.l.f.w.LocalDensity
import d.l.f.w.LocalLayoutDirection
import d.l.f.w.LocalSoftwareKeyboardController

@Composable
private fun NumberFieldPreview(composer: Composer, changed: Int) {
    val composer = composer.startRestartGroup(2097195981)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val textAlign = TextAlign.Companion.b()
        val fontSize = t_2.m(40)
        val color = MaterialTheme.a(composer, 8).n()
        val textStyle = TextStyle.Default.copy(color = color, fontSize = fontSize, textAlign = textAlign)
        // Defaults mask 21: modifier, label and maxLength use their defaults
        NumberField(null, "", null, textStyle, 0, {}, defaultNumberRegex, composer, 2097200, 21)
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup == null) {
        return
    }
    endRestartGroup.updateScope { nextComposer, _ -> NumberFieldPreview(nextComposer, changed or 1) }
}

// Text field that accepts only input matching numberRegex and no longer than maxLength;
// shows label while the value is empty.
@Composable
fun NumberField(
    modifier: Modifier?,
    value: String,
    label: String?,
    textStyle: TextStyle?,
    maxLength: Int,
    onNumberChange: (String) -> Unit,
    numberRegex: Regex,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composer = composer!!.startRestartGroup(-1719776213)
    val modifier2 = if ((defaults and 1) != 0) Modifier else modifier
    val label2 = if ((defaults and 4) != 0) "0,00" else label
    val textStyle2: TextStyle?
    val changed2: Int
    if ((defaults and 8) != 0) {
        textStyle2 = TextStyle()
        changed2 = changed and 7168.inv()
    } else {
        textStyle2 = textStyle
        changed2 = changed
    }
    val maxLength2 = if ((defaults and 16) != 0) 8 else maxLength
    val keyboardController = LocalSoftwareKeyboardController.getCurrent(composer, 8)
    val modifierChanged = changed2 and 14
    // Box containing the text field and the label drawn over it
    composer.startReplaceableGroup(-1990474327)
    val boxChanged = modifierChanged shr 3
    val measurePolicy = rememberBoxMeasurePolicy(Alignment.Companion.C(), false, composer, (boxChanged and 112) or (boxChanged and 14))
    composer.startReplaceableGroup(1376089335)
    val density = composer.consume(LocalDensity)
    val layoutDirection = composer.consume(LocalLayoutDirection)
    val constructor = ComposeUiNode.Constructor
    val materialized = materializerOf(modifier2!!)
    val layoutChanged = ((modifierChanged shl 3) and 112) shl 9 and 7168
    if (composer.applier !is Applier<*>) {
        invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.useNode()
    }
    composer.disableReusing()
    val updater = Updater<ComposeUiNode>(composer)
    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    updater.set(density, ComposeUiNode.SetDensity)
    updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
    composer.enableReusing()
    materialized(SkippableUpdater<ComposeUiNode>(composer), composer, (layoutChanged shr 3) and 112)
    composer.startReplaceableGroup(2058660585)
    composer.startReplaceableGroup(-1253629305)
    if (((layoutChanged shr 9) and 14 and 11 xor 2) == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val boxScope: BoxScope = BoxScopeInstance
        val contentChanged = ((modifierChanged shr 6) and 112) or 6
        val scopeChanged = if ((contentChanged and 14) == 0) {
            contentChanged or (if (composer.changed(boxScope)) 4 else 2)
        } else {
            contentChanged
        }
        if ((scopeChanged and 91 xor 18) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val cursorBrush = SolidColor(textStyle2!!.f())
            composer.startReplaceableGroup(-3686930)
            val controllerChanged = composer.changed(keyboardController)
            var onDone = composer.rememberedValue()
            if (controllerChanged || onDone == Composer.Empty) {
                onDone = fun KeyboardActionScope.() {
                    keyboardController?.b()
                }
                composer.updateRememberedValue(onDone)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val keyboardActions = KeyboardActions(onDone = onDone as KeyboardActionScope.() -> Unit)
            val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Companion.c(), imeAction = ImeAction.Companion.b())
            val limit = maxLength2
            val onValueChange: (String) -> Unit = {
                if (numberRegex.matches(it) && it.length <= limit) {
                    onNumberChange(it)
                }
            }
            BasicTextField(
                value, onValueChange, null, false, false, textStyle2, keyboardOptions, keyboardActions, false, 0, null, null,
                null, cursorBrush, null, composer,
                ((changed2 shr 3) and 14) or ((changed2 shl 6) and 458752) or (KeyboardActions.b shl 21), 0, 24348
            )
            if (value.length == 0) {
                composer.startReplaceableGroup(-1887143174)
                Text(
                    label2!!, with(boxScope) { Modifier.align(Alignment.Companion.k()) }, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, null, textStyle2.copy(color = textStyle2.f().copy(alpha = 0.6f)),
                    composer, (changed2 shr 6) and 14, 64, 32764
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1887142951)
                composer.endReplaceableGroup()
            }
        }
    }
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup == null) {
        return
    }
    endRestartGroup.updateScope { nextComposer, _ ->
        NumberField(modifier2, value, label2, textStyle2, maxLength2, onNumberChange, numberRegex, nextComposer, changed or 1, defaults)
    }
}

// Outlined number field with a label; a non-null placeholder marks the field as erroneous.
@Composable
fun LabeledNumberField(
    value: String,
    textStyle: TextStyle?,
    maxLength: Int,
    onNumberChange: (String) -> Unit,
    label: String,
    modifier: Modifier?,
    colors: e_2?,
    placeholder: String?,
    numberRegex: Regex,
    composer: Composer?,
    changed: Int,
    defaults: Int
) {
    val composer = composer!!.startRestartGroup(-1710013971)
    val textStyle2: TextStyle?
    var changed2: Int
    if ((defaults and 2) != 0) {
        textStyle2 = TextStyle()
        changed2 = changed and 112.inv()
    } else {
        textStyle2 = textStyle
        changed2 = changed
    }
    val maxLength2 = if ((defaults and 4) != 0) 8 else maxLength
    val modifier2 = if ((defaults and 32) != 0) Modifier else modifier
    val colors2: e_2?
    if ((defaults and 64) != 0) {
        colors2 = MaterialTheme.b(composer, 8).e()
        changed2 = changed2 and 3670016.inv()
    } else {
        colors2 = colors
    }
    val placeholder2 = if ((defaults and 128) != 0) null else placeholder
    val keyboardController = LocalSoftwareKeyboardController.getCurrent(composer, 8)
    val isError = placeholder2 != null
    composer.startReplaceableGroup(-3686930)
    val controllerChanged = composer.changed(keyboardController)
    var onDone = composer.rememberedValue()
    if (controllerChanged || onDone == Composer.Empty) {
        onDone = fun KeyboardActionScope.() {
            keyboardController?.b()
        }
        composer.updateRememberedValue(onDone)
    }
    composer.endReplaceableGroup()
    @Suppress("UNCHECKED_CAST")
    val keyboardActions = KeyboardActions(onDone = onDone as KeyboardActionScope.() -> Unit)
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Companion.c(), imeAction = ImeAction.Companion.b())
    val limit = maxLength2
    val flags = changed2
    val onValueChange: (String) -> Unit = {
        if (numberRegex.matches(it) && it.length <= limit) {
            onNumberChange(it)
        }
    }
    @Suppress("UNCHECKED_CAST")
    val labelContent = composableLambda(composer, -819894151, true, @Composable { labelComposer: Composer, labelChanged: Int ->
        if (((labelChanged and 11) xor 2) == 0 && labelComposer.skipping) {
            labelComposer.skipToGroupEnd()
        } else {
            Text(
                label, null, MaterialTheme.a(labelComposer, 8).i().copy(alpha = 0.6f), 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, null, null, labelComposer, (flags shr 12) and 14, 64, 65530
            )
        }
    }) as (Composer, Int) -> Unit
    OutlinedErrorTextField(
        value, onValueChange, modifier2, false, false, textStyle2, labelContent, null, null, null, isError, null,
        keyboardOptions, keyboardActions, true, 0, null, colors2, null, placeholder2, composer,
        1572864 or (changed2 and 14) or ((changed2 shr 9) and 896) or (458752 and (changed2 shl 12)),
        (KeyboardActions.b shl 9) or 24576 or (29360128 and (changed2 shl 3)) or ((changed2 shl 6) and 1879048192),
        363416
    )
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup == null) {
        return
    }
    endRestartGroup.updateScope { nextComposer, _ ->
        LabeledNumberField(
            value, textStyle2, limit, onNumberChange, label, modifier2, colors2, placeholder2, numberRegex, nextComposer,
            changed or 1, defaults
        )
    }
}
