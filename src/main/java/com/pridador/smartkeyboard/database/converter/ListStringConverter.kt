/*
 * Stores List<String> columns as JSON text through Gson and parses them back; the TypeToken keeps
 * the String element type, so ["a","b"] round-trips unchanged.
 */
package com.pridador.smartkeyboard.database.converter

import androidx.room.TypeConverter
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

//自定义类型转换器Converter
class ListStringConverter {
    /**
     * 自定义转换方法
     */
    @TypeConverter
    fun listToJson(values: List<String>): String = GsonUtils.toJson(values)

    @TypeConverter
    fun stringToObject(value: String): List<String> {
        val listStringType = object : TypeToken<List<String>>() {}.type
        return GsonUtils.fromJson(value, listStringType)
    }
}
