/*
 * Lays out one article row with a cropped image on the left taking two fifths of the width and a
 * column of title and description taking three fifths. The row takes its minimum intrinsic height,
 * so the text column can fill exactly the height the row settles on and center its content
 * vertically. All three resource ids are resolved during composition.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briteren.barnard.R

@Composable
fun SpaceCenterArticleLineContent(
    @DrawableRes imageResId: Int,
    @StringRes articleTitleResId: Int,
    @StringRes articleDescriptionResId: Int
) {
    // IntrinsicSize.Min to constrain image bounds to the text size
    Row(Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min), Arrangement.Start, Alignment.Top)
    {
        // Weights 2 and 3 split the row's width: on a 500 px row the image gets 200 px and the
        // column 300 px. Crop fills the fixed height without letterboxing.
        Image(
            painter = painterResource(id = imageResId),
            contentDescription = null,
            modifier = Modifier
                .weight(2f)
                .height(dimensionResource(R.dimen.widget_shot_height)),
            contentScale = ContentScale.Crop
        )

        // fillMaxHeight depends on the row's intrinsic height, so the centered text stays aligned
        // with the image.
        Column(
            modifier = Modifier
                .weight(3f)
                .padding(start = 32.dp, end = 12.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and description share color and font, differing only in base style and size
            // (16 sp vs 11 sp).
            Text(
                text = stringResource(articleTitleResId),
                modifier = Modifier.padding(bottom = 12.dp),
                color = colorResource(id = R.color.grey_light),
                style = MaterialTheme.typography.h6.copy(fontSize = 16.sp, fontFamily = FontFamily(Font(R.font.montserrat_regular)))
            )
            Text(
                text = stringResource(articleDescriptionResId),
                color = colorResource(id = R.color.grey_light),
                style = MaterialTheme.typography.body2.copy(fontFamily = FontFamily(Font(R.font.montserrat_regular)), fontSize = 11.sp)
            )
        }
    }
}
