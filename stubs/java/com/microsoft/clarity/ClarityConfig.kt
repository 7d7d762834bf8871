// Stand-in for Clarity's configuration (see Clarity).
package com.microsoft.clarity

import com.microsoft.clarity.models.LogLevel

class ClarityConfig(val projectId: String, val userId: String?, val logLevel: LogLevel)
