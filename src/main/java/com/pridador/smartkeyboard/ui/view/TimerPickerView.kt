/*
 * Shows three linked picker wheels for year, month and day, limited to a start and end date given
 * as yyyy-MM-dd strings. setTimes stores the range, the initial date and the listener, attaches
 * the wheel listeners, then setupPickers parses the initial date, builds the three value lists and
 * hands them to the wheels. Picking a year rebuilds the months, which also resets month and day;
 * picking a month rebuilds the days. Every selection, and the initial setup, reports year, month
 * and day to the listener.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.TimePickerViewBinding
import com.pridador.smartkeyboard.utils.DateUtil
import com.pridador.smartkeyboard.utils.getStringByRes
import java.util.Calendar

/**
 * 年月日选择控件
 */
class TimerPickerView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    /**
     * Stays null until setTimes supplies a listener, so callbacks before that go nowhere.
     */
    private var selectListener: TimerPickerView.OnTimeSelectListener? = null

    /**
     * These list objects are passed to the wheels in setupPickers, and later updates clear and
     * refill them in place rather than replacing them.
     */
    private var years: MutableList<Int> = mutableListOf()
    private var months: MutableList<Int> = mutableListOf()
    private var days: MutableList<Int> = mutableListOf()

    /**
     * Every helper parses these with the pattern yyyy-MM-dd.
     */
    private var startTime = "1900-01-01"
    private var endTime = "2099-12-31"
    private var currentTime = "2099-12-31"

    /**
     * 外部可能会读取这些值
     */
    var year: Int = 2099
        /**
         * Only this class changes these; month is 1-based.
         */
        private set
    var month: Int = 12
        private set
    var day: Int = 31
        private set

    init {
        View.inflate(context, R.layout.time_picker_view, this)
    }

    private val binding: TimePickerViewBinding

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Kotlin runs init blocks in source order, so this bind runs after the inflate above has added
     * the child views it looks up.
     */
    init {
        binding = TimePickerViewBinding.bind(this)
    }

    /**
     * Listeners are bound before setupPickers, which ends by reporting the initial date to the
     * listener.
     */
    fun setTimes(
        startTime: String = "1900-01-01", endTime: String = "2099-12-31",
        currentTime: String = "2099-12-31", listener: OnTimeSelectListener? = null
    ) {
        this.startTime = startTime
        this.endTime = endTime
        this.currentTime = currentTime

        this.selectListener = listener
        bindListeners()
        setupPickers()
    }

    private fun setupPickers() {
        val currentDate = DateUtil.parseDate(currentTime, "yyyy-MM-dd")
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so December comes back as 11 and is stored as 12.
        month = calendar.get(Calendar.MONTH) + 1
        day = calendar.get(Calendar.DAY_OF_MONTH)

        // 生成默认的年月日数据
        updateYears()
        // False keeps the parsed month and day instead of resetting them; the lists are only built
        // for the current year and month.
        updateMonths(false)
        updateDays(false)

        // 设置年月日数据
        binding.pvwYear.setData(years, getStringByRes(R.string.year))
        binding.pvwMonth.setData(months, getStringByRes(R.string.month))
        binding.pvwDay.setData(days, getStringByRes(R.string.day))

        binding.pvwYear.setSelectTime(year)
        binding.pvwMonth.setSelectTime(month)
        binding.pvwDay.setSelectTime(day)

        selectListener?.onTimeSelected(year, month, day)
    }

    private fun bindListeners() {
        binding.pvwYear.setOnSelectListener(object : PickerView.OnSelectListener {
            override fun onSelect(value: Int) {
                year = value
                // 刷新月和日
                updateMonths(true)
                // updateMonths(true) has already moved month and day to the first allowed values,
                // so this reports the reset date.
                selectListener?.onTimeSelected(year, month, day)
            }
        })

        binding.pvwMonth.setOnSelectListener(object : PickerView.OnSelectListener {
            override fun onSelect(value: Int) {
                month = value
                updateDays(true)
                selectListener?.onTimeSelected(year, month, day)
            }
        })

        binding.pvwDay.setOnSelectListener(object : PickerView.OnSelectListener {
            override fun onSelect(value: Int) {
                day = value
                selectListener?.onTimeSelected(year, month, day)
            }
        })
    }

    private fun updateYears() {
        val startYear = DateUtil.getYear(startTime, "yyyy-MM-dd")
        val endYear = DateUtil.getYear(endTime, "yyyy-MM-dd")
        years.clear()
        // For 1900..2099 this gives 200 years; if the start year is after the end year the range
        // is empty.
        for (year in startYear..endYear) {
            years.add(year)
        }
    }

    /**
     * 更新月份。年份变化时进行月份的更新
     * 月份更新时可能导致天数变化
     */
    private fun updateMonths(isSlide: Boolean) {
        val startYear = DateUtil.getYear(startTime, "yyyy-MM-dd")
        val endYear = DateUtil.getYear(endTime, "yyyy-MM-dd")

        var beginMonth = 1
        var stopMonth = 12
        // A start year of, for example, 1900-03-15 limits 1900 to months 3..12. When start and end
        // share the year, both limits apply.
        if (year == startYear) {
            beginMonth = DateUtil.getMonth(startTime, "yyyy-MM-dd")
        }
        if (year == endYear) {
            stopMonth = DateUtil.getMonth(endTime, "yyyy-MM-dd")
        }

        months.clear()
        for (month in beginMonth..stopMonth) {
            months.add(month)
        }

        // After a slide the month wheel goes to its first entry. For example, with start
        // 1900-03-15 and year 1900, month becomes 3, then the days are rebuilt.
        if (isSlide) {
            this.binding.pvwMonth.setSelected(0)
            month = binding.pvwMonth.getSelected()
            updateDays(true)
        }
    }

    /**
     * 更新日。年、月变更时更新日期
     */
    private fun updateDays(isSlide: Boolean) {
        val startYear = DateUtil.getYear(startTime, "yyyy-MM-dd")
        val startMonth = DateUtil.getMonth(startTime, "yyyy-MM-dd")
        val endYear = DateUtil.getYear(endTime, "yyyy-MM-dd")
        val endMonth = DateUtil.getMonth(endTime, "yyyy-MM-dd")
        // The length of the month comes from the first day of the selected year and month.
        val monthLastDay = DateUtil.getDaysOfMonth("$year-$month-01", "yyyy-MM-dd")
        var beginDay = 1
        var stopDay = monthLastDay
        // Days are trimmed only when both the year and the month match the start or end date, at
        // both ends when start and end share the month.
        if (year == startYear && month == startMonth) {
            beginDay = DateUtil.getDay(startTime, "yyyy-MM-dd")
        }
        if (year == endYear && month == endMonth) {
            stopDay = DateUtil.getDay(endTime, "yyyy-MM-dd")
        }

        // 更新日数据
        days.clear()
        for (day in beginDay..stopDay) {
            days.add(day)
        }

        // 更新天到天控件
        if (isSlide) {
            binding.pvwDay.setSelected(0)
            day = binding.pvwDay.getSelected()
        }
    }

    /**
     * Receives a 1-based month.
     */
    interface OnTimeSelectListener {
        fun onTimeSelected(year: Int, month: Int, day: Int)
    }

}
