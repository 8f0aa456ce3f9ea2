/*
 * Turns an error name into a Throwable and a localized text looked up from app string resources.
 */
package com.briteren.instruments.sdk.models.status

import android.content.Context
import android.content.res.Resources

import com.briteren.instruments.sdk.dependencies.DefaultIfMalformed

@DefaultIfMalformed
data class StellinaError(
    val name: String = "unknownError",
    private val unknownName: String? = null,
    val rawError: String? = null,
) : Throwable(name.replace('.', '_')) {

  /**
   * The Throwable message is the name with dots as underscores, so "a.b" looks up
   * "stellinaErrors_a_b". A missing resource gives identifier 0, `getString` then throws, and the
   * generic unknown-error string is formatted with the message instead.
   */
  fun message(context: Context): String =
      try {
        context.getString(
            context.resources.getIdentifier(
                "stellinaErrors_$message", "string", context.packageName))
      } catch (e: Resources.NotFoundException) {
        context.getString(
            context.resources.getIdentifier(
                "stellinaErrors_unknownError", "string", context.packageName),
            message ?: "")
      }
  companion object {
    fun UnknownError() = StellinaError("unknownError")
  }
}
