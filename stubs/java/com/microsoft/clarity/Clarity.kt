// Stand-in for Microsoft Clarity's session-replay SDK (not served here). It records nothing: initialize
// opens a local session with a generated id so that the caller sees one session per process.
package com.microsoft.clarity

import android.content.Context
import java.util.UUID

object Clarity {
    private var sessionId: String? = null

    @JvmStatic
    fun getCurrentSessionId(): String? = sessionId

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        if (sessionId == null) sessionId = UUID.randomUUID().toString()
        return true
    }
}
