/*
 * Shows a scrollable Compose screen where the user types an instrument serial number and then
 * hands a prefilled plain-text email to whichever mail app they pick. The fragment hosts the
 * Compose tree in a ComposeView. The text field reads and writes the serial number held by the
 * view model, and each edit recomposes the screen, which re-checks whether the send button is
 * enabled. A click builds the send intent from the view model's current serial number, wifi name
 * and instrument code, so the email carries the values as they are at that moment.
 */
package com.briteren.barnard.ui.companion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.ui.component.HeaderView
import com.briteren.barnard.ui.theme.Montserrat
import com.briteren.barnard.ui.theme.PageBackground
import com.briteren.barnard.ui.theme.PrimaryBackgroundDisabled
import com.briteren.barnard.ui.theme.PrimaryBlue1
import com.briteren.barnard.ui.theme.PrimaryForeground
import com.briteren.barnard.ui.theme.PrimaryForegroundDisabled
import com.briteren.barnard.ui.theme.SecondaryGrey
import com.briteren.barnard.ui.theme.BriterenBlue
import dagger.hilt.android.AndroidEntryPoint

/**
 * The entry-point annotation lets Hilt inject dependencies into this fragment.
 */
@AndroidEntryPoint
class ResetRolesNoCodeFragment : Hilt_ResetRolesNoCodeFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the typed serial number survives configuration
     * changes such as rotation for as long as the fragment itself lives.
     */
    private val viewModel: ResetRolesViewModel by viewModels()

    /**
     * Returns a ComposeView instead of inflating an XML layout, and its context comes from
     * requireContext(), so this must only run while the fragment is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MainContent()
        }
    }

    @Composable
    fun MainContent() {
        Column(
            modifier = Modifier
                .background(PageBackground)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeaderView(title = stringResource(R.string.instrumentResetUsersRequest_title), leftAction = { navigateUp() })

            // This column centres the explanation and the input in it; inside the scrolling page its height follows its content.
            // The send button sits below it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(.9f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 32.dp)
                        .padding(horizontal = 16.dp),
                    text = stringResource(R.string.instrumentResetUsersRequest_explanation),
                    color = SecondaryGrey,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = Montserrat,
                    textAlign = TextAlign.Center,
                )

                // Both value and onValueChange go through viewModel.serialNumber, so the view
                // model holds the only copy of the text and the button's enabled check below reads
                // the same property. singleLine keeps Enter from adding line breaks to the serial
                // number.
                TextField(
                    modifier = Modifier.fillMaxWidth(.6f),
                    value = viewModel.serialNumber,
                    onValueChange = { viewModel.serialNumber = it },
                    label = { Text(text = "Serial number") },
                    singleLine = true,
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = Color.White,
                        backgroundColor = Color.Unspecified,
                        cursorColor = Color.White,
                        focusedLabelColor = BriterenBlue,
                        unfocusedLabelColor = Color.White.copy(
                            alpha = 0.8f
                        ),
                        focusedIndicatorColor = Color.White.copy(alpha = 0.3f),
                        unfocusedIndicatorColor = Color.White.copy(
                            alpha = 0.3f
                        ),
                    )
                )
            }

            // The button is enabled only while the serial number is non-empty. For example, ""
            // disables it and "A1" enables it. Whitespace is not trimmed, so "  " also enables it.
            OutlinedButton(
                modifier = Modifier
                    .fillMaxWidth(.4f)
                    .padding(bottom = 16.dp),
                onClick = {
                    startActivity(Intent.createChooser(createMailIntent(), "Send Email"))
                },
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PrimaryBlue1,
                    contentColor = PrimaryForeground,
                    disabledBackgroundColor = PrimaryBackgroundDisabled,
                    disabledContentColor = PrimaryForegroundDisabled,
                ),
                contentPadding = PaddingValues(16.dp),
                enabled = viewModel.serialNumber.isNotEmpty()
            ) {
                Text(text = "Send Email")
            }
        }
    }

    /**
     * Builds a fresh ACTION_SEND intent on each call. The "text/plain" type limits the handlers to
     * apps that accept plain text, and EXTRA_EMAIL takes an array of recipient addresses rather
     * than a single string.
     */
    fun createMailIntent() = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.instrumentResetUsersRequest_emailSubject))
        // The body's format arguments are filled in this order: serial number, wifi name,
        // instrument code. A null wifi name becomes "?", so the format string always gets three
        // arguments.
        putExtra(Intent.EXTRA_TEXT, getString(R.string.instrumentResetUsersRequest_emailBody, viewModel.serialNumber, viewModel.wifiName ?: "?", viewModel.instrumentCode))
    }

}
