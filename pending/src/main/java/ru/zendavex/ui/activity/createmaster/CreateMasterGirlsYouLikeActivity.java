/*
 * Shows a two-column grid of four picture cards in a registration step and passes the user object,
 * with its step counter advanced, to the next screen. onCreate reads the user from the intent
 * extras and takes its current step as typeIndex. It then wires the back and next buttons, fills
 * the grid from GirlsAdapter and draws the progress bar. The adapter keeps at most one card
 * highlighted through the activity's selectedPosition field, where -1 means none. onNextClicked
 * does not read selectedPosition.
 */
package ru.zendavex.ui.activity.createmaster;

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

import g3.Analytics;

import i3.IntentFactory2;
import i3.StringUtils;

import j3.AppConfig;

import k3.DisplayUtils;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.User2;

import timber.log.Timber;

import v1.BaseActivity;

public class CreateMasterGirlsYouLikeActivity extends BaseActivity {

  /**
   * Index of the highlighted card, or -1 when none is chosen; read and written only by
   * GirlsAdapter.
   */
  private int selectedPosition = -1;
  private User2 user;

  Button nextButton;
  /**
   * Step index taken from user.regStep on creation; used both for the progress bar and to compute
   * the next step number.
   */
  private int typeIndex;

  private void onBackClicked(View view) {
    onBackPressed();
  }

  private void onNextClicked(View view) {
    // The default target comes from IntentFactory2, but the name step replaces it when that step
    // is enabled in AppConfig.
    Intent intent = IntentFactory2.createNextIntent(this);
    if (AppConfig.isNameStepEnabled()) {
      intent = new Intent(this, CreateMasterNameActivity.class);
    }
    // Advances the stored step by one from the value read in onCreate, e.g. regStep 3 becomes 4,
    // so the next screen sees the following step.
    user.regStep = typeIndex + 1;
    intent.putExtra("user", user);
    startActivity(intent);
    Analytics.logEvent("reg_girl_type_ok");
  }

  @Override
  public void onBackPressed() {
    // backPressEnabled is cleared on the first accepted press in this class, so a second quick
    // back press or up tap is dropped instead of popping twice.
    if (!backPressEnabled) {
      return;
    }
    backPressEnabled = false;
    super.onBackPressed();
    // Plays the reverse of the slide-in used in onCreate.
    overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
    Analytics.logEvent("reg_girl_type_back_pressed");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);

    Analytics.logEvent("scr_reg_girl_type");

    setContentView(R.layout.activity_create_master_girls_you_like);
    // Starts with a cancelled result, so a caller waiting for a result gets RESULT_CANCELED unless
    // something sets another.
    setResult(RESULT_CANCELED);

    findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);

    // The launching intent must carry a "user" extra of type User2; without extras this line
    // throws.
    user = (User2) getIntent().getExtras().get("user");
    typeIndex = user.regStep;

    RecyclerView rv;

    View.OnClickListener onClickListener = this::onNextClicked;

    // настраиваем список
    rv = findViewById(R.id.girls_list);
    GirlsAdapter galleryAdapter = new GirlsAdapter();
    rv.setHasFixedSize(true);
    rv.setAdapter(galleryAdapter);
    rv.setItemAnimator(null);
    GridLayoutManager glm = new GridLayoutManager(this, 2);
    rv.setLayoutManager(glm);

    nextButton = (Button) findViewById(R.id.next_btn);
    nextButton.setOnClickListener(onClickListener);

    setupRegProgress(R.id.reg_progress_base, R.id.reg_progress_bar, user.regStepCount, typeIndex);
  }

  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * Adapter for a fixed list of four cards built from two parallel resource arrays, with each
   * item's id equal to its position.
   */
  private class GirlsAdapter extends RecyclerView.Adapter<GirlsAdapter.GirlsViewHolder> {

    /**
     * Must have the same length as titleIds, because getItemCount uses titleIds but bindItem
     * indexes both arrays with the same position.
     */
    private final int[] imageIds = {
        R.drawable.girls_you_like_1,
        R.drawable.girls_you_like_2,
        R.drawable.girls_you_like_3,
        R.drawable.girls_you_like_4
    };

    private final int[] titleIds = {
        R.string.str_reg_screen_girls_you_like_item_1,
        R.string.str_reg_screen_girls_you_like_item_2,
        R.string.str_reg_screen_girls_you_like_item_3,
        R.string.str_reg_screen_girls_you_like_item_4,
    };

    private final LayoutInflater inflater;
    private final int itemWidth;

    public GirlsAdapter() {
      inflater = (LayoutInflater) LPApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      setHasStableIds(true);
      int dm = DisplayUtils.dpToPx(78);
      // Half of the screen width left after a fixed margin; e.g. widthPixels 1080 and dpToPx(78)
      // returning 234 give (1080 - 234) / 2 = 423.
      itemWidth = (DisplayUtils.displayMetrics.widthPixels - dm) / 2;
    }

    public class GirlsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      View root;
      ImageView photoView;
      TextView titleView;
      View selectorView;

      public GirlsViewHolder(View itemView) {
        super(itemView);
        this.root = itemView.findViewById(R.id.girls_you_like_root);
        this.photoView = itemView.findViewById(R.id.girls_you_like_photo_view);
        this.titleView = itemView.findViewById(R.id.girls_you_like_title);
        this.selectorView = itemView.findViewById(R.id.girls_you_like_selector);
      }

      @Override
      public void onClick(View view) {
      }
    }

    @Override
    public int getItemCount() {
      return titleIds.length;
    }

    /**
     * Toggles the selection and rebinds the old and new cards so their selector backgrounds
     * change. For example, with card 1 selected, tapping 3 makes 3 selected, and tapping 3 again
     * sets the selection back to -1.
     */
    private void onItemClicked(int position, View view) {
      notifyItemChanged(position);
      notifyItemChanged(selectedPosition);
      if (position == selectedPosition) {
        selectedPosition = -1;
        notifyItemChanged(position);
      } else {
        selectedPosition = position;
      }
    }

    public void bindItem(GirlsViewHolder holder, int position) {
      // The card index is taken from the holder's adapter position rather than the position
      // parameter, and the click listener below captures this value at bind time.
      final int layoutPosition = holder.getBindingAdapterPosition();

      StringBuilder youTextBuilder = new StringBuilder(StringUtils.normalize(getString(titleIds[layoutPosition])).trim());
      // Uppercases the first character of the trimmed title, so every title must be non-empty
      // after trimming or charAt(0) throws.
      youTextBuilder.setCharAt(0, Character.toUpperCase(youTextBuilder.charAt(0)));
      holder.titleView.setText(youTextBuilder);

      holder.root.setOnClickListener(view -> onItemClicked(layoutPosition, view));
      holder.photoView.setImageResource(imageIds[layoutPosition]);
      holder.selectorView.setBackgroundResource(selectedPosition == layoutPosition ? R.drawable.selector_video_purpose : R.drawable.selector_video_purpose_unselected);
      holder.root.getLayoutParams().width = itemWidth;
      // Card height is 1.25 times the width plus a fixed extra; with itemWidth 423 and dpToPx(14)
      // returning 42 that gives 528 + 42 = 570.
      holder.root.getLayoutParams().height = ((int) (itemWidth * 1.25F)) + DisplayUtils.dpToPx(14);
    }

    @Override
    public GirlsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = inflater.inflate(R.layout.view_row_girls_you_like, parent, false);
      return new GirlsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GirlsViewHolder holder, int position) {
      bindItem(holder, position);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull GirlsViewHolder holder) {
      return handleFailedToRecycle(holder);
    }
    public boolean handleFailedToRecycle(GirlsViewHolder holder) {
      Timber.tag("TEST").v("onFailedToRecycleView:%s", holder);
      // Returning true tells RecyclerView to recycle the holder even though it failed to recycle
      // normally.
      return true;
    }

    @Override
    public void onViewRecycled(@NonNull GirlsViewHolder holder) {
      handleViewRecycled(holder);
    }

    public void handleViewRecycled(GirlsViewHolder holder) {
      Timber.tag("TEST").v("onViewRecycled:%s", holder);
    }

    @Override
    public long getItemId(int position) {
      // With stable ids enabled in the constructor, each card's id is simply its fixed position.
      return position;
    }
  }
}
