/*
 * Called with each resumed Activity; only when it is the stored one does it drop that reference
 * and launch PayManager.requestPay for the order.
 */
package com.tools.pay

import android.app.Activity
import kotlinx.coroutines.launch

class ActivityResumeListener(private val activity: Activity, private val orderInfo:String) : (Activity)->Unit{
    override fun invoke(resumeActivity: Activity) {
        if(activity == resumeActivity){
            //清除Activity引用
            PayManager.clearActivity(activity)
            UserRepository.scope.launch {
                PayManager.requestPay(orderInfo)
            }
        }
    }
}
