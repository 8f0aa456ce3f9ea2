package com.briteren.barnard.domain.usecase

/**
 * States an [com.briteren.barnard.ui.buttons.InstrumentButton] can take. Only InstrumentButton.setupButton reads them
 * (its label), and no screen calls it yet: the states themselves are not known from the code, so none is listed.
 */
class InstrumentButtonUseCase {
    enum class InstrumentStates(val buttonText: String)
}
