/*
 * Declares a class with no members, so instances carry only their type.
 */
package com.briteren.barnard.data.model.response

class UnauthorizedEvent
