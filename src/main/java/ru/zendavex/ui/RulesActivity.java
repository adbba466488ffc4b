package ru.zendavex.ui;

import android.os.Bundle;
import android.webkit.WebView;

import ru.zendavex.app.R;

/**
 * The rules of the service (the user agreement), opened from the registration's terms line.
 */
public class RulesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getString(R.string.str_user_agreement_link));
    }
}
