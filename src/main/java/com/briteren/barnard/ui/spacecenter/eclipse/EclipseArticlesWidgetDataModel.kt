/*
 * Holds one eclipse article entry as four Int resource ids: the image, title and text ids are
 * shown by the view holder.
 */
package com.briteren.barnard.ui.spacecenter.eclipse

import com.briteren.barnard.core.recycler.AbstractDataModel

class EclipseArticlesWidgetDataModel(
    val imgRes: Int,
    val title: Int,
    val text: Int,
    val url: Int
) : AbstractDataModel() {
    
    /**
     * Two models are equal only when all four ids match, whatever the instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EclipseArticlesWidgetDataModel) return false
        
        if (imgRes != other.imgRes) return false
        if (title != other.title) return false
        if (text != other.text) return false
        if (url != other.url) return false
        
        return true
    }
    
    /**
     * Combines the fields with multiplier 31, so (1,2,3,4) gives ((1·31+2)·31+3)·31+4 = 31810, and
     * equal models always hash alike.
     */
    override fun hashCode(): Int {
        var result = imgRes.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }
    
    override fun toString(): String =
        "EclipseArticlesWidgetDataModel(imgRes=$imgRes, title=$title, text=$text, url=$url)"
  
}
