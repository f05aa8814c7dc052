// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (not served): persistent cookies kept
// as JSON in the "CookiePersistence" SharedPreferences, one entry per cookie.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import org.json.JSONObject

/**
 * Keeps persistent cookies in the "CookiePersistence" preferences. This stub stores each cookie as
 * a JSON string, while the library stores a serialized cookie object encoded as a string.
 */
class SharedPrefsCookiePersistor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = prefs.all.values.mapNotNull { (it as? String)?.let(::decode) }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.putString(key(it), encode(it)) }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        cookies.forEach { editor.remove(key(it)) }
        editor.apply()
    }

    private fun key(c: Cookie) = (if (c.secure) "https" else "http") + "://" + c.domain + c.path + "|" + c.name

    private fun encode(c: Cookie): String = JSONObject()
        .put("name", c.name).put("value", c.value).put("expiresAt", c.expiresAt)
        .put("domain", c.domain).put("path", c.path).put("secure", c.secure)
        .put("httpOnly", c.httpOnly).put("hostOnly", c.hostOnly).toString()

    private fun decode(s: String): Cookie? = try {
        val j = JSONObject(s)
        val b = Cookie.Builder().name(j.getString("name")).value(j.getString("value"))
            .expiresAt(j.getLong("expiresAt")).path(j.getString("path"))
        if (j.getBoolean("hostOnly")) b.hostOnlyDomain(j.getString("domain")) else b.domain(j.getString("domain"))
        if (j.getBoolean("secure")) b.secure()
        if (j.getBoolean("httpOnly")) b.httpOnly()
        b.build()
    } catch (e: Exception) {
        null
    }
}
