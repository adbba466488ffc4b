/*
 * Shows a loading screen driven by LoadingState. Each render call sets the avatar image and the
 * title and subtitle text from the state. Subclasses supply the BaseLoadingViewModel that produces
 * those states.
 */
package com.yandex.pay.base.presentation.features.loading

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.databinding.YpayFragmentLoadingBinding
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.core.design.R as CoreDesignResource

internal abstract class BaseLoadingFragment : BaseFragment<LoadingState, LoadingSideEffect>() {

    private val binding: YpayFragmentLoadingBinding by viewBinding(YpayFragmentLoadingBinding::bind)

    abstract override val viewModel: BaseLoadingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ypay_fragment_loading, container, false)
    }

    override fun render(state: LoadingState) {
        super.render(state)

        updateAvatar(state.avatarDrawable)
        updateMessages(state.titleId, state.subTitleId)
    }

    private fun updateMessages(
        @StringRes titleId: Int?,
        @StringRes subTitleId: Int?,
    ) {
        // A null resource id sets the text to an empty string, so text from an earlier state does
        // not remain.
        binding.ypayLoadingTitle.text =
            titleId?.let {
                requireContext().getString(it)
            } ?: ""
        binding.ypayLoadingSubtitle.text =
            subTitleId?.let {
                requireContext().getString(it)
            } ?: ""
    }

    private fun updateAvatar(avatarDrawable: Drawable?) {
        // If the state has no drawable, the themed placeholder avatar is shown instead.
        binding.ypayAvatar.setImageDrawable(
            avatarDrawable ?: ResourcesCompat.getDrawable(
                resources,
                CoreDesignResource.drawable.ypay_ic_avatar_placeholder,
                requireContext().theme
            )
        )
        // Clips the image to the view's outline, so the avatar takes that outline's shape.
        binding.ypayAvatar.clipToOutline = true

    }
}
