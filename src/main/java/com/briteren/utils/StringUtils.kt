/*
 * Resource helpers: one looks up an integer id by field name through reflection, the other builds
 * Resources for a chosen locale.
 */
package com.briteren.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

object StringUtils {
    fun getId(resourceName: String, c: Class<*>): Int {
        try {
            val idField = c.getDeclaredField(resourceName)
            // Any failure, such as a missing name or a non-static field, yields 0.
            return idField.getInt(idField)
        } catch (e: Exception) {
            return 0
        }

    }

    /**
     * Returns resources for desired locale
     */
    fun getLocalizedResources(context: Context, desiredLocale: Locale?): Resources {
        var conf: Configuration = context.getResources().getConfiguration();
        // Copied so the context's own configuration is left unchanged.
        conf = Configuration(conf);
        conf.setLocale(desiredLocale);
        var localizedContext: Context = context.createConfigurationContext(conf);
        return localizedContext.resources!!;
    }
}
