/*
 * Declares a single public class with no properties, methods or constructor parameters.
 */
package com.briteren.barnard.data.repository

class LocationRepositoryApiModelOutline0
