package com.briteren.barnard.domain.usecase

import java.util.Locale
import javax.inject.Inject

/**
 * Formats a storage amount, already expressed in [Size], with one decimal and its unit: 12.56 in Mega gives "12.6 MB".
 */
class FormatDecimalUsedSpaceUseCase @Inject constructor() {

    enum class Size(val symbol: String) { Kilo("KB"), Mega("MB"), Giga("GB") }

    operator fun invoke(value: Float, size: Size): String =
        String.format(Locale.getDefault(), "%.1f %s", value, size.symbol)
}
