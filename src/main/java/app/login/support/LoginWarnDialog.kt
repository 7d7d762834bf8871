/*
 * Shows a confirmation dialog whose message names a user agreement and a privacy policy as spans,
 * with Cancel and Confirm buttons. onCreate sets the inflated binding as content and blocks
 * dismissal by an outside touch. It then calls applyStyles, which reads optional overrides from
 * the style resource in PhoneLoginHelper.mLoginWarnDialogRes and wires the buttons. Callers set
 * onConfirmListener before the user taps Confirm, and show refuses to open over a finishing or
 * destroyed Activity.
 */
package app.login.support

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import androidx.core.content.ContextCompat
import app.login.WarnDialogBinding

class LoginWarnDialog(context: Context) : Dialog(context, R.style.pl_customDialog) {

    /**
     * Inflated on first access with the dialog's layoutInflater; setContentView in onCreate is the
     * first place that touches it.
     */
    val binding: WarnDialogBinding by lazy { WarnDialogBinding.inflate(layoutInflater) }
    /**
     * Called by the Confirm button just before the dialog dismisses; when it is null, Confirm only
     * dismisses.
     */
    var onConfirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        applyStyles()
    }

    fun applyStyles() {
        // If the style resource cannot be read, the array is null and every ?.let below is
        // skipped, leaving the layout defaults. The dp fallbacks apply only when the array exists
        // but an attribute is absent.
        val array = try {
            context.obtainStyledAttributes(PhoneLoginHelper.mLoginWarnDialogRes,
                R.styleable.PnLoginWarnDialog)
        } catch (e: Exception) {
            null
        }

        array?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_deal_text_custom_color)?.let {
            binding.contentText.setTextColor(it)
        }
        // Sizes arrive in pixels and are applied with COMPLEX_UNIT_PX; for example, the fallback
        // here is dpToPx(14f) pixels.
        array?.getDimension(R.styleable.PnLoginWarnDialog_pn_deal_text_size,
            DensityUtils.dpToPx(14f))?.let {
            binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        // A blank custom label is ignored, which keeps the layout's own button text.
        array?.getString(R.styleable.PnLoginWarnDialog_pn_button_cancel_text)?.let { text ->
            if (!text.isNullOrBlank()) {
                binding.cancelButton.text = text
            }
        }
        array?.getDimension(R.styleable.PnLoginWarnDialog_pn_button_cancel_text_size,
            DensityUtils.dpToPx(16f))?.let {
            binding.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        array?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_cancel_text_color)?.let {
            binding.cancelButton.setTextColor(it)
        }
        array?.getString(R.styleable.PnLoginWarnDialog_pn_button_confirm_text)?.let { text ->
            if (!text.isNullOrBlank()) {
                binding.confirmButton.text = text
            }
        }
        array?.getDimension(R.styleable.PnLoginWarnDialog_pn_button_confirm_text_size,
            DensityUtils.dpToPx(16f))?.let {
            binding.confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
        }
        array?.getColorStateList(R.styleable.PnLoginWarnDialog_pn_button_confirm_text_color)?.let {
            binding.confirmButton.setTextColor(it)
        }

        val titleName: String =
            array?.getString(R.styleable.PnLoginWarnDialog_pn_title_name) ?: ""
        // Falls back to the bundled string both when the attribute is missing and when it is set
        // but blank.
        var privacyPolicy = array?.getString(R.styleable.PnLoginWarnDialog_pn_privacy_policy_text)
            ?: context.getString(R.string.str_pl_privacy_policy)
        privacyPolicy = privacyPolicy.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.str_pl_privacy_policy)
        var userAgreement = array?.getString(R.styleable.PnLoginWarnDialog_pn_user_agreement_text)
            ?: context.getString(R.string.str_pl_str_protocol)
        userAgreement = userAgreement.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.str_pl_str_protocol)
        // Wrapped in 《》 title marks; the same wrapped strings are searched for below, so the marks
        // must match the ones inserted into the message.
        val privacyTitle = "《$privacyPolicy》"
        val agreementTitle = "《$userAgreement》"
        // titleName is an empty string when the attribute is unset.
        val text: String =
            context.getString(R.string.pl_str_login_dialog_info, titleName, agreementTitle, privacyTitle)

        val spannable = SpannableString(text)
        // indexOf returns the first occurrence, so each span covers the first place its wrapped
        // name appears in the formatted message, marks included.
        val privacyTitleStart = text.indexOf(privacyTitle)
        val agreementTitleStart = text.indexOf(agreementTitle)
        val urlAreaColor =
            array?.getColor(R.styleable.PnLoginWarnDialog_pn_deal_text_url_area_color,
                ContextCompat.getColor(context, R.color.color_009EFF))
                ?: ContextCompat.getColor(context, R.color.color_009EFF)
        // Recycled only after the last attribute read, the link color above; the array must not be
        // read after this point.
        array?.recycle()
        // Each span gets the link color, this dialog and the plain name without title marks.
        val pnPrivacyPolicy = PrivacyLinkSpan(urlAreaColor, this, privacyPolicy)
        val pnUserAgreement = AgreementLinkSpan(urlAreaColor, this, userAgreement)
        spannable.setSpan(pnPrivacyPolicy,
            privacyTitleStart,
            privacyTitleStart + privacyTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(pnUserAgreement,
            agreementTitleStart,
            agreementTitleStart + agreementTitle.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        // A transparent highlight avoids a colored block over a span when it is tapped.
        // LinkMovementMethod is what routes taps in the text to the spans set above.
        binding.contentText.highlightColor = Color.TRANSPARENT
        binding.contentText.text = spannable
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()

        binding.cancelButton.setOnClickListener { dismiss() }
        binding.confirmButton.setOnClickListener {
            onConfirmListener?.invoke()
            dismiss()
        }
    }

    /**
     * Does nothing for an Activity that is finishing or destroyed. A BadTokenException from
     * super.show is caught, so the dialog simply does not appear.
     */
    override fun show() {
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
        }
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {

        }
    }
}
