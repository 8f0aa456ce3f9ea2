/*
 * Builds the query-string suffix that Instrument.getImageUrl appends to an instrument image path.
 */
package com.briteren.instruments.sdk.models.instrument

class InstrumentImageUtils {

    companion object {

        fun imageEndingUrl(imageIndex: Int, imageIdCapture: String): String {
            // For example, index 3 and capture "abc" give
            // "?androidImageIndex=3&androidCaptureId=abc".
            return "?androidImageIndex=$imageIndex&androidCaptureId=$imageIdCapture"
        }
    }
}
