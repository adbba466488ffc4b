/*
 * Shows a five-page tips carousel that scrolls itself every 5000 ms. Each page's image comes from
 * a male or female set, chosen by the user's sexId, and its text comes from a shared list.
 * Analytics events are sent through the inherited tracker when the screen opens and on each page
 * change, plus a swipe event when the pager reports that a touch stopped it. The left and right
 * buttons close the screen and post action 1000 or 1001 to the activity's BlockViewModel, at most
 * once per click-allowed window. onCreateView must choose tipImages before onViewCreated attaches
 * the adapter that reads it.
 */
package app.photoeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import app.data.PaymentController;

import app.data.BillingHelper;

import app.binding.UploadPhotoTipsBinding;

import app.viewmodels.blocks.BlockViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;

@AndroidEntryPoint
public class UploadPhotoTipsFragment extends BaseBindingFragment {

    @Inject
    public BillingHelper tipsRepository;
    @Inject
    public PaymentController tipsTracker;

    /**
     * Taken from the activity's ViewModelProvider, so the action posted here reaches whatever else
     * uses that activity-scoped BlockViewModel after this fragment is popped.
     */
    private BlockViewModel tipsViewModel;
    private TipsPagerAdapter tipsAdapter;

    /**
     * getCount returns this, so it must match the length of all three arrays below; with a larger
     * value, instantiateItem would index past their five entries.
     */
    private final int pageCount = 5;

    /**
     * Null until onCreateView points it at one of the two image arrays below.
     */
    private int[] tipImages;
    private final int[] maleTipImages = {R.drawable.ic_upload_photo_tips_m_1, R.drawable.ic_upload_photo_tips_m_2,
            R.drawable.ic_upload_photo_tips_m_3, R.drawable.ic_upload_photo_tips_m_4, R.drawable.ic_upload_photo_tips_m_5};
    private final int[] femaleTipImages = {R.drawable.ic_upload_photo_tips_f_1, R.drawable.ic_upload_photo_tips_f_2,
            R.drawable.ic_upload_photo_tips_f_3, R.drawable.ic_upload_photo_tips_f_4, R.drawable.ic_upload_photo_tips_f_5};
    /**
     * String ids shared by both image sets, indexed by the same page position.
     */
    private final int[] tipDescriptions = {R.string.upload_photo_tips_desc_1, R.string.upload_photo_tips_desc_2,
            R.string.upload_photo_tips_desc_3, R.string.upload_photo_tips_desc_4, R.string.upload_photo_tips_desc_5};

    /**
     * Flags are set in the constructor so they are in place before any lifecycle callback runs.
     */
    public UploadPhotoTipsFragment() {
        OnFragmentFullScreen = true;
        OnFragmentAppliesWindowInsets = true;
        OnFragmentHideAppFooterWHidden = -1;
    }

    /**
     * Runs from a delayed post in onViewCreated, after the adapter, listener and interval are set.
     */
    private void startAutoScroll() {
        ((UploadPhotoTipsBinding) binding).tipsPager.startAutoScroll();
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * Goes back first and then posts action 1000. Clearing the click-allowed flag stops a quick
     * second tap from posting the action again.
     */
    private void onLeftButtonClick(View view) {
        if (isClickAllowed()) {
            getActivity().onBackPressed();
            tipsViewModel.postAction(1000);
            setClickAllowed(false);
        }
    }

    /**
     * Same as the left button, but posts action 1001.
     */
    private void onRightButtonClick(View view) {
        if (isClickAllowed()) {
            getActivity().onBackPressed();
            tipsViewModel.postAction(1001);
            setClickAllowed(false);
        }
    }

    @Override
    public void onFragmentApplyWindowInsets(WindowInsetsCompat windowInsets) {
        // The bottom margin is the system bar inset plus 10 dp. For example, a 48 px inset at
        // density 2 gives 48 + 20 = 68 px.
        Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((UploadPhotoTipsBinding) binding).rightButton.getLayoutParams();
        layoutParams.bottomMargin = systemBarsInsets.bottom + ViewUtils.dpToPx(getActivity(), 10);
    }

    /**
     * Nothing to do when shown.
     */
    @Override
    public void onFragmentVisible() {}

    @NonNull
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The binding is cast to UploadPhotoTipsBinding throughout, which matches what
        // createBinding returns.
        super.onCreateView(inflater, container, savedInstanceState);

        // The screen-open event carries no tip_num; onViewCreated sends a second one with tip_num
        // 0.
        Bundle eventParams = new Bundle();
        eventParams.putString("section", "profile");
        tracker.sendEventAsync("scr_upload_photo", eventParams);

        tipsViewModel = new ViewModelProvider(requireActivity()).get(BlockViewModel.class);

        // Only sexId 2 selects the female images; any other value, including 1, selects the male
        // ones.
        tipImages = apiClient.getUser().sexId == 2 ? femaleTipImages : maleTipImages;

        return ((UploadPhotoTipsBinding) binding).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tipsAdapter = new TipsPagerAdapter();

        // The listener reuses and mutates this bundle, overwriting tip_num on every page change.
        Bundle eventParams = new Bundle();
        eventParams.putString("section", "profile");
        eventParams.putInt("tip_num", 0);
        tracker.sendEventAsync("scr_upload_photo", eventParams);

        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            // Both start at 0, matching the tip_num already reported for the first page.
            int currentPage = 0;
            int previousPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Fires only on a real page change. For example, auto-scroll from page 2 to 3
                // sends scr_upload_photo with tip_num 3 and no swipe event unless the pager was
                // stopped by touch.
                if (position != previousPage) {
                    eventParams.putInt("tip_num", position);
                    tracker.sendEventAsync("scr_upload_photo", eventParams);

                    // A touch-driven change also reports its from and to pages. The flag is then
                    // cleared so later automatic changes are not counted as swipes.
                    if (((UploadPhotoTipsBinding) binding).tipsPager.isStopByTouch()) {
                        Bundle params = new Bundle();
                        params.putInt("tip_num_from", previousPage);
                        params.putInt("tip_num_to", currentPage);
                        tracker.sendEventAsync("upload_photo_swipe", params);
                        ((UploadPhotoTipsBinding) binding).tipsPager.setStopByTouch(false);
                    }

                    // previousPage only advances when the page actually changed.
                    previousPage = currentPage;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        };

        ((UploadPhotoTipsBinding) binding).tipsPager.setAdapter(tipsAdapter);
        ((UploadPhotoTipsBinding) binding).tipsPager.addOnPageChangeListener(onPageChangeListener);
        ((UploadPhotoTipsBinding) binding).tipsPager.setOffscreenPageLimit(5);
        ((UploadPhotoTipsBinding) binding).tipsPager.setInterval(5000L);

        // Auto-scroll starts 50 ms later on the shared handler rather than inside this callback.
        UiHandler.handler.postDelayed(this::startAutoScroll, 50L);

        ((UploadPhotoTipsBinding) binding).pageIndicator.setViewPager(((UploadPhotoTipsBinding) binding).tipsPager);

        ((UploadPhotoTipsBinding) binding).backButton.setOnClickListener(this::onBackClick);
        ((UploadPhotoTipsBinding) binding).leftButton.setOnClickListener(this::onLeftButtonClick);
        ((UploadPhotoTipsBinding) binding).rightButton.setOnClickListener(this::onRightButtonClick);
    }

    @Override
    public UploadPhotoTipsBinding createBinding(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup container) {
        // Inflated without attaching to the container; attachment is left to the fragment
        // machinery.
        return UploadPhotoTipsBinding.inflate(inflater, container,false);
    }

    /**
     * An inner (non-static) class, so it can read pageCount, tipImages and tipDescriptions from
     * the fragment.
     */
    public class TipsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object returned by instantiateItem is the page view itself, so identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added explicitly. The pager needs the view
            // in the container, and the same view is returned as the key.
            View slideView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_upload_tips_slide_page, container, false);
            container.addView(slideView);

            ((ImageView)slideView.findViewById(R.id.upload_photo_tips_page_icon)).setImageResource(tipImages[position]);
            ((TextView)slideView.findViewById(R.id.upload_photo_tips_page_title)).setText(tipDescriptions[position]);

            return slideView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the exact view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }
}
