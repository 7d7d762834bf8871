/*
 * Holds the state of the meme upload screen: the chosen image Uri, the upload result and a paged
 * list of past uploads, each exposed as LiveData for the UI to observe. Paging is driven from
 * outside. Callers check canLoadMoreHistory and then call getMemeHistory with
 * nextRequestListPageNumber. The request callbacks update the paging flags and the page counter,
 * and publish the page.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.pridador.smartkeyboard.entity.MemeUploadHistoryBean
import com.pridador.smartkeyboard.entity.MemeUploadParamsBean
import com.pridador.smartkeyboard.entity.MemeUploadResultBean
import com.pridador.smartkeyboard.net.getApiService
import com.tools.base.BaseViewModel
import com.tools.base.ext.launchRequest
import com.tools.base.ext.launchRequestInto
import com.tools.base.network.AppException
import com.tools.base.network.state.ResultState
import com.tools.base.network.state.setResultError
import com.tools.base.network.state.setResultSuccess

class UploadMemeViewModel : BaseViewModel() {

    // 选中的待上传表情包Uri
    var selectedMeme = MutableLiveData<Uri>()

    // 上传结果
    var uploadResult = MutableLiveData<ResultState<MemeUploadResultBean>>()

    //表情包列表
    var memeHistoryListData = MutableLiveData<ResultState<MemeUploadHistoryBean>>()

    // 每一页数据量
    val memeHistoryListPageSize = 20

    // 下一次请求要加载的页码
    var nextRequestListPageNumber = 1

    // 是否正在加载表情包列表
    var isLoadingHistory = false

    // 是否还有更多表情包可以加载
    var hasMoreHistory = true

    /**
     * True only while the last page was full and no request is in flight. This keeps
     * scroll-triggered loads from overlapping or going past the end.
     */
    fun canLoadMoreHistory(): Boolean {
        return hasMoreHistory && !isLoadingHistory
    }

    fun getMemeHistory(pageNumber: Int) {
        // Set before the request starts and cleared in both callbacks, so canLoadMoreHistory
        // blocks parallel loads.
        isLoadingHistory = true
        val params = mutableMapOf<String, Int>()
        params["pn"] = pageNumber
        params["ps"] = memeHistoryListPageSize
        launchRequest({
            getApiService().getMemeUploadHistory(params)
        }, {
            if (it.items == null) {
                hasMoreHistory = false
            } else {
                // A short page ends paging. With a page size of 20, a reply of 20 items keeps it
                // true and a reply of 13 sets it false.
                hasMoreHistory = it.items!!.size == memeHistoryListPageSize
            }
            // Pages after the first are marked so the observer can append them instead of
            // replacing the list.
            it.isLoadingMore = pageNumber > 1
            memeHistoryListData.setResultSuccess(it)

            // The counter advances only on success, so after an error the same page number is
            // requested again.
            nextRequestListPageNumber = pageNumber + 1
            isLoadingHistory = false
        }, { exception: AppException ->
            memeHistoryListData.setResultError(exception)
            isLoadingHistory = false
        })
    }

    // 上传表情包
    fun uploadMeme(params: MemeUploadParamsBean) {
        launchRequestInto({
            getApiService().postMemeUpload(params)
        }, uploadResult)
    }

}
