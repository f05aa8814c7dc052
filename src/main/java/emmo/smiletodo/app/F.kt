/*
 * Holds app-wide state and helpers that the application fills once at startup: screen size,
 * version, analytics keys, API domains, storage folders, user preferences, the current user and
 * HTTP request headers. init runs the setup steps in a fixed order. MMKV storage and a Gson
 * instance, created partway through, back the typed put/get and JSON helpers that later steps and
 * the rest of the app use. The current user lives in mUser and is persisted as JSON under
 * "sp_user_info", and its token is copied into headers on load and login and removed on logout.
 */
package emmo.smiletodo.app

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.android.walle.WalleChannelReader
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

import emmo.app.common.util.L
import emmo.app.common.util.ScreenUtil
import emmo.app.common.util.VersionUtil
import emmo.smiletodo.app.constants.ColorBar
import emmo.smiletodo.app.constants.PrefSet
import emmo.smiletodo.app.model.ThemeOption
import emmo.smiletodo.app.model.User
import emmo.smiletodo.app.util.MultiLanguageUtil
import emmo.smiletodo.app.util.ObjectBox

import java.io.File
import java.lang.reflect.Type
import java.net.URLDecoder

object F {

    /**
     * Read only in init, where false switches logging off through L.disableLogging.
     */
    private var isDebug = false

    lateinit var applicationContext: Context

    /******************获取屏幕尺寸相关参数********************/

    var mDisplayWidth = 0//获取手机屏幕宽度
    var mDisplayHeight = 0//获取手机屏幕高度

    /**
     * Assigned only by initWxApi, which init does not call, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mApi: IWXAPI

    /******************与版本信息相关参数********************/
    var VERSION_CODE = 0//版本号
    var VERSION_NAME = ""//版本记录字符串

    /******************与数据推送相关参数********************/
    var mUmengAppkey = ""//友盟 AppKey
    var mUmengChannel = ""//友盟 渠道名称

    /******************与第三方框架相关参数********************/
    var tApiDomain = ""
    var tApiKey = ""
    var stApiDomain = ""

    /******************与应用程序存储相关参数********************/
    var imgFolder = ""//存放图片
    var tempFolder = ""//临时保存的图片
    var dbFolder = ""//存储数据库文件
    var pdfFolder = ""//存储pdf文件

    /******************与用户信息相关参数********************/
    var mUser = User()
    /**
     * Filled through putHeader/removeHeader with Accept-Language, isChina and SystemType from
     * initHeaders, plus token while a user is logged in.
     */
    var headers: HashMap<String, String> = HashMap()

    /**
     * Both are assigned in initPrefAndGson, and every put/get and JSON helper throws if it is
     * called before then. For that reason initVersionInfo, initPreference and loadUserInfo must
     * stay after that step.
     */
    private lateinit var mKv: MMKV
    private lateinit var mGson: Gson

    /**
     * applicationContext is set before preInitUmeng reads it, and initPrefAndGson runs before any
     * step that touches storage or JSON. The caller must already have run MMKV.initialize, because
     * defaultMMKV depends on it.
     */
    fun init(context: Context) {
        applicationContext = context.applicationContext
        if (isDebug) {
            L.enableLogging()
        } else {
            L.disableLogging()
        }
        preInitUmeng(context)
        initApiDomain(context)
        initAppDataFolderPath(context)
        initDisplayInfo(context)
        initPrefAndGson(context)
        initVersionInfo(context)
        initPreference(context)
        initDatabase(context)
        initHeaders(context)
        loadUserInfo(context)
        initFastJson()
    }

    /**
     * 提前初始化友盟
     */
    private fun preInitUmeng(context: Context) {
        mUmengAppkey = context.getString(R.string.umeng_appkey)
        mUmengChannel = ""
        // Reads the channel stored in the APK under the "app" key. When there is none,
        // mUmengChannel stays empty and the empty value is still passed to preInit.
        val channel = WalleChannelReader.getChannel(applicationContext, "app")
        if (channel != null) mUmengChannel = channel
        UMConfigure.preInit(context, mUmengAppkey, mUmengChannel)
    }

    /**
     * 初始化接口地址
     */
    private fun initApiDomain(context: Context) {
        tApiDomain = context.getString(R.string.t_api_domain)
        tApiKey = context.getString(R.string.t_api_key)
        stApiDomain = context.getString(R.string.st_api_domain)
    }

    /**
     * 创建app所需的各个内存卡文件夹
     */
    private fun initAppDataFolderPath(context: Context) {
        // getExternalFilesDir returns null when external storage is unavailable, so the !! throws
        // and init aborts. mkdirs creates the directory only if it is missing, and the same
        // pattern repeats for all four folders.
        var file = context.getExternalFilesDir("image")!!
        imgFolder = file.absolutePath
        val imageFile = File(imgFolder)
        if (!imageFile.exists())
            imageFile.mkdirs()

        file = context.getExternalFilesDir("temp")!!
        tempFolder = file.absolutePath
        val tempFile = File(tempFolder)
        if (!tempFile.exists())
            tempFile.mkdirs()

        file = context.getExternalFilesDir("database")!!
        dbFolder = file.absolutePath
        val dbFile = File(dbFolder)
        if (!dbFile.exists())
            dbFile.mkdirs()

        file = context.getExternalFilesDir("pdf")!!
        pdfFolder = file.absolutePath
        val pdfFile = File(pdfFolder)
        if (!pdfFile.exists())
            pdfFile.mkdirs()
    }

    /**
     * 初始化屏幕尺寸
     */
    fun initDisplayInfo(context: Context) {
        mDisplayWidth = ScreenUtil.getDisplayWidth(context)
        mDisplayHeight = ScreenUtil.getDisplayHeight(context)
        L.d("initDisplayInfo", "Width:$mDisplayWidth,Height:$mDisplayHeight")
    }

    /**
     * 初始化 sp 和 gson
     */
    private fun initPrefAndGson(context: Context) {
        mKv = MMKV.defaultMMKV()
        mGson = Gson()
    }

    /**
     * 初始化版本信息
     */
    private fun initVersionInfo(context: Context) {
        VERSION_CODE = VersionUtil.getVersionCode(context)
        L.d("VERSION_CODE", "VERSION_CODE:" + VERSION_CODE)
        VERSION_NAME = VersionUtil.getVersionName(context)
        L.d("VERSION_NAME", "VERSION_NAME:$VERSION_NAME")
    }

    /**
     * 初始化配置
     */
    private fun initPreference(context: Context) {
        // Each getter returns the stored value or, when the key is absent, the default given here,
        // e.g. list_type 1 and font_size 4.
        PrefSet.mListType = getInt("list_type", 1)
        PrefSet.mClockSound = getInt("clock_sound", 0)
        PrefSet.mNotifySound = getInt("notification_sound", 0)
        // The default is serialized to JSON, so a missing key parses ColorBar.defaultColors
        // instead of failing. TypeToken keeps the List<String> element type for Gson.
        ColorBar.mColorHexList = fromJson(
            getString("color_list", toJson(ColorBar.defaultColors)),
            object : TypeToken<List<String>>() {}.type
        )
        PrefSet.mSetVibrate = getBoolean("set_vibrate", true)
        PrefSet.mSetClickEffect = getBoolean("set_click_effect", true)
        PrefSet.mSetAutoSync = getBoolean("set_auto_sync", false)
        PrefSet.mHideSuspendedHabit = getBoolean("hide_suspended_habit", false)
        PrefSet.mStartFromMonday = getBoolean("start_from_monday", false)
        PrefSet.mCompleteAnim = getBoolean("complete_anim", true)
        // With nothing stored, this parses "[]" into an empty list.
        PrefSet.mThemePhotoList = fromJson(
            getString("theme_options_photo", toJson(mutableListOf<ThemeOption>())),
            object : TypeToken<List<ThemeOption>>() {}.type
        )
        // Without a stored choice, the first entry of ThemeOption.gridThemes is serialized and
        // parsed back into a new object.
        PrefSet.mThemeOp = fromJson(
            getString("selected_theme_op", toJson(ThemeOption.gridThemes[0])),
            ThemeOption::class.java
        )
        PrefSet.mEverydayResetTime = getInt("everyday_reset_time", 24)
        PrefSet.mEverydayRemind = getBoolean("everyday_remind", false)
        PrefSet.mEverydayRemindHour = getInt("remind_time_hour", -1)
        PrefSet.mEverydayRemindMin = getInt("remind_time_min", -1)
        PrefSet.mFontSize = getInt("font_size", 4)
        // The default comes from the habit_lib_array resource and is serialized, so stored and
        // default values go through the same parse.
        PrefSet.mHabitLib = fromJson(
            getString(
                "habit_lib",
                toJson(context.resources.getStringArray(R.array.habit_lib_array))
            ),
            object : TypeToken<List<String>>() {}.type
        )
        MultiLanguageUtil.init(context)
    }

    /**
     * 初始化数据库
     */
    private fun initDatabase(context: Context) {
        ObjectBox.init(context)
    }

    /**
     * 初始化请求头
     */
    private fun initHeaders(context: Context) {
        val language = context.resources.configuration.locale.language
        putHeader("Accept-Language", language)
        // The flag is "1" when the language code ends with "zh", e.g. "zh" gives "1" and "en"
        // gives "0".
        putHeader("isChina", if (language.endsWith("zh")) "1" else "0")
        putHeader("SystemType", "2")
    }

    /**
     * 初始化微信 API
     */
    fun initWxApi(context: Context) {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        api.registerApp("YOUR_WX_APP_ID")
        mApi = api
    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo(context: Context) {
        // With nothing stored, a blank User is serialized and parsed back, so mUser always holds
        // an object. The token is restored into headers only when the user is logged in.
        mUser = fromJson(getString("sp_user_info", toJson(User())), User::class.java)
        if (isLogin()) {
            setToken(mUser.token.toString())
        }
    }

    fun isLogin(): Boolean {
        return mUser.isLogin
    }

    /**
     * Marks the incoming user as logged in before copying it into mUser, then saves it so that
     * loadUserInfo restores the session after a restart.
     */
    fun login(context: Context, user: User) {
        user.isLogin = true
        setToken(user.token.toString())
        mUser.update(user)
        updateUserInfo()
    }

    /**
     * Drops the token header, resets mUser from blank User objects and saves that state, so the
     * next loadUserInfo sees a logged-out user.
     */
    fun logout(context: Context) {
        removeToken()
        mUser.update(User())
        mUser.updateUserInfo(User())
        updateUserInfo()
    }

    /**
     * Changes made to mUser's fields survive a restart only after this call.
     */
    fun updateUserInfo() {
        putString("sp_user_info", toJson(mUser))
    }

    private fun setToken(token: String) {
        putHeader("token", token)
    }

    private fun removeToken() {
        removeHeader("token")
    }

    private fun putHeader(key: String, value: String) {
        headers[key] = value
    }

    private fun removeHeader(key: String) {
        headers.remove(key)
    }

    fun putString(key: String, value: String) {
        mKv.encode(key, value)
    }

    /**
     * The !! throws NullPointerException if decodeString yields null despite the non-null default.
     */
    fun getString(key: String, defValue: String): String {
        return mKv.decodeString(key, defValue)!!
    }

    fun putBoolean(key: String, value: Boolean) {
        mKv.encode(key, value)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mKv.decodeBool(key, defValue)
    }

    fun putLong(key: String, value: Long) {
        mKv.encode(key, value)
    }

    fun getLong(key: String, defValue: Long): Long {
        return mKv.decodeLong(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        mKv.encode(key, value)
    }

    fun getInt(key: String, defValue: Int): Int {
        return mKv.decodeInt(key, defValue)
    }

    fun toJson(src: Any): String {
        return mGson.toJson(src)
    }

    /**
     * Gson throws JsonSyntaxException on malformed JSON. init passes stored strings straight in,
     * so an unparsable stored value stops startup.
     */
    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return mGson.fromJson(json, clazz)
    }

    /**
     * Used for generic targets such as List<String>, where a Class would lose the element type.
     * The result is cast to T without a check.
     */
    fun <T> fromJson(json: String, typeOfT: Type) : T{
        return mGson.fromJson(json, typeOfT)
    }

    /**
     * Rewrites each "%" that is not followed by two hex digits as "%25" before URL-decoding, so
     * URLDecoder does not throw on a stray percent sign. For example, "50%off" becomes "50%25off"
     * and decodes to "50%off", while "%41" decodes to "A".
     */
    fun decodeText(text: String?): String {
        val correctedStr: String?
            = if (text!=null) text.replace("%(?![0-9a-fA-F]{2})".toRegex(), "%25") else null
        return URLDecoder.decode(correctedStr.toString(), "UTF-8")
    }

    /**
     * 序列化初始化配置
     */
    private fun initFastJson() {
    }

}
