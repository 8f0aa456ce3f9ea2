/*
 * Plain data class without a Moshi annotation, holding two Int and four Double parameters.
 */
package com.briteren.instruments.sdk.models.body

data class HdrBackgroundBody(
    val curve: Int,
    val saturation: Double,
    val polynomialOrder: Int,
    val whiteMeanNoiseRatio: Double,
    val ratioParam: Double,
    val ratioParamLocal: Double
)
