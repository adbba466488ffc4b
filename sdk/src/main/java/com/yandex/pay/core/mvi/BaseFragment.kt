package com.yandex.pay.core.mvi

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.mvi.components.observe

/**
 * Base class inherited by all fragments in the project.
 */
public abstract class BaseFragment<STATE : Any, SIDE_EFFECT : Any> : Fragment {

    /**
     * @param contentLayoutId defines content layout for fragment.
     */
    public constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    public constructor()

    /**
     * Defines status bar color for fragment.
     */
    @ColorRes
    private val statusBarColor: Int = R.color.ypay_surface_elevated_0

    @CallSuper
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Setup back button logic.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    @CallSuper
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isDarkMode = requireContext().resources.isDarkMode()
        // Light theme gets dark status-bar text; dark mode gets light text.
        setupStatusBar(statusBarColor = statusBarColor, isDarkText = !isDarkMode)

        // Uses the view's lifecycle rather than the fragment's, since the view can be recreated
        // while the fragment lives.
        viewModel.observe(
            viewLifecycleOwner,
            state = ::render,
            sideEffect = ::sideEffect,
        )
    }

    protected open fun setupStatusBar(@ColorRes statusBarColor: Int, isDarkText: Boolean): Unit =
        requireActivity().run {
            // statusBarColor takes a resolved color, hence getColor on the resource id.
            window.statusBarColor = requireContext().getColor(statusBarColor)

            WindowCompat.getInsetsController(window, window.decorView)
                .isAppearanceLightStatusBars = isDarkText
        }

    /**
     * Provide view model relative to this fragment.
     */
    protected abstract val viewModel: BaseViewModel<STATE, SIDE_EFFECT>

    /**
     * Receive flow of states from view model.
     * Override it to set custom states handling logic.
     */
    protected open fun render(state: STATE) {
    }

    /**
     * Receive flow of side effects from view model.
     * Override it to set custom side effects handling logic.
     */
    protected open fun sideEffect(sideEffect: SIDE_EFFECT) {
    }
}
