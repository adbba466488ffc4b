/*
 * Shows a birth-date spinner for one registration step and writes the chosen date into the
 * RegUserStub passed in the intent, as "day/month/year" with the month counted from one. The
 * picker starts at the day exactly 18 years before today. Each date change recomputes the
 * displayed age. A date later than that cutoff disables the next button, then after 1.5 seconds
 * moves the picker back to the starting date. The next button forwards the updated user to
 * CreateMasterActivity8 with the page counter advanced. A RESULT_FIRST_USER that comes back from
 * that chain is passed upward by finishing this screen.
 */
package ru.zendavex.ui.createmaster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;

public class CreateMasterActivity6 extends BaseActivity {

    private static final String TAG = CreateMasterActivity6.class.getSimpleName();

    /**
     * Request code for the next step; onActivityResult reacts only to results that carry it.
     */
    private static final int CHILD = 1;

    private RegUserStub user;

    private Button nextButton;

    /**
     * mYear, mMonth and mDay are set once in onCreate to the date 18 years back, with the month
     * zero-based as in Calendar. The date listener compares against them and uses them as the
     * snap-back target, but never changes them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private int currentPage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LPApplication.sendFireBaseEvent("scr_reg_age", null);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_6);

        // Cancel is the default result, so leaving by back reports RESULT_CANCELED unless a child
        // later reports RESULT_FIRST_USER.
        setResult(RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Requires a "user" extra holding a RegUserStub; without any extras, getExtras() returns
        // null and onCreate fails here.
        user = (RegUserStub) getIntent().getExtras().get("user");
        currentPage = user.currentPage;

        final TextView userAge = (TextView) findViewById(R.id.user_age);

        final DatePicker datePicker = (DatePicker) findViewById(R.id.date_picker);
        Calendar cal = Calendar.getInstance();
        // Subtracting 18 years from now gives the latest birth date that still counts as 18 or
        // older, and that date is the default selection.
        cal.add(Calendar.YEAR, -18);
        mYear = cal.get(java.util.Calendar.YEAR);
        mMonth = cal.get(java.util.Calendar.MONTH);
        mDay = cal.get(java.util.Calendar.DAY_OF_MONTH);
        datePicker.init(mYear, mMonth, mDay,
                new DatePicker.OnDateChangedListener() {
                    public void onDateChanged(DatePicker view, int year, int month,
                                              int day) {
                        // Callbacks that report the starting date itself, for example after
                        // updateDate has restored it, are ignored.
                        if (mYear != year || mMonth != month || mDay != day) {

                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.YEAR, -18);
                            // A picked date later than the 18-year cutoff means the person would
                            // be younger than 18.
                            Calendar dateToSelect = new GregorianCalendar(year, month, day, cal.get(Calendar.HOUR),
                                    cal.get(Calendar.MINUTE));

                            // Users younger than 18 are reset to the initial date after a short delay
                            if (dateToSelect.getTimeInMillis() > cal.getTimeInMillis()) {

                                nextButton.setEnabled(false);
                                nextButton.setAlpha(0.5f);

                                // Each ternary gives the starting value in both branches: if the
                                // fields differ it takes mYear, and if they are equal, year
                                // already equals mYear. Reassigning the parameters makes the age
                                // and birth lines below record the starting date at once, so
                                // user.birth never holds the under-age date.
                                final int setYear = mYear != year ? mYear : year;
                                final int setMonth = mMonth != month ? mMonth : month;
                                final int setDay = mDay != day ? mDay : day;
                                year = setYear;
                                month = setMonth;
                                day = setDay;

                                // The picker moves back only after 1500 ms, and the next button
                                // stays disabled at half opacity until then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        view.updateDate(setYear, setMonth, setDay);
                                        userAge.setText(calculateAge(setYear, setMonth, setDay));
                                        nextButton.setEnabled(true);
                                        nextButton.setAlpha(1.0f);
                                    }
                                }, 1500);
                            }

                            userAge.setText(calculateAge(year, month, day));
                            // Month is stored one-based; for example year 2000, month 0, day 5 is
                            // stored as "5/1/2000".
                            user.birth = day + "/" + (month + 1) + "/" + year;
                        }
                    }
                });

        // The starting age and birth string are written here directly, so they are set even if the
        // user never touches the picker.
        userAge.setText(calculateAge(mYear, mMonth, mDay));
        user.birth = mDay + "/" + (mMonth + 1) + "/" + mYear;

        datePicker.setCalendarViewShown(false);

        datePicker.setSpinnersShown(true);
        // On ACTION_MOVE the parent is told not to intercept, so a scrolling container does not
        // take the drag away from the spinners, and the event is fed to the picker and consumed.
        // Other actions return false and go through normal dispatch.
        datePicker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_MOVE)
                    if (v.getParent() != null)
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.onTouchEvent(event);
                    return true;
                }
                return false;
            }
        });

        View.OnClickListener gridLayoutClickListener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                Intent intent = new Intent(CreateMasterActivity6.this, CreateMasterActivity8.class);
                // The counter is raised on the shared stub before it is put into the intent, so
                // the next screen sees currentPage + 1.
                CreateMasterActivity6.this.user.currentPage = currentPage + 1;
                if (CreateMasterActivity6.this.user.isFromSocial) {
                    intent = new Intent(CreateMasterActivity6.this, CreateMasterActivity8.class);
                }
                Log.v("TEST", "birth:" + user.birth);
                intent.putExtra("user", CreateMasterActivity6.this.user);
                startActivityForResult(intent, CHILD);

                LPApplication.sendFireBaseEvent("reg_age", null);

            }
        };
        // The date listener reads this field when it runs, so it relies on the button having been
        // assigned here by the time any date change arrives.
        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(gridLayoutClickListener);

        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalPages, currentPage);
    }

    /**
     * Subtracts the birth instant from now and loads that difference into a Calendar as if it were
     * time since the 1970 epoch, then takes YEAR minus 1970. For example, a gap of about 20.5
     * years lands in mid-1990, which gives "20".
     */
    private String calculateAge(int year, int month, int day) {

        Calendar targetCal = new GregorianCalendar(year, month, day, 0, 0);

        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowCal.getTimeInMillis() - targetCal.getTimeInMillis());

        return String.valueOf(nowCal.get(Calendar.YEAR) - 1970);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_FIRST_USER from the child is passed up and closes this screen; any other
        // result leaves it open for the user to return to.
        if (requestCode == CHILD) {
            if (resultCode == RESULT_FIRST_USER) {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slide-right animations play on exit, mirroring the slide-in from onCreate.
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses back handling, so the same exit animation plays.
        onBackPressed();
        return true;
    }

}
