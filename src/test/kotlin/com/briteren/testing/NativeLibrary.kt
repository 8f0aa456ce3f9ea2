package com.briteren.testing

import java.io.File

/**
 * Loads a native library of the build (on java.library.path) from a copy of its own: a JVM binds a library file to the
 * first class loader that loads it, and the tests' Robolectric sandboxes and the app's start each have theirs.
 */
object NativeLibrary {
    fun loadCopy(name: String) {
        val lib = System.getProperty("java.library.path").split(File.pathSeparator)
            .map { File(it, System.mapLibraryName(name)) }.first { it.exists() }
        val copy = File.createTempFile(name, ".so").apply { deleteOnExit() }
        System.load(lib.copyTo(copy, overwrite = true).absolutePath)
    }
}
