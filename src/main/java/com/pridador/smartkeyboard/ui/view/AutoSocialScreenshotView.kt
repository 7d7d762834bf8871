/*
 * Loads screenshots and shows them as a horizontal row of thumbnails, sized square when show
 * passes a positive size, and hands the tapped one's Uri to the AutoSocialNewView given to show.
 * show must come first, because it stores the panel and the size, makes the view visible and
 * starts a load on Data.scope. That load asks ScreenshotUtils.getScreenshots for a count of 20,
 * replaces the list, refreshes the adapter and shows the empty label when nothing is found. hide
 * only changes visibility, while release cancels the load, empties the list and drops the panel
 * reference.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemPhaseStartScreentshotBinding
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialScreenshotBinding
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.ScreenshotUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The screenshot picker of the auto-social panel: the newest screenshots in a row of square
 * thumbnails of the given size; a tap hands the screenshot to the panel for analysis.
 */
class AutoSocialScreenshotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding: KeyboardAutoSocialScreenshotBinding
    /**
     * Null before show and after release; a tap then does nothing because of the safe call.
     */
    private var socialView: AutoSocialNewView? = null
    private var job: Job? = null
    /**
     * Zero means the item layout's own size is kept; onBindViewHolder overrides width and height
     * only when this is positive.
     */
    private var itemSize = 0
    private val uris = mutableListOf<Uri>()

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = ItemPhaseStartScreentshotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(item.root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = ItemPhaseStartScreentshotBinding.bind(holder.itemView)
            if (itemSize > 0) {
                holder.itemView.layoutParams = holder.itemView.layoutParams.apply { width = itemSize; height = itemSize }
            }
            val uri = uris[position]
            item.imageScreenshot.setImageURI(uri)
            // The listener captures this position's Uri, so a recycled holder gets a fresh
            // listener on every bind.
            item.imageScreenshot.setOnClickListener { socialView?.handleScreenshotUri(uri) }
        }

        override fun getItemCount(): Int = uris.size
    }

    init {
        View.inflate(context, com.pridador.smartkeyboard.R.layout.keyboard_auto_social_screenshot, this)
        binding = KeyboardAutoSocialScreenshotBinding.bind(this)
        binding.rvScreenshot.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvScreenshot.adapter = adapter
    }

    fun show(autoSocialNewView: AutoSocialNewView, size: Int) {
        socialView = autoSocialNewView
        itemSize = size
        visibility = VISIBLE
        // Cancelling the earlier job keeps a slower, older load from clearing and refilling the
        // list after a newer one.
        job?.cancel()
        job = Data.scope.launch {
            val found = ScreenshotUtils.getScreenshots(context, 20)
            uris.clear()
            uris.addAll(found)
            adapter.notifyDataSetChanged()
            binding.tvScreenshotEmpty.visibility = if (found.isEmpty()) VISIBLE else GONE
        }
    }

    fun hide() {
        visibility = GONE
    }

    fun release() {
        job?.cancel()
        job = null
        uris.clear()
        adapter.notifyDataSetChanged()
        socialView = null
    }
}
