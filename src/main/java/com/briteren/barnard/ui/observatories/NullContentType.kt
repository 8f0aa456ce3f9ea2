/*
 * Content-type function that maps every item to null, so all items share one content type.
 */
package com.briteren.barnard.ui.observatories

private object NullContentType : (Any?) -> Any? {
    override fun invoke(observatory: Any?): Any? = null
}
