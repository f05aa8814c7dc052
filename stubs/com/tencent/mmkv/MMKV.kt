// Stand-in for MMKV (com.tencent:mmkv; its native library is Android-only): a key-value store with
// the calls the app makes, kept in a properties file under <filesDir>/mmkv so it survives a restart.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val values = Properties()

    init {
        if (file.exists()) file.inputStream().use { values.load(it) }
    }

    fun encode(key: String, value: String?): Boolean = write(key, value)

    fun encode(key: String, value: Boolean): Boolean = write(key, value.toString())

    fun encode(key: String, value: Int): Boolean = write(key, value.toString())

    fun encode(key: String, value: Long): Boolean = write(key, value.toString())

    fun decodeString(key: String, defaultValue: String?): String? = read(key) ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = read(key)?.toBooleanStrictOrNull() ?: defaultValue

    fun decodeInt(key: String, defaultValue: Int): Int = read(key)?.toIntOrNull() ?: defaultValue

    fun decodeLong(key: String, defaultValue: Long): Long = read(key)?.toLongOrNull() ?: defaultValue

    fun getBoolean(key: String, defValue: Boolean): Boolean = decodeBool(key, defValue)

    fun putBoolean(key: String, value: Boolean): MMKV {
        encode(key, value)
        return this
    }

    @Synchronized
    private fun read(key: String): String? = values.getProperty(key)

    /** Every write goes to disk at once (through a temporary file), as MMKV's memory-mapped file does. */
    @Synchronized
    private fun write(key: String, value: String?): Boolean {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        val tmp = File(file.path + ".tmp")
        tmp.outputStream().use { values.store(it, null) }
        return tmp.renameTo(file)
    }

    companion object {
        private var rootDir: String? = null
        private var defaultInstance: MMKV? = null

        /** Sets the store's folder (<filesDir>/mmkv) and returns it; a later defaultMMKV() reads it afresh. */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            dir.mkdirs()
            rootDir = dir.absolutePath
            defaultInstance = null
            return dir.absolutePath
        }

        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return defaultInstance ?: MMKV(File(dir, "mmkv.default")).also { defaultInstance = it }
        }
    }
}
