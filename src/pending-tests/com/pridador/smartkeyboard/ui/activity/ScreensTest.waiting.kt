// Cases that fail at the first full run; they go back into their test class once they pass.

    @Test
    fun keyEffectLevelsAreStoredWhereTheKeyboardReadsThem() {
        val effect = open(KeyEffectActivity::class.java)
        effect.binding.swSound.isChecked = true
        effect.binding.swSound.isChecked = false
        assertEquals(0, ImePrefs.getInstance().keyFeedback().soundLevel().getValue())
        assertEquals(0, MMKvUtils.getInt("sound", 2))
        effect.binding.swSound.isChecked = true
        assertEquals(2, ImePrefs.getInstance().keyFeedback().soundLevel().getValue())
    }

    @Test
    fun feedbackNeedsContentAndContactAndHoldsAtMostFourImages() {
        val feedback = open(FeedbackActivity::class.java)
        feedback.binding.submit.performClick()
        assertEquals(feedback.getString(R.string.feedback_content), latestToast())
        assertTrue(backend.feedbacks.isEmpty())

        repeat(4) { feedback.selectedImages.add(Uri.parse("content://img/$it")) }
        assertEquals(4, feedback.imageAdapter.itemCount) // no add cell once four are picked

        feedback.binding.contentInput.setText("候选栏有时不出现")
        feedback.binding.contactInput.setText("13800000000")
        feedback.selectedImages.clear()
        feedback.binding.submit.performClick()
        waitFor("feedback stored") { backend.feedbacks.isNotEmpty() }
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun transparentPurchaseWithAShortPageListFallsBackAndEndsUnpaid() {
        Data.pageUrls = arrayOf("page1", "page2")
        val transparent = open(TransparentActivity::class.java, Intent().putExtra("list_name", "keyboard"))
        waitFor("unpaid end") { transparent.isFinishing }
        assertFalse(Data.isVip)
        assertEquals("", MMKvUtils.getString("skuId"))
    }

