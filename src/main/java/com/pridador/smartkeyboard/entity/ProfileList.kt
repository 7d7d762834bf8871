package com.pridador.smartkeyboard.entity

/** The chat-partner profiles saved as JSON under MMKV "profileDataJson". */
data class ProfileList(val items: MutableList<ProfileItem>? = null)

data class ProfileItem(val nickname: String? = null)
