/*
 * Runs a payment authentication page in a full-screen dialog: it posts PaReq, MD and TermUrl as a
 * URL-encoded form to acsUrl in a WebView and then waits for the flow to return. Completion is
 * detected three ways. Navigations or finished pages whose URL looks like a callback are parsed
 * for PaRes, a status or an InvoiceId. An injected script reads each finished page body and calls
 * a JavaScript bridge, and a page may also call the bridge's sendEvent itself. Bridge calls hop to
 * the main thread and act only while the current page shares TermUrl's scheme, host and port. Each
 * outcome reaches the host activity's AuthListener, after which the WebView is destroyed and the
 * dialog dismissed.
 */
package valvivel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import org.json.JSONObject;

import ru.zendavex.app.R;
import ru.zendavex.data.payments.paysystem.PaySystemEnum;

import binding.ThreeDsFragmentBinding;
import app.textwatch.MainHandler;
import app.textwatch.StringUtils;

/**
 * Hilt entry point, so logger and mainHandler are filled in; JsBridge relies on mainHandler to get
 * back to the main thread.
 */
@AndroidEntryPoint
public class ThreeDsFragment extends BaseDialogFragment {

    @Inject
    public StringUtils logger;
    @Inject
    MainHandler mainHandler;

    /**
     * Three outcomes: PaRes together with the md that was posted, success with no PaRes, or
     * failure with a message that is null on cancel.
     */
    public interface AuthListener {
        void onAuthorizationCompleted(String md, String paRes);

        void onAuthorizationCompleted();

        void onAuthorizationFailed(String error);
    }

    private ThreeDsFragmentBinding binding;

    /**
     * Taken from the host context in onAttach; every finish method calls it.
     */
    public AuthListener listener;

    private String acsUrl;
    private String paReq;
    private String md;
    private String termUrl;
    private PaySystemEnum paySystem;

    /**
     * Values go into the arguments bundle so they survive fragment recreation, and they are read
     * back in onViewCreated.
     */
    public static ThreeDsFragment newInstance(PaySystemEnum paySystemEnum, String acsUrl, String paReq, String md, String termUrl) {
        ThreeDsFragment fragment = new ThreeDsFragment();
        Bundle args = new Bundle();
        args.putString("acs_url", acsUrl);
        args.putString("pa_req", paReq);
        args.putString("md", md);
        args.putString("term_url", termUrl);
        args.putSerializable("payment_system", paySystemEnum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement AuthListener gets the dialog dismissed straight away.
        if (context instanceof AuthListener) {
            listener = (AuthListener) context;
        } else {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ThreeDsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is stretched to full screen here because it exists only once the
        // dialog has been created.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Order matters: fields are read from arguments, then the WebView clients are installed, and
     * only then is the form posted, so the first load is already observed.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            acsUrl = args.getString("acs_url");
            paReq = args.getString("pa_req");
            md = args.getString("md");
            termUrl = args.getString("term_url");
            paySystem = (PaySystemEnum) args.getSerializable("payment_system");
        }
        binding.cancelButton.setOnClickListener(this::onCancelClick);
        setupWebView();
        postForm();
    }

    private void setupWebView() {
        // JavaScript must be on for the injected script and the bridge; DOM storage is enabled for
        // the loaded pages.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Exposed to pages as window.Android; the name must match the calls in injectScript.
        binding.webView.addJavascriptInterface(new JsBridge(), "Android");
        binding.webView.setWebViewClient(new ThreeDsWebViewClient());
        // Returning false leaves console messages to the WebView's default handling.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return false;
            }
        });
    }

    /**
     * JavascriptInterface methods run on a WebView background thread, so each one posts to the
     * main handler. The dispatch methods then ignore the call unless the WebView is on the TermUrl
     * page.
     */
    private class JsBridge {

        private void dispatchPaRes(String paRes) {
            if (!isTermUrlPage()) {
                return;
            }
            finishWithPaRes(paRes);
        }

        private void dispatchResult(int errno, String error) {
            if (!isTermUrlPage()) {
                return;
            }
            // errno 0 means success; otherwise the page's error is used, or a generic string when
            // it sent none.
            if (errno == 0) {
                finishSuccess();
            } else {
                finishFailure(error != null ? error : getString(R.string.err_market_error));
            }
        }

        private void dispatchSuccess() {
            if (!isTermUrlPage()) {
                return;
            }
            finishSuccess();
        }

        private void dispatchFailure(String error) {
            if (!isTermUrlPage()) {
                return;
            }
            finishFailure(error);
        }

        @JavascriptInterface
        public void onPaResFound(String paRes) {
            mainHandler.handler.post(() -> dispatchPaRes(paRes));
        }

        @JavascriptInterface
        public void onResultFromJson(int errno, String error) {
            mainHandler.handler.post(() -> dispatchResult(errno, error));
        }

        @JavascriptInterface
        public void onOkResponse() {
            mainHandler.handler.post(() -> dispatchSuccess());
        }

        /**
         * The event name is not used. errno starts at -1 with a generic error, so unparsable JSON
         * fails. {"errno":0} succeeds even though reading the missing "error" throws, because
         * errno was already set. {"errno":5} without "error" fails with the generic message.
         */
        @JavascriptInterface
        public void sendEvent(String event, String json) {
            String error = getString(R.string.err_market_error);
            int errno = -1;
            try {
                JSONObject body = new JSONObject(json);
                errno = body.getInt("errno");
                error = body.getString("error");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (errno == 0) {
                mainHandler.handler.post(() -> dispatchSuccess());
            } else {
                String finalError = error;
                mainHandler.handler.post(() -> dispatchFailure(finalError));
            }
        }
    }

    /**
     * Runs after every finished page; the window flag stops a second run within the same document.
     * A body starting with "{" is parsed as JSON and reports PaRes or errno. A body equal to "ok"
     * in any case reports success, and anything else, including script errors, reports nothing.
     */
    private void injectScript() {
        String js = "(function() {" +
                "  if (window.__paresInjected) return;" +
                "  window.__paresInjected = true;" +
                "  try {" +
                "    var bodyText = document.body.innerText || document.body.textContent;" +
                "    bodyText = bodyText.trim();" +
                "    if (bodyText.startsWith('{')) {" +
                "      var json = JSON.parse(bodyText);" +
                "      if (json.PaRes) {" +
                "        Android.onPaResFound(json.PaRes);" +
                "      } else if (json.errno !== undefined) {" +
                "        Android.onResultFromJson(json.errno, json.error || null);" +
                "      }" +
                "    } else if (bodyText.toLowerCase() === 'ok') {" +
                "      Android.onOkResponse();" +
                "    }" +
                "  } catch(e) {}" +
                "})();";
        // The script's return value is not needed, so no callback is given.
        binding.webView.evaluateJavascript(js, null);
    }

    private class ThreeDsWebViewClient extends WebViewClient {

        /**
         * Besides injecting the script, the finished URL is checked too, which covers loads the
         * navigation hook never sees, such as the initial postUrl.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressBar.setVisibility(View.GONE);
            injectScript();
            checkCallback(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Returning true stops the WebView from loading a callback URL even when parseResult finds
         * nothing in it; false lets any other URL load normally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (isCallbackUrl(url)) {
                parseResult(url);
                return true;
            }
            return false;
        }
    }

    /**
     * Path and query are ignored; only scheme, host (case-insensitive) and port are compared.
     * getPort is -1 when no port is written, so two URLs without ports match, but an explicit 443
     * does not match an omitted one.
     */
    private boolean isTermUrlPage() {
        if (binding == null || TextUtils.isEmpty(termUrl)) {
            return false;
        }
        String current = binding.webView.getUrl();
        if (TextUtils.isEmpty(current)) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri term = Uri.parse(termUrl);
        return term.getScheme() != null && term.getScheme().equalsIgnoreCase(page.getScheme())
                && term.getHost() != null && term.getHost().equalsIgnoreCase(page.getHost())
                && term.getPort() == page.getPort();
    }

    /**
     * Case-insensitive substring test over the whole URL, query included.
     */
    private boolean isCallbackUrl(String url) {
        String lower = url.toLowerCase();
        return lower.contains("pares=")
                || lower.contains("3ds/callback")
                || lower.contains("threeds/callback");
    }

    private void checkCallback(String url) {
        if (isCallbackUrl(url)) {
            parseResult(url);
        }
    }

    /**
     * Checks in priority order: PaRes in any of three spellings, then status equal to success or
     * ok, then any InvoiceId parameter, even an empty one. With none of these nothing happens and
     * the dialog stays open.
     */
    private void parseResult(String url) {
        try {
            Uri uri = Uri.parse(url);

            String paRes = uri.getQueryParameter("PaRes");
            if (TextUtils.isEmpty(paRes)) paRes = uri.getQueryParameter("pares");
            if (TextUtils.isEmpty(paRes)) paRes = uri.getQueryParameter("PARes");

            if (!TextUtils.isEmpty(paRes)) {
                finishWithPaRes(paRes);
                return;
            }

            String status = uri.getQueryParameter("status");
            if (!TextUtils.isEmpty(status) &&
                    (status.equalsIgnoreCase("success") || status.equalsIgnoreCase("ok"))) {
                finishSuccess();
                return;
            }

            String invoiceId = uri.getQueryParameter("InvoiceId");
            if (invoiceId != null) {
                finishSuccess();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies the listener before tearing down; finishFailure uses the reverse order.
     */
    private void finishWithPaRes(String paRes) {
        listener.onAuthorizationCompleted(md, paRes);
        teardown();
        dismiss();
    }

    private void finishSuccess() {
        listener.onAuthorizationCompleted();
        teardown();
        dismiss();
    }

    private void finishFailure(String error) {
        teardown();
        listener.onAuthorizationFailed(error);
        dismiss();
    }

    /**
     * Detaches the WebView from the root before destroying it; the binding's WebView must not be
     * used after this.
     */
    private void teardown() {
        binding.getRoot().removeView(binding.webView);
        binding.webView.removeAllViews();
        binding.webView.destroy();
    }

    /**
     * Cancel reports a failure with a null error.
     */
    private void onCancelClick(View view) {
        finishFailure(null);
    }

    /**
     * paReq, md and termUrl must be non-null, because URLEncoder.encode rejects null and only
     * UnsupportedEncodingException is caught. Encoding turns a space into "+" and "=" into "%3D".
     */
    private void postForm() {
        try {
            String formData = "PaReq=" + URLEncoder.encode(paReq, "UTF-8") +
                    "&MD=" + URLEncoder.encode(md, "UTF-8") +
                    "&TermUrl=" + URLEncoder.encode(termUrl, "UTF-8");
            binding.webView.postUrl(acsUrl, formData.getBytes(StandardCharsets.UTF_8));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
