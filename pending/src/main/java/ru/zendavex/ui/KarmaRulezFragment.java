/*
 * Shows a swipeable series of rule pages, all built from one page layout. Each page takes its logo
 * from a drawable named after its index and its title and text from two string arrays.
 * Placeholders of the form §name§ in the text are filled from the "rulezconst" object of the
 * application's constant dictionary. A row of dot views below the pager is rebuilt on every page
 * change to highlight the current page. A click on the pager advances one page.
 */
package ru.zendavex.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;

public class KarmaRulezFragment extends BaseFragment {

    private ViewPager viewPager;
    private IntroSlidesPagerAdapter slidesViewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;
    private int[] slideLayouts;
    private String[] karmaRulezChapterTitles;
    private String[] karmaRulezChapters;

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        super.onCreate(paramBundle);
        root = paramLayoutInflater.inflate(R.layout.fragment_karma_rulez, null);
        karmaRulezChapterTitles = getResources().getStringArray(R.array.karma_rulez_chapter_titles);
        karmaRulezChapters = getResources().getStringArray(R.array.karma_rulez_chapters);

        viewPager = root.findViewById(R.id.view_pager);
        dotsLayout = root.findViewById(R.id.layoutDots);

        // Nine entries set the page count and the dot count; both string arrays need at least this
        // many items.
        slideLayouts = new int[]
        {
        	R.layout.view_karma_rulez_page,
        	R.layout.view_karma_rulez_page,
			R.layout.view_karma_rulez_page,
			R.layout.view_karma_rulez_page,
			R.layout.view_karma_rulez_page,
			R.layout.view_karma_rulez_page,
			R.layout.view_karma_rulez_page,
			R.layout.view_karma_rulez_page,
			R.layout.view_karma_rulez_page
        };

        // Built before the adapter is attached so the first page's dot is highlighted from the
        // start.
        addBottomDots(0);

        slidesViewPagerAdapter = new IntroSlidesPagerAdapter();
        viewPager.setAdapter (slidesViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        viewPager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// getItem(+1) is the index after the current page; nothing happens on the last
				// page.
				int currentPage = getItem( + 1);
				if (currentPage < slideLayouts.length) {
					viewPager.setCurrentItem(currentPage);
				}
			}
		}) ;
        return root;
    }

    /**
     * Removes and recreates every dot on each call, all in the default grey, then colors only the
     * dot at paramInt; paramInt must be below the page count.
     */
    private void addBottomDots(int paramInt) {
        dots = new TextView[slideLayouts.length];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(getActivity());
            // The text is parsed from an HTML character entity rather than written as a literal
            // character.
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35.0F);
            dots[i].setTextColor(0xFFD8D8D8);
            dotsLayout.addView(dots[i]);
        }
        if (dots.length > 0) {
            dots[paramInt].setTextColor( getResources().getColor(R.color.karma_red_color));
        }
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener()
    {
        public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
        {
        }

        public void onPageScrollStateChanged(int paramInt) {
        }

        public void onPageSelected(int paramInt)
        {
        	addBottomDots(paramInt);
        }
    };

    public class IntroSlidesPagerAdapter extends PagerAdapter
    {
        private LayoutInflater layoutInflater;

        public IntroSlidesPagerAdapter() {}

        public int getCount()
        {
            return slideLayouts.length;
        }

        public Object instantiateItem(ViewGroup paramViewGroup, int paramInt)
        {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            layoutInflater = ((LayoutInflater) getActivity().getSystemService("layout_inflater"));
            View view = layoutInflater.inflate(slideLayouts[paramInt], paramViewGroup, false);
            paramViewGroup.addView(view);
            ImageView logoView = (ImageView) view.findViewById(R.id.karma_rulez_chapter_logo);
            // Looks up a drawable by name with the page index as suffix, so page 2 needs
            // "karma_rulez_logo_2" in the package given by the resource string; getIdentifier
            // returns 0 when no such drawable exists.
            int logoId  = getResources().getIdentifier("karma_rulez_logo_"+paramInt, "drawable", getResources().getString(R.string.package_name_for_resources));
            logoView.setImageResource(logoId);
            ((TextView) view.findViewById(R.id.karma_rulez_chapter_title)).setText( karmaRulezChapterTitles[paramInt]);
            ((TextView) view.findViewById(R.id.karma_rulez_chapter)).setText(replaceKarmaValues(karmaRulezChapters[paramInt]));
            return view;
        }

        public void destroyItem(ViewGroup paramViewGroup, int paramInt, Object paramObject)
        {
            // The page object returned by instantiateItem is the view itself, so it can be removed
            // directly, and isViewFromObject below is a plain identity check.
            paramViewGroup.removeView((View)paramObject);
        }

        public boolean isViewFromObject(View paramView, Object paramObject)
        {
            return paramView == paramObject;
        }
    }

    private int getItem(int paramInt) {
        return this.viewPager.getCurrentItem() + paramInt;
    }

    /**
     * Возвращаем заголовок экшен бара для фрагмента
     */
    @Override
    public String getActionBarTitle() {
        if (getActivity() != null)
        {
            return  getString(R.string.str_neeed_more_karma_karma_laws);
        }
        return null;
    }

    /**
     * Replaces every §key§ marker with that key's value for each non-empty key of rulezconst. For
     * example, a key "x" with value "5" turns "§x§" into "5". The marker is used as a regular
     * expression and the value as a replacement string. Without a dictionary or rulezconst the
     * text comes back unchanged.
     */
    private String replaceKarmaValues(final String text) {
        String result = text;
        if (LPApplication.constantDictionary == null || !LPApplication.constantDictionary.has("rulezconst"))
        {
            return result;
        }
        JSONObject rulezconst = LPApplication.constantDictionary.optJSONObject("rulezconst");
        if ( rulezconst == null) {
            return result;
        }
        JSONArray paramNames = rulezconst.names();
        if (paramNames != null)
        {
            for (int i = 0; i < paramNames.length(); i++)
            {
                String name = paramNames.optString(i);
                if ((name == null) || (name.isEmpty())) {
                    continue;
                }
                result = result.replaceAll("§"+name + "§", rulezconst.optString(paramNames.optString(i)));
            }
        }
        return result;
    }

    @Override
    public void cleanUp() {

    }
}
