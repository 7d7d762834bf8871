package com.tools.pay

/** The SDK's init configuration. baseUrl replaces the default host unless environment is SANDBOX. */
class SdkConfig(
    val isDebug: Boolean = false,
    val environment: Environment? = null,
    val baseUrl: String? = null,
    val appVersion: String? = null,
    val channel: String? = null,
    val token: String? = null,
    val privacyCheckbox: Boolean = false,
    val primaryButtonText: String? = null,
    val secondaryButtonForTeen: Boolean = false,
    val hooks: PayHooks? = null,
    val onInit: () -> Unit = {},
)
