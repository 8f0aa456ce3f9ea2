package com.briteren.barnard.ui.toolbar

/**
 * Which buttons CustomToolbar.build shows.
 */
enum class ToolbarType {
    BACK,
    BACK_AND_RIGHT_BUTTON,
    BACK_AND_RIGHT_BUTTONS,
    RIGHT_BUTTON,
    NONE
}
