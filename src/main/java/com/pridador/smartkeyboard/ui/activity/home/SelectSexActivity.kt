/*
 * Lets the user pick a gender and a birth date, then saves both to MMKV key-value storage.
 * initListener restores the stored gender and birthday, and each date chosen in the picker is
 * turned into a zodiac string held in the view model's getAgeAndZodiac field. The save button
 * writes the gender, that string and the picker's date, calls Data.dataRequest and closes the
 * screen, opening GuildActivity first when the ShowGuild flag is not set. The isSet intent extra
 * decides whether a back arrow appears and what the back key does.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pridador.smartkeyboard.BR
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivitySelectSexBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.view.TimerPickerView
import com.pridador.smartkeyboard.ui.viewmodel.SelectSexViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.DateUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.ZodiacUtils
import com.tools.base.BaseActivity
import java.util.Date

class SelectSexActivity: BaseActivity<ActivitySelectSexBinding, SelectSexViewModel>() {

    private var isSetMode: Boolean = false
    private var isProfileSetting: Boolean = false
    /**
     * Gender codes are 0 for male and 1 for female. selectedSex holds one of them and starts at
     * male.
     */
    private var maleValue = 0
    private val femaleValue = 1
    private var selectedSex: Int = maleValue

    override fun initData() {

    }

    override fun initListener() {
        val gender = MMKvUtils.getString("Sex")
        // Only the exact stored value FEMALE selects female. A missing value or any other value
        // falls back to male.
        if (gender == "FEMALE") {
            selectSex(femaleValue)
        } else {
            selectSex(maleValue)
        }

        val birthdayStr = MMKvUtils.getString("BirthdayStr", "")
        val defaultDate = DateUtil.format(Date(960998400000L), "yyyy-MM-dd")
        // A non-empty saved BirthdayStr becomes the picker's starting date. Otherwise the fixed
        // default timestamp, formatted as yyyy-MM-dd, is used.
        val date = if (birthdayStr.isNotEmpty()) birthdayStr else defaultDate

        // 初始化日期选择器
        binding.dataView.setTimes(
            endTime = DateUtil.format(Date(), "yyyy-MM-dd"),
            currentTime = date, listener = object : TimerPickerView.OnTimeSelectListener {
                override fun onTimeSelected(year: Int, month: Int, day: Int) {
                    // Each selection overwrites the view model's string with ZodiacUtils' result
                    // for that date. The save button later stores this string under Birthday.
                    viewModel.getAgeAndZodiac().set(ZodiacUtils.getZodiac(year, month, day))
                }
            }
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extras bundle or a missing key gives false. The screen then opens in first-run
        // mode, with no back arrow, and reports the home_gender event.
        isSetMode = getIntent().extras?.getBoolean("isSet") == true;
        isProfileSetting = getIntent().extras?.getBoolean("isProfileSetting") == true;
        if (isSetMode) {
            binding.ivBack.visibility = View.VISIBLE
        }else {
            ReportManager.reportEvent("home_gender")
            binding.ivBack.visibility = View.GONE
        }
        binding.save.setOnClickListener{
            MMKvUtils.putBoolean("SetSex", true)
            MMKvUtils.putString("Birthday", viewModel.getAgeAndZodiac().get())
            MMKvUtils.putString("BirthdayStr", "${binding.dataView.year}-${binding.dataView.month}-${binding.dataView.day}")
            // selectedSex is assigned only in selectSex, and only with one of the two codes, so
            // one of these branches writes Sex.
            if (selectedSex == maleValue) {
                MMKvUtils.putString("Sex", "MALE")
            } else if (selectedSex == femaleValue) {
                MMKvUtils.putString("Sex", "FEMALE")
            }
            Data.dataRequest { }
            // GuildActivity opens only while MMKvUtils.getBoolean reports ShowGuild as false. This
            // screen finishes either way.
            if (!MMKvUtils.getBoolean("ShowGuild")) {
                // 跳转
                val intent = Intent(this, GuildActivity::class.java)
                startActivity(intent)
            }
            finish()
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.male.setOnClickListener {
            selectSex(maleValue)
        }
        binding.female.setOnClickListener {
            selectSex(femaleValue)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_select_sex

    override fun getVariableId(): Int? = BR.viewModel

    /**
     * In first-run mode the back key acts as the save button. It stores the current selection and
     * closes the screen rather than leaving without saving.
     */
    override fun onBackPressed() {
        if (isSetMode) {
            super.onBackPressed()
        } else {
            binding.save.callOnClick()
        }
    }

    /**
     * Keeps the male and female rows in step. The chosen side gets the selected state, the pressed
     * image and a visible check mark, and the other side gets the normal image with its mark
     * hidden.
     */
    private fun selectSex(type: Int) {
        selectedSex = type
        binding.male.setSelected(selectedSex == maleValue)
        binding.ivMale.setImageResource(if (selectedSex == maleValue) R.mipmap.img_sex_male_press else R.mipmap.img_sex_male_nornal)
        binding.maleText.setSelected(selectedSex == maleValue)
        binding.ivMaleSelect.visibility=if (selectedSex == maleValue) View.VISIBLE else View.GONE
        binding.female.setSelected(selectedSex == femaleValue)
        binding.ivFemale.setImageResource(if (selectedSex == femaleValue) R.mipmap.img_sex_female_press else R.mipmap.img_sex_female_nornal)
        binding.femaleText.setSelected(selectedSex == femaleValue)
        binding.ivFemaleSelect.visibility= if (selectedSex == femaleValue) View.VISIBLE else View.GONE
    }

}
