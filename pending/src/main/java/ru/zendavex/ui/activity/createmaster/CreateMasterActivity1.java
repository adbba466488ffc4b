/*
 * Shows the first registration screen, where tapping one of two gender buttons fills in the
 * RegistrationUser and moves straight on to CreateMasterActivity2. The user object arrives in the
 * "user" extra or is created fresh here. It is passed forward in that same extra with its step
 * counter raised by one.
 */
package ru.zendavex.ui.activity.createmaster;

import a3.EventTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import j1.RegistrationUser;

import ru.zendavex.app.R;

import v1.BaseActivity;

public class CreateMasterActivity1 extends BaseActivity {

    /**
     * Registration data carried from screen to screen; on this screen it may be newly created
     * rather than received.
     */
    private RegistrationUser user;

    /**
     * Progress position of this screen, read once from the received user and used as the base for
     * the next step.
     */
    private int step;


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        EventTracker.track("scr_reg_gender", null);
        setContentView(R.layout.activity_create_master_1);

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackClicked(v));

        setResult(RESULT_CANCELED);

        user = new RegistrationUser();

        // With no extras or no "user" key, the fresh RegistrationUser built above is kept, so the
        // flow can begin on this screen.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("user")) {
                user = (RegistrationUser)getIntent().getExtras().get("user");
            }
        }

        step = user.step;

        OnClickListener next = v -> onNextClicked(v);

        findViewById(R.id.gender_btn_1).setOnClickListener(v -> onGenderOneClicked(next, v));

        findViewById(R.id.gender_btn_2).setOnClickListener(v -> onGenderTwoClicked(next, v));

        setupProgress(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalSteps, step);
    }


    /**
     * Gender 1 pairs with lookingFor 2, and the next screen uses that value to preselect its
     * second option.
     */
    private void onGenderOneClicked(OnClickListener next, View v) {
        user.gender = 1;
        user.lookingFor = 2;

        next.onClick(v);
    }


    /**
     * Mirror of the first button: gender 2 pairs with lookingFor 1, which preselects the first
     * option on the next screen.
     */
    private void onGenderTwoClicked(OnClickListener next, View v) {
        user.gender = 2;
        user.lookingFor = 1;

        next.onClick(v);
    }

    private void onBackClicked(View v) { onBackPressed(); }

    private void onNextClicked(View v) {
        // The inherited click gate stops a double tap from starting the next screen twice; while
        // it is false this returns early.
        if (!clickEnabled) return;
        clickEnabled = false;

        Intent i = new Intent(CreateMasterActivity1.this, CreateMasterActivity2.class);

        user.step = step + 1;

        i.putExtra("user", user);

        startActivity(i);

        EventTracker.track("reg_gender", null);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }


    @Override
    public void onBackPressed() {
        // Uses the same gate as the next action, so a back press and a next tap cannot both take
        // effect.
        if (!clickEnabled) return;
        clickEnabled = false;

        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);

        EventTracker.track("scr_reg_gender_back_pressed", null);
    }
}
