/*
 * Shows three promo slides in a ViewPager with a dots indicator. Each page takes its icon, title
 * and description from parallel arrays indexed by page position. The second title embeds the date
 * three days from now. Page changes are passed to an optional PageScrollListener, and goToNextPage
 * advances one page unless the last page is showing.
 */
package app.ui.trial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import photo.BindingFragment;

import org.joda.time.MutableDateTime;
import org.joda.time.format.DateTimeFormat;

import ru.zendavex.app.R;

public class TrialPromoSlidesFragment extends BindingFragment {
    /**
     * Must equal the length of icons, titles and descriptions, because instantiateItem indexes all
     * three by page position.
     */
    private final int pageCount = 3;
    private final int[] icons =
            new int[] {
                R.drawable.ic_img_trial_promo_page_1, R.drawable.ic_top_star, R.drawable.ic_img_trial_promo_page_3
            };

    /**
     * Filled in onCreateView before the adapter is set, so pages never read an empty title.
     */
    private final String[] titles = new String[pageCount];
    private final int[] descriptions =
            new int[] {
                R.string.str_buy_vip_trial_promo_desc_1,
                R.string.str_buy_vip_trial_promo_desc_2,
                R.string.str_buy_vip_trial_promo_desc_3
            };
    private PageScrollListener listener;
    private ViewPager viewPager;
    private PromoPagerAdapter adapter;

    public TrialPromoSlidesFragment() {
        fullScreen = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_trial_slide_promo, null);
        titles[0] = getString(R.string.str_buy_vip_trial_promo_title_1);
        titles[1] = getString(R.string.str_buy_vip_trial_promo_title_2, trialEndDateText());
        titles[2] = getString(R.string.str_buy_vip_trial_promo_title_3);

        viewPager = rootView.findViewById(R.id.view_pager);
        adapter = new PromoPagerAdapter();

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // A limit equal to the page count keeps all three pages alive instead of recreating them
        // while swiping.
        viewPager.setOffscreenPageLimit(pageCount);

        final DotsIndicator dotsIndicator = rootView.findViewById(R.id.layoutDots);

        dotsIndicator.setViewPager(viewPager);

        // Places the dots between the page description and the bottom of the pager
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    try {
                        final View promoDesc = rootView.findViewById(R.id.trial_promo_page_desc);
                        final float promoDescY = promoDesc.getY();

                        // Puts the dots two thirds of the way from the description's top to the
                        // pager's bottom; e.g. promoDescY 1000 and pager height 1600 give 1000 +
                        // 600 / 1.5 = 1400.
                        dotsIndicator.setY(promoDescY + (viewPager.getHeight() - promoDescY) /
                                1.5f);

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Removed after the first call, so the position is computed once.
                        if (rootView!=null) rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });

        return rootView;
    }

    @Override
    public void clearReferences() {}

    /**
     * Current time plus three days, formatted as day number and full month name using the
     * formatter's default locale.
     */
    private static String trialEndDateText() {
        final MutableDateTime trialEndDate = new MutableDateTime();
        trialEndDate.addDays(3);

        return trialEndDate.toString(DateTimeFormat.forPattern("d MMMM"));
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override public void onPageSelected(int position) {
            // No listener or adapter yet means there is nothing to notify.
            if (listener == null || adapter == null) return;

            listener.onPositionChanged(position, adapter.getCount());
        }

        @Override public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Passing null stops page-change notifications.
     */
    public void setListener(final PageScrollListener listener) {
        this.listener = listener;
    }

    public class PromoPagerAdapter extends PagerAdapter {

        @Override public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view = LayoutInflater
                    .from(container.getContext())
                    .inflate(R.layout.view_trial_slide_promo_page, container, false);

            // PagerAdapter requires the page to be added to the container before instantiateItem
            // returns.
            container.addView(view);

            ((ImageView) view.findViewById(R.id.trial_promo_page_icon)).setImageResource(icons[position]);
            ((TextView) view.findViewById(R.id.trial_promo_page_title)).setText(titles[position]);
            ((TextView) view.findViewById(R.id.trial_promo_page_desc)).setText(descriptions[position]);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }
    }

    public void goToNextPage() {
        final int nextPageIndex = nextPageIndex(1);

        // Example: on page 2 the next index is 3, which is not below 3, so the pager stays put.
        if (nextPageIndex < pageCount) {
            viewPager.setCurrentItem(nextPageIndex);
        }
    }

    private int nextPageIndex(final int relativeIndex) {
        // Offset from the currently shown page.
        return viewPager.getCurrentItem() + relativeIndex;
    }
}
