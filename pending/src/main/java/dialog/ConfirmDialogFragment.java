/*
 * Shows a confirmation screen with a title, a description and up to two buttons, and runs the
 * caller's ok or cancel action. The caller calls setTexts and setActions on a new instance before
 * its view is created. onCreateView hands the stored actions to a DialogViewModel scoped to this
 * fragment, and onViewCreated fills in the texts and wires only the buttons that have a label. A
 * click disables both buttons and forwards to the view model, while a tap on the root view
 * triggers the activity's back press.
 */
package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.photo.BaseFragment2;

import app.viewmodels.dialog.DialogViewModel;

import ru.zendavex.app.R;

public class ConfirmDialogFragment extends BaseFragment2 {

    /**
     * Held only until onCreateView passes them to the view model, so setActions must run before
     * the view is created to take effect.
     */
    private Runnable okAction;
    private Runnable cancelAction;

    private DialogViewModel viewModel;

    /**
     * Read once in onViewCreated, so setTexts must be called before the view is created.
     */
    private String title;
    private String description;
    private String okText;
    private String cancelText;

    public final static String TAG = "d";

    public ConfirmDialogFragment(){
        flag_back_button = true;
        flag_main_up_button = true;
        FLAGS = 0;
    }

    @Override
    public void onDetachView() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void goBack(View view){
        getActivity().onBackPressed();
    }

    /**
     * Both buttons are disabled, even a hidden one, so a second tap cannot send another action;
     * nothing in this class enables them again.
     */
    private void disableButtons(){
        rootView.findViewById(R.id.dialog_ok_btn).setEnabled(false);
        rootView.findViewById(R.id.dialog_cancel_btn).setEnabled(false);
    }

    /**
     * okAction runs through the view model, which received it in onCreateView.
     */
    private void onOkClicked(View view) {
        disableButtons();
        viewModel.onOk();
    }

    private void onCancelClicked(View view) {
        disableButtons();
        viewModel.onCancel();
    }

    public void setActions(Runnable okAction, Runnable cancelAction){
        this.okAction = okAction;
        this.cancelAction = cancelAction;
    }

    public void setTexts(String title, String description, String okText, String cancelText){
        this.title = title;
        this.description = description;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view model is scoped to this fragment, and the stored actions are handed to it on
        // each view creation.
        viewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        viewModel.setActions(okAction, cancelAction);

        rootView = inflater.inflate(R.layout.fragment_dialog_fragment, null);
        // A tap on the root view, outside the buttons, triggers the activity's back press, with no
        // action run.
        rootView.setOnClickListener(this::goBack);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) rootView.findViewById(R.id.dialog_title)).setText(title);
        ((TextView) rootView.findViewById(R.id.dialog_desc)).setText(description);

        // A button is labelled, shown and given a listener only for a non-empty label; otherwise
        // it keeps the layout's visibility. For example, setTexts("T", "D", "OK", null) wires only
        // the ok button.
        if (!TextUtils.isEmpty(okText)){
            Button okBtn = (Button) rootView.findViewById(R.id.dialog_ok_btn);
            okBtn.setText(okText);
            okBtn.setVisibility(View.VISIBLE);
            okBtn.setOnClickListener(this::onOkClicked);
        }

        if (!TextUtils.isEmpty(cancelText)){
            Button cancelBtn = (Button) rootView.findViewById(R.id.dialog_cancel_btn);
            cancelBtn.setText(cancelText);
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener(this::onCancelClicked);
        }
    }
}
