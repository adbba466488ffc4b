/*
 * Opens another user's profile screen and shares a profile link, always doing the work through the
 * injected executor rather than on the caller's thread. The public methods funnel into two private
 * builders: one records an order position and the other does not. Both create a
 * UserProfileFragment, attach the user and an optional photo, and hand the fragment to the router
 * under VIEW_USER_PROFILE_TAG. The three public fields must be injected before any call.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import app.analytics.AnalyticsTracker;
import app.attrs.BackgroundExecutor;
import app.otheruser.UserProfileFragment;

import ru.zendavex.data.user.OtherUser;

public class ProfileOpener {
    public BackgroundExecutor executor;
    public AnalyticsTracker analytics;

    public FragmentNavigator router;

    //<editor-fold desc="private">
    private void openUserProfileFragment(OtherUser otherUser, int photoId, int orderItem) {
        UserProfileFragment openFragment = new UserProfileFragment();
        openFragment.setUser(otherUser);
        // A photoId of 0 is the value every default overload passes, and with it setPhotoId is
        // never called.
        if (photoId != 0) {
            openFragment.setPhotoId(photoId);
        }
        // orderItem is set even when it is -1, the value showUserProfileAt supplies when no
        // position is known.
        openFragment.setOrderItem(orderItem);
        router.showFragment(openFragment, FragmentTag.VIEW_USER_PROFILE_TAG);
    }

    private void shareProfile(String pageId, Context context) {
        this.analytics.sendEvent("click_share_profile");
        // Any exception, such as no activity able to handle the chooser, is swallowed after the
        // analytics event has already been sent.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // pageId is inserted unchanged between the page prefix and "/share".
            intent.putExtra("android.intent.extra.TEXT", "https://dating.example/page/" + pageId + "/share");
            intent.setType("text/html");
            context.startActivity(Intent.createChooser(intent, null));
        } catch (Exception unused) {
        }
    }

    /**
     * This works like openUserProfileFragment except that setOrderItem is never called.
     */
    private void openUserProfileFragmentAt(OtherUser otherUser, int photoId) {
        UserProfileFragment openFragment = new UserProfileFragment();
        openFragment.setUser(otherUser);
        if (photoId != 0)
            openFragment.setPhotoId(photoId);

        router.showFragment(openFragment, FragmentTag.VIEW_USER_PROFILE_TAG);
    }
    //</editor-fold>

    //<editor-fold desc="public">
    public void showUserProfile(final OtherUser otherUser){
        showUserProfileAt(otherUser, 0);
    }

    public void showUserProfileAt(final OtherUser otherUser, int photoId){
        showUserProfileAtIndex(otherUser, photoId, -1);
    }

    public void showUserProfileAtIndex(final OtherUser otherUser, int photoId, int orderItem){
        // A null user is dropped here before scheduling, so the executor task never receives null.
        if (otherUser == null)
            return;
        executor.execute(() -> openUserProfileFragment(otherUser, photoId, orderItem));
    }

    public void shareProfileLink(Context context, String pageId) {
        executor.execute(() -> shareProfile(pageId, context));
    }

    /** Opens the profile of the user with this login; the screen loads it. */
    public void openByLogin(Context context, String login) {
        // Only login is filled in, and context is not used.
        OtherUser otherUser = new OtherUser();
        otherUser.login = login;
        openUserProfile(otherUser);
    }

    public void openProfile(OtherUser otherUser) {
        // This overload goes through openUserProfile, so no order position is set.
        openUserProfile(otherUser);
    }

    public void openProfile(OtherUser otherUser, int orderItem) {
        // This overload uses the order-keeping builder with photoId 0.
        showUserProfileAtIndex(otherUser, 0, orderItem);
    }

    public void openUserProfile(OtherUser otherUser) {
        openUserProfileAt(otherUser, 0);
    }

    public void openUserProfileAt(OtherUser otherUser, int photoId) {
        if (otherUser == null)
            return;
        executor.execute(() -> openUserProfileFragmentAt(otherUser, photoId));
    }
    //</editor-fold>
}
