/*
 * Collects the user's interests from toggle buttons into a set of normalized labels, then forwards
 * the RegistrationUser to either CreateMasterGirlsYouLike or CreateMasterActivity4. onClick keeps
 * selectedInterests matched to each button's checked state, and onNextClicked copies that set into
 * the user. Next is never disabled here, so an empty interest set can be sent.
 */
package ru.zendavex.ui.activity.createmaster;

import a3.EventTracker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ToggleButton;

import c3.StringUtils;

import d3.FeatureFlags;

import j1.RegistrationUser;

import java.util.HashSet;

import ru.zendavex.app.R;

import v1.BaseActivity;

public class CreateMasterActivity3 extends BaseActivity {

    private RegistrationUser user;

    private int step;

    private HashSet<String> selectedInterests = new HashSet<>();

    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        EventTracker.track("scr_reg_interest", null);
        setContentView(R.layout.activity_create_master_3);
        // 0 is the value of RESULT_CANCELED.
        setResult(0);

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackClicked(v));

        user = (RegistrationUser) getIntent().getExtras().get("user");

        step = user.step;

        OnClickListener next = v -> onNextClicked(v);

        nextButton = findViewById(R.id.next_btn);

        nextButton.setOnClickListener(next);

        setupProgress(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalSteps, step);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onNextClicked(View v) {
        if (!clickEnabled) return;
        clickEnabled = false;

        // Only gender 1 with that feature flag on goes to CreateMasterGirlsYouLike; every other
        // case goes to CreateMasterActivity4.
        Intent i = new Intent(
                CreateMasterActivity3.this,
                (user.gender == 1 && FeatureFlags.isGirlsYouLikeEnabled()) ?
                        CreateMasterGirlsYouLike.class :
                        CreateMasterActivity4.class
        );

        user.step = step + 1;

        // A new HashSet is stored, so later toggles on this screen do not change the set already
        // placed in the user.
        user.interests = new HashSet<>(selectedInterests);

        i.putExtra("user", user);

        startActivity(i);

        EventTracker.track("reg_interest_ok", null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }

    @Override
    public void onBackPressed() {
        if (!clickEnabled) return;
        clickEnabled = false;

        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);

        if (user != null) {
            user.step--;
        }

        EventTracker.track("scr_reg_interest_back_pressed", null);
    }

    /**
     * Acts only on ToggleButton views and ignores any other view. Checked buttons get white text,
     * and unchecked buttons get the fixed dark colour.
     */
    public void onClick(View view) {
        if (view instanceof ToggleButton) {
            ToggleButton button = (ToggleButton) view;

            int color = button.isChecked() ? Color.WHITE: 0xff24302d;

            button.setTextColor(color);

            // The normalized on-text is the set key, so adding and removing use the same form
            // whatever label the button currently shows.
            String text = StringUtils.normalize(button.getTextOn().toString());

            if (button.isChecked()) {
                selectedInterests.add(text);
            } else {
                selectedInterests.remove(text);
            }
        }
    }
}
