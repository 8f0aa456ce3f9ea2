/*
 * Time of the last accepted tap, shared by every clickable holder.
 */
@file:JvmName("AbstractClickableViewHolderKt")

package com.briteren.barnard.core.recycler

var lastClickTime = 0L
