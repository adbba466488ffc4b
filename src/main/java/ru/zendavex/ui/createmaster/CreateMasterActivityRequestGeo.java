/*
 * Asks for fine-location permission at the start of registration, then moves on to the first or
 * second registration screen. The user stub comes from the intent when present; otherwise a fresh
 * RegUserStub is used. The skip button, a permission already held, and any answer from the system
 * dialog all run the shared requestListener. That listener picks CreateMasterActivity2 when sexId
 * is set and CreateMasterActivity1 otherwise, then finishes this screen. Only a grant from the
 * dialog starts location updates.
 */
package ru.zendavex.ui.createmaster;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.Constants;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;

public class CreateMasterActivityRequestGeo extends BaseActivity {

    private static final String TAG = CreateMasterActivityRequestGeo.class.getSimpleName();

    private static final int CHILD = 1;

    private RegUserStub user;

    private Button nextButton;

    /**
     * Shared by skip, next and the permission callback; it ignores its View argument, so the
     * callback can pass null.
     */
    private View.OnClickListener requestListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LPApplication.sendFireBaseEvent("scr_reg_geo", null);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_request_geo);

        setResult(RESULT_CANCELED);

        // A fresh stub is the fallback when the intent carries no "user" extra.
        user = new RegUserStub();
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("user"))
            user = (RegUserStub) getIntent().getExtras().get("user");

        requestListener = new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(CreateMasterActivityRequestGeo.this, CreateMasterActivity1.class);
                // A non-zero sexId skips the first registration screen.
                if (CreateMasterActivityRequestGeo.this.user.sexId != 0)
                    intent = new Intent(CreateMasterActivityRequestGeo.this, CreateMasterActivity2.class);
                intent.putExtra("user", CreateMasterActivityRequestGeo.this.user);
                startActivityForResult(intent, CHILD);
                // Finishing right after starting the child removes this screen from the back
                // stack.
                finish();
            }
        };

        findViewById(R.id.skip_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LPApplication.sendFireBaseEvent("reg_geo_skip", null);

                requestListener.onClick(view);
            }
        });

        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                LPApplication.sendFireBaseEvent("reg_geo_ok", null);

                // When the permission is missing, checkPermission has already opened the system
                // dialog and returns false, so navigation waits for onRequestPermissionsResult.
                if (checkPermission()) {
                    requestListener.onClick(v);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public boolean checkPermission() {
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION, Constants.PERMISSION_REQ_ID_WRITE_ACCESS_FINE_LOCATION);
    }

    // Returns true if already granted, otherwise requests the permission
    public boolean checkSelfPermission(String permission, int requestCode) {

        // Returns true only when the permission is already granted. Otherwise it starts the
        // request and returns false, leaving the caller to continue from the result callback.
        int permissionResult = ContextCompat.checkSelfPermission(this, permission);
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            LPApplication.sendFireBaseEvent("scr_reg_geo_system", null);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.v("TEST", "onRequestPermissionsResult " +
                requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));

        switch (requestCode) {
            case Constants.PERMISSION_REQ_ID_WRITE_ACCESS_FINE_LOCATION:
            // Both request codes share this handling. An empty grantResults array is treated as a
            // refusal.
            case 8002: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LPApplication.sendFireBaseEvent("reg_geo_sucess", null);
                    LPApplication.getInstance().getGeoLocation().startLocationUpdates();
                } else {
                    LPApplication.sendFireBaseEvent("reg_geo_refusal", null);
                }

                // Navigation continues whether the permission was granted or refused.
                requestListener.onClick(null);
            }
            break;
        }
    }
}
