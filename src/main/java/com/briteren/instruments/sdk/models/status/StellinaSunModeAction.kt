package com.briteren.instruments.sdk.models.status

/**
 * User actions sent to a running sun mode (sun/handleUserAction).
 */
enum class StellinaSunModeAction {
    PREPARE_FILTER_REMOVAL,
    RETRY_AFTER_FAILURE,
    ENABLE_SAFETY,
    DISABLE_SAFETY,
    CONFIRM_FILTER_REMOVED,
    CONFIRM_FILTER_INSTALLATION,
    CONFIRM_ARM_ORIENTATION,
    CANCEL_FILTER_REMOVAL
}
