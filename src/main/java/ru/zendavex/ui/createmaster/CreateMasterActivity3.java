/*
 * Registration step where the user toggles interest buttons. The on-text of each checked toggle,
 * with emoji removed, is kept in a set, and Next is enabled only while that set is non-empty. Next
 * copies the set into the user object, bumps the page counter and starts the photo step for a
 * result. A result of 1 from there closes this screen with result 1 too.
 */
package ru.zendavex.ui.createmaster;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import java.util.HashSet;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;

public class CreateMasterActivity3 extends BaseActivity {

    private final static String TAG = CreateMasterActivity3.class.getSimpleName();

    private Button nextButton;

    private RegUserStub user;
    /**
     * Holds the chosen interests. Being a set, it keeps one entry per text no matter how often
     * that text is added.
     */
    private HashSet<String> selectedList = new HashSet<String>();

    private static final int CHILD = 1;
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        LPApplication.sendFireBaseEvent("scr_reg_interest", null);
        setContentView(R.layout.activity_create_master_3);
        setResult(RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras();
        user = (RegUserStub) extras.get("user");

        currentPage = user.currentPage;

        View.OnClickListener nextListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent toNextPage = new Intent(CreateMasterActivity3.this, CreateMasterActivity4.class);
                user.currentPage = currentPage + 1;
                // A copy, so later toggles on this screen do not change the list already stored on
                // the user.
                user.interestsList = new HashSet<String>(selectedList);
                toNextPage.putExtra("user", user);
                startActivityForResult(toNextPage, CHILD);

                LPApplication.sendFireBaseEvent("reg_interest_ok", null);
            }
        };
        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(nextListener);
        // Called once here because no toggle is checked yet, which leaves Next disabled at half
        // opacity.
        checkNextButton();

        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalPages, currentPage);
    }

    public void checkNextButton() {
        boolean enabled = selectedList.size() > 0;
        nextButton.setEnabled(enabled);
        nextButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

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

        // Steps the held user's page counter back by one, skipped when no user object is set.
        if (user != null) user.currentPage--;
    }

    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }

    public void onClick(View view) {

        if (view instanceof ToggleButton) {

            ToggleButton btn = (ToggleButton) view;
            // Checked buttons get white text; unchecked ones return to the fixed dark color.
            btn.setTextColor(btn.isChecked() ? Color.WHITE : 0xFF24302D);

            // The on-text is the key in both states, so checking and unchecking the same button
            // adds and removes the same string.
            String currentTag = LPApplication.getInstance().removeEmoji(btn.getTextOn().toString());
            if (btn.isChecked()) selectedList.add(currentTag);
            else selectedList.remove(currentTag);
            checkNextButton();
        }
    }

}
