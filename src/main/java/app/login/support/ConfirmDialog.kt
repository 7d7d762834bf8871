/*
 * Shows a confirmation dialog with cancel and confirm buttons and a consent line that holds
 * tappable privacy-policy and user-agreement links. onCreate sets the lazily bound view.
 * applyStyle then reads the style resource held by PhoneLoginHelper, applies any texts, sizes,
 * colours and backgrounds given there, wires the buttons and builds the link text. Confirm runs
 * the optional callback and then dismisses, while cancel only dismisses.
 */
package app.login.support

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import androidx.core.content.ContextCompat
import app.login.DialogActionCallback
import app.login.DialogBinding
import app.login.VerifyDialogBinder

class ConfirmDialog(context: Context, private val onConfirm: DialogActionCallback?) :
    Dialog(context, R.style.PnCustomDialog) {

    /**
     * The binder builds the views on first access. setContentView in onCreate is that first
     * access, so the views exist before applyStyle uses them.
     */
    val binding: DialogBinding by lazy(VerifyDialogBinder(this))

    private fun onCancelClick(v: View?) = dismiss()

    /**
     * With a null callback, confirm behaves exactly like cancel.
     */
    private fun onConfirmClick(v: View?) {
        onConfirm?.invoke()
        dismiss()
    }

    /**
     * Builds the consent sentence from a format string and marks the first occurrence of each
     * title as a link. A title falls back to its string resource when the attribute is missing or
     * blank. If a title is not found, indexOf returns -1 and setSpan throws; applyStyle catches
     * this, and the text stays unset.
     */
    private fun setupAgreementText(typedArray: TypedArray?) {
        val defaultPrivacy = context.getString(R.string.str_pl_privacy_policy)
        val privacyTitle = run {
            val providedPrivacy = typedArray?.getString(R.styleable.PnDialog_pn_privacy_policy_text) ?: defaultPrivacy
            providedPrivacy.ifBlank { defaultPrivacy }
        }
        val privacyUrl = typedArray?.getString(R.styleable.PnDialog_pn_privacy_policy_url)
        val agreementUrl = typedArray?.getString(R.styleable.PnDialog_pn_user_agreement_url)
        val agreementTitle = run {
            val defaultAgreement = context.getString(R.string.str_pl_str_protocol)
            val providedAgreement = typedArray?.getString(R.styleable.PnDialog_pn_user_agreement_text) ?: defaultAgreement
            providedAgreement.ifBlank { defaultAgreement }
        }
        // Uses the style's colour when it is present. Otherwise, or when there is no style at all,
        // it uses the default colour resource.
        val linkColor = typedArray?.getColor(R.styleable.PnDialog_pn_deal_text_url_area_color, ContextCompat.getColor(context, R.color.color_2782FF))
            ?: ContextCompat.getColor(context, R.color.color_2782FF)
        val spanContent = context.getString(
            R.string.str_pl_code_verify_user_info,
            privacyTitle,
            agreementTitle
        )
        val spannableString = SpannableString(spanContent)
        // Only first occurrences are linked. For example, if the agreement title also appears
        // earlier inside the privacy title, the agreement span is placed there.
        val privacyStart = spanContent.indexOf(privacyTitle)
        val agreementStart = spanContent.indexOf(agreementTitle)
        val privacySpan =
            DialogPrivacyLinkSpan(
                linkColor,
                this,
                privacyTitle,
                privacyUrl
            )
        val agreementSpan =
            DialogAgreementLinkSpan(
                linkColor,
                this,
                agreementTitle,
                agreementUrl
            )
        spannableString.setSpan(privacySpan, privacyStart, privacyStart + privacyTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(agreementSpan, agreementStart, agreementStart + agreementTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.dealText.text = spannableString
        // Click spans get taps only with LinkMovementMethod. The transparent highlight hides the
        // colour shown on press.
        binding.dealText.movementMethod = LinkMovementMethod.getInstance()
        binding.dealText.highlightColor = Color.TRANSPARENT
    }

    private fun applyStyle() {
        // A missing or invalid style becomes null. Every null-safe call below then keeps the
        // layout's defaults, but the listeners and link text are still set.
        val style = try {
            context.obtainStyledAttributes(PhoneLoginHelper.mConfirmDialogStyleRes, R.styleable.PnDialog)
        } catch (e: Exception) {
            null
        }
        style?.getString(R.styleable.PnDialog_pn_title_name)?.takeIf { it.isNotBlank() }?.let {
            binding.titleText.text = it
        }
        style?.getColorStateList(R.styleable.PnDialog_pn_title_color)?.let {
            binding.titleText.setTextColor(it)
        }
        style?.getColorStateList(R.styleable.PnDialog_pn_deal_text_custom_color)?.let {
            binding.dealText.setTextColor(it)
        }
        // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX. The dp fallback
        // applies only when a style exists but lacks the attribute.
        style?.getDimension(R.styleable.PnDialog_pn_deal_text_size, DensityUtils.dpToPx(14f))?.let {
            binding.dealText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        style?.getString(R.styleable.PnDialog_pn_button_cancel_text)?.takeIf { it.isNotBlank() }?.let {
            binding.cancelButton.text = it
        }
        style?.getDimension(R.styleable.PnDialog_pn_button_cancel_text_size, DensityUtils.dpToPx(16f))?.let {
            binding.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        style?.getColorStateList(R.styleable.PnDialog_pn_button_cancel_text_color)?.let {
            binding.cancelButton.setTextColor(it)
        }
        style?.getDrawable(R.styleable.PnDialog_pn_button_cancel_bg)?.let {
            binding.cancelButton.background = it
        }
        style?.getString(R.styleable.PnDialog_pn_button_confirm_text)?.takeIf { it.isNotBlank() }?.let {
            binding.confirmButton.text = it
        }
        style?.getDimension(R.styleable.PnDialog_pn_button_confirm_text_size, DensityUtils.dpToPx(16f))?.let {
            binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        style?.getColorStateList(R.styleable.PnDialog_pn_button_confirm_text_color)?.let {
            binding.confirmButton.setTextColor(it)
        }
        style?.getDrawable(R.styleable.PnDialog_pn_button_confirm_bg)?.let {
            binding.confirmButton.background = it
        }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        // Failures while building the link text are swallowed, so the dialog still shows and its
        // buttons still work.
        try {
            setupAgreementText(style)
        } catch (e: Exception) {
        }
        // This is recycled last, after setupAgreementText has read it, because a TypedArray must
        // not be read after recycle.
        style?.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
        applyStyle()
    }

    override fun show() {
        // A finishing or destroyed activity cannot host a new window, so such calls return without
        // showing anything.
        if (context is Activity && (context as Activity).run { isFinishing || isDestroyed }) {
            return
        }
        // A BadTokenException from a stale window token is ignored rather than passed to the
        // caller.
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }
}
