/*
 * Mutable holder of four optional SkuItem slots, each null by default.
 */
package com.pridador.smartkeyboard.entity

import com.tools.pay.SkuItem

class SkuBean(
    var aliSku:SkuItem? = null ,
    var wxSku:SkuItem? = null ,
    var huaweiSku:SkuItem? = null,
    var honorSku:SkuItem? = null
) {

    override fun toString(): String {
        // Unset slots interpolate as the text null.
        return "SkuBean(aliSku=$aliSku, wxSku=$wxSku, huaweiSku=$huaweiSku, honorSku=$honorSku)"
    }
}
