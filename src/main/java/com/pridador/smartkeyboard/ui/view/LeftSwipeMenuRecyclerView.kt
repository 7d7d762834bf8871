/*
 * Slides a row's content view sideways to uncover a two-button menu behind it, and reports button
 * taps and plain row taps to an OnItemActionListener. A touch-down on a closed row captures that
 * row's views and menu width into fields, and the later move, up and button handlers all reuse
 * them. Horizontal moves scroll the content directly between 0 and the menu width. On release a
 * Scroller animates the row fully open or shut, and computeScroll then settles menuState from
 * OPENING or CLOSING. A touch-down while a menu is open starts the closing animation and drops
 * that gesture.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Scroller

import androidx.recyclerview.widget.RecyclerView

import com.pridador.smartkeyboard.adapter.ProfileAdapter

import kotlin.math.abs

/**
 * RecyclerView whose item content slides left to reveal a button menu. Only rows held by
 * ProfileAdapter.Holder react; other rows ignore the touch.
 */
class LeftSwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * These row fields are refreshed only on an ACTION_DOWN that finds the menu closed, so while a
     * menu is open they still point at the open row, which the closing animation depends on.
     */
    private var menuLayout: LinearLayout? = null
    private var firstButton: ImageView? = null
    private var secondButton: ImageView? = null
    private var menuWidth: Int = 0 //侧滑菜单的宽度
    private var contentView: LinearLayout? = null
    private var lastTouchX: Int = 0       // 记录上次触摸事件的X坐标
    private var lastTouchY: Int = 0       // 记录上次触摸事件的Y坐标
    /**
     * Adapter position of the captured row; the button click lambdas read this field at click
     * time, not when they are attached.
     */
    private var position: Int = 0
    private var isLeftDragging: Boolean = false //是否在拖动
    private var onLeftItemActionListener: OnItemActionListener? = null

    companion object {
        //菜单关闭
        const val MENU_CLOSE = 0

        //菜单关闭中
        const val MENU_CLOSING = 1

        //菜单打开
        const val MENU_OPENED = 2

        //菜单打开中
        const val MENU_OPENING = 3
    }

    /**
     * 是否正在拖拽RecyclerView
     */
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Kept so that ACTION_UP can tell a list scroll from a tap and skip onItemClick after a
        // vertical drag.
        isLeftDragging = state == SCROLL_STATE_DRAGGING
    }


    /**
     * True from the first horizontally dominant move until ACTION_UP; while set, moves are
     * consumed here instead of reaching the list's own scrolling.
     */
    private var isHorizontalSwipe = false
    override fun onTouchEvent(e: MotionEvent): Boolean {
        val intX = e.x.toInt()
        val intY = e.y.toInt()

        when (e.action) {
            // 按下的时候
            MotionEvent.ACTION_DOWN -> {
                if (menuState == MENU_CLOSE) {
                    // 找到当前触摸的Item
                    val view = findChildViewUnder(intX.toFloat(), intY.toFloat())
                    // Returning false from ACTION_DOWN tells the framework this view does not want
                    // the rest of the gesture, so a touch off any row, or on a row of another
                    // holder type, does nothing.
                    view ?: return false

                    val holder = getChildViewHolder(view) as? ProfileAdapter.Holder ?: return false
                    position = holder.position
                    // 获取Item的内容View、菜单View
                    contentView = holder.contentView
                    menuLayout = holder.menuLayout
                    firstButton = holder.firstButton
                    secondButton = holder.secondButton
                    menuWidth = menuLayout?.width ?: 0

                    // Listeners are reattached on every capture; each one snaps the content back
                    // without animation and marks the menu closed before calling out.
                    firstButton?.setOnClickListener { v ->
                        contentView?.scrollTo(0, 0)
                        menuState = MENU_CLOSE
                        onLeftItemActionListener?.onFirstButtonAction(position)
                    }
                    secondButton?.setOnClickListener { v ->
                        contentView?.scrollTo(0, 0)
                        menuState = MENU_CLOSE
                        onLeftItemActionListener?.onSecondButtonAction(position)
                    }
                } else {
                    if (menuState == MENU_OPENED) {
                        // 打开的时候，需要关闭
                        contentView?.let {
                            // Animates by minus the menu width, back to 0 from a fully open row;
                            // menuState becomes closed at once, not through CLOSING, and touches
                            // during OPENING or CLOSING are also dropped.
                            scroller.startScroll(it.scrollX, 0, -menuWidth, 0, 200)
                            invalidate()
                        }
                        menuState = MENU_CLOSE
                    }
                    // 菜单非关闭状态时不处理本次触摸
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Both deltas are previous minus current, so a leftward finger move gives a
                // positive deltaX that widens the reveal. Example: menuWidth 200, scrollX 150,
                // finger moves 80 px left: newScroll is 230, which hits the upper clamp, so the
                // content is pinned at 200.
                val deltaX = lastTouchX - intX // 移动的X距离
                val deltaY = lastTouchY - intY // 移动的Y距离
                val contentScrollX = contentView?.scrollX ?: 0
                if (abs(deltaX) > abs(deltaY)) {
                    isHorizontalSwipe = true
                    val newScroll = contentScrollX + deltaX
                    if (newScroll <= 0) {
                        contentView?.scrollTo(0, 0)
                        lastTouchX = intX
                        lastTouchY = intY
                        return false
                    } else if (newScroll >= menuWidth) {
                        contentView?.scrollTo(menuWidth, 0)
                        lastTouchX = intX
                        lastTouchY = intY
                        return false
                    }
                    contentView?.scrollBy(deltaX, 0)
                } else if (abs(deltaX) > 30) {
                    return true
                }
                if (isHorizontalSwipe) {
                    lastTouchX = intX
                    lastTouchY = intY
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                // position is the row captured on the last closed-menu ACTION_DOWN.
                if (!isHorizontalSwipe && !isLeftDragging) {
                    onLeftItemActionListener?.onItemClick(position)
                }
                isHorizontalSwipe = false // 重置标志
                val dx: Int
                //判断手指松开时scrollX 的距离
                val scrollX = contentView?.scrollX ?: 0
                // Half the menu width is the snap threshold. Example: with menuWidth 200, a
                // release at scrollX 120 gives OPENING with dx 80, animating to 200; a release at
                // 60 gives CLOSING with dx -60.
                when {
                    scrollX >= menuWidth / 2 -> {
                        menuState = MENU_OPENING
                        dx = menuWidth - scrollX
                    }

                    scrollX < menuWidth / 2 -> {
                        menuState = MENU_CLOSING
                        dx = -scrollX
                    }

                    else -> {
                        dx = 0
                    }
                }
                //开启动画滑动
                if (contentView != null) {
                    scroller.startScroll(scrollX, 0, dx, 0, 200)
                }
                // Lets computeScroll turn OPENING or CLOSING into its final state once the
                // Scroller finishes.
                isSettling = true
                invalidate()
            }
        }
        lastTouchX = intX
        lastTouchY = intY
        return super.onTouchEvent(e)
    }

    fun setOnItemActionListener(listener: OnItemActionListener?) {
        onLeftItemActionListener = listener
    }

    interface OnItemActionListener {
        fun onFirstButtonAction(position: Int)
        fun onSecondButtonAction(position: Int)
        fun onItemClick(position: Int)
    }

    /**
     * Both the ACTION_DOWN close and the ACTION_UP snap run 200 ms linear animations on this
     * single Scroller; starting one replaces any animation in progress.
     */
    private val scroller = Scroller(context, LinearInterpolator())
    private var menuState = MENU_CLOSE

    override fun computeScroll() {
        // Each frame moves the captured content view to the Scroller's position and requests
        // another frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            contentView?.let {
                it.scrollTo(scroller.currX, scroller.currY)
            }
            invalidate()
        } else if (isSettling) {
            isSettling = false

            // Only OPENING and CLOSING change here; any other state is left as it is.
            when (menuState) {
                MENU_CLOSING -> {
                    menuState = MENU_CLOSE
                }

                MENU_OPENING -> {
                    menuState = MENU_OPENED
                }
            }

        }
    }

    private var isSettling = false

}
