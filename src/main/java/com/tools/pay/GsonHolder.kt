/*
 * One default Gson shared by the SDK's JSON bodies and response parsing.
 */
package com.tools.pay

import com.google.gson.Gson

object GsonHolder {
    val gson: Gson = Gson()
}
