/*
 * Partner-search step of registration. It lists five options (male, female and three kinds of
 * couple) in a RecyclerView and keeps the chosen row indexes in selectedList. The adapter toggles
 * that set on taps and calls checkNextButton, so Next is enabled only while something is selected.
 * Next encodes rows 0–1 into m_pol and rows 2–4 into m_couple as bit sums, then starts
 * CreateMasterActivity2_1 with the next page number. RESULT_FIRST_USER from later steps is passed
 * upward.
 */
package ru.zendavex.ui.createmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;

public class CreateMasterActivity2 extends BaseActivity {
    private static final String TAG = CreateMasterActivity2.class.getSimpleName();

    private RegUserStub user;
    private int currentPage;
    /**
     * Holds row positions 0–4, which index both adapter arrays.
     */
    private HashSet<Integer> selectedList = new HashSet<>();
    private int purpose = 0;

    private static final int CHILD = 1;

    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LPApplication.sendFireBaseEvent("scr_reg_partner", null);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        setContentView(R.layout.activity_create_master_2);
        setResult(Activity.RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Expects the stub under EXP_USER, as CreateMasterActivity1 always puts it.
        user = (RegUserStub) this.getIntent().getExtras().get(CreateMasterActivity1.EXP_USER);
        currentPage = user.currentPage;

        // Preselects from the previous step: m_pol 1 selects row 0 and m_pol 2 selects row 1.
        // Other values select nothing.
        if (user.m_pol == CreateMasterActivity1.SEX_MALE || user.m_pol == CreateMasterActivity1.SEX_FEMALE)
            selectedList.add(user.m_pol - 1);

        final OnClickListener createListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(CreateMasterActivity2.this, CreateMasterActivity2_1.class);
                user.currentPage = currentPage + 1;
                // Rows 0 and 1 add 1 and 2. For example, both selected gives m_pol 3, and only row
                // 1 gives 2.
                user.m_pol = 0 + (selectedList.contains(0) ? 1 : 0) + (selectedList.contains(1) ? 2 : 0);
                // Rows 2, 3 and 4 add 1, 2 and 4. For example, rows 2 and 4 give m_couple 5.
                user.m_couple = (selectedList.contains(2) ? 1 : 0) + (selectedList.contains(3) ? 2 : 0) + (selectedList.contains(4) ? 4 : 0);

                i.putExtra(CreateMasterActivity1.EXP_USER, user);
                startActivityForResult(i, CHILD);
                LPApplication.sendFireBaseEvent("reg_partner_ok", null);
            }

        };

        RecyclerView lvList = (RecyclerView) findViewById(R.id.search_list);
        SelectLookForAdapter adapter = new SelectLookForAdapter(lvList);
        lvList.setHasFixedSize(true);
        lvList.setAdapter(adapter);
        // With no item animator, the full rebind after each tap changes row alpha at once.
        lvList.setItemAnimator(null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CreateMasterActivity2.this, LinearLayoutManager.VERTICAL, false);
        lvList.setLayoutManager(layoutManager);


        nextButton = (Button) this.findViewById(R.id.next_btn);
        nextButton.setOnClickListener(createListener);
        // Sets the initial enabled state from any preselection made above.
        checkNextButton();

        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalPages, currentPage);
    }

    public void checkNextButton() {
        // Disabled and half transparent when empty, so a stub with m_pol and m_couple both 0
        // cannot be sent.
        boolean isEnabled = selectedList.size() > 0;
        nextButton.setEnabled(isEnabled);
        nextButton.setAlpha(isEnabled ? 1.0f : 0.5f);
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHILD && resultCode == Activity.RESULT_FIRST_USER) {
            setResult(Activity.RESULT_FIRST_USER);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
    }



    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Inner class so it can read and change the activity's selectedList and call checkNextButton.
     */
    private class SelectLookForAdapter extends RecyclerView.Adapter<SelectLookForAdapter.ViewHolder> {

        /**
         * Parallel to textList: position i shows imageList[i] with textList[i], and i is the value
         * stored in selectedList.
         */
        private int[] imageList = new int[]{
                R.drawable.ic_search_male,
                R.drawable.ic_search_female,
                R.drawable.ic_search_f_m,
                R.drawable.ic_search_f_f,
                R.drawable.ic_search_m_m
        };

        private int[] textList = new int[]{
                R.string.str_intro_screen_2_male_search,
                R.string.str_intro_screen_2_female_search,
                R.string.str_intro_screen_2_female_and_male_pair_search,
                R.string.str_intro_screen_2_female_and_female_pair_search,
                R.string.str_intro_screen_2_male_and_male_pair_search
        };
        private final LayoutInflater mInflater;
        private int avatarSize;


        public SelectLookForAdapter(RecyclerView recyclerView) {
            mInflater = (LayoutInflater) LPApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Ids equal positions, which fits a fixed five-row list.
            setHasStableIds(true);

            // Takes the screen width minus the default margin and three 20dp gaps, then divides by
            // 3.4. For example, 1080 − 32 − 180 = 868 gives 255 after the int cast.
            double widthPixels = ((LPApplication.displayMetrics.widthPixels - LPApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.default_margin) - LPApplication.getInstance().convertDPtoPX(20) * 3) / 3.4);
            avatarSize = (int) widthPixels;
        }

        @Override
        public SelectLookForAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View photoRoot = mInflater.inflate(R.layout.view_row_select_search_gender, parent, false);
            SelectLookForAdapter.ViewHolder holder = new SelectLookForAdapter.ViewHolder(photoRoot);
            return holder;
        }

        @Override
        public void onBindViewHolder(final SelectLookForAdapter.ViewHolder holder, final int position) {

            holder.viewName.setText(textList[position]);

            //noinspection ConstantConditions
            ((View) holder.viewPhoto.getParent()).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedList.contains(position)) {
                        // The int position is autoboxed to an Integer, because HashSet has only
                        // remove(Object).
                        selectedList.remove(position);
                    } else {
                        selectedList.add(position);
                    }
                    // Rebinds every row so the selection alpha is refreshed.
                    SelectLookForAdapter.this.notifyDataSetChanged();
                    checkNextButton();
                }
            });

            holder.viewPhoto.setImageResource(imageList[position]);
            // Selected rows are drawn at 0.7 alpha and unselected ones at full opacity.
            holder.rowRoot.setAlpha(selectedList.contains(position) ? 0.7f : 1.0f);
        }

        @Override
        public boolean onFailedToRecycleView(ViewHolder holder) {
            Log.v("TEST", "onFailedToRecycleView:" + holder);
            // Returning true lets RecyclerView recycle the holder anyway.
            return true;
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            Log.v("TEST", "onViewRecycled:" + holder);
        }

        @Override
        public int getItemCount() {
            // The row count comes from the image array, which has five entries.
            return imageList.length;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public class ViewHolder extends RecyclerView.ViewHolder implements OnClickListener {
            ImageView viewPhoto;
            TextView viewName;
            View rowRoot;

            public ViewHolder(View view) {
                super(view);

                rowRoot = view.findViewById(R.id.sympathy_grid_item_row_root);
                viewPhoto = (ImageView) view.findViewById(R.id.sympathy_grid_section_row_photo);
                viewName = (TextView) view.findViewById(R.id.sympathy_grid_section_row_name);
            }

            @Override
            public void onClick(View v) {
            }
        }
    }
}
