/*
 * Holds a list of InstrumentConnexion entities as its only property, named list.
 */
package com.briteren.barnard.data.model.body

import com.briteren.barnard.data.datasource.local.entities.InstrumentConnexion

data class ConnexionsBody(
    val list: List<InstrumentConnexion>
)
