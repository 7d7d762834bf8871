package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.adapter.CandidatesBarAdapter
import com.pridador.smartkeyboard.databinding.ItemCandidaterBarBinding
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.interfaces.OnRecyclerItemClickListener
import com.pridador.smartkeyboard.service.DecodingInfo
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.ui.activity.home.MainActivity
import com.pridador.smartkeyboard.ui.activity.setting.FloatingHelpActivity
import com.pridador.smartkeyboard.ui.activity.setting.KeyboardSettingActivity
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.getInputMethodManager

/**
 * The bar above the keys (item_candidater_bar): the menu row while nothing is composed, the
 * engine's candidates while composing, and the panels that open from it (polish / reply through
 * [ItemCandidaterBarBinding.itemPolishView], clipboard history, more, custom words) with its toast.
 */
class CandidatesBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Where the polish panel and its help-say / help-reply modes stand. */
    enum class UIStatusMode {
        Default, HelpSay, HelpSayResult, HelpReply, HelpReplyResult, HelpReplyImage, HelpReplyImageResult
    }

    val binding: ItemCandidaterBarBinding =
        ItemCandidaterBarBinding.inflate(LayoutInflater.from(context), this, true)

    /** The text in the editor, for "help me say". */
    var inputContent: String = ""

    /** The picked image for a reply to a screenshot. */
    var pendingFile: Uri? = null

    /** Whether the bar's toast shows; its hide runnables clear it. */
    var toastShowing = false

    /** The clipboard row whose delete waits for confirmation. */
    var selectedRow = 0
    private val candidatesAdapter = CandidatesBarAdapter(context)

    val runnableContent = Runnable { hideToast() }
    val runnableClipboard = Runnable { hideToast() }

    fun init(service: ImeService, inputView: InputView) {
        binding.dataCandidates.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.dataCandidates.adapter = candidatesAdapter
        candidatesAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener {
            override fun onItemClick(parent: RecyclerView.Adapter<*>, v: View, position: Int) {
                inputView.onChoiceSelected(position)
            }
        })
        binding.polishSay.setOnClickListener { openPolish(UIStatusMode.HelpSay) }
        binding.menuPolish.setOnClickListener { openPolish(UIStatusMode.HelpReply) }
        binding.polishEmoji.setOnClickListener { inputView.sendSoftKey(SoftKey(-4)) }
        binding.keySwitch.setOnClickListener {
            getInputMethodManager(context).showInputMethodPicker()
        }
        binding.keySetting.setOnClickListener { startActivity(KeyboardSettingActivity::class.java) }
        // The model picker lives on the home screen, which opens it for "from".
        binding.selectModels.setOnClickListener {
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("from", "keyboard")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        binding.keyFloat.setOnClickListener { startActivity(FloatingHelpActivity::class.java) }
        binding.tvFloat.setOnClickListener { startActivity(FloatingHelpActivity::class.java) }
        binding.menuArrow.setOnClickListener {
            binding.clMore.visibility = if (binding.clMore.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.ivCloseMore.setOnClickListener { binding.clMore.visibility = View.GONE }
        binding.tvCustom.setOnClickListener {
            binding.clMore.visibility = View.GONE
            binding.wordView.visibility = View.VISIBLE
        }
        binding.ivCloseWords.setOnClickListener { binding.wordView.visibility = View.GONE }
        refreshCandidates()
    }

    private fun startActivity(activity: Class<*>) {
        context.startActivity(Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The candidates row while the engine has candidates, else the menu row. */
    fun refreshCandidates() {
        if (DecodingInfo.isCandidatesListEmpty()) {
            binding.dataView.visibility = View.GONE
            binding.menuView.visibility = View.VISIBLE
        } else {
            binding.menuView.visibility = View.INVISIBLE
            binding.dataView.visibility = View.VISIBLE
            binding.dataCandidates.scrollToPosition(0)
        }
        candidatesAdapter.refresh()
    }

    private fun openPolish(mode: UIStatusMode) {
        binding.clMore.visibility = View.GONE
        binding.itemPolishView.visibility = View.VISIBLE
        if (mode == UIStatusMode.HelpSay) {
            binding.itemPolishView.setPolishSayText(inputContent)
        }
        binding.itemPolishView.setUIState(mode)
    }

    /** Shows the picked image in the polish panel, to reply to it. */
    fun showPreview(path: String, uri: Uri?) {
        binding.itemPolishView.visibility = View.VISIBLE
        binding.itemPolishView.setImageSource(path, uri)
        binding.itemPolishView.setUIState(UIStatusMode.HelpReplyImage)
    }

    /**
     * Closes the panels opened from the bar; with [closeScene] the polish panel also drops its
     * state (its own close reports back here with false).
     */
    fun closeView(closeScene: Boolean) {
        binding.itemPolishView.visibility = View.GONE
        binding.clMore.visibility = View.GONE
        binding.wordView.visibility = View.GONE
        if (closeScene) {
            binding.itemPolishView.close()
        }
    }

    /** Asks to confirm deleting clipboard row [position]. */
    fun showDeleteConfirm(position: Int) {
        selectedRow = position
        binding.gpDelete.visibility = View.VISIBLE
    }

    private fun hideToast() {
        binding.toastView.visibility = View.GONE
        toastShowing = false
    }
}
