/*
 * Builds the body of the edit-name dialog: a column with a title above a TextField bound to the
 * given MutableState. The field reads its shown value from that state and writes edits back
 * through a NameFieldChanged callback. Editing therefore only ever changes the state object passed
 * in. SaveObservatoryName likewise takes a MutableState<String> and saves its value. Field colours
 * come from colour resources and from white at partial alpha. Every started group and node is
 * closed in reverse order, and the body is skipped when the composer reports nothing changed.
 */
package com.briteren.barnard.ui.observatories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.TypeKt

import kotlin.jvm.internal.Lambda

/**
 * text may be null at construction, but it is dereferenced with !! while composing, so it must be
 * set before the dialog is drawn.
 */
class NameFieldContent internal constructor(private val text: MutableState<String>?) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // When the change flags show no relevant change and the composer is skipping, the body is
        // skipped and the previous output is kept.
        if (i and 11 != 2 || !composer.skipping) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-656212448, i, -1, "com.briteren.barnard.ui.observatories.ObservatoriesFragment.EditObservatoryNameDialog.<anonymous> (ObservatoriesFragment.kt:545)")
            }
            val text1 = text
            // Column holding the field title above the editable name field
            composer.startReplaceableGroup(-483455358)
            val companion = Modifier.Companion
            val arrangement = Arrangement.INSTANCE
            // Top arrangement with start alignment stacks the title and field from the top, both
            // on the start edge.
            val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.top, Alignment.Companion.start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val companion2 = ComposeUiNode.Companion
            val constructor = companion2.constructor
            val materializerOf = LayoutKt.modifierMaterializerOf(companion)
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val constructorImpl = Updater.constructor_impl(composer)
            Updater.set_impl(constructorImpl, columnMeasurePolicy, companion2.setMeasurePolicy)
            Updater.set_impl(constructorImpl, currentCompositionLocalMap, companion2.setResolvedCompositionLocals)
            val component2 = companion2.setCompositeKeyHash
            if (constructorImpl.inserting || constructorImpl.rememberedValue() != Integer.valueOf(compositeKeyHash)) {
                constructorImpl.updateRememberedValue(Integer.valueOf(compositeKeyHash))
                constructorImpl.apply(Integer.valueOf(compositeKeyHash), component2)
            }
            materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val columnScopeInstance = ColumnScopeInstance.INSTANCE
            // Title uses the important-title colour, extra-light Montserrat and centred text
            // alignment.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.createObservatory_nameField, composer, 0), null, ColorResources_androidKt.colorResource(R.color.text_important_title, composer, 0), 0L, null, FontWeight.ExtraLight, TypeKt.getMontserrat(), 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 1769472, 0, 130458)
            val textFieldDefaults = TextFieldDefaults.INSTANCE
            val colorResource = ColorResources_androidKt.colorResource(R.color.text_important_title, composer, 0)
            val companion3 = Color.Companion
            // The text takes the important-title colour, the background is left unspecified and
            // the cursor is white. Both indicator colours are white at 0.3 alpha. The label
            // colours are pale blue and white at 0.8 alpha.
            val textFieldColors = textFieldDefaults.textFieldColors_dx8h9Zs(colorResource, 0, companion3.unspecified_0d7_KjU, companion3.white_0d7_KjU, 0, Color.`copy_wmQWz5c$default`(companion3.white_0d7_KjU, 0.3f, 0.0f, 0.0f, 0.0f, 14, null), Color.`copy_wmQWz5c$default`(companion3.white_0d7_KjU, 0.3f, 0.0f, 0.0f, 0.0f, 14, null), 0, 0, 0, 0, 0, 0, 0, 0, ColorResources_androidKt.colorResource(R.color.pale_blue, composer, 0), Color.`copy_wmQWz5c$default`(companion3.white_0d7_KjU, 0.8f, 0.0f, 0.0f, 0.0f, 14, null), 0, 0, 0, 0, composer, 1772928, 1572864, 48, 1998738)
            // Reading the state during composition ties this content to it, so each change to text
            // recomposes the field with the new string.
            val str = text1!!.value
            composer.startReplaceableGroup(1218229161)
            // The change callback is kept in the slot table. On first composition the slot is
            // empty, so a NameFieldChanged bound to text1 is stored. Later recompositions reuse
            // that instance instead of allocating a new one.
            var rememberedValue = composer.rememberedValue()
            val companion4 = Composer.Companion
            if (rememberedValue == companion4.empty) {
                rememberedValue = NameFieldChanged(text1)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            // Value and onValueChange form a controlled field. A typed character appears only
            // after the callback writes it into text and recomposition reads it back.
            TextFieldKt.TextField(str, rememberedValue as Function1<String, Unit>, null, false, false, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, textFieldColors, composer, 48, 24576, 507900)
            // Closes the column content group, the node and the two outer groups in the reverse of
            // their start order.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
                return
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
