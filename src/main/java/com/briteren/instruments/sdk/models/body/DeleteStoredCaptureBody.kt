/*
 * Plain data class without a Moshi annotation, holding one storeId string.
 */
package com.briteren.instruments.sdk.models.body

data class DeleteStoredCaptureBody(
    val storeId: String,
)
