/*
 * Shows category names as a list of buttons and reports a tap as the row position through
 * OnCategoriesClickListener. Each button shows its name with the first letter capitalized.
 */
package com.briteren.barnard.ui.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import java.util.Locale

class CategoriesAdapter(
    private val context: Context,
    private var categoriesList: Array<String>,
    private val categoriesClickListener: OnCategoriesClickListener
) : RecyclerView.Adapter<CategoriesAdapter.CategoriesItemViewHolder>(){

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CategoriesAdapter.CategoriesItemViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_explore_categories, parent, false)
        return CategoriesItemViewHolder(context,layout)
    }

    override fun onBindViewHolder(holder: CategoriesAdapter.CategoriesItemViewHolder, position: Int) {
        if (categoriesList.isNotEmpty()) {
            holder.bind(categoriesList[position])
            // The listener is set again on every bind, so a recycled button reports its current
            // position.
            holder.text.setOnClickListener {
                // Passes the position, not the name; the listener has to index into its own copy
                // of the list.
                categoriesClickListener.onCategoryClick(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    inner class CategoriesItemViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView){

        val text: Button = itemView.findViewById(R.id.button_item_category)
        fun bind(category: String){
            // Only a lowercase first letter changes, e.g. "nebula" becomes "Nebula", while "M31"
            // stays as it is.
            text.text = category.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        }

    }

    /**
     * The argument is a row position, even though it is named category.
     */
    interface OnCategoriesClickListener{
        fun onCategoryClick(category: Int)
    }

}
