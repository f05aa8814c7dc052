/*
 * These Robolectric tests drive the real screens by clicks. After each step they check the app's
 * state in F, what the screens show, and what the server from StubServer stored, read through
 * userField. The helpers chain as a user would: moreTab re-shows the More tab, and the user row
 * opens the login dialog or, once signed in, the profile. sendCode and enterCode fill whichever
 * phone dialog is showing. The last test checks the tracker card that the server's content API
 * fills.
 */
package emmo.smiletodo.app

import android.app.Activity
import android.app.Dialog
import emmo.smiletodo.app.AppRun.toast
import emmo.smiletodo.app.dialog.LoadingDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import emmo.smiletodo.app.AppRun.click
import emmo.smiletodo.app.AppRun.wechatAnswers
import emmo.smiletodo.app.activity.EditMottoActivity
import emmo.smiletodo.app.activity.EditNicknameActivity
import emmo.smiletodo.app.activity.MainActivity
import emmo.smiletodo.app.activity.ProfileActivity
import emmo.smiletodo.app.fragment.MoreFragment
import emmo.smiletodo.app.view.easyphotos.ui.EasyPhotosActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.net.URL
import java.time.LocalDate

/** Login (More tab) and profile, against the stand-in server; also the content API it serves. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts its own server.
     */
    private val server = StubServer.start()

    /** The latest shown dialog that is no loading dialog. */
    private fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it !is LoadingDialog && it.isShowing }

    /** The More tab, shown again (another tab first), as the user taps it. */
    private fun moreTab(main: MainActivity): MoreFragment {
        click(main.findViewById<RadioButton>(R.id.main_rb_tasks))
        click(main.findViewById<RadioButton>(R.id.main_rb_more))
        // single() fails the test unless exactly one MoreFragment is attached.
        return main.supportFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
    }

    private fun shownName(main: MainActivity) = main.findViewById<TextView>(R.id.more_tv_username).text.toString()

    /** The phone dialog: the number typed, the code asked for; returns the code the server sent. */
    private fun sendCode(phone: String): String {
        // Each step looks up dialog() again, so these helpers work the same for the login dialog
        // and for the phone-binding dialog opened from the profile.
        dialog().findViewById<EditText>(R.id.login_by_phone_et_phone).setText(phone)
        click(dialog().findViewById(R.id.login_by_phone_btn_send_captcha))
        return server.codeFor(phone)
    }

    private fun enterCode(code: String) {
        dialog().findViewById<EditText>(R.id.login_by_phone_et_captcha).setText(code)
        click(dialog().findViewById(R.id.login_by_phone_btn_login))
    }

    /** Login by phone from the More tab's user row. */
    private fun loginByPhone(main: MainActivity, phone: String) {
        moreTab(main)
        click(main.findViewById(R.id.more_ll_user))
        click(dialog().findViewById(R.id.login_btn_phone))
        enterCode(sendCode(phone))
    }

    private fun openProfile(main: MainActivity): ProfileActivity {
        moreTab(main)
        click(main.findViewById(R.id.more_ll_user))
        // Relies on the tap on the user row, when signed in, having started ProfileActivity.
        return AppRun.start(main, ProfileActivity::class.java).get()
    }

    @Test
    fun loginByPhoneFromMoreTab() {
        val main = AppRun.launchMain()
        moreTab(main)
        // While signed out, the row shows the default user name.
        assertEquals(main.getString(R.string.default_user_name), shownName(main))
        click(main.findViewById(R.id.more_ll_user))
        click(dialog().findViewById(R.id.login_btn_phone))
        val code = sendCode("13800000001")
        val send = dialog().findViewById<TextView>(R.id.login_by_phone_btn_send_captcha)
        // Right after sending, the send button is disabled and its label counts down.
        assertFalse(send.isEnabled)
        assertTrue(send.text.toString(), send.text.matches(Regex("Resend in \\d+s")))
        // After 60 seconds of idle time the countdown has ended: the button is enabled again with
        // its label restored, and the code is still accepted after that.
        AppRun.idle(60_000)
        assertTrue(send.isEnabled)
        assertEquals(main.getString(R.string.send_captcha), send.text.toString())
        enterCode(code)

        assertTrue(F.isLogin())
        val id = F.mUser.userId!!
        // The server stores the phone as the user's mobile.
        assertEquals("13800000001", server.userField(id, "mobile"))
        // The session token goes into the request headers and is also saved in the stored user
        // info.
        assertEquals(F.mUser.token, F.headers["token"])
        assertNotNull(F.mUser.token)
        assertTrue(F.getString("sp_user_info", "").contains(F.mUser.token!!))
        // A new account is named "user" plus its id.
        assertEquals("user$id", shownName(main))
        // The phone is remembered as the last login account.
        assertEquals("13800000001", F.getString("last_login_account", ""))
    }

    @Test
    fun loginByWechatFromMoreTab() {
        val main = AppRun.launchMain()
        moreTab(main)
        click(main.findViewById(R.id.more_ll_user))
        click(dialog().findViewById(R.id.login_btn_wechat))
        // No WeChat app here: the app says so, and the answer comes as WeChat would send it.
        assertEquals("未安装微信客户端", toast())
        wechatAnswers("wx-code-1")

        assertTrue(F.isLogin())
        val id = F.mUser.userId!!
        // The account's authId is the code from the answer, with a type prefix.
        assertEquals("wechat_open:wx-code-1", server.userField(id, "authId"))
        assertEquals(F.mUser.token, F.headers["token"])
        assertEquals("user$id", shownName(main))
    }

    @Test
    fun loginByQqFromMoreTab() {
        val main = AppRun.launchMain()
        val more = moreTab(main)
        click(main.findViewById(R.id.more_ll_user))
        click(dialog().findViewById(R.id.login_btn_qq))
        // The QQ stand-in opens no session: the user stays signed out.
        assertFalse(F.isLogin())
        // A sign-in answer whose user-info request then fails: no crash, and still signed out.
        assertEquals(emptyList<Throwable>(), AppRun.qqAnswersWithUserInfoFailing(more))
        assertFalse(F.isLogin())
        // What the QQ SDK hands on after its sign-in and user-info calls: openid and nickname.
        more.loginQQSuccess("qq-openid-1", "Sunny")
        // Lets the sign-in requests finish before the checks.
        AppRun.settle()

        assertTrue(F.isLogin())
        val id = F.mUser.userId!!
        assertEquals("qq:qq-openid-1", server.userField(id, "authId"))
        assertEquals(F.mUser.token, F.headers["token"])
        // The nickname from the sign-in is kept, so the row shows it instead of the "user" plus id
        // default.
        assertEquals("Sunny", shownName(main))
    }

    @Test
    fun wrongCodeIsRefused() {
        // At login: the server refuses, the app shows why and stays signed out.
        val main = AppRun.launchMain()
        moreTab(main)
        click(main.findViewById(R.id.more_ll_user))
        click(dialog().findViewById(R.id.login_btn_phone))
        val code = sendCode("13800000002")
        // Picks a code that cannot be the one sent: "000001" if the real one is "000000", else
        // "000000".
        enterCode(if (code == "000000") "000001" else "000000")
        assertEquals("wrong verification code", toast())
        assertFalse(F.isLogin())
        // A code sent to another phone does not sign in this one.
        sendCode("13800000003")
        // The field is set back to the first number, while the code came from the other one.
        dialog().findViewById<EditText>(R.id.login_by_phone_et_phone).setText("13800000002")
        enterCode(server.codeFor("13800000003"))
        assertFalse(F.isLogin())

        // At binding a phone: the bound phone stays as it was.
        enterCode(code)
        val profile = openProfile(main)
        click(profile.findViewById(R.id.profile_ll_phone))
        val bound = sendCode("13900000002")
        // Uses the same choice of a wrong code when binding a phone.
        enterCode(if (bound == "000000") "000001" else "000000")
        assertEquals("wrong verification code", toast())
        // Both the server and the profile screen keep the old number.
        assertEquals("13800000002", server.userField(F.mUser.userId, "mobile"))
        assertEquals("13800000002", profile.findViewById<TextView>(R.id.profile_tv_phone).text.toString())
    }

    @Test
    fun profileEditsAreKeptOnServer() {
        val main = AppRun.launchMain()
        loginByPhone(main, "13800000010")
        val id = F.mUser.userId!!
        val profile = openProfile(main)
        // The profile shows the account's id.
        assertEquals(id, profile.findViewById<TextView>(R.id.profile_tv_id).text.toString())

        click(profile.findViewById(R.id.profile_ll_nickname))
        val nick = AppRun.start(profile, EditNicknameActivity::class.java).get()
        nick.findViewById<EditText>(R.id.edit_nickname_et_nickname).setText("Habit Hero")
        click(nick.findViewById(R.id.edit_nickname_btn_submit))
        // An accepted submit closes the edit screen; emptyNicknameOrMottoIsNotSent checks the
        // opposite case.
        assertTrue(nick.isFinishing)

        click(profile.findViewById(R.id.profile_ll_motto))
        val motto = AppRun.start(profile, EditMottoActivity::class.java).get()
        motto.findViewById<EditText>(R.id.edit_motto_et_motto).setText("One step a day")
        click(motto.findViewById(R.id.edit_motto_btn_submit))
        assertTrue(motto.isFinishing)
        assertEquals("Habit Hero", server.userField(id, "nickname"))
        assertEquals("One step a day", server.userField(id, "personalSignature"))

        click(profile.findViewById(R.id.profile_ll_id))
        // Tapping the id row copies the id to the clipboard.
        val clip = (profile.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(id, clip.getItemAt(0).text.toString())

        click(profile.findViewById(R.id.profile_ll_phone))
        // Binding a new phone uses the same dialog helpers as login.
        enterCode(sendCode("13900000010"))
        assertEquals("13900000010", server.userField(id, "mobile"))
        assertEquals("13900000010", profile.findViewById<TextView>(R.id.profile_tv_phone).text.toString())
        // The stored user info is updated with the new number.
        assertTrue(F.getString("sp_user_info", "").contains("13900000010"))

        // Read back: a new profile screen shows what the server keeps, and so does the More tab.
        profile.finish()
        // A new profile screen reads back what the server keeps.
        val again = openProfile(main)
        assertEquals("Habit Hero", again.findViewById<TextView>(R.id.profile_tv_nickname).text.toString())
        assertEquals("One step a day", again.findViewById<TextView>(R.id.profile_tv_motto).text.toString())
        assertEquals("13900000010", again.findViewById<TextView>(R.id.profile_tv_phone).text.toString())
        again.finish()
        moreTab(main)
        assertEquals("Habit Hero", shownName(main))
    }

    @Test
    fun emptyNicknameOrMottoIsNotSent() {
        val main = AppRun.launchMain()
        loginByPhone(main, "13800000011")
        val id = F.mUser.userId!!
        val profile = openProfile(main)
        click(profile.findViewById(R.id.profile_ll_nickname))
        val nick = AppRun.start(profile, EditNicknameActivity::class.java).get()
        // The clear button empties the nickname field.
        click(nick.findViewById(R.id.edit_nickname_btn_clear))
        click(nick.findViewById(R.id.edit_nickname_btn_submit))
        // An empty nickname is refused, so the screen stays open.
        assertFalse(nick.isFinishing)
        click(profile.findViewById(R.id.profile_ll_motto))
        val motto = AppRun.start(profile, EditMottoActivity::class.java).get()
        // The motto field was never filled, so it is submitted empty.
        click(motto.findViewById(R.id.edit_motto_btn_submit))
        assertFalse(motto.isFinishing)
        // The server keeps its defaults: "user" plus the id as nickname, and an empty motto.
        assertEquals("user$id", server.userField(id, "nickname"))
        assertEquals("user$id", F.mUser.nickname)
        assertEquals("", server.userField(id, "personalSignature"))
    }

    @Test
    fun avatarIsUploadedAndShown() {
        val main = AppRun.launchMain()
        loginByPhone(main, "13800000012")
        val id = F.mUser.userId!!
        val profile = openProfile(main)
        click(profile.findViewById(R.id.profile_ll_avatar))
        click(dialog().findViewById(R.id.avatar_upload_menu_btn_photo_album))
        // The album button starts EasyPhotosActivity, which at once asks the system for an image.
        val picker = AppRun.start(profile, EasyPhotosActivity::class.java).get()
        // The system picker answers with the picture the user chose.
        val picked = File(profile.cacheDir, "me.png")
        File("stubs/stubserver/day1.png").copyTo(picked, true)
        val pick = shadowOf(picker).nextStartedActivityForResult
        // A pick with ACTION_GET_CONTENT rather than the camera.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A file uri has no content scheme, so FileUtils.getFileName takes its last path segment,
        // "me.png", and the picker copies the file into its cache folder.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // With a non-empty copy, the picker finishes with RESULT_OK and its Photo list.
        assertTrue(picker.isFinishing)
        val album = shadowOf(profile).nextStartedActivityForResult
        // The picker's result is handed to the profile's pending request by hand, as the system
        // would pass it on.
        shadowOf(profile).receiveResult(album.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // Leaves time for the upload and the avatar update.
        AppRun.settle(40)

        val url = server.userField(id, "avatarUrl")
        // The stored avatar is an image URL under the server's API domain.
        assertTrue(url, url!!.startsWith(F.stApiDomain + "/emmoDiary/file/imageView/"))
        assertEquals(url, F.mUser.avatarUrl)
        // The URL serves the uploaded bytes.
        assertTrue(URL(url).readBytes().isNotEmpty())
        // Shown: the picture in place of the logo that stands while none is loaded.
        val shown = profile.findViewById<android.widget.ImageView>(R.id.profile_img_avatar).drawable
        // A drawable is shown, and it is not the logo resource.
        assertTrue(shown != null && shadowOf(shown).createdFromResId != R.mipmap.logo)
    }

    @Test
    fun signOutAndDeleteAccountReturnToSignedOut() {
        val main = AppRun.launchMain()
        loginByPhone(main, "13800000013")
        var profile = openProfile(main)
        click(profile.findViewById(R.id.profile_btn_sign_out))
        click(profile.findViewById(R.id.profile_btn_confirm_sign_out))
        // Confirming sign-out closes the profile.
        assertTrue(profile.isFinishing)
        assertSignedOut(main)

        loginByPhone(main, "13800000013")
        val id = F.mUser.userId!!
        profile = openProfile(main)
        click(profile.findViewById(R.id.profile_btn_delete_account))
        click(profile.findViewById(R.id.profile_btn_confirm_delete_account))
        assertTrue(profile.isFinishing)
        assertSignedOut(main)
        // After deletion, the server has no such user.
        assertNull(server.userField(id, "userId"))
    }

    private fun assertSignedOut(main: MainActivity) {
        assertFalse(F.isLogin())
        assertNull(F.headers["token"])
        // The stored user info records the signed-out state.
        assertTrue(F.getString("sp_user_info", "").contains("\"isLogin\":false"))
        moreTab(main)
        assertEquals(main.getString(R.string.default_user_name), shownName(main))
    }

    @Test
    fun trackerCardComesFromContentApi() {
        // The content API of the stand-in server: the day's image entry and English sentence.
        val main = AppRun.launchMain()
        click(main.findViewById<RadioButton>(R.id.main_rb_tracker))
        // The expected sentence follows the day of year modulo 3: day 45 gives 0, the first
        // sentence.
        val day = LocalDate.now().dayOfYear % 3
        val sentence = listOf("Every day is a new beginning.", "Well begun is half done.", "Practice makes perfect.")[day]
        assertTrue(AppRun.texts(main.findViewById(R.id.main_content_frame)).contains(sentence))
        // Gives the day's image time to load.
        AppRun.settle(20)
        val img = main.findViewById<android.widget.ImageView>(R.id.day_img_txt_img_img).drawable
        // The loaded image has replaced the empty-photo placeholder.
        assertTrue(img != null && shadowOf(img).createdFromResId != R.mipmap.img_photo_none)
    }
}
