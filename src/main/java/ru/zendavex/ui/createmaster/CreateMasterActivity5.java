/*
 * Registration step for the user's name. The field enables Next once it holds at least two
 * characters, and it sends one-time analytics events on the first character and on first enabling.
 * Next saves the text on the user, bumps the page counter and starts the following step for a
 * result. A result of 1 coming back closes this screen with 1 as well. Keyboard visibility changes
 * are also observed so the keyboard height can be recorded app-wide.
 */
package ru.zendavex.ui.createmaster;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;
import ru.zendavex.utill.SoftKeyboardUtil;

public class CreateMasterActivity5 extends BaseActivity implements SoftKeyboardUtil.OnSoftKeyBoardHideListener {

    private final static String TAG = CreateMasterActivity5.class.getSimpleName();

    private Button nextButton;
    private RegUserStub user;

    private static final int CHILD = 1;
    private int currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        LPApplication.sendFireBaseEvent("scr_reg_name", null);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_5);
        setResult(RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Registers this activity for the keyboard visibility callback at the bottom of the class.
        SoftKeyboardUtil.observeSoftKeyBoard(this, this);

        Bundle extras = getIntent().getExtras();
        user = (RegUserStub) extras.get("user");

        currentPage = user.currentPage;

        final EditText userName = (EditText) this.findViewById(R.id.user_name);
        View.OnClickListener nextListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent toNextPage = new Intent(CreateMasterActivity5.this, CreateMasterActivity6.class);
                // a social sign-up that already has a birth date skips the birth date page
                if (user.isFromSocial && user.birth != null) toNextPage = new Intent(CreateMasterActivity5.this, CreateMasterActivity8.class);
                user.currentPage = currentPage + 1;
                // The name is stored as typed, without trimming, so spaces also count toward the
                // two-character check.
                user.name = userName.getText().toString();
                toNextPage.putExtra("user", user);
                startActivityForResult(toNextPage, CHILD);

                LPApplication.sendFireBaseEvent("reg_name", null);
            }
        };
        userName.addTextChangedListener(new TextWatcher() {

            // Each flag makes its event fire once per screen instance, even if the text is cleared
            // and typed again.
            boolean eventWasSended = false;
            boolean eventWasSended2 = false;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!eventWasSended && userName.length() >= 1) {
                    LPApplication.sendFireBaseEvent("reg_name_start", null);
                    eventWasSended = true;
                }

                // Example: typing "A" sends the start event but keeps Next disabled; "Al" enables
                // it; deleting back to "A" disables it again without a second event.
                if (userName.length() >= 2) {
                    nextButton.setEnabled(true);
                    nextButton.setAlpha(1.0f);

                    if (!eventWasSended2) {
                        LPApplication.sendFireBaseEvent("reg_name_active_button", null);
                        eventWasSended2 = true;
                    }
                } else {
                    nextButton.setEnabled(false);
                    nextButton.setAlpha(0.5f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        userName.requestFocus();
        // The watcher above uses nextButton, so it must be assigned before any text change,
        // including the prefill below.
        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(nextListener);

        // Prefilling a social name runs the watcher, so a name of two or more characters enables
        // Next at once.
        if (user.isFromSocial && !TextUtils.isEmpty(user.name)) {
            userName.setText(user.name);
            // Puts the cursor after the prefilled text.
            userName.setSelection(userName.getText().length());
        }

        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalPages, currentPage);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHILD && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
    }

    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }

    @Override
    public void onSoftKeyBoardVisibilityChanged(boolean isVisible, int keyboardHeight) {

        // A new height is stored only if it differs from the stored one and exceeds a fifth of the
        // screen height. On a 2000-pixel-tall screen, any height up to 400 pixels is ignored.
        if (LPApplication.getInstance().getCurrentKeyboardHeight() != keyboardHeight &&
                keyboardHeight > getResources().getDisplayMetrics().heightPixels / 5) {
            LPApplication.getInstance().setCurrentKeyboardHeight(keyboardHeight);
        }
    }
}
