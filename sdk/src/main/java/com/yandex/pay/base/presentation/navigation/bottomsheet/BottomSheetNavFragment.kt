/*
 * Hosts a navigation graph inside a Material bottom-sheet dialog. The view model is built through
 * a scoped Dagger component taken from the activity's component host. It inflates the graph into
 * the NavHostFragment in the layout and receives a bottom-sheet navigator bound to this fragment.
 * The fragment is also the BottomSheetContainerHolder, exposing the dialog views and resources
 * that navigator works with. Results that nested screens post under CHILD_REQUEST_KEY are
 * re-posted to this fragment's parent under REQUEST_KEY.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.databinding.YpayFragmentBottomSheetNavBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.navigation.bottomsheet.di.BottomSheetNavComponent
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetContainerHolder
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigatorImpl
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigatorSettings
import com.google.android.material.R as MaterialResources
import com.yandex.pay.core.design.R as CoreDesignResources
import com.yandex.pay.core.navigation.R as CoreNavigationResources

internal class BottomSheetNavFragment : BottomSheetDialogFragment(R.layout.ypay_fragment_bottom_sheet_nav), BottomSheetContainerHolder {
    private val binding by viewBinding(YpayFragmentBottomSheetNavBinding::bind)

    /**
     * The component is resolved on first use, and the cast throws ClassCastException if the host's
     * component is not a BaseActivityComponent. The fragment arguments go to
     * ViewModelSavedStateFactory along with a lambda that builds the view model from the resulting
     * SavedStateHandle.
     */
    private val viewModel: BottomSheetNavViewModel by viewModels {
        val component: BottomSheetNavComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@BottomSheetNavFragment).component as BaseActivityComponent)
                .bottomSheetNavComponentFactory()
                .create()
        }
        val viewModelFactory: IViewModelFactory<BottomSheetNavViewModel> = component.bottomSheetNavViewModelFactory
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    /**
     * Lazy, so navController is first read when the navigator is first needed, after the view
     * exists. The controller read then is kept in the settings, and one navigator instance is
     * reused.
     */
    private val bottomSheetNavigator by lazy {
        val settings = BottomSheetNavigatorSettings(
            { this@BottomSheetNavFragment },
            CoreNavigationResources.id.ypay_bottomsheet_container,
            navController,
        )
        BottomSheetNavigatorImpl(settings)
    }

    private val navController: NavController
        get() = navHostFragment.navController

    /**
     * Needs the view binding, so it works only while the view exists. The cast throws if the
     * container holds no NavHostFragment.
     */
    private val navHostFragment: NavHostFragment
        get() = childFragmentManager.findFragmentById(binding.ypayBottomsheetFragmentContainer.id) as NavHostFragment

    /**
     * requireDialog throws IllegalStateException when no dialog has been created yet.
     */
    override val bottomSheetContainer: View
        get() = requireDialog().findViewById(CoreNavigationResources.id.ypay_bottomsheet_container)

    override val coordinatorLayout: View
        get() = requireDialog().findViewById(MaterialResources.id.coordinator)

    /**
     * Null when the dialog has no window.
     */
    override val decorView: View?
        get() = requireDialog().window?.decorView

    override val res: Resources
        get() = resources

    /**
     * When the dialog is a ComponentDialog, a back press inside the sheet goes to the activity's
     * back handling. The callback is tied to the dialog's lifecycle.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? ComponentDialog)?.let { componentDialog ->
            componentDialog.onBackPressedDispatcher.addCallback(componentDialog) {
                requireActivity().onBackPressed()
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireDialog().window?.setWindowAnimations(CoreDesignResources.style.ypay_BottomSheetDialogAnimation)
        // The graph is set before setNavigator. Handing over the navigator triggers its lazy
        // creation, which reads navController.
        viewModel.createGraph(navController)
        viewModel.setNavigator(bottomSheetNavigator)
        setUpBottomSheet()
        setChildrenResultListener()
    }

    private fun setChildrenResultListener() {
        // Nested screens post to the NavHostFragment's child manager, so the listener sits there
        // with this fragment as lifecycle owner. The bundle is forwarded unchanged.
        navHostFragment.childFragmentManager.setFragmentResultListener(
            CHILD_REQUEST_KEY,
            this,
        ) { _, bundle ->
            setFragmentResult(REQUEST_KEY, bundle)
        }
    }

    private fun setUpBottomSheet() {
        // Does nothing if there is no dialog. The cast throws if the dialog is not a
        // BottomSheetDialog.
        dialog?.run {
            val behavior = (this as BottomSheetDialog).behavior

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The sheet opens fully expanded and skips the collapsed peek state, so dragging it
            // down hides it.
            behavior.skipCollapsed = true
            behavior.isFitToContents = true

            behavior.isHideable = true
        }
    }

    /**
     * CHILD_REQUEST_KEY is what nested screens post under, and REQUEST_KEY is what the parent
     * listens for.
     */
    internal companion object {
        const val BUNDLE_RESULT_KEY = "BUNDLE_RESULT_KEY"
        const val CHILD_REQUEST_KEY = "CHILD_REQUEST_KEY"
        const val REQUEST_KEY = "REQUEST_KEY"
    }
}
