package androidx.emoji2.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.emoji2.viewsintegration.EmojiTextViewHelper

/**
 * Stand-in for androidx emoji2-views' EmojiTextView, which is not served here: a TextView that
 * hands its filters and transformation to the served emoji2-views-helper, as the original does;
 * until EmojiCompat is configured the helper leaves the text as it is.
 */
open class EmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var helper: EmojiTextViewHelper? = null

    private val emojiTextViewHelper: EmojiTextViewHelper
        get() = helper ?: EmojiTextViewHelper(this, false).also { helper = it }

    init {
        emojiTextViewHelper.updateTransformationMethod()
    }

    override fun setFilters(filters: Array<InputFilter>) {
        super.setFilters(emojiTextViewHelper.getFilters(filters))
    }

    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        emojiTextViewHelper.setAllCaps(allCaps)
    }
}
