/*
 * Draws one tappable row for a storage option, with an icon, a title taken from the type's string
 * resource and, unless the type is System, a forward arrow, plus an optional divider below. The
 * User type is drawn with a blue icon and white text, and every other type is drawn in grey.
 */
package com.briteren.barnard.ui.instrument

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.briteren.barnard.R
import com.briteren.barnard.ui.theme.Montserrat
import com.briteren.barnard.ui.theme.SecondaryGrey
import com.briteren.barnard.ui.theme.BriterenBlue
import com.briteren.barnard.ui.theme.YetAnotherGrey

/**
 * The whole column, divider included, is clickable, so a tap anywhere in it runs action.
 */
@Composable
fun StorageBlock(
  modifier: Modifier,
  storageType: StorageType,
  addBottomLine: Boolean,
  action: () -> Unit
) {
  val context = LocalContext.current
  val rowText = context.getString(storageType.resTitle)
  Column(
    modifier = modifier
      .wrapContentHeight()
      .padding(top = 16.dp, bottom = 1.dp)
      .clickable { action() },
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Row(
      Modifier.fillMaxSize(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The row's weights are 1/10, 8/10 and 1/10. When the trailing arrow is left out, Row splits
      // the width across the weighted children still present, so the icon gets 1/9 and the text
      // 8/9.
      Icon(
        painterResource(id = storageType.resIcon),
        contentDescription = "icon",
        modifier = Modifier.weight(1f / 10),
        tint = if (storageType == StorageType.User) BriterenBlue else SecondaryGrey
      )
      Text(
        text = rowText,
        modifier = Modifier.weight(8f / 10).padding(start = 16.dp),
        color = if (storageType == StorageType.User) Color.White else SecondaryGrey,
        fontSize = 15.sp,
        fontWeight = FontWeight.Light,
        fontFamily = Montserrat,
        textAlign = TextAlign.Start
      )
      if (storageType != StorageType.System) {
        // The back drawable is turned 180 degrees so it points forward, and its fixed white tint
        // is not dimmed for grey types.
        Icon(
          painterResource(id = R.drawable.ic_back),
          contentDescription = "icon",
          modifier = Modifier
            .weight(1f / 10)
            .size(16.dp)
            .rotate(180f),
          tint = Color.White,
        )
      }
    }
    // The divider sits 12dp below the row.
    if (addBottomLine) {
      Divider(Modifier.padding(top = 12.dp), color = YetAnotherGrey)
    }
  }
}
