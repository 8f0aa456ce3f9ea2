/*
 * Shows each interest string as a radio-style button in a RecyclerView and tracks which ones the
 * user has toggled. The init block seeds selectedItem with false for every position. Each bound
 * holder's click handler toggles the button's look and flips the matching map entry, so callers
 * read selectedItem to learn the current choices.
 */
package com.briteren.barnard.ui.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.databinding.ItemInterestBinding
import com.briteren.barnard.ui.component.OnItemClickListener
import com.briteren.barnard.ui.glowing.VerticalGlowingRadioButton

class InterestAdapter constructor(
    private val context: Context,
    var interestList: Array<String>,
    private val itemClickListener: OnItemClickListener<String>
) : RecyclerView.Adapter<InterestAdapter.InterestItemViewHolder>() {

    // Keyed by 1-based item position
    val selectedItem: HashMap<Int, Boolean> = HashMap()

    init {
        for (i in interestList.indices)
            // Keys run from 1 to size, so a three-item list yields keys 1, 2 and 3.
            selectedItem[i + 1] = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestItemViewHolder =
        InterestItemViewHolder(
            context,
            LayoutInflater.from(parent.context).inflate(R.layout.item_interest, parent, false)
        )

    override fun onBindViewHolder(holder: InterestItemViewHolder, position: Int) {
        if (interestList.isNotEmpty())
            holder.bind(interestList[position], position + 1)
    }

    override fun getItemCount(): Int = interestList.size

    inner class InterestItemViewHolder(
        private val context: Context,
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val binding: ItemInterestBinding = ItemInterestBinding.bind(view)

        fun bind(interest: String, position: Int) {
            binding.radioButtonInterest.text = interest

            binding.radioButtonInterest.setOnClickListener {
                (it as VerticalGlowingRadioButton).toggle()
                // Comparing with false instead of negating means an entry that is false becomes
                // true, while an entry that is true, or a missing key, becomes false.
                selectedItem[position] = selectedItem[position] == false
            }
        }
    }
}
