/*
 * Creates row views for eclipse article items and passes each row click on to a listener that the
 * caller sets.
 */
package com.briteren.barnard.ui.spacecenter.eclipse

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractAdapter

class EclipseArticlesWidgetAdapter : AbstractAdapter() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_eclipse_article_widget, parent, false)
        
        // The holder callback drops its source-view argument and reads clickListener only when a
        // click happens, so a listener set after rows exist still gets clicks.
        return EclipseArticlesWidgetViewHolder(view) { element, _ ->
            clickListener?.invoke(element)
        }
    }
    
    /**
     * While null, clicks are ignored.
     */
    var clickListener: ((Any) -> Unit)? = null
  
}
