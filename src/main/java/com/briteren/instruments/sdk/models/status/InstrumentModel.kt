package com.briteren.instruments.sdk.models.status

/**
 * Model reported by the instrument in its status ("model" key); names are the JSON values.
 */
enum class InstrumentModel {
    stellina,
    vespera,
    vespera1ed,
    vespera2,
    vesperapro
}
