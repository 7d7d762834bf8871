/*
 * Fixed table of three languages; English carries an empty region code.
 */
package app.login.support

/** 语言表：显示名、语言代码、地区代码（可为空） */
object LanguageTable {
    val table: List<Array<String>> = listOf(
        arrayOf("简体中文", "zh", "CN"),
        arrayOf("繁體中文", "zh", "TW"),
        arrayOf("English", "en", "")
    )
}
