/*
 * Builds the request parameter objects for chat completions. The auto-reply builders forward to
 * SelectToSpeakService. Text requests append the user's new text to the history carried by an
 * AutoHeartParams. Image requests shrink the bitmap to at most 1024 pixels tall, encode it as a
 * Base64 data URI and send it as a single image message. Gender and birthday come from MMKV
 * storage, with gender defaulting to "MALE".
 */
package com.pridador.smartkeyboard.entity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.EncodeUtils
import com.google.android.accessibility.selecttospeak.SelectToSpeakService
import com.pridador.smartkeyboard.utils.MMKvUtils

object ChatCompletionsHelper {

    private const val MAX_IMAGE_HEIGHT = 1024

    /**
     * Keeps the aspect ratio using integer math, multiplying before dividing. For example, 3000
     * wide by 2000 tall gives 1024*3000/2000 = 1536, so the result is 1536x1024. Bitmaps 1024 or
     * less tall come back as the same object.
     */
    private fun resizeBitmapIfNecessary(bitmap: Bitmap): Bitmap {
        return if (bitmap.height > MAX_IMAGE_HEIGHT) {
            // 按比例压缩图片
            val scaledWidth = MAX_IMAGE_HEIGHT * bitmap.width / bitmap.height
            ImageUtils.scale(bitmap, scaledWidth, MAX_IMAGE_HEIGHT)!!
        } else {
            bitmap
        }
    }

    /**
     * Both auto-reply builders only pass their arguments on to SelectToSpeakService.
     */
    fun getAutoHeartTextMessage(
        packageName: String,
        isAutoSend: Boolean,
        stageId: String? = null,
        stagePathId: String? = null,
        styleOption: StyleOption? = null
    ) : AutoHeartParams {
        return SelectToSpeakService.buildAutoHeartTextParams(packageName, isAutoSend, stageId, stagePathId, styleOption)
    }

    fun getAutoHeartImageMessage(
        isAutoSend: Boolean,
        stageId: String? = null,
        styleOption: StyleOption? = null
    ) : AutoHeartParams {
        return SelectToSpeakService.buildAutoHeartImageParams(isAutoSend, stageId, styleOption)
    }

    /**
     * A null history gives a one-message list. Only the history's messages are used, and the rest
     * of its fields are ignored.
     */
    fun getTextMessage(selectId: String,
                       resultText: String,
                       type: ChatAction,
                       history: AutoHeartParams?,
                       styleOption: StyleOption? = null
    ) : ChatCompletionsParams {
        // 1. 取出历史消息列表，若为空则新建空列表
        val oldList = history?.messages ?: emptyList()

        // 2. 把当前用户最新输入包装成 Message 对象
        //    注意：role 固定用 user，content 直接用 resultText
        val newMsg = Message(
            "",            // 字段保留，但无实际内容
            resultText,    // 用户最新问题
            ChatRole.user  // 明确告诉后台这是一条来自用户的消息
        )

        // 3. 构建最终要发给后台的消息列表：历史 + 最新输入
        val mergedList = oldList + newMsg

        // 4. 组装最终的 ChatCompletionsParams 对象并返回
        return ChatCompletionsParams(
            sug_id = selectId,
            client_persona_id = null,  // 如需人格 ID 可在此填入
            action = type,
            gender = MMKvUtils.getString("Sex", "MALE"),
            birthday = MMKvUtils.getString("BirthdayStr"),
            messages = mergedList,
            style_option = styleOption
        )
    }

   /**
    * The compression format is PNG when base64Prefix contains "png" and JPEG otherwise. The prefix
    * is joined to the Base64 data with a comma, so it should end just before the data. Quality 100
    * only has an effect for JPEG.
    */
   fun getImageMessage(
        sugId: String,
        bitmap: Bitmap,
        action: ChatAction,
        role: ChatRole,
        base64Prefix: String
    ): ChatCompletionsParams {
           // 2.1 先把传进来的 bitmap 缩放到指定比例
           val scaled = resizeBitmapIfNecessary(bitmap)

        // 1. 把 Bitmap 压缩成字节流，质量 100，格式按前缀选 PNG 或 JPEG
        val bytes = ImageUtils.bitmap2Bytes(
            scaled,
            if (base64Prefix.contains("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            100
        )

        // 2. 字节流再转成 Base64 字符串
        val img64 = EncodeUtils.base64Encode2String(bytes)

        // 3. 拼出图片消息要用的 content  data:image/jpeg;base64,xxxxx
        val dataUri = "${base64Prefix},${img64}"

        // No styleOption is passed here, so style_option keeps its null default and
        // preferred_model takes the current selection.
        return ChatCompletionsParams(
            sug_id = sugId,
            client_persona_id = null,
            action = action,
            gender = MMKvUtils.getString("Sex", "MALE"),  // 保持和其他地方一致，默认为"男"
            birthday = MMKvUtils.getString("BirthdayStr"),
            messages = listOf(Message("", dataUri, role, ChatType.image))
        )
    }
}
