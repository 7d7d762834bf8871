/*
 * Shows the subscription plans and takes payment for the chosen one. The remote config picks, by
 * device manufacturer, two sku list URLs: the first fills the plan list and the second supplies
 * the retention offer. The wx and ali skus of one plan are merged into a single SkuBean, and
 * Huawei skus replace them all when that channel is usable. Choosing a plan rebuilds a row of
 * channel tiles and the agreement text. A plan click, a tile click and the bottom button all run
 * checkAgreementAndPay, which needs the agreement box selected before startPurchase sends the sku
 * to PaySdk. The flags huaweiAvailable, wxAvailable and wxSelected decide the channel everywhere.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.PayItemAdapter
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.databinding.ActivitySubscribeBinding
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.entity.SkuBean
import com.pridador.smartkeyboard.flowbus.observe
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.dialog.AgreeDialog
import com.pridador.smartkeyboard.ui.dialog.RetentionDialog
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.ui.viewmodel.SubscribeViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.Event
import com.pridador.smartkeyboard.utils.GlobalCountdownTimer
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.UIHelper
import com.pridador.smartkeyboard.utils.currencySymbol
import com.pridador.smartkeyboard.utils.freeTrialLimit
import com.pridador.smartkeyboard.utils.getOriginPriceYuan
import com.pridador.smartkeyboard.utils.getPeriodUnitText
import com.pridador.smartkeyboard.utils.getPriceYuan
import com.pridador.smartkeyboard.utils.getRenewalInfo
import com.pridador.smartkeyboard.utils.getSkuCountdown
import com.pridador.smartkeyboard.utils.isSubscription
import com.pridador.smartkeyboard.utils.isOverseasBuild
import com.tools.base.BaseActivity
import com.tools.base.ext.parseState
import com.tools.base.network.state.ResultState
import com.tools.pay.PaySdk
import com.tools.pay.SkuItem
import com.tools.pay.platform.Huawei
import com.tools.pay.platform.initHuawei
import com.tools.pay.platform.payHuawei
import java.util.Date
import kotlinx.coroutines.launch

/**
 * 订阅页面
 */
class SubscribeActivity : BaseActivity<ActivitySubscribeBinding, SubscribeViewModel>() {

    companion object {
        /**
         * Stores from as the list_name extra, which feeds listName for the reports and
         * elapsedSeconds; isNew adds FLAG_ACTIVITY_NEW_TASK, which Android needs when context is
         * not an Activity.
         */
        fun start(context: Context, from: String, isNew: Boolean = false) {
            val intent = Intent().apply {
                setClass(context, SubscribeActivity::class.java)
                putExtra("list_name", from)
                if (isNew) flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    /**
     * An absent extra gives an empty name, which elapsedSeconds treats like any unknown source.
     */
    private val listName: String by lazy {
        intent.getStringExtra("list_name") ?: ""
    }

    /**
     * Set from the config; the back-press callback offers the retention dialog only if this is
     * true and retentionSku was loaded.
     */
    private var retention = false

    /**
     * The first sku of the retention list (the second URL); it stays null when that list is empty.
     */
    private var retentionSku: SkuItem? = null
    /**
     * One entry per plan row, holding its wx and ali skus side by side, or a lone Huawei sku once
     * that channel wins; filled once per config in applyConfig.
     */
    private val skuBeans = mutableListOf<SkuBean>()
    /**
     * The first of type 0 or type 1 met in the main list sets its own flag and blocks the other,
     * so at most one of aliAvailable and wxAvailable is true; it decides which tile comes first.
     */
    private var aliAvailable = false
    private var wxAvailable: Boolean = false
    /**
     * Tracks whether the wx channel is the one chosen; createPayItemView sets it for the default
     * tile and onPayTypeClick for a user's pick, and startPurchase and the agreement text read it.
     */
    private var wxSelected: Boolean = false
    /**
     * Tile views of the shown plan; updatePayOptions sets them to null and rebuilds them for each
     * plan.
     */
    private var aliView: View? = null
    private var huaweiView: View? = null
    private var wxView: View? = null
    /**
     * Check images of the latest tile of each type, kept so onPayTypeClick can swap the selected
     * mark.
     */
    private var wxCheckIcon: ImageView? = null
    private var huaweiCheckIcon: ImageView? = null
    private var aliCheckIcon: ImageView? = null
    /**
     * Set once a payment succeeds, so finish skips the close_item report.
     */
    private var purchased: Boolean = false
    /**
     * Makes sure only the first sku with a positive countdown starts the shared timer.
     */
    private var countdownShown: Boolean = false
    /**
     * Set when the Huawei skus replace the merged list; it then takes precedence over wx and ali
     * wherever a channel is chosen.
     */
    private var huaweiAvailable: Boolean = false
    override fun getLayoutId(): Int = R.layout.activity_subscribe

    /**
     * Starts the agreement text in its null-sku form (user agreement and privacy policy) until a
     * plan is chosen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.subBack.setOnClickListener {
            onBackClick(it)
        }

        // 恢复订阅
        binding.subRestore.setOnClickListener { onRestoreClick(it) }

        // 套餐列表
        binding.subMember.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // payAdapter is declared further down, but as a property initializer it already runs
        // during construction, so it is ready here.
        binding.subMember.adapter = payAdapter
        binding.subCheckbox.text = buildAgreementText().create()
        // 协议切换
        binding.subCheckbox.setOnClickListener { onAgreementCheckClick(it) }
        // 底部按钮点击
        binding.subBtn.setOnClickListener { onSubscribeClick(it) }

        // The Huawei SDK is set up only on an overseas build where Huawei reports itself
        // available.
        if (isOverseasBuild() && Huawei.isAvailable()) {
            PaySdk.initHuawei(this)
        }
    }

    /**
     * The countdown observer runs for the life of the screen, and config results go to
     * onConfigState.
     */
    override fun initData() {
        // 倒计时显示（毫秒转换到时分秒毫秒）
        GlobalCountdownTimer.countdown.observe(this) { remaining ->
            updateCountdown(remaining)
        }

        viewModel.configResult.observe(this) { onConfigState(it) }
    }

    override fun initListener() {
        // Starts the config load whose result applyConfig turns into the plan list.
        viewModel.getConfig()

        // Registered with this activity as owner, so the callback goes with its lifecycle;
        // onBackClick also goes through this dispatcher.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (retention && retentionSku != null) {
                        // The retention offer is reported as a view_item with list name retention
                        // before the dialog shows.
                        val eventMap = mapOf(
                            "list_name" to "retention"
                        )
                        ReportManager.reportEvent(
                            "view_item", eventMap
                        )
                        RetentionDialog(
                            this@SubscribeActivity,
                            retentionSku!!
                        ) {
                            // The dialog's callback closes the screen, so finish and its
                            // close_item report run from there too.
                            finish()
                        }.show()
                    } else {
                        finish()
                    }
                }
            }
        )

        // Each PkgConfigLoadedEvent resets the agreement box to the configured default.
        observe(Event.PkgConfigLoadedEvent, isSticky = true) { refreshAgreementCheck(this) }
    }

    /**
     * The event is not read, and the reset overwrites any choice the user already made.
     */
    private fun refreshAgreementCheck(event: Any) {
        binding.subCheckbox.isSelected = Data.isAgreementDefaultChecked
    }

    /**
     * Returns the builder without calling create(), so callers can append renewal or price text
     * first. A subscription sku swaps the links to VIP terms and subscription. A null sku uses the
     * user agreement and privacy policy.
     */
    fun buildAgreementText(sku: SkuItem? = null): SpanUtils {
        val isSubscription = sku != null && sku.isSubscription()
        return SpanUtils.with(binding.subCheckbox)
            .append(this.getString(R.string.vip_check_tip_part1))
            .append(if (isSubscription) getString(R.string.vip_terms) else getString(R.string.user_agreement))
            .setClickSpan(getColor(R.color.FF478A), false) {
                if (isSubscription) {
                    Data.openVipService(this)
                } else {
                    Data.openUserAgreement(this)
                }
            }
            .append(this.getString(R.string.vip_check_tip_part2))
            .append(if (isSubscription) getString(R.string.vip_subscribe) else getString(R.string.privacy_policy))
            .setClickSpan(getColor(R.color.FF478A), false) {
                if (isSubscription) {
                    Data.openVipSubscription(this)
                } else {
                    Data.openPrivacyPolicy(this)
                }
            }
    }

    private fun onConfigState(state: ResultState<ConfigBean>) {
        // Only the success case is handled here; without it the plan list stays empty.
        parseState(state, onSuccess = { applyConfig(it) })
    }

    private fun applyConfig(config: ConfigBean) {
        // freeTrialLimit is a shared top-level value, so the config change affects other code that
        // reads it.
        freeTrialLimit = config.config.free_trial.suggest.quota
        retention = config.config.retention
        lifecycleScope.launch {
            // Looks up the lowercased manufacturer, so a manufacturer of HUAWEI matches the key
            // huawei; without a match the default pages are used, index 0 for the plan list and
            // index 1 for retention.
            val urls = (
                config.config.devicetype_skupage_config?.get(DeviceUtils.getManufacturer().lowercase()) ?: Data.defaultPages
                )
            // Unlike urls, this stays null when the device has no entry of its own.
            Data.pageUrls = config.config.devicetype_skupage_config?.get(DeviceUtils.getManufacturer().lowercase())
            val retentionSkus = Data.loadSkus(urls[1])
            if (retentionSkus.isNotEmpty()) {
                retentionSku = retentionSkus[0]
            }
            val mainSkus = Data.loadSkus(urls[0])

            // 华为内购商品
            val listHuaweiSkuBean = mutableListOf<SkuBean>()

            // Visits every sku of the main list in its order; that order decides which channel is
            // in front and which sku gives the countdown.
            mainSkus.forEach { item ->
                if (item.getSkuCountdown() > 0 && !countdownShown) {
                    countdownShown = true
                    binding.endTime.visibility = View.VISIBLE
                    GlobalCountdownTimer.setDuration(item.getSkuCountdown())
                    GlobalCountdownTimer.start()
                }
                when (item.type) {
                    0 -> {
                        // 微信
                        if (!aliAvailable) wxAvailable = true
                        // The price is passed twice, so both price checks compare the same value.
                        // Example: a wx sku of 365 days and price 6800 makes a new bean; an ali
                        // sku with the same trial, days and price then fills that bean's ali slot.
                        val find = findSkuByParams(
                            item.isTrial(),
                            item.days(),
                            item.trialDays(),
                            item.price,
                            item.price
                        )
                        if (find == null) {
                            skuBeans.add(SkuBean(wxSku = item))
                        } else {
                            find.wxSku = item
                        }
                    }

                    1 -> {
                        // 支付宝
                        if (!wxAvailable) aliAvailable = true
                        val find = findSkuByParams(
                            item.isTrial(),
                            item.days(),
                            item.trialDays(),
                            item.price,
                            item.price
                        )
                        if (find == null) {
                            skuBeans.add(SkuBean(aliSku = item))
                        } else {
                            find.aliSku = item
                        }
                    }

                    // Huawei skus are set aside, and types other than 0, 1 and 5 are dropped.
                    5 -> {
                        // 华为
                        listHuaweiSkuBean.add(SkuBean(huaweiSku = item))
                    }
                }
            }

            // 华为内购支付 优先级最高
            if (Huawei.isAvailable() && listHuaweiSkuBean.isNotEmpty()) {
                // When Huawei is usable and has skus, they replace every merged wx and ali row;
                // otherwise the Huawei skus are discarded.
                skuBeans.clear()
                skuBeans.addAll(listHuaweiSkuBean)
                huaweiAvailable = true
            }

            payAdapter.setData(skuBeans)
            if (skuBeans.isNotEmpty()) {
                // The first row is applied as the default without a click, so no purchase starts;
                // an empty list shows no tiles.
                updatePayOptions(isFirst = true, isClick = false, skuBeans[0])
            }
        }
    }

    /**
     * Turns milliseconds into hours, minutes, seconds and tenths. Example: 3,723,456 ms gives hour
     * 01, min 02 and 03.4, since 3456 ms remain in the minute and 456 ms give one tenth digit of
     * 4.
     */
    private fun updateCountdown(remaining: Long) {
        binding.hour.text = String.format("%02d", remaining / (3600 * 1000))
        binding.min.text = String.format("%02d", (remaining % (3600 * 1000)) / (60 * 1000))
        val second = (remaining % (60 * 1000)) / 1000
        val sec = (remaining % 1000) / 100
        binding.millisecond.text = String.format("%02d.%d", second, sec)
    }

    /**
     * 返回按钮点击
     */
    private fun onBackClick(view: View) {
        // Routed through the dispatcher so the retention callback decides whether to leave.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * 恢复订阅点击
     * 未绑定帐号时查询用户信息；已绑定帐号时提示【没有购买会员】
     */
    private fun onRestoreClick(view: View) {
        ReportManager.reportEvent("vip_resumePurchase")
        // Accounts that are not yet bound first log in, then restorePurchase queries the user.
        if (!PaySdk.isAccountBound) {
            UIHelper.runWithLogin(this) {
                restorePurchase()
            }
        } else {
            PridadorToaster.show(getString(R.string.not_vip_tips))
        }
    }

    private fun restorePurchase() {
        // Shows a loading state before queryUser asks the view model for the user.
        showLoading(getString(R.string.please_wait))
        viewModel.queryUser()
    }

    /**
     * 协议切换点击
     */
    private fun onAgreementCheckClick(it: View) {
        // Only a change from unselected to selected is reported; the new state is the opposite of
        // the old one.
        val checked = binding.subCheckbox.isSelected
        if (!checked) {
            ReportManager.reportEvent("vip_choose_agreement")
        }
        binding.subCheckbox.isSelected = !checked
    }

    /**
     * 底部按钮点击
     */
    private fun onSubscribeClick(it: View) {
        checkAgreementAndPay()
    }

    private fun checkAgreementAndPay() {
        // 读取绑定状态，结果未使用
        PaySdk.isAccountBound
        ensureAgreementThenPay()
    }

    /**
     * A plan click rebuilds the tiles and, since isClick is true, goes straight into the agreement
     * and purchase flow; isCoincide passes through to updatePayOptions.
     */
    private val payAdapter =
        PayItemAdapter(this, object : PayItemAdapter.OnPayItemListener {
            override fun onPayItemClick(isCoincide: Boolean, skuBean: SkuBean) {
                updatePayOptions(isFirst = false, isClick = true, skuBean, isCoincide)
            }
        })

    private fun updatePayOptions(
        isFirst: Boolean,
        isClick: Boolean,
        skuBean: SkuBean? = null,
        isCoincide: Boolean = false
    ) {
        // Clears the old plan's tiles and drops their references, so each branch below builds only
        // the tiles this plan has.
        binding.payTypeView.removeAllViews()
        // The row starts over for each plan: no tiles of the last plan, and weights that sum up
        // (a weightSum left at 1.0 squeezes the second of two tiles out).
        binding.payTypeView.weightSum = -1f
        huaweiView = null
        wxView = null
        aliView = null
        // Huawei shows a lone tile; otherwise the front channel's tile goes left. isSingle is true
        // when the other channel has no sku. Example: wx in front with only a wxSku gives one
        // single tile and a weightSum of 1.
        if (huaweiAvailable) {
            // 华为
            skuBean?.huaweiSku?.let { sku ->
                huaweiView = createPayItemView(sku.type, true, 5, true)
                binding.payTypeView.weightSum = 1.0f
                binding.payTypeView.addView(huaweiView)
            }
        } else if (wxAvailable) {
            // 微信在前
            skuBean?.wxSku?.let { sku ->
                wxView = createPayItemView(sku.type, true, 0, skuBean.aliSku == null)
                binding.payTypeView.addView(wxView)
            }

            skuBean?.aliSku?.let { sku ->
                aliView = createPayItemView(sku.type, false, 0, skuBean.wxSku == null)
                binding.payTypeView.addView(aliView)
            }
            if (wxView == null || aliView == null) {
                binding.payTypeView.weightSum = 1.0f
            }
        } else {
            // 支付宝在前
            skuBean?.aliSku?.let { sku ->
                aliView = createPayItemView(sku.type, true, 1, skuBean.wxSku == null)
                binding.payTypeView.addView(aliView)
            }

            skuBean?.wxSku?.let { sku ->
                wxView = createPayItemView(sku.type, false, 1, skuBean.aliSku == null)
                binding.payTypeView.addView(wxView)
            }

            if (wxView == null || aliView == null) {
                binding.payTypeView.weightSum = 1.0f
            }
        }
        // When isCoincide is true, the visibility, the agreement text and the view report are left
        // as they were.
        if (!isCoincide) {
            skuBean?.let {
                updatePayTypeVisibility(
                    it.aliSku != null,
                    it.wxSku != null,
                    huaweiAvailable
                )
            }
            // 计算默认选中类型
            val defaultType = when {
                huaweiAvailable -> 5
                wxSelected -> 0
                else -> 1
            }

            // This return ends the whole method, so a missing sku also skips the purchase for a
            // click.
            val defaultSku = payAdapter.getItem(defaultType) ?: return
            val agreementText = buildAgreementText(defaultSku)
            // A renewal text from the sku comes first; otherwise subscriptions get the original
            // price and period, and one-time items get the currency symbol with the original
            // price.
            if (!TextUtils.isEmpty(defaultSku.getRenewalInfo())) {
                agreementText.append(defaultSku.getRenewalInfo()!!)
            } else if (defaultSku.isSubscription()) {
                agreementText.append(getString(R.string.vip_check_tip_part3))
                    .append(defaultSku.getOriginPriceYuan())
                    .append(getString(R.string.vip_check_tip_part4))
                    .append(defaultSku.getPeriodUnitText())
                    .append(getString(R.string.vip_check_tip_part5))
            } else {
                agreementText.append("，" + currencySymbol + defaultSku.getOriginPriceYuan())
                    .append(getString(R.string.vip_check_tip_part6))
            }
            binding.subCheckbox.text = agreementText.create()
            // Only the first plan shown reports a view_item; later plan clicks do not.
            if (isFirst) {
                val selectedType = when {
                    huaweiAvailable -> 5
                    wxSelected -> 0
                    else -> 1
                }

                val selectedSku = payAdapter.getItem(selectedType) ?: return
                reportSkuEvent(selectedSku, 0)
            }
        }

        if (isClick) {
            checkAgreementAndPay()
        }
    }

    /**
     * 创建支付方式条目：图标、名称和选中标记
     */
    private fun createPayItemView(type: Int, isLeft: Boolean, defaultSelect: Int, isSingle: Boolean): View {
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        // Converts 10 dp to pixels; at a density of 3.0 that is 30 px of top and bottom padding.
        val verticalPadding = (layout.context.resources.displayMetrics.density * 10).toInt()
        layout.setPadding(layout.paddingLeft, verticalPadding, layout.paddingRight, verticalPadding)
        layout.setBackgroundResource(R.drawable.bg_pay_item)
        // A width of 0 with weight 1 lets two tiles share the row equally.
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        // The margin goes on the inner edge, so two tiles sit 16 dp apart.
        if (isLeft) {
            layoutParams.marginEnd = (8 * layout.context.resources.displayMetrics.density).toInt()
        } else {
            layoutParams.marginStart = (8 * layout.context.resources.displayMetrics.density).toInt()
        }
        layout.layoutParams = layoutParams

        val iconRes = when (type) {
            0 -> R.mipmap.purchase_wx
            1 -> R.mipmap.purchase_ali
            5 -> R.mipmap.purchase_huawei
            else -> R.mipmap.ic_launcher
        }
        val payName = when (type) {
            0 -> getString(R.string.pay_wx)
            1 -> getString(R.string.pay_ali)
            5 -> "华为支付"
            else -> "未支持的支付方式"
        }

        val icon = ImageView(this)
        val iconWidth = (icon.context.resources.displayMetrics.density * 20).toInt()
        val iconHeight = (20 * icon.context.resources.displayMetrics.density).toInt()
        val iconParams = LinearLayout.LayoutParams(iconWidth, iconHeight)
        iconParams.marginEnd = (icon.context.resources.displayMetrics.density * 10).toInt()
        iconParams.marginStart = (icon.context.resources.displayMetrics.density * 10).toInt()
        icon.layoutParams = iconParams
        icon.setImageResource(iconRes)

        val nameView = TextView(this)
        nameView.text = payName
        nameView.textSize = 14.0f
        nameView.setTextColor(Color.BLACK)
        nameView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // A single tile's name takes the spare width, which pushes the check mark to the far edge.
        nameView.layoutParams = LinearLayout.LayoutParams(
            if (isSingle) 0 else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            if (isSingle) 1.0f else 0.0f
        )

        val checkIcon = ImageView(this)
        val checkWidth = (checkIcon.context.resources.displayMetrics.density * 14).toInt()
        val checkHeight = (14 * checkIcon.context.resources.displayMetrics.density).toInt()
        val checkParams = LinearLayout.LayoutParams(checkWidth, checkHeight)
        checkParams.marginStart = (18 * checkIcon.context.resources.displayMetrics.density).toInt()
        checkParams.marginEnd = (10 * checkIcon.context.resources.displayMetrics.density).toInt()
        checkIcon.layoutParams = checkParams
        // A tile is marked when it is single or its type equals defaultSelect. Example: with wx in
        // front (defaultSelect 0), the wx tile is marked and sets wxSelected true; a single ali
        // tile sets it false, as 1 is not 0.
        if (type != defaultSelect && !isSingle) {
            checkIcon.setImageResource(R.mipmap.icon_unselect)
        } else {
            wxSelected = (if (isSingle) type else defaultSelect) == 0
            checkIcon.setImageResource(R.mipmap.sub_set_ed)
        }
        // Types other than 0 and 5 are stored as the ali check image.
        when (type) {
            0 -> wxCheckIcon = checkIcon
            5 -> huaweiCheckIcon = checkIcon
            else -> aliCheckIcon = checkIcon
        }

        layout.addView(icon)
        layout.addView(nameView)
        layout.addView(checkIcon)
        // A tap on a tile selects that channel and goes on into the pay flow.
        layout.setOnClickListener { onPayTypeClick(type) }
        return layout
    }

    /**
     * 支付方式点击：切换选中标记后发起支付流程
     */
    private fun onPayTypeClick(type: Int) {
        // The images and wxSelected change before checkAgreementAndPay, so startPurchase reads the
        // new channel.
        when (type) {
            0 -> {
                updatePayTypeSelection(0)
                wxCheckIcon?.setImageResource(R.mipmap.sub_set_ed)
                aliCheckIcon?.setImageResource(R.mipmap.icon_unselect)
                huaweiCheckIcon?.setImageResource(R.mipmap.icon_unselect)
                wxSelected = true
            }

            5 -> {
                updatePayTypeSelection(5)
                wxCheckIcon?.setImageResource(R.mipmap.icon_unselect)
                aliCheckIcon?.setImageResource(R.mipmap.icon_unselect)
                huaweiCheckIcon?.setImageResource(R.mipmap.sub_set_ed)
                wxSelected = false
            }

            else -> {
                updatePayTypeSelection(1)
                wxCheckIcon?.setImageResource(R.mipmap.icon_unselect)
                huaweiCheckIcon?.setImageResource(R.mipmap.icon_unselect)
                aliCheckIcon?.setImageResource(R.mipmap.sub_set_ed)
                wxSelected = false
            }
        }
        checkAgreementAndPay()
    }

    private fun ensureAgreementThenPay() {
        // An unselected box shows AgreeDialog; accepting it runs onAgreementAccepted, which
        // selects the box and buys.
        if (!binding.subCheckbox.isSelected) {
            // The dialog's subscription flag comes from the front channel (wxAvailable), not from
            // the channel the user selected.
            val defaultSku = payAdapter.getItem(if (!wxAvailable) 1 else 0)
            val isSubscription = defaultSku?.isSubscription() ?: false
            AgreeDialog(this, isSubscription) {
                onAgreementAccepted()
            }.show()
        } else {
            startPurchase()
        }
    }

    private fun onPurchaseCompleted() {
        // Clears the skuTypeInPaying value that startPay stored and marks the purchase done before
        // the screen closes.
        purchased = true
        MMKvUtils.putInt("skuTypeInPaying", 0)

        // An account that is not bound is sent to log in first, and the screen closes after that.
        if (!PaySdk.isAccountBound) {
            UIHelper.runWithLogin(this) {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * Every exit goes through here, including the retention dialog and onResume, so close_item is
     * reported unless a payment succeeded.
     */
    override fun finish() {
        super.finish()
        if (!purchased) {
            ReportManager.reportEvent("close_item")
        }
    }

    /**
     * Called when the user accepts AgreeDialog.
     */
    private fun onAgreementAccepted() {
        binding.subCheckbox.isSelected = true
        ReportManager.reportEvent("vip_agreement")
        startPurchase()
    }

    /**
     * Seconds since the start time for the source that opened the screen. Keyboard sources fall
     * back to now, giving 0 when no open time is stored; unknown names start at 0, so the result
     * is seconds since the epoch.
     */
    private val elapsedSeconds: Long
        get() {
            val start = when (listName) {
                "homeVIPIcon", "bannerS", "start" -> ImeApplication.startTime
                "screenCut", "keyboard" -> MMKvUtils.getLong("keyBoardOpenTime", Date().time)
                else -> 0L
            }
            return (Date().time - start) / 1000

        }

    override fun onResume() {
        super.onResume()
        // Closes the screen once the user is already VIP, for example on return from payment or
        // login.
        if (Data.isVip) {
            finish()
        }
    }

    /**
     * type 0 reports a view, 1 the start of checkout and 2 a purchase; any other value builds the
     * map but reports nothing.
     */
    private fun reportSkuEvent(sku: SkuItem, type: Int) {
        var name = "year"
        // Period codes become names; 3 and any other unlisted code give other.
        when (sku.period) {
            0 -> {
                name = "year"
            }

            1 -> {
                name = "quarter"
            } // 季

            2 -> {
                name = "month"
            }

            4 -> {
                name = "lifetime"
            }

            5 -> {
                name = "week"
            }

            else -> {
                name = "other"
            }
        }

        val eventMap = mutableMapOf(
            "currency" to currencySymbol,
            "list_name" to listName,
            "Items" to mapOf(
                "item_id" to sku.skuId,
                "item_name" to name,
                "value" to sku.trialDays(),
                "price" to sku.getOriginPriceYuan(),
                "discount" to sku.getPriceYuan(),
            ),
            "variant" to elapsedSeconds
        )
        when (type) {
            0 -> {
                // sku曝光埋点
                eventMap["list_name"] = listName
                eventMap["variant"] = elapsedSeconds
                ReportManager.reportEvent("view_item", eventMap)

            }

            1 -> {
                // 开始支付
                ReportManager.reportEvent("begin_checkout", eventMap)

            }

            2 -> {
                // 支付成功
                val transactionId = sku.transactionId() ?: ""
                eventMap["transaction_id"] = transactionId
                ReportManager.reportEvent("purchase", eventMap)
            }
        }
    }

    /**
     * Marks the ali and wx tiles selected from their availability flags; as at most one flag is
     * true, only the front channel's tile can be marked.
     */
    private fun updatePayTypeSelection(type: Int) {
        aliView?.isSelected = aliAvailable
        wxView?.isSelected = wxAvailable
    }

    private fun updatePayTypeVisibility(
        isAliEnable: Boolean,
        isWxEnable: Boolean,
        isHuaweiEnable: Boolean
    ) {
        // Cases are tried in order, so the Huawei tile shows only when the plan has neither ali
        // nor wx sku; a plan with no sku at all hides the whole row.
        when {
            isAliEnable && isWxEnable -> {
                binding.payTypeView.visibility = View.VISIBLE
                aliView?.visibility = View.VISIBLE
                wxView?.visibility = View.VISIBLE
                huaweiView?.visibility = View.INVISIBLE
                updatePayTypeSelection(1)
            }

            isWxEnable -> {
                binding.payTypeView.visibility = View.VISIBLE
                aliView?.visibility = View.INVISIBLE
                wxView?.visibility = View.VISIBLE
                huaweiView?.visibility = View.INVISIBLE
                updatePayTypeSelection(0)
            }

            isAliEnable -> {
                binding.payTypeView.visibility = View.VISIBLE
                aliView?.visibility = View.VISIBLE
                wxView?.visibility = View.INVISIBLE
                huaweiView?.visibility = View.INVISIBLE
                updatePayTypeSelection(1)
            }

            isHuaweiEnable -> {
                binding.payTypeView.visibility = View.VISIBLE
                aliView?.visibility = View.INVISIBLE
                wxView?.visibility = View.INVISIBLE
                huaweiView?.visibility = View.VISIBLE
                updatePayTypeSelection(5)
            }
            else -> {
                binding.payTypeView.visibility = View.GONE
            }
        }
    }

    private fun startPurchase() {
        // Uses the same channel rule as the agreement text, so the sku shown there is the one
        // charged.
        val defaultType = when {
            huaweiAvailable -> 5
            wxSelected -> 0
            else -> 1
        }

        val skuItem =
            payAdapter.getItem(defaultType) ?: return

        // A Huawei sku first needs payHuawei to succeed; on any other result the purchase silently
        // stops.
        if (skuItem.type == 5) {
            // 华为
            PaySdk.payHuawei(this, true) {
                if (it.isSuccess) {
                    startPay(skuItem)
                }
            }

        } else {
            startPay(skuItem)
        }
    }

    private fun startPay(skuItem: SkuItem) {
        // Reports begin_checkout and stores the charge type before paying; success and failure
        // both set skuTypeInPaying back to 0.
        reportSkuEvent(skuItem, 1)
        MMKvUtils.putInt("skuTypeInPaying", skuItem.chargeType)
        PaySdk.pay(
            this,
            skuItem,
            paySuccess = {
                onPaySuccess(skuItem, it)
            },
            payFail = { item, errorCode, error ->
                onPayFailed(item, errorCode, error)
            }
        )
    }

    /**
     * sku is the item requested and paidSku the item the SDK returns. The purchase event and its
     * transaction id use paidSku, while the stored skuId uses sku. finish() inside
     * onPurchaseCompleted does not stop the store below.
     */
    private fun onPaySuccess(sku: SkuItem, paidSku: SkuItem) {
        PridadorToaster.show(R.string.pay_sdk_pay_success)
        reportSkuEvent(paidSku, 2)
        onPurchaseCompleted()
        MMKvUtils.putString("skuId", sku.skuId)
    }

    private fun onPayFailed(sku: SkuItem, errorCode: Int, error: String) {
        // Reports a cancel for any failure and shows the SDK's error text in a dialog.
        ReportManager.reportEvent("vip_purchaseCancel")
        MMKvUtils.putInt("skuTypeInPaying", 0)
        TipDialog(this).content(error).positiveButton(getString(R.string.ok)) {}.show()
    }

    /**
     * Finds an existing row for an incoming sku. If the trial flag matches a sku in the row, days
     * with trialDays must match on one channel and price on one channel. Otherwise only days and
     * price are compared, so trial and non-trial skus of equal days and price share a row.
     */
    fun findSkuByParams(
        isTrial: Boolean,
        days: Int,
        trialDays: Int,
        showPrice: Long,
        subscribePrice: Long
    ): SkuBean? {
        for (skuBean in skuBeans) {
            if (isTrial == skuBean.wxSku?.isTrial() || isTrial == skuBean.aliSku?.isTrial()) {
                // 试用类型相同：同一渠道的 days 与 trialDays 都需匹配
                if (!(days == skuBean.wxSku?.days() && trialDays == skuBean.wxSku?.trialDays()) &&
                    !(days == skuBean.aliSku?.days() && trialDays == skuBean.aliSku?.trialDays())
                ) {
                    continue
                }

                // 同一渠道的 showPrice 与 subscribePrice 都需匹配
                if ((showPrice == skuBean.wxSku?.price && subscribePrice == skuBean.wxSku?.price) ||
                    (showPrice == skuBean.aliSku?.price && subscribePrice == skuBean.aliSku?.price)
                ) {
                    return skuBean
                }
            } else {
                // This returns null only when the row holds neither a wx nor an ali sku, which
                // ends the search.
                if (!(!isTrial == skuBean.wxSku?.isTrial() || !isTrial == skuBean.aliSku?.isTrial())) {
                    return null
                }

                // 试用类型不同：只比较 days 与 showPrice
                if (!(days == skuBean.wxSku?.days() || days == skuBean.aliSku?.days())) {
                    continue
                }

                if (showPrice == skuBean.wxSku?.price || showPrice == skuBean.aliSku?.price) {
                    return skuBean
                }
            }
        }
        return null
    }

    /**
     * The base activity uses this to lay the screen out beneath the status bar.
     */
    override fun isStatusBarImmersive(): Boolean = true

    /**
     * No data binding variable is set for this layout.
     */
    override fun getVariableId(): Int? = null

}
