/*
 * Keeps the form's values as they are typed and derives a single flag from them: complete. Only
 * the name and the six coordinate setters recompute that flag. Type, algorithm, exposure, gain and
 * sign leave it unchanged. createManualTarget turns the coordinate parts into decimal values
 * through UnitsUtils and passes them to saveManualTarget, which reports its progress in
 * saveStatus.
 */
package com.briteren.barnard.screens.modules.explore.manual.edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The fields of the manual target form. The target is complete once it has a name and every
 * part of both coordinates; the defaults match what the form highlights for a new target.
 */
@HiltViewModel
class ManualTargetEditViewModel @Inject constructor(
    val targetsRepository: ManualTargetRepository,
    val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Saving is set before the save starts; saveManualTarget then sets Saved or Error.
     */
    enum class SaveStatus { Saving, Saved, Error }

    val saveStatus = MutableLiveData<SaveStatus>()

    /**
     * Read from the repository on each access, not cached.
     */
    val settings: Map<UserLocalDataSource.Settings, Any?>
        get() = userRepository.getSettings()

    /**
     * The setters are private so that every change goes through setName, which keeps complete up
     * to date.
     */
    var name: String = ""
        private set
    var type: OrionManualTarget.ManualTargetObjectType = OrionManualTarget.ManualTargetObjectType.nebula
        private set
    var pointingAlgorithm: StellinaObservationOperation.StellinaPointingAlgorithm =
        StellinaObservationOperation.StellinaPointingAlgorithm.DEEP_SKY
        private set
    /** In microseconds. */
    var exposure: Int? = null
        private set
    /** As typed, 0 to 27; stored ten times larger. */
    var gain: Int? = null
        private set

    private var raH: Int? = null
    private var raM: Int? = null
    private var raS: Int? = null
    /**
     * Kept apart from deDeg so that a declination such as -0° 30' keeps its sign when deDeg is 0.
     * False means negative until it is set.
     */
    private var dePositive = false
    private var deDeg: Int? = null
    private var deM: Int? = null
    private var deS: Int? = null

    /**
     * Starts false, so a new form is incomplete until the name and all six parts arrive.
     */
    private val complete = MediatorLiveData(false)

    fun isComplete(): LiveData<Boolean> = complete

    fun setName(value: String) { name = value; updateComplete() }
    fun setType(value: OrionManualTarget.ManualTargetObjectType) { type = value }
    fun setPointingAlgorithm(value: StellinaObservationOperation.StellinaPointingAlgorithm) { pointingAlgorithm = value }
    fun setExposure(value: Int?) { exposure = value }
    fun setGain(value: Int?) { gain = value }
    fun setRAH(value: Int?) { raH = value; updateComplete() }
    fun setRAM(value: Int?) { raM = value; updateComplete() }
    fun setRAS(value: Int?) { raS = value; updateComplete() }
    fun setDePositive(value: Boolean) { dePositive = value }
    fun setDeDeg(value: Int?) { deDeg = value; updateComplete() }
    fun setDeM(value: Int?) { deM = value; updateComplete() }
    fun setDeS(value: Int?) { deS = value; updateComplete() }

    /**
     * Missing parts count as 0. For example, raH 5 with raM and raS null becomes 5h 0m 0s.
     */
    fun createManualTarget(target: OrionManualTarget?, fromTemplate: Boolean, deviceId: String) = launch {
        saveStatus.value = SaveStatus.Saving
        val ra = UnitsUtils.hourMinSecToRa(raH ?: 0, raM ?: 0, raS ?: 0, true)
        val de = UnitsUtils.degMinSecToDe(deDeg ?: 0, deM ?: 0, deS ?: 0, dePositive)
        saveManualTarget(fromTemplate, target, deviceId, ra, de)
    }

    private fun updateComplete() {
        // A zero counts as filled, but a name of only spaces does not.
        complete.value = name.isNotBlank() &&
            listOf(raH, raM, raS, deDeg, deM, deS).all { it != null }
    }
}
