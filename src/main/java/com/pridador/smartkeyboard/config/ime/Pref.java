/*
 * Wraps one SharedPreferences key with a fixed default and reads or writes it as an Integer,
 * Boolean or String, chosen by runtime type. getValue picks the typed getter from the default's
 * class, while setValue picks the putter from the class of the new value. After each write,
 * setValue tells every registered listener in the order they were added, and a listener is kept
 * only once.
 */
package com.pridador.smartkeyboard.config.ime;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * One stored preference of ImePrefs. The type is that of its default (Integer, String or Boolean).
 * Listeners hear every value written through setValue.
 */
public class Pref<T> {

    public interface OnChangeListener<T> {
        void onChange(Pref<T> pref, T value);
    }

    private final SharedPreferences sharedPreferences;
    private final String key;
    private final T defaultValue;
    private final List<OnChangeListener<T>> listeners = new ArrayList<>();

    Pref(SharedPreferences sharedPreferences, String key, T defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        // The default's class decides the getter. Anything that is not an Integer or a Boolean is
        // read with getString, and that includes a null default.
        if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(sharedPreferences.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) defaultValue));
        }
        return (T) sharedPreferences.getString(key, (String) defaultValue);
    }

    public void setValue(T value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The written value's own class picks the putter, and a null value falls through to the
        // String branch.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory map at once and writes to disk later, so getValue already
        // returns the new value while the listeners below run.
        editor.apply();
        // Iterating over a copy lets a listener add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (OnChangeListener<T> listener : new ArrayList<>(listeners)) {
            listener.onChange(this, value);
        }
    }

    public void addOnChangeListener(OnChangeListener<T> listener) {
        // Adding a listener that is already present (by equals) keeps one entry, so it hears each
        // write once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnChangeListener(OnChangeListener<T> listener) {
        listeners.remove(listener);
    }
}
