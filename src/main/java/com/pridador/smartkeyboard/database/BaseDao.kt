/*
 * Generic Room DAO base: inserts overwrite any row with the same primary key, and deletes match
 * the given rows by primary key.
 */
package com.pridador.smartkeyboard.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(bean: List<T>)

    @Delete
    fun deleteAll(bean: List<T>)

}
