/*
 * Converts OrionPromotion to and from JSON one field at a time. Each property type gets its own
 * delegate adapter, fetched from Moshi once at construction. fromJson walks the object's keys,
 * dispatches on each key's index in options and builds the result at the end, while toJson writes
 * the six keys in a fixed order. Every property is nullable, so an absent key simply leaves that
 * field null and no key is required.
 */
package com.briteren.barnard.data.api.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Suppresses warnings (unchecked casts) for this generated file
 */
@Suppress("RedundantVisibilityModifier", "RedundantUnitReturnType", "LocalVariableName", "RedundantExplicitType",
    "LiftReturnOrJumpExpression", "LiftReturnOrJumpExpression", "UNCHECKED_CAST")
class OrionPromotionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrionPromotion>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * start_date through 5 for header_size, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date", "free_delivery",
        "promotion_percent", "utm_campaign", "header_size")

    /**
     * Both start_date and end_date are read and written through this single adapter.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "startDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasFreeDelivery")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "promotionPercent")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "utmCampaign")

    private val nullableOrionPromotionTypeAdapter: JsonAdapter<OrionPromotionType?> =
        moshi.adapter(OrionPromotionType::class.java, emptySet(), "promotionType")

    /**
     * A capacity of 36 fits the text exactly: 21 characters for the prefix, 14 for the class name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("OrionPromotion").append(')')
        }

    public override fun fromJson(reader: JsonReader): OrionPromotion {
        var startDate: Date? = null
        var endDate: Date? = null
        var hasFreeDelivery: Boolean? = null
        var promotionPercent: Int? = null
        var utmCampaign: String? = null
        var promotionType: OrionPromotionType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one in the local
            // variable.
            when (reader.selectName(options)) {
                0 -> startDate = nullableDateAdapter.fromJson(reader)
                1 -> endDate = nullableDateAdapter.fromJson(reader)
                2 -> hasFreeDelivery = nullableBooleanAdapter.fromJson(reader)
                3 -> promotionPercent = nullableIntAdapter.fromJson(reader)
                4 -> utmCampaign = nullableStringAdapter.fromJson(reader)
                5 -> promotionType = nullableOrionPromotionTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, so nested objects or arrays under
                    // unknown keys are consumed without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrionPromotion(
            startDate = startDate,
            endDate = endDate,
            hasFreeDelivery = hasFreeDelivery,
            promotionPercent = promotionPercent,
            utmCampaign = utmCampaign,
            promotionType = promotionType
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OrionPromotion?) {
        if (value_ == null) {
            // A null promotion is rejected rather than written as JSON null; callers that need
            // nulls use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_date")
        nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("free_delivery")
        nullableBooleanAdapter.toJson(writer, value_.hasFreeDelivery)
        writer.name("promotion_percent")
        nullableIntAdapter.toJson(writer, value_.promotionPercent)
        writer.name("utm_campaign")
        nullableStringAdapter.toJson(writer, value_.utmCampaign)
        // promotionType is written back under header_size, matching fromJson, so a round trip
        // keeps the same key.
        writer.name("header_size")
        nullableOrionPromotionTypeAdapter.toJson(writer, value_.promotionType)
        writer.endObject()
    }
}
