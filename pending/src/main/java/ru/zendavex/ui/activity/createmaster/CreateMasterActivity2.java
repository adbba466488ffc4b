/*
 * Lets the user pick which genders they are looking for from a two-item horizontal list, then
 * encodes that choice as a lookingFor sum and forwards the RegistrationUser to
 * CreateMasterActivityPurposeVideo. The selection is held in selectedGenders as list positions 0
 * and 1. The inner adapter reads that set to draw selection rings and changes it on each tap.
 * updateNextButton enables next only while at least one position is selected. Before the adapter
 * is built, the incoming lookingFor value seeds the selection.
 */
package ru.zendavex.ui.activity.createmaster;

import a3.EventTracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import e3.ScreenUtils;

import j1.RegistrationUser;

import java.util.HashSet;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

import v1.BaseActivity;

public class CreateMasterActivity2 extends BaseActivity  {

    private RegistrationUser user;

    private int step;

    /**
     * Selected list positions; position 0 contributes 1 to lookingFor and position 1 contributes
     * 2.
     */
    private HashSet<Integer> selectedGenders = new HashSet<>();
    private int lastSelection = 0;

    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.track("scr_reg_partner", null);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_2);
        setResult(RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(v -> onBackClicked(v));

        // Unlike the first screen, this one needs the "user" extra to be present.
        user = (RegistrationUser)getIntent().getExtras().get("user");
        step = user.step;

        // Only the single values 1 and 2 preselect a position (1 gives 0, 2 gives 1); any other
        // value, such as 3 for both, starts with nothing selected.
        if (user.lookingFor == 1 ||
                user.lookingFor == 2) {
            selectedGenders.add(user.lookingFor == 1 ? 0 : 1);
        }

        OnClickListener next = v -> onNextClicked(v);

        RecyclerView list = findViewById(R.id.look_for_gender_list);

        GenderAdapter adapter = new GenderAdapter(list);
        list.setHasFixedSize(true);
        list.setAdapter(adapter);
        // With no item animator, the full rebind after each toggle redraws the rings at once,
        // without change animations.
        list.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(linearLayoutManager);

        nextButton = findViewById(R.id.next_btn);

        nextButton.setOnClickListener(next);

        setupProgress(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalSteps, step);

        // Runs after nextButton is looked up because it uses that field; it sets the first enabled
        // state from the seeded selection.
        updateNextButton();
    }


    private void onBackClicked(View v) { onBackPressed(); }


    private void onNextClicked(View v) {
        if (!clickEnabled) return;
        clickEnabled = false;

        Intent i = new Intent(CreateMasterActivity2.this, CreateMasterActivityPurposeVideo.class);

        user.step = step + 1;

        // lookingFor is rebuilt as a sum: both positions give 1 + 2 = 3, and position 1 alone
        // gives 2. The button is disabled while nothing is selected, so a tap cannot send 0.
        user.lookingFor = 0;

        user.lookingFor += this.selectedGenders.contains(0) ? 1 : 0;

        user.lookingFor += this.selectedGenders.contains(1) ? 2 : 0;

        i.putExtra("user", user);

        startActivity(i);

        EventTracker.track("reg_partner_ok", null);
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;
    }


    /**
     * Binds the two fixed options; icons and labels are indexed by list position, and the item
     * count comes from the labels array, so both arrays must stay the same length.
     */
    private class GenderAdapter extends RecyclerView.Adapter<GenderAdapter.GenderViewHolder> {

        private int[] genderIcons = new int[] {
                R.drawable.ic_search_male,
                R.drawable.ic_search_female
        };

        private int[] genderLabels = new int[] {
                R.string.str_intro_screen_2_male_search,
                R.string.str_intro_screen_2_female_search
        };

        private int imageSize = 0;


        public GenderAdapter(RecyclerView view) {
            setHasStableIds(true);
            // Side of each square image: screen width divided by 2.3 and truncated, e.g. 1080 px
            // wide gives 1080 / 2.3 = 469.56, so 469 px.
            imageSize = (int)(ScreenUtils.displayMetrics.widthPixels / 2.3f);
        }


        @NonNull
        @Override
        public GenderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            @SuppressLint("WrongConstant")
            LayoutInflater vi = (LayoutInflater) LPApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View v = vi.inflate(R.layout.view_row_select_search_gender, parent, false);
            return new GenderViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull GenderViewHolder viewHolder, final int position) {
            viewHolder.nameView.setText(genderLabels[position]);

            // Each tap toggles this row's position; the listener goes on the photo's parent view,
            // so the whole image area reacts.
            OnClickListener handler = v -> toggleGender(position, v);

            ((View)viewHolder.photoView.getParent()).setOnClickListener(handler);

            try {
                viewHolder.photoView.setImageResource(position == 0 ? genderIcons[0] : genderIcons[1]);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            // The ring drawable is shown only for selected positions; resource 0 clears the
            // background of unselected ones.
            viewHolder.selectorRing.setBackgroundResource(selectedGenders.contains(position) ?
                    R.drawable.selector_ring_2 : 0);

            // Photo and ring are forced to the same square size so the ring lines up with the
            // photo.
            viewHolder.photoView.getLayoutParams().width = imageSize;
            viewHolder.photoView.getLayoutParams().height = imageSize;

            viewHolder.selectorRing.getLayoutParams().width = imageSize;
            viewHolder.selectorRing.getLayoutParams().height = imageSize;
        }

        /**
         * Flips membership of the position, then rebinds every row, since each row's ring depends
         * on the set, and refreshes the next button.
         */
        private void toggleGender(int position, View view) {
            if (selectedGenders.contains(position)) // gender is already selected - want to unselect it
            {
                selectedGenders.remove(position);
            }
            else { // if gender is not selected - then select it
                selectedGenders.add(position);
            }

            // update UI
            notifyDataSetChanged();

            updateNextButton();
        }

        @Override
        public int getItemCount() {
            return genderLabels.length;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Holds the row's views, looked up once; its own onClick is empty, and taps are handled by
         * the listener set in onBindViewHolder.
         */
        public class GenderViewHolder 
                extends RecyclerView.ViewHolder
                implements OnClickListener {

            View rootView;

            ImageView photoView;

            TextView nameView;

            View selectorRing;
        

            public GenderViewHolder(View view) {
                super(view);

                rootView = view.findViewById(R.id.sympathy_grid_item_row_root);
                photoView = (ImageView) view.findViewById(R.id.sympathy_grid_section_row_photo);
                nameView = (TextView) view.findViewById(R.id.sympathy_grid_section_row_name);
                selectorRing = view.findViewById(R.id.selector_ring);
            }


            @Override
            public void onClick(View view) { }
        }
    }

    public void updateNextButton() {
        // Next is enabled and fully opaque only when something is selected; otherwise it is
        // disabled and half transparent.
        boolean enabled = selectedGenders.size() > 0;
        nextButton.setEnabled(enabled);
        nextButton.setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public void onBackPressed() {
        if (!clickEnabled) return;
        clickEnabled = false;

        super.onBackPressed();

        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
        EventTracker.track("scr_reg_partner_back_pressed", null);
    }

}
