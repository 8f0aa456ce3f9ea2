/*
 * Gives the app a single preferences DataStore, reached through any Context.
 */
package com.briteren.core.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// One DataStore per process for the app's preferences file.
private val Context.preferencesDataStore: DataStore<Preferences> by preferencesDataStore(name = "briteren_preferences")

/**
 * Any Context, activity or other, resolves through applicationContext to the same store.
 */
fun Context.getDataStore(): DataStore<Preferences> = applicationContext.preferencesDataStore
