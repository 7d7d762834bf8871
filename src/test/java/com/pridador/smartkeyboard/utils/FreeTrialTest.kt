/*
 * Drives the free-trial gate, made of checkFreeTrial and incrementFreeTrialCount, through the
 * global freeTrialLimit, the MMKV counters and Data.userFlow. restore() puts the limit back to 3
 * and resets the user after each test.
 */
package com.pridador.smartkeyboard.utils

import com.tools.pay.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FreeTrialTest {

    @After
    fun restore() {
        freeTrialLimit = 3
        Data.userFlow.value = UserInfo()
    }

    @Test
    fun trialEndsAtTheLimitPlusStoredAdUsesAndVipAlwaysPasses() {
        freeTrialLimit = 2
        var usedUp: Boolean? = null
        // With no uses counted, the check passes and the callback gets false, meaning the trial is
        // not used up.
        assertTrue(checkFreeTrial { usedUp = it })
        assertEquals(false, usedUp)

        incrementFreeTrialCount()
        incrementFreeTrialCount()
        // Two counted uses reach the limit of 2, so the check fails and the callback gets true.
        assertFalse(checkFreeTrial { usedUp = it })
        assertEquals(true, usedUp)

        MMKvUtils.putInt("FreeAdTrialCount", 1)
        // One stored ad use raises the allowance to 2 + 1 = 3, above the 2 used, so the check
        // passes again; the count goes back to 0 afterwards.
        assertTrue(checkFreeTrial(null))
        MMKvUtils.putInt("FreeAdTrialCount", 0)

        // A user with vipStatus 1 passes even with the trial used up, and incrementing leaves
        // FreeTrialCount at 2.
        Data.userFlow.value = UserInfo(vipStatus = 1)
        assertTrue(checkFreeTrial { usedUp = it })
        assertEquals(false, usedUp)
        incrementFreeTrialCount()
        assertEquals("VIP use is not counted", 2, MMKvUtils.getInt("FreeTrialCount"))
    }
}
