/*
 * Draws the delete action for the observatory list's edit footer as a centered column with a
 * delete icon above a small label. canDelete only changes colors: the secondary title color when
 * true, the disabled foreground color when false. This content handles no clicks and disables
 * nothing itself.
 */
package com.briteren.barnard.ui.observatories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.montserrat

private class EditionFooterDeleteContent(
    private val canDelete: Boolean
) : @Composable (RowScope.() -> Unit) {
    @Composable
    override fun invoke(scope: RowScope) {
        // Center arrangement and alignment stack the icon and label on one axis inside the row
        // slot; the RowScope parameter itself is unused.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so the icon is treated as decorative and the text label
            // below carries the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = null,
                tint = if (canDelete) colorResource(id = R.color.text_secondary_title) else colorResource(
                    id = R.color.primary_foreground_disabled
                )
            )

            // A fixed 8dp gap separates the icon from the label.
            Spacer(modifier = Modifier.height(8.dp))

            // The label follows the same canDelete color choice as the icon, so both switch
            // together, and is set in 11sp medium Montserrat.
            Text(
                text = stringResource(id = R.string.observatoryList_delete),
                color = if (canDelete) colorResource(id = R.color.text_secondary_title) else colorResource(
                    id = R.color.primary_foreground_disabled
                ),
                fontSize = 11.sp,
                fontFamily = montserrat,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
