/*
 * Defines the app's palette as top-level Compose Color and Brush constants. It covers base greys
 * and brand blues, role colors for primary and secondary controls with disabled variants, and
 * planet-named vertical gradients. Some vals alias others, so they share one value. ThemeMat3.kt
 * reads BriterenBlue, White, Black, Red and onBackground from here.
 */
package com.briteren.barnard.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val Black = Color(0xFF000000)
val White = Color(0xFFFFFFFF)
val GreyAsphalt = Color(0XFF161A1F)
/**
 * Same RGB digits as GreyAsphalt; only the leading alpha byte differs, BF instead of FF, so
 * content behind it shows through.
 */
val GreyAsphaltTransparent = Color(0XBF161A1F)
val GreyDark = Color(0xFF242931)
val GreySoft = Color(0xFF353C43)
val GreyLight = Color(0xFFA0ACB9)

val greyUnderDark = Color(0xFF5D5D5E)

val BriterenBlue = Color(0xFF00A6E2)
val BriterenBlueTint = Color(0xFF03E5FF)

val Red = Color(0xFFE84D53)
val Orange = Color(0xFFF1A957)
val Green = Color(0xFF03FF5F)

/**
 * Same values as BriterenBlueTint and BriterenBlue, but separate vals: editing one pair does not
 * update the other.
 */
val primaryBlue1 = Color(0xFF03E5FF);
val primaryBlue2 = Color(0xFF00A6E2);
/**
 * Runs from primaryBlue1 at the left edge to primaryBlue2 at the right; the vertical brush below
 * runs from top to bottom.
 */
val primaryGradientHorizontal = Brush.horizontalGradient(colors = listOf(primaryBlue1, primaryBlue2))
val primaryGradientVertical = Brush.verticalGradient(colors = listOf(primaryBlue1, primaryBlue2))

val primaryBackgroundDisabled = Color(0xFF1E2226)
val primaryForeground = Color(0xFF2A2835)
/**
 * Both disabled foregrounds alias GreySoft, so editing GreySoft changes them together.
 */
val primaryForegroundDisabled = GreySoft

val secondaryBackground = Color(0xFF2D333A)
val secondaryBackgroundDisabled = Color(0xFF1E2226)
val secondaryForeground = Color(0xFF9298AA)
val secondaryForegroundDisabled = GreySoft

val widgetDarkBackground =
	Brush.horizontalGradient(listOf(Color(0xFF1B1F26), GreyDark))
/**
 * Two identical stops give a flat fill while keeping the Brush type of widgetDarkBackground, so
 * either one can be passed where a Brush is expected.
 */
val widgetDarkBackgroundDisabled =
	Brush.horizontalGradient(listOf(Color(0xFF1E2226), Color(0xFF1E2226)))

val pageBackground = GreyAsphalt
val blueishGrey = GreyLight
val secondaryGrey = Color(0xFF96A1AC)
val errorCode = Color(0xFFFF5B5B)
val disabledColor = Color(0XFF262B31)

val yetAnotherGrey = Color(0xFF656F7A)
val paleBlue = Color(0XFF6790C8)

val onBlue = Color(0XFF282F35)
/**
 * Every text style in the Typography of ThemeMat3.kt takes this color.
 */
val onBackground = secondaryGrey

/**
 * Both stops have a 00 alpha byte, so this brush paints nothing visible.
 */
val transparent = Brush.verticalGradient(
	listOf(
		Color(0x005E5134),
		Color(0x00EBE0C6)
	)
)



/**
 * Each planet brush opens with a fully transparent stop. copy(alpha = 0.45F) replaces the alpha
 * byte written in every later literal, so those stops all draw at 45% opacity whatever their
 * leading byte says.
 */
val venus = Brush.verticalGradient(
	listOf(
		Color(0x005E5134),
		Color(0X94EBE0C6).copy(alpha = 0.45F),
		Color(0XDEDFCA9C).copy(alpha = 0.45F),
		Color(0XF2DAC79D).copy(alpha = 0.45F),
	)
)
val mars = Brush.verticalGradient(
	listOf(
		Color(0x0051332B),
		Color(0X38683E25).copy(alpha = 0.45F),
		Color(0XA1DC794F).copy(alpha = 0.45F),
		Color(0XFF5E362C).copy(alpha = 0.45F),
	)
)
val jupiter = Brush.verticalGradient(
	listOf(
		Color(0x002D2115),
		Color(0X851F0F00).copy(alpha = 0.45F),
		Color(0XFF9E7346).copy(alpha = 0.45F),
		Color(0XFFAE753B).copy(alpha = 0.45F),
	)
)
val saturn = Brush.verticalGradient(
	listOf(
		Color(0x00504C40),
		Color(0X914F492A).copy(alpha = 0.45F),
		Color(0XFF8C7B37).copy(alpha = 0.45F),
		Color(0XFFA99040).copy(alpha = 0.45F),
	)
)
val uranus = Brush.verticalGradient(
	listOf(
		Color(0x000D2E3D),
		Color(0XBF0F3644).copy(alpha = 0.45F),
		Color(0XFF39676B).copy(alpha = 0.45F),
		Color(0XFF105051).copy(alpha = 0.45F),
	)
)
/**
 * With no offsets given, the four stops are spread evenly from top to bottom, as in the other
 * planet brushes.
 */
val neptune = Brush.verticalGradient(
	listOf(
		Color(0x00043688),
		Color(0X366692FA).copy(alpha = 0.45F),
		Color(0X82427BE6).copy(alpha = 0.45F),
		Color(0XFF1F60BC).copy(alpha = 0.45F),
	)
)
