package com.briteren.instruments.sdk.models.status

/**
 * Filter seen by the instrument. flagError is set (on NONE) when the instrument reported a value
 * that the app does not know.
 */
enum class InstrumentFilter {
    NONE,
    DUST,
    SOLAR,
    IR,
    DUAL,
    CLS;

    var flagError: Boolean = false
}
