package com.briteren.barnard.data.api.model.store

/**
 * The kind of a promotion, read by its JSON name; the shop shows each with its own text.
 */
enum class OrionPromotionType {
    promotion,
    bundle,
    black_friday
}
