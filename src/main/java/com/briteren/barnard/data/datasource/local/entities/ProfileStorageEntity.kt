/*
 * Pairs a user id with a total storage amount as a Long.
 */
package com.briteren.barnard.data.datasource.local.entities

data class ProfileStorageEntity(
    val userId: Int,
    val totalStorage: Long
)
