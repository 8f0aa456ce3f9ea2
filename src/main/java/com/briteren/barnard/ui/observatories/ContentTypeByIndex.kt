/*
 * Turns an index into a content type by applying contentType to the item at that index; an
 * out-of-range index throws.
 */
package com.briteren.barnard.ui.observatories

private class ContentTypeByIndex(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(contentTypeIndex: Int): Any? = contentType(items[contentTypeIndex])
}
