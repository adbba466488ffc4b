package ru.zendavex.ui.activity.createmaster;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import app.catalog.AppPreferences;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

/**
 * Quick messages, opened from a quick message in the chat: whether the app sends them for the
 * user, kept in the app's preferences.
 */
public class CreateMasterSetupQuickMessagesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_quick_messages);
        AppPreferences preferences = LPApplication.getInstance().preferencesStore;
        CheckBox enabled = findViewById(R.id.quick_messages_enabled);
        enabled.setChecked(preferences.isQuickMessagesEnabled());
        enabled.setOnCheckedChangeListener((view, checked) -> preferences.setQuickMessagesEnabled(checked));
        findViewById(R.id.btn_back).setOnClickListener(view -> finish());
    }
}
