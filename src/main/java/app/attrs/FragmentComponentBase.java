/*
 * Declares the fragment-level Hilt component type. It extends FragmentComponent and gathers, in
 * one abstract class, the entry point for default ViewModel factories, the builder entry point for
 * views attached to a fragment, and the GeneratedComponent marker. It also adds one injector or
 * entry-point interface per fragment screen across the chat, profile, live stream, sticker, VIP,
 * paywall, subscription cancellation, photo and promo packages, plus app.promo.Navigator. Hilt
 * gets an entry point by casting the fragment component to that interface, so every fragment
 * injected through this component needs its interface listed here. A concrete subclass must
 * implement every inherited abstract method.
 */
package app.attrs;

import app.resetpassword.ComponentFour;
import app.resetpassword.FragmentInjector;
import app.resetpassword.PasswordFragmentEntryPoint;
import app.lanravo.ui.LanraVoFragmentInjector;
import chat.ChatFragmentInjector;
import chat.ChatTabFragmentInjector;
import app.dating.DatingCardFragmentInjector;
import garnovik.GarnoVikFragmentEntryPoint;
import garnovik.GreetEnterFragmentEntryPoint;
import sympathy.SympathyFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import valvivel.ThreeDsFragmentInjector;
import subscription.cancel.UnsubscribeOfferEntryPoint;
import subscription.cancel.CancelSubscriptionEntryPoint;
import subscription.cancel.CancelSurveyComponent;
import subscription.cancel.CancelReasonEntryPoint;
import subscription.cancel.CancelOfferEntryPoint;
import profile.edit.StatusEditFragmentInjector;
import profile.edit.BaseEditTextFragmentInjector;
import profile.edit.AboutMeEditFragmentInjector;
import paywall.WalletFragmentInjector;
import paywall.PremiumFragmentInjector;
import app.premium.RateAppPromoFragmentInjector;
import app.vipstatus.VipStatusInjector;
import app.vipstatus.VipPromoInjector;
import app.vipstatus.VipPaywallInjector;
import app.vipstatus.VipInfoInjector;
import app.vipstatus.BuyVipStatusCloudInjector;
import app.ui.trial.TrialPaywallFragmentEntryPoint;
import app.ui.trial.TrialPaywallComponent;
import app.stickers.ui.StickersFragmentInjector;
import app.stickers.ui.StickerSetListFragmentInjector;
import app.profile.PrivacySettingsFragmentGeneratedInjector;
import app.photoeditor.UploadPhotoFragmentInjector;
import app.photoeditor.PhotoEditorFragmentInjector;
import app.photo.PhotoUploadFragmentInjector;
import app.otheruser.OtherUserPhotoFragmentInjector;
import app.livestream.TopStreamersFragmentInjector;
import app.livestream.StreamersListFragmentInjector;
import app.livestream.StreamTopTabFragmentInjector;
import app.livestream.StreamStatsFragmentInjector;
import app.livestream.StreamListFragmentInjector;
import app.livestream.LiveRoomFragmentInjector;
import app.livestream.LiveGiftFragmentInjector;
import app.fragment.PhotoAlbumFragmentComponent;
import app.fragment.InterestsFragmentInjector;
import app.fragment.ComplainFragmentComponent;
import app.fragment.AlbumsFragmentInjector;
import app.profile.MyProfileFragmentGeneratedInjector;
import app.profile.GiftsFragmentGeneratedInjector;
import app.myprofile.MyProfileFragmentEntryPoint;
import sympathy.SympathyFragmentInjector;
import app.dating.DatingCardFragmentInjector;
import app.promo.ActivitySearchFragmentInjector;
import app.promo.PromoFragmentInjector;

/**
 * The order of the listed interfaces carries no meaning in Java. Methods with the same signature
 * from different interfaces share one implementation, while same-named methods with incompatible
 * return types stop the class from compiling. Removing an interface makes the matching cast throw
 * ClassCastException at run time, and adding a fragment screen means adding its interface here.
 * app.promo.Navigator is written with its full package path because it is not imported.
 */
public abstract class FragmentComponentBase implements FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        ChatTabFragmentInjector,
        FragmentInjector,
        PasswordFragmentEntryPoint,
        ChatFragmentInjector,
        LanraVoFragmentInjector,
        ComponentFour,
        DatingCardFragmentInjector,
        SympathyFragmentInjector,
        MyProfileFragmentGeneratedInjector,
        MyProfileFragmentEntryPoint,
        GiftsFragmentGeneratedInjector,
        GarnoVikFragmentEntryPoint,
        GreetEnterFragmentEntryPoint,
        AlbumsFragmentInjector,
        ComplainFragmentComponent,
        InterestsFragmentInjector,
        PhotoAlbumFragmentComponent,
        LiveGiftFragmentInjector,
        LiveRoomFragmentInjector,
        StreamListFragmentInjector,
        StreamStatsFragmentInjector,
        StreamTopTabFragmentInjector,
        StreamersListFragmentInjector,
        TopStreamersFragmentInjector,
        OtherUserPhotoFragmentInjector,
        PhotoUploadFragmentInjector,
        PhotoEditorFragmentInjector,
        UploadPhotoFragmentInjector,
        PrivacySettingsFragmentGeneratedInjector,
        StickerSetListFragmentInjector,
        StickersFragmentInjector,
        TrialPaywallComponent,
        TrialPaywallFragmentEntryPoint,
        BuyVipStatusCloudInjector,
        VipInfoInjector,
        VipPaywallInjector,
        VipPromoInjector,
        VipStatusInjector,
        PremiumFragmentInjector,
        RateAppPromoFragmentInjector,
        WalletFragmentInjector,
        AboutMeEditFragmentInjector,
        BaseEditTextFragmentInjector,
        StatusEditFragmentInjector,
        CancelOfferEntryPoint,
        CancelReasonEntryPoint,
        CancelSurveyComponent,
        CancelSubscriptionEntryPoint,
        UnsubscribeOfferEntryPoint,
        ThreeDsFragmentInjector,
        PromoFragmentInjector,
        ActivitySearchFragmentInjector,
        app.promo.Navigator {
}
