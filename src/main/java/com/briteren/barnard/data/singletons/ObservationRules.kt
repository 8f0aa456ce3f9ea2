/*
 * Process-wide, mutable slot for observation rules; null until assigned.
 */
package com.briteren.barnard.data.singletons

import com.briteren.barnard.data.model.CatalogObservationRule

object ObservationRules {
    var observationRules : List<CatalogObservationRule>? = null
}
