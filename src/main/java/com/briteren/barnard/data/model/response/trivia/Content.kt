/*
 * Closed set of item kinds a session's item list can hold; only Sun carries data.
 */
package com.briteren.barnard.data.model.response.trivia

sealed class Content {
    data class Sun(val resId: Int) : Content()
    class Size : Content()
    class Distance : Content()
}
