/*
 * A StellinaSdkException subtype with no fields, so it is caught by handlers for that base type.
 */
package com.briteren.instruments.sdk.errors

class InvalidResponseSdkException : StellinaSdkException()
