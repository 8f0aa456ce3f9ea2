package com.briteren.instruments.sdk.models.error

/**
 * the error raised when requesting an operation is impossible
 */
class CantSendRequestError : Throwable()
