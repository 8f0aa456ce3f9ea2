// Stand-in for androidx.constraintlayout:constraintlayout-compose, which no registry here serves: the app's one
// ConstraintLayout sets no constraints, so this lays its children out as a Box does (each at the top start).
package androidx.constraintlayout.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ConstraintLayoutScope internal constructor()

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    Box(modifier) { ConstraintLayoutScope().content() }
}
