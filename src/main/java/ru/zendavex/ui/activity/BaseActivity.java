package ru.zendavex.ui.activity;

/**
 * The activities' base under the name the newer activities use.
 */
public abstract class BaseActivity extends ru.zendavex.ui.BaseActivity {
}
