/*
 * Suspends while the view model's instrument repository stops auto init.
 */
package com.briteren.barnard.screens.standAlone.autoInit

class AutoInitViewModelStopAutoInit(private val model: AutoInitViewModel) {

    suspend operator fun invoke() {
        model.instrumentRepository.stopAutoInit()
    }

}
