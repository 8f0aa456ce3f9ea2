/*
 * Builds the Material 3 theme from a color scheme drawn from the brand palette and a Montserrat
 * typography, which BriterenM3 hands to MaterialTheme for the content it wraps.
 */
package com.briteren.barnard.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Built with lightColorScheme, so every role not listed here, such as surface, keeps Material's
 * light defaults.
 */
val DarkThemeColors = lightColorScheme(
	primary = BriterenBlue,
	secondary = White,
	background = Black,
	onBackground = White,
	error = Red,
)

/**
 * Alias of the same scheme, so BriterenM3 applies identical colors whatever darkTheme is.
 */
val LightThemeColors = DarkThemeColors

/**
 * All five styles below share this spacing and also set color = onBackground. Text using them
 * therefore draws in secondaryGrey, not the scheme's White onBackground, unless a caller passes
 * its own color.
 */
val defaultLetterSpacing = 0.5.sp

// Set of Material typography styles to start with
val Typography = Typography(
    titleLarge = TextStyle(
		fontFamily = Montserrat,
		fontWeight = FontWeight.Normal,
		fontSize = 24.sp,
		lineHeight = 30.sp,
		letterSpacing = defaultLetterSpacing,
		color = onBackground
    ),
    titleMedium = TextStyle(
		fontFamily = Montserrat,
		fontWeight = FontWeight.Normal,
		fontSize = 16.sp,
		lineHeight = 20.sp,
		letterSpacing = defaultLetterSpacing,
		color = onBackground
    ),
    bodyLarge = TextStyle(
		fontFamily = Montserrat,
		fontWeight = FontWeight.Normal,
		fontSize = 16.sp,
		lineHeight = 24.sp,
		letterSpacing = defaultLetterSpacing,
		color = onBackground
    ),
    bodyMedium = TextStyle(
		fontFamily = Montserrat,
		fontWeight = FontWeight.Normal,
		fontSize = 14.sp,
		lineHeight = 20.sp,
		letterSpacing = defaultLetterSpacing,
		color = onBackground
    ),
    bodySmall = TextStyle(
		fontFamily = Montserrat,
		fontWeight = FontWeight.Light,
		fontSize = 11.sp,
		lineHeight = 20.sp,
		letterSpacing = defaultLetterSpacing,
		color = onBackground,
		textAlign = TextAlign.Start
    ),
)

/**
 * darkTheme only chooses between two references to one scheme, so the system setting has no
 * visible effect. Styles absent from Typography keep the Material 3 defaults.
 */
@Composable
fun BriterenM3(
	darkTheme: Boolean = isSystemInDarkTheme(),
	content: @Composable () -> Unit
) {
	val colors = if (darkTheme) {
		DarkThemeColors
	} else {
		LightThemeColors
	}

	MaterialTheme(
		colorScheme = colors,
		typography = Typography,
		content = content
	)
}
