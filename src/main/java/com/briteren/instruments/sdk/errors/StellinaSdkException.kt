/*
 * Abstract base exception with no fields; only its concrete subclasses can be thrown.
 */
package com.briteren.instruments.sdk.errors

abstract class StellinaSdkException : Exception()
