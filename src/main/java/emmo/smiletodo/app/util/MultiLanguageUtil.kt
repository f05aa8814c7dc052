/*
 * init keeps one instance built from the application context. It applies the stored language to
 * the application resources at once, and it registers lifecycle callbacks that apply it again to
 * each new activity's resources. languageLocale maps the stored code to a Locale. setConfiguration
 * makes that Locale the JVM default and writes it into a copy of the resources' configuration.
 * getInstance throws until init has run. updateLanguage reapplies only to the application
 * resources, so activities already created keep their old locale until they are created again.
 */
package emmo.smiletodo.app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.LocaleList
import emmo.smiletodo.app.F
import java.util.Locale

/**
 * The app language chosen in the settings (a LanguageType code stored as "save_language"). It is
 * applied to the application's resources and to each activity's as the activity is created.
 */
class MultiLanguageUtil private constructor(private val mContext: Context) {

    companion object {
        private const val SAVE_LANGUAGE = "save_language"
        private var instance: MultiLanguageUtil? = null

        fun init(context: Context) {
            // A second init does nothing, so the callbacks are registered once.
            if (instance == null) {
                val util = MultiLanguageUtil(context.applicationContext)
                instance = util
                // Registration on the next line happens only when the application context is an
                // Application.
                util.setConfiguration(util.mContext.resources)
                (util.mContext as? Application)?.registerActivityLifecycleCallbacks(util.mCallbacks)
            }
        }

        fun getInstance(): MultiLanguageUtil {
            // Calling this before init throws IllegalStateException.
            return instance ?: throw IllegalStateException("MultiLanguageUtil.init must run first")
        }
    }

    /**
     * The locale of the chosen language; following the system gives the system's own locale.
     */
    val languageLocale: Locale
        get() = when (F.getInt(SAVE_LANGUAGE, LanguageType.LANGUAGE_FOLLOW_SYSTEM)) {
            LanguageType.LANGUAGE_CHINESE_SIMPLIFIED -> Locale.SIMPLIFIED_CHINESE
            LanguageType.LANGUAGE_EN -> Locale.ENGLISH
            else -> Resources.getSystem().configuration.locales[0]
        }

    /**
     * Stores the choice (a LanguageType code) and applies it.
     */
    fun updateLanguage(languageType: Int) {
        F.putInt(SAVE_LANGUAGE, languageType)
        setConfiguration(mContext.resources)
    }

    private fun setConfiguration(resources: Resources) {
        val locale = languageLocale
        // This also changes the default used by locale-less formatting such as String.format
        // without a Locale.
        Locale.setDefault(locale)
        // The copy keeps the rest of the current configuration; only the locale fields change.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLocales(LocaleList(locale))
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private val mCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // This runs during the activity's super.onCreate, so layouts inflated after that use
            // the chosen locale.
            setConfiguration(activity.resources)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
