/*
 * Binds one search row: every SearchResultDataModel gets a localized, capitalized category label
 * and its common name, then the concrete subtype decides the image area. Catalog results show a
 * duration and an asset thumbnail, while the other subtype shows a category-derived icon tinted
 * white.
 */
package com.briteren.barnard.screens.modules.explore.manual.search.recycle

import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.view.View
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemCatalogSearchBinding
import com.briteren.barnard.utils.StringUtils
import java.io.IOException
import java.util.Locale

class SearchViewHolder(val view: View, clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit) :
    AbstractClickableViewHolder(view, clickListener) {
    val binding = ItemCatalogSearchBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)
        when (item) {
            is SearchResultDataModel -> {
                // The category becomes a resource-name fragment, e.g. "open-cluster" gives
                // "open_cluster". That fragment is first looked up as
                // categories_open_cluster_fullTitle, and a RuntimeException falls back to the
                // _title key, which is not caught if it also fails.
                val categoryKey = item.category.replace('-', '_').lowercase(Locale.ROOT)
                // Prefer the full title, fall back to the short title
                val categoryId = try {
                    StringUtils.getId("categories_${categoryKey}_fullTitle", R.string::class.java)
                } catch (e: RuntimeException) {
                    StringUtils.getId("categories_${categoryKey}_title", R.string::class.java)
                }
                // Only the first character is uppercased with Locale.ROOT, so the rest of the
                // localized title keeps its case.
                binding.textviewItemcatalogObjectType.text = view.context.resources.getString(categoryId)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) }
                binding.textviewItemcatalogObjectName.text = item.commonName
                when (item) {
                    is SearchCatalogResultDataModel -> {
                        // Each branch sets all three views' visibility, because a recycled holder
                        // may still carry the other subtype's settings.
                        binding.textviewItemcatalogObservationtime.visibility = View.VISIBLE
                        binding.imageViewItemCatalogSearch.visibility = View.VISIBLE
                        binding.imageViewItemCatalogSearchIcon.visibility = View.GONE
                        // Whole minutes, e.g. a duration of 45 shows "45 min".
                        binding.textviewItemcatalogObservationtime.text =
                            String.format("%d min", item.duration)
                        // Thumbnail
                        try {
                            // An id of "M31" opens catalog_object/m31.png. A missing file throws
                            // IOException, which clears the image below.
                            val inputStream = itemView.context.assets.open("catalog_object/${item.id.lowercase(Locale.ROOT)}.png")
                            binding.imageViewItemCatalogSearch.imageTintList = null
                            // use closes the asset stream once decoding finishes, even if decoding
                            // throws.
                            binding.imageViewItemCatalogSearch.setImageBitmap(
                                inputStream.use { BitmapFactory.decodeStream(it) }
                            )
                        } catch (e: IOException) {
                            // No thumbnail available for this object
                            binding.imageViewItemCatalogSearch.setImageDrawable(null)
                        }
                    }
                    is SearchSimbadResultDataModel -> {
                        binding.textviewItemcatalogObservationtime.visibility = View.GONE
                        // INVISIBLE keeps the thumbnail view taking layout space while the icon
                        // view is shown.
                        binding.imageViewItemCatalogSearch.visibility = View.INVISIBLE
                        binding.imageViewItemCatalogSearchIcon.visibility = View.VISIBLE
                        val res = try {
                            val objectType =
                                when {
                                    // Checks are case-sensitive and run in order, so a category
                                    // containing both "galax" and "clust" maps to galaxy, and
                                    // anything unmatched maps to star.
                                    item.category.contains("galax") -> "galaxy"
                                    item.category.contains("clust") -> "cluster"
                                    item.category.contains("neb") -> "nebula"
                                    else -> "star"
                                }
                            // Resolves a name such as manual_target_nebula as a drawable in the
                            // app's own package.
                            itemView.context.resources.getIdentifier("manual_target_$objectType",
                                "drawable", itemView.context.packageName)
                        } catch (e: Exception) { R.drawable.ic_target }
                        binding.imageViewItemCatalogSearchIcon.setImageResource(res)
                        // The white tint is set again on every bind, so every icon this branch
                        // shows is drawn in white.
                        binding.imageViewItemCatalogSearchIcon.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(itemView.context, R.color.white))
                    }
                }
            }
        }
    }
}
