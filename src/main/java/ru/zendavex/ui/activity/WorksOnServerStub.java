package ru.zendavex.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ru.zendavex.app.R;

/**
 * Shown while the server answers that it is under maintenance (errno 1000).
 */
public class WorksOnServerStub extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_works_on_server_stub);
    }
}
