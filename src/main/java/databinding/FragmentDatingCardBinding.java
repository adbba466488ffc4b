/*
 * Data binding for the dating card layout. The constructor looks up each view once, and two
 * observable flags drive the visibility of the empty stub and of the progress view. Setting a flag
 * registers it under its own local field id (0 or 1, within the 2 fields given to the base
 * constructor), marks the binding dirty and asks for a rebind. A later change of a registered flag
 * arrives through onFieldChange, which also marks the binding dirty. executeBindings clears dirty
 * before it applies both visibilities, so a change that comes in during the pass sets dirty again.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import ru.zendavex.app.R;
import ru.zendavex.view.flingcard.flingswipe.SwipeFlingAdapterView;

/**
 * Data binding of fragment_dating_card: the card stack, its like and dislike overlays, the
 * buttons' stub, the tutorial's views; emptyState shows the empty stub, loadingState the progress.
 */
public class FragmentDatingCardBinding extends ViewDataBinding {
    public final SwipeFlingAdapterView cardStack;
    public final View likeOverlay;
    public final View dislikeOverlay;
    public final ViewStubProxy buttonsStub;
    public final View vipChatButton;
    public final View filterButton;
    public final View emptyStub;
    public final View progress;
    public final View tutorialLayout;
    public final TextView tutorialText;
    public final ImageView tutorialHand;
    public final ImageView tutorialArrow;
    public final View tutorialOverlay;
    public final View tutorialShadow;
    public final TextView tutorialBubble;
    public final ImageView tutorialSwipeHand;
    public final ImageView tutorialArrowNew;
    private ObservableBoolean emptyState;
    private ObservableBoolean loadingState;
    private boolean dirty = true;

    private FragmentDatingCardBinding(View root) {
        // null means no binding component; 2 is the number of observed fields, one for each
        // ObservableBoolean.
        super(null, root, 2);
        // The root carries its binding, as the library finds it when the view is attached again.
        setRootTag(root);
        cardStack = root.findViewById(R.id.card_stack);
        likeOverlay = root.findViewById(R.id.like_overlay);
        dislikeOverlay = root.findViewById(R.id.dislike_overlay);
        ViewStub stub = root.findViewById(R.id.buttons_stub);
        // The proxy keeps the stub, so the view it inflates can be reached through the proxy
        // later.
        buttonsStub = new ViewStubProxy(stub);
        // The buttons get their own binding when the stub is inflated.
        stub.setOnInflateListener(null);
        vipChatButton = root.findViewById(R.id.vip_chat_button);
        filterButton = root.findViewById(R.id.filter_button);
        emptyStub = root.findViewById(R.id.dating_empty_stub);
        progress = root.findViewById(R.id.dating_progress);
        tutorialLayout = root.findViewById(R.id.tutorial_layout);
        tutorialText = root.findViewById(R.id.tutorial_text);
        tutorialHand = root.findViewById(R.id.tutorial_hand);
        tutorialArrow = root.findViewById(R.id.tutorial_arrow);
        tutorialOverlay = root.findViewById(R.id.tutorial_overlay);
        tutorialShadow = root.findViewById(R.id.tutorial_shadow);
        tutorialBubble = root.findViewById(R.id.tutorial_bubble);
        tutorialSwipeHand = root.findViewById(R.id.tutorial_swipe_hand);
        tutorialArrowNew = root.findViewById(R.id.tutorial_arrow_new);
    }

    public static FragmentDatingCardBinding bind(View root) {
        return new FragmentDatingCardBinding(root);
    }

    public void setEmptyState(ObservableBoolean emptyState) {
        // Slot 0 holds one observable at a time: setting a new flag replaces the old registration,
        // and null removes it.
        updateRegistration(0, emptyState);
        this.emptyState = emptyState;
        invalidateAll();
    }

    public void setLoadingState(ObservableBoolean loadingState) {
        // Slot 1, separate from emptyState's, so each flag can be swapped on its own.
        updateRegistration(1, loadingState);
        this.loadingState = loadingState;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        // A null flag counts as false. For example, emptyState true and loadingState false give a
        // VISIBLE empty stub and a GONE progress view.
        emptyStub.setVisibility(emptyState != null && emptyState.get() ? View.VISIBLE : View.GONE);
        progress.setVisibility(loadingState != null && loadingState.get() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returns true for both fields, so any change of a watched flag leads to a rebind.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // The rebind is not run here; the library schedules executeBindings.
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        // Synchronized like the writes, so a reader on another thread sees the latest dirty value.
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is bound by id; the flags are set only through their setters, so every id
        // returns false.
        return false;
    }
}
