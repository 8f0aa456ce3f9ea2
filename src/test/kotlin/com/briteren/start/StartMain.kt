package com.briteren.start

import kotlin.system.exitProcess
import org.junit.runner.JUnitCore

/**
 * The start command's entry (bin/start): runs [AppStart] once and reports how it went.
 */
fun main() {
    val result = JUnitCore.runClasses(AppStart::class.java)
    result.failures.forEach { println("start failed: ${it.trace}") }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
