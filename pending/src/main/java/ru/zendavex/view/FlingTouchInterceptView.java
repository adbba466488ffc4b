/*
 * Parent layout that lets FlingListItemView rows see and claim gestures before the list does. Rows
 * are registered with addTouchListener. onInterceptTouchEvent offers each event to them and takes
 * over the stream when one consumes it or while a row shows its delete button. onTouchEvent then
 * forwards events to flinged rows, closes an open row on release, recomputes deleteModeIsActive
 * from the rows' flags and drops detached rows.
 */
package ru.zendavex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.HashMap;

import ru.zendavex.app.R;

public class FlingTouchInterceptView extends RelativeLayout {

	/**
	 * Used as a set: each registered view maps to itself.
	 */
	private HashMap<ViewGroup, ViewGroup> listener = new HashMap<ViewGroup, ViewGroup>();
	public HashMap<ViewGroup, ViewGroup> markToRemove = new HashMap<ViewGroup, ViewGroup>();
	
	private Context mContext;
	
	public boolean deleteModeIsActive = false;
	
	public FlingTouchInterceptView(Context context) {
		super(context);
		this.mContext = context;
		
		
	}
	
	public FlingTouchInterceptView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
	}
	
	public FlingTouchInterceptView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		
		// In delete mode every event is intercepted, so taps reach onTouchEvent, where the open
		// row is closed.
		result = deleteModeIsActive ? true : super.onInterceptTouchEvent(ev);
		
		synchronized (listener) {
			for (ViewGroup v : listener.values()) {
				// The first row that consumes the event wins and later rows do not see it. HashMap
				// iteration order is unspecified.
				if (deleteModeIsActive == false && v.onTouchEvent(ev) == true) {
					result = true;
					break;
				}
			}
		}
		
		return result;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = super.onTouchEvent(event);
		
		boolean suitable = false;
		
		boolean fooDeleteMode = this.deleteModeIsActive;
		boolean needResetState = false;
		boolean hasDeleteModeItem = false;
		
		// Check for delete mode activation
		synchronized (listener) {
			
			for (ViewGroup v : listener.values()) {
				if (!(v instanceof FlingListItemView)) continue;
				
				FlingListItemView f = (FlingListItemView) v;
				// Item is detached, drop its listener later
				if (v.getParent() == null) { 
					markToRemove.put(v, v);
					continue;
				}
				
				// Do operations only on visible list items
				if ((f.position < ((ListView) v.getParent()).getFirstVisiblePosition()
						|| (f.position > ((ListView) v.getParent()).getLastVisiblePosition()))) continue;
						
				// If an item is already flinged, pass the event to it
				if ((f.isFlinged == true && (deleteModeIsActive == false || (deleteModeIsActive == true && f.deleteModeIsActive == true)))) {
						
					v.onTouchEvent(event);
					
					suitable = true;						
				}

				// On any action except down and move, close the item in delete mode
				if (event.getAction() != MotionEvent.ACTION_DOWN
						&& event.getAction() != MotionEvent.ACTION_MOVE) {
					// Example: a row's up turns its delete mode on inside the forwarding call
					// above. The container is not yet in delete mode, so fooDeleteMode becomes
					// true and later events are intercepted. A later release with the container in
					// delete mode closes that row instead.
					if (deleteModeIsActive == true) {
						if (f.deleteModeIsActive == true && f.underAnimation == false) {
							f.resetViewState(v.findViewById(R.id.flinge_container), true, false, false);
							needResetState = true;
							suitable = false;
						} else if (f.deleteModeIsActive == true) {
							fooDeleteMode = true;
						}
					} else if (f.deleteModeIsActive == true) {
						fooDeleteMode = true;
					}
				}
				
				if (f.deleteModeIsActive == true) {
					hasDeleteModeItem = true;
				}
			}
			
			this.deleteModeIsActive = fooDeleteMode;
		}

		// Leave delete mode after a reset or when no item is in delete mode
		if (needResetState == true || hasDeleteModeItem == false) {
			this.deleteModeIsActive = false;
		}

		// Remove detached items from listeners
		synchronized (markToRemove) {
			for (ViewGroup r : markToRemove.keySet()) {
				this.listener.remove(r);
			}
			
			markToRemove.clear();
		}
		
		// No listeners left, delete mode is off
		if (this.listener.size() == 0) this.deleteModeIsActive = false;		
				
		return suitable || this.deleteModeIsActive ? true : result;
	}
	
	/**
	 * Returns the live map, not a copy.
	 */
	public synchronized HashMap<ViewGroup, ViewGroup> getListenersList() {
		return this.listener;
	}
	
	public synchronized void addTouchListener(ViewGroup view) {
		this.listener.put(view, view);
	}
	
	public synchronized void clearTouchListenerList() {
		this.listener.clear();
		deleteModeIsActive = false;
	}
}
