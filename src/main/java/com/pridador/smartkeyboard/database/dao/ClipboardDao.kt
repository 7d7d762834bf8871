/*
 * Reads every clipboard row, with no ordering, and deletes rows by their text; since content is
 * the primary key, deleteByContent removes at most one row.
 */
package com.pridador.smartkeyboard.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.pridador.smartkeyboard.database.BaseDao
import com.pridador.smartkeyboard.database.entry.Clipboard

@Dao
interface ClipboardDao : BaseDao<Clipboard> {



    /**
     * 获取所有剪切板
     */
    @Query("select * from clipBoard")
    fun getAllClipboard():MutableList<Clipboard>

    /**
     * 删除指定内容的剪切板
     */
    @Query("delete from clipBoard where content = :content")
    fun deleteByContent(content:String)


}
