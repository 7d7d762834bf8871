/*
 * Drives the meme panel: a ViewPager2 shows one page per emotion category and a horizontal tab
 * strip mirrors it, each adapter keeping its own selected index and syncing the other through
 * callbacks. Emotions come from MemeData's cache or a fresh search and are always shown after the
 * default emotion, which is page 0. loadEmotions must run after both setup methods, since
 * updateEmotions and the page callback use the lateinit adapters and layout manager. Memes
 * delivered by pages that are not selected are buffered per emotion and reported when that page
 * becomes selected.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemMemeEmotionCategoryBinding
import com.pridador.smartkeyboard.entity.MemeSearchEmotionsItemBean
import com.pridador.smartkeyboard.entity.MemeSearchItemBean
import com.pridador.smartkeyboard.entity.MemeSearchResultCacheBean
import com.pridador.smartkeyboard.ui.view.MemeContainerView
import com.pridador.smartkeyboard.utils.Data
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MemeListRender(val mMemeContainerView: MemeContainerView) {
    lateinit var mMemeViewPagerAdapter: CategoryMemeViewPagerAdapter
    lateinit var mMemeEmotionCategoryAdapter: MemeEmotionCategoryAdapter
    lateinit var mLinearLayoutManager: LinearLayoutManager

    fun init() {
        setupViewPager()
        setupTabs()
        loadEmotions()
    }

    fun setupViewPager() {
        mMemeViewPagerAdapter = CategoryMemeViewPagerAdapter()
        mMemeContainerView.binding.viewpager.adapter = mMemeViewPagerAdapter
        // Keeps one page on each side of the current one created, so neighbouring pages can bind
        // and deliver memes before they are selected; those land in the buffer.
        mMemeContainerView.binding.viewpager.offscreenPageLimit = 1
        mMemeContainerView.binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Flushes any buffered memes for the newly shown emotion before the tab strip is
                // updated.
                mMemeViewPagerAdapter.selectPage(position)
                // 滚动emotionTabsRecyclerView
                val firstPos = mLinearLayoutManager.findFirstVisibleItemPosition()
                // Tabs at or beyond the visible edges are scrolled into view: with tabs 3 to 7
                // visible, selecting page 3 or page 8 calls scrollToPosition, while page 5 leaves
                // the strip as it is.
                val lastPos = mLinearLayoutManager.findLastVisibleItemPosition()
                // 更新表情包分类标签页的选中状态
                mMemeEmotionCategoryAdapter.onPageSelected(position)
                // 根据当前选中的位置滚动到对应的位置
                if (firstPos >= position) mLinearLayoutManager.scrollToPosition(position)
                else if (lastPos <= position) mLinearLayoutManager.scrollToPosition(position)
            }
        })
        // No emotions exist yet, so this only sets the selected index to 0.
        mMemeViewPagerAdapter.selectPage(0)
    }

    fun setupTabs() {
        val manager = LinearLayoutManager(mMemeContainerView.context, LinearLayoutManager.HORIZONTAL, false)
        mLinearLayoutManager = manager
        mMemeContainerView.binding.emotionTabsRecyclerView.layoutManager = manager
        mMemeEmotionCategoryAdapter = MemeEmotionCategoryAdapter()
        mMemeContainerView.binding.emotionTabsRecyclerView.adapter = mMemeEmotionCategoryAdapter
        // Jumps without animation; the resulting page callback reaches onPageSelected, which
        // returns early because the tab already holds that index.
        mMemeEmotionCategoryAdapter.onTabSelectedListener = { position, _ ->
            mMemeContainerView.binding.viewpager.setCurrentItem(position, false)
        }
    }

    fun loadEmotions() {
        // A cached entry with no items is requested again. With no entry, or an empty one, while a
        // request is running, this polls every 300 ms until the entry has items or the request ends.
        val lastResult = MemeData.emotionCache[MemeData.defaultEmotion]
        if (lastResult != null && (lastResult.allItems.isNotEmpty() || !MemeData.isEmotionInProgress(MemeData.defaultEmotion))) {
            if (lastResult.allItems.isEmpty()) {
                requestSearchData()
            } else {
                updateEmotions(lastResult.emotions)
            }
        } else if (MemeData.isEmotionInProgress(MemeData.defaultEmotion)) {
            // 数据加载中，稍后重试
            Data.scope.launch {
                delay(300)
                // The retry repeats the whole check, so it keeps polling every 300 ms for as long
                // as the request is reported in progress, with no cap on attempts.
                loadEmotions()
            }
        } else {
            requestSearchData()
        }
    }

    /**
     * Starts a search with an empty query and page 1 only when none is running for the default
     * emotion; otherwise this call does nothing and no update follows from it.
     */
    fun requestSearchData() {
        if (!MemeData.isEmotionInProgress(MemeData.defaultEmotion)) {
            MemeData.searchMeme("", 1) { memeSearchResultCacheBean: MemeSearchResultCacheBean ->
                updateEmotions(memeSearchResultCacheBean.emotions)
            }
        }
    }

    /**
     * Both adapters receive the same list and select index 0: returned emotions [a, b] become
     * pages [default, a, b], and null leaves only the default page.
     */
    fun updateEmotions(emotions: List<MemeSearchEmotionsItemBean>?) {
        val infoList: MutableList<MemeSearchEmotionsItemBean> = mutableListOf(MemeSearchEmotionsItemBean(
            MemeData.defaultEmotion, -1))
        if(emotions != null) {
            infoList.addAll(emotions)
            mMemeViewPagerAdapter.submitEmotions(infoList)
            mMemeEmotionCategoryAdapter.updateData(infoList, 0)
        } else {
            mMemeViewPagerAdapter.submitEmotions(infoList)
            mMemeEmotionCategoryAdapter.updateData(infoList, 0)
        }
    }

    /**
     * One page per emotion; selectedPage indexes emotions, and memesByEmotion buffers memes from
     * emotions that were not selected when they arrived.
     */
    inner class CategoryMemeViewPagerAdapter : RecyclerView.Adapter<CategoryMemeViewPagerAdapter.CategoryMemePagerViewHolder>() {
        private var selectedPage = 0
        private val emotions = mutableListOf<MemeSearchEmotionsItemBean>()
        private val memesByEmotion = mutableMapOf<String, MutableList<MemeSearchItemBean>>()

        /**
         * Pages pass each meme here; this requires selectedPage to be a valid index into emotions.
         */
        private val memeCallback: (String, MemeSearchItemBean) -> Any = { emotion, memeInfo ->
            //如果是当前选中的emotion，立即上报
            if (emotions[selectedPage].key == emotion) {
                MemeEventUtils.reportMeme(memeInfo)
            } else {
                // add returns a non-null Boolean, so the map entry is created only when the
                // emotion has no list yet.
                memesByEmotion[emotion]?.add(memeInfo) ?: memesByEmotion.set(emotion,
                    mutableListOf(memeInfo)
                )
            }
        }
        inner class CategoryMemePagerViewHolder(val view: CategoryMemePageView) : RecyclerView.ViewHolder(view)

        override fun onBindViewHolder(holder: CategoryMemePagerViewHolder, position: Int) {
            /**
             * A null key leaves the holder unbound for this position.
             */
            val emotion = emotions[position].key
            if (emotion != null) {
                // The cached result may be null when the emotion has not been searched yet.
                holder.view.bind(emotion, MemeData.emotionCache[emotion], memeCallback)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryMemePagerViewHolder {
            val memeUI = CategoryMemePageView(parent.context)
            memeUI.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return CategoryMemePagerViewHolder(memeUI)
        }

        /**
         * Records the new page, then reports its buffered memes and clears the list so each meme
         * is reported once; the empty list stays in the map for later memes.
         */
        fun selectPage(position: Int) {
            selectedPage = position
            // Before emotions arrive, as with the selectPage(0) call during setup, only the index
            // is stored.
            if (emotions.size > selectedPage) {
                //切换页面时，上报当前页面的meme list
                val memeInfoList = memesByEmotion[emotions[selectedPage].key]
                if (memeInfoList != null) {
                    MemeEventUtils.reportMemes(memeInfoList)
                    memeInfoList.clear()
                }
            }
        }

        override fun onViewRecycled(holder: CategoryMemePagerViewHolder) {
            super.onViewRecycled(holder)
            // Lets the page release its content when RecyclerView recycles the holder.
            holder.view.recycle()
        }

        /**
         * Replaces every page and rebinds all of them; selectedPage and the buffered memes are
         * left unchanged.
         */
        fun submitEmotions(datas: List<MemeSearchEmotionsItemBean>?) {
            emotions.clear()
            datas?.let {
                emotions.addAll(it)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return emotions.size
        }
    }

    /**
     * Tab strip; selectedIndex drives the title colour, and clicks are forwarded through
     * onTabSelectedListener.
     */
    inner class MemeEmotionCategoryAdapter : RecyclerView.Adapter<MemeEmotionCategoryAdapter.EmotionCategoryViewHolder>() {
        private val emotions = mutableListOf<MemeSearchEmotionsItemBean>()
        /**
         * Stays -1 only until the first updateData, which always sets an index of 0 or more.
         */
        private var selectedIndex = -1 // -1表示没有选中项
        var onTabSelectedListener: ((Int, MemeSearchEmotionsItemBean) -> Unit)? = null

        inner class EmotionCategoryViewHolder(viewBinding: ItemMemeEmotionCategoryBinding) : RecyclerView.ViewHolder(viewBinding.root) {
            val titleView: TextView = viewBinding.emotionCategoryName
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmotionCategoryViewHolder {
            val binding = ItemMemeEmotionCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EmotionCategoryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: EmotionCategoryViewHolder, position: Int) {
            val info = emotions[position]
            holder.titleView.text = info.key
            // 更新选中状态
            if (selectedIndex == position) {
                // 设置选中样式（如颜色等）
                holder.titleView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.meme_tab_title_selected
                    )
                )
            } else {
                // 设置未选中样式
                holder.titleView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.meme_tab_title_unselected
                    )
                )
            }
            // 设置点击事件
            holder.itemView.setOnClickListener {
                // Uses the position captured at bind time; tapping the tab that is already
                // selected does nothing.
                if (selectedIndex != position) {
                    // 更新选中项
                    selectTab(position)
                    // 通知VP2更新当前页面
                    onTabSelectedListener?.invoke(position, info)
                }
            }
        }

        override fun getItemCount(): Int = emotions.size

        // 更新数据
        fun updateData(datas: List<MemeSearchEmotionsItemBean>?, initialSelectedIndex: Int = 0) {
            // An out-of-range initial index falls back to 0, so an empty list still ends with
            // selectedIndex 0.
            emotions.clear()
            datas?.let {
                emotions.addAll(it)
            }
            // 索引越界时默认选中第一个
            selectedIndex = if (initialSelectedIndex in emotions.indices) {
                initialSelectedIndex
            } else {
                0
            }
            notifyDataSetChanged()
        }

        // 选中指定位置的标签
        fun selectTab(position: Int) {
            // Only the old and new tabs are rebound; when nothing was selected before, only the
            // new tab is.
            val previousSelectedIndex = selectedIndex
            selectedIndex = position
            // 只刷新变化的项
            if (previousSelectedIndex != -1) {
                notifyItemChanged(previousSelectedIndex)
            }
            notifyItemChanged(selectedIndex)
        }

        // 当VP2页面变化时调用
        fun onPageSelected(position: Int) {
            // Ignoring the current index and out-of-range positions keeps the page and tab
            // callbacks from calling each other in a loop.
            if (position == selectedIndex) return
            if (position in emotions.indices) {
                selectTab(position)
            }
        }
    }
}
