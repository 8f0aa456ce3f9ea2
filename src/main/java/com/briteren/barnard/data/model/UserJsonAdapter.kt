/*
 * Converts User objects to and from JSON objects with snake_case keys, using Moshi's streaming
 * reader and writer. fromJson walks the object once, matches each key to an index in the options
 * table, and hands each value to a delegate adapter that Moshi supplied at construction. After the
 * object closes, it builds the User and fails if id, email or username never appeared. toJson
 * writes all nine keys in a fixed order and passes the nullable fields to the nullable delegates.
 */
package com.briteren.barnard.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<User>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so inserting
   * or reordering a name means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "username",
      "first_name", "last_name", "interests", "avatar_date", "eula_version",
      "privacy_policy_version")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * Non-null string delegate shared by email and username.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Nullable string delegate shared by firstName, lastName, eulaVersion and privacyPolicyVersion.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Built as a parameterized List<Integer> type so that elements decode as boxed Int values.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "interests")

  /**
   * The date format comes from whatever Date adapter the Moshi instance has registered; nothing
   * here defines it.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "avatarDate")

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }

  /**
   * Every field starts null so that absence can be told apart after the loop; a repeated key
   * simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): User {
    var id: Int? = null
    var email: String? = null
    var userName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var interests: List<Int>? = null
    var avatarDate: Date? = null
    var eulaVersion: String? = null
    var privacyPolicyVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null at once through unexpectedNull, while a
        // missing key is only caught after endObject through missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        2 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "username", reader)
        // Optional fields treat an explicit null and a missing key alike, leaving the property
        // null.
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> interests = nullableListOfIntAdapter.fromJson(reader)
        6 -> avatarDate = nullableDateAdapter.fromJson(reader)
        7 -> eulaVersion = nullableStringAdapter.fromJson(reader)
        8 -> privacyPolicyVersion = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":3,"email":"a@b"} parses both keys, but construction then throws
    // missingProperty for userName because "username" never appeared.
    return User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        userName = userName ?: throw Util.missingProperty("userName", "username", reader),
        firstName = firstName,
        lastName = lastName,
        interests = interests,
        avatarDate = avatarDate,
        eulaVersion = eulaVersion,
        privacyPolicyVersion = privacyPolicyVersion
    )
  }

  /**
   * A null User is rejected here, so callers writing an optional User must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("username")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("interests")
    nullableListOfIntAdapter.toJson(writer, value_.interests)
    writer.name("avatar_date")
    nullableDateAdapter.toJson(writer, value_.avatarDate)
    writer.name("eula_version")
    nullableStringAdapter.toJson(writer, value_.eulaVersion)
    writer.name("privacy_policy_version")
    nullableStringAdapter.toJson(writer, value_.privacyPolicyVersion)
    writer.endObject()
  }
}
