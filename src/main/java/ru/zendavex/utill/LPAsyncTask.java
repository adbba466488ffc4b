package ru.zendavex.utill;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * The app's background task. With an activity as context and showDialog set, a progress dialog
 * (with the given message) stays up from onPreExecute until the result or a cancel.
 */
public abstract class LPAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    protected Context context;
    protected String dialogMessage;
    public boolean showDialog = true;
    private ProgressDialog dialog;
    private boolean cancelable = false;

    public LPAsyncTask(Context context) {
        this(context, null);
    }

    public LPAsyncTask(Context context, String dialogMessage) {
        this.context = context;
        this.dialogMessage = dialogMessage;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            if (dialogMessage != null) {
                dialog.setMessage(dialogMessage);
            }
            dialog.setCancelable(cancelable);
            dialog.show();
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        dismiss();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
        dialog = null;
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeInThreadPool(Params... params) {
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeSerial(Params... params) {
        return executeOnExecutor(SERIAL_EXECUTOR, params);
    }

    /** Whether a back press may cancel the progress dialog; it may not unless set. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }
}
