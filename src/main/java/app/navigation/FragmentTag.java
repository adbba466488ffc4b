/*
 * Associates each navigation tag with the fully qualified name of the screen class it stands for,
 * so navigation code can pass a FragmentTag to FragmentNavigator.showFragment and
 * findFragmentByTag2 instead of a raw string. Entries whose class is on the classpath take the
 * name from the Class object when the enum is initialised. The other entries carry the same kind
 * of dotted name as a literal. Ordinals follow declaration order, so inserting an entry in the
 * middle shifts the ordinal of every later constant.
 */
package app.navigation;

import app.dating.PremiumSession;
import app.dating.TrendingFragment;
import app.dating.DatingCardFragment;
import app.dating.SearchSettingsFragment;

import garnovik.GarnoVikFragment;
import garnovik.GreetEnterFragment;

import chat.ChatFragment;
import chat.MessagesFragment;

import app.livestream.LiveRoomFragment;
import app.livestream.StreamersListFragment;

import app.views.ViewsFragment;

import sympathy.SympathyFragment;

import app.lanravo.ui.LanraVoFragment;

import app.profile.MyProfileFragment2;
import app.profile.PrivacySettingsFragment;

import app.myprofile.MyProfileFragment;

import app.fragment.AlbumsFragment;
import app.fragment.InterestsFragment;
import app.fragment.DefaultSettingsHolder;
import app.fragment.PhotoAlbumFragment;
import app.fragment.ComplainFragment;

import app.stickers.ui.StickerSetListFragment;
import app.stickers.ui.StickersFragment;

import app.ui.trial.TrialPaywallFragment2;

import app.photoeditor.UploadPhotoFragment;
import app.photoeditor.PhotoEditorFragment;


import profile.edit.BaseEditTextFragment;

import app.vipstatus.VipInfoFragment;
import app.premium.RateAppPromoFragment;
import paywall.LoginFragment;
import paywall.PremiumFragment;
import paywall.WalletFragment;
import app.vipstatus.BuyVipStatusCloudFragment;

import app.resetpassword.SettingsFragment;
import app.resetpassword.ResetPasswordFragment;

import subscription.cancel.CancelOfferFragment;
import subscription.cancel.CancelSurveyFragment;
import subscription.cancel.SubscriptionCancelDoneFragment;
import subscription.cancel.UnsubscribeOfferFragment;
import subscription.cancel.CancelReasonFragment;

/**
 * A class may back more than one constant, so className alone does not identify a tag. Code that
 * needs exactly one tag per screen must compare enum constants, not class names.
 */
public enum FragmentTag {
    /**
     * SEARCH_TAG and SEARCH_BY_INTEREST_TAG both resolve to PremiumSession, so they share one
     * className and differ only by enum identity.
     */
    SEARCH_TAG(PremiumSession.class),
    TRENDING_TAG(TrendingFragment.class),
    /**
     * The compiler does not check string entries, so a renamed or moved class leaves the literal
     * stale. The literal must use the dotted canonical form (Outer.Inner for a nested class) to
     * equal what the Class constructor would produce.
     */
    TRENDING_MINI_TAG("garnovik.TrendingMiniFragment"),
    GO_TREND_TAG(GarnoVikFragment.class),
    GO_TREND_ENTER_GREETS_TAG(GreetEnterFragment.class),
    MESSAGES_TAG(MessagesFragment.class),
    DATINGS_TAG(DatingCardFragment.class),
    VIDEO_STREAMING_LIST_TAG("app.livestream.StreamListFragment"),
    VIDEO_STREAMING_TAG(LiveRoomFragment.class),
    VIDEO_STREAMING_STATS_TAG("app.livestream.StreamStatsFragment"),
    VIDEO_STREAMING_CO_STREAMS_TAG(StreamersListFragment.class),
    VIDEO_STREAMING_TOP_TAB_TAG("app.livestream.StreamTopTabFragment"),
    CHAT_TAG(ChatFragment.class),
    VIEWS_TAG(ViewsFragment.class),
    SYMP_TAG(SympathyFragment.class),
    GEO_CHAT_NEAR_MESSAGES_TAG(LanraVoFragment.class),
    MY_PROFILE_TAG(MyProfileFragment2.class),
    EDIT_MY_PROFILE(MyProfileFragment.class),
    PROFILE_SETTINGS_TAG(SettingsFragment.class),
    VIEW_USER_PHOTO_TAG(DefaultSettingsHolder.class),
    VIEW_USER_PROFILE_TAG("app.otheruser.UserProfileFragment"),
    SEARCH_SETTINGS_TAG(SearchSettingsFragment.class),
    VIEW_ALBUM_TAG(PhotoAlbumFragment.class),
    VIEW_ALBUMS_TAG(AlbumsFragment.class),
    COMPLAINS_TAG(ComplainFragment.class),
    WALLET_TAG(WalletFragment.class),
    BUY_VIP_CHAT_TAG(LoginFragment.class),
    PREMIUM_TAG(PremiumFragment.class),
    PREMIUM_CLOUD_PAYMENT_TAG("app.premium.CloudPaymentFragment"),
    DEV_MENU_TAG("app.devmenu.DevMenuFragment"),
    SEARCH_BY_INTEREST_TAG(PremiumSession.class),
    USER_INTERESTS_TAG(InterestsFragment.class),
    GIFTS_TAG("app.profile.MyGiftsFragment"),
    STICKERS_SET_TAG(StickerSetListFragment.class),
    STICKERS_TAG(StickersFragment.class),
    VIDEO_CALL_TAG("app.livestream.VideoCallFragment"),
    TRIAL_PREMIUM_TAG(TrialPaywallFragment2.class),
    REQUEST_FEEDBACK_TAG("app.feedback.RequestFeedbackFragment"),
    FEEDBACK_TAG("app.feedback.FeedbackFragment"),
    UPLOAD_PHOTO_TAG(UploadPhotoFragment.class),
    PHOTO_EDITOR_TAG(PhotoEditorFragment.class),
    GET_EMAIL_TAG("app.premium.GetEmailFragment"),
    SEND_GIFT_TAG_TAG("app.sendgift.SendGiftFragment"),
    WHO_LIKED_YOU_TAG("app.premium.WhoLikedYouFragment"),
    MEETINGS_LIST_TAG("app.promo.MeetingsListFragment"),
    MEETINGS_PROMO_TAG("app.promo.PromoFragment"),
    MEETINGS_SEARCH_LIST_TAG("app.promo.ActivitySearchFragment"),
    PRIVACY_TAG(PrivacySettingsFragment.class),
    EDIT_TEXT_ITEM_TAG(BaseEditTextFragment.class),
    EDIT_MAIN_USER_DATA_TAG("app.myprofile.EditTextFragment"),
    EDIT_LOOK_FOR_DATA_TAG("app.myprofile.EditLookForFragment"),
    PREVIEW_MY_PROFILE_TAG("app.myprofile.ProfilePreviewFragment"),
    VIP_CHAT_ABOUT_TAG("chat.VipChatAboutFragment"),
    SECOND_CHANCE_PROMO_TAG("app.premium.SecondChancePromoFragment"),
    RATE_APP_PROMO_TAG(RateAppPromoFragment.class),
    PROMO_CODE_PROMO_TG("app.promocode.PromoCodeFragment"),
    CHAT_QUOTE_PROMO_TG("chat.ChatQuotePromoFragment"),
    PREMIUM_ADVANTAGES_PROMO_TAG("app.premium.PremiumAdvantagesFragment"),
    VIP_STATUS_ADVANTAGES_PROMO_TAG(VipInfoFragment.class),
    CHANGE_EMAIL_TAG("app.resetpassword.PasswordHostFragment"),
    CHANGE_PASSWORD_TAG("app.resetpassword.ChangePasswordFragment"),
    ASSIGN_PASSWORD_TAG(ResetPasswordFragment.class),
    BUY_VIP_STATUS_TAG(BuyVipStatusCloudFragment.class),
    PREMIUM_SURVEY_TAG("app.survey.PremiumSurveyFragment"),
    VALENTINE_DAY_PROMO_TAG("app.valentine.ValentineDayPromoFragment"),
    DELETE_PROFILE_TAG("app.resetpassword.DeleteProfileFragment"),
    ENABLE_NOTIFICATIONS_TAG("app.notifications.EnableNotificationsFragment"),
    DELETE_USER_PROMO_TAG("chat.DeleteUserPromoFragment"),
    SUBSCRIPTION_CANCEL_REQUEST_TAG(UnsubscribeOfferFragment.class),
    SUBSCRIPTION_CANCEL_SURVEY_TAG(CancelSurveyFragment.class),
    SUBSCRIPTION_CANCEL_MANUAL_SURVEY_TAG(CancelReasonFragment.class),
    SUBSCRIPTION_CANCEL_MANUAL_DISCOUNT_TAG(CancelOfferFragment.class),
    SUBSCRIPTION_CANCEL_DONE_TAG(SubscriptionCancelDoneFragment.class);

    /**
     * The field is public and not final, so any code holding a constant can overwrite it. Each
     * enum constant is a single shared instance, so such a change is seen everywhere in the
     * process.
     */
    public String className;

    /**
     * getCanonicalName separates nested class names with dots rather than the dollar sign that
     * Class.getName uses. It returns null for local or anonymous classes, which would leave
     * className null for such an entry.
     */
    FragmentTag(Class cls) {
        className = cls.getCanonicalName();
    }

    /**
     * For a tag whose screen class is not in the build: the name it would have.
     */
    FragmentTag(String className) {
        // The name is stored as given, with no check that such a class exists, so a typo only
        // shows up where className is later compared or loaded.
        this.className = className;
    }
}
