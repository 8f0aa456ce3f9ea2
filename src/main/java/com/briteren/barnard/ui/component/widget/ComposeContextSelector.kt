/*
 * Renders a selectable list of instrument connection contexts and pushes the chosen one into the
 * given connector. A fixed set of choices, an extra set when the user mail passes mailOk, and a
 * trailing "Custom" entry are shown as clickable rows that share one `selected` state. Changing
 * `selected` triggers a LaunchedEffect that hands the matching context to applyContext. Choosing
 * Custom instead shows an IP field, which applies a custom context once the text is a full IP
 * address. A port field appears when the connector's current context flags a custom port, and each
 * parsed integer is applied together with the current IP text.
 */
package com.briteren.barnard.ui.component.widget

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.models.StellinaContext

/*
  Helper selector for the instrument connection context.
  The extra remote contexts are only listed for a few known user mails.
 */

// TODO: handle context and ip better...
@Composable
fun ComposeContextSelector(
    userMail: String,
    instrumentConnector: InstrumentConnector,
    modifier: Modifier = Modifier
) {
    // Returns true only for an exact, case-sensitive match with one of two fixed addresses; any
    // other value, including an empty string, gives false.
    fun mailOk(mail: String): Boolean
    {
        return if(mail == "tester.one@company.example") true
                else (mail == "tester.two@company.example")
    }

    // Every selection reaches the connector through this one function, whether it comes from the
    // effect or from either text field.
    fun applyContext(connector: InstrumentConnector, context: StellinaContext) {
        connector.toggleExtraContext(context)
    }

    val baseChoices = listOf(
        "Direct" to StellinaContext.direct(),
        "Vespera Online" to StellinaContext.vesperaSim(),
        "Stellina Online" to StellinaContext.stellinaSim(),
    )
    // Computed on every recomposition, but only read when `choices` is rebuilt.
    val extraChoices = if (mailOk(userMail)) {
        listOf(
            "Chile" to StellinaContext.Chili(),
            "Aigoual VII" to StellinaContext.AigoualVII(),
            "Aigoual VPro" to StellinaContext.AigoualVPRO(),
        )
    } else emptyList()
    val isMail = mailOk(userMail)

    // Keyed on the mail check, so the list is rebuilt only when that result flips. The "Custom"
    // entry carries a null context, which the effect below skips.
    val choices = remember(isMail) {
        baseChoices +
        extraChoices +
        listOf("Custom" to null) // placeholder for editable IP
    }

    // Falls back to the direct context when the connector has none, so the IP, the port and the
    // initial selection always have a source.
    val currentConnectionContext: StellinaContext = instrumentConnector.currentConnectionContext ?: StellinaContext.direct()
    // Seeded once, at first composition, from the context; later context changes do not reset it.
    var customIp by remember {
        mutableStateOf(
            currentConnectionContext.ip
        )
    } // optional IP
    var customPortText by remember {
        mutableStateOf(
            currentConnectionContext.httpPort.toString()
        )
    } // optional port
    // Picks the label whose context equals the current one by ==. The current context is non-null,
    // so it never matches the null Custom entry. A context with no match therefore opens on
    // Custom, with its IP and port prefilled.
    var selected by remember {
        mutableStateOf(
            choices
            .find { (_, context) -> context == currentConnectionContext }
            ?.first ?: "Custom"
        )
    } // start with current context or Custom
    val custom = selected.equals("Custom")

    // Runs at first composition as well as on each change, so a matching initial context is
    // applied once more on entry. Custom applies nothing here.
    LaunchedEffect(selected) {
        if(!custom) {
            choices.find { it.first == selected }?.second?.let { applyContext(instrumentConnector, it) }
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(MaterialTheme.colorScheme.background, shape = RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Context Selector",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(16.dp))

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            choices.forEach { (label, context) ->
                val bgColor = if (selected == label) MaterialTheme.colorScheme.primary.copy(alpha = 0.1f) else Color.Transparent
                // Remembered per label, so each row keeps the same lambda across recompositions;
                // setting `selected` is what drives the effect above.
                val onClick = remember(label) {
                    {
                        selected = label
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(bgColor)
                        .clickable(onClick = onClick)
                        .padding(4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        label,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = if (selected == label)
                                MaterialTheme.colorScheme.primary
                            else
                                MaterialTheme.colorScheme.onBackground
                        )
                    )
                }
            }

            // Shown only while Custom is selected. Partial input, such as two dotted numbers,
            // fails the pattern and is not applied, so the connector keeps its previous context
            // until the address is complete.
            if (custom)
            {
                Spacer(Modifier.height(4.dp))
                OutlinedTextField(
                    value = customIp,
                    onValueChange = {
                        customIp = it
                        // Apply the context as soon as the text is a valid IP
                        if(Patterns.IP_ADDRESS.matcher(it).matches())
                        {
                            // TODO: find new port?
                            applyContext(instrumentConnector, StellinaContext.custom(it))
                        }

                    },
                    label = { Text("Enter custom IP") },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
            }
            // Tied to the connector's context at this composition, not to the selection. Typing
            // "8080" applies port 8080 with the current IP text; "80a" gives null from
            // toIntOrNull, so nothing is applied.
            if(currentConnectionContext.customPort)
            {
                Spacer(Modifier.height(4.dp))
                OutlinedTextField(
                    value = customPortText,
                    onValueChange = {
                        customPortText = it
                        it.toIntOrNull()?.let { set -> applyContext(instrumentConnector, StellinaContext.custom(customIp, set, customPort = true)) }
                    },
                    label = { Text("Enter custom port") },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
            }
        }
    }
}
