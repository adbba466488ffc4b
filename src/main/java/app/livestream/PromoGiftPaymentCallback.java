package app.livestream;

import androidx.lifecycle.ViewModelProvider;

import callbacks.PaymentManager;

import model.ItemKey;

import stream.CoStreamViewModel;

/**
 * Ends the purchase of the gift offered by the live room's promo: once it is paid, the gift's
 * animation plays in the room.
 */
class PromoGiftPaymentCallback implements PaymentManager {

    final LiveRoomFragment fragment;

    final ItemKey gift;

    PromoGiftPaymentCallback(LiveRoomFragment fragment, ItemKey gift) {
        this.fragment = fragment;
        this.gift = gift;
    }

    @Override
    public void onSuccess() {
        if (fragment.getActivity() != null) {
            new ViewModelProvider(fragment.requireActivity()).get(CoStreamViewModel.class)
                    .postGift(fragment.getRoomName(), gift.index);
        }
    }

    @Override
    public void onFailure() {
    }
}
