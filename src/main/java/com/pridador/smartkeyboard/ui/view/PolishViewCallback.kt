/*
 * Connects the polish scene layout to the keyboard. It commits chosen results through the
 * ImeService input view and drives the CandidatesBar's clipboard panel, toast and preview views.
 * The clipboard status loads every stored entry from the clipboard DAO, reports usage events and
 * wires the panel's buttons to a newly built adapter. That adapter's selection and removal then
 * feed the copy, delete and reply paths. The two toast methods share the bar's toastShowing flag
 * and handler.
 */
package com.pridador.smartkeyboard.ui.view

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.UriUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.ClipBoardAdapter
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.ui.keyboard.meme.MemeManager
import com.pridador.smartkeyboard.utils.getStringByRes

class PolishViewCallback(
    private val imeService: ImeService,
    private val candidatesBar: CandidatesBar
) : SceneLayout.OnLayoutListener {
    fun clearInput() {
        imeService.mInputView.clearComposing()
    }

    override fun onResultClick(text: String) {
        MemeManager.cachedPopAllowed = true
        imeService.mInputView.commitContent(text, true)
        candidatesBar.binding.itemPolishView.close()
    }

    override fun getInputText(): String {
        return candidatesBar.inputContent
    }

    override fun onStatusChange(type: PolishStatusMode) {
        when (type) {
            PolishStatusMode.CloseView -> {
                // Also hides the clipboard panel, whatever state closeView leaves it in.
                candidatesBar.closeView(false)
                candidatesBar.binding.clClipboard.visibility = View.GONE
            }

            PolishStatusMode.ClipboardView -> {
                candidatesBar.binding.clClipboard.visibility = View.VISIBLE
                // Each ClipboardView status replaces this listener and the ones below, so each
                // listener refers to the adapter built during the latest call.
                candidatesBar.binding.ivCloseClipboard.setOnClickListener {
                    //上报
                    val clipboardDao = DataBaseKT.instance.getClipboardDao()
                    val clipboardList = clipboardDao.getAllClipboard()
                    // "count" is the number of stored clipboard entries; "content" is "yes" only
                    // when ClipboardUtils.getText() has non-whitespace text.
                    ReportManager.reportEvent(
                        "keyboard_clipboard_back", mapOf(
                            "count" to clipboardList.size,
                            "content" to if (ClipboardUtils.getText().toString().trim().isNotEmpty()) "yes" else "no"
                        )
                    )
                    candidatesBar.binding.clClipboard.visibility = View.GONE
                }
                val clipboardDao = DataBaseKT.instance.getClipboardDao()
                val clipboardList = clipboardDao.getAllClipboard()
                ReportManager.reportEvent(
                    "keyboard_clipboard", mapOf(
                        "count" to clipboardList.size,
                        "content" to if (ClipboardUtils.getText().toString().trim().isNotEmpty()) "yes" else "no"
                    )
                )
                // The empty placeholder follows the loaded list: it is shown when there are no
                // entries and hidden otherwise; tvOk reapplies the same rule after each removal.
                if (clipboardList.isEmpty()) {
                    candidatesBar.binding.empty.visibility = View.VISIBLE
                } else {
                    candidatesBar.binding.empty.visibility = View.GONE
                }

                // A delete tap only opens the confirm group; the removal waits for tvOk, which
                // uses the row the bar holds in selectedRow.
                val adapter = ClipBoardAdapter(
                    candidatesBar.context, clipboardList,
                    object : ClipBoardAdapter.OnItemDeleteClickListener {
                        override fun onItemDelete(position: Int) {
                            candidatesBar.binding.gpDelete.visibility = View.VISIBLE
                            candidatesBar.showDeleteConfirm(position)
                        }
                    }
                )

                candidatesBar.binding.tvOk.setOnClickListener {
                    candidatesBar.binding.gpDelete.visibility = View.GONE
                    adapter.removeItem(candidatesBar.selectedRow)
                    if (adapter.getItems().isEmpty()) {
                        candidatesBar.binding.empty.visibility = View.VISIBLE
                    } else {
                        candidatesBar.binding.empty.visibility = View.GONE
                    }
                }

                candidatesBar.binding.close.setOnClickListener {
                    candidatesBar.binding.gpDelete.visibility = View.GONE
                    // Rows are reported 1-based: selectedRow 0 is sent as row 1.
                    ReportManager.reportEvent(
                        "keyboard_clipboard_delete_confirm", mapOf(
                            "action" to "no",
                            "row" to (candidatesBar.selectedRow + 1)
                        )
                    )
                }
                candidatesBar.binding.rvClipboardList.adapter = adapter
                candidatesBar.binding.tvSetClipboard.setOnClickListener {
                    // With no entries left, the button only hides the panel and copies nothing.
                    if (adapter.getItems().isEmpty()) {
                        candidatesBar.binding.clClipboard.visibility = View.GONE
                    } else {
                        // The chosen text itself is not reported, only its row.
                        ReportManager.reportEvent(
                            "keyboard_clipboard_choose_ok", mapOf(
                                "row" to (adapter.selectedRow + 1)
                            )
                        )
                        // The selected text goes to the system clipboard and is also handed to the
                        // polish view as its reply text.
                        ClipboardUtils.copyText(adapter.selectedText)
                        candidatesBar.binding.clClipboard.visibility = View.GONE
                        candidatesBar.binding.itemPolishView.setPolishReplayText(adapter.selectedText)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onInputEmpty() {
        // A second toast while one is showing cancels the pending runnableContent, so the 2000 ms
        // delay restarts from this call.
        if (candidatesBar.toastShowing) {
            candidatesBar.handler.removeCallbacks(candidatesBar.runnableContent)
        }
        candidatesBar.toastShowing = true
        candidatesBar.binding.toastText.text = getStringByRes(R.string.toast_polish)
        candidatesBar.binding.toastView.visibility = View.VISIBLE
        candidatesBar.handler.postDelayed(
            candidatesBar.runnableContent,
            2000
        )
    }

    override fun onClipboardEmpty() {
        // Same restart rule as onInputEmpty, applied to runnableClipboard.
        if (candidatesBar.toastShowing) {
            candidatesBar.handler.removeCallbacks(candidatesBar.runnableClipboard)
        }
        candidatesBar.toastShowing = true
        candidatesBar.binding.toastText.text = getStringByRes(R.string.toast_return)
        candidatesBar.binding.toastView.visibility = View.VISIBLE
        // The hide runnable runs 2000 ms later on the same handler that cancels it.
        candidatesBar.handler.postDelayed(candidatesBar.runnableClipboard, 2000)
    }

    override fun onImageSceneClick(id: String) {
        // The preview is built from candidatesBar.pendingFile, passed both as a file path from
        // UriUtils and as the original uri.
        val path = UriUtils.uri2File(candidatesBar.pendingFile).path
        candidatesBar.showPreview(path, candidatesBar.pendingFile)
    }

    /** The usage limit is reached: the keyboard's pay dialog. */
    override fun onUsageLimit() {
        imeService.mInputView.showPayDialog()
    }
}
