/*
 * Shows an overlay with a transparent status bar and an icon-prefixed safety notice that fades in
 * after a short delay. It closes itself and removes its recents entry when tapped or when it loses
 * the foreground.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.graphics.Color
import android.os.Bundle
import android.text.style.ImageSpan

import com.blankj.utilcode.util.SpanUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySettingGuideBinding
import com.tools.base.BaseActivity
import com.tools.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingGuideActivity : BaseActivity<ActivitySettingGuideBinding, BaseViewModel>() {
    private var job = SupervisorJob()
    private var scope = CoroutineScope(job + Dispatchers.Main)

    override fun initData() {

    }

    override fun initListener() {
        binding.root.setOnClickListener {
            finishAndRemoveTask() // 从最近任务移除
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        binding.tvTips.text = SpanUtils.with(binding.tvTips)
            .appendImage(R.mipmap.img_help_tips, ImageSpan.ALIGN_CENTER)
            .append("安全承诺：秒约键盘不会收集您的隐私信息，若系统提示风险，放心点击确定。")
            .create()


    }

    override fun getLayoutId(): Int  = R.layout.activity_setting_guide

    override fun getVariableId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dispatchers.Main dispatches the coroutine instead of running it inline, so showGuide
        // starts only after this onCreate returns, once super.onCreate has run.
        scope.launch {
            showGuide()
        }
        super.onCreate(savedInstanceState)
    }

    /** Fades the safety notice in once the system warning beneath has had time to appear. */
    private suspend fun showGuide() {
        // Alpha starts at 0 so the 200 ms fade runs from fully hidden to fully shown, finishing
        // about 500 ms after the coroutine starts.
        binding.linearLayout2.alpha = 0f
        delay(300)
        binding.linearLayout2.animate().alpha(1f).setDuration(200).start()
    }

    override fun onPause() {
        super.onPause()
        // Losing the foreground for any reason ends the activity and its task, matching the
        // tap-to-dismiss set in initListener.
        finishAndRemoveTask() // 从最近任务移除
    }
}
