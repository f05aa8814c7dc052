/*
 * Sets up process-wide services when the app process starts: a shared OkHttp client with
 * persistent cookies, the Universal Image Loader singleton, and the pretty-format logger. The
 * instance is published in the constructor's init block, so ELApplication.instance is set before
 * onCreate runs. onCreate configures the HTTP client first, then the image loader, then the
 * logger.
 */
package emmo.app.common

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.QueueProcessingType
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.zhy.http.okhttp.OkHttpUtils
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

open class ELApplication : MultiDexApplication() {
    /**
     * Android constructs the Application object before calling onCreate, so instance is assigned
     * before any other component of the process runs.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        // SharedPrefsCookiePersistor stores cookies in shared preferences, so sessions survive
        // restarts, while SetCookieCache holds them in memory; connect and read each time out
        // after 20000 ms, that is 20 seconds.
        OkHttpUtils.initClient(
            OkHttpClient.Builder()
                .cookieJar(PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(applicationContext)))
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .build()
        )
        initImageLoader(this)
        //console_log日志工具
        initLogger()

    }

    companion object {
        lateinit var instance: ELApplication
        /**
         * initLogger reads TAG when it builds the format strategy, so changing TAG afterwards does
         * not change the tag on later logs.
         */
        var TAG: String = "LOGGER"

        fun initImageLoader(context: Context) {
            // NORM_PRIORITY - 2 gives priority 3, below the default of 5. LIFO loads the most
            // recently requested image first. WeakMemoryCache lets the garbage collector reclaim
            // cached bitmaps.
            val configuration = ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2) //线程优先级
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(Md5FileNameGenerator())//将保存的时候的URI名称用MD5 加密
                .diskCacheExtraOptions(480, 320, null)//缓存在磁盘的最大条目尺寸
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(WeakMemoryCache())
                .writeDebugLogs()
                .build()
            // This configures the ImageLoader singleton, and it must happen before any screen asks
            // ImageLoader to display an image.
            ImageLoader.getInstance().init(configuration)
        }

        fun initLogger() {
            val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true) // Whether to show thread info or not
                .methodCount(1) // How many method lines to show
                .methodOffset(5) // Hides internal method calls up to offset
                .tag(TAG)   // Global tag for every log
                .build()
            // Every log call goes through this adapter, with thread info, one stack line, and the
            // shared tag.
            Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
        }
    }
}
