/*
 * Profile screen actions; MyProfileFragment implements them, leaving refresh and
 * onVisibilityChanged empty.
 */
package app.profile;

public interface ProfileActions {
    void openSupport();

    void openFeedback();

    void startVerification();

    void openPrivacySettings();

    void openPopularity();

    void openPremium();

    void openWallet();

    void refresh();

    void onVisibilityChanged(boolean visible);
}
