/*
 * Shows a title bar followed by one of three bodies, chosen by the view model's observatory state:
 * an empty-state prompt with a create button, the loaded observatories view, or a loading
 * indicator. The state and the current auto-init id are observed from LiveData, so a change in
 * either recomposes the content. In the loaded branch, two index-based lambdas read the view
 * model's observatory list each time they are called. One returns an observatory's name and the
 * other whether an instrument auto-init targets it. Both are passed, with the state, to
 * ObservatoriesWidgetLoaded.
 */
package com.briteren.barnard.ui.component.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.ui.spacecenter.SpaceCenterObservatoryViewModel
import com.briteren.barnard.ui.theme.montserrat
import kotlinx.coroutines.CoroutineScope

// Main content of the observatories widget: the title bar, then either the loaded view,
// the empty-state prompt, or the loading indicator, depending on the observatories state.
@Composable
fun ObservatoriesWidgetContent(
    spaceCenterObservatoryViewModel: SpaceCenterObservatoryViewModel,
    animationModifier: Modifier,
    parentScrollRatio: Float,
    onObservatoriesSettingsClicked: () -> Unit,
    onCreateObservatoryClick: () -> Unit,
    scope: CoroutineScope
) {
    Column(
        Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        Arrangement.Center,
        Alignment.CenterHorizontally,
    ) {
        // The title bar is drawn before the state is read, so it appears in every state, including
        // while loading.
        ObservatoriesWidgetTitleBar(animationModifier, onObservatoriesSettingsClicked)
        // observeAsState yields null until the LiveData holds a value, and a null state falls
        // through to the loading branch below.
        val observatorySate by spaceCenterObservatoryViewModel.observatorySate.observeAsState()

        // Copying the delegated property into a plain val lets the branches smart-cast it to
        // NoObservatory or Loaded.
        when(val observatoriesState = observatorySate) {
            is ObservatoriesState.NoObservatory -> {
                // Only the explanation text is wrapped in animationModifier; the spacer and create
                // button after this column sit outside it.
                Column(
                    modifier = animationModifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.spaceCenter_observatory_addNewObservatoryExplanation),
                        modifier = Modifier.padding(horizontal = 32.dp),
                        style = TextStyle(
                            color = colorResource(R.color.text_important_title),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.ExtraLight,
                            fontFamily = montserrat,
                            textAlign = TextAlign.Center,
                        )
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                }
                Spacer(modifier = Modifier.height(12.dp))
                // The button fills 70% of the available width, and RoundedCornerShape(50) rounds
                // each corner by 50 percent, giving a pill shape.
                Button(
                    onClick = onCreateObservatoryClick,
                    modifier = Modifier.fillMaxWidth(0.7f),
                    contentPadding = PaddingValues(16.dp),
                    border = null,
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = colorResource(R.color.briteren_blue),
                        contentColor = colorResource(R.color.black)
                    ),
                    shape = RoundedCornerShape(50),
                ) {
                    Text(
                        stringResource(R.string.instruments_stellina_wifiSetup_2_connectTelescope_disabledSetupCta),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.ExtraLight,
                            fontFamily = montserrat,
                        ),
                    )
                }
            }
            is ObservatoriesState.Loaded -> {
                Spacer(modifier = Modifier
                    .then(animationModifier)
                    .height(12.dp))

                // The list is read when the lambda runs, not when it is built, so names follow
                // list updates; an index past the end yields an empty name.
                val getObservatoryNameAt: (Int) -> String = { n ->
                    val observatoryLst = spaceCenterObservatoryViewModel.observatoryLst.value
                    observatoryLst.getOrNull(n)?.name ?: ""
                }
                // Reading this State inside the remembered lambda below goes through the delegate,
                // so the lambda sees the latest id even though it is built only once.
                val instrumentOperation by spaceCenterObservatoryViewModel.instrumentInitModule.currentAutoInitId.observeAsState()
                // True when the running auto-init targets the observatory at the given index
                val loadInstrumentId: (Int) -> Boolean = remember {
                    // The dp label allows an early false when no auto-init is running. Otherwise
                    // the running observatoryId string is compared with the entry's id as text;
                    // for example, an id of 5 matches "5".
                    dp@ { n: Int ->
                        val currentAutoInitId = instrumentOperation?.observatoryId ?: return@dp false
                        val observatoryLst = spaceCenterObservatoryViewModel.observatoryLst.value
                        return@dp currentAutoInitId == observatoryLst.getOrNull(n)?.id.toString()
                    }
                }
                // A profile of 0 on the last entry marks an unsaved observatory. This needs at
                // least one entry, since last() throws on an empty list.
                val withUnsavedObservatory = observatoriesState.observatoriesWeather.last().observatory.profile == 0
                // The setter is a remembered method reference, so the same function instance is
                // passed on every recomposition.
                ObservatoriesWidgetLoaded(
                    observatoriesState,
                    remember { spaceCenterObservatoryViewModel::setCurrentObservatoryIndex },
                    getObservatoryNameAt,
                    loadInstrumentId,
                    parentScrollRatio,
                    withUnsavedObservatory,
                    animationModifier,
                    scope
                )
            }
            else -> {
                Spacer(modifier = Modifier
                    .then(animationModifier)
                    .height(12.dp))

                // The else branch covers the null initial state as well as any state other than
                // the two handled above.
                ObservatoriesWidgetLoading()
            }
        }
    }
}
