/*
 * Shows one step of the keyboard setup wizard, chosen by the SetupPage passed to newInstance.
 * onCreate restores that page from the arguments. initView loads the page's Lottie animation and
 * decides whether the find-keyboard link appears. Each onResume calls refresh, which asks the page
 * whether it is done and rewrites the view model's texts and the button listeners through
 * applyPage. On the Enable page, when RomUtils.isXiaomi() is true, the button also enters
 * picture-in-picture, and onPictureInPictureModeChanged then plays a looping guide video.
 */
package com.pridador.smartkeyboard.ui.activity.setup

import android.app.PictureInPictureParams
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.LogUtils
import com.pridador.smartkeyboard.BR
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentSetupBinding
import com.pridador.smartkeyboard.ui.dialog.FindKeyboardDialog
import com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.getFreeTrialLimit
import com.tools.base.BaseFragment

class SetupFragment : BaseFragment<FragmentSetupBinding, SetupViewModel>() {

    /**
     * Assigned in onCreate from the "PAGE_TYPE" argument, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var page: SetupPage

    /**
     * Holds the done flag from the latest applyPage call.
     */
    var pageDone = false

    companion object {
        fun newInstance(page: SetupPage): SetupFragment {
            val frag = SetupFragment()
            // The key must match the one read in onCreate; SetupPage travels as a Serializable.
            frag.arguments = Bundle().apply { putSerializable("PAGE_TYPE", page) }
            return frag
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_setup

    override fun getVariableId(): Int? = BR.setupViewModel

    override fun initView(savedInstanceState: Bundle?) {
        // 加载 Lottie 资源
        binding.lottieGuide.apply {
            imageAssetsFolder = page.imageAssetsFolder()
            setAnimation(page.animation())
        }
        // The link is hidden on the last page or when getFreeTrialLimit() is below 3, so a limit
        // of 2 hides it and 3 shows it. Each time it is shown, "IsOpenKeyBoardFlag" is written as
        // true.
        if (SetupPage.isLastPage(page) || getFreeTrialLimit() < 3) {
            binding.tvFindKeyboard.visibility = View.GONE
        } else {
            MMKvUtils.putBoolean("IsOpenKeyBoardFlag", true)
            binding.tvFindKeyboard.visibility = View.VISIBLE
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without the bundle that newInstance
        // builds.
        page = requireArguments().getSerializable("PAGE_TYPE") as SetupPage
    }

    /**
     * 真正把“最新状态”写进 UI 的地方。
     */
    fun applyPage(done: Boolean) {
        // isAllDone is only ever set to true here, and only once the last page reports done.
        if (done && SetupPage.isLastPage(page)) {
            this@SetupFragment.viewModel.isAllDone.value = true
        }

        // The listeners are set again on every refresh, replacing the ones from the previous call.
        binding.apply {
            // 1) 字符串 & 按钮文字
            this@SetupFragment.viewModel.guideText.set(page.guideText(requireContext()))
            this@SetupFragment.viewModel.buttonText.set(page.buttonText(requireContext()))

            // 2) 按钮点击
            tvOpen.setOnClickListener {
                page.performAction(requireContext())
                // performAction has already run, so the picture-in-picture step is extra. It
                // applies only when RomUtils.isXiaomi() is true and on the Enable page, and any exception from
                // it is caught so the click still ends normally.
                if (RomUtils.isXiaomi()) {
                    LogUtils.d("小米-----------------")
                    try {
                        if (page == SetupPage.Enable) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // Android 8.0 (API 26) + ➜ 使用 PictureInPictureParams
                                LogUtils.d("小米放视频-----------------")
                                val aspectRatio = Rational(16, 9) // 16:9 宽屏视频
                                val pipParams = PictureInPictureParams.Builder()
                                    .setAspectRatio(aspectRatio).build()
                                // 直接进入 PiP 模式 🎉
                                requireActivity().enterPictureInPictureMode(pipParams)
                            } else {
                                requireActivity().enterPictureInPictureMode()
                            }


                        }
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }
            }
            tvFindKeyboard.setOnClickListener {
                FindKeyboardDialog().show(
                    this@SetupFragment.parentFragmentManager,
                    "tag"
                )
            }


        }

        // 3) 标记已完成
        pageDone = done

    }

    override fun initData() {
    }

    override fun initListener() {
    }

    fun initObserver() {
    }

    fun showMessage(message: String) {
    }

    override fun lazyLoad() {
    }

    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    fun refresh() {
        // isDone is checked again on every call, so the step's state is current after the user
        // returns from system settings.
        applyPage(page.isDone())
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {


            binding.video.visibility = View.VISIBLE
            // Builds an android.resource URI from the package name and the raw resource id, so the
            // video is played from the APK.
            val videoUri =
                Uri.parse("android.resource://${requireContext().packageName}/${R.raw.guide_default}")
            binding.video.setVideoURI(videoUri)
            // Looping is turned on only once the player is prepared; start is also called right
            // after this listener is set.
            binding.video.setOnPreparedListener { mp: MediaPlayer ->
                mp.isLooping = true // 设置视频循环播放

                binding.video.start() // 视频准备好后播放
            }
            binding.video.start()
        } else {

            // Leaving picture-in-picture pauses the video and hides it, so it stays hidden until
            // picture-in-picture is entered again.
            binding.video.pause() // 退出画中画时暂停视频
            binding.video.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // Every resume, including the return from the system input settings, recomputes and
        // redraws the step.
        refresh()
    }

    override fun onStart() {
        super.onStart()
    }
}
