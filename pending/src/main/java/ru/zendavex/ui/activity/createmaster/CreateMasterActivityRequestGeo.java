/*
 * Registration screen that asks for coarse location before the next step. Allow requests the
 * permission when it is missing. Once the permission is granted, at once or in
 * onRequestPermissionsResult, it asks LocationHelper for a location. Skip, Allow with the
 * permission already granted, and every permission result with code 8002 all go through
 * onContinue. onContinue picks CreateMasterActivity1 or CreateMasterActivity2 from user.gender,
 * passes the RegistrationUser on and finishes this screen.
 */
package ru.zendavex.ui.activity.createmaster;

import a3.EventTracker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

import f3.LocationHelper;

import j1.RegistrationUser;

import ru.zendavex.app.R;

import v1.BaseActivity;

public class CreateMasterActivityRequestGeo extends BaseActivity {

    private RegistrationUser user;
    /**
     * Set once in onCreate so that skip, allow and the permission callback share one continue
     * path.
     */
    private View.OnClickListener onContinueListener;

    /**
     * Guarded by canClick, so only the first continue path to run starts the next screen.
     */
    private void onContinue(View v) {
        if (!canClick) {
            return;
        }
        canClick = false;

        Intent intent = new Intent(this, CreateMasterActivity1.class);
        // With gender 0 the flow goes to CreateMasterActivity1, otherwise to
        // CreateMasterActivity2.
        if (user.gender != 0) {
            intent = new Intent(this, CreateMasterActivity2.class);
        }
        intent.putExtra("user", user);

        // A failed start is reported to Crashlytics instead of crashing, and the screen finishes
        // either way.
        try {
            startActivity(intent);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        finish();
    }

    private void onSkip(View v) {
        EventTracker.trackEvent("reg_geo_skip", null);
        onContinueListener.onClick(v);
    }

    private void onAllowLocation(View v) {

        EventTracker.trackEvent("reg_geo_ok", null);

        // When the permission is missing, continuing waits for onRequestPermissionsResult.
        if (requestLocationPermission()) {
            LocationHelper.getInstance().requestLocation();
            onContinueListener.onClick(v);
        }
    }

    public boolean requestLocationPermission() {
        return requestPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 8002);
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts the system
     * request with requestCode and returns false, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public boolean requestPermission(String permission, int requestCode) {
        int hasPermission = ContextCompat.checkSelfPermission(this, permission);

        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            EventTracker.trackEvent("scr_reg_geo_system", null);

            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!canClick) {
            return;
        }
        canClick = false;
        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
        EventTracker.trackEvent("scr_reg_geo_back_pressed", null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventTracker.trackEvent("scr_reg_geo", null);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_request_geo);

        try {
            ImageView onboardingGame = findViewById(R.id.geo_icon);
            onboardingGame.setImageResource(R.drawable.img_request_geo);
        } catch (Exception e) {

        }

        setResult(Activity.RESULT_CANCELED);

        // Starts with a new user, and a RegistrationUser passed under "user" replaces it, so this
        // screen works with or without incoming data.
        this.user = new RegistrationUser();

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("user")) {
            this.user = (RegistrationUser) getIntent().getExtras().get("user");
        }

        onContinueListener = this::onContinue;

        findViewById(R.id.skip_btn).setOnClickListener(this::onSkip);
        ((Button) findViewById(R.id.next_btn)).setOnClickListener(this::onAllowLocation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.v("TEST","onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));

        // Only request code 8002, used by requestLocationPermission, is handled.
        switch (requestCode) {
            case 8002:
                // An empty grantResults counts as refusal. Either way the flow continues with a
                // null view, which onContinue does not read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    EventTracker.trackEvent("reg_geo_sucess", null);
                    LocationHelper.getInstance().requestLocation();
                } else {
                    EventTracker.trackEvent("reg_geo_refusal", null);
                }
                onContinueListener.onClick(null);
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
