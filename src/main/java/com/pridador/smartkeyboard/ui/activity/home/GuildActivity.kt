/*
 * A three-page ViewPager2 guide whose adapter shows the picture and the matching indicator for
 * each position. The next button moves forward one page. On the last page it stores the
 * "ShowGuild" flag and finishes, so finishing by any other way leaves the flag unset.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityGuideBinding
import com.pridador.smartkeyboard.databinding.ItemGuildBinding
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import com.tools.base.BaseViewModel

/**
 * The first-run guide: pages of pictures; next goes to the following page and, on the last,
 * stores "ShowGuild" and closes.
 */
class GuildActivity : BaseActivity<ActivityGuideBinding, BaseViewModel>() {

    /**
     * Parallel arrays: indicators[i] belongs with pages[i], so both must keep the same length.
     */
    private val pages = intArrayOf(R.mipmap.img_guide_1, R.mipmap.img_guide_2, R.mipmap.img_guide_3)
    private val indicators =
        intArrayOf(R.mipmap.img_guide_indicator_1, R.mipmap.img_guide_indicator_2, R.mipmap.img_guide_indicator_3)
    /**
     * Looked up by id after the layout is set, since the pager is used outside initView.
     */
    private lateinit var viewPager: ViewPager2

    override fun getLayoutId(): Int = R.layout.activity_guide

    override fun getVariableId(): Int? = null

    override fun initView(savedInstanceState: Bundle?) {
        viewPager = findViewById(R.id.view_pager)
        viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ItemGuildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The item binding is kept in the view's tag, so an anonymous holder can still
                // reach it in onBindViewHolder.
                return object : RecyclerView.ViewHolder(item.root) {}.also { it.itemView.tag = item }
            }

            override fun getItemCount(): Int = pages.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The cast holds because every holder comes from onCreateViewHolder above, which
                // sets the tag.
                val item = holder.itemView.tag as ItemGuildBinding
                item.ivGuide.setImageResource(pages[position])
                item.ivIndicator.setImageResource(indicators[position])
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivNext.setOnClickListener {
            // With three pages the last index is 2. From page 0 or 1 next advances, and on page 2
            // it stores the flag and closes.
            if (viewPager.currentItem < pages.size - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            } else {
                // Written only here, so a swipe to the last page without pressing next does not
                // set it.
                MMKvUtils.putBoolean("ShowGuild", true)
                finish()
            }
        }
    }
}
