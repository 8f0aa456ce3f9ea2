/*
 * Reads and writes OrionPlannedTarget as a JSON object with Moshi, matching names through a fixed
 * option table and handing each value to a per-type delegate adapter. fromJson collects every
 * property into locals and tracks in a bitmask which properties with Kotlin defaults were seen. It
 * then builds the object with the plain constructor, or, when some were absent, with the
 * reflective default-arguments constructor, which it looks up once and caches. toJson writes all
 * fourteen names in declaration order.
 */
package com.briteren.barnard.data.api.model.planmynight

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import java.util.UUID

class OrionPlannedTargetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrionPlannedTarget>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plan", "object",
      "manual_target", "store", "resumable", "right_ascension", "declination", "start_date",
      "end_date", "created_at", "updated_at", "mosaic_width", "mosaic_height", "rotation")

  private val uuidAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "planId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "targetId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "resumable")

  /**
   * This one adapter is shared by rightAscension, declination, mosaicWidth, mosaicHeight and
   * rotation, despite the name it was created with.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rightAscension")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startDate")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  @Volatile
  private var constructorRef: Constructor<OrionPlannedTarget>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OrionPlannedTarget").append(')')
    }

  override fun fromJson(reader: JsonReader): OrionPlannedTarget {
    var planId: UUID? = null
    var targetId: String? = null
    var manualTargetId: String? = null
    var storeId: String? = null
    var resumable: Boolean? = null
    var rightAscension: Float? = null
    var declination: Float? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var mosaicWidth: Float? = null
    var mosaicHeight: Float? = null
    var rotation: Float? = null
    // Starts with all bits set. Each property with a default clears the bit at its constructor
    // position, so bit 3 is storeId and bit 13 is rotation.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that repeats is read again, and the last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognized keys are dropped along with their values, so extra keys do not fail
          // parsing.
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails here with unexpectedNull, while an absent key fails later with
          // missingProperty.
          planId = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "plan",
              reader)
        }
        1 -> {
          // targetId and manualTargetId have no defaults, so they clear no bit and stay null when
          // absent.
          targetId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          manualTargetId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          storeId = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 even when the JSON value is null, so the parsed null is passed instead of
          // the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          resumable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          rightAscension = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          declination = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
              "start_date", reader)
        }
        8 -> {
          endDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
              "end_date", reader)
        }
        9 -> {
          createdAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          updatedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          mosaicWidth = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          mosaicHeight = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          rotation = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffc187 is -1 with bits 3 to 6 and 9 to 13 cleared, meaning every defaulted property was
    // present; in that case the ordinary constructor is enough.
    if (mask0 == 0xffffc187.toInt()) {
      return OrionPlannedTarget(
        planId = planId ?: throw Util.missingProperty("planId", "plan", reader),
        targetId = targetId,
        manualTargetId = manualTargetId,
        storeId = storeId,
        resumable = resumable,
        rightAscension = rightAscension,
        declination = declination,
        startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
        createdAt = createdAt,
        updatedAt = updatedAt,
        mosaicWidth = mosaicWidth,
        mosaicHeight = mosaicHeight,
        rotation = rotation
      )
    } else {
      // Example: JSON without rotation leaves bit 13 set, giving mask 0xffffe187, so this branch
      // runs and rotation takes its default.
      val localConstructorRef = constructorRef
      val constructorToUse =
          if (localConstructorRef == null) {
        // Parameter types follow declaration order, followed by the Int mask and the marker that
        // select the Kotlin default-arguments constructor. Any change to the class's parameters
        // must be mirrored here.
        val newConstructor = OrionPlannedTarget::class.java.getDeclaredConstructor(UUID::class.java,
            String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
            Float::class.javaObjectType, Float::class.javaObjectType, Date::class.java, Date::class.java,
            Date::class.java, Date::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
            Float::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = newConstructor
        newConstructor
      } else {
        localConstructorRef
      }
      // Bits still set in mask0 tell the constructor which parameters to replace with their
      // defaults; the trailing null fills the marker slot.
      return constructorToUse.newInstance(
          planId ?: throw Util.missingProperty("planId", "plan", reader),
          targetId,
          manualTargetId,
          storeId,
          resumable,
          rightAscension,
          declination,
          startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
          endDate ?: throw Util.missingProperty("endDate", "end_date", reader),
          createdAt,
          updatedAt,
          mosaicWidth,
          mosaicHeight,
          rotation,
          mask0,
          null
      )
    }
  }

  /**
   * Every name is written even for null values; whether a null then appears in the output is up to
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: OrionPlannedTarget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plan")
    uuidAdapter.toJson(writer, value_.planId)
    writer.name("object")
    nullableStringAdapter.toJson(writer, value_.targetId)
    writer.name("manual_target")
    nullableStringAdapter.toJson(writer, value_.manualTargetId)
    writer.name("store")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.name("resumable")
    nullableBooleanAdapter.toJson(writer, value_.resumable)
    writer.name("right_ascension")
    nullableFloatAdapter.toJson(writer, value_.rightAscension)
    writer.name("declination")
    nullableFloatAdapter.toJson(writer, value_.declination)
    writer.name("start_date")
    dateAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    dateAdapter.toJson(writer, value_.endDate)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableDateAdapter.toJson(writer, value_.updatedAt)
    writer.name("mosaic_width")
    nullableFloatAdapter.toJson(writer, value_.mosaicWidth)
    writer.name("mosaic_height")
    nullableFloatAdapter.toJson(writer, value_.mosaicHeight)
    writer.name("rotation")
    nullableFloatAdapter.toJson(writer, value_.rotation)
    writer.endObject()
  }
}
