/*
 * Keeps the phone-input controls in step with the typed text. The clear icon shows only for
 * non-blank text, and the next button is enabled only when PhoneNumberValidator accepts the
 * number. A toast warns when an 11-character entry is rejected. Only afterTextChanged acts; the
 * other two callbacks are empty.
 */
package app.login.support

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import app.login.PhoneInputBinding

class PhoneNumberWatcher(
    private val binding: PhoneInputBinding,
    private val fragment: PlPhoneInputFrag
) : TextWatcher {
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    
    override fun afterTextChanged(editable: Editable?) {
        val phoneNumber = editable?.toString()
        if (phoneNumber != null) {
            if (phoneNumber.isBlank()) {
                binding.ivClearInput.visibility = View.GONE
                binding.btnNext.isEnabled = false
            } else {
                binding.ivClearInput.visibility = View.VISIBLE
                // Enabling is recomputed on every edit, so deleting one digit from a valid number
                // disables the button again.
                binding.btnNext.isEnabled = PhoneNumberValidator.isPhoneNumber(phoneNumber)
                
                // Shorter partial input never triggers the toast. An 11-character rejected value
                // shows it again on each edit that leaves that state.
                if (phoneNumber.length == 11 && !PhoneNumberValidator.isPhoneNumber(phoneNumber)) {
                    Toast.makeText(fragment.requireContext(), R.string.str_pl_phone_err,Toast.LENGTH_SHORT).show()
                }
            }
        }else{
            // A null Editable is handled like blank text.
            binding.ivClearInput.visibility = View.GONE
            binding.btnNext.isEnabled = false
        }
    }
}
