package app.navigation;

import app.dating.PremiumSession;
import app.dating.TrendingFragment;
import app.dating.DatingCardFragment;
import app.dating.SearchSettingsFragment;

import garnovik.GarnoVikFragment;
import garnovik.GreetEnterFragment;
import garnovik.TrendingMiniFragment;

import chat.MessagesFragment;
import chat.ChatFragment;
import chat.VipChatAboutFragment;
import chat.DeleteUserPromoFragment;
import chat.ChatQuotePromoFragment;

import app.livestream.StreamListFragment;
import app.livestream.LiveRoomFragment;
import app.livestream.StreamStatsFragment;
import app.livestream.StreamersListFragment;
import app.livestream.StreamTopTabFragment;
import app.livestream.VideoCallFragment;

import app.views.ViewsFragment;

import sympathy.SympathyFragment;

import app.lanravo.ui.LanraVoFragment;

import app.profile.MyProfileFragment2;
import app.profile.MyGiftsFragment;
import app.profile.PrivacySettingsFragment;

import app.myprofile.MyProfileFragment;
import app.myprofile.EditTextFragment;
import app.myprofile.EditLookForFragment;
import app.myprofile.ProfilePreviewFragment;

import app.fragment.AlbumsFragment;
import app.fragment.InterestsFragment;
import app.fragment.DefaultSettingsHolder;
import app.fragment.PhotoAlbumFragment;
import app.fragment.ComplainFragment;

import app.premium.WalletFragment;
import app.premium.LoginFragment;
import app.premium.PremiumFragment;
import app.premium.CloudPaymentFragment;
import app.premium.GetEmailFragment;
import app.premium.WhoLikedYouFragment;
import app.premium.SecondChancePromoFragment;
import app.premium.RateAppPromoFragment;
import app.premium.PremiumAdvantagesFragment;

import app.devmenu.DevMenuFragment;

import app.stickers.ui.StickerSetListFragment;
import app.stickers.ui.StickersFragment;

import app.ui.trial.TrialPaywallFragment2;

import app.feedback.RequestFeedbackFragment;
import app.feedback.FeedbackFragment;

import app.photoeditor.UploadPhotoFragment;
import app.photoeditor.PhotoEditorFragment;

import app.sendgift.SendGiftFragment;

import app.promo.MeetingsListFragment;
import app.promo.PromoFragment;
import app.promo.ActivitySearchFragment;

import profile.edit.BaseEditTextFragment;

import app.promocode.PromoCodeFragment;

import app.vipstatus.VipInfoFragment;
import app.vipstatus.BuyVipStatusCloudFragment;

import app.survey.PremiumSurveyFragment;

import app.resetpassword.SettingsFragment;
import app.resetpassword.PasswordHostFragment;
import app.resetpassword.ChangePasswordFragment;
import app.resetpassword.ResetPasswordFragment;
import app.resetpassword.DeleteProfileFragment;

import app.valentine.ValentineDayPromoFragment;

import app.notifications.EnableNotificationsFragment;

import subscription.cancel.CancelOfferFragment;
import subscription.cancel.UnsubscribeOfferFragment;
import subscription.cancel.CancelSurveyFragment;
import subscription.cancel.CancelReasonFragment;
import subscription.cancel.SubscriptionCancelDoneFragment;

import app.otheruser.UserProfileFragment;

/**
 * Maps each navigation tag to the fully qualified name of the fragment class shown under it. For
 * example, TRENDING_TAG holds "app.dating.TrendingFragment". A class may sit under more than one
 * tag, so className cannot be used to find the tag. Renaming a constant changes its name() and
 * valueOf() spelling. ordinal() follows declaration order, so appending a constant keeps the
 * existing ordinals.
 */
public enum FragmentTag {
    /**
     * Uses the same class as SEARCH_BY_INTEREST_TAG, so the two tags share one className.
     */
    SEARCH_TAG(PremiumSession.class),
    TRENDING_TAG(TrendingFragment.class),
    TRENDING_MINI_TAG(TrendingMiniFragment.class),
    GO_TREND_TAG(GarnoVikFragment.class),
    GO_TREND_ENTER_GREETS_TAG(GreetEnterFragment.class),
    MESSAGES_TAG(MessagesFragment.class),
    DATINGS_TAG(DatingCardFragment.class),
    VIDEO_STREAMING_LIST_TAG(StreamListFragment.class),
    VIDEO_STREAMING_TAG(LiveRoomFragment.class),
    VIDEO_STREAMING_STATS_TAG(StreamStatsFragment.class),
    VIDEO_STREAMING_CO_STREAMS_TAG(StreamersListFragment.class),
    VIDEO_STREAMING_TOP_TAB_TAG(StreamTopTabFragment.class),
    CHAT_TAG(ChatFragment.class),
    VIEWS_TAG(ViewsFragment.class),
    SYMP_TAG(SympathyFragment.class),
    GEO_CHAT_NEAR_MESSAGES_TAG(LanraVoFragment.class),
    MY_PROFILE_TAG(MyProfileFragment2.class),
    EDIT_MY_PROFILE(MyProfileFragment.class),
    PROFILE_SETTINGS_TAG(SettingsFragment.class),
    VIEW_USER_PHOTO_TAG(DefaultSettingsHolder.class),
    VIEW_USER_PROFILE_TAG(UserProfileFragment.class),
    SEARCH_SETTINGS_TAG(SearchSettingsFragment.class),
    VIEW_ALBUM_TAG(PhotoAlbumFragment.class),
    VIEW_ALBUMS_TAG(AlbumsFragment.class),
    COMPLAINS_TAG(ComplainFragment.class),
    WALLET_TAG(WalletFragment.class),
    BUY_VIP_CHAT_TAG(LoginFragment.class),
    PREMIUM_TAG(PremiumFragment.class),
    PREMIUM_CLOUD_PAYMENT_TAG(CloudPaymentFragment.class),
    DEV_MENU_TAG(DevMenuFragment.class),
    /**
     * Shares PremiumSession with SEARCH_TAG, so its className is the same string as SEARCH_TAG's.
     */
    SEARCH_BY_INTEREST_TAG(PremiumSession.class),
    USER_INTERESTS_TAG(InterestsFragment.class),
    GIFTS_TAG(MyGiftsFragment.class),
    STICKERS_SET_TAG(StickerSetListFragment.class),
    STICKERS_TAG(StickersFragment.class),
    VIDEO_CALL_TAG(VideoCallFragment.class),
    TRIAL_PREMIUM_TAG(TrialPaywallFragment2.class),
    REQUEST_FEEDBACK_TAG(RequestFeedbackFragment.class),
    FEEDBACK_TAG(FeedbackFragment.class),
    UPLOAD_PHOTO_TAG(UploadPhotoFragment.class),
    PHOTO_EDITOR_TAG(PhotoEditorFragment.class),
    GET_EMAIL_TAG(GetEmailFragment.class),
    SEND_GIFT_TAG_TAG(SendGiftFragment.class),
    WHO_LIKED_YOU_TAG(WhoLikedYouFragment.class),
    MEETINGS_LIST_TAG(MeetingsListFragment.class),
    MEETINGS_PROMO_TAG(PromoFragment.class),
    MEETINGS_SEARCH_LIST_TAG(ActivitySearchFragment.class),
    PRIVACY_TAG(PrivacySettingsFragment.class),
    EDIT_TEXT_ITEM_TAG(BaseEditTextFragment.class),
    EDIT_MAIN_USER_DATA_TAG(EditTextFragment.class),
    EDIT_LOOK_FOR_DATA_TAG(EditLookForFragment.class),
    PREVIEW_MY_PROFILE_TAG(ProfilePreviewFragment.class),
    VIP_CHAT_ABOUT_TAG(VipChatAboutFragment.class),
    SECOND_CHANCE_PROMO_TAG(SecondChancePromoFragment.class),
    RATE_APP_PROMO_TAG(RateAppPromoFragment.class),
    PROMO_CODE_PROMO_TG(PromoCodeFragment.class),
    CHAT_QUOTE_PROMO_TG(ChatQuotePromoFragment.class),
    PREMIUM_ADVANTAGES_PROMO_TAG(PremiumAdvantagesFragment.class),
    VIP_STATUS_ADVANTAGES_PROMO_TAG(VipInfoFragment.class),
    CHANGE_EMAIL_TAG(PasswordHostFragment.class),
    CHANGE_PASSWORD_TAG(ChangePasswordFragment.class),
    ASSIGN_PASSWORD_TAG(ResetPasswordFragment.class),
    BUY_VIP_STATUS_TAG(BuyVipStatusCloudFragment.class),
    PREMIUM_SURVEY_TAG(PremiumSurveyFragment.class),
    VALENTINE_DAY_PROMO_TAG(ValentineDayPromoFragment.class),
    DELETE_PROFILE_TAG(DeleteProfileFragment.class),
    ENABLE_NOTIFICATIONS_TAG(EnableNotificationsFragment.class),
    DELETE_USER_PROMO_TAG(DeleteUserPromoFragment.class),
    SUBSCRIPTION_CANCEL_REQUEST_TAG(UnsubscribeOfferFragment.class),
    SUBSCRIPTION_CANCEL_SURVEY_TAG(CancelSurveyFragment.class),
    SUBSCRIPTION_CANCEL_MANUAL_SURVEY_TAG(CancelReasonFragment.class),
    SUBSCRIPTION_CANCEL_MANUAL_DISCOUNT_TAG(CancelOfferFragment.class),
    SUBSCRIPTION_CANCEL_DONE_TAG(SubscriptionCancelDoneFragment.class);

    /**
     * Set once per constant by the constructor. The field is public and not final, and each
     * constant is a single shared instance. A write from anywhere therefore changes the value for
     * every later reader in the process.
     */
    public String className;

    /**
     * Runs once per constant while the enum class is initialised. getCanonicalName gives the
     * dotted name for a named class and null for a local or anonymous one, so only named classes
     * belong here.
     */
    FragmentTag(Class cls) {
        className = cls.getCanonicalName();
    }
}
