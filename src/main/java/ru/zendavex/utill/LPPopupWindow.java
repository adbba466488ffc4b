/*
 * Shows a popup built from an inflated layout and lets only one popup be current at a time, using
 * static fields on LPApplication. Callers set view listeners, position, tablet sizing, animation
 * and closability before calling show(). show() waits while another popup is current. It then
 * claims the shared slot, runs init() to size, inflate, pad and wire the content, and posts
 * showAtLocation to a Handler. dismiss() frees the slot, and reInit() saves state, closes the
 * popup without notifying the dismiss listener, and shows it again.
 */
package ru.zendavex.utill;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.flurry.android.FlurryAgent;

import app.livestream.LiveRoomFragment;
import app.notify.DimensionUtils;

import java.util.HashMap;
import java.util.Map;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.activity.UserHomeActivity;

public class LPPopupWindow extends PopupWindow{

    /**
     * Full-screen popups are sized to the display below the status bar; window popups are placed
     * at posX/posY.
     */
    public static final int POPUP_WINDOW_TYPE_FULL_SCREEN = 0;
    public static final int POPUP_WINDOW_TYPE_WINDOW = 1;

    protected PopupWindow.OnDismissListener onDismissListener;
    protected AppCompatActivity context;
    protected int viewGroupId;
    protected int layoutId;
    protected int windowType;
    protected int posX;
    protected int posY;
    protected onConfigurationChanged onConfigurationChangedListener;
    protected onSaveState onSaveStateListener;
    public Bundle stateKeeper = new Bundle();
    /**
     * Maps view id to listener; entries are applied only inside init(), so they must be added
     * before show(), and a second put for the same id replaces the first.
     */
    protected HashMap<Integer, Object> listeners = new HashMap<>();
    protected boolean reduceWindowSizeForTablets = false;
    protected int animStyle = R.style.pop_animation;
    protected boolean isClosable = true;


    /**
     * Leaves viewGroupId and layoutId at 0 and windowType at 0, which is the full-screen type.
     */
    public LPPopupWindow(AppCompatActivity context) {
        this.context = context;
    }

    public LPPopupWindow(AppCompatActivity context, int viewGroupId, int layoutId, final int windowType,
                         OnDismissListener onDismissListener) {
        super(context);

        this.context = context;
        this.viewGroupId = viewGroupId;
        this.layoutId = layoutId;
        this.windowType = windowType;

        // Kept in a field so reInit() can detach the listener during its temporary dismiss and
        // attach it again afterwards.
        this.onDismissListener = onDismissListener;
        setOnDismissListener(onDismissListener);
    }

    public void addOnConfigurationChangedListener(onConfigurationChanged configurationChangedListener) {
        this.onConfigurationChangedListener = configurationChangedListener;
    }

    public void addOnSaveStateListener(onSaveState listener) {
        onSaveStateListener = listener;
    }

    public void addViewListener(int viewId, Object listener) {
        listeners.put(viewId, listener);
    }

    /**
     * Click listeners go on any view, and TextWatchers only on an EditText; an unknown id or any
     * other pairing is ignored without error.
     */
    private void setListener(int viewId, Object listener) {
        View view = getContentView().findViewById(viewId);
        if (view != null) {
            if (listener instanceof View.OnClickListener && view instanceof View) {
                view.setOnClickListener((View.OnClickListener) listener);
            } else if (listener instanceof TextWatcher && view instanceof EditText) {
                ((EditText) view).addTextChangedListener((TextWatcher) listener);
            }
        }
    }

    private void init() {

        if (windowType == POPUP_WINDOW_TYPE_FULL_SCREEN) {

            int width = LPApplication.displayMetrics.widthPixels;
            int height = LPApplication.displayMetrics.heightPixels - LPApplication.getStatusBarHeight(context);

            // Tablets with reduction enabled lose twice each offset, e.g. a 1200 px width with a
            // 50 px offset becomes 1100 px.
            if (DimensionUtils.isTablet && reduceWindowSizeForTablets) {
                width -= (LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.popup_window_horizontal_offset) * 2);
                height -= (LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.popup_window_vertical_offset) * 2);
            } else {
                setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            }
            // setAttachedInDecor exists from API 22, hence the check for versions above Lollipop
            // (21).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                setAttachedInDecor(false);
            }

            setWidth(width);
            setHeight(height);
        }

        // When the group is found, inflate attaches the layout to it and returns the group itself,
        // which then becomes the content view; otherwise the inflated layout's own root is
        // returned.
        LinearLayout layout = context.findViewById(viewGroupId);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(layoutId, layout);

        setContentView(view);

        // keep content above the soft buttons bar, ignoring implausibly large sizes
        int barSize;
        barSize = LPApplication.getSoftButtonsBarSizePort(context, true);
        if (barSize >= 200) {
            barSize = 0;
        }
        view.setPadding(0, 0, 0, barSize);

        // Must run after setContentView, because setListener looks views up through
        // getContentView().
        for (int viewId : listeners.keySet()) {
            setListener(viewId, listeners.get(viewId));
        }

        // Runs after inflation and listener wiring, so the callback can work with the finished
        // content view.
        if (onConfigurationChangedListener != null) {
            onConfigurationChangedListener.onConfigurationChanged();
        }

        // A non-closable popup stays unfocusable, so it receives no key events such as back.
        if(isClosable) {
            setFocusable(true);
        }
        if (!(DimensionUtils.isTablet && reduceWindowSizeForTablets)) {
            // Reduced tablet popups keep their default background, and all others get a
            // transparent one.
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        setAnimationStyle(animStyle);
    }

    public void show() {
        show(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clearing the slot lets a popup that is retrying in show() take its turn on its next
        // attempt.
        LPApplication.currentPopupWindow = null;
        LPApplication.popupWindowInProgress = false;
        Log.v("TEST", "dismiss():" + this);
    }

    /**
     * With forced = false, the popup is dropped without retry on UserHomeActivity when no fragment
     * is set or a live room fragment is active.
     */
    public void show(final boolean forced) {

        // Another popup owns the slot, so this one retries every 1000 ms with no limit until the
        // slot is free or held by this instance.
        if (LPApplication.currentPopupWindow != null && LPApplication.currentPopupWindow != this) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LPPopupWindow.this.show(forced);
                }
            }, 1000);

            return;
        }

        // A popup that is already showing is left as it is, with no re-init.
        if (!isShowing()) {

            if (!forced &&
                    context instanceof UserHomeActivity &&
                    (((UserHomeActivity) context).fragmentNavigator.getTopFragment() == null ||
                            ((UserHomeActivity) context).fragmentNavigator.getTopFragment() instanceof LiveRoomFragment)
            ) {
                return;
            }

            // The slot is claimed before the post so that show() calls made meanwhile on other
            // popups start waiting.
            LPApplication.popupWindowInProgress = true;
            LPApplication.currentPopupWindow = this;

            init();

            // The anchor is the drawer or tablet layout on UserHomeActivity and the content root
            // elsewhere; full-screen popups are offset down by the status bar height, and tablets
            // use centre or top gravity.
            new Handler().post(new Runnable() {
                public void run() {
                    try {

                        if (context != null) {
                            if (windowType == POPUP_WINDOW_TYPE_FULL_SCREEN) {
                                showAtLocation((View) (context instanceof UserHomeActivity ?
                                                context.findViewById(!DimensionUtils.isTablet ? R.id.drawer_layout : R.id.tablet_layout) :
                                                context.findViewById(android.R.id.content)),
                                        DimensionUtils.isTablet ? Gravity.CENTER : Gravity.NO_GRAVITY,
                                        0,
                                        LPApplication.getStatusBarHeight(context));
                            } else {
                                showAtLocation((View) (context instanceof UserHomeActivity ?
                                                context.findViewById(!DimensionUtils.isTablet ? R.id.drawer_layout : R.id.tablet_layout) :
                                                context.findViewById(android.R.id.content)),
                                        DimensionUtils.isTablet ? Gravity.TOP : Gravity.NO_GRAVITY,
                                        posX,
                                        posY);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        // The slot is released only if this popup still holds it, so another
                        // popup's claim is not cleared.
                        if (LPApplication.currentPopupWindow == LPPopupWindow.this) {
                            LPApplication.currentPopupWindow = null;
                            LPApplication.popupWindowInProgress = false;
                        }

                        // Logging failures are swallowed so the report cannot raise a second
                        // exception from the posted runnable.
                        try {
                            Map<String, String> eventParams = new HashMap<String, String>();
                            eventParams.put("error", String.valueOf(e.toString()));
                            eventParams.put("stack trace", LPApplication.getStackTraceAsString(e));
                            FlurryAgent.logEvent("POPUP SHOW", eventParams);
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Lets the owner save state, then rebuilds the popup through show(), which runs init() again.
     */
    public void reInit() {

        if (onSaveStateListener != null) {
            onSaveStateListener.onSaveState();
        }

        // Removes the listener so the temporary dismiss does not notify the owner as a real close.
        setOnDismissListener(null);
        if (isShowing()) {
            dismiss();
        }

        setOnDismissListener(onDismissListener);
        show();

    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setReduceWindowSize(boolean reduceWindowSizeForTablets) {
        this.reduceWindowSizeForTablets = reduceWindowSizeForTablets;
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setClosable(boolean closable) {
        isClosable = closable;
    }

    public interface onConfigurationChanged {
         void onConfigurationChanged();
    }

    public interface onSaveState {
         void onSaveState();
    }
}
