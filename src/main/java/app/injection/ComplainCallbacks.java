/*
 * Routes a screen's requests to other screens and dialogs. Most open methods reduce to open(),
 * which builds a screen from a FragmentTag by reflection and shows it through navigator. Most
 * dialog methods reduce to showDialog, which builds an AlertDialog from string resources.
 * navigator and profileOpener are public fields that nothing here sets, so they must be assigned
 * before use. Many methods ignore their from, source or user arguments and only choose the tag.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.navigation.ProfileOpener;
import app.photo.BaseFragment2;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;

/**
 * Where a screen sends the user next: the screens it opens over itself (complaint, gifts, VIP-chat
 * terms, paywalls, feedback...) and the dialogs it asks through (confirmations, notices).
 */
public class ComplainCallbacks {
    /**
     * Shows and finds screens by tag; it must be set before any method that opens or finds a
     * screen.
     */
    public FragmentNavigator navigator;
    /**
     * Used only by openProfile.
     */
    public ProfileOpener profileOpener;

    /** Opens the screen a tag names, with the other user's id when there is one. */
    private void open(FragmentTag tag, OtherUser user) {
        try {
            // The tag's class must extend BaseFragment2 and have a no-argument constructor.
            // Otherwise the reflective or cast failure is rethrown as IllegalStateException naming
            // the tag.
            BaseFragment2 fragment = (BaseFragment2) Class.forName(tag.className).getDeclaredConstructor().newInstance();
            if (user != null) {
                Bundle args = new Bundle();
                // A null id is sent as 0. Arguments are attached only when a user is given, so a
                // null user leaves the screen without arguments.
                args.putLong("other_user_id", user.getId() != null ? user.getId() : 0);
                args.putString("login", user.login);
                fragment.setArguments(args);
            }
            navigator.showFragment(fragment, tag);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("no screen for " + tag, e);
        }
    }

    private static Context contextOf(Object from) {
        // A non-Fragment caller must itself be a Context, or the cast throws ClassCastException. A
        // null from gives a null context.
        return from instanceof Fragment ? ((Fragment) from).requireContext() : (Context) from;
    }

    public void openFragment(Fragment from, BaseFragment2 fragment) {
        // The tag is found from the fragment's own class name, and the from fragment is not used.
        openFragment(fragment, fragment.getClass().getName());
    }

    /** Shows the screen under the tag of this class name. */
    private void openFragment(BaseFragment2 fragment, String className) {
        // The first tag whose className matches wins. A class with no tag throws
        // IllegalArgumentException instead of showing nothing.
        for (FragmentTag tag : FragmentTag.values()) {
            if (className.equals(tag.className)) {
                navigator.showFragment(fragment, tag);
                return;
            }
        }
        throw new IllegalArgumentException("no tag for " + fragment.getClass());
    }

    public void openFragmentWithAnimation(Fragment from, BaseFragment2 fragment, String className, int exitAnimation, int enterAnimation) {
        // The exit animation is stored on the fragment before it is shown. The tag comes from
        // className, which may name a class other than the fragment's own.
        fragment.exitAnimation = exitAnimation;
        openFragment(fragment, className);
    }

    public void openProfile(Fragment from, OtherUser user, int source) {
        profileOpener.openProfile(user, source);
    }

    public void openComplain(Fragment from, OtherUser user, int source) {
        // source is not used here. The complaint screen gets the user's id and login as arguments.
        open(FragmentTag.COMPLAINS_TAG, user);
    }

    public void showComplainDialog(Fragment from, OtherUser user) {
        // Same as openComplain with source 0.
        openComplain(from, user, 0);
    }

    public void openGifts(Fragment from, OtherUser user) {
        open(FragmentTag.GIFTS_TAG, user);
    }

    public void openVipChatAbout(Fragment from, String source) {
        open(FragmentTag.VIP_CHAT_ABOUT_TAG, null);
    }

    public void openFeedback(Fragment from) {
        open(FragmentTag.FEEDBACK_TAG, null);
    }

    public void showFeedback(Fragment from) {
        openFeedback(from);
    }

    public void showDeleteProfile(Fragment from) {
        open(FragmentTag.DELETE_PROFILE_TAG, null);
    }

    public void openAttachScreen(Fragment from) {
        open(FragmentTag.UPLOAD_PHOTO_TAG, null);
    }

    public void showValentinePromo(Fragment from) {
        open(FragmentTag.VALENTINE_DAY_PROMO_TAG, null);
    }

    public void showRateAppPromo(Fragment from) {
        open(FragmentTag.RATE_APP_PROMO_TAG, null);
    }

    public void showTrendPromoDialog(Fragment from) {
        open(FragmentTag.GO_TREND_TAG, null);
    }

    /** The paywalls all lead to the premium screen. */
    public void openPaywall(Fragment from) {
        open(FragmentTag.PREMIUM_TAG, null);
    }

    public void showPremiumDialog(BaseFragment2 from) {
        openPaywall(from);
    }

    public void showExternalPaywall() {
        // Passes a null from, which openPaywall does not read.
        openPaywall(null);
    }

    public void showFakeUserPaywall(Fragment from) {
        openPaywall(from);
    }

    public void showChatLimitPaywall(Fragment from, OtherUser user) {
        openPaywall(from);
    }

    public void showRevertOffer(Fragment from, Object revertInfo) {
        openPaywall(from);
    }

    public void showFillProfilePromo() {
        open(FragmentTag.EDIT_MY_PROFILE, null);
    }

    public void showFillProfileDialog(Fragment from) {
        // OK opens the profile editor through showFillProfilePromo; cancel only closes the dialog.
        showConfirmDialog(from, R.string.str_fill_profile_title, R.string.str_fill_profile_desc, android.R.string.ok, android.R.string.cancel,
                this::showFillProfilePromo, null);
    }

    public void showRestrictionDialog(Fragment from) {
        showDialog(from, R.string.str_restriction_title, R.string.err_elite_required, android.R.string.ok, 0, null, null);
    }

    public void showUserDeletedDialog(Fragment from, OtherUser user) {
        showDialog(from, R.string.str_user_deleted_title, R.string.str_user_deleted_desc, android.R.string.ok, 0, null, null);
    }

    public void showPromoCodeApplied(Fragment from) {
        showDialog(from, R.string.str_promocode_title, R.string.str_promocode_applied, android.R.string.ok, 0, null, null);
    }

    /** A dialog of the given texts (0: none); ok and cancel run on their buttons. */
    public void showDialog(Object from, int title, int message, int positive, int negative, Runnable ok, Runnable cancel) {
        Context context = contextOf(from);
        // A dialog shown over a finishing activity can fail with a window error, so the call is
        // skipped silently.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // 0 means no title. The same holds for message and the negative button, while positive is
        // always used as a button text.
        if (title != 0) {
            builder.setTitle(title);
        }
        if (message != 0) {
            builder.setMessage(message);
        }
        // The positive button is always added; with a null ok it only closes the dialog.
        builder.setPositiveButton(positive, (dialog, which) -> {
            if (ok != null) {
                ok.run();
            }
        });
        if (negative != 0) {
            builder.setNegativeButton(negative, (dialog, which) -> {
                if (cancel != null) {
                    cancel.run();
                }
            });
        }
        builder.show();
    }

    public void showConfirmDialog(Fragment from, int title, int message, int positive, int negative, Runnable ok, Runnable cancel) {
        showDialog(from, title, message, positive, negative, ok, cancel);
    }

    /** The popup screen open under the tag. */
    public BaseFragment2 findPopup(String tag) {
        for (FragmentTag fragmentTag : FragmentTag.values()) {
            // tag may be either the screen's class name or the enum constant's name. Each matching
            // tag is tried in enum order until one has an open screen.
            if (fragmentTag.className.equals(tag) || fragmentTag.name().equals(tag)) {
                BaseFragment2 fragment = navigator.findFragment(fragmentTag);
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        // Example: if no screen under any matching tag is open, the navigator's top popup is
        // returned, which may be a screen of another tag.
        return navigator.getTopPopupFragment();
    }

    /** No ad network runs here, so there is no ad to show between likes. */
    public void showLikeAd(Fragment from, OtherUser user) {
    }

    public void showDatingPrompt(Fragment from) {
        showDialog(from, R.string.str_dating_prompt_title, R.string.str_dating_prompt_desc, android.R.string.ok, 0, null, null);
    }

    public void showUserActions(Fragment from, OtherUser user) {
        // Confirming opens the complaint screen for the user with source 0.
        showConfirmDialog(from, R.string.str_user_actions_title, R.string.str_user_actions_complain, R.string.str_user_actions_complain_btn,
                android.R.string.cancel, () -> openComplain(from, user, 0), null);
    }

    public void showRatingDialog(Fragment from) {
        // Opens the same screen as showRateAppPromo.
        open(FragmentTag.RATE_APP_PROMO_TAG, null);
    }

    public void showTutorial(Fragment from) {
        showDialog(from, R.string.str_tutorial_title, R.string.str_tutorial_desc, android.R.string.ok, 0, null, null);
    }

    public void showHint(Fragment from) {
        // Title 0 shows the hint without a title.
        showDialog(from, 0, R.string.str_hint_desc, android.R.string.ok, 0, null, null);
    }
}
