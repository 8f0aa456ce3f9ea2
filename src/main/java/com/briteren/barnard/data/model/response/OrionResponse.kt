/*
 * Closed hierarchy of two error outcomes, one carrying a message and one carrying nothing.
 */
package com.briteren.barnard.data.model.response

sealed class OrionResponse {

    data class ErrorResponse(
        val message: String
    ) : OrionResponse()

    class Error : OrionResponse()
}
