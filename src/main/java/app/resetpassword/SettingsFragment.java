/*
 * Runs a settings screen that builds its list by hand from ProfileSettingsAdapter and rebuilds it
 * whenever the user live data changes. Each group view is added to a LinearLayout, followed by a
 * collapsed child view that the group's click toggles. A hidden view counts taps and opens
 * DevMenuFragment once more than ten have been counted. Every touch on that view posts a
 * LaunchCountResetTask 1000 ms later, which zeroes the count if no tap arrived in between.
 */
package app.resetpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.BaseFragment2;
import base.DevMenuFragment;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import app.analytics.AnalyticsTracker;
import app.navigation.FragmentNavigator;
import app.navigation.FragmentTag;
import app.net.ApiClient;
import app.textwatch.MainHandler;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.activity.UserHomeActivity;

import profile.settings.ProfileSettingsAdapter;

import timber.log.Timber;

@AndroidEntryPoint
public class SettingsFragment extends HiltFragmentBaseFour {

    @Inject
    public ProfileSettingsAdapter settingsAdapter;
    @Inject
    public FragmentNavigator fragmentNavigator;
    @Inject
    public MainHandler uiHandler;
    @Inject
    public AnalyticsTracker analyticsLogger;
    @Inject
    public ApiClient apiClient;

    /**
     * The count must exceed this threshold, so the eleventh counted tap opens the dev menu.
     */
    private final int devMenuThreshold = 10;
    private int devMenuLaunchCount = 0;
    private final int launchWindowMs = 1000;

    /**
     * Updated on every touch event of the hidden view, not only on presses.
     */
    private long lastTouchTime = 0;

    static int getLaunchCount(SettingsFragment fragment) {
        return fragment.devMenuLaunchCount;
    }

    static void setLaunchCount(SettingsFragment fragment, int count) {
        fragment.devMenuLaunchCount = count;
    }

    /**
     * Clears and refills the list on each call, so calls from onCreateView and from user changes
     * do not duplicate rows. Fresh views are requested with a null convertView, and each group
     * with children gets only the child at position 1.
     */
    private void populateSettingsList() {
        final LinearLayout list = rootView.findViewById(R.id.my_profile_personal_list);
        list.removeAllViews();
        settingsAdapter.notifyDataSetChanged();

        for (int groupIndex = 0; groupIndex < settingsAdapter.getGroupCount(); groupIndex++) {
            final View groupView = settingsAdapter.getGroupView(groupIndex, false, null, list);
            list.addView(groupView);

            // Groups without children get no click handler and no child row.
            if (settingsAdapter.getChildrenCount(groupIndex) > 0) {
                final View childView = settingsAdapter.getChildView(groupIndex, 1, true, null, list);
                childView.setVisibility(View.GONE);
                groupView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The expanded state is read from the child view's visibility, so no
                        // separate flag is kept.
                        boolean expanding = childView.getVisibility() == View.GONE;

                        // The adapter updates the indicators before this group's own indicator is
                        // set, so the line after always has the final say for the clicked group.
                        settingsAdapter.updateGroupIndicators(list);

                        ((ImageView) groupView.findViewById(R.id.group_indicator))
                                .setImageResource(expanding ? R.drawable.img_group_indicator_expanded :
                                        R.drawable.img_group_indicator);

                        childView.setVisibility(expanding ? View.VISIBLE : View.GONE);
                    }
                });
                list.addView(childView);
                settingsAdapter.addHeader(childView);
            }
        }
    }

    private void onUserChanged(User user) {
        populateSettingsList();
    }

    /**
     * Returns false so the touch is not consumed and the view's own handling still runs.
     */
    private boolean onDevMenuTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.lastTouchTime < System.currentTimeMillis() + launchWindowMs) {
                int previousCount = this.devMenuLaunchCount;
                this.devMenuLaunchCount = previousCount + 1;
                // Example: ten earlier taps leave the count at 10; the eleventh makes it 11, which
                // exceeds 10, so the menu is shown and the count goes back to 0.
                if (previousCount + 1 > devMenuThreshold) {
                    BaseFragment2 devMenu = new DevMenuFragment();
                    devMenu.setDismissible(false);
                    this.fragmentNavigator.showFragment(devMenu, FragmentTag.DEV_MENU_TAG);
                    this.devMenuLaunchCount = 0;
                }

                Timber.tag("TEST").v("devMenuLaunchCount:" + this.devMenuLaunchCount + " (devMenuLaunchCountTreshold / 2):5");
            } else {
                this.devMenuLaunchCount = 0;
            }
        }

        this.lastTouchTime = System.currentTimeMillis();
        // Each touch posts its own reset task holding the count at that moment. A task from an
        // earlier tap finds a higher count and does nothing, while the task from the last tap
        // zeroes it 1000 ms later.
        this.uiHandler.handler.postDelayed(new LaunchCountResetTask(this), launchWindowMs);
        Timber.tag("TEST").v("hiddenMenuLaunchCount:%s", this.devMenuLaunchCount);
        return false;
    }

    @Override
    public void onShown(){
        settingsAdapter.notifyDataSetChanged();
    }

    @Override
    public String getTitle() {
        // Returns null while detached, since getString needs the fragment to be attached.
        return getActivity() != null ? this.getString(R.string.str_settings) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.analyticsLogger.sendEvent("scr_user_setting");

        // This changes the soft input mode of the whole activity window, not only this fragment.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Inflated with a null parent, so layout parameters declared on the XML root are not
        // applied.
        this.rootView = inflater.inflate(R.layout.fragment_edit_profile, null);

        this.rootView.setOnClickListener((view) -> {
            view.clearFocus();
        });

        this.populateSettingsList();

        // Observing with the view lifecycle owner stops updates once the view is destroyed; each
        // change rebuilds the whole list.
        this.apiClient.getUserLiveData().observe(this.getViewLifecycleOwner(), (user) -> {
            this.onUserChanged(user);
        });
        // Touches on the view with id dm drive the dev-menu tap counter.
        this.rootView.findViewById(R.id.dm).setOnTouchListener((view, event) -> {
            return this.onDevMenuTouch(view, event);
        });
        return this.rootView;
    }

    @Override
    public void onResume(){
        super.onResume();
        this.updateActionBar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void updateActionBar() {
        AppCompatActivity baseActivity = UserHomeActivity.getInstance();
        // With no current UserHomeActivity instance the action bar is left unchanged.
        if (baseActivity == null) {
            return;
        }
        baseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
