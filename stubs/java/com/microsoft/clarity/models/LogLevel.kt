// Stand-in for Clarity's log levels (see Clarity).
package com.microsoft.clarity.models

enum class LogLevel { Verbose, Debug, Info, Warning, Error, None }
