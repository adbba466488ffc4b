/*
 * Receives broadcasts and first checks the current session's call tracker. When the session's
 * bypass flag is not set and the tracker's state is STARTED, ONGOING or FINISHED, the tracker is
 * marked. The intent then goes to the function held in eventListener. If no listener is set, the
 * intent is appended to pendingEvents together with its arrival time. Both holders are static, so
 * every receiver instance shares them.
 */
package ru.fp.sdk.corext.manifest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.fp.sdk.corext.CallState;
import ru.fp.sdk.corext.CallTracker;
import ru.fp.sdk.corext.SdkRuntime;
import ru.fp.sdk.corext.SdkSession;
import ru.fp.sdk.corext.TrackedStates;
import ru.fp.sdk.corext.UntrackedState;

import unnamed.EmptyItems;
import unnamed.FlagState;
import unnamed.StateHolder;
import unnamed.StateHolders;
import unnamed.WhenBranches;

public final class CallBroadcast extends BroadcastReceiver {

    /**
     * Starts as EmptyItems.INSTANCE. onReceive replaces the whole list through compare-and-set
     * instead of changing it in place.
     */
    public static final StateHolder pendingEvents = StateHolders.create(EmptyItems.INSTANCE);

    /**
     * Holds a Function1 that takes the intent, or null. While it is null, intents are buffered
     * instead of delivered.
     */
    public static final StateHolder eventListener = StateHolders.create(null);

    public final void onReceive(Context context, Intent intent) {
        FlagState bypassState;
        // The session is fetched again at each stage instead of kept. A null at any step skips the
        // marking but still lets the intent through to delivery.
        SdkSession session = (SdkSession)SdkRuntime.session.getValue();
        if (session != null) {
            bypassState = session.bypassState;
        } else {
            bypassState = null;
        }
        // A null bypass flag counts as not bypassed. Only a true value skips the tracker check.
        if (bypassState == null || !((Boolean)((StateHolder)bypassState.holder).getValue()).booleanValue()) {
            SdkSession trackedSession = (SdkSession)SdkRuntime.session.getValue();
            if (trackedSession != null) {
                CallTracker tracker = (CallTracker)trackedSession.tracker.getValue();
                if (tracker != null) {
                    CallState callState = (CallState)tracker.state.getValue();
                    if (callState != null) {
                        // A null state, UntrackedState and SKIPPED all fall through to delivery
                        // without marking.
                        if (callState.equals(UntrackedState.INSTANCE) ? false : !callState.equals(TrackedStates.SKIPPED)) {
                            // Any other state must be STARTED, ONGOING or FINISHED. An unexpected
                            // state reaches noMatch and the method returns without delivering or
                            // buffering the intent.
                            boolean tracked = callState.equals(TrackedStates.STARTED) ? true : callState.equals(TrackedStates.ONGOING) ? true : callState.equals(TrackedStates.FINISHED);
                            if (tracked) {
                                SdkSession markedSession = (SdkSession)SdkRuntime.session.getValue();
                                if (markedSession != null) {
                                    CallTracker markedTracker = (CallTracker)markedSession.tracker.getValue();
                                    if (markedTracker != null) {
                                        markedTracker.marked.trySet(null, Boolean.TRUE);
                                    }
                                }
                            } else {
                                WhenBranches.noMatch();
                                return;
                            }
                        }
                    }
                }
            }
        }
        // A null intent is neither buffered nor delivered.
        if (intent != null) {
            StateHolder listener = eventListener;
            if (listener.getValue() == null) {
                // No listener yet: buffer the intent with its arrival time, at most 10 entries
                Pair pair = TuplesKt.to(intent, System.currentTimeMillis());
                StateHolder pending = pendingEvents;
                Object buffered;
                do {
                    buffered = pending.getValue();
                } while (!pending.compareAndSet(buffered, CollectionsKt.n0(CollectionsKt.plus((List)buffered, pair), 10)));
                return;
            }
            // The listener is read a second time. If it was cleared between the two reads, the
            // null check stops the call.
            Function1 callback = (Function1)listener.getValue();
            if (callback != null) {
                callback.invoke(intent);
            }
        }
    }
}
