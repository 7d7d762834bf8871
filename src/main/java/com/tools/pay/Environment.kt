/*
 * Backend environment choice; current stays null until something assigns it.
 */
package com.tools.pay

enum class Environment {
    PRODUCTION,
    SANDBOX;

    companion object {
        var current: Environment? = null
    }
}
