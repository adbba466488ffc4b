/*
 * Shows the card binding backend feedback screen inside a bottom sheet. The view model is built
 * lazily from a card binding component that is scoped to the add card graph's back stack entry, so
 * screens of that graph share the component while the entry lives. onCreateView sizes the screen
 * to the screen height minus the sheet's top handle. Snackbar requests from the base fragment
 * appear as a custom error banner on the bottom sheet's decor view.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.BaseBackendFeedBackFragment
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di.CardBindingComponent
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.navigation.extensions.getBottomSheetDialogFragment
import com.yandex.pay.core.navigation.extensions.setAnimationSharedElement

internal class BottomSheetBackendFeedBackFragment : BaseBackendFeedBackFragment() {

    /**
     * viewModels runs this block only on the first access to viewModel, so the add card graph must
     * already be on the nav back stack by then; getBackStackEntry throws if it is not.
     */
    override val viewModel: BottomSheetBackendFeedBackViewModel by viewModels {
        // The card binding component lives as long as the add card graph's back stack entry
        val cardBindingComponent: CardBindingComponent by scopedComponent(
            findNavController().getBackStackEntry(R.id.add_card_graph)
        ) {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cardBindingComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<BottomSheetBackendFeedBackViewModel> =
            cardBindingComponent.backendFeedBackViewModel
        // The saved-state factory supplies a SavedStateHandle, which createWith hands to the
        // injected factory, so the view model gets state tied to this fragment and its arguments.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun makeSnackBar(view: View, message: String, duration: Int) =
        (Snackbar.make(view, "", duration)).apply {
            // The layout is inflated with a null root, so the root LayoutParams declared in its
            // XML are not applied.
            val snackBarView = layoutInflater.inflate(R.layout.ypay_view_error_snackbar, null)

            (this.view as Snackbar.SnackbarLayout).let { layout ->
                layout.background = layout.getCompatDrawable(
                    com.yandex.pay.core.design.R.drawable.ypay_bg_error_snackbar
                )
                layout.elevation =
                    layout.resources.getDimension(com.yandex.pay.core.design.R.dimen.ypay_grid_8)

                (layout.layoutParams as FrameLayout.LayoutParams).let { params ->
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    params.topMargin =
                        layout.resources.getDimension(com.yandex.pay.core.design.R.dimen.ypay_padding_base_screen)
                            .toInt()
                    // Reassigning layoutParams makes the view lay out again with the changed
                    // values.
                    layout.layoutParams = params
                }

                snackBarView.findViewById<TextView>(R.id.ypay_text).text = message
                // Index 0 places the error view first among the layout's children.
                layout.addView(snackBarView, 0)
            }
        }

    override fun createSnackBar(
        message: String,
        duration: Int
    ) {
        // If the bottom sheet has no decor view, nothing is shown.
        getBottomSheetDialogFragment().decorView?.let { parentView ->
            makeSnackBar(parentView, message, duration).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(
            R.layout.ypay_fragment_addcard_backend_feedback,
            container,
            false
        )
        // The height excludes the sheet's top handle, so the content fits below the handle; for
        // example, a 2000 px screen with a 48 px handle gives 1952 px.
        view.updateLayoutParams<ViewGroup.LayoutParams> {
            height = getScreenHeight() - resources
                .getDimensionPixelSize(com.yandex.pay.core.design.R.dimen.ypay_bottomsheet_top_handle)
        }

        return view
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the base setup in super.onViewCreated.
        setAnimationSharedElement()
    }
}
