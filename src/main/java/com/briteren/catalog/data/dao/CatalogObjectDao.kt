/*
 * Reads catalog objects by joining several per-object tables on a shared id, and maps the selected
 * columns onto CatalogObjectEntity. The reads filter by text search, category, id, Messier number
 * or constellation. Every select inner-joins the images, title, position, type and image tables,
 * so an object appears only when it has a row in each. All selects except getAll also join the
 * constellation abbreviation table. Writes work differently: insertAll and deleteTable act only on
 * the entity's own CATALOG_OBJECTS table.
 */
package com.briteren.catalog.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briteren.catalog.data.entities.CatalogObjectEntity

@Dao
interface CatalogObjectDao {
    /**
     * The column list is repeated in every select and must keep names that match
     * CatalogObjectEntity properties, because Room maps each result column to the property of the
     * same name. The join to deprecated_constellation_abbreviation selects no columns. It still
     * drops any object whose position.constellation has no matching indexValue, and it would
     * repeat an object if several abbreviation rows shared one indexValue.
     */
    @Query("SELECT catalog_object_images.id, catalog_object_images.idMessier, catalog_object_images.idNgc, catalog_object_images.idIC, " +
            "catalog_object_title.type, catalog_object_title.nameEn, catalog_object_title.nameFr, catalog_object_title.shortTitleEn, " +
            "catalog_object_title.shortTitleFr, deprecated_catalog_object_position.constellation, deprecated_catalog_object_position.rightAscension, " +
            "deprecated_catalog_object_position.declination, deprecated_catalog_object_position.orientation, deprecated_catalog_object_type.duration, deprecated_catalog_object_type.category, " +
            "deprecated_catalog_object_type.appVersion, deprecated_catalog_object_type.grade, deprecated_catalog_object_type.magnitude, deprecated_catalog_object_type.apparentSize, " +
            "deprecated_catalog_object_type.realSize, deprecated_catalog_object_type.realSizeUnit, deprecated_catalog_object_type.distance, deprecated_catalog_object_type.distanceUnit, " +
            "deprecated_catalog_object_type.discoveredBy, deprecated_catalog_object_type.discoveredIn, deprecated_catalog_object_type.gravity, deprecated_catalog_object_image.catalog " +
            "FROM catalog_object_images INNER JOIN catalog_object_title ON catalog_object_images.id = catalog_object_title.id " +
            "INNER JOIN deprecated_catalog_object_position ON catalog_object_images.id = deprecated_catalog_object_position.id " +
            "INNER JOIN deprecated_constellation_abbreviation ON deprecated_catalog_object_position.constellation = deprecated_constellation_abbreviation.indexValue " +
            "INNER JOIN deprecated_catalog_object_type ON catalog_object_images.id = deprecated_catalog_object_type.id " +
            "INNER JOIN deprecated_catalog_object_image ON deprecated_catalog_object_type.id = deprecated_catalog_object_image.id " +
            "WHERE (catalog_object_title.nameEn LIKE '%' || :search || '%') " +
            "OR (catalog_object_title.shortTitleEn LIKE '%' || :search || '%') " +
            "OR (catalog_object_title.nameFr LIKE '%' || :search || '%') " +
            "OR (catalog_object_images.idMessier LIKE '%M' || :search || '%') " +
            "OR (catalog_object_images.idIC LIKE '%IC' || :search || '%') " +
            "OR (catalog_object_images.idNgc LIKE '%C' || :search || '%') " +
            "ORDER BY catalog_object_title.nameEn ASC")
    /**
     * Each term is wrapped in % wildcards and compared with LIKE, which in SQLite ignores ASCII
     * case, so "orion" also finds "Orion". Catalog ids are matched on the text after a prefix:
     * searching "31" builds '%M31%', which matches idMessier "M31" and also "M310". The NGC
     * pattern adds only the letter C, so idNgc must contain C followed directly by the search
     * text. An empty search turns every pattern into '%%' and returns each joined row that has at
     * least one non-null searched column. A % or _ in the search acts as a wildcard, since there
     * is no ESCAPE clause. Rows sort by nameEn, with null names first.
     */
    fun getAllFromSearch(search: String) : List<CatalogObjectEntity>

    @Query("SELECT catalog_object_images.id, catalog_object_images.idMessier, catalog_object_images.idNgc, catalog_object_images.idIC, " +
            "catalog_object_title.type, catalog_object_title.nameEn, catalog_object_title.nameFr, catalog_object_title.shortTitleEn, " +
            "catalog_object_title.shortTitleFr, deprecated_catalog_object_position.constellation, deprecated_catalog_object_position.rightAscension, " +
            "deprecated_catalog_object_position.declination, deprecated_catalog_object_position.orientation, deprecated_catalog_object_type.duration, deprecated_catalog_object_type.category, " +
            "deprecated_catalog_object_type.appVersion, deprecated_catalog_object_type.grade, deprecated_catalog_object_type.magnitude, deprecated_catalog_object_type.apparentSize, " +
            "deprecated_catalog_object_type.realSize, deprecated_catalog_object_type.realSizeUnit, deprecated_catalog_object_type.distance, deprecated_catalog_object_type.distanceUnit, " +
            "deprecated_catalog_object_type.discoveredBy, deprecated_catalog_object_type.discoveredIn, deprecated_catalog_object_type.gravity, deprecated_catalog_object_image.catalog " +
            "FROM catalog_object_images INNER JOIN catalog_object_title ON catalog_object_images.id = catalog_object_title.id " +
            "INNER JOIN deprecated_catalog_object_position ON catalog_object_images.id = deprecated_catalog_object_position.id " +
            "INNER JOIN deprecated_constellation_abbreviation ON deprecated_catalog_object_position.constellation = deprecated_constellation_abbreviation.indexValue " +
            "INNER JOIN deprecated_catalog_object_type ON catalog_object_images.id = deprecated_catalog_object_type.id " +
            "INNER JOIN deprecated_catalog_object_image ON deprecated_catalog_object_type.id = deprecated_catalog_object_image.id " +
            "WHERE deprecated_catalog_object_type.category LIKE :category ORDER BY catalog_object_title.nameEn ASC")
    /**
     * category is compared with LIKE rather than =, so a value passed without wildcards works as a
     * case-insensitive equality test for ASCII. Any % or _ the caller includes widens the match.
     */
    fun getAllByCategories(category: String) : List<CatalogObjectEntity>

    @Query("SELECT catalog_object_images.id, catalog_object_images.idMessier, catalog_object_images.idNgc, catalog_object_images.idIC, " +
            "catalog_object_title.type, catalog_object_title.nameEn, catalog_object_title.nameFr, catalog_object_title.shortTitleEn, " +
            "catalog_object_title.shortTitleFr, deprecated_catalog_object_position.constellation, deprecated_catalog_object_position.rightAscension, " +
            "deprecated_catalog_object_position.declination, deprecated_catalog_object_position.orientation, deprecated_catalog_object_type.duration, deprecated_catalog_object_type.category, " +
            "deprecated_catalog_object_type.appVersion, deprecated_catalog_object_type.grade, deprecated_catalog_object_type.magnitude, deprecated_catalog_object_type.apparentSize, " +
            "deprecated_catalog_object_type.realSize, deprecated_catalog_object_type.realSizeUnit, deprecated_catalog_object_type.distance, deprecated_catalog_object_type.distanceUnit, " +
            "deprecated_catalog_object_type.discoveredBy, deprecated_catalog_object_type.discoveredIn, deprecated_catalog_object_type.gravity, deprecated_catalog_object_image.catalog " +
            "FROM catalog_object_images INNER JOIN catalog_object_title ON catalog_object_images.id = catalog_object_title.id " +
            "INNER JOIN deprecated_catalog_object_position ON catalog_object_images.id = deprecated_catalog_object_position.id " +
            "INNER JOIN deprecated_constellation_abbreviation ON deprecated_catalog_object_position.constellation = deprecated_constellation_abbreviation.indexValue " +
            "INNER JOIN deprecated_catalog_object_type ON catalog_object_images.id = deprecated_catalog_object_type.id " +
            "INNER JOIN deprecated_catalog_object_image ON deprecated_catalog_object_type.id = deprecated_catalog_object_image.id " +
            "WHERE catalog_object_images.id = :id LIMIT 1")
    /**
     * Matches the id exactly and returns null when no row survives the joins. That also happens
     * when the id exists in catalog_object_images but lacks a row in one of the joined tables.
     * LIMIT 1 keeps a single row if the constellation join yields duplicates.
     */
    fun getObjectById(id: String): CatalogObjectEntity?

    @Query("SELECT catalog_object_images.id, catalog_object_images.idMessier, catalog_object_images.idNgc, catalog_object_images.idIC, " +
            "catalog_object_title.type, catalog_object_title.nameEn, catalog_object_title.nameFr, catalog_object_title.shortTitleEn, " +
            "catalog_object_title.shortTitleFr, deprecated_catalog_object_position.constellation, deprecated_catalog_object_position.rightAscension, " +
            "deprecated_catalog_object_position.declination, deprecated_catalog_object_position.orientation, deprecated_catalog_object_type.duration, deprecated_catalog_object_type.category, " +
            "deprecated_catalog_object_type.appVersion, deprecated_catalog_object_type.grade, deprecated_catalog_object_type.magnitude, deprecated_catalog_object_type.apparentSize, " +
            "deprecated_catalog_object_type.realSize, deprecated_catalog_object_type.realSizeUnit, deprecated_catalog_object_type.distance, deprecated_catalog_object_type.distanceUnit, " +
            "deprecated_catalog_object_type.discoveredBy, deprecated_catalog_object_type.discoveredIn, deprecated_catalog_object_type.gravity, deprecated_catalog_object_image.catalog " +
            "FROM catalog_object_images INNER JOIN catalog_object_title ON catalog_object_images.id = catalog_object_title.id " +
            "INNER JOIN deprecated_catalog_object_position ON catalog_object_images.id = deprecated_catalog_object_position.id " +
            "INNER JOIN deprecated_constellation_abbreviation ON deprecated_catalog_object_position.constellation = deprecated_constellation_abbreviation.indexValue " +
            "INNER JOIN deprecated_catalog_object_type ON catalog_object_images.id = deprecated_catalog_object_type.id " +
            "INNER JOIN deprecated_catalog_object_image ON deprecated_catalog_object_type.id = deprecated_catalog_object_image.id " +
            "WHERE catalog_object_images.idMessier LIKE '%M%'")
    /**
     * Keeps rows whose idMessier contains an M in either case, so rows with a null idMessier are
     * excluded. With no ORDER BY, the row order is not guaranteed.
     */
    fun getAllMessierObjects(): List<CatalogObjectEntity>

    /**
     * The caller passes an abbreviation, not the code stored in position.constellation. The query
     * maps that code through deprecated_constellation_abbreviation.indexValue and filters on
     * indexAbbreviation with LIKE, so "ori" also matches "Ori". The image table is joined on
     * catalog_object_images.id instead of the type table's id, which gives the same rows because
     * both ids equal the images id.
     */
    @Query("SELECT catalog_object_images.id, catalog_object_images.idMessier, catalog_object_images.idNgc, catalog_object_images.idIC, catalog_object_title.type, " +
            "catalog_object_title.nameEn, catalog_object_title.nameFr, catalog_object_title.shortTitleEn, catalog_object_title.shortTitleFr, " +
            "deprecated_catalog_object_position.constellation, deprecated_catalog_object_position.rightAscension, deprecated_catalog_object_position.declination, " +
            "deprecated_catalog_object_position.orientation, deprecated_catalog_object_type.duration, deprecated_catalog_object_type.category, deprecated_catalog_object_type.appVersion, " +
            "deprecated_catalog_object_type.grade, deprecated_catalog_object_type.magnitude, deprecated_catalog_object_type.apparentSize, deprecated_catalog_object_type.realSize, " +
            "deprecated_catalog_object_type.realSizeUnit, deprecated_catalog_object_type.distance, deprecated_catalog_object_type.distanceUnit, deprecated_catalog_object_type.discoveredBy, " +
            "deprecated_catalog_object_type.discoveredIn, deprecated_catalog_object_type.gravity, deprecated_catalog_object_image.catalog FROM catalog_object_images " +
            "INNER JOIN catalog_object_title ON catalog_object_images.id = catalog_object_title.id " +
            "INNER JOIN deprecated_catalog_object_position ON catalog_object_images.id = deprecated_catalog_object_position.id " +
            "INNER JOIN deprecated_catalog_object_type ON catalog_object_images.id = deprecated_catalog_object_type.id " +
            "INNER JOIN deprecated_catalog_object_image ON catalog_object_images.id = deprecated_catalog_object_image.id " +
            "INNER JOIN deprecated_constellation_abbreviation ON deprecated_catalog_object_position.constellation = deprecated_constellation_abbreviation.indexValue " +
            "WHERE deprecated_constellation_abbreviation.indexAbbreviation LIKE :constellation ORDER BY catalog_object_title.nameEn ASC")
    fun getObjectInConstellation(constellation: String): List<CatalogObjectEntity>

    /**
     * Unlike the other selects, this one has no join to the constellation abbreviation table, so
     * it also returns objects whose constellation code has no abbreviation row. It has no ORDER
     * BY, so row order is not guaranteed.
     */
    @Query("SELECT catalog_object_images.id, catalog_object_images.idMessier, catalog_object_images.idNgc, catalog_object_images.idIC, " +
            "catalog_object_title.type, catalog_object_title.nameEn, catalog_object_title.nameFr, catalog_object_title.shortTitleEn, catalog_object_title.shortTitleFr, " +
            "deprecated_catalog_object_position.constellation, deprecated_catalog_object_position.rightAscension, deprecated_catalog_object_position.declination, deprecated_catalog_object_position.orientation, " +
            "deprecated_catalog_object_type.duration, deprecated_catalog_object_type.category, deprecated_catalog_object_type.appVersion, deprecated_catalog_object_type.grade, deprecated_catalog_object_type.magnitude, " +
            "deprecated_catalog_object_type.apparentSize, deprecated_catalog_object_type.realSize, deprecated_catalog_object_type.realSizeUnit, deprecated_catalog_object_type.distance, deprecated_catalog_object_type.distanceUnit, " +
            "deprecated_catalog_object_type.discoveredBy, deprecated_catalog_object_type.discoveredIn, deprecated_catalog_object_type.gravity, deprecated_catalog_object_image.catalog FROM catalog_object_images " +
            "INNER JOIN catalog_object_title ON catalog_object_images.id = catalog_object_title.id " +
            "INNER JOIN deprecated_catalog_object_position ON catalog_object_images.id = deprecated_catalog_object_position.id " +
            "INNER JOIN deprecated_catalog_object_type ON catalog_object_images.id = deprecated_catalog_object_type.id " +
            "INNER JOIN deprecated_catalog_object_image ON catalog_object_images.id = deprecated_catalog_object_image.id")
    fun getAll() : List<CatalogObjectEntity>

    /**
     * REPLACE removes any existing CATALOG_OBJECTS row with the same id before inserting, so if
     * the list repeats an id, only the last entity with that id remains. The selects above read
     * the joined tables, not CATALOG_OBJECTS, so rows written here do not show up in their
     * results.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(catalogObjectList: List<CatalogObjectEntity>)

    /**
     * Empties only CATALOG_OBJECTS. The tables the selects read are untouched, so their results
     * stay the same after this call.
     */
    @Query("DELETE FROM CATALOG_OBJECTS")
    fun deleteTable()
}
