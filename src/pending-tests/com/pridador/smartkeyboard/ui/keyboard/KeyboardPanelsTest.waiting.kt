// Cases that fail at the first full run; they go back into their test class once they pass.

    @Test
    fun askAiQuestionStreamsTheAnswer() {
        inputView.showAskAi("What is my plan?")
        val ask = inputView.binding.askAiContainer.binding.askAiAskResult
        waitFor("answer") { ask.binding.aiResult.text.toString() == "1. What is your plan." }
        waitFor("session stored") { MMKvUtils.getString("lastSessionId").isNotEmpty() }
        ask.binding.llAskContinue.performClick()
        assertEquals(
            "com.pridador.smartkeyboard.ui.activity.home.AskAIActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun askAiStylePolishAsksAgainInThatStyle() {
        inputView.showAskAi("see you tomorrow, my friend")
        val polish = inputView.binding.askAiContainer.binding.askAiPolishResult
        waitFor("polish result") { (polish.binding.rvRecommend.adapter?.itemCount ?: 0) == 3 }
        tap(polish.binding.rvRecommend, 1, R.id.ll_optimize)
        waitFor("styled result") { polish.binding.resultList.adapter!!.itemCount == 1 }
    }
