package com.briteren.catalog.data.entities.subs

/**
 * The kind of a catalog object, stored by its name: OP (open cluster), ODC (deep-sky cluster), ODE (extended
 * deep-sky object: nebula, galaxy), ODOC (other deep-sky object), star, planet.
 */
enum class CatalogObjectType {
    OP,
    ODC,
    ODE,
    ODOC,
    star,
    planet
}
