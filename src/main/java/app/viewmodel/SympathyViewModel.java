package app.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * A likes list's state: its mode (4, 5 or 6, the a-look list type) and whether an unpaid user sees
 * only its first page.
 */
public class SympathyViewModel extends ViewModel {

    public final int mode;

    public SympathyViewModel(int mode) {
        this.mode = mode;
    }

    /** Who liked the user (mode 5) is shown to unpaid users as one blurred page. */
    public boolean isListLimited() {
        return mode == 5;
    }
}
