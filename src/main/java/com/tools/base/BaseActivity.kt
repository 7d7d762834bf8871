package com.tools.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.tools.base.dialog.LoadingDialog
import com.tools.base.ext.findFragmentActivity
import com.tools.base.ext.getSystemBarsBottomInset
import java.lang.reflect.ParameterizedType

/**
 * 通用 Activity 基类
 *
 * 功能说明：
 * - 统一管理 ViewModel、ViewDataBinding 和生命周期事件
 * - 支持沉浸式状态栏（通过重写 [isStatusBarImmersive] 开启）
 * - 提供 Loading 弹窗管理，处理加载状态回调
 * - 自动处理系统窗口边距（WindowInsets），针对导航栏进行适配
 * - 监听 ViewModel 中的 UI 事件（Loading、Finish、StartActivity）
 */
abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    /** 数据绑定实例 */
    lateinit var binding: DB

    /** 当前 Activity 绑定的 ViewModel 实例 */
    lateinit var viewModel: VM

    /** 延迟初始化的加载对话框 */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * 【核心方法】提供布局资源 ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 【核心方法】初始化 View（绑定 ID、基础 UI 设置）
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 【核心方法】初始化监听器
     */
    abstract fun initListener()

    /**
     * 【核心方法】初始化数据（业务逻辑、ViewModel 观察等）
     */
    abstract fun initData()

    /**
     * 【可选方法】定义是否是沉浸式状态栏（默认 false，按需重写）
     */
    open fun isStatusBarImmersive(): Boolean = false

    /**
     * 【核心方法】获取 ViewDataBinding 中的变量 ID（用于绑定 ViewModel）
     */
    abstract fun getVariableId(): Int?

    /**
     * Activity 创建生命周期入口
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window flags and edge-to-edge are applied before setContentView, so the first layout
        // pass already sees them.
        if (isStatusBarImmersive()) {
            setImmersiveStatusBar()
        }
        enableEdgeToEdge()

        // The binding must exist before the insets listener is attached to its root and before
        // initialize writes to it.
        binding = DataBindingUtil.setContentView(this, getLayoutId())

        // 统一处理 WindowInsets，确保底部不被虚拟导航栏遮挡
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->

            if (!isStatusBarImmersive()) {
                // In immersive mode this block is skipped and padding stays untouched, so content
                // draws under the bars.
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

                // The IME inset already covers the navigation bar under it, so bottom padding is
                // the larger of the two, e.g. 348 px with the keyboard up and 48 px without; with
                // no activity found, only the IME height is used.
                view.setPadding(
                    systemBars.left,
                    systemBars.top,
                    systemBars.right,
                    maxOf(imeHeight, this.findFragmentActivity()?.getSystemBarsBottomInset() ?: 0)
                )
            }
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        initialize(savedInstanceState)
    }

    /**
     * [内部方法] 核心初始化逻辑，完成各个模块的初始化调用
     */
    fun initialize(savedInstanceState: Bundle?) {
        // viewModel must be assigned before setVariable and observeViewModelEvents, which read it;
        // reading a lateinit earlier throws.
        viewModel = createViewModel()
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this)
        
        // 绑定 ViewModel 到布局
        getVariableId()?.let { variableId ->
            binding.setVariable(variableId, viewModel)
        }
        
        // 订阅 ViewModel 的生命周期事件
        observeViewModelEvents()
        
        // 调用用户自定义的初始化逻辑
        initView(savedInstanceState)
        // Order is fixed: views first, then data, and listeners last.
        initData()
        initListener()
    }

    /**
     * [内部方法] 创建并返回当前 Activity 对应的 ViewModel 实例
     */
    fun createViewModel(): VM {
        // Reads the second type argument of the direct superclass. The concrete activity must
        // extend BaseActivity directly with concrete types, or the casts throw.
        return ViewModelProvider(this)[getVmClazz<VM>(this)]
    }

    /**
     * 通过反射获取泛型参数中 ViewModel 的 Class
     */
    fun <VM> getVmClazz(obj: Any): Class<VM> {
        // Index 1 is VM because DB is declared first.
        @Suppress("UNCHECKED_CAST")
        return (obj.javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<VM>
    }

    /**
     * [内部方法] 订阅 ViewModel 中封装的各种 LiveData 事件
     */
    fun observeViewModelEvents() {
        // 加载提示文本
        viewModel.loadingChange.loadingText.observeInActivity(this) { text ->
            showLoading(text)
        }
        // 隐藏加载框
        viewModel.loadingChange.loadingVisible.observeInActivity(this) {
            // Any value posted here, true or false, dismisses the loading dialog.
            dismissLoading()
        }

        // 处理关闭 Activity 事件
        viewModel.finishEvent.observeInActivity(this) {
            finish()
        }
        // 处理启动新 Activity 事件
        viewModel.startActivityEvent.observeInActivity(this) { cls ->
            if (cls != null) {
                // A null class is ignored.
                startActivity(Intent(this, cls))
            }
        }
    }

    /**
     * 设置沉浸式状态栏效果（透明状态栏）
     */
    fun setImmersiveStatusBar() {
        //内容布局延伸到状态栏下方
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        //设置状态栏透明
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 显示自定义 Loading 弹窗。
     * @param loadingText 提示文字
     */
    fun showLoading(loadingText: String) {
        // Dismissing first means a new text replaces the current dialog instead of being ignored
        // while it is showing.
        dismissLoading()
        loadingDialog.setLoadingText(loadingText)
        loadingDialog.show()
    }

    /**
     * 隐藏 Loading 弹窗。
     */
    fun dismissLoading() {
        loadingDialog.dismiss()
    }
}
