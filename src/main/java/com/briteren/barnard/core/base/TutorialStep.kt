/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.briteren.barnard.core.base

interface TutorialStep {

}
