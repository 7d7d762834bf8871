package com.tools.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * 通用 Fragment 基类
 *
 * 功能说明：
 * - 统一管理 ViewModel、ViewDataBinding 和生命周期事件
 * - 提供 Loading 弹窗管理
 * - 提供统一的生命周期回调
 * - 监听 ViewModel 中的 UI 事件（Loading、Finish、StartActivity）
 */
abstract class BaseFragment<DB : ViewDataBinding, VM : BaseViewModel> : Fragment() {

    /** 用于 Fragment 延迟加载的 Handler */
    private val handler = Handler()
    
    /** Fragment 的数据绑定实例 */
    private var _binding: DB? = null
    /**
     * Throws NullPointerException outside the span from onCreateView to onDestroyView.
     */
    val binding: DB get() = _binding!!

    /** 当前 Fragment 宿主 Activity */
    lateinit var mActivity: AppCompatActivity

    /** Fragment 绑定的 ViewModel */ 
    lateinit var viewModel: VM

    /** 标记当前 Fragment 是否处于激活状态（用于延迟加载逻辑） */
    private var isActive = true

    /* --------------------------------------------------------
     *  生命周期端点
     * -------------------------------------------------------- */
    override fun onAttach(context: Context) {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        super.onAttach(context)
        // 保存宿主 Activity 引用
        this.mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 重置激活标记，初始化 ViewModel 并绑定到布局
        isActive = true
        // isActive was just reset, so a recreated view allows one more lazyLoad. The provider is
        // scoped to this fragment, so a recreated view gets the same ViewModel instance.
        viewModel = createViewModel()
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        getVariableId()?.let { binding.setVariable(it, viewModel) }

        // 核心生命周期回调调用
        initView(savedInstanceState)
        // Unlike BaseActivity, initData runs before events are observed.
        initData()
        // 观察 ViewModel 事件
        observeViewModelEvents()
        initListener()
    }

    /** 
     * [内部方法] 创建并返回当前 Fragment 对应的 ViewModel 实例
     */
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(getVmClazz<VM>(this))
    }

    /**
     * 获取 Fragment 可见后延迟执行数据懒加载的延迟时间（毫秒）
     * 默认 300ms，子类可重写以实现不同业务场景的延迟加载需求。
     */
    open fun getResumeDelay(): Long = 300L

    override fun onResume() {
        super.onResume()
        // 当恢复活动并且当前界面在顶层前台，尝试延迟加载数据
        scheduleLazyLoad()
    }

    /**
     * [内部方法] 触发 Fragment 的懒加载逻辑
     */
    fun scheduleLazyLoad() {
        // Inside onResume the fragment's lifecycle is still STARTED, because ON_RESUME is
        // dispatched after onResume returns. Called at any other point while resumed, this
        // schedules nothing.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isActive) {
            // isActive is cleared only when the task runs, so each resume within the delay queues
            // another call.
            handler.postDelayed({
                lazyLoad()
                isActive = false // 完成一次加载后置为非激活，不再重复执行
            }, getResumeDelay())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until the next onCreateView.
        _binding = null // 解除 Binding 引用，防止内存泄漏
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token matches every pending callback and message.
        handler.removeCallbacksAndMessages(null) // 确保销毁时清理所有未执行的延迟加载任务，防止内存泄漏
    }

    /* --------------------------------------------------------
     *  事件观察与消费
     * -------------------------------------------------------- */
    /** 监听 [BaseViewModel] 发出的全局 UI 事件并分发到相应处理 */
    fun observeViewModelEvents() {
        // Loading 文本修改
        viewModel.loadingChange.loadingText.observeInFragment(this) { text ->
            showLoading(text)
        }
        // 隐藏 Loading
        viewModel.loadingChange.loadingVisible.observeInFragment(this) { _ ->
            dismissLoading()
        }
        // UI 页面关闭事件
        viewModel.finishEvent.observeInFragment(this) {
            // Closes the whole host activity, not only this fragment.
            mActivity.finish()
        }
        // 跳转新页面事件
        viewModel.startActivityEvent.observeInFragment(this) {
            // A null class is ignored.
            if (it != null) startActivity(Intent(context, it))
        }
    }


    /* --------------------------------------------------------
     *  核心抽象方法 (开发者必须在 Fragment 内实现)
     * -------------------------------------------------------- */

    /** 加载当前 Fragment 的根布局 ID */
    abstract fun getLayoutId(): Int

    /** ViewModel 与 DataBinding 中 variable 的绑定 ID */
    abstract fun getVariableId(): Int?

    /** 初始化 View 相关业务（包含 UI 设置及 DataBinding 绑定） */
    abstract fun initView(savedInstanceState: Bundle?)

    /** 初始化监听器（默认空实现，按需重写） */
    open fun initListener() {}

    /** 懒加载回调，在 Fragment 首次恢复后延迟执行一次 */
    abstract fun lazyLoad()

    /** 初始化数据 */
    abstract fun initData()

    /* --------------------------------------------------------
     *  控制方法与环境暴露
     * -------------------------------------------------------- */

    /** 显示加载弹窗 */
    abstract fun showLoading(message: String)

    /** 隐藏加载弹窗 */
    abstract fun dismissLoading()

    /* --------------------------------------------------------
     *  工具方法
     * -------------------------------------------------------- */

    /** 通过反射获取泛型参数中 ViewModel 的 Class */
    fun <VM> getVmClazz(obj: Any): Class<VM> {
        // Index 1 is VM. The fragment must extend BaseFragment directly with concrete type
        // arguments, or the casts throw.
        @Suppress("UNCHECKED_CAST")
        return (obj.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<VM>
    }
}
