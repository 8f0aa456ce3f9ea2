/*
 * Exception with no message or extra state, so only its type tells it apart.
 */
package com.briteren.barnard.data.errors

class NoInternetException : Exception() {
}
