/*
 * Fetches meme search pages from the API service and keeps the results and request states in one
 * shared object, with every request launched on a main-thread coroutine scope. There are three
 * separate flows: emotion browsing, cached per emotion in emotionCache with states in
 * emotionStatusMap; keyword search, held in searchResult with queryStatus; and a pop search with
 * smaller pages, held in popSearchResult with popStatus. Each search method sets its state to
 * InProgress before launching. On a good response it either builds a new cache bean for page 1 or
 * appends the later page, sets hasMore, and passes the bean to the success callback.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import com.pridador.smartkeyboard.entity.MemeSearchResultBean
import com.pridador.smartkeyboard.entity.MemeSearchResultCacheBean
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.tools.base.ext.executeResponse
import com.tools.base.network.ExceptionHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object MemeData {
    var searchResult: MemeSearchResultCacheBean? = null
    var popSearchResult: MemeSearchResultCacheBean? = null
    /**
     * MainScope runs each launched block on the main dispatcher, so the maps and result fields
     * below are read and written from the main thread.
     */
    val coroutineScope = MainScope()
    /**
     * hasMore is true only when a page returns at least this many items: 20 items gives true, 19
     * gives false.
     */
    val pageSize = 20
    val popPageSize = 10
    /**
     * Both maps use this key whenever the emotion is empty, so an empty-emotion request and a
     * request for this literal emotion share one cache slot and one state.
     */
    val defaultEmotion = "推荐"
    
    // 按emotion缓存数据，key为emotion名称
    val emotionCache = mutableMapOf<String, MemeSearchResultCacheBean>()
    // 按emotion缓存请求状态，key为emotion名称
    private val emotionStatusMap = mutableMapOf<String, RequestStatusMode>()
    
    /**
     * Each of these is a single value, so it shows only the latest call's state, and a newer call
     * overwrites an older call's InProgress.
     */
    var queryStatus: RequestStatusMode = RequestStatusMode.Default
    var popStatus: RequestStatusMode = RequestStatusMode.Default

    /**
     * 按emotion请求meme列表数据
     * @param emotion emotion名称，为空时表示查询空emotion
     * @param pn 页码
     * @param success 成功回调
     * @return 请求的Job
     */
    fun searchMeme(emotion: String, pn: Int, success: (MemeSearchResultCacheBean) -> Any): Job {
        // The state is set before launch, so isEmotionInProgress already returns true when this
        // method returns.
        setEmotionStatus(emotion, RequestStatusMode.InProgress)
        return coroutineScope.launch {
            val result = runCatching {
                // runCatching here only covers the network call itself; the response is handed to
                // executeResponse below, whose block receives the parsed bean as it.
                getApiService().searchMemes(emotion = emotion, pn = pn, pageSize = pageSize)
            }
            if (result.isSuccess) {
                val data = result.getOrThrow()
                runCatching {
                    data.executeResponse<MemeSearchResultBean> {
                        updateEmotionStatus(emotion, RequestStatusMode.Success)
                        
                        // 空emotion查询的第一页时，清空之前的缓存
                        if (emotion.isEmpty() && pn == 1) {
                            // This clears the cache for every emotion, not just the default key. A
                            // later non-first page for another emotion then starts a fresh bean
                            // holding only that page.
                            emotionCache.clear()
                        }
                        
                        val emotionKey = emotion.ifEmpty { defaultEmotion }
                        val cacheData = emotionCache[emotionKey]
                        
                        // A missing cache creates a new bean even when pn is above 1, so asking
                        // for page 3 first leaves allItems with page 3's items only.
                        val mergeData = if (cacheData == null) {
                            // 第一次查询，创建新的缓存
                            MemeSearchResultCacheBean(
                                pn = pn,
                                query = "", // 使用emotion参数时query为空
                                emotion = emotion,
                                emotions = it.aggs?.emotions,
                                allItems = it.items ?: arrayListOf(),
                                newItems = it.items,
                            )
                        } else {
                            // 已有缓存，合并数据
                            cacheData.apply {
                                // Page 1 replaces allItems, emotions and newItems, while later
                                // pages append to allItems. newItems always holds just this page's
                                // items.
                                this.pn = pn
                                if (pn == 1) {
                                    // 第一页数据，替换原有数据
                                    this.allItems = (it.items ?: arrayListOf())
                                    this.newItems = it.items
                                    this.emotions = it.aggs?.emotions
                                } else {
                                    // 后续页码，追加数据
                                    it.items?.let { items ->
                                        this.allItems.addAll(items)
                                    }
                                    this.newItems = it.items
                                }
                            }
                        }
                        
                        // A null or empty item list gives false. A full page of 20 gives true,
                        // even if the next page turns out to be empty.
                        mergeData.hasMore = it.items?.let { item ->
                            item.isNotEmpty() && item.size >= pageSize
                        } ?: false
                        
                        // When merging, this puts back the same object; it matters when a new bean
                        // was built above.
                        emotionCache[emotionKey] = mergeData
                        success(mergeData)
                    }
                }.onFailure { e ->
                    e.printStackTrace()
                    // Errors from executeResponse or from the success callback are printed and the
                    // request counts as failed, so a later request for this emotion can start.
                    updateEmotionStatus(emotion, RequestStatusMode.Fail)
                }
            } else {
                // On a network exception the emotion's state becomes Fail and success is not
                // called, so the state is the only signal.
                updateEmotionStatus(emotion, RequestStatusMode.Fail)
            }
        }
    }

    /**
     * 请求meme列表数据
     * @param query 查询关键字
     * @param pn 页码
     * @param success 成功回调
     * @param onError 失败回调
     */
    fun searchMemeByQuery(query: String, pn: Int, success: (MemeSearchResultCacheBean) -> Any,onError: (Throwable) -> Any): Job {
        // There is one keyword result slot, so a new query's page 1 replaces searchResult whatever
        // query was cached before.
        queryStatus = RequestStatusMode.InProgress
        return coroutineScope.launch {
            val result = runCatching {
                getApiService().searchMemes(query, pn = pn, pageSize = pageSize)
            }
            if (result.isSuccess) {
                val data = result.getOrThrow()
                runCatching {
                    data.executeResponse<MemeSearchResultBean> {
                        queryStatus = RequestStatusMode.Success
                        // Page 1 always starts a new bean, which drops items from earlier pages
                        // and earlier queries.
                        if (pn == 1) {
                            searchResult = MemeSearchResultCacheBean(
                                pn = pn,
                                query = query,
                                emotion = "",
                                emotions = it.aggs?.emotions,
                                allItems = it.items ?: arrayListOf(),
                                newItems = it.items
                            ).apply {
                                hasMore = it.items?.let { item ->
                                    item.isNotEmpty() && item.size >= pageSize
                                } ?: false
                            }
                            searchResult?.apply {
                                success(this)
                            }
                        } else {
                            // Later pages merge only when the cached query matches. If
                            // searchResult is null, the comparison also fails and onError is
                            // called.
                            if (searchResult?.query == query) {
                                // searchResult is non-null here, because the comparison above only
                                // matches when it exists.
                                searchResult!!.apply {
                                    this.pn = pn
                                    // 后续页码，追加数据
                                    it.items?.let { items ->
                                        this.allItems.addAll(items)
                                    }
                                    this.newItems = it.items
                                    this.hasMore = it.items?.let { item ->
                                        item.isNotEmpty() && item.size >= pageSize
                                    } ?: false

                                    success(this)
                                }
                            }else{
                                onError(Throwable("返回结果query不一致"))
                            }
                        }
                    }
                }.onFailure { e ->
                    e.printStackTrace()
                    // Exceptions from executeResponse or from success are mapped through
                    // ExceptionHandle before onError. onError runs before the state becomes Fail,
                    // so isQueryInProgress still returns true inside that callback.
                    onError(ExceptionHandle.handleException(e))
                    queryStatus = RequestStatusMode.Fail
                }
            } else {
                // The network exception is passed on raw, without ExceptionHandle, and again
                // before the state is set to Fail.
                onError(result.exceptionOrNull()!!)
                queryStatus = RequestStatusMode.Fail
            }
        }
    }

    /**
     * 请求meme列表数据for pop
     * @param query 查询关键字
     * @param pn 页码
     * @param success 成功回调
     */
    fun searchMemePopByQuery(query: String,pn: Int,success: (MemeSearchResultCacheBean) -> Any): Job {
        popStatus = RequestStatusMode.InProgress
        return coroutineScope.launch {
            val result = runCatching {
                // The pop flow uses popPageSize both for the request and for the hasMore test, so
                // 10 items gives hasMore true.
                getApiService().searchMemes(query, pn = pn, pageSize = popPageSize)
            }
            if (result.isSuccess) {
                val data = result.getOrThrow()
                runCatching {
                    data.executeResponse<MemeSearchResultBean> {
                        popStatus = RequestStatusMode.Success
                        if (pn == 1) {
                            popSearchResult = MemeSearchResultCacheBean(
                                pn = pn,
                                query = query,
                                emotion = "",
                                emotions = it.aggs?.emotions,
                                allItems = it.items ?: arrayListOf(),
                                newItems = it.items
                            ).apply {
                                hasMore = it.items?.let { item ->
                                    item.isNotEmpty() && item.size >= popPageSize
                                } ?: false
                            }
                            popSearchResult?.apply {
                                success(this)
                            }
                        } else {
                            // A later page is dropped with no callback when popSearchResult is
                            // null or its query differs, and popStatus stays Success.
                            popSearchResult?.apply {
                                if (popSearchResult!!.query == query) {
                                    this.pn = pn
                                    // 后续页码，追加数据
                                    it.items?.let { items ->
                                        this.allItems.addAll(items)
                                    }
                                    this.newItems = it.items
                                    this.hasMore = it.items?.let { item ->
                                        item.isNotEmpty() && item.size >= popPageSize
                                    } ?: false

                                    success(this)
                                }
                            }
                        }
                    }
                }.onFailure { e ->
                    e.printStackTrace()
                    // Failures in the pop flow call no callback; they only set popStatus to Fail.
                    popStatus = RequestStatusMode.Fail
                }
            } else {
                popStatus = RequestStatusMode.Fail
            }
        }
    }
    
    /**
     * 根据emotion获取请求状态
     * @param emotion emotion名称，空字符串转换为默认emotion
     * @return 请求状态
     */
    fun getEmotionStatus(emotion: String): RequestStatusMode {
        // An emotion that has never been requested returns Default, not Fail.
        val emotionKey = emotion.ifEmpty { defaultEmotion }
        return emotionStatusMap[emotionKey] ?: RequestStatusMode.Default
    }
    
    /**
     * 根据emotion更新请求状态
     * @param emotion emotion名称，空字符串转换为默认emotion
     * @param status 请求状态
     */
    private fun updateEmotionStatus(emotion: String, status: RequestStatusMode) {
        // This only delegates to setEmotionStatus, so both use the same empty-to-default key
        // mapping.
        setEmotionStatus(emotion, status)
    }
    
    /**
     * 设置指定emotion的请求状态
     * @param emotion emotion名称，空字符串转换为默认emotion
     * @param status 请求状态
     */
    fun setEmotionStatus(emotion: String, status: RequestStatusMode) {
        val emotionKey = emotion.ifEmpty { defaultEmotion }
        emotionStatusMap[emotionKey] = status
    }
    
    /**
     * 检查指定emotion是否正在加载中
     * @param emotion emotion名称，空字符串转换为默认emotion
     * @return 是否正在加载中
     */
    fun isEmotionInProgress(emotion: String): Boolean {
        // Because empty maps to the default key, an empty emotion and the default emotion report
        // the same loading state.
        return getEmotionStatus(emotion) == RequestStatusMode.InProgress
    }

    fun isPopInProgress(): Boolean {
        return popStatus == RequestStatusMode.InProgress
    }

    fun isQueryInProgress(): Boolean {
        return queryStatus == RequestStatusMode.InProgress
    }
}
