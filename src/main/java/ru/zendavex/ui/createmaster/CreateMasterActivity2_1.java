/*
 * Registration step that lets the user pick one of five goals from a list and passes the choice
 * forward. The user object arrives in the launching intent under "user". The list adapter writes
 * the tapped row index into the shared purpose field. The Next listener turns that index into a
 * value for m_purp, bumps the page counter and starts the interests step for a result. When a
 * later step reports result 1, this screen also reports 1 and finishes, so the whole chain closes
 * together.
 */
package ru.zendavex.ui.createmaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.RegUserStub;
import ru.zendavex.ui.BaseActivity;

public class CreateMasterActivity2_1 extends BaseActivity {

    private final static String TAG = CreateMasterActivity2_1.class.getSimpleName();

    private Button nextButton;

    private RegUserStub user;
    /**
     * Index of the selected row, 0 to 4. It starts at 0, so the first goal is already selected and
     * Next works before any tap.
     */
    private int purpose = 0;

    private static final int CHILD = 1;
    /**
     * Page number read from the incoming user once in onCreate. Next always writes this plus one,
     * so coming back here and pressing Next again gives the same number instead of counting up.
     */
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_left_low);
        LPApplication.sendFireBaseEvent("scr_reg_goal", null);
        setContentView(R.layout.activity_create_master_2_1);
        // Cancelled is the default result, so leaving by Back tells the caller nothing was
        // completed. Only a forwarded result 1 replaces it.
        setResult(RESULT_CANCELED);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Bundle extras = getIntent().getExtras();
        user = (RegUserStub) extras.get("user");

        currentPage = user.currentPage;

        View.OnClickListener nextListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent toNextPage = new Intent(CreateMasterActivity2_1.this, CreateMasterActivity3.class);
                user.currentPage = currentPage + 1;

                // Maps the row index to a single power-of-two value; for example the third row,
                // index 2, stores 128. An index outside 0 to 4 leaves m_purp as it came in.
                switch (purpose) {
                    case 0:
                        user.m_purp = 1;
                        break;
                    case 1:
                        user.m_purp = 2;
                        break;
                    case 2:
                        user.m_purp = 128;
                        break;
                    case 3:
                        user.m_purp = 4096;
                        break;
                    case 4:
                        user.m_purp = 64;
                        break;
                }

                toNextPage.putExtra("user", user);
                // Started for a result under CHILD so that onActivityResult can pass the next
                // step's result 1 back up.
                startActivityForResult(toNextPage, CHILD);

                LPApplication.sendFireBaseEvent("reg_goal_ok", null);
            }
        };

        RecyclerView rv = (RecyclerView) findViewById(R.id.search_list);
        SelectLookForAdapter adapter = new SelectLookForAdapter(rv);
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        // Without an item animator, the full rebind after each tap swaps the selection rings at
        // once instead of running change animations.
        rv.setItemAnimator(null);

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        nextButton = (Button) findViewById(R.id.next_btn);
        nextButton.setOnClickListener(nextListener);

        setupProgressBar(R.id.reg_progress_base, R.id.reg_progress_bar, user.totalPages, currentPage);
    }

    // Подклассируем RecyclerView.ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View rowRoot;
        ImageView viewPhoto;
        TextView viewName;
        View selector;

        public ViewHolder(View v) {

            super(v);

            rowRoot = v.findViewById(R.id.sympathy_grid_item_row_root);
            viewPhoto = (ImageView) v.findViewById(R.id.sympathy_grid_section_row_photo);
            viewName = (TextView) v.findViewById(R.id.sympathy_grid_section_row_name);
            selector = v.findViewById(R.id.selector_ring);
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Adapter over five fixed rows built from the two parallel resource arrays. Its row tap
     * handler writes the activity's purpose field directly.
     */
    private class SelectLookForAdapter extends RecyclerView.Adapter<ViewHolder> {

        private int[] imageList = {R.drawable.ic_purpose_0, R.drawable.ic_purpose_1, R.drawable.ic_purpose_2, R.drawable.ic_purpose_3, R.drawable.ic_purpose_4};
        /**
         * Must have the same length as imageList: the item count comes from imageList, but binding
         * indexes both arrays by position.
         */
        private int[] textList = {R.string.str_intro_screen_2_purpose_1,  R.string.str_intro_screen_2_purpose_2, R.string.str_intro_screen_2_purpose_3, R.string.str_intro_screen_2_purpose_4, R.string.str_intro_screen_2_purpose_5};

        private int avatarSize;
        private final LayoutInflater mInflater;

        public SelectLookForAdapter(RecyclerView rv) {

            super();
            this.mInflater = (LayoutInflater) LPApplication.getInstance().
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Item ids are the positions, which stay fixed because the list never changes.
            setHasStableIds(true);

            // Ring size is 54 dp converted to pixels once, then applied to every bound row.
            avatarSize = LPApplication.getInstance().convertDPtoPX(54);
        }

        @Override
        public @NonNull
        ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View itemView = mInflater.inflate(R.layout.view_row_select_meet, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // Label text has emoji removed and is trimmed before display.
            holder.viewName.setText(LPApplication.getInstance().removeEmoji(getString(textList[position])).trim());
            holder.rowRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    purpose = position;
                    // Rebinds every row so the ring on the old selection turns unselected and the
                    // new one selected. Each bind picks the drawable by comparing purpose with the
                    // row's position.
                    notifyDataSetChanged();
                }
            });

            holder.viewPhoto.setImageResource(imageList[position]);
            holder.selector.setBackgroundResource(purpose == position ? R.drawable.selector_ring : R.drawable.selector_ring_unselected);
            holder.selector.getLayoutParams().width = avatarSize;
            holder.selector.getLayoutParams().height = avatarSize;

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rowRoot.getLayoutParams();
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {

            Log.v("TEST", "onFailedToRecycleView:" + holder);
            // Returning true lets RecyclerView reuse the holder even when it could not be recycled
            // normally.
            return true;
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {

            Log.v("TEST", "onViewRecycled:" + holder);
        }

        @Override
        public int getItemCount() {

            return imageList.length;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 from the next step is passed up and this screen closes. Any other result leaves
        // the user here to change the choice.
        if (requestCode == CHILD && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // Applied after the super call so the return uses the reverse of the slide set in
        // onCreate.
        overridePendingTransition(R.anim.slide_in_right_low, R.anim.slide_in_right);
    }

    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }
}
