/*
 * Runs the NFC card-scanning screen: it starts a reader session on the controller owned by the
 * hosting activity, passes each scanned card result to the parent through the fragment result API,
 * and shows the controller's scan state in two alternating layouts. The controller is looked up
 * again on every use through the activity as NfcOwner, so if the activity is not an NfcOwner,
 * scanning, result delivery and state rendering all do nothing. User actions (back, open settings,
 * manual entry) and state changes are reported to the view model, which is built from a scoped
 * activity-level component.
 */
package com.yandex.pay.base.presentation.features.nfc

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.databinding.YpayFragmentNfcScanBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.nfc.tools.NfcController
import com.yandex.pay.base.presentation.features.nfc.tools.NfcScanState
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.strings.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.yandex.pay.base.R as BaseR
import com.yandex.pay.core.design.R as CoreDesignR

/**
 * Fragment that allows user to interact with nfc interface.
 */
internal class NfcScannerFragment : Fragment(BaseR.layout.ypay_fragment_nfc_scan) {

    private val binding: YpayFragmentNfcScanBinding by viewBinding(YpayFragmentNfcScanBinding::bind)

    /**
     * The factory is resolved lazily on first access to viewModel; the cast to
     * BaseActivityComponent throws if the host's component has another type.
     */
    private val viewModel: NfcScannerViewModel by viewModels {
        val viewModelFactory: IViewModelFactory<NfcScannerViewModel> = scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this@NfcScannerFragment).component as BaseActivityComponent)
                .nfcComponentFactory().create()
        }.value.viewModelFactory
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            // The factory either ignores or consumes the saved state handle
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing the fragment as owner removes the callback when the fragment is destroyed; while
        // it is registered, back presses go to the view model instead of the default back
        // handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this runs in onCreate, the session starts once per fragment instance, not again
        // each time the view is recreated.
        requestController()?.apply {
            startNfcReaderSession()
        }
        // The scope belongs to the fragment, not its view, so results are still collected while
        // the view is torn down, until onDestroy cancels it.
        lifecycleScope.launch(Dispatchers.Default) {
            val nfcFlow = requestController()?.getNewCardIncome() ?: return@launch
            nfcFlow.collect { result ->
                withContext(Dispatchers.Main) {
                    // Each emitted result replaces the previous one under the same request key;
                    // the parent must listen with the same request and bundle keys.
                    setFragmentResult("nfc_fragment_request_key", bundleOf("nfc_fragment_bundle_key" to result))
                    viewModel.onScanComplete()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ypayBackButton.setOnClickListener {
                viewModel.onBackPressed()
            }
            ypayDisabledLayout.ypayEnableButton.updateState(MainButtonStateView.State.ENABLED)
            // create can return null, and the safe call then skips starting the spinner animation.
            AnimatedVectorDrawableCompat.create(requireContext(), CoreDesignR.drawable.ypay_ic_nfc_spinner).apply {
                binding.ypayEnabledLayout.ypayProgressImage.setImageDrawable(this)
            }?.start()
            ypayDisabledLayout.ypayEnableButton.setOnClickListener {
                viewModel.onOpenNfcSettings()
                // The view model is notified first, and runCatching then swallows the failure when
                // no activity handles the NFC settings intent.
                runCatching {
                    startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                }
            }
            ypayEnterManually.setOnClickListener {
                viewModel.onEnterManuallyRequest()
            }
        }
        listenNfcState()
    }

    private fun listenNfcState() {
        // Collecting in the view lifecycle scope stops updates when the view is destroyed, so
        // binding is never touched without a view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            requestController()?.getState()?.collect {
                when (it) {
                    // NFC is off, so only the prompt to enable it in settings is shown.
                    NfcScanState.Disabled -> {
                        binding.ypayDisabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.INVISIBLE
                        viewModel.onUpdateEnableState(false)
                    }
                    // NFC is on but no scan is running, so the title changes and the spinner is
                    // hidden while the layout stays visible.
                    NfcScanState.Enabled -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.apply {
                            ypayProgressTitle.setText(R.string.ypay_addcard_nfc_enable_title)
                            ypayProgressImage.visibility = View.INVISIBLE
                        }
                        viewModel.onUpdateEnableState(true)
                    }
                    // Both layouts are hidden, and unlike the other states the view model is not
                    // notified.
                    NfcScanState.Idle -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.INVISIBLE
                    }
                    NfcScanState.ScanInProgress -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.apply {
                            ypayProgressTitle.setText(R.string.ypay_addcard_nfc_scan_in_progress_title)
                            ypayProgressImage.visibility = View.VISIBLE
                        }
                        viewModel.onScanInProgressState()
                    }
                }
            }
        }
    }

    /**
     * Returns null when the activity is not an NfcOwner; requireActivity throws if the fragment is
     * not attached.
     */
    private fun requestController(): NfcController? {
        val owner = requireActivity() as? NfcOwner
        return owner?.nfcController
    }
}
