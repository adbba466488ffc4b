/*
 * Shows the user's cards in a list and forwards card taps, add-card taps and back presses to the
 * view model. The view model is built on first access from a scoped card-list component through a
 * saved-state factory. Views are wired once the view exists, and each rendered state replaces the
 * adapter's list.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import com.yandex.pay.base.architecture.boilerplates.viewmodel.createWith

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.architecture.boilerplates.ComponentFinder
import com.yandex.pay.base.architecture.boilerplates.viewBinding
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.architecture.boilerplates.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.architecture.dagger.abstrations.IActivityComponentHost
import com.yandex.pay.base.architecture.dagger.scopedComponent
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayFragmentCardListBinding
import com.yandex.pay.base.di.BaseActivityComponent
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListRecyclerAdapter
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent
import com.yandex.pay.base.presentation.views.buttons.MainButtonStateView
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.mvi.BaseFragment
import com.yandex.pay.strings.R as CoreStrings

/**
 * Represents card list screen
 * It shows user list of cards and let him select one or add another card
 *
 * Implements [BaseFragment] architecture
 * See also [CardListViewModel]
 */
internal class CardListFragment : BaseFragment<CardListUiState, CardListSideEffect>(
    R.layout.ypay_fragment_card_list
) {

    private val binding by viewBinding(YpayFragmentCardListBinding::bind)
    override val viewModel: CardListViewModel by viewModels {
        // The cast assumes the found host exposes a BaseActivityComponent; any other component
        // type makes it throw a ClassCastException.
        val cardListComponent: CardListComponent by scopedComponent {
            (ComponentFinder.find(IActivityComponentHost::class.java, this).component as BaseActivityComponent)
                .cardListComponentFactory().create()
        }
        val viewModelFactory = cardListComponent.cardListViewModelFactory

        // The fragment's arguments are passed as the saved-state defaults, so the handle given to
        // the lambda can read them.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            // The factory may or may not need the saved state handle
            viewModelFactory.createWith(savedStateHandle)
        }
    }

    /**
     * The adapter belongs to the fragment rather than to the view, so it survives view recreation;
     * onDestroyView detaches it from the RecyclerView.
     */
    private val cardListAdapter = CardListRecyclerAdapter(
        ::onCardClick,
        ::onAddCardClicked,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun onDestroyView() {
        // The view's lifecycle has already ended here, so the delegate's binding must not be read.
        YpayFragmentCardListBinding.bind(requireView()).ypayCardsList.adapter = null
        super.onDestroyView()
    }

    private fun initViews() {
        // This runs on each onViewCreated, so a recreated view gets the same adapter instance
        // back.
        binding.ypayCardsList.adapter = cardListAdapter
        binding.ypayBackButton.setOnClickListener {
            viewModel.onBackPressed()
        }
        binding.ypayBackButton.setAccessibilityNodeClass(Button::class.java)
        // The bottom button is always enabled and calls the same view-model action as the add-card
        // item in the list.
        binding.ypayBottomBar.updateButton(
            state = MainButtonStateView.State.ENABLED,
            title = getString(CoreStrings.string.ypay_card_selection_button_title),
            onClick = viewModel::addCardClicked
        )
    }

    /**
     * A header item is always placed first: three state items become four adapter items, and an
     * empty state still shows the header.
     */
    override fun render(state: CardListUiState) {
        cardListAdapter.submitList(
            listOf(CardListRecyclerAdapter.Item.Header) + state.cards
        )
    }

    private fun onAddCardClicked() {
        viewModel.addCardClicked()
    }

    private fun onCardClick(userCard: UserCard) {
        viewModel.selectCard(userCard)
    }
}
