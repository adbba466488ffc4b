/*
 * Captures the settings fragment's dev-menu tap count when created and, when run later, zeroes it
 * unless more taps have been counted since.
 */
package app.resetpassword;

class LaunchCountResetTask implements Runnable {
    final int savedCount;
    final SettingsFragment fragment;

    LaunchCountResetTask(SettingsFragment fragment) {
        this.fragment = fragment;
        this.savedCount = SettingsFragment.getLaunchCount(fragment);
    }

    public void run() {
        if (this.savedCount >= SettingsFragment.getLaunchCount(this.fragment)) {
            SettingsFragment.setLaunchCount(this.fragment, 0);
        }
    }
}
