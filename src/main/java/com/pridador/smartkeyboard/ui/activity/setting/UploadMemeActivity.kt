/*
 * Hosts the meme-upload page inside a ViewPager2 tied to a TabLayout whose tabs use inflated
 * custom views. TabLayoutMediator creates a tab per page and stores each tab's binding in
 * tabBindings. The tab-selected listener then restyles those bindings by position. Pages come from
 * a prebuilt fragment list served through the inner FragmentStateAdapter, and the back button
 * finishes the activity with debounced clicks.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.ClickUtils

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityUploadMemeBinding
import com.pridador.smartkeyboard.databinding.TabUploadMemeCustomviewBinding
import com.pridador.smartkeyboard.ui.fragment.UploadMemeNewFrag
import com.pridador.smartkeyboard.ui.viewmodel.UploadMemeViewModel
import com.tools.base.BaseActivity

class UploadMemeActivity :
    BaseActivity<ActivityUploadMemeBinding, UploadMemeViewModel>() {


    /**
     * Its size sets the page and tab count, so fragments needs an entry for every title.
     */
    private val tabTitles = listOf("上传表情包")
    private val fragments = listOf(
        UploadMemeNewFrag()
    )
    private val tabBindings = mutableListOf<TabUploadMemeCustomviewBinding>()

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(binding.menuBack) {
            finish()
        }

        val pagerAdapter = UploadMemePagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // Swiping is disabled; pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false

        // The arguments true and false turn on auto-refresh and turn off smooth scrolling on tab
        // clicks. On attach the callback runs for each position in order, so tabBindings[i] holds
        // the view of tab i, and tab 0 starts styled as selected.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            // 关键：给 TabLayout 的 Tab 也设置自定义 tabView（其内部引用同一根 root view）
            val tabBinding =
                TabUploadMemeCustomviewBinding.inflate(layoutInflater, tab.parent, false)
            tab.customView = tabBinding.root
            tabBindings += tabBinding
            tabBinding.tabTitle.text = tabTitles[position]
            styleTab(tabBinding, selected = position == 0)
        }.attach()

        // 监听选中/未选中
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTab(tabBindings[tab.position], selected = true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tabBindings[tab.position], selected = false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }


    override fun getLayoutId(): Int = R.layout.activity_upload_meme

    override fun getVariableId(): Int? = null

    /**
     * Both states use 16sp text; only the colour differs, opaque black when selected and black at
     * 0x80 (about 50%) alpha otherwise.
     */
    private fun styleTab(tabCustomviewBinding: TabUploadMemeCustomviewBinding, selected: Boolean) {
        if (selected) {
            tabCustomviewBinding.tabTitle.setTextColor(Color.parseColor("#000000"))
            tabCustomviewBinding.tabTitle.textSize = 16f
        } else {
            tabCustomviewBinding.tabTitle.setTextColor(Color.parseColor("#80000000"))
            tabCustomviewBinding.tabTitle.textSize = 16f
        }
    }


    inner class UploadMemePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount() = tabTitles.size
        override fun createFragment(position: Int) = fragments[position]
    }

}
