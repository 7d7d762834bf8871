/*
 * Retrofit declarations of the app backend's keyboard endpoints, each a suspend function that
 * Retrofit runs as one HTTP call. Paths are relative, so they resolve against the base URL of
 * whichever Retrofit instance builds this interface. Every reply is parsed into ApiResponse, whose
 * isSuccess holds only for code 0, so callers check the code as well as the HTTP status.
 */
package com.pridador.smartkeyboard.net

import com.pridador.smartkeyboard.entity.ChatCompletionsParams
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.entity.FeedbackParams
import com.pridador.smartkeyboard.entity.MemeSearchResultBean
import com.pridador.smartkeyboard.entity.MemeUploadHistoryBean
import com.pridador.smartkeyboard.entity.MemeUploadParamsBean
import com.pridador.smartkeyboard.entity.MemeUploadResultBean
import com.pridador.smartkeyboard.entity.ModelsBean
import com.pridador.smartkeyboard.entity.PickPolishParams
import com.pridador.smartkeyboard.entity.SceneEventParams
import com.pridador.smartkeyboard.entity.SuggestionBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * Read-only fetches that take no parameters; the bean type decides how Gson maps the data
     * field.
     */
    @GET("api/v1/keyboard/config")
    suspend fun getConfig(): ApiResponse<ConfigBean>

    @GET("api/v1/keyboard/models")
    suspend fun getModels(): ApiResponse<ModelsBean>

    /**
     * Each map entry becomes one query parameter, so the caller picks both the names and the
     * values.
     */
    @GET("api/v1/keyboard/suggestions")
    suspend fun getSuggestions(@QueryMap params: Map<String, String>): ApiResponse<SuggestionBean>

    @POST("api/v1/keyboard/chat/completions")
    suspend fun postChatCompletions(@Body params: ChatCompletionsParams): ApiResponse<ChatResultBean>

    /**
     * The data here is typed Any, so Gson leaves it untyped and only code and msg have a fixed
     * shape.
     */
    @POST("api/v1/keyboard/polish/pick")
    suspend fun postPickPolish(@Body params: PickPolishParams): ApiResponse<Any>

    /**
     * The event body is sent as JSON, and the reply is read like the pick-polish reply above.
     */
    @POST("api/v1/keyboard/log/event")
    suspend fun postLogEvent(@Body params: SceneEventParams): ApiResponse<Any>

    /** A null query or emotion is left out of the request. */
    @GET("api/v1/keyboard/memes/search")
    suspend fun searchMemes(
        @Query("query") query: String? = null,
        @Query("emotion") emotion: String? = null,
        @Query("pn") pn: Int,
        @Query("ps") pageSize: Int
    ): ApiResponse<MemeSearchResultBean>

    /** params: pn (page, from 1) and ps (page size). */
    @GET("api/v1/keyboard/memes/uploads")
    suspend fun getMemeUploadHistory(@QueryMap params: Map<String, Int>): ApiResponse<MemeUploadHistoryBean>

    /** An image already uploaded is refused with HTTP 409. */
    @POST("api/v1/keyboard/memes/uploads")
    suspend fun postMemeUpload(@Body params: MemeUploadParamsBean): ApiResponse<MemeUploadResultBean>

    /**
     * The feedback body is sent as JSON, with the reply typed Any as in the other posts.
     */
    @POST("api/v1/keyboard/feedback")
    suspend fun postFeedback(@Body params: FeedbackParams): ApiResponse<Any>
}
