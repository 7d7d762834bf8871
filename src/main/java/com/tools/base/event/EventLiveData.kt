/*
 * Counts every set in version and wraps each observer so it only fires once version has moved past
 * what that observer last saw.
 */
package com.tools.base.event

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件 LiveData：观察者只收到注册之后发送的值，已发送过的旧值不会在重新订阅时再次分发。
 */
class EventLiveData<T> : MutableLiveData<T>() {

    /** 每次 setValue（postValue 最终也走这里）加一 */
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<in T>) {
        observeEvent(activity, observer)
    }

    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        observeEvent(fragment.viewLifecycleOwner, observer)
    }

    private fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
        // Starting at the current version turns LiveData's replay of the old value to a new
        // observer into a no-op; each observer keeps its own counter.
        var seen = version
        super.observe(owner) { value ->
            if (version > seen) {
                seen = version
                observer.onChanged(value)
            }
        }
    }
}
