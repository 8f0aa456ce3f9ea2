/*
 * Converts AutoInitBody.OrionAutoInit to and from a JSON object with Moshi, using twenty
 * snake_case keys. fromJson reads each key into a local variable. It then builds the object
 * through the normal constructor when app_version was read, or through the synthetic defaults
 * constructor when app_version was absent, so that its Kotlin default applies. toJson writes the
 * same twenty keys in a fixed order. The adapters for each value type are fetched once from the
 * Moshi instance at construction and shared by every key of that type, and the reflected
 * constructor is kept in a field after its first lookup.
 */
package com.briteren.barnard.data.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("NAMEDARGUMENTSHINT", "UNUSED_DESTRUCTURED_PARAMETER_ENTRY", "TYPE_ARGUMENT_NULLABILITY_MISMATCH_WARNING")
public class AutoInitBody_OrionAutoInitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoInitBody.OrionAutoInit>() {
  public override fun toString(): String =
      buildString(48) { append("GeneratedJsonAdapter(").append("AutoInitBody.OrionAutoInit").append(')') }

  /**
   * The index order here must match the when branches in fromJson. selectName returns a key's
   * position in this list, from 0 for auto_init_id to 19 for final_de, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auto_init_id", "instrument",
      "boot_count", "instrument_version", "profile", "device", "app_version", "longitude",
      "latitude", "observatory", "start_date", "end_date", "successful", "end_reason", "final_az",
      "final_alt", "num_positions", "final_map", "final_ra", "final_de")

  /**
   * Shared by all five required string keys. The name passed only appears in error messages if the
   * lookup fails; the null checks for each key happen in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "auto_init_id")

  /**
   * Uses the primitive int type, for boot_count and profile, which may be neither JSON null nor
   * absent.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "boot_count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "app_version")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "longitude")

  /**
   * Moshi has no built-in Date adapter, so building this class fails unless the given Moshi
   * instance has one registered.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "start_date")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "end_date")

  /**
   * Object types (javaObjectType) let these adapters return null for a JSON null instead of
   * failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "successful")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "final_az")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "num_positions")

  @Volatile
  private var constructorRef: Constructor<AutoInitBody.OrionAutoInit>? = null

  public override fun fromJson(reader: JsonReader): AutoInitBody.OrionAutoInit {
    // Every value starts as null. After the loop, null means the key never appeared or, for the
    // optional keys, that it held JSON null.
    var auto_init_id: String? = null
    var instrument: String? = null
    var boot_count: Int? = null
    var instrument_version: String? = null
    var profile: Int? = null
    var device: String? = null
    var app_version: String? = null
    var longitude: Double? = null
    var latitude: Double? = null
    var observatory: String? = null
    var start_date: Date? = null
    var end_date: Date? = null
    var successful: Boolean? = null
    var end_reason: String? = null
    var final_az: Double? = null
    var final_alt: Double? = null
    var num_positions: Int? = null
    var final_map: Int? = null
    var final_ra: Double? = null
    var final_de: Double? = null
    // Holds one bit per constructor parameter, all set at first. A set bit tells the defaults
    // constructor to use that parameter's default. Only bit 6 (0x40, app_version) is ever cleared
    // here.
    var mask0: Int = -1
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required key fails at once with unexpectedNull. A missing required
          // key fails later, with missingProperty, when the object is built.
          auto_init_id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auto_init_id", "auto_init_id", reader)
        }
        1 -> {
          instrument = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrument", "instrument", reader)
        }
        2 -> {
          boot_count = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boot_count", "boot_count", reader)
        }
        3 -> {
          instrument_version = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrument_version", "instrument_version", reader)
        }
        4 -> {
          profile = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profile", "profile", reader)
        }
        5 -> {
          device = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device", "device", reader)
        }
        6 -> {
          // The bit is cleared even when the value is JSON null, so an explicit null reaches the
          // constructor as null instead of being replaced by the default.
          app_version = this.nullableStringAdapter.fromJson(reader)
          // Clear the default-value bit for app_version: it was present in the JSON.
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          longitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        }
        8 -> {
          latitude = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        }
        9 -> {
          // These optional keys have no mask bit. Absent and null both leave the local null, and
          // null is passed to the constructor.
          observatory = this.nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          start_date = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start_date", "start_date", reader)
        }
        11 -> {
          end_date = this.nullableDateAdapter.fromJson(reader)
        }
        12 -> {
          successful = this.nullableBooleanAdapter.fromJson(reader)
        }
        13 -> {
          end_reason = this.nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          final_az = this.nullableDoubleAdapter.fromJson(reader)
        }
        15 -> {
          final_alt = this.nullableDoubleAdapter.fromJson(reader)
        }
        16 -> {
          num_positions = this.nullableIntAdapter.fromJson(reader)
        }
        17 -> {
          final_map = this.nullableIntAdapter.fromJson(reader)
        }
        18 -> {
          final_ra = this.nullableDoubleAdapter.fromJson(reader)
        }
        19 -> {
          final_de = this.nullableDoubleAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // -1 and 0x40.inv() gives 0xffffffbf, so this test holds exactly when app_version appeared. If
    // app_version was missing, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AutoInitBody.OrionAutoInit(
        auto_init_id = auto_init_id ?: throw Util.missingProperty("auto_init_id", "auto_init_id",
            reader),
        instrument = instrument ?: throw Util.missingProperty("instrument", "instrument", reader),
        boot_count = boot_count ?: throw Util.missingProperty("boot_count", "boot_count", reader),
        instrument_version = instrument_version ?: throw Util.missingProperty("instrument_version",
            "instrument_version", reader),
        profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
        device = device ?: throw Util.missingProperty("device", "device", reader),
        app_version = app_version,
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        observatory = observatory,
        start_date = start_date ?: throw Util.missingProperty("start_date", "start_date", reader),
        end_date = end_date,
        successful = successful,
        end_reason = end_reason,
        final_az = final_az,
        final_alt = final_alt,
        num_positions = num_positions,
        final_map = final_map,
        final_ra = final_ra,
        final_de = final_de
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AutoInitBody.OrionAutoInit> = this.constructorRef ?:
          AutoInitBody.OrionAutoInit::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, String::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
          Date::class.java, Date::class.java, Boolean::class.javaObjectType, String::class.java,
          Double::class.javaObjectType, Double::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the result so that later calls skip the reflective lookup. The looked-up
              // parameter list is the twenty property types in declaration order plus the int mask
              // and the marker. If the class's parameters change, getDeclaredConstructor throws
              // NoSuchMethodException.
              this.constructorRef = it
              }
      // The arguments follow the order of the reflected parameter types: twenty values, then
      // mask0, then null for the marker parameter. Required values are still checked here, so a
      // missing required key throws missingProperty on this path as well.
      return localConstructor.newInstance(
          auto_init_id ?: throw Util.missingProperty("auto_init_id", "auto_init_id", reader),
          instrument ?: throw Util.missingProperty("instrument", "instrument", reader),
          boot_count ?: throw Util.missingProperty("boot_count", "boot_count", reader),
          instrument_version ?: throw Util.missingProperty("instrument_version",
              "instrument_version", reader),
          profile ?: throw Util.missingProperty("profile", "profile", reader),
          device ?: throw Util.missingProperty("device", "device", reader),
          app_version,
          longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
          latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
          observatory,
          start_date ?: throw Util.missingProperty("start_date", "start_date", reader),
          end_date,
          successful,
          end_reason,
          final_az,
          final_alt,
          num_positions,
          final_map,
          final_ra,
          final_de,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all twenty keys in the order of options, whatever their values. Whether a null optional
   * value appears as JSON null, or is dropped along with its name, depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: AutoInitBody.OrionAutoInit?): Unit {
    if (value_ == null) {
      // Only the top-level value is checked. Its non-null properties need no checks before they go
      // to the non-null adapters.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auto_init_id")
    this.stringAdapter.toJson(writer, value_.auto_init_id)
    writer.name("instrument")
    this.stringAdapter.toJson(writer, value_.instrument)
    writer.name("boot_count")
    this.intAdapter.toJson(writer, value_.boot_count)
    writer.name("instrument_version")
    this.stringAdapter.toJson(writer, value_.instrument_version)
    writer.name("profile")
    this.intAdapter.toJson(writer, value_.profile)
    writer.name("device")
    this.stringAdapter.toJson(writer, value_.device)
    writer.name("app_version")
    this.nullableStringAdapter.toJson(writer, value_.app_version)
    writer.name("longitude")
    this.doubleAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    this.doubleAdapter.toJson(writer, value_.latitude)
    writer.name("observatory")
    this.nullableStringAdapter.toJson(writer, value_.observatory)
    writer.name("start_date")
    this.dateAdapter.toJson(writer, value_.start_date)
    writer.name("end_date")
    this.nullableDateAdapter.toJson(writer, value_.end_date)
    writer.name("successful")
    this.nullableBooleanAdapter.toJson(writer, value_.successful)
    writer.name("end_reason")
    this.nullableStringAdapter.toJson(writer, value_.end_reason)
    writer.name("final_az")
    this.nullableDoubleAdapter.toJson(writer, value_.final_az)
    writer.name("final_alt")
    this.nullableDoubleAdapter.toJson(writer, value_.final_alt)
    writer.name("num_positions")
    this.nullableIntAdapter.toJson(writer, value_.num_positions)
    writer.name("final_map")
    this.nullableIntAdapter.toJson(writer, value_.final_map)
    writer.name("final_ra")
    this.nullableDoubleAdapter.toJson(writer, value_.final_ra)
    writer.name("final_de")
    this.nullableDoubleAdapter.toJson(writer, value_.final_de)
    writer.endObject()
  }
}
