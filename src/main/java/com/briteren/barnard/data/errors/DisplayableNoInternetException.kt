/*
 * Exception whose message is always "No internet connection"; it holds no other state.
 */
package com.briteren.barnard.data.errors

class DisplayableNoInternetException : Exception("No internet connection") {
}
