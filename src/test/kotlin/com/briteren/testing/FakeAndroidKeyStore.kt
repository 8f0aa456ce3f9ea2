/*
 * Registers a JCA provider named AndroidKeyStore that supplies a KeyStore and an AES KeyGenerator,
 * both backed by one shared in-memory map. Keys made by the generator are stored under the alias
 * read from their parameter spec, and the KeyStore returns, lists and deletes them from that map.
 * A key generated for an alias is therefore found later by loading the store. install must run
 * before any code asks for the provider, and repeated calls add it only once. Nothing is
 * persisted: the keys last only as long as this object.
 */
package com.briteren.testing

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * An in-memory "AndroidKeyStore" for the JVM (Robolectric has none), so that code building a
 * MasterKey (UserManager) runs in tests: AES keys are generated in software and kept by alias.
 */
object FakeAndroidKeyStore {
    /**
     * Shared by every Store and AesGenerator instance, and synchronized because keys may be
     * written and read from different threads.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, Key>())

    /**
     * Synchronized so that two threads cannot both pass the check below and add the provider
     * twice.
     */
    @Synchronized
    fun install() {
        // Any provider already registered under this name, this one included, makes the call a
        // no-op. That lets the runner, the run listener and InstrumentStandIn each call install.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory keystore for tests") {
            init {
                // JCA creates an instance of the named class for each getInstance call, so
                // per-call state lives in the instance and shared state in keys.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    class AesGenerator : KeyGeneratorSpi() {
        // a KeyGenParameterSpec, read by name: the provider may be installed from another class loader than
        // Robolectric's sandbox, which loads its own copy of the class
        private var spec: AlgorithmParameterSpec? = null
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params }
        /**
         * A bare key size is ignored: without a spec, the key is 256 bits and stored under no
         * alias.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            // Read through reflection. A spec whose size is 128 gives a 128-bit key; a size of 0
            // or less, or no spec at all, falls back to 256 on the next line.
            val size = spec?.let { it.javaClass.getMethod("getKeySize").invoke(it) as Int }
            val key = KeyGenerator.getInstance("AES").apply { init(size?.takeIf { it > 0 } ?: 256) }.generateKey()
            // Stored only when a spec was given. A second key generated for the same alias
            // replaces the first.
            spec?.let { keys[it.javaClass.getMethod("getKeystoreAlias").invoke(it) as String] = key }
            return key
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so an existing alias reports the current time on every call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        /**
         * Only Key objects can be stored; raw encoded keys and certificates are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so removing entries while iterating does not disturb
         * it.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Storing and loading are no-ops that ignore the stream and password; the store is
         * whatever the map holds.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }
}
