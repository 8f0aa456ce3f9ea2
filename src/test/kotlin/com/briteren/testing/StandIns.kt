package com.briteren.testing

import java.io.File
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Starts a stand-in of stubs/ (`node stubs/<name>/server.js`) once per test JVM (ended, its port free, with the JVM), unless something already listens on
 * its port (the start command may have started it), and waits until it accepts connections.
 */
object StandIns {
    private val started = mutableMapOf<String, Process>()

    @Synchronized
    fun start(name: String, port: Int) {
        if (started.containsKey(name) || listening(port)) return
        val root = generateSequence(File("").absoluteFile) { it.parentFile }.first { File(it, "stubs/$name").isDirectory }
        val process = ProcessBuilder("node", "stubs/$name/server.js").directory(root)
            .redirectErrorStream(true).redirectOutput(File(root, "build/app/target/stand-in-$name.log")).start()
        started[name] = process
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy(); process.waitFor() })
        val deadline = System.currentTimeMillis() + 20_000
        while (!listening(port)) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stand-in $name did not start on $port" }
            Thread.sleep(100)
        }
    }

    private fun listening(port: Int) = try {
        Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200); true }
    } catch (e: Exception) {
        false
    }
}
