/*
 * Logs the deep-link URI it was opened with and finishes at once, without setting any layout.
 */
package com.tools.pay.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log

class PayDeeplinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("PaySdk", "PayDeeplinkActivity onCreate ${this.intent.data}")
        finish()
    }

}
