/*
 * Reloads subscription records into the activity's list and rebuilds the list view, showing the
 * empty view when there are no records.
 */
package com.tools.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tools.pay.ui.SubRecordActivity

/**
 * 协程化加载记录方法
 */
internal suspend fun SubRecordActivity.loadRecords() {
    // 获取订阅记录
    val recordList = PaySdk.getSubscribeRecords().orEmpty()
    // Clearing first keeps repeated loads from duplicating entries.
    records.clear()
    records.addAll(recordList)

    findViewById<RecyclerView>(R.id.recycler_view).adapter = RecordAdapter()
    findViewById<View>(R.id.empty).setVisibility(if (records.isEmpty()) View.VISIBLE else View.GONE)
}
