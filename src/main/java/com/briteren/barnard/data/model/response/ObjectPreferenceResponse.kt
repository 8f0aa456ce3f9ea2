/*
 * Wraps a list of ObjectPreference entities as a single data value.
 */
package com.briteren.barnard.data.model.response

import com.briteren.barnard.data.datasource.local.entities.ObjectPreference

data class ObjectPreferenceResponse(
    val objects_preferences: List<ObjectPreference>,
)
