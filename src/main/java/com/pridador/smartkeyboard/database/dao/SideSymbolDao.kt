/*
 * Splits side symbols by their type column; the literals 'pinyin' and 'number' must match the
 * strings stored by SideSymbol and the default seeding.
 */
package com.pridador.smartkeyboard.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.pridador.smartkeyboard.database.BaseDao
import com.pridador.smartkeyboard.database.entry.SideSymbol

@Dao
interface SideSymbolDao : BaseDao<SideSymbol> {

    @Query("SELECT * FROM sideSymbol where type = 'pinyin'")
    fun getPinyinSymbols(): MutableList<SideSymbol>


    @Query("SELECT * FROM sideSymbol where type = 'number'")
    fun getNumberSymbols(): MutableList<SideSymbol>

}
