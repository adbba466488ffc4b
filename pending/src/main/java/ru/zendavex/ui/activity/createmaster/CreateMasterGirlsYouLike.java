/*
 * Registration step that shows four image cards in a two-column grid; tapping a card selects it,
 * and tapping it again clears the selection. The RegistrationUser arrives in the intent under
 * "user". The next button passes it on with its step raised by one, and the step and total drive
 * the progress bar. The adapter sizes each card from the screen width and redraws the cards
 * affected by a change in selection.
 */
package ru.zendavex.ui.activity.createmaster;

import analytics.EventTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.StringUtils;

import utils.ScreenUtils;

import registration.RegistrationUser;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

import timber.log.Timber;

import base.BaseActivity;

/**
 * Шаг регистрации: выбор типа девушек.
 */
public class CreateMasterGirlsYouLike extends BaseActivity
{
	Button nextButton;
	private RegistrationUser user;
	/**
	 * Copied from the incoming user so the step shown in progress is the one this screen received.
	 */
	private int currentStep;
	/**
	 * -1 means no card is selected; otherwise it is an adapter position from 0 to 3.
	 */
	private int selectedPosition = -1;

	private void openNextScreen(View view)
	{
		Intent intent = new Intent(CreateMasterGirlsYouLike.this, CreateMasterActivity4.class);
		// Changes the shared user object before it is written to the intent. For example, step 3
		// here goes out as step 4.
		user.step = currentStep + 1;
		intent.putExtra("user", user);
		startActivity(intent);
		EventTracker.track("reg_girl_type_ok", null);
	}

	@Override
	public void onBackPressed()
	{
		// Защита от двойного клика на системную кнопку "Назад"
		if (!clickAllowed) return;
		clickAllowed = false;
		super.onBackPressed();
		// Applied after super.onBackPressed so the closing slide replaces the default transition.
		overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);

		EventTracker.track("reg_girl_type_back_pressed", null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
		EventTracker.track("scr_reg_girl_type", null);

		setContentView(R.layout.activity_create_master_girls_you_like);
		setResult(Activity.RESULT_CANCELED);

		findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);

		// The launching intent must carry a RegistrationUser under "user".
		user = (RegistrationUser) getIntent().getExtras().get("user");
		currentStep = user.step;

		View.OnClickListener nextClickListener = this::openNextScreen;

		RecyclerView recyclerView = findViewById(R.id.girls_list);
		GirlsAdapter girlsYouLikeAdapter = new GirlsAdapter();
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(girlsYouLikeAdapter);
		// With no animator, notifyItemChanged redraws the selection frame without the default
		// change animation.
		recyclerView.setItemAnimator(null);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

		nextButton = (Button) findViewById(R.id.next_btn);
		nextButton.setOnClickListener(nextClickListener);

		showProgress(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalSteps, currentStep);
	}

	private void onBackClick(View view)
	{
		onBackPressed();
	}

	@Override
	public boolean onSupportNavigateUp()
	{
		onBackPressed();
		return true;
	}

	private class GirlsAdapter extends RecyclerView.Adapter<GirlsAdapter.GirlViewHolder>
	{
		/**
		 * These two arrays run in parallel, index by index; getItemCount uses titleIds.length, so
		 * both must stay the same length.
		 */
		private final int[] drawableIds = new int[]{R.drawable.girls_you_like_1, R.drawable.girls_you_like_2, R.drawable.girls_you_like_3, R.drawable.girls_you_like_4};
		private final int[] titleIds = new int[]{R.string.str_reg_screen_girls_you_like_item_1, R.string.str_reg_screen_girls_you_like_item_2, R.string.str_reg_screen_girls_you_like_item_3, R.string.str_reg_screen_girls_you_like_item_4};
		private final LayoutInflater inflater = (LayoutInflater) LPApplication.getAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		private final int itemWidth;

		public GirlsAdapter()
		{
			setHasStableIds(true);
			// Two columns share the width left after 78 dp. On a 1080 px screen at 3x density that
			// is (1080 − 234) / 2 = 423 px.
			itemWidth = (ScreenUtils.displayMetrics.widthPixels - ScreenUtils.dpToPx(78)) / 2;
		}

		@NonNull
		@Override
		public GirlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			View itemView = inflater.inflate(R.layout.view_row_girls_you_like, parent, false);
			return new GirlViewHolder(itemView);
		}

		/**
		 * Both the tapped row and the previous row are redrawn; rebinding happens later in layout,
		 * so each row reads the updated selectedPosition. If 1 is selected and 2 is tapped, 2
		 * becomes selected; tapping 2 again sets it back to -1.
		 */
		private void selectItem(int position, View view)
		{
			notifyItemChanged(position);
			notifyItemChanged(selectedPosition);
			if (position == selectedPosition)
			{
				selectedPosition = -1;
				notifyItemChanged(position);
			}
			else
			{
				selectedPosition = position;
			}
		}

		@Override
		public void onBindViewHolder(final GirlViewHolder holder, int position)
		{
			// The bound position is captured in the click listener, so each card reports the
			// position it was bound at.
			final int positionFin = holder.getBindingAdapterPosition();
			StringBuilder text = new StringBuilder(StringUtils.clean(getString(titleIds[positionFin])).trim());
			// Only the first character is made upper case after cleaning and trimming; the rest of
			// the title is left as is.
			text.setCharAt(0, Character.toUpperCase(text.charAt(0)));
			holder.titleView.setText(text);
			holder.rootView.setOnClickListener(view -> selectItem(positionFin, view));

			holder.photoView.setImageResource(drawableIds[positionFin]);
			holder.selectorView.setBackgroundResource(positionFin == selectedPosition ?
					R.drawable.selector_video_purpose : R.drawable.selector_video_purpose_unselected);

			holder.rootView.getLayoutParams().width = itemWidth;
			// Height is 1.25 times the width plus 14 dp. With 423 px at 3x density that gives 528
			// + 42 = 570 px.
			holder.rootView.getLayoutParams().height = (int) (itemWidth * 1.25f) + ScreenUtils.dpToPx(14);
		}

		@Override
		public int getItemCount()
		{
			return titleIds.length;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public boolean onFailedToRecycleView(@NonNull GirlViewHolder holder)
		{
			// Returning true tells RecyclerView to recycle the holder even though its views still
			// report transient state.
			Timber.tag("TEST").v("onFailedToRecycleView:%s", holder);
			return true;
		}

		@Override
		public void onViewRecycled(@NonNull GirlViewHolder holder)
		{
			Timber.tag("TEST").v("onViewRecycled:%s", holder);
		}

		public class GirlViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
		{
			View rootView;
			ImageView photoView;
			TextView titleView;
			View selectorView;

			public GirlViewHolder(View itemView)
			{
				super(itemView);

				rootView = itemView.findViewById(R.id.girls_you_like_root);
				photoView = itemView.findViewById(R.id.girls_you_like_photo_view);
				titleView = itemView.findViewById(R.id.girls_you_like_title);
				selectorView = itemView.findViewById(R.id.girls_you_like_selector);
			}

			@Override
			public void onClick(View itemView)
			{
			}
		}
	}
}
