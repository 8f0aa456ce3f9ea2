/*
 * Gives callers the four data access objects through one interface, without tying them to a
 * concrete Room database class.
 */
package com.briteren.catalog.data

import com.briteren.catalog.data.dao.CatalogObjectDao
import com.briteren.catalog.data.dao.ConstellationDao
import com.briteren.catalog.data.dao.MosaicCatalogDao
import com.briteren.catalog.data.dao.MosaicPathDao

interface ICatalogDatabase {
    fun catalogObjectDao(): CatalogObjectDao
    fun mosaicCatalogDao(): MosaicCatalogDao
    fun mosaicPathDao(): MosaicPathDao
    fun constellationDao(): ConstellationDao
}
