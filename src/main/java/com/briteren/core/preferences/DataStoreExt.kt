package com.briteren.core.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.briterenDataStore: DataStore<Preferences> by preferencesDataStore(name = "briteren_preferences")

/** The app's one preferences DataStore (file datastore/briteren_preferences.preferences_pb). */
fun Context.getDataStore(): DataStore<Preferences> = applicationContext.briterenDataStore
