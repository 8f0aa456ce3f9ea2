/*
 * A row model equals another only with the same runtime class and an equal element; hashCode
 * follows element and is 0 when it is null.
 */
package com.briteren.barnard.core.recycler

import java.io.Serializable

abstract class AbstractDataModel(val element: Any? = null) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as AbstractDataModel

        if (element != other.element) return false

        return true
    }

    override fun hashCode(): Int {
        return element?.hashCode() ?: 0
    }
}
