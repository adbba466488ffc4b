/*
 * Collects the user's birth date on a registration step and passes the RegistrationUser from the
 * intent extra "user" on to the next step. The date must be at least 18 and at most 80 years back.
 * onCreate limits a spinner DatePicker to that range and opens it on the date exactly 18 years
 * ago. It keeps that date in birthYear/birthMonth/birthDay as the fallback and writes it to
 * user.birthDate, so the field is set even if the picker is never touched. DateChangeListener
 * updates the age label and birthDate on each change; a too-young pick disables Next, and a
 * delayed ResetDateRunnable rolls the picker back. calculateAge also writes user.age, which
 * onNextClick reports to analytics.
 */
package ru.zendavex.ui.activity.createmaster;

import a3.EventTracker;

import android.app.Activity;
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
import java.util.TimeZone;

import j1.RegistrationUser;

import ru.zendavex.app.R;

import v1.BaseActivity;

public class CreateMasterActivity6 extends BaseActivity {

	/**
	 * Position of this screen in the registration flow, read from the incoming user; the next
	 * screen gets step + 1.
	 */
	private int step;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EventTracker.trackEvent("scr_reg_age", null);

		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
		setContentView(R.layout.activity_create_master_6);

		// Cancelled is the default result; this class never sets another one.
		setResult(Activity.RESULT_CANCELED);

		findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);

		// Requires the launching intent to carry a RegistrationUser under "user"; with no extras
		// getExtras() returns null and this line throws.
		user = (RegistrationUser) getIntent().getExtras().get("user");
		step = user.registrationStep;

        TextView ageTextView = findViewById(R.id.user_age);

		DatePicker datePicker = findViewById(R.id.date_picker);
        // The framework neither saves nor restores the picker state, so after recreation it starts
        // again from the 18-year default set below.
        datePicker.setSaveFromParentEnabled(false);
        datePicker.setSaveEnabled(false);

        // Lower bound is now minus 80 years in UTC: if today is day D of month M in year Y, the
        // earliest selectable date is D/M/(Y-80).
        Calendar minCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        minCalendar.add(Calendar.YEAR, -80);
        long minDate = minCalendar.getTimeInMillis();
        datePicker.setMinDate(minDate);

		// The same computation with 18 years gives both the upper bound and the first selection,
		// so the picker opens on the youngest allowed age.
		Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		calendar.add(Calendar.YEAR, -18);

		// These three fields are the reference date: the listener compares against them to skip
		// no-op callbacks and uses them as the roll-back target.
		birthYear = calendar.get(Calendar.YEAR);
		birthMonth = calendar.get(Calendar.MONTH);
		birthDay = calendar.get(Calendar.DAY_OF_MONTH);

        long maxDate = calendar.getTimeInMillis();
		datePicker.setMaxDate(maxDate);

		datePicker.init(
			birthYear,
			birthMonth,
			birthDay,
			new DateChangeListener(this, ageTextView)
		);

        // The label and birthDate for the first date are filled in here, before any change
        // callback.
        ageTextView.setText(calculateAge(birthYear,birthMonth,birthDay));
        // birthDate is day/month/year with a 1-based month and no zero padding: day 5, Calendar
        // month 2 and year Y give "5/3/Y".
        user.birthDate = birthDay + "/" + (birthMonth + 1) + "/" + birthYear;

        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);

		// Stops the spinner text fields from taking focus, so the date is changed by scrolling the
		// spinners rather than by typing.
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

		// Lets the picker scroll inside a scrolling parent: on each move event the parent is told
		// not to intercept, and the move is fed to the picker and consumed. Down, up and other
		// events return false and go through normal dispatch.
		datePicker.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				if (action == MotionEvent.ACTION_MOVE) {
					if (v.getParent() != null) {
						v.getParent().requestDisallowInterceptTouchEvent(true);
					}
				}

				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					v.onTouchEvent(event);
					return true;
				}
				return false;
			}
		});

        View.OnClickListener buttonOnClickListener = this::onNextClick;

        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(buttonOnClickListener);

        // The progress bar shows this step out of user.totalSteps.
        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalSteps, step);
    }

	/**
	 * Set on the first real date change, so "reg_age_start" is tracked once per activity instance.
	 */
	boolean birthDateTracked = false;
	int birthYear, birthMonth, birthDay;

	RegistrationUser user;

	Button nextButton;

	/**
	 * Holds explicit references to the activity and the age label; each real change recomputes the
	 * age and birthDate from either the picked date or the rolled-back one.
	 */
	class DateChangeListener implements DatePicker.OnDateChangedListener {

		final TextView ageTextView;
		final CreateMasterActivity6 activity;

		DateChangeListener(CreateMasterActivity6 activity, TextView ageTextView) {
			this.activity = activity;
			this.ageTextView = ageTextView;
		}

		@Override
		public void onDateChanged(DatePicker view, int year, int monthOfYear,
								  int dayOfMonth) {

			// Callbacks that report the reference date itself, such as one caused by
			// ResetDateRunnable moving back to it, return here without tracking or validation.
			if (activity.birthYear == year &&
				activity.birthMonth == monthOfYear &&
				activity.birthDay == dayOfMonth) {
				return;
			}

			if (!activity.birthDateTracked) {
				EventTracker.trackEvent("reg_age_start", null);
				activity.birthDateTracked = true;
			}

			// The cut-off is now minus 18 years in UTC; any date after it is under age.
			Calendar minCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			minCalendar.add(Calendar.YEAR, -18);

			GregorianCalendar userCalendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
			// Starting from the cut-off instant copies its time of day, so only the date part
			// differs. A pick equal to the cut-off date compares equal and is accepted.
			userCalendar.setTimeInMillis(minCalendar.getTimeInMillis());
			userCalendar.set(year, monthOfYear, dayOfMonth);

			// Too young: block the button and roll the picker back to the default date
			if (userCalendar.getTimeInMillis() > minCalendar.getTimeInMillis()) {

				// Next stays disabled until the reset runs 1.5 s later.
				activity.nextButton.setEnabled(false);
				activity.nextButton.setAlpha(0.5f);

				// Each differing part is replaced with the reference one, so year, month and day
				// all end up equal to the reference date. The label and birthDate below therefore
				// show the reference date, not the rejected pick.
				if (activity.birthYear != year) {
					year = activity.birthYear;
				}

				if (activity.birthMonth != monthOfYear) {
					monthOfYear = activity.birthMonth;
				}

				if (activity.birthDay != dayOfMonth) {
					dayOfMonth = activity.birthDay;
				}

				// Resets the picker after 1500 ms so the rejected value shows briefly. Any
				// callback this triggers matches the reference date and is skipped by the first
				// check.
				new Handler().postDelayed(new ResetDateRunnable(this, view, year, monthOfYear, dayOfMonth), 1500);
			}

			// Runs for both accepted and rejected picks; for an accepted one it records the user's
			// choice.
			ageTextView.setText(activity.calculateAge(year,monthOfYear,dayOfMonth));
			activity.user.birthDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
		}

		class ResetDateRunnable implements Runnable {

			final DatePicker view;
			final int year;
			final int monthOfYear;
			final int dayOfMonth;

			final DateChangeListener listener;

			ResetDateRunnable(DateChangeListener listener, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				this.listener = listener;
				this.view = view;

				this.year = year;
				this.monthOfYear = monthOfYear;
				this.dayOfMonth = dayOfMonth;
			}

			@Override
			public void run() {
				// Restores the picker and the label to the reference date and re-enables Next;
				// onDateChanged already set birthDate to that date.
				view.updateDate(year, monthOfYear, dayOfMonth);
				listener.ageTextView.setText(listener.activity.calculateAge(year,monthOfYear,dayOfMonth));

				listener.activity.nextButton.setEnabled(true);
				listener.activity.nextButton.setAlpha(1f);
			}
		}
	}
	
	/**
	 * Subtracts the birth instant (local midnight) from now and reads the year of the difference
	 * as an offset from the epoch year 1970: a difference just over 25 years falls in 1995, giving
	 * 25. It also stores the result in user.age, so each label update changes the value sent in
	 * onNextClick.
	 */
	final String calculateAge(int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar1 = new GregorianCalendar(year, monthOfYear, dayOfMonth, 0, 0);
		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTimeInMillis(calendar2.getTimeInMillis() - calendar1.getTimeInMillis());
		int diffYear = calendar2.get(Calendar.YEAR) - 1970;
		user.age = diffYear;
		return String.valueOf(diffYear);
	}	
    
	private void onBackClick(View v) {
		onBackPressed();
    }
	
    @Override
	public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

	/**
	 * The inherited canClick flag makes repeated taps start only one next screen; this class
	 * clears it and never sets it back.
	 */
	private void onNextClick(View v) {
        if (!canClick) {
            return;
        }
        canClick = false;

        Intent intent = new Intent(this, CreateMasterActivity8.class);
        // step + 1 is written into user before it goes into the intent, so the next screen reads
        // its own position from it.
        user.registrationStep = step + 1;
        if (user.isEditMode) {
            intent = new Intent(this, CreateMasterActivity8.class);
        }

        Log.v("TEST", "birth:" + user.birthDate);

        intent.putExtra("user", user);
        startActivity(intent);

        Bundle bundle = new Bundle();
        bundle.putInt("user_age", user.age);
        // Reports the age last computed by calculateAge.
        EventTracker.trackEvent("reg_age", bundle);
    }

    @Override
    public void onBackPressed()
    {
        // Shares the canClick guard with onNextClick, so after either one runs the other is
        // ignored.
        if (!canClick) {
            return;
        }
        canClick = false;

        super.onBackPressed();
        
        // Reverse slide transition, applied after finishing.
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
        EventTracker.trackEvent("scr_reg_age_back_pressed", null);
    }
}
