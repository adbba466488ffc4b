/*
 * Gender step of registration. It takes the RegUserStub from the intent extras, or creates a new
 * one when none is passed. Each of the five buttons writes sexId, m_pol and couple into the stub,
 * then advances it one page and passes it to CreateMasterActivity2. The result stays
 * RESULT_CANCELED unless a later step returns RESULT_FIRST_USER, which is passed up before this
 * screen finishes.
 */
package ru.zendavex.ui.createmaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;

public class CreateMasterActivity1 extends BaseActivity {
    private static final String TAG = CreateMasterActivity1.class.getSimpleName();
    /**
     * Extras key under which every registration step passes the stub on.
     */
    public static final String EXP_USER = "user";

    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 2;

    /**
     * Couple codes stored in user.couple. Button 5 writes 4, which has no constant here.
     */
    public static final int COPLE_M_F = 0;
    public static final int COPLE_F_F = 1;
    public static final int COPLE_M_M = 2;


    private int currentPage;
    private RegUserStub user;
    private static final int CHILD = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        LPApplication.sendFireBaseEvent("scr_reg_gender", null);
        setContentView(R.layout.activity_create_master_1);
        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Cancelled by default, so leaving with back does not make CreateMasterActivity0 finish.
        setResult(Activity.RESULT_CANCELED);
        user = new RegUserStub();

        // Coming from CreateMasterActivity0 there are no extras, so the fresh stub and its own
        // currentPage are used.
        if (this.getIntent().getExtras() != null && this.getIntent().getExtras().containsKey(EXP_USER)) {
            user = (RegUserStub) this.getIntent().getExtras().get(EXP_USER);
        }

        currentPage = user.currentPage;

        final OnClickListener createListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CreateMasterActivity1.this, CreateMasterActivity2.class);
                // The next step's page is one past this one. For example, page 1 sends 2, and the
                // progress bar there is drawn from it.
                user.currentPage = currentPage + 1;
                i.putExtra(EXP_USER, user);
                startActivityForResult(i, CHILD);
                LPApplication.sendFireBaseEvent("reg_gender", null);
            }
        };

        findViewById(R.id.gender_btn_1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                user.sexId = SEX_MALE;
                user.couple = 0;
                // m_pol here is the preselection for the next step. A value of 2 makes
                // CreateMasterActivity2 preselect row 1, and 1 preselects row 0.
                user.m_pol = 2;
                createListener.onClick(view);
            }
        });

        findViewById(R.id.gender_btn_2).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                user.sexId = SEX_FEMALE;
                user.m_pol = 1;
                user.couple = 0;
                createListener.onClick(view);
            }
        });

        findViewById(R.id.gender_btn_3).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                user.sexId = SEX_FEMALE;
                user.m_pol = 1;
                user.couple = COPLE_F_F;
                createListener.onClick(view);
            }
        });

        findViewById(R.id.gender_btn_4).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                user.sexId = SEX_MALE;
                user.m_pol = 2;
                user.couple = COPLE_M_M;
                createListener.onClick(view);
            }
        });

        findViewById(R.id.gender_btn_5).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                user.sexId = SEX_MALE;
                user.m_pol = 1;
                // Male with m_pol 1 and couple 4, so row 0 is preselected on the next step.
                user.couple = 4;
                createListener.onClick(view);
            }
        });

        // Progress is drawn from the stub's total page count and this step's page.
        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalPages, currentPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_FIRST_USER is forwarded, so the whole chain of steps unwinds back to the
        // first screen.
        if (requestCode == CHILD && resultCode == Activity.RESULT_FIRST_USER) {
            setResult(Activity.RESULT_FIRST_USER);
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
}
