package com.pridador.smartkeyboard.ui.keyboard.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.SideSymbol
import com.pridador.smartkeyboard.databinding.SdkItemListAlphaSymbolNoramlBinding
import com.pridador.smartkeyboard.databinding.SdkViewRvPrefixBinding
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.interfaces.SoftKeyListener
import com.pridador.smartkeyboard.ui.keyboard.TextKeyboard
import com.pridador.smartkeyboard.utils.KeyboardLoaderUtil
import com.tools.base.BaseViewHolderWithBinding

/**
 * The container of one keyboard group (Chinese, English or numbers): a [TextKeyboard] showing that
 * group's keyboard as KeyboardLoaderUtil last built it. Beside the pinyin and number keyboards, a
 * column of the side symbols (SideSymbolDao); a tap is sent as a key.
 */
@SuppressLint("ViewConstructor")
class TextKeyboardContainer(
    context: Context,
    listener: SoftKeyListener?,
    private val keyboardGroup: Int,
) : FrameLayout(context) {
    private val sideWidth = EnvironmentSingleton.getInstance().getSideSymbolWidth(keyboardGroup)
    private val sideSymbols = mutableListOf<SideSymbol>()

    val sideSymbolList = if (sideWidth == 0) null else
        SdkViewRvPrefixBinding.inflate(LayoutInflater.from(context), this, false).rvPrefix.also {
            it.layoutManager = LinearLayoutManager(context)
            it.setOnItemClickListener { _, i -> listener?.sendSoftKey(SoftKey(0, sideSymbols[i].symbolValue)) }
            it.adapter = object : RecyclerView.Adapter<BaseViewHolderWithBinding<SdkItemListAlphaSymbolNoramlBinding>>() {
                override fun getItemCount() = sideSymbols.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolderWithBinding(
                    SdkItemListAlphaSymbolNoramlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                        .also { b -> b.text1.setTextColor(KeyUIStyleManager.getCurrentStyle().getKeyTextColor()) })
                override fun onBindViewHolder(holder: BaseViewHolderWithBinding<SdkItemListAlphaSymbolNoramlBinding>, i: Int) {
                    holder.binding.text1.text = sideSymbols[i].symbolKey
                }
            }
            addView(it, LayoutParams(sideWidth, EnvironmentSingleton.getInstance().getKeyboardHeight()))
        }

    val textKeyboard = TextKeyboard(context).also {
        it.mKeyListener = listener
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            leftMargin = sideWidth
        })
    }

    /** Takes the keyboard as loaded now, applies the toggle states (enter, shift) and redraws. */
    fun refresh() {
        textKeyboard.setSoftKeyboard(KeyboardLoaderUtil.getInstance().getSoftKeyboard(keyboardGroup))
        textKeyboard.syncToggleStates()
        // The rows are read once they exist (the defaults are written in the background at first start).
        if (sideSymbolList == null || sideSymbols.isNotEmpty()) return
        val dao = DataBaseKT.instance.getSideSymbolDao()
        sideSymbols += if (keyboardGroup == 0x5000) dao.getNumberSymbols() else dao.getPinyinSymbols()
        sideSymbolList.adapter?.notifyDataSetChanged()
    }
}
