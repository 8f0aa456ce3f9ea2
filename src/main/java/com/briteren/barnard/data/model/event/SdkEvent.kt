package com.briteren.barnard.data.model.event

/**
 * Events broadcast by SDK
 */
interface SdkEvent
