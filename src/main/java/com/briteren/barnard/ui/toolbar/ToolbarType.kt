package com.briteren.barnard.ui.toolbar

/**
 * Which buttons a [CustomToolbar] shows around its title.
 */
enum class ToolbarType {
    BACK,
    BACK_AND_RIGHT_BUTTON,
    BACK_AND_RIGHT_BUTTONS,
    RIGHT_BUTTON,
    NONE
}
