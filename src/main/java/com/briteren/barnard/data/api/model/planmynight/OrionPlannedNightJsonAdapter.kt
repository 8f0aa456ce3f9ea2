/*
 * Converts OrionPlannedNight to and from a JSON object with snake_case keys through one Moshi
 * adapter. fromJson gathers each field into a local, and eight of the twelve fields must be
 * present and non-null. It then builds the object either through the plain constructor or through
 * a reflective defaults constructor, depending on which optional keys appeared. toJson writes all
 * twelve keys back in a fixed order. The nested adapters are built once from the supplied Moshi
 * and shared by both directions.
 */
package com.briteren.barnard.data.api.model.planmynight

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import java.util.UUID

class OrionPlannedNightJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrionPlannedNight>() {

  /**
   * The position of each name in this list is the index that selectName returns and that fromJson
   * branches on, so keep the order and the when-branches in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "profile",
    "name",
    "version",
    "night_date",
    "observatory",
    "observatory_name",
    "targets",
    "instrument",
    "filter",
    "created_at",
    "updated_at",
  )

  /**
   * A single UUID adapter serves id, version and observatory, and the third argument only names
   * the property in Moshi's messages.
   */
  private val uuidAdapter: JsonAdapter<UUID> =
    moshi.adapter(UUID::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "profile")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "name")

  private val dateAdapter: JsonAdapter<Date> =
    moshi.adapter(Date::class.java, emptySet(), "nightDate")

  /**
   * The target type is List<OrionPlannedTarget>, so element decoding goes to whatever adapter
   * Moshi resolves for OrionPlannedTarget.
   */
  private val listOfOrionPlannedTargetAdapter: JsonAdapter<List<OrionPlannedTarget>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        OrionPlannedTarget::class.java,
      ),
      emptySet(),
      "targets",
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "linkedInstrument")

  private val nullableDateAdapter: JsonAdapter<Date?> =
    moshi.adapter(Date::class.java, emptySet(), "createdAt")

  /**
   * This constructor is looked up lazily and cached; two threads may both look it up, but they
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<OrionPlannedNight>? = null

  /**
   * Returns the built object, or throws when a required key is missing or explicitly null.
   */
  override fun fromJson(reader: JsonReader): OrionPlannedNight? {
    var id: UUID? = null
    var profile: Int? = null
    var name: String? = null
    var version: UUID? = null
    var nightDate: Date? = null
    var observatory: UUID? = null
    var observatoryName: String? = null
    var targets: List<OrionPlannedTarget>? = null
    var linkedInstrument: String? = null
    var filter: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    // Each optional property that was read clears its bit; any cleared bit forces the defaults constructor
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          // The required fields reject a JSON null at once, naming both the Kotlin property and
          // the JSON key.
          id = uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          profile =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          version =
            uuidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        }
        4 -> {
          nightDate =
            dateAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("nightDate", "night_date", reader)
        }
        5 -> {
          observatory =
            uuidAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("observatory", "observatory", reader)
        }
        6 -> {
          observatoryName =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("observatoryName", "observatory_name", reader)
        }
        7 -> {
          targets =
            listOfOrionPlannedTargetAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("targets", "targets", reader)
        }
        8 -> {
          // The JSON key "instrument" fills linkedInstrument, and an explicit null is kept and
          // still counts as present.
          linkedInstrument = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          filter = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          createdAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          updatedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        -1 -> {
          // Keys that are not in options are dropped without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The value 0xfffff0ff means bits 8 to 11 are all cleared, so every optional key was seen and
    // the plain constructor receives every value.
    return if (mask0 == 0xfffff0ff.toInt()) {
      OrionPlannedNight(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        nightDate = nightDate
          ?: throw Util.missingProperty("nightDate", "night_date", reader),
        observatory = observatory
          ?: throw Util.missingProperty("observatory", "observatory", reader),
        observatoryName = observatoryName
          ?: throw Util.missingProperty("observatoryName", "observatory_name", reader),
        targets = targets
          ?: throw Util.missingProperty("targets", "targets", reader),
        linkedInstrument = linkedInstrument,
        filter = filter,
        createdAt = createdAt,
        updatedAt = updatedAt,
      )
    } else {
      // For example, if only instrument and filter appear, mask0 is 0xfffffcff. Bits 10 and 11 are
      // still set, so the defaults constructor gives createdAt and updatedAt their declared
      // defaults.
      val localConstructor = constructorRef
        ?: OrionPlannedNight::class.java.getDeclaredConstructor(
          UUID::class.java,
          Int::class.javaPrimitiveType,
          String::class.java,
          UUID::class.java,
          Date::class.java,
          UUID::class.java,
          String::class.java,
          List::class.java,
          String::class.java,
          String::class.java,
          Date::class.java,
          Date::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
      // The last two arguments are the mask and a null in place of the marker parameter, which
      // together match the signature looked up above.
      localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        profile ?: throw Util.missingProperty("profile", "profile", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        version ?: throw Util.missingProperty("version", "version", reader),
        nightDate ?: throw Util.missingProperty("nightDate", "night_date", reader),
        observatory ?: throw Util.missingProperty("observatory", "observatory", reader),
        observatoryName ?: throw Util.missingProperty("observatoryName", "observatory_name", reader),
        targets ?: throw Util.missingProperty("targets", "targets", reader),
        linkedInstrument,
        filter,
        createdAt,
        updatedAt,
        mask0,
        null,
      )
    }
  }

  /**
   * A null value is rejected here rather than written, so callers that need nulls must wrap this
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: OrionPlannedNight?) {
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    writer.beginObject()
    writer.name("id")
    uuidAdapter.toJson(writer, value_.id)

    writer.name("profile")
    intAdapter.toJson(writer, value_.profile)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("version")
    uuidAdapter.toJson(writer, value_.version)

    writer.name("night_date")
    dateAdapter.toJson(writer, value_.nightDate)

    writer.name("observatory")
    uuidAdapter.toJson(writer, value_.observatory)

    writer.name("observatory_name")
    stringAdapter.toJson(writer, value_.observatoryName)

    writer.name("targets")
    listOfOrionPlannedTargetAdapter.toJson(writer, value_.targets)

    // The nullable fields are written even when they are null, under the same keys that fromJson
    // reads.
    writer.name("instrument")
    nullableStringAdapter.toJson(writer, value_.linkedInstrument)

    writer.name("filter")
    nullableStringAdapter.toJson(writer, value_.filter)

    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value_.createdAt)

    writer.name("updated_at")
    nullableDateAdapter.toJson(writer, value_.updatedAt)

    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 17 for "OrionPlannedNight" and 1 for ")".
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("OrionPlannedNight").append(')')
  }
}
