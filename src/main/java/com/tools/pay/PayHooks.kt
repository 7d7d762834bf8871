package com.tools.pay

import android.app.Activity
import android.widget.ImageView

/** Host hooks. A null loader hook means the SDK's own loading dialog is used. */
class PayHooks(
    val setUserAvatar: ((ImageView) -> Unit)? = null,
    val onAgreementLink: ((String) -> Unit)? = null,
    val onOpenRecordDetail: ((Activity, RefundRecord) -> Unit)? = null,
    val showLoader: ((Activity) -> Unit)? = null,
    val hideLoader: ((Activity) -> Unit)? = null,
    val onWxEntryHandled: (() -> Unit)? = null,
)
