/*
 * Checks MainViewModel's config and model requests, FeedbackViewModel's submission and
 * KeyboardSettingViewModel's mapping of stored profile values, against a local backend and MMKV.
 * Requests post ResultState values to LiveData through the main looper. The await extension
 * therefore idles that looper until a value appears, asserts that it is a Success and unwraps its
 * data. The backend is started and ApiClient pointed at it before each test, and it is stopped
 * after.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.pridador.smartkeyboard.entity.ContentBean
import com.pridador.smartkeyboard.entity.FeedbackParams
import com.pridador.smartkeyboard.net.ApiClient
import com.pridador.smartkeyboard.stub.StubBackend
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.network.state.ResultState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewModelRulesTest {
    private val backend = StubBackend()

    @Before
    fun pointAtBackend() {
        ApiClient.baseUrl = backend.start().url
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /** Runs the main looper until the request's result has been posted. */
    private fun <T> LiveData<ResultState<T>>.await(): T {
        // Waits up to 10 s, idling every 10 ms; a value still null at the deadline fails the
        // Success assertion with null in the message.
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val state = value
        assertTrue("no success: $state", state is ResultState.Success)
        return (state as ResultState.Success).data
    }

    @Test
    fun homeLoadsConfigAndModelsFromTheBackend() {
        // The quota set on the backend must come back in config.free_trial.suggest.quota, so the
        // value is read from the response.
        backend.freeTrialQuota = 7
        val vm = MainViewModel()
        // Both requests start before either is awaited, and each result lands in its own LiveData.
        vm.getConfig()
        vm.getModels()
        assertEquals(7, vm.configResult.await().config.free_trial.suggest.quota)
        assertEquals(listOf("deepseek-v3", "qwen-plus"), vm.models.await().items.map { it.model })
    }

    @Test
    fun feedbackIsStoredByTheBackend() {
        val vm = FeedbackViewModel()
        vm.feedback(FeedbackParams("u1", ContentBean("键盘卡顿", "意见反馈", emptyList()), contact = "13800000000"))
        vm.feedResult.await()
        assertEquals(1, backend.feedbacks.size)
        // The contact field must reach the backend unchanged in the stored feedback JSON.
        assertEquals("13800000000", backend.feedbacks[0].get("contact").asString)
    }

    @Test
    fun keyboardSettingShowsTheStoredSexAndBirthday() {
        // MMKV is initialised here because this test writes and reads stored values through it.
        MMKvUtils.Builder().setContext(RuntimeEnvironment.getApplication()).build()
        MMKvUtils.putString("Sex", "FEMALE")
        MMKvUtils.putString("Birthday", "24岁 双子座")
        val vm = KeyboardSettingViewModel()
        vm.loadLocalKeyBoardSetting()
        // The stored value FEMALE is shown as a Chinese label, while Birthday is passed through to
        // age exactly as stored.
        assertEquals("女", vm.sex.get())
        assertEquals("24岁 双子座", vm.age.get())
    }
}
