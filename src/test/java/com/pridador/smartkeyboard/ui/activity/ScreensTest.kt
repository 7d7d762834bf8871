/*
 * Robolectric tests that drive the keyboard app's activities, dialogs and services through their
 * real views, using clicks, typed text and lifecycle steps, against a local StubBackend. Each test
 * gets its own backend, started in setUp and stopped in tearDown. setUp also initialises MMKV
 * storage, the toaster and the pay SDK, and waits for the SDK's login callback, so every test
 * starts with a pay user that the backend knows. The tests share a few helpers: waitFor pumps the
 * main looper and polls, open builds an activity and sets it up, and latestToast and nextStarted
 * read what a screen did. Two shadows at the end let single tests make this keyboard the current
 * input method or make the operator one-key login fail.
 */
package com.pridador.smartkeyboard.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.preference.PreferenceManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.entity.ProfileItem
import com.pridador.smartkeyboard.entity.ProfileList
import com.pridador.smartkeyboard.net.ApiClient
import com.pridador.smartkeyboard.stub.StubBackend
import com.pridador.smartkeyboard.ui.activity.home.AskAIActivity
import com.pridador.smartkeyboard.ui.activity.home.GuildActivity
import com.pridador.smartkeyboard.ui.activity.home.MainActivity
import com.pridador.smartkeyboard.ui.activity.home.ProfileActivity
import com.pridador.smartkeyboard.ui.activity.home.SelectSexActivity
import com.pridador.smartkeyboard.ui.activity.home.SplashActivity
import com.pridador.smartkeyboard.ui.activity.home.SubscribeActivity
import com.pridador.smartkeyboard.ui.activity.home.TransparentActivity
import com.pridador.smartkeyboard.ui.activity.setting.KeyboardSettingActivity
import com.pridador.smartkeyboard.ui.dialog.BottomTipsDialog
import com.pridador.smartkeyboard.ui.activity.setting.AboutActivity
import com.pridador.smartkeyboard.ui.activity.setting.FeedbackActivity
import com.pridador.smartkeyboard.ui.activity.setting.KeyEffectActivity
import com.pridador.smartkeyboard.ui.activity.setting.ReportActivity
import com.pridador.smartkeyboard.ui.activity.setting.ScreenHelpActivity
import com.pridador.smartkeyboard.ui.activity.setting.SettingActivity
import com.pridador.smartkeyboard.ui.activity.setting.UploadMemeActivity
import com.pridador.smartkeyboard.ui.activity.setup.SetupActivity
import com.pridador.smartkeyboard.ui.dialog.AgreeDialog
import com.pridador.smartkeyboard.ui.dialog.PrivacyDialog
import com.pridador.smartkeyboard.ui.dialog.SelectModelsDialog
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.ui.dialog.BottomSkuDialog
import com.pridador.smartkeyboard.ui.dialog.UpdateDialog
import com.pridador.smartkeyboard.ui.fragment.UploadMemeNewFrag
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.application.ImeApplication
import com.google.gson.Gson
import com.pridador.smartkeyboard.utils.UIHelper
import app.login.support.RequestConstants
import app.login.support.AesUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import com.tools.base.BaseApplication
import com.tools.pay.LoginCallback
import com.tools.pay.PaySdk
import com.tools.pay.SdkConfig
import com.tools.pay.UserInfo
import com.tools.pay.ui.VipAccountDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import android.content.Context
import android.os.Handler
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.pridador.smartkeyboard.entity.MemeUploadParamsBean
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.service.KeyBoardFloatingService
import com.pridador.smartkeyboard.ui.activity.setting.FloatingHelpActivity
import com.pridador.smartkeyboard.ui.activity.setting.HelpActivity
import com.pridador.smartkeyboard.ui.activity.setting.KeyboardPickerActivity
import com.pridador.smartkeyboard.ui.activity.setting.SettingGuideActivity
import com.pridador.smartkeyboard.ui.activity.setup.SetupPage
import com.pridador.smartkeyboard.ui.dialog.OpenWechatDialog
import com.pridador.smartkeyboard.utils.AccessibilityUtils
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow

/** The app's screens opened as their callers open them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ScreensTest {
    /**
     * JUnit makes a new test-class instance for each test method, so each test gets a fresh
     * backend whose users, feedbacks and latestVersion start empty.
     */
    private val backend = StubBackend()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // MMKvUtils is built on the test application first, so the putBoolean and getString calls
        // in the tests and in the screens have storage to use.
        MMKvUtils.Builder().setContext(app).build()
        PridadorToaster.init(app)
        // start() returns the backend itself. Its url becomes ApiClient's base URL before any
        // screen is opened, so the screens' requests reach it.
        ApiClient.baseUrl = backend.start().url
        // Clears pay SDK state cached by an earlier test in the same process. Any exception is
        // swallowed so setup always goes on.
        runCatching { PaySdk.clearCache() }
        // Set only inside the SDK callback. waitFor reads it while pumping the main looper, so a
        // callback posted there gets a chance to run.
        var ready = false
        PaySdk.init(app, SdkConfig(baseUrl = backend.url.trimEnd('/')), object : LoginCallback {
            // Marks ready on either outcome, because success and userInfo are ignored. A failed
            // SDK login therefore does not make setup time out.
            override fun onResult(success: Boolean, userInfo: UserInfo?) { ready = true }
        })
        waitFor("pay SDK login") { ready }
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Polls up to 300 rounds. Each round runs every due main-looper task, checks the condition,
     * then sleeps 20 ms so background threads can progress. In the worst case that is about 300 ×
     * 20 ms = 6 s of sleep before the test fails with the given description.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves waitFor itself and not only the current
            // round.
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        // With no intent, Robolectric builds a default intent for the class. With an intent, its
        // extras such as "from" or "list_name" reach the activity.
        val controller = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        // setup() runs create, start, postCreate, resume and visible, so the activity it returns
        // is on screen and its views can take clicks.
        return controller.setup().get()
    }

    /** The text of the latest app toast (PridadorToaster shows it in its own view). */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    /**
     * Pops the next intent from this activity's started-activity queue, so each call consumes one.
     * It returns null once the queue is empty, which is what ends the generateSequence in
     * firstRunRoutesThroughSetupSubscribeAndSex.
     */
    private fun Activity.nextStarted(): String? = shadowOf(this).nextStartedActivity?.component?.className

    /** Settles the first-run steps so MainActivity does not open them over the screen under test. */
    private fun firstRunDone() {
        // These are the same two flags that the sex screen and the guide set in
        // sexChoiceIsStoredAndTheGuideFollowsUntilItsLastPage.
        MMKvUtils.putBoolean("SetSex", true)
        MMKvUtils.putBoolean("ShowGuild", true)
    }

    // ---- login from the settings ---------------------------------------------------------------

    /** A header tap in the settings signs a logged-out user in (the SDK set up as after consent). */
    private fun tapSettingsHeader(): SettingActivity {
        UIHelper.initPrivacyCheck(RuntimeEnvironment.getApplication(), true)
        // The login SDK reads the device token once per process (on a device it never changes); earlier tests
        // here made new ones, so the stand-in knows this test's pay user by that token too.
        backend.pay.users[RequestConstants.loginToken] = backend.pay.users.getValue(PaySdk.token)
        val setting = open(SettingActivity::class.java)
        // Precondition: no account is bound yet, so tapping the header starts sign-in.
        assertFalse(PaySdk.isAccountBound)
        setting.binding.ivHeader.performClick()
        // Advances the main-looper clock by 800 ms so delayed posts from the login flow run.
        // Callers then wait for the result or inspect the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        return setting
    }

    @Test
    @Config(application = ImeApplication::class)
    fun settingsHeaderSignsInWithOneKeyLogin() {
        val setting = tapSettingsHeader()
        // Here the one-key path is expected to bind the account with no further screen. The toast
        // and the login flag are checked next.
        waitFor("account bound") { PaySdk.isAccountBound }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_success), latestToast())
        assertTrue(setting.viewModel.isLogin.get()) // shown at once, not only after leaving and coming back
    }

    @Test
    @Config(application = ImeApplication::class, shadows = [NoOperatorToken::class], instrumentedPackages = ["com.mobile.auth.gatewayauth"])
    fun settingsHeaderFallsBackToSmsLoginWithoutAnOperatorToken() {
        val setting = tapSettingsHeader()
        // The SMS fallback shows up as the next activity the settings screen started. It is then
        // built from that very intent so its extras carry over.
        val intent = shadowOf(setting).nextStartedActivity
        assertEquals(PlNoteLoginActivity::class.java.name, intent.component?.className)
        val sms = Robolectric.buildActivity(PlNoteLoginActivity::class.java, intent).setup().get()
        // The SMS pages live in a NavHostFragment. The primary navigation fragment of its child
        // manager is the page currently shown.
        val pages = (sms.supportFragmentManager.findFragmentById(com.callaren.phonelogin.R.id.pl_nav_host_fragment) as NavHostFragment).childFragmentManager
        (pages.primaryNavigationFragment as PlPhoneInputFrag).binding!!.apply {
            etInputPhone.setText("13812345678")
            cbAgreement.isChecked = true
            // Next sends the number and navigates to the verify page asynchronously, hence the
            // wait that follows.
            btnNext.performClick()
        }
        waitFor("verify page") { pages.primaryNavigationFragment is PlVerifyInputFrag }
        (pages.primaryNavigationFragment as PlVerifyInputFrag).binding!!.apply {
            // The backend's login part keys the codes it issues by the AES-encrypted phone number.
            // The test encrypts the same number with the app's AesUtils to look up that code.
            etInputVerify.setText(backend.login.codeFor(AesUtils.encrypt("13812345678")!!))
            btnGetSubmit.performClick()
        }
        waitFor("account bound") { PaySdk.isAccountBound }
        assertEquals(sms.getString(R.string.login_success), latestToast())
    }

    // ---- start, home, setup and ask-AI ---------------------------------------------------------

    @Test
    @Config(application = ImeApplication::class)
    fun splashAsksForConsentAndDeclineCloses() {
        val splash = open(SplashActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog)
        // Declining is checked right away, with no wait: the splash is already finishing and no
        // consent has been stored.
        dialog.findViewById<TextView>(R.id.tv_disagree).performClick()
        assertTrue(splash.isFinishing)
        assertFalse(MMKvUtils.getBoolean("PrivacyAccepted"))
    }

    @Test
    @Config(application = ImeApplication::class)
    fun startSeedsTheSideSymbolsAndCopiesTheEngineData() {
        // Under ImeApplication the engine data is copied in the background. The test waits until
        // rimeDataVersion reaches the expected value, and only then checks the copied file and the
        // database.
        waitFor("engine data") { ImePrefs.getInstance().settings.rimeDataVersion.value == 20250819 }
        // default.yaml in rimeDir marks that the engine data was copied. A non-empty number-symbol
        // list marks that the side symbols were seeded.
        assertTrue(java.io.File(com.pridador.smartkeyboard.application.CustomConstant.rimeDir, "default.yaml").exists())
        assertTrue(com.pridador.smartkeyboard.database.DataBaseKT.instance.getSideSymbolDao().getNumberSymbols().isNotEmpty())
    }

    @Test
    @Config(application = ImeApplication::class)
    fun splashAgreeStoresConsentStartsTheLoginSdkAndGoesHome() {
        val splash = open(SplashActivity::class.java)
        // Agreeing starts asynchronous work before going home, so the test waits for any started
        // activity instead of asserting at once.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_agree).performClick()
        waitFor("home") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, splash.nextStarted())
        assertTrue(MMKvUtils.getBoolean("PrivacyAccepted"))
        // The phone-login helper's Retrofit must use the same base URL that setUp gave ApiClient,
        // that is, the backend's.
        assertEquals(ApiClient.baseUrl, PhoneLoginHelper.mRetrofit!!.baseUrl().toString())
    }

    @Test
    @Config(application = ImeApplication::class)
    fun splashGoesStraightHomeOnceConsented() {
        // With consent already stored, the splash starts MainActivity during setup and finishes.
        // It shows no dialog, so no wait is needed.
        MMKvUtils.putBoolean("PrivacyAccepted", true)
        val splash = open(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, splash.nextStarted())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun homeShowsTheModelsFromTheServerAndStoresTheChoice() {
        firstRunDone()
        val main = open(MainActivity::class.java, Intent().putExtra("from", "keyboard"))
        // "from" opens the model picker as soon as the models arrive.
        waitFor("model picker") {
            main.supportFragmentManager.fragments.any { it is SelectModelsDialog }
        }
        // The picker is a DialogFragment, so its views come from requireView and not from a dialog
        // looked up through ShadowDialog.
        val dialog = main.supportFragmentManager.fragments.first { it is SelectModelsDialog } as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_models)
        // measure(0, 0) is UNSPECIFIED in both directions. The 1000×1000 layout then makes the
        // RecyclerView bind its rows, without which findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        // Position 1 is the second model the backend sends, expected to be qwen-plus. Choosing it
        // must update both Data.selectedModel and the model label on the home screen.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("qwen-plus", Data.selectedModel.model)
        assertEquals(Data.selectedModel.name, main.binding.aiModelTips.text.toString())
    }

    @Test
    fun homeEntryButtonsOpenTheirScreens() {
        firstRunDone()
        val main = open(MainActivity::class.java, Intent().putExtra("from", "keyboard"))
        // Drops the intents started during setup, so each click's intent is the next one popped.
        shadowOf(main).clearNextStartedActivities()
        // mapOf keeps insertion order, so the buttons are clicked in the listed order and each
        // started screen is checked before the next click.
        val expected = mapOf(
            main.binding.ivSetting to SettingActivity::class.java,
            main.binding.ivVip to SubscribeActivity::class.java,
            main.binding.askAiContainer to AskAIActivity::class.java,
            main.binding.datingHelpContainer to ScreenHelpActivity::class.java,
            main.binding.keyboardSetting to KeyEffectActivity::class.java,
            main.binding.profileSetting to SelectSexActivity::class.java,
        )
        for ((button, screen) in expected) {
            button.performClick()
            assertEquals(screen.name, main.nextStarted())
        }
        // Some click among the entry buttons is expected to store ai_new as true. The test does
        // not pin which one.
        assertTrue(MMKvUtils.getBoolean("ai_new"))
    }

    @Test
    fun firstRunRoutesThroughSetupSubscribeAndSex() {
        // Opened without firstRunDone and without a "from" extra, so the first-run screens are
        // started.
        val main = open(MainActivity::class.java)
        // generateSequence keeps popping until nextStarted returns null. toSet ignores order and
        // duplicates, so the check is exactly which three screens started, not the order they
        // started in.
        val started = generateSequence { main.nextStarted() }.toSet()
        assertEquals(
            setOf(SetupActivity::class.java.name, SubscribeActivity::class.java.name, SelectSexActivity::class.java.name),
            started
        )
    }

    @Test
    fun sexChoiceIsStoredAndTheGuideFollowsUntilItsLastPage() {
        val sex = open(SelectSexActivity::class.java)
        sex.binding.female.performClick()
        // Saving after choosing female stores SetSex, stores Sex as FEMALE and starts the guide.
        sex.binding.save.performClick()
        assertTrue(MMKvUtils.getBoolean("SetSex"))
        assertEquals("FEMALE", MMKvUtils.getString("Sex"))
        assertEquals(GuildActivity::class.java.name, sex.nextStarted())

        val guide = open(GuildActivity::class.java)
        // After two Next taps ShowGuild is still false. The third tap stores it and finishes the
        // guide, so three taps reach the last page.
        repeat(2) { guide.binding.ivNext.performClick() }
        assertFalse(MMKvUtils.getBoolean("ShowGuild"))
        guide.binding.ivNext.performClick()
        assertTrue(MMKvUtils.getBoolean("ShowGuild"))
        assertTrue(guide.isFinishing)
    }

    @Test
    fun setupStartsOnTheEnablePageAndOpensTheSystemSettings() {
        val setup = open(SetupActivity::class.java)
        setup.findViewById<TextView>(R.id.tv_open).performClick()
        assertEquals(SettingGuideActivity::class.java.name, setup.nextStarted()) // the latest first
        // The queue pops newest first, so this second pop is the system input-method settings that
        // were started before the guide.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(setup).nextStartedActivity.action)
        // The class is checked by its name string because the test does not import the monitoring
        // service.
        assertEquals(
            "com.pridador.smartkeyboard.service.ImeMonitorService",
            shadowOf(setup).nextStartedService.component!!.className
        )
    }

    @Test
    @Config(application = ImeApplication::class)
    fun askAiStreamsTheAnswerIntoTheChat() {
        val ask = open(AskAIActivity::class.java)
        ShadowChoreographer.setPaused(true) // the new row's layout stays pending while the answer streams
        // The text ends in a question mark, so it is sent as a question. The next test sends a
        // line without one, which gets a polish answer.
        ask.binding.etInput.setText("周末约她去哪？")
        ask.binding.ivSend.performClick()
        // chats holds one entry per send, and single() fails if a second row appeared. done turns
        // true once the stream has ended.
        waitFor("streamed answer") { ask.chats.single().done }
        // A further 100 ms lets the last posted UI updates run before the answer is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("1. ", ask.chats.single().answer.take(3))
        // A finished stream leaves a non-empty lastSessionId in MMKV.
        assertTrue(MMKvUtils.getString("lastSessionId").isNotEmpty())
    }

    @Test
    @Config(application = ImeApplication::class)
    fun askAiShowsAPolishAnswerAndAFailure() {
        val ask = open(AskAIActivity::class.java)
        // Returns row i's AI text only when its view holder exists and the text view is shown, and
        // null otherwise, so waitFor keeps polling through loading states.
        fun answerShown(i: Int) = ask.binding.rvContent.findViewHolderForAdapterPosition(i)?.itemView
            ?.findViewById<TextView>(R.id.tv_ai_send)?.takeIf { it.isShown }?.text?.toString()
        ask.binding.etInput.setText("帮我想一句晚安的话") // not a question: the answer is a polish
        ask.binding.ivSend.performClick()
        waitFor("polish answer") { answerShown(0)?.contains("晚安") == true }
        // Stopping the backend makes the next request fail at the connection. The screen is
        // expected to show ask_ai_failed in the second row, position 1.
        backend.stop()
        ask.binding.etInput.setText("在吗？")
        ask.binding.ivSend.performClick()
        waitFor("failure") { answerShown(1) == ask.getString(R.string.ask_ai_failed) }
    }

    @Test
    fun profilesStoredLocallyAreListed() {
        // One ProfileItem is stored as JSON under profileDataJson. That one item must give an
        // adapter count of 1 and a visible profile view.
        MMKvUtils.putString("profileDataJson", Gson().toJson(ProfileList(mutableListOf(ProfileItem("小雨")))))
        val profile = open(ProfileActivity::class.java)
        assertEquals(1, profile.binding.profileRecycler.adapter!!.itemCount)
        assertEquals(android.view.View.VISIBLE, profile.binding.profileView.visibility)
    }

    // ---- settings, help, meme upload and subscription ------------------------------------------

    @Test
    fun subscribeAsksForTheAgreementThenEndsUnpaidWithATip() {
        // The list_name extra names the entry point, homeVIPIcon. The same extra is used by the
        // other subscribe tests.
        val sub = open(SubscribeActivity::class.java, Intent().putExtra("list_name", "homeVIPIcon"))
        waitFor("plans") { (sub.binding.subMember.adapter?.itemCount ?: 0) > 0 }
        // An unselected checkbox means the agreement is not accepted, so the buy tap shows
        // AgreeDialog first.
        sub.binding.subCheckbox.isSelected = false
        sub.binding.subBtn.performClick()
        val agree = ShadowDialog.getLatestDialog()
        assertTrue(agree is AgreeDialog)
        // Paying from the agreement dialog runs a payment the backend leaves unpaid. The screen
        // ends on a TipDialog, Data.isVip stays false, and skuTypeInPaying is 0. The read default
        // is -1, so 0 proves a value was written.
        agree.findViewById<TextView>(R.id.pay_btn).performClick()
        waitFor("failure tip") { ShadowDialog.getLatestDialog() is TipDialog }
        assertFalse(Data.isVip)
        assertEquals(0, MMKvUtils.getInt("skuTypeInPaying", -1))
    }

    @Test
    @Config(application = ImeApplication::class)
    fun subscribeShowsTheBuyButtonAndOneRenewalSentence() {
        val sub = open(SubscribeActivity::class.java, Intent().putExtra("list_name", "homeVIPIcon"))
        waitFor("plans") { (sub.binding.subMember.adapter?.itemCount ?: 0) > 0 }
        assertEquals(sub.getString(R.string.buy_now), sub.binding.subBtn.text.toString())
        // GONE when no SKU the backend sends has a countdown.
        assertEquals(View.GONE, sub.binding.endTime.visibility) // no SKU counts down
        // The checkbox text is passed as the assertion message, so a failure prints it. It must
        // end with exactly one renewal sentence quoting the monthly price.
        assertTrue(sub.binding.subCheckbox.text.toString(), sub.binding.subCheckbox.text.endsWith("，到期按25.00元/月自动续费，可随时取消。"))
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        val setting = open(SettingActivity::class.java)
        val expected = mapOf(
            setting.binding.llFeedback to FeedbackActivity::class.java,
            setting.binding.llAbout to AboutActivity::class.java,
            setting.binding.ll110 to ReportActivity::class.java,
            setting.binding.llUploadMeme to UploadMemeActivity::class.java,
            setting.binding.ivEditInfo to SelectSexActivity::class.java,
            setting.binding.ivVip to SubscribeActivity::class.java,
        )
        for ((row, screen) in expected) {
            row.performClick()
            assertEquals(screen.name, setting.nextStarted())
        }
        // For the fresh pay user from setUp, the VIP label is vip_type_3.
        assertEquals(setting.getString(R.string.vip_type_3), setting.viewModel.vipText.get())
    }

    @Test
    fun fiveLogoTapsOnAboutOpenTheVipAccountDialog() {
        val about = open(AboutActivity::class.java)
        // Four taps must not open the dialog and the fifth must, so the count triggers exactly on
        // the fifth tap.
        repeat(4) { about.binding.imageView12.performClick() }
        assertFalse(ShadowDialog.getLatestDialog() is VipAccountDialog)
        about.binding.imageView12.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is VipAccountDialog)
    }

    @Test
    fun uploadingTheSameMemeTwiceGivesTheDuplicateMessage() {
        val upload = open(UploadMemeActivity::class.java)
        val frag = upload.supportFragmentManager.fragments.first { it is UploadMemeNewFrag } as UploadMemeNewFrag
        // A 4×4 PNG written to the cache dir gives a real file behind the Uri the screen reads.
        val file = java.io.File(upload.cacheDir, "meme.png")
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, file.outputStream())
        // Each send advances the clock past the button's tap guard, sets the meme on the
        // activity's shared view model, then taps upload.
        fun send() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the button ignores a tap within 1 s
            upload.viewModel.selectedMeme.value = Uri.fromFile(file)
            frag.binding.uploadMemeBtn.performClick()
        }
        send()
        // The same bytes are sent twice: the backend accepts the first upload and answers the
        // second as a duplicate.
        waitFor("first upload") { latestToast() == upload.getString(R.string.upload_meme_success) }
        send()
        waitFor("duplicate") { latestToast() == upload.getString(R.string.upload_meme_duplicated) }
        // Once the duplicate answer arrives, no loading dialog may be left showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it is com.tools.base.dialog.LoadingDialog && it.isShowing })
        // The history holds one item, because the duplicate is not added.
        waitFor("history") { frag.adapter.items.size == 1 }
    }

    @Test
    fun screenHelpTipOpensTheBottomSheet() {
        val help = open(ScreenHelpActivity::class.java)
        help.binding.tvTips.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is BottomTipsDialog)
    }

    @Test
    fun keyboardSettingsShowTheStoredProfile() {
        MMKvUtils.putString("Sex", "MALE")
        MMKvUtils.putString("Birthday", "25岁 巨蟹座")
        val settings = open(KeyboardSettingActivity::class.java)
        // A stored MALE is shown as 男, while the birthday string is shown exactly as stored.
        assertEquals("男", settings.viewModel.sex.get())
        assertEquals("25岁 巨蟹座", settings.viewModel.age.get())
    }

    @Test
    fun transparentPermissionModeExplainsTheMicrophoneFirst() {
        open(TransparentActivity::class.java, Intent().putExtra("list_name", "permission"))
        // In permission mode the screen explains itself with an AlertDialog before asking. The
        // negative button declines and leaves auto_open_tts false.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(MMKvUtils.getBoolean("auto_open_tts"))
    }

    @Test
    fun homePromptsForANewerVersion() {
        firstRunDone()
        // A backend latest version of 2.0.0 is expected to be newer than the app's. The home then
        // shows UpdateDialog and writes lastUpdateTime, read with a default of -1, so a value
        // above 0 proves a timestamp was stored.
        backend.latestVersion = "2.0.0"
        open(MainActivity::class.java, Intent().putExtra("from", "keyboard"))
        waitFor("update dialog") { ShadowDialog.getShownDialogs().any { it is UpdateDialog } }
        assertTrue(MMKvUtils.getLong("lastUpdateTime", -1) > 0)
    }

    @Test
    fun homeSkuBannerOffersTheDearestSku() {
        firstRunDone()
        val main = open(MainActivity::class.java, Intent().putExtra("from", "keyboard"))
        // The banner gets its click listener only once the SKUs arrive, so hasOnClickListeners
        // serves as the readiness signal.
        waitFor("sku banner") { main.binding.imgSkuGuide.hasOnClickListeners() }
        main.binding.imgSkuGuide.performClick()
        val sheet = ShadowDialog.getShownDialogs().single { it is BottomSkuDialog }
        // The sheet must offer the dearest SKU the backend sends, whose title is 永久会员.
        assertEquals("永久会员", sheet.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun keyEffectLevelsAreStoredWhereTheKeyboardReadsThem() {
        // ImeApplication backs ImePrefs with the default preferences; this test's BaseApplication does not.
        ImePrefs.init(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()))
        // ImePrefs.init installs a static instance. The finally block clears the private static
        // field "instance" by reflection, so later tests in this process start without it.
        try {
            val effect = open(KeyEffectActivity::class.java)
            effect.binding.swSound.isChecked = true
            // Turning the switch on and then off stores level 0 in ImePrefs and in the MMKV key
            // "sound". "sound" is read with a default of 2, so 0 proves the write.
            effect.binding.swSound.isChecked = false
            assertEquals(0, ImePrefs.getInstance().keyFeedback().soundLevel().getValue())
            assertEquals(0, MMKvUtils.getInt("sound", 2))
            // Turning it back on restores level 2 in ImePrefs.
            effect.binding.swSound.isChecked = true
            assertEquals(2, ImePrefs.getInstance().keyFeedback().soundLevel().getValue())
        } finally {
            ImePrefs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    @Config(application = ImeApplication::class)
    fun keyEffectTapOnTheTrackShowsTheLevelItStores() {
        // Starts at level 0, so a stored 1 can only come from the tap.
        MMKvUtils.putInt("sound", 0)
        val slider = open(KeyEffectActivity::class.java).binding.sliderSound
        // Starts at -1, so an unchanged value shows that the listener was never called.
        var shown = -1
        slider.addOnLevelChangeListener { _, level, _ -> shown = level }
        // Levels 0..4 are four equal steps across the width, so x = width / 4 lands on level 1. A
        // down and an up at the same point make a tap.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) { // a tap at step 1 of 0..4
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.width / 4f, slider.height / 2f, 0))
        }
        assertEquals(1, MMKvUtils.getInt("sound", -1))
        assertEquals(1, shown)
    }

    @Test
    @Config(application = ImeApplication::class)
    fun feedbackNeedsContentAndContactAndHoldsAtMostFourImages() {
        val feedback = open(FeedbackActivity::class.java)
        // An empty submit shows the content hint and sends nothing to the backend.
        feedback.binding.submit.performClick()
        assertEquals(feedback.getString(R.string.feedback_content_hint), latestToast()) // what to fill in, not the label
        assertTrue(backend.feedbacks.isEmpty())

        // The Uris are added straight to the list the adapter shows, bypassing the image picker.
        repeat(4) { feedback.selectedImages.add(Uri.parse("content://img/$it")) }
        assertEquals(4, feedback.imageAdapter.itemCount) // no add cell once four are picked

        feedback.binding.contentInput.setText("候选栏有时不出现")
        // The submit button ignores a second tap within a second of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        feedback.binding.submit.performClick()
        assertEquals(feedback.getString(R.string.feedback_contact_hint), latestToast())
        assertTrue(backend.feedbacks.isEmpty())
        feedback.binding.contactInput.setText("13800000000")
        // The images are cleared so the successful submit sends only text and contact.
        feedback.selectedImages.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        feedback.binding.submit.performClick()
        // A successful send finishes the screen, toasts feedback_success and leaves exactly one
        // feedback at the backend.
        waitFor("feedback sent") { feedback.isFinishing }
        assertEquals(feedback.getString(R.string.feedback_success), latestToast())
        assertEquals(1, backend.feedbacks.size)
    }

    @Test
    fun transparentPurchaseWithAShortPageListFallsBackAndEndsUnpaid() {
        // Two page URLs are too few for the keyboard purchase, so the screen falls back to another
        // page. The finally block resets Data.pageUrls to null for later tests.
        Data.pageUrls = arrayOf("page1", "page2")
        try {
            val controller = Robolectric.buildActivity(TransparentActivity::class.java, Intent().putExtra("list_name", "keyboard")).setup()
            val transparent = controller.get()
            // The last SKU of the fallback page is paid in Alipay; the result is checked on return.
            waitFor("Alipay page") {
                // The Alipay hand-off is an intent started from the application context whose data
                // scheme is alipays.
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.data?.scheme == "alipays"
            }
            // Pausing and then resuming stands for returning from Alipay, which starts the payment
            // check.
            controller.pause().resume()
            waitFor("unpaid end") {
                // Each poll also advances the clock 200 ms, so delayed checks run before
                // isFinishing is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                transparent.isFinishing
            }
            assertEquals(transparent.getString(R.string.pay_sdk_failed_to_pay), ShadowToast.getTextOfLatestToast())
            assertFalse(Data.isVip)
            // skuId stays empty when the purchase ends unpaid.
            assertEquals("", MMKvUtils.getString("skuId"))
        } finally {
            Data.pageUrls = null
        }
    }
    @Test
    fun accessibilityGuideOpensTheSettingsAndClosesOnceTheServiceIsOn() {
        val app = RuntimeEnvironment.getApplication()
        // requestPermission starts TransparentActivity from the application. Building it from that
        // same intent keeps the accessibility mode.
        AccessibilityUtils.requestPermission(app, "accessibility")
        val c = Robolectric.buildActivity(TransparentActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        c.get().binding.sure.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(c.get()).nextStartedActivity.action)
        // Returning while the service is still off keeps the guide open.
        c.pause().resume()
        assertFalse(c.get().isFinishing)
        // Writing the secure setting as package/serviceName marks the service enabled, so the next
        // resume sees it and finishes the guide.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "${app.packageName}/${AccessibilityUtils.serviceName()}")
        c.pause().resume()
        assertTrue(c.get().isFinishing)
    }

    @Test
    fun logoutSignsTheAccountOutOnTheServer() {
        // Binds a phone number to the current pay user at the backend. It then refreshes the SDK's
        // user info so the settings open logged in.
        backend.pay.bindAccount(PaySdk.token, "13800000000")
        runBlocking { PaySdk.getUserInfo() }
        val setting = open(SettingActivity::class.java)
        assertTrue(setting.viewModel.isLogin.get())
        setting.binding.tvLogout.performClick()
        waitFor("signed out") { !PaySdk.isAccountBound }
        // The server record for the token remains, but its account is now null.
        assertEquals(null, backend.pay.users.getValue(PaySdk.token).account)
        assertFalse(setting.viewModel.isLogin.get())
    }

    @Test
    @Config(application = ImeApplication::class)
    fun deregisterConfirmedDeletesTheAccountOnTheServer() {
        val token = PaySdk.token
        backend.pay.bindAccount(token, "13800000000")
        (RuntimeEnvironment.getApplication() as ImeApplication).initAfterPrivacy() // the app follows the pay user, as after consent
        // Waits until Data.userFlow carries the bound account before opening the settings.
        waitFor("signed in") { Data.userFlow.value.account != null }
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val setting = controller.get()
        assertTrue(setting.viewModel.isLogin.get())
        setting.binding.llDeregister.performClick()
        // tv_sure in the confirmation dialog confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_sure).performClick()
        waitFor("deregistered") { latestToast() == setting.getString(R.string.deregister_success) }
        // Deregistering removes the pay user keyed by this token at the backend.
        assertFalse(token in backend.pay.users)
        // Resuming must re-read the login state, and a freshly opened settings screen must also
        // show the user as logged out.
        controller.pause().resume()
        assertFalse(setting.viewModel.isLogin.get())
        assertFalse(open(SettingActivity::class.java).viewModel.isLogin.get())
    }

    @Test
    @Config(application = ImeApplication::class)
    fun settingsShowTheUsersIdBesideTheAvatar() {
        backend.pay.bindAccount(PaySdk.token, "13800000000")
        runBlocking { PaySdk.getUserInfo() }
        val setting = open(SettingActivity::class.java)
        // The id shown must equal the userId the backend stores for this token.
        assertEquals(backend.pay.users.getValue(PaySdk.token).userId, setting.viewModel.userId.get())
    }

    @Test
    fun contactDialogDialsTheServicePhone() {
        val setting = open(SettingActivity::class.java)
        setting.binding.llCallMe.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_phone).performClick()
        // The dial intent's data is tel: followed by the service_phone resource.
        assertEquals("tel:" + setting.getString(R.string.service_phone), shadowOf(setting).nextStartedActivity.dataString)
    }

    @Test
    fun ratingMarksTheStarsAndOpensTheStore() {
        val setting = open(SettingActivity::class.java)
        setting.binding.llEvaluate.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val stars = dialog.findViewById<android.view.ViewGroup>(R.id.ll_stars)
        // Tapping the third star, index 2, selects stars 0 to 2 and leaves stars 3 and 4 clear.
        stars.getChildAt(2).performClick()
        assertEquals(listOf(true, true, true, false, false), (0 until 5).map { stars.getChildAt(it).isSelected })
        dialog.findViewById<View>(R.id.tv_submit).performClick()
        assertEquals("market://details?id=" + setting.packageName, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    @Test
    fun reportIsSentToTheServer() {
        val report = open(ReportActivity::class.java)
        report.binding.contentInput.setText("对方冒充客服")
        report.binding.submit.performClick()
        waitFor("report sent") { report.isFinishing }
        assertEquals(report.getString(R.string.report_success), latestToast())
        // Reports land in the backend's feedbacks list. single() checks that exactly one arrived,
        // and its text must contain the report content.
        assertTrue(backend.feedbacks.single().toString().contains("对方冒充客服"))
    }

    @Test
    fun setupSelectStepShowsTheImePickerAndClosesAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        // Performing the Select step starts KeyboardPickerActivity from the application context,
        // and the activity is built from that intent.
        SetupPage.Select.performAction(app)
        val c = Robolectric.buildActivity(KeyboardPickerActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The first focus gain is when the screen shows the system keyboard picker. The screen
        // must still be open 300 ms later.
        c.windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(c.get().isFinishing)
        c.windowFocusChanged(false).windowFocusChanged(true) // the picker closed
        // 600 ms lets the screen's delayed close run after focus comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(c.get().isFinishing)
    }

    @Test
    @Config(shadows = [DefaultIme::class])
    fun floatingKeyboardGetsTheOverlayThenShowsAndOffersWechat() {
        val help = open(FloatingHelpActivity::class.java)
        help.binding.openWechat.performClick()
        // Without overlay permission, the WeChat button asks for ACTION_MANAGE_OVERLAY_PERMISSION
        // through startActivityForResult.
        val overlay = shadowOf(help).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        ShadowSettings.setCanDrawOverlays(true)
        // The result code is CANCELED, yet with the permission now granted the screen finishes,
        // sets open_floating and starts the floating service.
        shadowOf(help).receiveResult(overlay, Activity.RESULT_CANCELED, null)
        assertTrue(help.isFinishing && MMKvUtils.getBoolean("open_floating"))
        val service = shadowOf(help).nextStartedService
        // The service built from the started intent is expected to add an ImageView to its window
        // manager in onCreate.
        val floating = Robolectric.buildService(KeyBoardFloatingService::class.java, service).create().get()
        assertTrue(Shadow.extract<ShadowWindowManagerImpl>(floating.getSystemService(WindowManager::class.java)).views.any { it is ImageView })

        // This time the permission is already held, so the service starts at once and
        // OpenWechatDialog appears. Opening WeChat, which is not installed here, toasts
        // wx_not_install.
        val again = open(FloatingHelpActivity::class.java)
        again.binding.openWechat.performClick()
        assertEquals(KeyBoardFloatingService::class.java.name, shadowOf(again).nextStartedService.component?.className)
        (ShadowDialog.getLatestDialog() as OpenWechatDialog).findViewById<View>(R.id.tv_open).performClick()
        assertEquals(again.getString(R.string.wx_not_install), latestToast())
    }

    @Test
    fun helpShowsTheStepsAsTextAndCloses() {
        val help = open(HelpActivity::class.java)
        assertTrue(help.binding.tvContent.text.startsWith("1. 打开系统设置"))
        help.binding.close.performClick()
        assertTrue(help.isFinishing)
    }

    @Test
    fun settingGuideFadesItsNoticeInAndATapCloses() {
        val guide = open(SettingGuideActivity::class.java)
        // The notice starts at alpha 0 and is fully visible after 700 ms on the looper clock.
        assertEquals(0f, guide.binding.linearLayout2.alpha)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(1f, guide.binding.linearLayout2.alpha)
        guide.binding.root.performClick()
        assertTrue(guide.isFinishing)
    }

    @Test
    fun uploadHistoryLoadsTheNextPageAtItsEnd() {
        // Posts 21 distinct uploads straight through the API; each data-URL body differs by its
        // index. With pages of 20, the first load gives 20 items, and scrolling to index 19 loads
        // the 21st and leaves nothing more to load.
        runBlocking { repeat(21) { getApiService().postMemeUpload(MemeUploadParamsBean("data:image/gif;base64," + java.util.Base64.getEncoder().encodeToString("gif$it".toByteArray()))) } }
        val upload = open(UploadMemeActivity::class.java)
        val frag = upload.supportFragmentManager.fragments.first { it is UploadMemeNewFrag } as UploadMemeNewFrag
        waitFor("first page") { frag.adapter.items.size == 20 }
        frag.binding.memeHistoryRecyclerView.scrollToPosition(19)
        waitFor("second page") { frag.adapter.items.size == 21 }
        assertFalse(upload.viewModel.canLoadMoreHistory())
    }

    // ---- permissions, observers, pay tiles and image sizes -------------------------------------

    @Test
    fun homeOnAnOlderDeviceAsksForTheAlbumPermissionItChecks() {
        firstRunDone()
        // SDK_INT is a static final field, so ReflectionHelpers sets it. The album extra then
        // makes the home request only READ_EXTERNAL_STORAGE, and the finally block writes 35 back.
        ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 30) // API 30, target 34
        try {
            val main = open(MainActivity::class.java, Intent().putExtra("permission", "album"))
            assertEquals(listOf(android.Manifest.permission.READ_EXTERNAL_STORAGE), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        } finally {
            ReflectionHelpers.setStaticField(android.os.Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    @Test
    fun accessibilityGuideLetsGoOfItsSettingObserverWhenClosed() {
        val guide = Robolectric.buildActivity(TransparentActivity::class.java, Intent().putExtra("list_name", "accessibility")).setup()
        guide.destroy()
        val uri = Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        // After destroy, the shadow resolver must list no observer left on
        // ENABLED_ACCESSIBILITY_SERVICES.
        assertTrue(shadowOf(guide.get().contentResolver).getContentObservers(uri).isEmpty())
    }

    @Test
    fun floatingHelpLetsGoOfItsImeObserverWhenClosed() {
        val help = Robolectric.buildActivity(FloatingHelpActivity::class.java).setup() // not the default keyboard
        help.destroy()
        val uri = Settings.Secure.getUriFor(Settings.Secure.DEFAULT_INPUT_METHOD)
        // Likewise, no observer may remain on DEFAULT_INPUT_METHOD once the help screen is
        // destroyed.
        assertTrue(shadowOf(help.get().contentResolver).getContentObservers(uri).isEmpty())
    }

    @Test
    fun subscribePlanWithBothChannelsAfterOneWithOneShowsBothPayTiles() {
        val sub = open(SubscribeActivity::class.java, Intent().putExtra("list_name", "homeVIPIcon"))
        waitFor("plans") { (sub.binding.subMember.adapter?.itemCount ?: 0) > 1 } // plan 0 WeChat only, shown first
        // skuBeans is private, so reflection reads it. Giving plan 1 plan 0's wxSku in place
        // offers plan 1 in both channels, assuming the screen uses these same list elements.
        val plans = ReflectionHelpers.getField<List<com.pridador.smartkeyboard.entity.SkuBean>>(sub, "skuBeans")
        plans[1].wxSku = plans[0].wxSku // plan 1 in both channels
        sub.binding.subCheckbox.isSelected = false // the tap asks for the agreement and pays nothing
        val list = sub.binding.subMember
        // Lays out the plan list so the view holder at position 1 exists to be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val row = sub.binding.payTypeView
        // Measured exactly at 1000×200. Two children, each with a positive width, show both pay
        // tiles are laid out and not merely added.
        row.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        assertEquals(2, row.childCount)
        assertTrue((0 until row.childCount).all { row.getChildAt(it).measuredWidth > 0 })
    }

    @Test
    @Config(application = ImeApplication::class)
    fun feedbackImageOverFourMegabytesIsSentWithinTheLimit() {
        val feedback = open(FeedbackActivity::class.java)
        val random = java.util.Random(1)
        // 1600×1600 random pixels with alpha forced opaque hardly compress, so the PNG exceeds 4
        // MB. Random(1) makes the image the same on every run.
        val noise = android.graphics.Bitmap.createBitmap(IntArray(1600 * 1600) { random.nextInt() or (0xff shl 24) }, 1600, 1600, android.graphics.Bitmap.Config.ARGB_8888)
        val file = java.io.File(feedback.cacheDir, "big.png")
        file.outputStream().use { noise.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(file.length() > 4 * 1024 * 1024)
        // encodeImageToBase64 returns a data URL. The part after "base64," is decoded with the
        // MIME decoder, which tolerates line breaks, and must be at most 4 MB.
        val sent = feedback.encodeImageToBase64(Uri.fromFile(file))!!.substringAfter("base64,")
        assertTrue(java.util.Base64.getMimeDecoder().decode(sent).size <= 4 * 1024 * 1024)
    }

    @Test
    fun uploadFragmentRemovedStopsObservingTheScreensModel() {
        val upload = open(UploadMemeActivity::class.java)
        val frag = upload.supportFragmentManager.fragments.first { it is UploadMemeNewFrag }
        // commitNow removes the fragment at once, ending its view lifecycle before the check.
        upload.supportFragmentManager.beginTransaction().remove(frag).commitNow()
        // None of the three LiveData fields on the activity's view model may keep an observer from
        // the removed fragment.
        upload.viewModel.apply { assertFalse(selectedMeme.hasObservers() || uploadResult.hasObservers() || memeHistoryListData.hasObservers()) }
    }
}

/** This keyboard is the current input method. */
@Implements(InputMethodManager::class)
class DefaultIme : ShadowInputMethodManager() {
    /**
     * Returns an InputMethodInfo for this app's package and ImeService class, with an empty label
     * and no settings activity.
     */
    @Implementation
    protected fun getCurrentInputMethodInfo() =
        InputMethodInfo(RuntimeEnvironment.getApplication().packageName, ImeService::class.java.name, "", null)
}

/** An operator SDK that gives no token (no SIM, say): the one-key login falls back to SMS login. */
@Implements(PhoneNumberAuthHelper::class)
class NoOperatorToken {
    @RealObject
    private lateinit var real: PhoneNumberAuthHelper

    @Implementation
    fun getLoginToken(context: Context, timeout: Int) {
        // The listener is read at call time, so the app must have set it on the helper before
        // asking for a token.
        val listener = ReflectionHelpers.getField<TokenResultListener>(real, "listener")
        Handler(Looper.getMainLooper()).post { listener.onTokenFailed("""{"code":"600011","msg":"no token"}""") }
    }
}
