/*
 * Runs a promo popup whose horizontal card list scrolls by itself on the main handler and cannot
 * be dragged; one button opens the meetings list and another closes the popup. onViewCreated wires
 * the list and buttons, starts the PromoAnimator loop, hides the toolbar and logs the screen, and
 * onDestroyView stops the loop. The adapter and navigator arrive through
 * PromoFragmentMembersInjector, while the handler, logger, preferences and screen helpers are
 * inherited from InjectableActivityFragment.
 */
package app.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.R;

import app.navigation.FragmentTag;
import app.navigation.FragmentNavigator;

import app.decoration.SpacingItemDecoration;

import app.adapter.PromoAdapter;

/**
 * Фрагмент с промо-информацией о сервисе.
 * Автоматически прокручивает карточки каждые 2 секунды, ручная прокрутка заблокирована.
 */
@AndroidEntryPoint
public class PromoFragment extends InjectableActivityFragment {

    public FragmentNavigator navigator;

    public PromoAdapter adapter;


    public PromoFragment() {
        isPopup = true;
        isRetained = true;
        themeResId = 0;
        allowBackNavigation = false;
        showsDialog = false;
    }

    /**
     * Управление анимацией в RecyclerView
     */
    private class PromoAnimator implements Runnable {

        /**
         * Next target position; starts at 1 because the list has already been scrolled to position
         * 0 when the loop begins.
         */
        int offset = 1;
        boolean shouldIncrement = true;

        @Override
        public void run() {
            // With 0 or 1 items the loop stops without rescheduling. At the last index the offset
            // wraps to 0 before the increment. Example with 4 items: the targets run 2, 3, 1, 2,
            // 3, 1.
            if (offset < adapter.getItemCount()) {

                // Если дошли до последнего предложения
                if (offset == adapter.getItemCount() - 1) {
                    // Начинаем с начала
                    shouldIncrement = false;
                    offset = 0;
                }

                offset++;

                rv.smoothScrollToPosition(offset);

                // Следующий слайд через 2 с
                mainHandler.handler.postDelayed(this, 2000);
            }
        }
    }

    private RecyclerView rv;

    private PromoAnimator promoAnimator;

    private void onCloseClick(View view) {
        eventLogger.logEvent("popup_activity_close");
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getActivity().onBackPressed();
    }

    private void onMeetingsClick(View view) {
        eventLogger.logEvent("try_activity_popup");

        navigator.selectMenuItem(R.id.action_meetings_list);

        // The meetings list is created once and kept in the navigator, so later taps reuse the
        // same instance.
        if (navigator.getMeetingsListFragment() == null) {
            navigator.setMeetingsListFragment(new MeetingsListFragment());
        }
        navigator.getMeetingsListFragment().setOpenSource("popup");
        fragmentNavigator.showFragment(navigator.getMeetingsListFragment(), FragmentTag.MEETINGS_LIST_TAG);
        getActivity().onBackPressed();
    }

    private void hidePromo() {
        setToolbarVisible(false);
    }

    @Override
    public void applyWindowInsets(WindowInsetsCompat insets) {
        Insets inset = insets.getInsets(WindowInsetsCompat.Type.systemBars());

        // Both lookups go through getView(), so this needs a live view. The cancel button gets the
        // bottom inset plus 15dp, and the list gets the top inset plus 15dp.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getView().findViewById(R.id.activity_promo_cancel_btn).getLayoutParams();
        params.bottomMargin = inset.bottom + screenUtils.dpToPx(getActivity(), 15);
        params = (ConstraintLayout.LayoutParams) getView().findViewById(R.id.activity_promo_list).getLayoutParams();
        params.topMargin = inset.top + screenUtils.dpToPx(getActivity(), 15);
    }

    @Override
    public void clearState() {
        //Ничего
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Replaces whatever the base's onCreateView produced; the layout is inflated with no
        // parent.
        rootView = inflater.inflate(R.layout.fragment_activity_promo, null);

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView.findViewById(R.id.activity_promo_cancel_btn).setOnClickListener(this::onCloseClick);

        // Kept in a field because PromoAnimator scrolls it.
        rv = rootView.findViewById(R.id.activity_promo_list);
        rv.setAdapter(adapter);

        rv.addItemDecoration(new SpacingItemDecoration(screenUtils.dpToPx(getActivity(), 12)));

        rv.setHasFixedSize(true);

        // Блокировка скрола
        rv.setOnTouchListener((v, motionEvent) -> true);

        LoopingLayoutManager layoutManager = new LoopingLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        // Settles the list on a single card each time a scroll comes to rest.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv);

        rv.setLayoutManager(layoutManager);

        promoAnimator = new PromoAnimator();

        // Jumps to the last card, then smooth-scrolls to 0 after 50 ms; the animator's first step
        // comes at 2000 ms.
        rv.scrollToPosition(adapter.getItemCount() - 1);
        mainHandler.handler.postDelayed(() -> rv.smoothScrollToPosition(0), 50);
        mainHandler.handler.postDelayed(promoAnimator, 2000);

        rootView.findViewById(R.id.activity_promo_btn).setOnClickListener(this::onMeetingsClick);
        setToolbarVisible(false);
        mainHandler.handler.postDelayed(() -> hidePromo(), 200);

        eventLogger.logEvent("scr_popup_activity");

        preferences.resetMeetingsPromoUsed();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending PromoAnimator step before the view is torn down, which ends the
        // 2-second loop.
        if (promoAnimator != null) {
            mainHandler.handler.removeCallbacks(promoAnimator);
            promoAnimator = null;
        }
        super.onDestroyView();
    }


}
