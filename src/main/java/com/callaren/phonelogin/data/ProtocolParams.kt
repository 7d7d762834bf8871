/*
 * Host-supplied source of the two agreement addresses, read on demand.
 */
package com.callaren.phonelogin.data

/** 协议地址，由宿主提供 */
interface ProtocolParams {
    fun userAgreementUrl(): String

    fun privacyPolicyUrl(): String
}
