/*
 * Keeps SDK state in the private "pay_sdk" SharedPreferences file, which is opened lazily from
 * PaySdk.context on first access. Each delegated property reads or writes its fixed key on every
 * access rather than caching, so values track the stored file.
 */
package com.tools.pay

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal object PaySdkPrefs {

	val preferences: SharedPreferences by lazy {
		PaySdk.context.getSharedPreferences("pay_sdk", MODE_PRIVATE)
	}

	/**
	 * Stores the map as JSON under "k_custom_" plus name, and a null map removes that key. A null
	 * name still forms the key "k_custom_null".
	 */
	fun putCustomData(name: String?, value: Map<String, *>?) {
		(if (value != null) preferences.edit().putString("k_custom_$name", GsonHolder.gson.toJson(value)) else preferences.edit().remove("k_custom_$name")).apply()
	}

	private class PrefProperty<V>(
		private val key: String? = null,
		private val decoder: (String) -> V,
		private val encoder: (String, V) -> Unit
	) : ReadWriteProperty<Any, V> {
		override fun getValue(thisRef: Any, property: KProperty<*>): V {
			return decoder.invoke(key ?: property.name)
		}

		override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
			encoder.invoke(key ?: property.name, value)
		}
	}

	private fun booleanPref(key: String, defaultValue: Boolean? = null): PrefProperty<Boolean> {
		// A missing key reads as defaultValue, or false when none is given. Writes use apply(), so
		// they reach disk asynchronously.
		return PrefProperty(key, { preferences.getBoolean(it, defaultValue ?: false) }, { k, v -> preferences.edit().putBoolean(k, v).apply() })
	}

	private fun stringPref(key: String): PrefProperty<String?> {
		// A missing key reads as an empty string, not null.
		return PrefProperty(key, { preferences.getString(it, "") }, { k, v -> preferences.edit().putString(k, v).apply() })
	}

	var isFirstOpen: Boolean by booleanPref("k_isfstop", true)

	var hasRegister: Boolean by booleanPref("k_hasregis")

	var isVip: Boolean by booleanPref("k_isvpi")

	var isLogin: Boolean by booleanPref("k_islgin")

	var pushDeviceToken: String? by stringPref("k_pualdtk")

	var notificationSwitch: Boolean by booleanPref("k_notienble", true)

	var deviceToken: String? by stringPref("k_pdtk")

	var userId: String? by stringPref("k_uid")

	var isNewUser by booleanPref("k_newuser", false)

	var businessUserId: String? by stringPref("k_busuid")
}
