package com.briteren.instruments.sdk.models.status.operations

/**
 * The "type" label of an operation in the status JSON (see MoshiBuilderSdk).
 */
enum class StellinaOperationType {
    OPEN,
    PARK,
    AUTO_INIT,
    OBSERVATION,
    PLAYLIST,
    PLAN,
    SUN_MODE,
    SUN_OBSERVATION,
    STORAGE_ACQUISITION,
    DELETE_FOLDERS,
    GENERATE_DARK
}
