/*
 * Asks for and checks an SMS verification code for a phone number taken from the fragment
 * arguments. onCreateView binds the views by hand, and onViewCreated styles them from the resource
 * in PhoneLoginHelper.mVerifyStyleRes. onViewCreated then starts the resend countdown, attaches
 * the input watcher and filter, and installs a keyboard listener that lifts the panel above the
 * keyboard. Submitting encrypts the phone and hands it to VerifyCodeSubmitter, and resending hands
 * it to SendCodeCoroutine, both in lifecycleScope. binding is null outside the view lifetime, so
 * every use goes through safe calls.
 */
package com.callaren.phonelogin.page.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.widget.PlHideBordView
import app.login.CountDownCoroutine
import app.login.CountDownEndAction
import app.login.CountDownStartAction
import app.login.CountDownTickAction
import app.login.SendCodeCoroutine
import app.login.VerifyCodeSubmitter
import app.login.VerifyInputBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.login.support.AesUtils
import app.login.support.CharacterFilter
import app.login.support.DensityUtils
import com.tools.base.dialog.LoadingDialog
import app.login.support.Logger
import app.login.support.NetworkState
import app.login.support.VerifyCodeWatcher
import com.blankj.utilcode.util.KeyboardUtils

class PlVerifyInputFrag : Fragment(), Bean {

    /**
     * Set only in onCreateView and cleared in onDestroyView.
     */
    var binding: VerifyInputBinding? = null
    /**
     * Read once from the arguments; an empty string if the argument is missing.
     */
    val phone: String by lazy { arguments?.getString(EXTRA_PHONE) ?: "" }
    /**
     * Filled in onViewCreated from the style or its default string, and null before that.
     */
    var retryTextRes: Int? = null
    var retryEndTextRes: Int? = null
    /**
     * Overwritten from the style in onViewCreated; the countdown receives one less, so 120 starts
     * it at 119.
     */
    var countDownTime: Int = 120
    /**
     * Created lazily and dropped on hide, so the next show builds a new dialog.
     */
    var loadingDialog: LoadingDialog? = null

    companion object {
        const val EXTRA_PHONE = "extra_phone"
    }

    /**
     * Runs in lifecycleScope, so the countdown stops when the fragment's lifecycle is destroyed;
     * time defaults to 5 when not given.
     */
    fun countDown(
        time: Int = 5,
        start: (CoroutineScope) -> Unit,
        end: () -> Unit,
        next: (Int) -> Unit
    ) {
        lifecycleScope.launch(block = CountDownCoroutine(time, start, end, next))
    }

    /**
     * Restarts the same countdown that onViewCreated starts; it does nothing while the view is
     * gone.
     */
    fun startVerifyCountDown() {
        binding?.tvResetGetVerify?.let { view ->
            countDown(
                countDownTime - 1,
                CountDownStartAction(view, this@PlVerifyInputFrag),
                CountDownEndAction(view, this@PlVerifyInputFrag),
                CountDownTickAction(view, this@PlVerifyInputFrag)
            )
        }
    }

    /**
     * requireActivity throws when the fragment is detached; the catch then skips the dialog. An
     * existing dialog is reused.
     */
    fun showLoading() {
        try {
            val act = requireActivity()
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(act)
            }
            loadingDialog?.show()
        } catch (e: Exception) {/*不处理*/
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Each lookup stores its id before searching, so the exception at the end names the first view
     * that was not found. For example, a missing etInputVerify throws with R.id.etInputVerify.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.pl_frag_input_verify_layout, container, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var id = R.id.btnGetSubmit
        val btnGetSubmit = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
        if (btnGetSubmit != null) {
            id = R.id.etInputVerify
            val etInputVerify = ViewBindings.findChildViewById<AppCompatEditText>(view, id)
            if (etInputVerify != null) {
                id = R.id.ivClose
                val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                if (ivClose != null) {
                    id = R.id.llInputArea
                    val llInputArea = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (llInputArea != null) {
                        id = R.id.llVerifyParent
                        val llVerifyParent = ViewBindings.findChildViewById<LinearLayout>(view, id)
                        if (llVerifyParent != null) {
                            // The layout root must be a PlHideBordView, or this cast fails before
                            // any further lookup.
                            val root = view as PlHideBordView
                            id = R.id.tvPhoneInfo
                            val tvPhoneInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                            if (tvPhoneInfo != null) {
                                id = R.id.tvResetGetVerify
                                val tvResetGetVerify =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                if (tvResetGetVerify != null) {
                                    id = R.id.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                    if (tvTitle != null) {
                                        id = R.id.viewHolder
                                        // viewHolder is only checked for presence and is not kept
                                        // in the binding.
                                        if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                            // The same root view fills two constructor slots.
                                            binding = VerifyInputBinding(
                                                root, btnGetSubmit, etInputVerify, ivClose,
                                                llInputArea, llVerifyParent, root, tvPhoneInfo,
                                                tvResetGetVerify, tvTitle
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; getResourceName gives the full resource name
        // of the stored id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Kept so onDestroyView can remove the exact instance that was added.
     */
    var inputWatcher: VerifyCodeWatcher? = null

    override fun onDestroyView() {
        // Detaches the watcher and the window's keyboard listener before the view is torn down; a
        // recreated view gets new ones.
        binding?.etInputVerify?.removeTextChangedListener(inputWatcher)
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PhoneLoginHelper.mPlCallback?.onVerifyPageShow()

        val typedArray = try {
            requireContext().obtainStyledAttributes(
                PhoneLoginHelper.mVerifyStyleRes,
                R.styleable.VerifyPage
            )
        } catch (e: Exception) {
            null
        }

        binding?.let { binding ->
            typedArray?.getDrawable(R.styleable.VerifyPage_pn_back_icon)?.let { backIcon ->
                binding.ivClose.setImageDrawable(backIcon)
            }

            // Blank strings are ignored, so the layout text stays.
            typedArray?.getString(R.styleable.VerifyPage_pn_title_name)?.let { titleName ->
                if (titleName.isNotBlank()) {
                    binding.tvTitle.text = titleName
                }
            }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_title_color)?.let { titleColor ->
                binding.tvTitle.setTextColor(titleColor)
            }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_title_info_color)
                ?.let { titleInfoColor ->
                    binding.tvPhoneInfo.setTextColor(titleInfoColor)
                }

            typedArray?.getString(R.styleable.VerifyPage_pn_input_text_hint_info)?.let { textHintInfo ->
                if (textHintInfo.isNotBlank()) {
                    binding.etInputVerify.hint = textHintInfo
                }
            }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_input_text_hint_color)
                ?.let { hintColor ->
                    binding.etInputVerify.setHintTextColor(hintColor)
                }

            // Whenever typedArray exists this yields a value, so the size is always set in px; an
            // absent attribute gives 14dp converted to px.
            typedArray?.getDimension(
                R.styleable.VerifyPage_pn_input_text_size,
                DensityUtils.dpToPx(14f)
            )?.let { textSize ->
                binding.etInputVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_input_text_color)
                ?.let { textColor ->
                    binding.etInputVerify.setTextColor(textColor)
                }

            typedArray?.getDrawable(R.styleable.VerifyPage_pn_input_area_bg)
                ?.let { inputAreaBg ->
                    binding.llInputArea.background = inputAreaBg
                }

            // The elvis default matters only when typedArray is null; otherwise getResourceId
            // already falls back to the same string.
            retryTextRes = typedArray?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_text,
                R.string.str_pl_count_time_reset
            ) ?: R.string.str_pl_count_time_reset
            retryEndTextRes = typedArray?.getResourceId(
                R.styleable.VerifyPage_pn_verify_retry_end_text,
                R.string.str_pl_et_phone_code_text
            ) ?: R.string.str_pl_et_phone_code_text

            // Never null here, because the assignment above always yields a resource id.
            binding.tvResetGetVerify.text = getString(retryEndTextRes!!)

            typedArray?.getDimension(
                R.styleable.VerifyPage_pn_verify_retry_text_size,
                DensityUtils.dpToPx(14f)
            )?.let { textSize ->
                binding.tvResetGetVerify.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_verify_retry_text_color)?.let { retryColor ->
                binding.tvResetGetVerify.setTextColor(retryColor)
            }

            // Read before the countdown below, so the style's retry time applies from the first
            // run.
            countDownTime = typedArray?.getInt(R.styleable.VerifyPage_pn_verify_retry_time, 120) ?: 120

            typedArray?.getString(R.styleable.VerifyPage_pn_button_text)?.let { buttonText ->
                if (buttonText.isNotBlank()) {
                    binding.btnGetSubmit.text = buttonText
                }
            }

            typedArray?.getDimension(
                R.styleable.VerifyPage_pn_button_text_size,
                DensityUtils.dpToPx(16f)
            )?.let { buttonTextSize ->
                binding.btnGetSubmit.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize)
            }

            typedArray?.getColorStateList(R.styleable.VerifyPage_pn_button_text_color)?.let { textColor ->
                binding.btnGetSubmit.setTextColor(textColor)
            }

            typedArray?.getDrawable(R.styleable.VerifyPage_pn_button_bg)?.let { bg ->
                binding.btnGetSubmit.background = bg
            }

            // The countdown starts as soon as the view is created.
            binding.tvResetGetVerify.let { view ->
                countDown(
                    countDownTime - 1,
                    CountDownStartAction(view, this@PlVerifyInputFrag),
                    CountDownEndAction(view, this@PlVerifyInputFrag),
                    CountDownTickAction(view, this@PlVerifyInputFrag)
                )
            }

            inputWatcher = VerifyCodeWatcher(binding)
            binding.etInputVerify.addTextChangedListener(inputWatcher)

            // Appends to the existing filters instead of replacing them, so filters set in the
            // layout stay active.
            val currentFilters = binding.etInputVerify.filters.toMutableList()
            currentFilters.add(CharacterFilter())
            binding.etInputVerify.filters = currentFilters.toTypedArray()

            // Masks the middle four of eleven digits: "12345678901" becomes "123****8901". Input
            // with no such eleven-digit run passes through unchanged.
            val pattern = "(\\d{3})\\d{4}(\\d{4})".toRegex()
            val topText = pattern.replace(phone, "$1****$2")
            // Set only when typedArray exists; the masked number is formatted into the string with
            // the "86" prefix.
            typedArray?.getResourceId(
                R.styleable.VerifyPage_pn_title_info_text,
                R.string.str_pl_code_verify_phone_text
            )?.let { stringInfo ->
                binding.tvPhoneInfo.text = getString(stringInfo, "86$topText")
            }

            binding.ivClose.setOnClickListener { back() }
            binding.btnGetSubmit.setOnClickListener { submit() }
            binding.tvResetGetVerify.setOnClickListener { reSend() }
        }

        // Called even when binding is null; the listener then does nothing.
        setupWindowInsets()

        // Recycled only after every attribute has been read.
        typedArray?.recycle()
    }

    /**
     * findNavController throws when there is no controller; such exceptions are swallowed and
     * nothing happens.
     */
    private fun back() {
        try {
            findNavController().navigateUp()
        } catch (e: Exception) {/*不处理*/
        }
    }

    /**
     * Returns silently when the code is blank or encryption gives null or blank. Otherwise the
     * submitter runs in lifecycleScope with the encrypted phone and the raw code.
     */
    private fun submit() {
        val code = binding?.etInputVerify?.text?.toString() ?: ""
        val entry = AesUtils.encrypt(phone)
        if (code.isBlank() || entry == null || entry.isBlank()) return
        Logger.logDebug("PhoneLoginHelper", "netState:${NetworkState.instance.value.currentState()}")
        lifecycleScope.launch { VerifyCodeSubmitter(this@PlVerifyInputFrag, entry, code).submit() }
    }

    @SuppressLint("SetTextI18n")
    fun reSend() {
        Logger.logDebug("PhoneLoginHelper", "phone:$phone")
        val entry = AesUtils.encrypt(phone)
        Logger.logDebug("PhoneLoginHelper", "entry:\n${entry}\n")
        Logger.logDebug("PhoneLoginHelper", "netState:${NetworkState.instance.value.currentState()}")
        lifecycleScope.launch(block = SendCodeCoroutine(this@PlVerifyInputFrag, entry))
    }

    @SuppressLint("SetTextI18n")
    fun setupWindowInsets() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window, KeyboardUtils.OnSoftInputChangedListener { height ->
            this@PlVerifyInputFrag.binding?.apply {
                Logger.logDebug("PhoneLoginHelper", "height:$height")
                val hRoot = hideBordView.height
                val location = IntArray(2)
                btnGetSubmit.getLocationInWindow(location)
                val hBtn = btnGetSubmit.height
                Logger.logDebug("PhoneLoginHelper", "rootHeight:$hRoot -- btnHeight:$hBtn")
                Logger.logDebug("PhoneLoginHelper", "top:${location[1]}")
                if (height > 0) {
                    // Example: root 2000 and keyboard 800 give kHeight 1200. A button top of 1100
                    // and height 150 with no shift give btnDistance 1250, so the panel moves to
                    // -50. The next callback measures a top of 1050, adds the 50 back and arrives
                    // at the same -50.
                    val kHeight = hRoot - height
                    // The measured top already includes the panel's current shift.
                    val btnDistance = hBtn + location[1] - llVerifyParent.translationY.toInt()
                    Logger.logDebug(
                        "PhoneLoginHelper",
                        "kHeight:${kHeight} -- btnDistance:${btnDistance}"
                    )
                    // The panel is only lifted; if the button already clears the keyboard, the
                    // current translation is left as is.
                    if (btnDistance > kHeight) {
                        llVerifyParent.translationY = -(btnDistance - kHeight).toFloat()
                    }
                } else {
                    // 回到原位
                    llVerifyParent.translationY = 0f
                }
            }
        })
    }
}
