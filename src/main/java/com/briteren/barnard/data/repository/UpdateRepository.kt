/*
 * Builds, at construction, a map from instrument model to the firmware version bundled in the app
 * assets, by parsing asset file names. getBundleVersion reads that map with a fallback model and a
 * default version. installUpdate reopens the matching asset and hands the stream to
 * InstrumentRepository for upload, reporting the outcome through its callback.
 */
package com.briteren.barnard.data.repository

import javax.inject.Singleton

import javax.inject.Inject

import android.content.Context

import com.briteren.core.LogType
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.repository.InstrumentRepository

import io.github.g00fy2.versioncompare.Version

import java.util.EnumMap

import kotlin.io.use

import timber.log.Timber

@Singleton
class UpdateRepository @Inject constructor(
    private val androidContext: Context,
    private val instrumentRepository: InstrumentRepository
) {
    private val updateContext = androidContext.createPackageContext(androidContext.packageName, 0)
    var bundledVersions: MutableMap<InstrumentModel, Version> = EnumMap(InstrumentModel::class.java)
        private set

    init {
        updateContext.assets.list("")?.forEach { item ->
            for (instrumentModel in InstrumentModel.values()) {
                if (item.contains(instrumentModel.name)) {
                    // Asset names follow model-version.extension, so "stellina-1.2.3.swu" becomes
                    // ["stellina", "1.2.3"].
                    val version = item.substringBeforeLast(".").split("-")
                    bundledVersions[InstrumentModel.valueOf(version[0])] = Version(version[1])
                    break
                }
            }
        }

        Timber.i("Bundled Versions = $bundledVersions")
    }

    fun getBundleVersion(instrument: InstrumentModel?): Version {
        // Every instrument other than stellina, null included, is looked up as vespera; a missing
        // entry yields 0.0.0.
        return bundledVersions[if (instrument != InstrumentModel.stellina) InstrumentModel.vespera else instrument] ?: Version("0.0.0")
    }

    fun installUpdate(
        instrument: InstrumentModel?,
        callback: (Boolean) -> Unit
    ) {
        val version = bundledVersions[instrument]

        // Try to open the file
        val fileStream = try {
            // Rebuilds the asset name from the same pattern init parsed, for example
            // "stellina-1.2.3.swu".
            updateContext.assets.open("$instrument-$version.swu")
        } catch (e: Exception) {
            Timber.e(e, LogType.INSTRUMENT.log("File doesn't exists"))
            // Reports failure and returns so no upload is attempted.
            callback(false)
            return
        }

        // File is Found
        try {
            // use closes the stream when this block exits, whether normally or by an exception.
            fileStream.use { stream ->
                Timber.d("File exists")
                // The instrument receives only the version as the file name, for example
                // "1.2.3.swu".
                val fileName = "$version.swu"
                instrumentRepository.uploadUpdateFile(fileName, instrument!!, stream) { result ->
                    callback(result)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, LogType.INSTRUMENT.log("File doesn't exists"))
            callback(false)
        }
    }
}
