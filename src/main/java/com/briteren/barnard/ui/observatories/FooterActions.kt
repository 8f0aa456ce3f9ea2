/*
 * Draws the edit action for a row: a centred column holding a pen icon, an 8 dp spacer and an edit
 * label. The canEdit flag fixed at construction picks one colour for both icon and label. Editing
 * allowed gives the secondary title colour; otherwise the disabled foreground colour is used.
 * Every startReplaceableGroup and startReusableNode is closed in reverse order before returning.
 * When the composer says it can skip, the body is bypassed with skipToGroupEnd.
 */
package com.briteren.barnard.ui.observatories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.TypeKt

import kotlin.jvm.internal.Lambda

/**
 * canEdit changes only the colours; the footer is drawn with the same layout whichever value it
 * holds.
 */
class FooterActions internal constructor(private val canEdit: Boolean) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, i: Int) {
        // The body runs unless the change flags in i show nothing relevant changed and the
        // composer is skipping; in that case it jumps to the group end and keeps the previous
        // output.
        if (i and 81 != 16 || !composer.skipping) {
            // Trace start and end are paired only while tracing is active, so the end call below
            // checks the same condition again.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1483088060, i, -1, "com.briteren.barnard.ui.observatories.ObservatoriesFragment.EditionFooterView.<anonymous>.<anonymous> (ObservatoriesFragment.kt:462)")
            }
            val center = Arrangement.Center
            val centerHorizontally = Alignment.Companion.CenterHorizontally
            val z = canEdit
            composer.startReplaceableGroup(-483455358)
            val companion = Modifier.Companion
            val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, composer, 54)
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
            // A node is created on first composition and reused on recomposition, so the column
            // keeps its identity across updates.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val constructorImpl = Updater.constructor_impl(composer)
            Updater.set_impl(constructorImpl, columnMeasurePolicy, companion2.setMeasurePolicy)
            Updater.set_impl(constructorImpl, currentCompositionLocalMap, companion2.setResolvedCompositionLocals)
            val component2 = companion2.setCompositeKeyHash
            // The key hash is stored and pushed to the node only when inserting or when it differs
            // from the remembered value, which avoids a write on every recomposition.
            if (constructorImpl.inserting || constructorImpl.rememberedValue() != Integer.valueOf(compositeKeyHash)) {
                constructorImpl.updateRememberedValue(Integer.valueOf(compositeKeyHash))
                constructorImpl.apply(Integer.valueOf(compositeKeyHash), component2)
            }
            materializerOf.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val columnScopeInstance = ColumnScopeInstance.INSTANCE
            val painter = PainterResources_androidKt.painterResource(R.drawable.ic_edit_pen, composer, 0)
            // Icon and label are shown greyed out when editing is not allowed
            val iconColor: Int
            // Each branch opens its own replaceable group with its own key, so switching canEdit
            // swaps the group instead of reusing the other branch's slots.
            if (z) {
                composer.startReplaceableGroup(-1599064231)
                iconColor = R.color.text_secondary_title
            } else {
                composer.startReplaceableGroup(-1599064177)
                iconColor = R.color.primary_foreground_disabled
            }
            val colorResource = ColorResources_androidKt.colorResource(iconColor, composer, 0)
            // Closes whichever branch group was opened above; each branch opens exactly one, so
            // the groups stay balanced.
            composer.endReplaceableGroup()
            IconKt.Icon_ww6aTOc(painter, null, null, colorResource, composer, 56, 4)
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(companion, Dp.constructor_impl(8f)), composer, 6)
            val label = StringResources_androidKt.stringResource(R.string.observatoryList_edit, composer, 0)
            val labelColor: Int
            // Same colour choice as for the icon, made again in a second pair of branch groups, so
            // label and icon always match.
            if (z) {
                composer.startReplaceableGroup(-1599063884)
                labelColor = R.color.text_secondary_title
            } else {
                composer.startReplaceableGroup(-1599063830)
                labelColor = R.color.primary_foreground_disabled
            }
            val colorResource1 = ColorResources_androidKt.colorResource(labelColor, composer, 0)
            composer.endReplaceableGroup()
            // Label is 11 sp, medium weight, in the theme's Montserrat family; other styling keeps
            // the Text defaults.
            TextKt.Text__4IGK_g(label, null, colorResource1, TextUnitKt.getSp(11), null, FontWeight.Medium, TypeKt.getMontserrat(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962)
            // Ends the column content group, then the node, then the two outer groups, which
            // mirrors the order they were started.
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
