/*
 * Gives existing theme values second names that differ only in capitalisation, so screens can
 * import either spelling. Each alias is a plain top-level val holding the same colour or font
 * value as the original.
 */
package com.briteren.barnard.ui.theme

// The other spellings under which screens import the theme's colours and font.

val montserrat = Montserrat

val briterenBlue = BriterenBlue
val black = Black
val white = White
val red = Red
val orange = Orange
val greyAsphaltTransparent = GreyAsphaltTransparent
val GreyUnderDark = greyUnderDark

val PrimaryBlue1 = primaryBlue1
val PrimaryBlue2 = primaryBlue2
val PrimaryBackgroundDisabled = primaryBackgroundDisabled
val PrimaryForeground = primaryForeground
val PrimaryForegroundDisabled = primaryForegroundDisabled
val SecondaryBackground = secondaryBackground
val SecondaryBackgroundDisabled = secondaryBackgroundDisabled
val SecondaryForeground = secondaryForeground
val SecondaryForegroundDisabled = secondaryForegroundDisabled
val PageBackground = pageBackground
val SecondaryGrey = secondaryGrey
val YetAnotherGrey = yetAnotherGrey
val OnBlue = onBlue
val OnBackground = onBackground
