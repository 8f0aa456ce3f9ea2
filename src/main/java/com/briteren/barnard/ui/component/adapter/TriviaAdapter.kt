/*
 * Fills trivia cards in a RecyclerView list. The adapter creates TriviaViewHolder instances, and
 * their bind reads an ObservationTriviaDataModel to set one or two theme icons, an optional
 * caption saying why the trivia matched, and the trivia text. Most drawables and strings are found
 * by name at runtime with getIdentifier, using ids whose hyphens are turned into underscores.
 * Every text passes through setupTexts, which colours the emphasized markdown pieces.
 */
package com.briteren.barnard.ui.component.adapter

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.data.model.response.trivia.Content
import com.briteren.barnard.data.model.response.trivia.MatchedTrivia
import com.briteren.barnard.databinding.ItemObservationTriviaBinding
import com.briteren.barnard.screens.standAlone.observation.pointing.ObservationTriviaDataModel
import com.briteren.barnard.utils.CatalogObjectUtils
import com.briteren.barnard.utils.StringUtils
import com.briteren.barnard.utils.hide
import com.briteren.barnard.utils.remove
import com.briteren.barnard.utils.show

/**
 * Every item gets the same TriviaViewHolder, whatever viewType is passed.
 */
class TriviaAdapter :
    AbstractAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TriviaViewHolder.newInstance(parent)
    }

    /**
     * Keeps the parent's Context so that bind can resolve resources by name.
     */
    class TriviaViewHolder(
        private val context: Context,
        view: View
    ) : AbstractViewHolder(view) {

        private val binding = ItemObservationTriviaBinding.bind(view)

        /**
         * Items that are not ObservationTriviaDataModel get only the base bind, and their views
         * are left as they were.
         */
        override fun bind(item: Any) {
            super.bind(item)

            if (item is ObservationTriviaDataModel) {
                // Holders are recycled, so the caption is hidden first. Only the Category,
                // Subcategory and Constellation reasons show it again, so a caption from an
                // earlier item cannot remain visible, and the Content branches always leave it
                // hidden.
                binding.triviaMatchCategory.hide()
                when (val trivia = item.trivia) {
                    is MatchedTrivia -> {
                        // Android resource names cannot contain hyphens, so a theme such as "a-b"
                        // becomes "a_b" and is looked up as drawable "trivia_a_b".
                        val themes = trivia.trivia.themes.map { it.replace('-', '_') }

                        // Only one or two themes are handled. With zero themes, or more than two,
                        // neither branch runs and the icons keep whatever the recycled holder last
                        // showed.
                        when (themes.size) {
                            1 -> {
                                // A single-theme card drops the second icon slot.
                                binding.triviaTheme2.remove()
                                val resId = context.resources.getIdentifier(
                                    "trivia_${themes.first()}",
                                    "drawable",
                                    context.packageName
                                )
                                binding.triviaTheme1.setImageResource(resId)
                            }
                            2 -> {
                                // The slot is shown again here because an earlier single-theme or
                                // Content item may have removed it from this recycled holder.
                                binding.triviaTheme2.show()
                                val resId1 = context.resources.getIdentifier(
                                    "trivia_${themes.first()}",
                                    "drawable",
                                    context.packageName
                                )
                                val resId2 = context.resources.getIdentifier(
                                    "trivia_${themes[1]}",
                                    "drawable",
                                    context.packageName
                                )

                                binding.triviaTheme1.setImageResource(resId1)
                                binding.triviaTheme2.setImageResource(resId2)
                            }
                        }

                        with(binding.triviaMatchCategory) {
                            // The match reason decides the caption: the object's category, its
                            // constellation, or nothing.
                            when (trivia.reason) {
                                MatchedTrivia.MatchReason.Category, MatchedTrivia.MatchReason.Subcategory -> {
                                    show()
                                    val category = item.catalogObject.category.replace('-', '_')
                                    // getIdentifier returns 0 when no resource has that name, and
                                    // getString(0) throws Resources.NotFoundException. That
                                    // exception is how a missing "_fullTitle" string reaches the
                                    // short-title lookup in the catch block.
                                    text = try {
                                        val categoryResId = context.resources.getIdentifier(
                                            "categories_${category}_fullTitle",
                                            "string",
                                            context.packageName
                                        )
                                        context.getString(
                                            R.string.observationTriviaList_matchedCategory,
                                            context.getString(categoryResId)
                                        )
                                    } catch (e: Resources.NotFoundException) {
                                        // No full title for this category, fall back to the short one
                                        val categoryResId = context.resources.getIdentifier(
                                            "categories_${category}_title",
                                            "string",
                                            context.packageName
                                        )
                                        context.getString(
                                            R.string.observationTriviaList_matchedCategory,
                                            context.getString(categoryResId)
                                        )
                                    }
                                }
                                // Here the constellation value goes into the resource name
                                // unchanged, without the hyphen-to-underscore step used for
                                // category and theme names.
                                MatchedTrivia.MatchReason.Constellation -> {
                                    show()
                                    val constellationResId = context.resources.getIdentifier(
                                        "constellations_${item.catalogObject.constellation}_title",
                                        "string",
                                        context.packageName
                                    )
                                    text = context.getString(
                                        R.string.observationTriviaList_matchedConstellation,
                                        context.getString(constellationResId)
                                    )
                                }
                                else -> hide()
                            }
                        }

                        // The trivia id maps to a string resource in the same way, so an id "x-y"
                        // reads string "trivia_x_y".
                        val triviaTextResId = context.resources.getIdentifier(
                            "trivia_${trivia.trivia.id.replace('-', '_')}",
                            "string",
                            context.packageName
                        )
                        binding.triviaText.text = setupTexts(
                            text = context.getString(triviaTextResId)
                        )
                    }
                    is Content.Sun -> {
                        // Sun, Size and Distance cards use one fixed icon, so the second slot is
                        // removed.
                        binding.triviaTheme2.remove()
                        binding.triviaTheme1.setImageResource(R.drawable.trivia_sun)
                        binding.triviaText.text = setupTexts(
                            text = context.getString(trivia.resId)
                        )
                    }
                    is Content.Size -> {
                        binding.triviaTheme2.remove()
                        binding.triviaTheme1.setImageResource(R.drawable.trivia_size)
                        // When getSizeComparison returns null the card shows empty text. Otherwise
                        // its lines are joined with newlines.
                        binding.triviaText.text = setupTexts(
                            text = CatalogObjectUtils(item.catalogObject, context).getSizeComparison()?.joinToString("\n") ?: ""
                        )
                    }
                    is Content.Distance -> {
                        binding.triviaTheme2.remove()
                        binding.triviaTheme1.setImageResource(R.drawable.trivia_distance)
                        // getDistanceComparison is used without a null check, and its lines are
                        // joined with newlines.
                        binding.triviaText.text = setupTexts(
                            text = CatalogObjectUtils(item.catalogObject, context).getDistanceComparison().joinToString("\n")
                        )
                    }
                }
            }
        }

        /**
         * Builds styled text by appending each piece returned by parseBasicMarkdown in order. A
         * piece with a nonzero emphasis gets a foreground span in the emphasis colour across its
         * whole length. For example, pieces "Hi " (emphasis 0) and "there" (emphasis 1) give "Hi
         * there" with only "there" coloured. The colour is resolved once per call.
         */
        fun setupTexts(text: String): SpannableStringBuilder {
            val emphColor = ContextCompat.getColor(context, R.color.white)
            return SpannableStringBuilder().apply {
                for (bit in StringUtils.parseBasicMarkdown(text)) {
                    // Style the basic parsed string and append to builder
                    SpannableString(bit.string).apply {
                        if (bit.emphasis != 0) {
                            // Highlight emphasized parts in the emphasis color
                            setSpan(
                                ForegroundColorSpan(emphColor),
                                0,
                                length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    }.let { styled ->
                        append(styled)
                    }
                }
            }
        }

        companion object {
            val LAYOUT = R.layout.item_observation_trivia

            /**
             * attachToRoot is false because RecyclerView adds the item view to the parent itself.
             */
            fun newInstance(parent: ViewGroup) = TriviaViewHolder(
                context = parent.context,
                view = LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false)
            )
        }
    }
}
