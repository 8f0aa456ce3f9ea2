/*
 * SdkEvent callback that reports how many reports are now available.
 */
package com.briteren.barnard.data.model.event

interface ReportAvailableEvent : SdkEvent {

    fun someReportAreAvailable(numberOfAvailableReport: Int)

}
