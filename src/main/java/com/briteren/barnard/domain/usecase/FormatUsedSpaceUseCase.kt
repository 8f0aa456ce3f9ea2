package com.briteren.barnard.domain.usecase

import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Formats a storage amount, already expressed in [Size], as a whole number with its unit: 12.6 in Mega gives "13 MB".
 */
class FormatUsedSpaceUseCase @Inject constructor() {

    enum class Size(val symbol: String) { Kilo("KB"), Mega("MB"), Giga("GB") }

    operator fun invoke(value: Number, size: Size): String =
        String.format(Locale.getDefault(), "%d %s", value.toFloat().roundToInt(), size.symbol)
}
