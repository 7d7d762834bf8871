package com.pridador.smartkeyboard.entity.keyboard

/**
 * Rows of keys laid out to the keyboard's core size: rows share the height equally, keys take
 * their [SoftKey.widthRatio] of the width, and a row narrower than the keyboard is centred.
 */
class SoftKeyboard(val keyRows: List<List<SoftKey>>) {
    var skbCoreWidth = 0
        private set
    var skbCoreHeight = 0
        private set

    /** Gaps left around each key's background, in px. */
    var keyXMargin = 0
        private set
    var keyYMargin = 0
        private set

    fun setSkbCoreSize(width: Int, height: Int) {
        skbCoreWidth = width
        skbCoreHeight = height
        if (keyRows.isEmpty()) return
        val rowHeight = height / keyRows.size
        keyXMargin = width / 160
        keyYMargin = rowHeight / 12
        keyRows.forEachIndexed { row, keys ->
            val rowWidth = keys.sumOf { (it.widthRatio * width).toInt() }
            var left = (width - rowWidth) / 2
            val top = row * rowHeight
            for (key in keys) {
                val right = left + (key.widthRatio * width).toInt()
                key.setPosition(left, top, right, top + rowHeight)
                left = right
            }
        }
    }

    /** The key under (x, y), or the nearest key of that row when (x, y) falls in a row's margin. */
    fun mapToKey(x: Int, y: Int): SoftKey? {
        if (keyRows.isEmpty() || skbCoreHeight <= 0) return null
        val row = keyRows.getOrNull(y * keyRows.size / skbCoreHeight) ?: return null
        return row.firstOrNull { it.contains(x, y) }
            ?: row.minByOrNull { if (x < it.left) it.left - x else x - it.right }
    }

    fun getKeyByCode(code: Int): SoftKey? = keyRows.firstNotNullOfOrNull { row -> row.firstOrNull { it.code == code } }
}
