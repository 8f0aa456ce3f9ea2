/*
 * Marks a class with an annotation that is kept at runtime, so reflection can see it.
 */
package com.briteren.instruments.sdk.dependencies

@Target(allowedTargets = [AnnotationTarget.CLASS])
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultIfMalformed
