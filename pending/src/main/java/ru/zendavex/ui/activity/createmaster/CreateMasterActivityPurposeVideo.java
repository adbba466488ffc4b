/*
 * Registration step where the user picks one of four goals from a two-column grid of looping
 * videos, then continues to CreateMasterActivity3 with the choice stored in the RegistrationUser.
 * GoalAdapter binds each cell to a raw video and a title by position and keeps the single
 * selection in the activity's selectedPosition. onNextClick maps that selection to a purpose code.
 * A video restarts when it completes while the activity is running, and its player is released
 * when its cell is recycled or the activity is finishing. onResume rebinds every cell, which
 * starts their videos again.
 */
package ru.zendavex.ui.activity.createmaster;

import a3.EventTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c3.StringUtils;

import e3.ScreenUtils;

import j1.RegistrationUser;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.view.CustomVideoView;

import timber.log.Timber;

import v1.BaseActivity;

public class CreateMasterActivityPurposeVideo extends BaseActivity {

    private RegistrationUser user;
    private int step;

    Button nextButton;
    /**
     * -1 means nothing is selected; other values are adapter positions 0 to 3.
     */
    private int selectedPosition = -1;

    /**
     * Has no canClick guard. With no selection (-1) no case matches and user.purpose keeps the
     * value it already had.
     */
    private void onNextClick(View v) {
        Intent intent = new Intent(this, CreateMasterActivity3.class);
        user.registrationStep = step + 1;

        // Positions follow the order of videoResIds and titleResIds: position 0 (the purpose_4
        // video and title) maps to 4096, and positions 1 to 3 map to 1, 2 and 128.
        switch (selectedPosition){
            case 0:
                user.purpose = 4096;
                break;
            case 1:
                user.purpose = 1;
                break;
            case 2:
                user.purpose = 2;
                break;
            case 3:
                user.purpose = 128;
                break;
        }

        Timber.tag("TEST").v("user.m_pol:" + user.polarity + " user.m_couple:" + user.couple + " user.m_purp:" + user.purpose);

        intent.putExtra("user", user);
        startActivity(intent);

        EventTracker.trackEvent("reg_goal_ok", null);
    }

    @Override
    public void onBackPressed()
    {
        if (!canClick) {
            return;
        }
        // The inherited canClick flag lets back run only once; it is never set back in this class.
        canClick = false;

        super.onBackPressed();
        
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
        EventTracker.trackEvent("scr_reg_goal_back_pressed", null);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);

        EventTracker.trackEvent("scr_reg_goal", null);
        setContentView(R.layout.activity_create_master_purpose_video);
        
        setResult(Activity.RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(this::onBackClick);

        // Requires a RegistrationUser under "user" in the launching intent's extras.
        user = (RegistrationUser) getIntent().getExtras().get("user");
        step = user.registrationStep;

        View.OnClickListener buttonOnClickListener = this::onNextClick;

        RecyclerView listView = findViewById(R.id.goal_list);
        GoalAdapter adapter = new GoalAdapter();

        listView.setHasFixedSize(true);
        listView.setAdapter(adapter);
        // With no item animator, selection changes simply rebind the cells without a change
        // animation.
        listView.setItemAnimator(null);

        // Two columns, matching the half-width itemWidth computed in GoalAdapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        listView.setLayoutManager(layoutManager);

        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(buttonOnClickListener);

        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalSteps, step);
    }

    @Override
    public void onResume() {
        super.onResume();
        RecyclerView listView = findViewById(R.id.goal_list);
        // Rebinding every cell sets each video URI and calls start again, so playback resumes when
        // the activity returns to the foreground.
        listView.getAdapter().notifyDataSetChanged();
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The two arrays are parallel: index i gives the video and the title for grid position i.
     * getItemCount uses the title array's length, so both arrays must stay the same length.
     */
    private class GoalAdapter extends RecyclerView.Adapter<GoalAdapter.GoalViewHolder> {

        private final int[] videoResIds = {
            R.raw.purpose_4,
            R.raw.purpose_1,
            R.raw.purpose_2,
            R.raw.purpose_3,
        };
        private final int[] titleResIds = {
            R.string.str_intro_screen_2_purpose_4,
            R.string.str_intro_screen_2_purpose_1,
            R.string.str_intro_screen_2_purpose_2,
            R.string.str_intro_screen_2_purpose_3,
        };


        private final LayoutInflater mInflater;
        private final int itemWidth;

        public GoalAdapter() {
            mInflater = (LayoutInflater) LPApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Ids are the positions, which stay stable because the list never changes.
            setHasStableIds(true);

            // Each cell is (widthPixels - dpToPx(78)) / 2 wide: 1080 px with dpToPx(78) = 234
            // gives 423 px.
            itemWidth = (ScreenUtils.displayMetrics.widthPixels - ScreenUtils.dpToPx(78)) / 2;
        }

        @Override
        public GoalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.view_row_select_meet_video, parent, false);
            return new GoalViewHolder(view);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull GoalViewHolder holder) {
            // Returning true lets RecyclerView reuse the holder even if its view still has
            // transient state.
            Timber.tag("TEST").v("onFailedToRecycleView:%s", holder);
            return true;
        }

        @Override
        public void onViewRecycled(@NonNull GoalViewHolder holder) {
            Timber.tag("TEST").v("onViewRecycled:%s", holder);
            // Releases the player of a cell leaving the screen; onBindViewHolder sets a new URI
            // and starts it again when the holder is reused.
            holder.videoView.release();
        }

        /**
         * Single selection with toggle: the clicked cell and the old selection are marked changed
         * and rebind later, after selectedPosition is updated below. Tapping the selected cell
         * clears the selection, and tapping another cell moves it there. With 2 selected, tapping
         * 0 redraws cells 0 and 2 and selects 0; tapping 0 again sets the selection to -1.
         */
        private void onItemClick(int position, View view) {
            notifyItemChanged(position);
            notifyItemChanged(selectedPosition);

            if (position == selectedPosition) {
                selectedPosition = -1;
                notifyItemChanged(position);
            }
            else{
                selectedPosition = position;
            }
        }

        /**
         * Loops the video by restarting it on completion; once the activity is finishing, the
         * player is released instead.
         */
        private void onVideoCompletion(GoalViewHolder holder, MediaPlayer mp) {
            if (!isFinishing()) {
                holder.videoView.start();
            }
            else {
                holder.videoView.release();
            }
        }

        @Override
        public void onBindViewHolder(GoalViewHolder holder, int position) {

            // The holder's binding position indexes both resource arrays.
            int videoPosition = holder.getBindingAdapterPosition();

            // The title is cleaned, trimmed and its first character upper-cased, so the cleaned
            // title must not be empty or charAt(0) throws.
            StringBuilder titleBuilder = new StringBuilder(StringUtils.cleanText(getString(titleResIds[videoPosition])).trim());
            titleBuilder.setCharAt(0, Character.toUpperCase(titleBuilder.charAt(0)));

            holder.titleView.setText(titleBuilder);
            holder.rootView.setOnClickListener(v -> onItemClick(videoPosition, v));

            holder.videoView.setVideoURI(Uri.parse(
                "android.resource://" + holder.videoView.getContext().getPackageName() + "/" + videoResIds[videoPosition]
            ));

            holder.videoView.setOnCompletionListener(mp -> onVideoCompletion(holder, mp));
            holder.videoView.start();

            // The background shows whether this cell is the current selection; the
            // notifyItemChanged calls in onItemClick refresh it.
            holder.selectorView.setBackgroundResource(selectedPosition == videoPosition ? R.drawable.selector_video_purpose : R.drawable.selector_video_purpose_unselected);

            holder.rootView.getLayoutParams().width = itemWidth;
            // Height is 1.25 times the width plus dpToPx(14): a 423 px width gives 528 px plus
            // that margin.
            holder.rootView.getLayoutParams().height = (int)(itemWidth * 1.25f) + ScreenUtils.dpToPx(14);
        }

        @Override
        public int getItemCount() {
            return titleResIds.length;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Looks up the cell's views once; clicks are handled by the listener that onBindViewHolder
         * sets on rootView.
         */
        public class GoalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            View rootView;
            TextView titleView;

            View selectorView;
            CustomVideoView videoView;

            public GoalViewHolder(View itemView) {
                super(itemView);

                rootView = itemView.findViewById(R.id.purpose_video_root);

                videoView = itemView.findViewById(R.id.purpose_video_view);
                titleView = itemView.findViewById(R.id.purpose_video_title);
                selectorView = itemView.findViewById(R.id.purpose_video_selector);
            }

            @Override
            public void onClick(View view) {

            }
        }
    }
}
