// Cases that fail at the first full run; they go back into their test class once they pass.

    @Test
    fun helpMeSayPolishesTheTypedTextAndATapCommitsIt() {
        val listener = Listener("see you tomorrow")
        val layout = loadedLayout(listener)
        layout.setUIState(UIStatusMode.HelpSay)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        waitFor("polish") { (layout.binding.resultList.adapter?.itemCount ?: 0) == 3 }
        tap(layout.binding.resultList, 0, R.id.cl_item)
        assertEquals(listOf("See you tomorrow."), listener.results)
        // The chosen scene is kept as a recent one.
        val recent = Gson().fromJson(MMKvUtils.getString("SceneBeanJson", "{}"), SceneBean::class.java)
        assertEquals(listOf("m0-0"), recent.beans.map { it.id })
        waitFor("pick report") { backend.picks.size == 1 }
    }

    @Test
    fun emptyInputGivesTheInputEmptyMessageAndNoRequest() {
        val listener = Listener("   ")
        val layout = loadedLayout(listener)
        layout.setUIState(UIStatusMode.HelpSay)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        assertEquals(1, listener.inputEmpty)
        assertEquals(0, layout.binding.resultList.adapter!!.itemCount)
    }

    @Test
    fun replyUsesTheCopiedMessage() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "do you like my cat?"))
        val layout = loadedLayout(Listener(""))
        layout.setUIState(UIStatusMode.HelpReply)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        waitFor("reply") { (layout.binding.resultList.adapter?.itemCount ?: 0) == 2 }
        assertEquals("do you like my cat?", layout.binding.tvText.text.toString())
    }

    @Test
    fun usedUpTrialClosesThePanelAndSendsNothing() {
        MMKvUtils.putInt("FreeTrialCount", 3)
        val listener = Listener("hello")
        val layout = loadedLayout(listener)
        layout.setUIState(UIStatusMode.HelpSay)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        assertEquals(1, listener.usageLimit)
        assertTrue(PolishStatusMode.CloseView in listener.statuses)
        assertFalse(PolishStatusMode.ResultTextView in listener.statuses)
    }

    @Test
    fun aTrialUseIsCountedPerAnswer() {
        val layout = loadedLayout(Listener("hello"))
        layout.setUIState(UIStatusMode.HelpSay)
        tap(layout.binding.menuList, 0, R.id.cl_item)
        waitFor("polish") { (layout.binding.resultList.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, MMKvUtils.getInt("FreeTrialCount", 0))
    }

    @Test
    fun theStoredMenuIsRestored() {
        MMKvUtils.putString("MenuIdKey", "m1")
        val layout = loadedLayout(Listener(""))
        assertEquals("m1", layout.menuAdapter.selectedId)
        assertEquals("m1", MMKvUtils.getString("MenuIdKey"))
    }

