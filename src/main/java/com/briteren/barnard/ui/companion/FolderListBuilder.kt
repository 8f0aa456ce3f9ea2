/*
 * Fills a lazy list with one item per folder of the given storage content. Each item draws the
 * fragment's FolderRow, then a grey divider padded 8dp from the top. An instance is passed to a
 * lazy column as its content lambda.
 */
package com.briteren.barnard.ui.companion

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.briteren.barnard.ui.theme.blueishGrey
import com.briteren.instruments.sdk.models.status.StellinaStorageFolderContent

internal class FolderListBuilder(
    private val content: StellinaStorageFolderContent,
    private val fragment: InstrumentStorageFolderFragment
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // content.folders must be non-null here, or "!!" throws a NullPointerException.
        val folders = content.folders!!

        lazyColumn.items(folders) { folder ->
            with(fragment) {
                FolderRow(folder)

                Divider(
                    modifier = Modifier.padding(top = 8.dp),
                    color = blueishGrey
                )
            }
        }
    }
}
