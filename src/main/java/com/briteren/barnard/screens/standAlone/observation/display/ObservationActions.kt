/*
 * Lists the actions the observation screen can offer, each pairing a drawable for its icon with a
 * string resource for its label. Code that walks values() or uses ordinals sees them in this
 * declaration order. Nothing here decides which entries are shown for a given observation.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briteren.barnard.R

/**
 * The entries of the observation action menu, each with its icon and label.
 */
enum class ObservationActions(@DrawableRes val iconId: Int, @StringRes val resLib: Int) {
    Reframe(R.drawable.ic_target, R.string.reframe_title),
    Focus(R.drawable.ic_control, R.string.instrument_adjustFocusPopup_title),
    SaveResumable(R.drawable.ic_multinuit, R.string.observation_setToBeResumable),
    ExportTiff(R.drawable.ic_storage, R.string.observation_exportTiff),
    Share(R.drawable.ic_plus_option, R.string.observation_shareImage),
    SaveAsPhoto(R.drawable.ic_add_circle, R.string.observation_saveInPhotos),
    SaveInApp(R.drawable.ic_folder_gradient, R.string.observation_saveInSingularity),
    Stop(R.drawable.ic_on_off, R.string.observation_stop),
    Resume(R.drawable.ic_multinuit_full, R.string.observation_resume),
}
