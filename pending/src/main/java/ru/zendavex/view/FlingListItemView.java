/*
 * Lets a list row be dragged left to reveal a delete button behind a sliding container, then
 * settles it open or closed with an animation. onTouchEvent tracks a drag anchor in raw screen
 * coordinates and shifts the container by margins. On release it turns delete mode on when the
 * drag passes half the row height, then hands off to resetViewState. resetViewState zeroes the
 * margins and animates with a TranslateAnimation; a delayed Runnable then swaps the translation
 * for real margins, records the open row in the list's adapter and, after a delete tap, fires the
 * registered callback once. The public flags isFlinged, underAnimation and deleteModeIsActive are
 * read and driven by FlingTouchInterceptView.
 */
package ru.zendavex.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;

import ru.zendavex.adapter.ChatUsersListAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.ui.MessagesFragment;

public class FlingListItemView extends RelativeLayout {

	/**
	 * Raw screen position where the current drag is anchored. NaN means no gesture is in progress,
	 * which makes every comparison against it false.
	 */
	private float historicX = Float.NaN, historicY = Float.NaN;
	/**
	 * Read from application resources when the class loads, so the LPApplication instance must
	 * already exist by then. A drag must move this far left before the row starts following the
	 * finger.
	 */
	private static float FLING_TRESHOLD = LPApplication.getInstance()
			.getResources().getDimensionPixelSize(R.dimen.fling_treshold);
	/**
	 * Row height dimension. It is the container's offset while the row is open in delete mode, and
	 * half of it is the drag distance that turns delete mode on.
	 */
	private static float DELETE_BUTTON_TRESHOLD = LPApplication.getInstance()
			.getResources().getDimensionPixelSize(R.dimen.user_list_row_height);
	private static final int ANIM_DURATION = 300;

	private Context mContext;
	
	public boolean isFlinged = false;
	public boolean underAnimation = false;
	public boolean deleteModeIsActive = false;
	
	private float currentDelta;
	
	/**
	 * List position handed in through addOnDeleteButtonTouchListener, -1 until then; the
	 * intercepting parent compares it with the visible range.
	 */
	public int position = -1;
	
	/**
	 * Set by a down on the delete button. Only an up on the button while this is set triggers
	 * deletion, and any event outside the button clears it.
	 */
	private boolean deleteButtonTouchedDown = false;
	
	private OnDeleteButtonTouch onDeleteButtonTouchListener;

	public FlingListItemView(Context context) {
		super(context);
		this.mContext = context;
		
		initView();
	}

	public FlingListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		
		initView();
	}

	public FlingListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		
		initView();
	}
	
	private void initView() {
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning isFlinged lets a flinged row keep claiming the gesture while it animates.
		if (underAnimation) return isFlinged; // Ignore touches while the animation runs
		
		boolean consumed = false;

		View flingedContainer = this.findViewById(R.id.flinge_container);
		
		// Bounds are computed in the same raw screen coordinates as getRawX and getRawY, since the
		// parent may forward events it received on behalf of other children.
		int fromX = (int) getOnScreenLeft(this);
		int fromY = (int) getOnScreenTop(this);
		int rightX = fromX + this.getWidth();
		int bottomY = fromY + this.getHeight();
		
		
		// Once the row is flinged the vertical position no longer matters, so a drag that wanders
		// above or below the row keeps moving it.
		if (deleteModeIsActive == false
				&& event.getRawX() > fromX
				&& event.getRawX() < rightX
				&&
				(isFlinged == true
				|| (event.getRawY() > fromY
				&& event.getRawY() < bottomY)
				)) {
		
			// Cast to RelativeLayout.LayoutParams, so the container's parent must be a
			// RelativeLayout.
			LayoutParams flingedContainerLParams = (LayoutParams) flingedContainer.getLayoutParams();
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				historicX = event.getRawX();
				historicY = event.getRawY();
				break;

			case MotionEvent.ACTION_MOVE:
				if (!Float.isNaN(historicX)
						&& event.getRawX() < historicX
						&& (isFlinged == true
						|| historicX - event.getRawX() > FLING_TRESHOLD)
						) {
					// On the first move past the threshold, the anchor is set one pixel right of
					// the finger so the container starts at a 1 px offset instead of jumping by
					// the whole threshold. For example, anchor 500, threshold 30 and finger at 460
					// give anchor 461 and delta 1.
					if (isFlinged == false) {
						historicX = event.getRawX() + 1;
					}
					currentDelta = historicX - event.getRawX();
					// Equal and opposite margins slide the container left by delta without
					// resizing it.
					flingedContainerLParams.rightMargin = (int) currentDelta;
					flingedContainerLParams.leftMargin = (int) currentDelta * -1;
					flingedContainer.setLayoutParams(flingedContainerLParams);
					consumed = true;
				} else {
					// A flinged row keeps consuming moves even when they go back right.
					consumed = isFlinged;
				}
				break;
				
			// Up, cancel and any other action end the gesture. With a 96 px row the cut is 48 px,
			// so releasing 60 px left of the anchor turns delete mode on, and the reset below
			// settles the row open instead of closed.
			default:
				// Show delete button, if it is needed
				if (historicX - event.getRawX() > DELETE_BUTTON_TRESHOLD / 2) {
					deleteModeIsActive = true;
				}
				
				resetViewState(flingedContainer, false, false, false);

				break;
			}
		}
		// Delete mode keeps the row marked flinged even when this event was not consumed.
		isFlinged = consumed || deleteModeIsActive;
		
		if (deleteModeIsActive == true) {
			View deleteButton = this.findViewById(R.id.delete_user_button);
			int x = (int) getOnScreenLeft(deleteButton);
			int y = (int) getOnScreenTop(deleteButton);

			int rightX2 = x + deleteButton.getWidth();
			int rightY2 = y + deleteButton.getHeight();
			
			// Listen touch on delete button
			if (event.getRawX() > x
					&& event.getRawX() < rightX2
					&& event.getRawY() > y
					&& event.getRawY() < rightY2) {
				// A tap must both start and end inside the button. The up closes delete mode and
				// collapses the row; the callback fires after the animation.
				if (event.getAction() == MotionEvent.ACTION_DOWN && deleteButtonTouchedDown == false) {
					deleteButtonTouchedDown = true;
				} else if (deleteButtonTouchedDown == true && event.getAction() == MotionEvent.ACTION_UP) {
					resetViewState(flingedContainer, true, false, true);
				}
			} else {
				deleteButtonTouchedDown = false;
			}
		}
		
		return consumed;
	}
	
	/**
	 * Function resets view to its normal state
	 * 
	 * @param disableDeleteMode - if set to true, delete button will disappear
	 * @param executeImmediate - if set to false, graceful animation will be performed
	 */
	public void resetViewState(final View v, final boolean disableDeleteMode,
			boolean executeImmediate, final boolean deleteItemAfterAnim) {
		// A new animated reset is dropped while one runs; an immediate reset always proceeds.
		if (executeImmediate == false && underAnimation == true) return;
		
		historicX = historicY = Float.NaN;
		
		LayoutParams flingedContainerLParams = (LayoutParams) v
				.getLayoutParams();

		// The current drag offset, negative when dragged left, becomes the animation's start, so
		// zeroing the margins below causes no visible jump.
		float fromX = flingedContainerLParams.leftMargin;
			
		flingedContainerLParams.leftMargin = flingedContainerLParams.rightMargin = 0;
		
		v.setLayoutParams(flingedContainerLParams);

		long animDuration = ANIM_DURATION;
		
		// Reset animations instantly or disable delete button without animation
		if (executeImmediate) {
			isFlinged = false;
			deleteModeIsActive = false;
			underAnimation = false;
		} else {
		
			float toX = 0f;
			
			// Closing starts from the fully open offset. Staying in delete mode animates from the
			// drag offset to the open offset. Any other case slides the row back to 0.
			if (disableDeleteMode == true) {
				fromX = -DELETE_BUTTON_TRESHOLD;
			} else if (deleteModeIsActive == true) {
				toX = -DELETE_BUTTON_TRESHOLD;
			}
			
			TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
			
			animation.setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					underAnimation = true;
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) { }
				
				@Override
				public void onAnimationEnd(Animation animation) {
					underAnimation = false;
				}
			});

			v.clearAnimation();
			
			animation.setDuration(animDuration);
			// fillAfter holds the end position until the delayed Runnable replaces it with
			// margins.
			animation.setFillAfter(true);

			v.startAnimation(animation);
			
			if (deleteItemAfterAnim == true) {
				// This second animation shrinks the whole row's height to 0 over the same
				// duration, alongside the slide. For example, 96 px at interpolated time 0.5
				// becomes 48 px.
				final int initialHeight = getHeight();
				 
			    Animation a = new Animation()
			    {
			        @Override
			        protected void applyTransformation(float interpolatedTime, Transformation t) {
			            if (interpolatedTime == 1){
			                getLayoutParams().height = 0;
			            }else{
			                getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
			            }
			            requestLayout();
			        }

			        @Override
			        public boolean willChangeBounds() {
			            return true;
			        }
			    };
			    
			    a.setDuration(animDuration);
			    a.setFillAfter(true);
			    this.startAnimation(a);
			}
		}
		
		// Runs when the animation ends, or at once for an immediate reset, and turns the final
		// state into real layout. new Handler() binds to the calling thread's Looper.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				underAnimation = false;
				
				ChatUsersListAdapter adapter = null;
				
				if (getParent() != null && getParent() instanceof ListView) {
					// The wrapped ChatUsersListAdapter holds the single open position: -1 when
					// closed, this row's position when open.
					adapter = ((MessagesFragment.MessagesAdapter) ((ListView) getParent()).getAdapter())
							.getWrappedAdapter();
				}

				
				LayoutParams flingedContainerLParams2 = (LayoutParams) v
						.getLayoutParams();

				flingedContainerLParams2.leftMargin = flingedContainerLParams2.rightMargin = 0;
				
				// Reset all values to default
				if (disableDeleteMode == true) {
					if (adapter != null) {
						adapter.activeDeleteModePosition = -1;
					}
					deleteModeIsActive = false;
					isFlinged = false;
				} else if (deleteModeIsActive == true) {
					if (adapter != null) {
						adapter.activeDeleteModePosition = position;
					}
					
					// Margins take over from the fill-after translation, which is cleared below,
					// and keep the container open by the button width.
					flingedContainerLParams2.leftMargin = (int) -DELETE_BUTTON_TRESHOLD;
					flingedContainerLParams2.rightMargin = (int) DELETE_BUTTON_TRESHOLD;
				} else {
					isFlinged = false;
				}

				
				v.clearAnimation();
				v.setLayoutParams(flingedContainerLParams2);
						
				FlingListItemView.this.invalidate();
				FlingListItemView.this.requestLayout();
				
				// The callback fires at most once per registration because it is nulled
				// afterwards; the next delete needs a new addOnDeleteButtonTouchListener call.
				if (deleteItemAfterAnim == true && onDeleteButtonTouchListener != null) {
					onDeleteButtonTouchListener.onDeleteButtonTouch(position);		
					
					deleteButtonTouchedDown = false;
					
					// Clear listener
					onDeleteButtonTouchListener = null;
				}
			}
		}, executeImmediate ? 0L : animDuration);
	}
	
	public void addOnDeleteButtonTouchListener(int position, OnDeleteButtonTouch listener) {
		this.position = position;
		this.onDeleteButtonTouchListener = listener;
	}
	
	public interface OnDeleteButtonTouch {
	
		public void onDeleteButtonTouch(int position);
	
	}
	
	/**
	 * Sums getLeft up the parent chain, stopping at the view whose parent is the root view, which
	 * gives an offset from the root. A null view yields 0.
	 */
	private int getOnScreenLeft(View view) {
		// stop if null
		if (view == null) {
			return 0;
		}
		// view on the root view, stop
		else if (view.getParent() == view.getRootView()) {
			return view.getLeft();
		}
		// add location of parent to left and recurse
		else {
			return (view.getLeft() + getOnScreenLeft((View) view.getParent()));
		}
	}

	/**
	 * Same walk as getOnScreenLeft, using getTop.
	 */
	private int getOnScreenTop(View view) {
		// stop if null
		if (view == null) {
			return 0;
		}
		// view on the root view, stop
		else if (view.getParent() == view.getRootView()) {
			return view.getTop();
		}
		// add location of parent to top and recurse
		else {
			return (view.getTop() + getOnScreenTop((View) view.getParent()));
		}
	}
}
