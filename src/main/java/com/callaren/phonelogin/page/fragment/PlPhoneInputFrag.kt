/*
 * Inflates the phone input layout, applies optional style overrides, and wires up the watcher and
 * buttons. A Next click encrypts the number with AesUtils and sends it through LoginApi in
 * lifecycleScope. On code 200 it navigates to the verify page with the number as typed; otherwise
 * it shows a toast. An unchecked agreement routes through ConfirmDialog, whose action checks the
 * box and then sends.
 */
package com.callaren.phonelogin.page.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import api.LoginApi
import app.login.PhoneInputBinding
import app.login.support.AesUtils
import app.login.support.ConfirmDialog
import app.login.support.DensityUtils
import app.login.support.PhoneNumberWatcher
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import kotlinx.coroutines.launch

/**
 * 手机号输入页：号码合法才能点下一步；未勾选协议时先弹协议确认框；
 * 验证码发送成功后进入验证码页。
 */
class PlPhoneInputFrag : Fragment(), Bean {

    var binding: PhoneInputBinding? = null
    var inputWatcher: PhoneNumberWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PhoneInputBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Any failure reading the style leaves typedArray null, so the layout's own texts and
        // sizes stay.
        val typedArray = try {
            requireContext().obtainStyledAttributes(PhoneLoginHelper.mPhonePageStyleRes, R.styleable.PhonePage)
        } catch (e: Exception) {
            null
        }
        // Blank strings count as unset and keep the layout text.
        typedArray?.getString(R.styleable.PhonePage_pn_title_name)?.takeIf { it.isNotBlank() }?.let {
            binding.tvTitle.text = it
        }
        typedArray?.getString(R.styleable.PhonePage_pn_button_text)?.takeIf { it.isNotBlank() }?.let {
            binding.btnNext.text = it
        }
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; the 12dp fallback is converted too,
        // for example to 36px at density 3.
        typedArray?.getDimension(R.styleable.PhonePage_pn_deal_text_size, DensityUtils.dpToPx(12f))?.let {
            binding.cbAgreement.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        typedArray?.recycle()

        inputWatcher = PhoneNumberWatcher(binding, this)
        binding.etInputPhone.addTextChangedListener(inputWatcher)
        // Setting empty text runs PhoneNumberWatcher, which hides this icon and disables Next.
        binding.ivClearInput.setOnClickListener { binding.etInputPhone.setText("") }
        binding.ivClose.setOnClickListener { requireActivity().finish() }
        binding.btnNext.setOnClickListener {
            if (binding.cbAgreement.isChecked) {
                sendCode()
            } else {
                // The dialog's action checks the box first, so later clicks send directly.
                ConfirmDialog(requireContext()) {
                    binding.cbAgreement.isChecked = true
                    sendCode()
                }.show()
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the watcher so the destroyed view no longer calls into it.
        binding?.etInputPhone?.removeTextChangedListener(inputWatcher)
        super.onDestroyView()
    }

    private fun sendCode() {
        val phone = binding?.etInputPhone?.text?.toString() ?: ""
        val entry = AesUtils.encrypt(phone)
        // 与验证码页一致：加密失败时不发送
        if (entry.isNullOrBlank()) return
        val bean = OneKeyLoginRequestBean()
        bean.phoneNumber = entry
        // Scoped to the fragment's lifecycle, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val result = try {
                // A null mRetrofit before init, or any exception, leaves result null and leads to
                // the toast.
                PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)?.sendVerifyCode(
                    PhoneLoginHelper.params.appId,
                    PhoneLoginHelper.params.appSecret,
                    "android",
                    8,
                    bean
                )
            } catch (e: Exception) {
                null
            }
            if (result?.message?.code == 200) {
                // The bundle carries the number as typed, while the server received the encrypted
                // form.
                findNavController().navigate(
                    R.id.pl_action_phone_to_verify,
                    bundleOf(PlVerifyInputFrag.EXTRA_PHONE to phone)
                )
            } else {
                Toast.makeText(requireContext(), R.string.pl_str_send_code_fail, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
