package com.briteren.barnard.ui.spacecenter.community

import com.briteren.barnard.core.recycler.AbstractDataModel

/**
 * One tile of the space center's community row; the holder picks art and texts by type.
 */
data class CommunityWidgetDataModel(val type: WidgetType) : AbstractDataModel() {
    enum class WidgetType {
        FACEBOOK,
        YOUTUBE,
        INSTAGRAM,
        LINKEDIN,
        REGISTER,
    }
}
