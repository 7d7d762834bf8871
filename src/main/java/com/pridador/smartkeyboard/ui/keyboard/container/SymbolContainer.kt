/*
 * Builds the symbol and emoji panel as a vertical stack: a ViewPager2 of symbol pages above the
 * category tab row, which also holds delete and return. The pager gets the keyboard height minus
 * the tab row's height, so the two together fill the keyboard area. TabLayoutMediator links each
 * tab to the page at the same position. Picked symbols, delete and return go straight to the three
 * callbacks.
 */
package com.pridador.smartkeyboard.ui.keyboard.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.pridador.smartkeyboard.adapter.SymbolPagerAdapter
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.databinding.SdkViewSymbolsEmojiTypeBinding
import com.pridador.smartkeyboard.emoji.EmojiconData

/**
 * The symbol / emoji keyboard shown in place of the text keyboard: one page per
 * [EmojiconData.Category], and below them the category tabs with return and delete.
 */
@SuppressLint("ViewConstructor")
class SymbolContainer(
    context: Context,
    onSymbol: (String) -> Unit,
    onDelete: () -> Unit,
    onReturn: () -> Unit,
) : LinearLayout(context) {

    private val pager = ViewPager2(context)
    private val typeBinding = SdkViewSymbolsEmojiTypeBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        orientation = VERTICAL
        val categories = EmojiconData.data.keys.toList()
        pager.adapter = SymbolPagerAdapter(context, EmojiconData.data, 0) { symbol, _ -> onSymbol(symbol) }
        val tabHeight = typeBinding.root.layoutParams?.height ?: 0
        // The pager takes what the tab row leaves of the keyboard height, e.g. 800 − 120 gives
        // 680. The floor of 0 keeps the height from going negative.
        val pagerHeight = (EnvironmentSingleton.getInstance().getKeyboardHeight() - tabHeight).coerceAtLeast(0)
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, pagerHeight))
        addView(typeBinding.root)
        // The tab at position i takes its label from the i-th key of EmojiconData.data.
        TabLayoutMediator(typeBinding.tabSymbolsEmojiType, pager) { tab, position ->
            tab.setText(categories[position].labelRes)
        }.attach()
        typeBinding.ivSymbolsEmojiTypeDelete.setOnClickListener { onDelete() }
        typeBinding.ivSymbolsEmojiTypeReturn.setOnClickListener { onReturn() }
    }
}
