/*
 * Declares the Room DAO for ChatUserProfile rows; all its operations come from BaseDao.
 */
package com.pridador.smartkeyboard.database.dao

import androidx.room.Dao
import com.pridador.smartkeyboard.database.BaseDao
import com.pridador.smartkeyboard.database.entry.ChatUserProfile

@Dao
interface ChatUserProfileDao : BaseDao<ChatUserProfile>
