/*
 * Registers bundled Montserrat font resources as one FontFamily keyed by weight. A requested
 * weight without its own file, such as Bold, is matched to the nearest declared one.
 */
package com.briteren.barnard.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.briteren.barnard.R

val Montserrat = FontFamily(
		Font(R.font.montserrat_regular, FontWeight.Normal),
		Font(R.font.montserrat_extralight, FontWeight.ExtraLight),
		Font(R.font.montserrat_light, FontWeight.Light),
		Font(R.font.montserrat_medium, FontWeight.Medium),
		Font(R.font.montserrat_semibold, weight = FontWeight.SemiBold)
)
