// Two ImeServiceTest cases that fail at the first full run; they go back into ImeServiceTest once they pass.

    @Test
    fun longPressOnSpaceAsksForTheMicrophoneThenListensAndShowsAnError() {
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        inputView.layout(0, 0, 1080, 1920)
        val space = keyboard.mSoftKeyboard!!.getKeyByCode(KeyEvent.KEYCODE_SPACE)!!
        var x = keyboard.paddingLeft + (space.left + space.right) / 2f
        var y = keyboard.paddingTop + (space.top + space.bottom) / 2f
        var v: View = keyboard
        while (v !== inputView) {
            x += v.left
            y += v.top
            v = v.parent as View
        }
        val now = SystemClock.uptimeMillis()
        inputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50L))
        inputView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("", field)
        val asked = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ComponentName(context, TransparentActivity::class.java), asked.component)
        assertEquals("permission", asked.getStringExtra("list_name"))

        // Granted in TransparentActivity, which leaves the flag for the next time the keyboard shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        MMKvUtils.putBoolean("auto_open_tts", true)
        inputView.onWindowShown()
        idle()
        assertFalse(MMKvUtils.getBoolean("auto_open_tts", false))
        assertEquals(View.VISIBLE, inputView.binding.voiceInput.root.visibility)
        assertEquals(View.VISIBLE, inputView.binding.voiceInput.llError.visibility)
        assertEquals(View.GONE, inputView.binding.voiceInput.gpInput.visibility)
    }

    @Test
    fun monitorOpensSetupOnceTheKeyboardIsEnabled() {
        Robolectric.buildService(ImeMonitorService::class.java).create()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()
        val ours = InputMethodInfo(context.packageName, ImeService::class.java.name, "Keyboard", null)
        shadowOf(context.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(listOf(ours))
        context.contentResolver.notifyChange(Settings.Secure.getUriFor(Settings.Secure.ENABLED_INPUT_METHODS), null)
        idle()
        val started = app.nextStartedActivity
        assertNotNull(started)
        assertEquals(ComponentName(context, SetupActivity::class.java), started.component)
    }
