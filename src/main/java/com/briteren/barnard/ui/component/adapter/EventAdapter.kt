/*
 * Lists event articles with their title, subtitle and date, and opens a calendar dialog when a
 * row's calendar control is tapped. It builds on AbstractAdapter, so the item list and refresh
 * come from there. Each holder formats dates with its own formatter for the device locale.
 */
package com.briteren.barnard.ui.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.briteren.barnard.R
import com.briteren.barnard.data.datasource.local.entities.OrionArticle
import com.briteren.barnard.databinding.ItemEventBinding
import com.briteren.barnard.ui.component.CalendarSelectionDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale

class EventAdapter(private val context: Context) : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventItemViewHolder {
        return EventItemViewHolder(
            context,
            LayoutInflater.from(parent.context).inflate(R.layout.item_event, parent, false)
        )
    }

    inner class EventItemViewHolder(private val context: Context, itemView: View) :
        AbstractViewHolder(itemView) {
        val binding = ItemEventBinding.bind(itemView)
        /**
         * Day and full month name in the device locale, e.g. "07 March".
         */
        private val dateformat = SimpleDateFormat("dd MMMM", Locale.getDefault())

        override fun bind(item: Any) {
            super.bind(item)

            // Any other item type leaves the row's views unchanged from its last bind.
            if (item is OrionArticle) {
                binding.textViewEventTitle.text = item.title
                binding.textViewEventSubtitle.text = item.subtitle
                // An article without data or a date shows empty text.
                binding.textViewEventDate.text = item.data?.date?.let { dateformat.format(it) }

                binding.textViewEventCalendar.setOnClickListener {
                    val dialog = CalendarSelectionDialogFragment.newInstance(item)
                    // The adapter's context must be an AppCompatActivity, or this cast throws when
                    // the control is tapped.
                    dialog.show((context as AppCompatActivity).supportFragmentManager, "Calendar")
                }
            }
        }
    }
}
