/*
 * Extends Exception directly rather than StellinaSdkException, so handlers for that base type do
 * not catch it.
 */
package com.briteren.instruments.sdk.errors

class SilenceSdkException : Exception()
