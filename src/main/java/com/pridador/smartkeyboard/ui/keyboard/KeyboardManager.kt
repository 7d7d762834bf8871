package com.pridador.smartkeyboard.ui.keyboard

import com.pridador.smartkeyboard.interfaces.SoftKeyListener
import com.pridador.smartkeyboard.ui.keyboard.container.InputViewParent
import com.pridador.smartkeyboard.ui.keyboard.container.TextKeyboardContainer

/**
 * Shows, in the input view's [InputViewParent], the container for the current keyboard group
 * (InputModeSwitcherManager's mode and 0xFF00). Containers are made once per group until [reset].
 */
class KeyboardManager private constructor() {
    private var inputViewParent: InputViewParent? = null
    private var listener: SoftKeyListener? = null
    private val containers = HashMap<Int, TextKeyboardContainer>()
    private var currentContainer: TextKeyboardContainer? = null

    /** Called by the input view once its parent view exists. */
    fun setData(parent: InputViewParent, softKeyListener: SoftKeyListener) {
        inputViewParent = parent
        listener = softKeyListener
        reset()
    }

    /** Drops the containers, e.g. after the keyboards were reloaded for a new size. */
    fun reset() {
        containers.clear()
        currentContainer = null
        inputViewParent?.removeAllViews()
    }

    /** Shows the container for [group]; nothing happens before [setData]. */
    fun setInputMode(group: Int) {
        val parent = inputViewParent ?: return
        val container = containers.getOrPut(group) { TextKeyboardContainer(parent.context, listener, group) }
        if (container !== currentContainer) {
            parent.removeAllViews()
            parent.addView(container)
            currentContainer = container
        }
        container.refresh()
    }

    fun getCurrentContainer(): TextKeyboardContainer? = currentContainer

    companion object {
        private var instance: KeyboardManager? = null

        @JvmStatic
        fun getInstance(): KeyboardManager = instance ?: KeyboardManager().also { instance = it }
    }
}
