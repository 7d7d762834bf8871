/*
 * Runs one shared countdown: setDuration stores the length, and start builds a CountDownTimer that
 * pushes the remaining time into countdown and clears itself when it finishes.
 */
package com.pridador.smartkeyboard.utils

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 进程内共享的倒计时：[countdown] 给出剩余毫秒数，每 100ms 更新一次，结束时为 0。
 * 已在计时中再次 start 不会重新开始。
 */
object GlobalCountdownTimer {

    private val remaining = MutableLiveData<Long>()
    val countdown: LiveData<Long> get() = remaining

    private var durationMillis = 0L
    private var timer: CountDownTimer? = null

    /** 倒计时时长，单位秒 */
    fun setDuration(seconds: Int) {
        // The Long literal keeps large second counts from overflowing Int; a new duration only
        // applies to the next start.
        durationMillis = seconds * 1000L
    }

    fun start() {
        // Call from the main thread, since the callbacks write the LiveData with setValue.
        if (timer != null || durationMillis <= 0) return
        timer = object : CountDownTimer(durationMillis, 100) {
            override fun onTick(millisUntilFinished: Long) {
                remaining.value = millisUntilFinished
            }

            override fun onFinish() {
                remaining.value = 0
                timer = null
            }
        }.start()
    }
}
