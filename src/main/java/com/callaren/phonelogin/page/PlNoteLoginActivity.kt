/*
 * Shows the phone login flow as a panel that slides up over a mask and hosts the login navigation
 * graph. onCreate registers the activity in ListenerRegistry and must call setContentView before
 * setupPage, because setupPage looks up the nav host fragment in that layout. The intent extras
 * choose the mask colour and a flag handed to the graph. Every close goes through the overridden
 * finish, which slides the panel away before really finishing.
 */
package com.callaren.phonelogin.page

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.PlPageListener
import app.login.NoteLoginBinding
import app.login.support.ActivityStyler
import app.login.support.AnimationEndCallback
import app.login.support.ListenerRegistry
import app.login.support.Logger
import com.blankj.utilcode.util.KeyboardUtils

class PlNoteLoginActivity : AppCompatActivity(), PlPageListener, Bean {

    /**
     * Created on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { NoteLoginBinding.inflate(layoutInflater) }

    companion object {
        const val TYPE_EXTRA = "type_extra"
        const val STATE_EXTRA = "is_show_ali_login"
        const val STATE_EXTRA_OPEN_TYPE = "open_type"
    }

    fun setupPage() {
        val isShowAliLogin = intent.getBooleanExtra(STATE_EXTRA, false)
        // A missing open type falls back to "dire_open", which takes the dimmed-mask branch below.
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        Logger.logDebug("PhoneLoginHelper", "openType:$openType")
        PhoneLoginHelper.mPlCallback?.onOpenType(openType)
        // Only "one_login_open" gets a transparent mask; any other value gets the semi-transparent
        // colour.
        binding.maskView.setBackgroundColor(
            if (openType == "one_login_open") {
                Color.TRANSPARENT
            } else {
                ContextCompat.getColor(this, R.color.color_b3000000)
            }
        )
        val host = supportFragmentManager
            .findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.navigation.pl_login_nav)
        // The graph receives a TYPE_EXTRA argument whose default is a Bundle holding the
        // STATE_EXTRA flag before it is set, so the start destination gets it in its arguments;
        // after a recreation setting it restores the saved back stack instead.
        val args = NavArgument.Builder()
            .setDefaultValue(Bundle().apply { putBoolean(STATE_EXTRA, isShowAliLogin) })
            .build()
        graph.addArgument(TYPE_EXTRA, args)
        host.navController.graph = graph

        // Posted so the panel has been laid out; run directly in onCreate its height would be 0
        // and the panel would not start off-screen.
        binding.contentPanel.post { slideIn() }
    }

    /**
     * Slides the panel down by its own height over 200 ms and calls the real finish only when the
     * animation ends.
     */
    override fun finish() {
        binding.contentPanel.animate()
           .translationY(binding.contentPanel.height.toFloat())
           .setListener(AnimationEndCallback { super.finish() })
           .setDuration(200)
           .start()
    }

    /**
     * Places the panel one full height below its resting place and makes it opaque, then animates
     * it back to 0 over 200 ms.
     */
    private fun slideIn() {
        binding.contentPanel.translationY = binding.contentPanel.height.toFloat()
        binding.contentPanel.alpha = 1f
        binding.contentPanel.animate()
            .translationY(0f)
            .setDuration(200)
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate to turn off the system enter animation, so only the panel
        // slide is seen.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        ActivityStyler.applyStyle(this)
        Logger.logDebug("PhoneLoginHelper", "register:${ListenerRegistry.listeners.contains(this)}")
        // The contains check keeps the activity from being added to the registry twice.
        if (!ListenerRegistry.listeners.contains(this)) {
            ListenerRegistry.listeners.add(this)
        }
        setContentView(binding.root)
        setupPage()
    }

    override fun onDestroy() {
        // Clears the keyboard listener that the verify fragment registers on this activity's
        // window.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        Logger.logDebug("PhoneLoginHelper", "unRegister:${ListenerRegistry.listeners.contains(this)}")
        if (ListenerRegistry.listeners.contains(this)) {
            ListenerRegistry.listeners.remove(this)
        }
        super.onDestroy()
    }

    /**
     * A registry callback closes the page through the animated finish.
     */
    override fun onListener() {
        finish()
    }
}
