/*
 * Shows the stored profile list in a swipe-menu RecyclerView and switches between that list and an
 * empty placeholder. initView builds the adapter around the still-empty profileItems. initListener
 * then replaces that list with Data.profile.items and pushes it into the same adapter before
 * updateEmptyState picks which container is visible. profileItems is the shared state: the adapter
 * and the empty-state check both read it, so it has to be reassigned before either is refreshed.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridador.smartkeyboard.BR
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.ProfileAdapter
import com.pridador.smartkeyboard.databinding.ActivityProfileBinding
import com.pridador.smartkeyboard.entity.ProfileItem
import com.pridador.smartkeyboard.ui.viewmodel.ProfileViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.ui.view.LeftSwipeMenuRecyclerView
import com.tools.base.BaseActivity

class ProfileActivity() : BaseActivity<ActivityProfileBinding, ProfileViewModel>() {

    companion object

    /**
     * Starts empty so the adapter built in initView has a list before the stored items are loaded.
     */
    private var profileItems: List<ProfileItem> = mutableListOf()

    override fun initData() {}

    override fun initListener() {
        // A null item list becomes an empty one, which makes updateEmptyState show the
        // placeholder. The cast on the next line expects the ProfileAdapter that initView
        // installed.
        profileItems = Data.profile.items ?: mutableListOf()
        (binding.profileRecycler.adapter as ProfileAdapter).setData(profileItems)
        updateEmptyState()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.profileBack.setOnClickListener { finish() }
        binding.profileAdd.setOnClickListener {}
        binding.profileEmptyAdd.setOnClickListener {}
        binding.profileRecycler.layoutManager = LinearLayoutManager(this)
        val adapter = ProfileAdapter(this, profileItems)
        binding.profileRecycler.adapter = adapter
        binding.profileRecycler.setOnItemActionListener(ProfileItemActionListener())
    }

    /** Row actions of the swipe menu; adding, editing and deleting profiles are not built yet. */
    inner class ProfileItemActionListener : LeftSwipeMenuRecyclerView.OnItemActionListener {
        override fun onFirstButtonAction(position: Int) {}

        override fun onSecondButtonAction(position: Int) {}

        override fun onItemClick(position: Int) {}
    }

    override fun getLayoutId(): Int = R.layout.activity_profile

    override fun getVariableId(): Int? = BR.viewModel

    /**
     * Exactly one container is visible. Zero items shows profileEmpty and hides profileView, and
     * one or more items reverses that.
     */
    private fun updateEmptyState() {
        if (profileItems.isEmpty()) {
            binding.profileView.visibility = View.GONE
            binding.profileEmpty.visibility = View.VISIBLE
        } else {
            binding.profileView.visibility = View.VISIBLE
            binding.profileEmpty.visibility = View.GONE
        }
    }
}
