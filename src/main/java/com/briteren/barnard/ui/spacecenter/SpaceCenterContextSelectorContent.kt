/*
 * Renders the context selector inside the BriterenM3 theme, fed by the user's email and the
 * fragment's connector. It is an object that implements a composable function type, so it can be
 * passed wherever a composable lambda is expected.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.runtime.Composable

import com.briteren.barnard.data.model.User
import com.briteren.barnard.ui.component.widget.ComposeContextSelector
import com.briteren.barnard.ui.theme.BriterenM3

internal class SpaceCenterContextSelectorContent(
    private val user: User,
    private val fragment: SpaceCenterFragment
) : @Composable (() -> Unit) {

    /**
     * The view model's connector is read from the fragment each time this recomposes.
     */
    @Composable
    override fun invoke() {
        BriterenM3 {
            ComposeContextSelector(
                user.email, fragment.spaceCenterViewModel.instrumentConnector
            )
        }
    }
}
