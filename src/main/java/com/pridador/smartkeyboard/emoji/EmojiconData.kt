/*
 * Lists the picker's contents per category, with three categories built from Unicode code points
 * and two from literal punctuation strings. The lists sit in a linkedMapOf, so iteration follows
 * insertion order, which matches the enum's declaration order. Each Category also carries the
 * string resource id of its label.
 */
package com.pridador.smartkeyboard.emoji

import com.pridador.smartkeyboard.R

/**
 * What the symbol / emoji keyboard offers, one page per [Category], in the order of [data].
 */
object EmojiconData {

    enum class Category(val labelRes: Int) {
        Smileys(R.string.keyboard_symbol_tab_smileys),
        Gestures(R.string.keyboard_symbol_tab_gestures),
        Nature(R.string.keyboard_symbol_tab_nature),
        ChineseSymbols(R.string.keyboard_symbol_tab_cn),
        EnglishSymbols(R.string.keyboard_symbol_tab_en),
    }

    /**
     * Character.toChars turns each code point into UTF-16 units. For example, 0x270C gives one
     * char, while 0x1F600 gives a surrogate pair, so its String has length 2.
     */
    private fun codePoints(vararg cps: Int): List<String> = cps.map { String(Character.toChars(it)) }

    /**
     * The categories hold 55, 26, 30, 28 and 32 entries, and the escaped "\"" and "\\" each stand
     * for one character. A category absent from the map would make data[category] return null.
     */
    val data: Map<Category, List<String>> = linkedMapOf(
        Category.Smileys to codePoints(
            0x1F600, 0x1F601, 0x1F602, 0x1F923, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A,
            0x1F60B, 0x1F60E, 0x1F60D, 0x1F618, 0x1F617, 0x1F642, 0x1F914, 0x1F610, 0x1F611, 0x1F636,
            0x1F644, 0x1F60F, 0x1F623, 0x1F625, 0x1F62E, 0x1F62A, 0x1F62B, 0x1F634, 0x1F60C, 0x1F61B,
            0x1F61C, 0x1F61D, 0x1F612, 0x1F613, 0x1F614, 0x1F615, 0x1F643, 0x1F632, 0x1F61E, 0x1F61F,
            0x1F624, 0x1F622, 0x1F62D, 0x1F626, 0x1F627, 0x1F628, 0x1F629, 0x1F62C, 0x1F630, 0x1F631,
            0x1F633, 0x1F635, 0x1F621, 0x1F620, 0x1F637
        ),
        Category.Gestures to codePoints(
            0x1F44D, 0x1F44E, 0x1F44C, 0x270C, 0x1F91E, 0x1F91F, 0x1F918, 0x1F919, 0x1F448, 0x1F449,
            0x1F446, 0x1F447, 0x261D, 0x270B, 0x1F91A, 0x1F590, 0x1F596, 0x1F44B, 0x1F44F, 0x1F64C,
            0x1F450, 0x1F932, 0x1F91D, 0x1F64F, 0x270D, 0x1F4AA
        ),
        Category.Nature to codePoints(
            0x1F436, 0x1F431, 0x1F42D, 0x1F439, 0x1F430, 0x1F98A, 0x1F43B, 0x1F43C, 0x1F428, 0x1F42F,
            0x1F981, 0x1F42E, 0x1F437, 0x1F438, 0x1F435, 0x1F414, 0x1F427, 0x1F426, 0x1F424, 0x1F41D,
            0x1F33B, 0x1F339, 0x1F337, 0x1F338, 0x1F340, 0x1F332, 0x1F31E, 0x1F319, 0x2B50, 0x1F308
        ),
        Category.ChineseSymbols to listOf(
            "，", "。", "？", "！", "、", "；", "：", "“", "”", "‘", "’", "（", "）", "《", "》",
            "【", "】", "…", "—", "·", "～", "￥", "「", "」", "『", "』", "〈", "〉"
        ),
        Category.EnglishSymbols to listOf(
            ",", ".", "?", "!", ";", ":", "'", "\"", "(", ")", "[", "]", "{", "}", "<", ">",
            "@", "#", "$", "%", "^", "&", "*", "-", "_", "+", "=", "/", "\\", "|", "~", "`"
        ),
    )
}
