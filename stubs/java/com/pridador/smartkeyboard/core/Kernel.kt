package com.pridador.smartkeyboard.core

/**
 * Stand-in for the native Rime engine binding (librime over JNI, with its schemas and dictionaries
 * under assets/rime), which is not served here. It keeps the typed letters as the composition and
 * offers them as the only candidate; choosing it, or committing, hands the letters back and clears
 * the composition. No dictionary, so no conversion from pinyin to Chinese characters.
 */
object Kernel {
    private val composition = StringBuilder()

    /** Name of the schema last set; "english" or the Chinese schema from ImePrefs. */
    var schema: String = ""
        private set

    /** Rime compiles the schemas from the data directory here; the stand-in has none to compile. */
    fun deploy() {
        composition.setLength(0)
    }

    /** Like Rime, switching the schema drops the composition in progress. */
    fun setImeSchema(schemaId: String) {
        schema = schemaId
        composition.setLength(0)
    }

    /** Only letters compose; anything else is refused and left to the caller. */
    fun processKey(char: Char): Boolean {
        if (char !in 'a'..'z' && char !in 'A'..'Z') return false
        composition.append(char)
        return true
    }

    /** Deletes the last composed letter; false when there was nothing to delete. */
    fun deleteKey(): Boolean {
        if (composition.isEmpty()) return false
        composition.setLength(composition.length - 1)
        return true
    }

    fun getComposition(): String = composition.toString()

    fun getCandidates(): List<CandidateListItem> =
        if (composition.isEmpty()) emptyList() else listOf(CandidateListItem("", composition.toString()))

    /** Returns the chosen candidate's text and clears the composition; null for an index out of range. */
    fun selectCandidate(index: Int): String? {
        val text = getCandidates().getOrNull(index)?.text ?: return null
        composition.setLength(0)
        return text
    }

    /** Returns the raw composition (what the enter key commits) and clears it. */
    fun commitComposition(): String {
        val text = composition.toString()
        composition.setLength(0)
        return text
    }

    fun clearComposition() {
        composition.setLength(0)
    }
}
