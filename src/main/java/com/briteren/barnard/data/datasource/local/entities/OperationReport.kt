/*
 * Pairs a report id with a timestamp and its string data.
 */
package com.briteren.barnard.data.datasource.local.entities

data class OperationReport(
    val id: String,
    val timestamp: Long,
    val data: String
)
