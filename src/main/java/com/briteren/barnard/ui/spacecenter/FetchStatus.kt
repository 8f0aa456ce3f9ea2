package com.briteren.barnard.ui.spacecenter

/**
 * Where a list fetched for the space center stands.
 */
enum class FetchStatus {
    LOADING,
    LOADED,
    ERROR,
}
