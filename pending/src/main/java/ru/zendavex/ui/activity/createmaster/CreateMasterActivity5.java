/*
 * Asks for the user's name and enables next once it has at least two characters. It then stores
 * the name in the RegistrationUser and forwards to CreateMasterActivity6, or to
 * CreateMasterActivity8 for a restored registration that already has a phone. It also listens for
 * keyboard changes and saves a keyboard height when the value looks real.
 */
package ru.zendavex.ui.activity.createmaster;

import a3.EventTracker;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import e3.KeyboardObserver;
import e3.KeyboardPrefs;

import j1.RegistrationUser;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

import v1.BaseActivity;

public class CreateMasterActivity5 extends BaseActivity implements KeyboardObserver.Listener {

    private RegistrationUser user;

    private int step;

    private Button nextButton;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        EventTracker.track("scr_reg_name", null);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_5);
        setResult(RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackClicked(v));

        // Registers this screen for keyboard callbacks, which arrive in onKeyboardChanged.
        KeyboardObserver.register(this, this);

        user = (RegistrationUser)getIntent().getExtras().get("user");

        step = user.step;

        EditText nameField = findViewById(R.id.user_name);

        OnClickListener next = v -> onNextClicked(nameField, v);

        nameField.addTextChangedListener(new TextWatcher() {
            // Each event fires once per screen: the start event at the first character, and the
            // active-button event when next first becomes enabled.
            boolean startTracked = false;
            boolean activeTracked = false;

            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (!startTracked && nameField.length() >= 1) {

                    EventTracker.track("reg_name_start", null);
                    startTracked = true;
                }
                // Two characters is the minimum: "A" keeps next disabled at half opacity, while
                // "An" enables it.
                if (nameField.length() >= 2) {
                    nextButton.setEnabled(true);

                    nextButton.setAlpha(1f);

                    if (!activeTracked) {

                        EventTracker.track("reg_name_active_button", null);
                        activeTracked = true;
                    }
                } else {
                    nextButton.setEnabled(false);

                    nextButton.setAlpha(0.5f);
                }
            }
        });

        nameField.requestFocus();

        // Must be set before the restored name is filled in below, because setText runs the
        // watcher, which uses nextButton.
        nextButton = findViewById(R.id.next_btn);

        nextButton.setOnClickListener(next);

        // A restored name is prefilled with the cursor at its end; this also runs the watcher, so
        // a name of two or more characters enables next.
        if (user.restored) {
            if (!TextUtils.isEmpty(user.name)) {

                nameField.setText(user.name);

                nameField.setSelection(nameField.getText().length());
            }

        }

        setupProgress(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalSteps, step);
    }

    @Override
    public void onKeyboardChanged(boolean visible, int h) {
        // Saves only a changed height above one fifth of the screen height: on a 2000 px tall
        // screen the threshold is 400, so 300 is ignored and 800 is saved.
        if (KeyboardPrefs.getSavedHeight(LPApplication.getContext()) != h &&
                h > getResources().getDisplayMetrics().heightPixels / 5) {

            KeyboardPrefs.saveHeight(LPApplication.getContext(), h);
        }
    }

    private void onBackClicked(View v) { onBackPressed(); }

    private void onNextClicked(EditText nameField, View v) {
        if (!clickEnabled) return;
        clickEnabled = false;

        Intent i = new Intent(CreateMasterActivity5.this, CreateMasterActivity6.class);

        // A restored registration that already has a phone skips straight to
        // CreateMasterActivity8.
        if (user.restored && user.phone != null) {
            i = new Intent(CreateMasterActivity5.this, CreateMasterActivity8.class);
        }

        user.step = step + 1;

        // The name is stored exactly as typed, with no trimming.
        user.name = nameField.getText().toString();

        i.putExtra("user", user);

        startActivity(i);

        EventTracker.track("reg_name", null);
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

        EventTracker.track("scr_reg_name_back_pressed", null);
    }
}
