/*
 * Drives a swipeable stack of other users' cards. DatingViewModel publishes card lists,
 * onCardListChanged pushes them into the CardAdapter, and each swipe reported by the fling
 * listener removes the card, sends a vote, updates the shared UserStore copy and logs analytics.
 * The like, dislike, revert and chat buttons come from a stub inflated at the end of onViewCreated
 * and go through swipeCard and dispatchSwipeAction, so a button press plays the same swipe a
 * finger would. A tutorialStep counter read from preferences gates behaviour: steps 1 to 3 chain
 * through delayed main-thread posts, and steps of 4 or more unlock menu actions, VIP chat, photo
 * viewing and post-swipe prompts. Views and the top-card listener may not exist yet, so many steps
 * are posted with delays or retried on UiHandler.mainHandler.
 */
package app.dating;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Inject;

import ads.AdManager;
import adapters.AdapterFactory;
import badges.SympathyViewModel;
import cardconfig.CardConfig;
import cardstack.CardAdapter;
import cardstack.CardViewHolder;
import chat.ChatFragment;
import app.complain.ComplainViewModel;
import databinding.FragmentDatingCardBinding;
import app.factory.ViewModelFactory;
import app.textwatch.StringUtils;
import feed.DatingViewModel;
import filters.FilterViewModel;
import app.navigation.Analytics;
import app.navigation.FragmentTag;
import app.injection.ComplainCallbacks;
import navigation.BottomMenuController;
import app.navigation.ProfileOpener;
import listeners.PhotoSelectionListener;
import app.data.BillingHelper;
import app.data.PaymentController;
import app.data.PaymentService;
import app.fragment.DefaultSettingsHolder;
import app.catalog.AppPreferences;
import sympathy.SympathyCounters;
import app.analytics.PaySource;
import app.notify.DimensionUtils;
import app.notify.SnackbarHelper;
import viewmodel.UserStore;
import app.executor.BackgroundExecutor2;
import app.photo.BaseFragment2;
import app.ui.UiHandler;
import databinding.ViewDatingCardButtonsWithRevertBinding;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.ui.activity.UserHomeActivity;
import ru.zendavex.view.customsnackbar.Snackbar;
import ru.zendavex.view.flingcard.flingswipe.SwipeFlingAdapterView;
import ru.zendavex.viewmodels.EventWrapper;
import ru.zendavex.viewmodels.search.SearchFilterModel;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class DatingCardFragment extends BaseCardFragment implements PhotoSelectionListener {
	/**
	 * Static, so it is shared by every instance. While it is false, each view creation resets
	 * PremiumSession.wasShown.
	 */
	public static boolean sFirstOpen;

	/**
	 * Binding of the inflated buttons layout. bindCardButtons sets it at the very end of
	 * onViewCreated, so code that reads binding.getRoot() must run after that. Tutorial steps and
	 * card-list updates use it to show or hide the whole button row and to look up the button
	 * containers.
	 */
	private ViewDataBinding binding;
	/**
	 * Starts at alpha 0.8 and goes to 1.0 after every left or right vote. onRevertClick returns it
	 * to 0.8 when the last available revert is used.
	 */
	private View revertButton;

	@Inject
	public ProfileOpener profileNavigator;
	@Inject
	public StringUtils stringUtils;
	@Inject
	public AdapterFactory adapterFactory;
	@Inject
	public Context context;
	@Inject
	public PaymentController paymentHelper;
	@Inject
	public BillingHelper paymentSource;
	@Inject
	public BottomMenuController navigation;
	@Inject
	public SnackbarHelper snackbarHelper;
	@Inject
	public ComplainCallbacks router;
	@Inject
	public ViewModelFactory viewModelFactory;
	@Inject
	public CardConfig cardConfig;
	/**
	 * Used here only to check whether the current user's profile is filled before the fill-profile
	 * dialog is shown.
	 */
	@Inject
	public Analytics userFilter;
	private SympathyViewModel sympathyViewModel;
	private CardAdapter cardAdapter;
	private DatingViewModel datingViewModel;
	/**
	 * Available height for the card stack, computed once in onViewCreated. It is handed to the
	 * adapter and reused to size the tutorial arrow animation.
	 */
	private int cardStackHeight;
	/**
	 * Set by onFilterChanged and consumed by onVisibleRefresh, which starts the reload. While it
	 * is set, an empty card list is not logged as an empty screen.
	 */
	private boolean filtersChanged;
	/**
	 * Raised right after a filter reload starts. onCardListChanged clears it on every call, so
	 * only the first list update after a filter change skips the empty-screen event.
	 */
	private boolean filterResultPending;
	private ComplainViewModel complainViewModel;
	private FilterViewModel filterViewModel;
	private UserStore userStore;
	private AdManager adManager;
	private boolean isSearchLocked = false;
	/**
	 * Stored by dispatchSwipeAction and read by both exit handlers when they call vote. The value
	 * stays until the next dispatch, so a finger swipe reuses whatever the last programmatic swipe
	 * set.
	 */
	private boolean skipSwipeAnimation = false;

	/**
	 * Incremented only by right swipes made at tutorial step 4 or later.
	 */
	private int swipeCount = 0;
	/**
	 * Makes the first non-empty list after the tutorial post the like motivation once for each
	 * fragment instance.
	 */
	private boolean isFirstHint = true;
	/**
	 * Defaults to 2. swipeCard sets it to 1 just before a button-driven swipe, and each exit
	 * handler logs it and then resets it to 2. A finger swipe therefore logs 2 and a button press
	 * logs 1.
	 */
	private int likeSource = 2;
	/**
	 * Tutorial progress: 0 means not started, 1 to 3 are the guided steps, and 4 means finished.
	 * The starting value comes from preferences in onViewCreated.
	 */
	private int tutorialStep = 0;

	/**
	 * Set only when the fragment is hidden while another bottom-menu item is selected.
	 * onHiddenChanged consumes it on the next show to reload the stack.
	 */
	private boolean wasHidden = false;
	/**
	 * Limits the fill-profile check in onRightCardExit to one attempt. onSwipeUp may set it in
	 * advance for freshly registered users, and showProfileFillPromo clears it again when it
	 * actually shows the promo.
	 */
	private boolean isPromoShown = false;
	/**
	 * Starts true. onResume reloads only once it is false, which happens after
	 * onAdapterAboutToEmpty has started loading a next page.
	 */
	private boolean needsReload = true;

	/**
	 * Sets the base fragment's display fields before any view exists, so the base class applies
	 * fullscreen mode and hides the toolbar and status bar from its first layout. The two system
	 * UI values are passed on unchanged.
	 */
	public DatingCardFragment() {
		fullscreen = true;
		hideToolbar = true;
		hideStatusBar = true;
		systemUiFlags = 0xFFFFFF;
		systemUiMask = 0x1FFFFFF;
	}

	/**
	 * Rebuilds the custom action bar view on every call: from onCreateView, from onResume when the
	 * fragment is not hidden, and from onHiddenChanged when it is shown again. With the avatar
	 * flag on, the home indicator first shows a generic profile icon and is replaced by the
	 * circle-cropped avatar once Glide delivers it.
	 */
	public void refreshActionBar() {
		UserHomeActivity activity = UserHomeActivity.getInstance();

		if (activity != null) {
			final ActionBar actionBar = UserHomeActivity.getInstance().getSupportActionBar();
			actionBar.show();

			LayoutInflater inflater = LayoutInflater.from(context);

			int brandingLayoutId = featureFlags.isNewYearLogoEnabled() ? R.layout.action_bar_with_new_year_logo : R.layout.action_bar_with_logo;
			// Inflated without a parent because setCustomView below attaches it to the action bar.
			ViewGroup actionBarView = (ViewGroup) inflater.inflate(brandingLayoutId, null);

			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);

			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setCustomView(actionBarView);

			if (featureFlags.isAvatarHomeButtonEnabled()) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				final String photoUrl = subscriptionService.getCurrentUser().getAvatar();
				actionBar.setHomeAsUpIndicator(viewUtils.loadDrawable(activity, R.drawable.ic_menu_my_profile));

				if (!TextUtils.isEmpty(photoUrl)) {
					// The avatar is requested at 30 dp, converted to pixels for this activity, so
					// Glide decodes it to the indicator size instead of the full image size.
					int avatarSize = viewUtils.convertDpToPx(activity, 30);
					Glide.with(this)
							.asDrawable()
							.transform(new CircleCrop())
							.override(avatarSize, avatarSize)
							.load(photoUrl)
							.into(new CustomTarget<Drawable>() {
								@Override
								public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
									// Glide may call back after the activity is gone, so the
									// captured actionBar is touched only while an activity
									// instance still exists.
									if (UserHomeActivity.getInstance() != null) {
										actionBar.setHomeAsUpIndicator(resource);
									}
								}

								@Override
								public void onLoadCleared(Drawable placeholder) {
								}
							});
				}
			}
		}
	}

	/**
	 * A ViewStub can be inflated only once; a second inflate throws because the stub has already
	 * left its parent. This must therefore run once per created view, which is why it is called
	 * only from onViewCreated.
	 */
	private void bindCardButtons() {
		ViewStub viewStub = ((FragmentDatingCardBinding) viewBinding).buttonsStub.getViewStub();
		viewStub.setLayoutResource(R.layout.view_dating_card_buttons_with_revert);
		View view = viewStub.inflate();
		binding = ViewDatingCardButtonsWithRevertBinding.bind(view);

		view.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_yes).setOnClickListener(this::onLikeClick);
		view.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_no).setOnClickListener(this::onDislikeClick);
		view.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_chat).setOnClickListener(this::onChatClick);
		revertButton = view.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_revert);
		revertButton.setOnClickListener(this::onRevertClick);
		// The revert button starts dimmed until the first vote raises it to full alpha.
		revertButton.setAlpha(0.8F);
	}

	/**
	 * The sign of progress picks the overlay and its magnitude sets the alpha. For progress = -0.4
	 * the dislike overlay gets 0.4 and the like overlay 0. NaN matches no branch, so both overlays
	 * keep their previous alpha.
	 */
	public void applySwipeProgress(float progress) {
		if (progress == 0.0F) {
			((FragmentDatingCardBinding) viewBinding).likeOverlay.setAlpha(0.0F);
			((FragmentDatingCardBinding) viewBinding).dislikeOverlay.setAlpha(0.0F);
		} else if (progress < 0.0F) {
			((FragmentDatingCardBinding) viewBinding).likeOverlay.setAlpha(0.0F);
			((FragmentDatingCardBinding) viewBinding).dislikeOverlay.setAlpha(Math.abs(progress));
		} else if (progress > 0.0F) {
			((FragmentDatingCardBinding) viewBinding).likeOverlay.setAlpha(progress);
			((FragmentDatingCardBinding) viewBinding).dislikeOverlay.setAlpha(0.0F);
		}

		// The old tutorial layout fades with half the progress. For progress = 0.6 its alpha is
		// 1 - 0.3 = 0.7.
		if (tutorialStep == 1 && !featureFlags.isNewTutorialEnabled()) {
			((FragmentDatingCardBinding) viewBinding).tutorialLayout.setAlpha(1.0F - Math.abs(progress / 2.0F));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_dating_card;
	}

	/**
	 * The complain, filter, user store and ad manager ViewModels are activity-scoped, so they are
	 * shared with other screens, such as the complaint and filter screens that send events here.
	 * The observers are tied to the view lifecycle and end when the view is destroyed.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		if (featureFlags.isAvatarHomeButtonEnabled()) {
			hasOptionsMenu = true;
		}

		if (!sFirstOpen) {
			PremiumSession.wasShown = false;
		}

		complainViewModel = new ViewModelProvider(requireActivity()).get(ComplainViewModel.class);
		// A complaint about a user sent from another screen swipes that user away if they are
		// still the top card.
		complainViewModel.complainedUser.observe(getViewLifecycleOwner(), this::onUserComplained);

		filterViewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);
		filterViewModel.filterChanged.observe(getViewLifecycleOwner(), this::onFilterChanged);

		userStore = new ViewModelProvider(requireActivity()).get(UserStore.class);

		adManager = new ViewModelProvider(requireActivity()).get(AdManager.class);

		refreshActionBar();

		return contentView;
	}

	public void logScreenEvent(String event) {
		Bundle b = new Bundle();
		b.putString("from_section", "dating");
		analytics.logEventWithParams(event, b);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * On show, the stack reloads only if the adapter exists and the fragment was hidden by
	 * switching to another tab. On hide, the switch is recorded and the load mode is set to 1 only
	 * when a different bottom-menu item is selected.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			refreshActionBar();
			if (this.cardAdapter != null) {
				if (wasHidden) {
					reloadCards();
					wasHidden = false;
				}
			}
		} else if (navigation.selectedItem != R.id.action_datings) {
			wasHidden = true;
			datingViewModel.setLoadMode(1);
		}
	}

	/**
	 * Items use ids 1 for search settings, 2 for the top card's profile, 3 for support and 4 for
	 * sympathy; onOptionsItemSelected matches the first three. The sympathy item uses a custom
	 * action view, so its taps arrive through that view's click listener rather than through
	 * onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (featureFlags.isSupportMenuEnabled() && subscriptionService.getCurrentUser() != null && subscriptionService.getCurrentUser().isStar) {
			MenuItem supportItem = menu.add(Menu.NONE, 3, 0, getString(R.string.str_write_to_support));
			supportItem.setIcon(R.drawable.ic_support);
			supportItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		MenuItem settingsItem = menu.add(Menu.NONE, 1, 0, getString(R.string.str_action_bar_menu_title_search));
		settingsItem.setIcon(viewUtils.loadDrawable(getActivity(), R.drawable.ic_search_settings));
		settingsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		if (!featureFlags.isAvatarHomeButtonEnabled() && featureFlags.isSympathyMenuEnabled()) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// inflate new layout in new view
			View sympathyActionView = inflater.inflate(R.layout.action_bar_menu_item_sympathy, null);

			MenuItem sympathyItem = menu.add(Menu.NONE, 4, 0, getString(R.string.str_menu_sympathy));
			sympathyItem.setActionView(sympathyActionView).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

			TextView newSympathyBadge = sympathyActionView.findViewById(R.id.new_sympathy_badge);

			try {
				if (sympathyViewModel == null) {
					sympathyViewModel = new ViewModelProvider(requireActivity()).get(SympathyViewModel.class);
				}

				// The menu can be recreated, so earlier observers are removed first. Only the
				// newest badge view then receives counter updates.
				sympathyViewModel.counters.removeObservers(getViewLifecycleOwner());
				sympathyViewModel.counters.observe(
						getViewLifecycleOwner(), counters -> updateSympathyBadge(newSympathyBadge, counters)
				);
			} catch (Exception e) {
				// A failure while wiring the badge is reported to Crashlytics, and the rest of the
				// menu is still built.
				FirebaseCrashlytics.getInstance().recordException(e);
			}

			sympathyActionView.setOnClickListener(this::onSympathyMenuClick);
		} else {
			MenuItem profileItem = menu.add(Menu.NONE, 2, 0, getString(R.string.str_action_bar_menu_user_profile));
			profileItem.setIcon(viewUtils.loadDrawable(getActivity(), R.drawable.ic_profile_popup_menu_icon));
			profileItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		// With the avatar flag on, the avatar is also loaded as the action bar icon, with the same
		// activity check as in refreshActionBar.
		if (featureFlags.isAvatarHomeButtonEnabled()) {
			final String photoUrl = subscriptionService.getCurrentUser().getAvatar();

			if (!TextUtils.isEmpty(photoUrl)) {
				Glide.with(this)
						.asDrawable()
						.transform(new CircleCrop()).load(photoUrl)
						.into(new CustomTarget<Drawable>() {
							@Override
							public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
								if (UserHomeActivity.getInstance() != null) {
									UserHomeActivity.getInstance().getSupportActionBar().setIcon(resource);
								}
							}

							@Override
							public void onLoadCleared(Drawable placeholder) {
							}
						});
			}
		}

		return true;
	}

	/**
	 * While the new tutorial is before step 4, every item is returned unhandled. With the avatar
	 * flag on, a blocked navigation consumes the tap without acting on it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (featureFlags.isNewTutorialEnabled() && tutorialStep < 4) {
			return false;
		}

		Log.v("TEST", "MenuItem:" + item);

		if (featureFlags.isAvatarHomeButtonEnabled()) {
			if (!canNavigate()) {
				return true;
			}

			retryVipUi(false);
		}

		// The home button opens the user's own profile in non-fullscreen mode.
		if (featureFlags.isAvatarHomeButtonEnabled() && isFragmentVisible() && item.getItemId() == android.R.id.home) {
			BaseFragment2 profileFragment = viewModelFactory.createMyProfileFragment();
			profileFragment.setFullScreenMode(false);
			fragmentNavigator.showFragment(profileFragment, FragmentTag.MY_PROFILE_TAG);
			return true;
		}

		// Search settings open only when navigation is allowed and the search is not locked, but
		// the item is reported as handled either way.
		if (item.getItemId() == 1) {
			if (canNavigate() && !isSearchLocked) {
				retryVipUi(false);
				showSearchSettings();

				Bundle b = new Bundle();
				b.putString("from_section", "filter_dating");
				analytics.logEventWithParams("tap_icon", b);
			}

			return true;
		} else if (item.getItemId() == 2) {
			// The profile item acts on the top card and passes 12 to openProfile. Even after
			// opening the profile, the method falls through to return false.
			CardAdapter cardAdapter = this.cardAdapter;

			if (cardAdapter == null || cardAdapter.getCount() <= 0) {
				return false;
			}

			OtherUser otherUser = cardAdapter.getItem(0);

			if (otherUser == null) {
				return false;
			}

			router.openProfile(this, otherUser, 12);
		} else if (item.getItemId() == 3) {
			router.openFeedback(this);

			Bundle b = new Bundle();
			b.putString("from_section", "support");
			analytics.logEventWithParams("tap_icon", b);
		}

		return false;
	}

	/**
	 * Refreshing from onResume requires a finished tutorial and a next-page load already started,
	 * which cleared needsReload.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (!isHidden()) {
			refreshActionBar();
		}

		if (tutorialStep >= 4 && !needsReload) {
			reloadCards();
		}
	}

	/**
	 * The order matters here. The fragment-scoped DatingViewModel must exist before the bindings
	 * and observers; the stack height is needed to create the adapter; and the button stub is
	 * inflated last, so posted tutorial callbacks find binding already set.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		datingViewModel = new ViewModelProvider(this).get(DatingViewModel.class);
		datingViewModel.setLoadMode(1);

		((FragmentDatingCardBinding) this.viewBinding).setEmptyState(this.datingViewModel.getEmptyState());
		((FragmentDatingCardBinding) this.viewBinding).setLoadingState(this.datingViewModel.getLoadingState());

		if (featureFlags.isVipChatButtonEnabled()) {
			((FragmentDatingCardBinding) this.viewBinding).vipChatButton.setVisibility(View.VISIBLE);
			((FragmentDatingCardBinding) this.viewBinding).vipChatButton.setOnClickListener(this::onVipChatClick);
		}

		// The in-memory step is reloaded from preferences each time the view is created.
		this.tutorialStep = preferencesHolder.getCardGameTutorialStep();
		// Users are matched by uid, and the stack relayouts only when the updated user is one of
		// the two front cards. Updates for deeper cards cause no refresh.
		this.datingViewModel.userUpdated.observe(this.getViewLifecycleOwner(), new Observer<EventWrapper>() {
			@Override
			public void onChanged(EventWrapper event) {
				OtherUser otherUser = (OtherUser) event.peekContent();

				if (otherUser != null && cardAdapter != null) {
					boolean isFrontCard = false;
					if (cardAdapter.getCount() > 0) {
						OtherUser topCard = cardAdapter.getItem(0);
						if (topCard != null && otherUser.uid == topCard.uid) {
							isFrontCard = true;
						}
					}

					if (cardAdapter.getCount() > 1) {
						OtherUser secondCard = cardAdapter.getItem(1);
						if (secondCard != null && otherUser.uid == secondCard.uid) {
							isFrontCard = true;
						}
					}

					if (isFrontCard) {
						((FragmentDatingCardBinding) viewBinding).cardStack.refreshCards();
						((FragmentDatingCardBinding) viewBinding).cardStack.requestLayout();
					}
				}
			}
		});

		this.datingViewModel.cards.observe(this.getViewLifecycleOwner(), this::onCardListChanged);

		((FragmentDatingCardBinding) this.viewBinding).cardStack.setFlingListener(new SwipeFlingAdapterView.OnFlingListener() {
			@Override
			public void onScroll(float scrollProgressPercent) {
				applySwipeProgress(scrollProgressPercent);
			}

			// Only step 1 of the new tutorial reacts here. It reveals the revert and chat
			// containers and plays the button animations that lead into the next step.
			@Override
			public void onCardExit() {
				if (tutorialStep == 1 && featureFlags.isNewTutorialEnabled()) {
					View revertButtonContainer = binding.getRoot().findViewById(R.id.revert_btn_container);
					View chatButtonContainer = binding.getRoot().findViewById(R.id.chat_btn_container);

					revertButtonContainer.setVisibility(View.VISIBLE);
					chatButtonContainer.setVisibility(View.VISIBLE);

					viewUtils.animateView(context, R.anim.stream_gift_fadein_anim, ((FragmentDatingCardBinding) viewBinding).tutorialSwipeHand, View.VISIBLE, View.GONE);
					binding.getRoot().findViewById(R.id.vote_yes_btn_container).startAnimation(AnimationUtils.loadAnimation(context, R.anim.tutorial_button_scale_down_and_fade_in));
					binding.getRoot().findViewById(R.id.vote_no_btn_container).startAnimation(AnimationUtils.loadAnimation(context, R.anim.tutorial_button_fade_in));
					revertButtonContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.tutorial_button_fade_out));
					chatButtonContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.tutorial_button_fade_out));

					viewUtils.animateView(context, R.anim.stream_gift_fadein_anim, ((FragmentDatingCardBinding) viewBinding).tutorialBubble, View.VISIBLE, View.GONE);
				}
			}

			@Override
			public void onRightCardExit(Object dataObject) {
				if (dataObject instanceof OtherUser) {
					OtherUser otherUser = (OtherUser) dataObject;

					// The card leaves the adapter before the vote is sent. ownLike mirrors the
					// vote code, here 1, in the copy passed to userStore.
					cardAdapter.remove(otherUser);
					datingViewModel.vote(otherUser, 1, skipSwipeAnimation);

					otherUser.ownLike = 1;
					userStore.updateUser(otherUser);

					analytics.logLike(1, likeSource, otherUser.uid, "dating", fragmentNavigator);

					likeSource = 2;

					if (revertButton != null) {
						revertButton.setAlpha(1.0f);
					}

					// Records whether the fill-profile dialog opened during this swipe so that the
					// ad below can be skipped.
					boolean profilePromptShown = false;

					if (tutorialStep >= 4 && !isPromoShown) {
						isPromoShown = true;

						if (!userFilter.isProfileFilled(subscriptionService.getCurrentUser())) {
							router.showFillProfileDialog(DatingCardFragment.this);
							profilePromptShown = true;
						}
					}

					// no ad right after the fill-profile dialog
					if (!profilePromptShown && !adManager.isDisabled()) {
						if (!adManager.isBlocked(getActivity())) {
							if (featureFlags.isLikeAdEnabled()) {
								adManager.setPlacement("like");
								router.showLikeAd(DatingCardFragment.this, otherUser);
								adManager.markShown();
							}
						}
					}
				}

				// The card has left, so both overlays are reset to zero alpha.
				applySwipeProgress(0.0F);

				// Step 1 advances to step 2 after the first swipe in either direction.
				if (tutorialStep == 1) {
					showTutorialStep(2);
				}

				// Right swipes count and trigger post-swipe prompts only after the tutorial.
				if (tutorialStep >= 4) {
					++swipeCount;
					onSwipeFinished();
				}
			}

			// A next page is requested only when the page info state is 1 and no load is already
			// running, which prevents duplicate requests while the stack drains.
			@Override
			public void onAdapterAboutToEmpty(int itemsInAdapter) {
				Log.v("TEST", "onAdapterAboutToEmpty:" + itemsInAdapter);

				if (datingViewModel.getPageInfo().state == 1) {
					if (!datingViewModel.getLoadingState().get()) {
						datingViewModel.loadNextPage();
						needsReload = false;
					}
				}
			}

			@Override
			public void onLeftCardExit(Object dataObject) {
				if (dataObject instanceof OtherUser) {
					OtherUser otherUser = (OtherUser) dataObject;
					// The left exit mirrors the right one, but it uses vote code 2 and skips the
					// promo and ad logic.
					cardAdapter.remove(otherUser);
					datingViewModel.vote(otherUser, 2, skipSwipeAnimation);
					otherUser.ownLike = 2;
					userStore.updateUser(otherUser);

					analytics.logLike(2, likeSource, otherUser.uid, "dating", fragmentNavigator);

					likeSource = 2;

					if (revertButton != null) {
						revertButton.setAlpha(1.0f);
					}
				}

				applySwipeProgress(0.0F);

				if (tutorialStep == 1) {
					showTutorialStep(2);
				}

				// Unlike the right exit, this runs at every tutorial step. The vote counter in
				// onSwipeFinished therefore also advances during the tutorial.
				onSwipeFinished();
			}

			@Override
			public void onStackEmpty() { }
		});

		((FragmentDatingCardBinding) this.viewBinding).cardStack.setScreenWidth(viewUtils.getDisplayMetrics(this.getActivity()).widthPixels);
		((FragmentDatingCardBinding) this.viewBinding).cardStack.setScreenHeight(viewUtils.getDisplayMetrics(this.getActivity()).heightPixels);
		// Extra room is reserved for the VIP chat bar only when that bar is enabled.
		int headerHeight = featureFlags.isVipChatButtonEnabled() ? DimensionUtils.dpToPx(56) : 0;
		// Screen height minus the status bar, action bar, bottom navigation and optional header.
		// For example, 2000 - (60 + 150 + 140 + 168) = 1482 px.
		this.cardStackHeight = DimensionUtils.displayMetrics.heightPixels - (StatusBarUtils.getStatusBarHeight(getActivity()) + StatusBarUtils.getActionBarHeight() + this.navigation.getViewHeight() + headerHeight);

		// The adapter starts from the ViewModel's current list when one exists, so a recreated
		// view shows the cards already loaded; otherwise it starts from an empty list.
		this.cardAdapter = this.adapterFactory.createAdapter(this.datingViewModel.cards.getValue() != null ?
				(ArrayList) this.datingViewModel.cards.getValue() : new ArrayList(), ((FragmentDatingCardBinding) this.viewBinding).cardStack, this.cardStackHeight, this, this.cardConfig);

		((FragmentDatingCardBinding) this.viewBinding).cardStack.setAdapter(this.cardAdapter);
		// The ViewModel receives the stack's minimum item count so that it can decide when more
		// cards are needed.
		this.datingViewModel.setMinStackSize(((FragmentDatingCardBinding) this.viewBinding).cardStack.getMinStackInAdapter());
		// Likes-limit events clear the stack and may open the payment screen; see
		// onPremiumLikesLimit.
		this.datingViewModel.getLikesLimitEvent().observe(this.getViewLifecycleOwner(), this::onPremiumLikesLimit);
		((FragmentDatingCardBinding) this.viewBinding).filterButton.setOnClickListener(this::onFilterClick);

		bindCardButtons();
	}

	/**
	 * Works only after the tutorial and only with a top card. An analytics failure is ignored so
	 * that the chat still opens; is_active reports whether any VIP chats are left.
	 */
	private void onVipChatClick(View view) {
		if (cardAdapter != null && cardAdapter.getCount() > 0 && tutorialStep >= 4) {
			final OtherUser user = cardAdapter.getItem(0);

			if (user != null) {
				try {
					Bundle b = new Bundle();
					b.putString("from_section", "dating");
					b.putString("is_active", subscriptionService.getCurrentUser().vipchatleft > 0 ? "true" : "false");
					analytics.logEventWithParams("vip_chat_activate", b);
				} catch (Exception ignored) {
				}

				openChat(user, true);
			}
		}
	}

	/**
	 * Only the load mode and a flag change here. The actual reload waits for onVisibleRefresh, so
	 * the stack is not rebuilt while the filter screen is on top.
	 */
	public void onFilterChanged(SearchFilterModel filterModel) {
		datingViewModel.setLoadMode(2);

		filtersChanged = true;
	}

	private void onUserComplained(EventWrapper event) {
		// getContentIfNotHandled consumes the event, so a repeated delivery is passed on as
		// whatever the wrapper returns. dismissComplainedUser checks the user for null before
		// using it.
		dismissComplainedUser((OtherUser) event.getContentIfNotHandled());
	}

	/**
	 * A pending filter change clears the stack, loads with the current filter, and then marks the
	 * result as pending so that an empty answer is not logged as an empty screen.
	 */
	@Override
	public void onVisibleRefresh() {
		if (featureFlags.isAvatarHomeButtonEnabled()) {
			retryVipUi(false);
		}

		if (filtersChanged) {
			cardAdapter.clear();

			datingViewModel.loadCards(filterViewModel.getCurrentFilter());
			filtersChanged = false;
			filterResultPending = true;

			analytics.logEvent("dating_filter_change");
		}
	}

	/**
	 * Each update replaces the adapter items and passes false to setCardSwipeEnabled before the
	 * tutorial or hint logic runs.
	 */
	private void onCardListChanged(ArrayList otherUsers) {
		cardAdapter.setItems(otherUsers);

		setCardSwipeEnabled(false);

		if (!otherUsers.isEmpty()) {
			// Step 0 means the tutorial has not started. Showing step 1 is delayed by 50 ms so
			// that the new cards can lay out first. The button row is shown only for the new
			// tutorial.
			if (tutorialStep == 0) {
				// block touches until the tutorial has been shown
				if (featureFlags.isNewTutorialEnabled()) {
					((FragmentDatingCardBinding) this.viewBinding).tutorialOverlay.setOnTouchListener((v, m) -> true);
				} else {
					((FragmentDatingCardBinding) this.viewBinding).tutorialLayout.setOnTouchListener((v, m) -> true);
				}

				setCardsEnabled(true);

				UiHandler.mainHandler.postDelayed(this::showTutorialStep1, 50L);

				binding.getRoot().setVisibility(featureFlags.isNewTutorialEnabled() ? View.VISIBLE : View.GONE);

				return;
			}

			// The first list after the tutorial shows the like motivation 1 second later, once per
			// instance.
			if (isFirstHint) {
				UiHandler.mainHandler.postDelayed(this::showLikeMotivationNow, 1000L);

				isFirstHint = false;
			}

			// After the tutorial the button row is made visible again if an earlier step hid it.
			if (tutorialStep >= 4) {
				if (binding.getRoot().getVisibility() == View.GONE) {
					binding.getRoot().setVisibility(View.VISIBLE);
				}
			}
		} else if (cardAdapter.getCount() == 0) {
			// An empty result caused by a filter change is not logged as an empty screen.
			// filterResultPending is cleared below for the next update.
			if (!filtersChanged && !filterResultPending) {
				analytics.logEvent("scr_dating_empty");
			}
		}

		filterResultPending = false;
	}

	private void retrySetCardSwipeEnabled(boolean enabled) {
		setCardSwipeEnabled(enabled);
	}

	/**
	 * The flag is handed unchanged to the top card listener's setLocked. Until the stack has
	 * created that listener, the call is retried every 100 ms with no retry limit.
	 */
	private void setCardSwipeEnabled(boolean enabled) {
		if (((FragmentDatingCardBinding) viewBinding).cardStack.getTopCardListener() != null) {
			((FragmentDatingCardBinding) viewBinding).cardStack.getTopCardListener().setLocked(enabled);
			return;
		}

		UiHandler.mainHandler.postDelayed(() -> retrySetCardSwipeEnabled(enabled), 100L);
	}

	/**
	 * Applies the same flag both to the front card's view and to the swipe lock.
	 */
	private void setCardsEnabled(boolean enabled) {
		setCurrentCardEnabled(enabled);
		setCardSwipeEnabled(enabled);
	}

	/**
	 * An empty adapter does nothing. If the front card's view does not exist yet, the call is
	 * retried every 100 ms.
	 */
	private void setCurrentCardEnabled(boolean enabled) {
		if (cardAdapter != null && cardAdapter.getCount() > 0) {
			CardViewHolder cardView = cardAdapter.getCardView(0);

			if (cardView != null) {
				cardView.setEnabledState(enabled);
				return;
			}

			UiHandler.mainHandler.postDelayed(() -> retrySetCurrentCardEnabled(enabled), 100L);
		}
	}

	/**
	 * p.first says whether the limit was reached, and p.second whether to open the payment flow.
	 * The stack is cleared and the ViewModel queue emptied so that no further cards can be voted
	 * on.
	 */
	private void onPremiumLikesLimit(Pair p) {
		if (!(boolean) p.first) {
			return;
		}

		if (cardAdapter != null) {
			cardAdapter.clear();
			((FragmentDatingCardBinding) viewBinding).cardStack.refreshCards();
			datingViewModel.clearQueue();

			if ((Boolean) p.second) {
				subscriptionService.sendPaySourceAsync(PaySource.PREMIUM_LIKES_LIMIT_REACHED);
				paymentHelper.launchService(paymentSource, PaymentService.PAYMENT_SERVICE_ELITE);
			}
		}
	}

	private void onFilterClick(View view) {
		if (canNavigate()) {
			showSearchSettings();
			retryVipUi(false);
		}
	}

	private void retrySetCurrentCardEnabled(boolean enabled) {
		setCurrentCardEnabled(enabled);
	}

	/**
	 * Pending requests are cancelled before the adapter is cleared, so that a late response cannot
	 * refill the stack with results from the old filter.
	 */
	private void reloadCards() {
		datingViewModel.cancelRequests();
		cardAdapter.clear();
		datingViewModel.loadCards(filterViewModel.getCurrentFilter());
	}

	/**
	 * Acts only when the given user is still the top card. reaction = 1 and reaction = 2 select the
	 * two reactions and any other value is ignored. skipAnimation is kept for the vote handlers,
	 * which pass it to vote.
	 */
	public void dispatchSwipeAction(OtherUser otherUser, int reaction, boolean skipAnimation) {
		if (this.cardAdapter != null) {
			OtherUser topCard = this.cardAdapter.getItem(0);

			if (topCard != null && topCard.uid == otherUser.uid) {
				this.skipSwipeAnimation = skipAnimation;

				if (this.cardAdapter.getCount() > 0) {
					if (((FragmentDatingCardBinding) this.viewBinding).cardStack != null && ((FragmentDatingCardBinding) this.viewBinding).cardStack.getTopCardListener() != null) {
						if (1 == reaction) {
							((FragmentDatingCardBinding) this.viewBinding).cardStack.getTopCardListener().swipeRight();
						} else if (2 == reaction) {
							((FragmentDatingCardBinding) this.viewBinding).cardStack.getTopCardListener().swipeLeft();
						}
					}
				}
			}
		}
	}

	/**
	 * During the tutorial the cards are disabled before the programmatic swipe. The complained
	 * user leaves with reaction 2, a left swipe, so the vote handler records a dislike for them.
	 */
	private void dismissComplainedUser(OtherUser user) {
		if (tutorialStep < 4 && ((FragmentDatingCardBinding) viewBinding).cardStack.getTopCardListener() != null) {
			setCardsEnabled(false);
		}

		if (cardAdapter != null && cardAdapter.getCount() != 0) {
			OtherUser topCard = cardAdapter.getItem(0);

			if (user != null && topCard != null && topCard.uid == user.uid) {
				dispatchSwipeAction(user, 2, false);
			}
		}
	}

	/**
	 * Forwards the animated hint value unchanged to the overlays.
	 */
	private void onSwipeProgressUpdate(ValueAnimator valueAnimator) {
		Float progress = (Float) valueAnimator.getAnimatedValue();

		if (progress != null) {
			applySwipeProgress(progress);
		}
	}

	/**
	 * Mirrors the animated value. An animated 0.3 is applied as progress 0.7.
	 */
	private void onSwipeProgressInvertedUpdate(ValueAnimator valueAnimator) {
		final Float progress = (Float) valueAnimator.getAnimatedValue();

		if (progress != null) {
			applySwipeProgress(1.0F - progress);
		}
	}

	/**
	 * Runs 3 seconds after the buttons tutorial. Exceptions are swallowed so that a late run after
	 * the view has gone does not throw.
	 */
	private void finishSwipeTutorial() {
		try {
			setCardsEnabled(false);
			((FragmentDatingCardBinding) viewBinding).tutorialOverlay.setOnTouchListener((v, m) -> false);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Plays a 1000 ms swipe hint on the top card, scales up the like button, and then releases the
	 * touch lock 3 seconds later.
	 */
	private void showButtonsTutorial() {
		if (((FragmentDatingCardBinding) this.viewBinding).cardStack.getTopCardListener() != null) {
			ValueAnimator.AnimatorUpdateListener onSwipeProgressUpdate = (animation) -> {
				onSwipeProgressUpdate(animation);
			};
			ValueAnimator.AnimatorUpdateListener onSwipeProgressInvertedUpdate = (animation) -> {
				onSwipeProgressInvertedUpdate(animation);
			};

			((FragmentDatingCardBinding) this.viewBinding).cardStack.getTopCardListener().showSwipeHint(false, onSwipeProgressUpdate, onSwipeProgressInvertedUpdate, 1000L, ((FragmentDatingCardBinding) this.viewBinding).tutorialSwipeHand);

			binding.getRoot().findViewById(R.id.vote_yes_btn_container).startAnimation(AnimationUtils.loadAnimation(context, R.anim.tutorial_button_scale_up));

			UiHandler.mainHandler.postDelayed(this::finishSwipeTutorial, 3000L);
		}
	}

	/**
	 * The overlay swallows clicks through an empty listener while the tutorial visuals animate in.
	 * The buttons tutorial follows 750 ms later.
	 */
	private void showTutorialOverlay() {
		final View overlayView = viewUtils.getOverlayView(this.getActivity());

		overlayView.setOnClickListener(v -> {});
		overlayView.setBackgroundColor(0x66000000);

		viewUtils.animateView(context, R.anim.stream_gift_fadeout_anim, ((FragmentDatingCardBinding) viewBinding).tutorialOverlay, 0, 0);
		viewUtils.animateView(context, R.anim.stream_gift_fadeout_anim, ((FragmentDatingCardBinding) viewBinding).tutorialShadow, 0, 0);
		viewUtils.animateView(context, R.anim.stream_gift_fadeout_anim, overlayView, 0, 0);
		viewUtils.animateView(context, R.anim.tutorial_bubble_slide_down, ((FragmentDatingCardBinding) viewBinding).tutorialBubble, 0, 0);

		viewUtils.animateView(context, R.anim.stream_gift_fadein_anim, binding.getRoot().findViewById(R.id.revert_btn_container), 0, View.GONE);
		viewUtils.animateView(context, R.anim.stream_gift_fadein_anim, binding.getRoot().findViewById(R.id.chat_btn_container), 0, View.GONE);

		UiHandler.mainHandler.postDelayed(this::showButtonsTutorial, 750L);
	}

	/**
	 * Only a swipe-up during step 3 counts. progress is scaled by 100, so |progress| must exceed
	 * 20.
	 */
	@Override
	public void onSwipeUp(float progress) {
		if (!(tutorialStep == 3 && Math.abs(progress / 100.0F) > 0.2)) {
			return;
		}

		// The new tutorial releases the overlay's clicks, fades out the overlays and all four
		// button containers, and hides the bubble.
		if (featureFlags.isNewTutorialEnabled()) {
			final View overlayView = viewUtils.getOverlayView(this.getActivity());

			overlayView.setOnClickListener(null);

			viewUtils.animateView(context, R.anim.fadein, ((FragmentDatingCardBinding) viewBinding).tutorialOverlay, View.VISIBLE, View.GONE);
			viewUtils.animateView(context, R.anim.fadein, ((FragmentDatingCardBinding) viewBinding).tutorialShadow, View.VISIBLE, View.GONE);
			viewUtils.animateView(context, R.anim.fadein, overlayView, View.VISIBLE, View.GONE);

			binding.getRoot().findViewById(R.id.vote_yes_btn_container).startAnimation(AnimationUtils.loadAnimation(context, R.anim.tutorial_button_fade_out_full));
			binding.getRoot().findViewById(R.id.vote_no_btn_container).startAnimation(AnimationUtils.loadAnimation(context, R.anim.tutorial_button_fade_out_full));
			binding.getRoot().findViewById(R.id.revert_btn_container).startAnimation(AnimationUtils.loadAnimation(context, R.anim.tutorial_button_fade_out_full));
			binding.getRoot().findViewById(R.id.chat_btn_container).startAnimation(AnimationUtils.loadAnimation(context, R.anim.tutorial_button_fade_out_full));

			viewUtils.animateView(context, R.anim.stream_gift_fadein_anim, ((FragmentDatingCardBinding) viewBinding).tutorialBubble, View.VISIBLE, View.GONE);

			// The system UI is updated 300 ms later, and only while the fragment is still added,
			// because the runnable can outlive the view.
			UiHandler.mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!isAdded()) {
						return;
					}

					overlayView.setBackgroundColor(0x5F000000);

					systemUiMask = 419430400;

					updateSystemUi();
				}
			}, 300L);
		} else {
			viewUtils.animateView(context, R.anim.fadeout, binding.getRoot(), View.GONE, View.VISIBLE);
			viewUtils.animateView(context, R.anim.fadein, ((FragmentDatingCardBinding) viewBinding).tutorialLayout, View.VISIBLE, View.GONE);
		}

		// The in-memory step reaches 4 here; the persisted step was already set to 4 when step 3
		// was shown.
		tutorialStep = 4;

		logScreenEvent("swipe_up");

		// For a fresh registration this blocks the fill-profile dialog on the next right swipe.
		// showProfileFillPromo clears it again if it actually shows the promo this time.
		if (LPApplication.justRegistered && featureFlags.isFillProfilePromoEnabled()) {
			isPromoShown = true;
		}
		showProfileFillPromo();
	}

	/**
	 * Shown once per stored preference property: marking the property keeps the promo from
	 * appearing again.
	 */
	private void showProfileFillPromo() {
		if (LPApplication.justRegistered && featureFlags.isFillProfilePromoEnabled()) {
			AppPreferences.PropertyPromoType property = AppPreferences.PropertyPromoType.PROPERTY_FILL_PROFILE_AFTER_REG_PROMO;

			if (!preferencesHolder.isPropertyShown(property)) {
				router.showFillProfilePromo();
				isPromoShown = false;
				preferencesHolder.markPropertyShown(property);
			}
		}
	}

	/**
	 * After the tutorial, a consumed like-feed request of 0 opens the dating prompt and any other
	 * value tries the like motivation. The vote counter is incremented on every call.
	 */
	private void onSwipeFinished() {
		if (tutorialStep >= 4) {
			if (preferencesHolder.consumeLikeFeedRequest(false) == 0) {
				router.showDatingPrompt(this);
			} else {
				showLikeMotivation();
			}
		}

		int reactionCount = preferencesHolder.incrementVoteCounter();

		// reported for the first reaction and then every fifth
		if (reactionCount != 1 && reactionCount % 5 != 0) {
			// For example, counts 1, 5 and 10 are logged, while 2, 3, 4 and 6 return here.
			return;
		}

		Bundle b = new Bundle();
		b.putString("reaction_count", String.valueOf(reactionCount));
		analytics.logEventWithParams("dating_reaction", b);
	}

	/**
	 * Marks the swipe as button-driven before dispatching, so the exit handler logs source 1.
	 */
	public void swipeCard(OtherUser otherUser, int reaction) {
		likeSource = 1;
		dispatchSwipeAction(otherUser, reaction, false);
	}

	private void showSearchSettings() {
		fragmentNavigator.showFragment(new SearchSettingsFragment(), FragmentTag.SEARCH_SETTINGS_TAG);
		analytics.logEvent("filter_dating");
	}

	/**
	 * Opens a profile only for the current top card, matched by uid, so taps on cards behind it do
	 * nothing.
	 */
	@Override
	public void onOpenProfile(OtherUser user) {
		if (canNavigate() && user != null) {
			if (cardAdapter != null && cardAdapter.getCount() > 0) {
				OtherUser topCard = cardAdapter.getItem(0);

				if (topCard != null && topCard.uid == user.uid) {
					router.openProfile(this, user, 12);
					retryVipUi(false);
				}
			}
		}
	}

	/**
	 * The top margin is the system-bar inset plus the action bar height. When the inset is 0, the
	 * activity's stored inset is used instead; for example, an inset of 72 with an action bar of
	 * 168 gives a margin of 240.
	 */
	@Override
	public void onApplyInsets(WindowInsetsCompat compat) {
		Insets insets = compat.getInsets(WindowInsetsCompat.Type.systemBars());
		ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((FragmentDatingCardBinding) viewBinding).cardStack.getLayoutParams();
		int top = insets.top;
		layoutParams.topMargin = (top <= 0 ? UserHomeActivity.topInset : top) + StatusBarUtils.getActionBarHeight();
	}

	@Override
	public void onInsetsCleared() {
	}

	@Override
	public void onUserActionRequested(OtherUser user) {
		if (canNavigate()) {
			if (user != null) {
				if (UserHomeActivity.getInstance() != null) {
					router.showUserActions(this, user);
					retryVipUi(false);
				}
			}
		}
	}

	@Override
	public void onOpenByLogin(OtherUser user) {
		// The user's login is read without a null check on the user.
		if (canNavigate()) {
			profileNavigator.openByLogin(getActivity(), user.login);
			retryVipUi(false);
		}
	}

	/**
	 * Requires a loaded profile, allowed navigation, a live activity and a tutorial past step 3.
	 * The viewer fragment is created here and configured and shown from BackgroundExecutor2.
	 */
	@Override
	public void onOpenPhotos(OtherUser user, int position) {
		if (user.profileDataIsLoaded) {
			if (canNavigate()) {
				if (UserHomeActivity.getInstance() != null) {
					if (tutorialStep > 3) {
						final DefaultSettingsHolder photoFragment = new DefaultSettingsHolder();

						BackgroundExecutor2.execute(() -> openPhotoViewer(photoFragment, user, position));

						retryVipUi(false);
					}
				}
			}
		}
	}

	/**
	 * The album holds the user's sorted photos, or only the avatar when there are none. The start
	 * index is the first photo whose id equals photoId, otherwise 0. With ids [11, 42, 7] and
	 * photoId 42 it opens at index 1; with photoId 5 it opens at 0.
	 */
	private void openPhotoViewer(DefaultSettingsHolder photoFragment, OtherUser user, int photoId) {
		photoFragment.setOtherUser(user);

		Album album = new Album();
		List<Photo> photos = album.photos;
		int startPosition = 0;
		photos.addAll(user.getSortedPhotoList(0));

		if (album.photos.size() == 0) {
			Photo photo = new Photo();
			photo.setUrl(user.avatarURL);
			album.photos.add(photo);
		}

		photoFragment.setCurrentAlbum(album);
		photoFragment.setMode(2);

		for (int i = 0; i < album.photos.size(); i++) {
			if (album.photos.get(i).id == photoId) {
				startPosition = i;
				break;
			}
		}

		photoFragment.setPhotoIndex(startPosition);
		fragmentNavigator.showFragment(photoFragment, FragmentTag.VIEW_USER_PHOTO_TAG);
	}

	/**
	 * Opens sympathy from the like-motivation snackbar with its own source tag.
	 */
	private void onSympathyClick(View view) {
		if (canNavigate()) {
			fragmentNavigator.showFragment(viewModelFactory.createSympathyFragment("dating_like_motivation"), FragmentTag.SYMP_TAG);
			retryVipUi(false);
		}
	}

	private void onSympathyMenuClick(View view) {
		if (canNavigate()) {
			BaseFragment2 sympathyFragment = viewModelFactory.createSympathyFragment("dating_menu");
			fragmentNavigator.showFragment(sympathyFragment, FragmentTag.SYMP_TAG);

			Bundle b = new Bundle();
			b.putString("from", "dating");
			analytics.logEventWithParams("show_likes", b);

			retryVipUi(false);
		}
	}

	/**
	 * Star users see only newCount; other users see the largest of the three counts. For example,
	 * newCount 3, likedMeCount 120 and likesCount 10 give 120, shown as "99+". A count of 0 makes
	 * the badge INVISIBLE, which keeps its space.
	 */
	private void updateSympathyBadge(TextView badge, SympathyCounters counters) {
		User user = subscriptionService.getCurrentUser();
		int count = counters.newCount;

		if (!subscriptionService.getCurrentUser().isStar) {
			count = Math.max(count, Math.max(user.likedMeCount, counters.likesCount));
		}

		badge.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
		badge.setText(count < 100 ? String.valueOf(count) : "99+");
	}

	/**
	 * The step-3 hint is hidden before the button swipe. Reaction 2 plays the left swipe.
	 */
	private void onDislikeClick(View view) {
		if (canNavigate()) {
			if (cardAdapter != null && cardAdapter.getCount() > 0) {
				final OtherUser user = cardAdapter.getItem(0);

				if (user != null) {
					hideTutorialStep3Hint(false, 300);

					swipeCard(user, 2);
				}
			}
		}
	}

	/**
	 * With no reverts left, nothing happens. Non-star users get the revert offer. Star users
	 * revert directly, and the button is dimmed when this revert uses the last one, that is, when
	 * the count is 1 before the call.
	 */
	private void onRevertClick(View view) {
		if (datingViewModel.getRevertCount() > 0) {
			analytics.logEvent("click_on_return_button");

			if (!subscriptionService.getCurrentUser().isStar) {
				router.showRevertOffer(this, datingViewModel.getRevertInfo());
			} else {
				if (datingViewModel.getRevertCount() == 1) {
					view.setAlpha(0.8F);
				}

				datingViewModel.revertLastVote(false);
			}
		}
	}

	/**
	 * Has no navigation check of its own; openChat performs that check.
	 */
	private void onChatClick(View view) {
		if (cardAdapter != null && cardAdapter.getCount() > 0) {
			final OtherUser user = cardAdapter.getItem(0);

			if (user != null) {
				openChat(user, false);
			}
		}
	}

	private void onLikeClick(View view) {
		if (canNavigate()) {
			if (cardAdapter != null && cardAdapter.getCount() > 0) {
				final OtherUser user = cardAdapter.getItem(0);

				if (user != null) {
					hideTutorialStep3Hint(false, 300);

					swipeCard(user, 1);
				}
			}
		}
	}

	/**
	 * tutorialStep is assigned before the top-card check, so the step advances even when there is
	 * no card. The step branches are chosen by the new-tutorial flag. At step 2 an empty adapter
	 * resets the step to 0, so the next non-empty list starts the tutorial again.
	 */
	private void showTutorialStep(int step) {
		if (UserHomeActivity.getInstance() == null || !isAdded()) {
			return;
		}

		if (cardAdapter == null || viewBinding == null) {
			return;
		}

		tutorialStep = step;

		if (cardAdapter.getItem(0) == null) {
			return;
		}

		FragmentDatingCardBinding cardBinding = (FragmentDatingCardBinding) viewBinding;

		if (featureFlags.isNewTutorialEnabled()) {
			if (tutorialStep == 1) {
				logScreenEvent("scr_swipe_hints");
				// sexId 2 selects the first text variant and any other value selects the second.
				cardBinding.tutorialBubble.setText(cardAdapter.getItem(0).sexId == 2
						? R.string.str_dating_game_tutorial_new_male
						: R.string.str_dating_game_tutorial_new_female);

				UiHandler.mainHandler.postDelayed(this::showTutorialOverlay, 300L);
				return;
			}

			if (tutorialStep == 2) {
				if (cardAdapter.getCount() == 0) {
					tutorialStep = 0;
					return;
				}

				setCardsEnabled(true);
				// Inside this branch the flag is true, so the delay is 700 ms.
				UiHandler.mainHandler.postDelayed(this::showTutorialStep3, featureFlags.isNewTutorialEnabled() ? 700L : 250L);
				return;
			}

			if (tutorialStep == 3) {
				logScreenEvent("scr_profile_info_hint");
				setCardsEnabled(true);
				cardBinding.tutorialBubble.setText(R.string.str_dating_game_tutorial_3);
				// Inside this branch this also resolves to the plain up arrow.
				cardBinding.tutorialArrowNew.setImageResource(featureFlags.isNewTutorialEnabled()
						? R.drawable.ic_dating_tutorial_up_arrow
						: R.drawable.ic_dating_tutorial_up_arrow_with_hand);

				if (featureFlags.isNewTutorialEnabled()) {
					cardBinding.tutorialBubble.setPadding(cardBinding.tutorialBubble.getPaddingLeft(), viewUtils.convertDpToPx(getActivity(), 21),
							cardBinding.tutorialBubble.getPaddingRight(), viewUtils.convertDpToPx(getActivity(), 10));
					cardBinding.tutorialBubble.setBackgroundResource(R.drawable.blue_bubble_bg);
					viewUtils.animateView(context, R.anim.tutorial_bubble_slide_up_and_fade_out, cardBinding.tutorialBubble, 0, 0);
				} else {
					cardBinding.tutorialSwipeHand.setVisibility(View.INVISIBLE);
				}

				((ViewGroup.MarginLayoutParams) cardBinding.tutorialArrowNew.getLayoutParams()).bottomMargin = DimensionUtils.dpToPx(24);

				// the arrow moves up from its position towards the top of the card stack
				ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(cardBinding.tutorialArrowNew, "translationY",
						(cardStackHeight - (cardStackHeight - cardBinding.tutorialArrowNew.getY() + DimensionUtils.dpToPx(24))) * -1.0F);
				// The offset above reduces to -(arrow y - 24 dp). With y = 900 px and 24 dp = 72
				// px, the arrow rises by 828 px over 4 seconds.
				moveAnimator.setDuration(featureFlags.isNewTutorialEnabled() ? 4000L : 2000L);
				moveAnimator.setInterpolator(new DecelerateInterpolator());
				moveAnimator.start();

				ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(cardBinding.tutorialArrowNew, "alpha", 0.0F);
				fadeAnimator.setDuration(1000L);
				fadeAnimator.setInterpolator(new LinearInterpolator());
				fadeAnimator.setStartDelay(featureFlags.isNewTutorialEnabled() ? 300L : 1000L);
				fadeAnimator.start();

				UiHandler.mainHandler.postDelayed(this::hideTutorialSwipeHint, 2000L);
				// Persisting step 4 keeps the tutorial from repeating on the next launch, even
				// though the in-memory step stays at 3 until the swipe up.
				preferencesHolder.setCardGameTutorialStep(4);
			}
		} else {
			// The old tutorial uses tutorialLayout and tutorialText instead of the overlay and
			// bubble.
			if (tutorialStep == 1) {
				logScreenEvent("scr_swipe_hints");
				cardBinding.tutorialText.setText(cardAdapter.getItem(0).sexId == 2
						? R.string.str_dating_game_tutorial_1
						: R.string.str_dating_game_tutorial_1_1);
				setCardsEnabled(true);

				UiHandler.mainHandler.postDelayed(this::showTutorialStep1Hint, 300L);
				return;
			}

			if (tutorialStep == 2) {
				if (cardAdapter.getCount() == 0) {
					tutorialStep = 0;
					return;
				}

				cardBinding.tutorialLayout.setVisibility(View.GONE);
				setCardsEnabled(true);
				UiHandler.mainHandler.postDelayed(this::showTutorialStep3Now, 250L);
				return;
			}

			if (tutorialStep == 3) {
				logScreenEvent("scr_profile_info_hint");
				setCardsEnabled(true);
				cardBinding.tutorialText.setText(R.string.str_dating_game_tutorial_3);
				cardBinding.tutorialHand.setVisibility(View.INVISIBLE);
				cardBinding.tutorialArrow.setImageResource(R.drawable.ic_dating_tutorial_up_arrow_with_hand);
				((ViewGroup.MarginLayoutParams) cardBinding.tutorialArrow.getLayoutParams()).bottomMargin = DimensionUtils.dpToPx(24);

				ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(cardBinding.tutorialArrow, "translationY",
						(cardStackHeight - (cardStackHeight - cardBinding.tutorialArrow.getY() + DimensionUtils.dpToPx(24))) * -1.0F);
				// The same offset formula as in the new tutorial, played over 2 seconds.
				moveAnimator.setDuration(2000L);
				moveAnimator.setInterpolator(new DecelerateInterpolator());
				moveAnimator.start();

				ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(cardBinding.tutorialArrow, "alpha", 0.0F);
				fadeAnimator.setDuration(1000L);
				fadeAnimator.setInterpolator(new LinearInterpolator());
				fadeAnimator.setStartDelay(1000L);
				fadeAnimator.start();

				viewUtils.animateView(context, R.anim.fadeout, cardBinding.tutorialLayout, 0, 0);

				UiHandler.mainHandler.postDelayed(this::hideProfileInfoHint, 2000L);
				// As in the new tutorial, the finished state is stored before the user completes
				// the swipe up.
				preferencesHolder.setCardGameTutorialStep(4);
			}
		}
	}

	/**
	 * Named wrappers let these steps be posted as method references.
	 */
	private void showTutorialStep1() {
		showTutorialStep(1);
	}

	private void showTutorialStep1Hint() {
		viewUtils.animateView(context, R.anim.fadeout, ((FragmentDatingCardBinding) this.viewBinding).tutorialLayout, 0, 0);

		UiHandler.mainHandler.postDelayed(this::playTutorialSwipeHint, 500L);
	}

	/**
	 * Plays a 3 second hand hint and then releases the tutorial touch lock as that hint ends.
	 */
	private void playTutorialSwipeHint() {
		if (((FragmentDatingCardBinding) this.viewBinding).cardStack.getTopCardListener() != null) {
			((FragmentDatingCardBinding) this.viewBinding).cardStack.getTopCardListener().showHandHint(true, 0.0F, 3000L, ((FragmentDatingCardBinding) this.viewBinding).tutorialHand);
			UiHandler.mainHandler.postDelayed(this::finishTutorialTouchLock, 3000L);
		}
	}

	private void showTutorialStep3Now() {
		showTutorialStep(3);
	}

	private void showTutorialStep3() {
		showTutorialStep(3);
	}

	/**
	 * Exceptions are swallowed so that a late run after the view is gone does not throw.
	 */
	private void finishTutorialTouchLock() {
		try {
			setCardsEnabled(false);
			((FragmentDatingCardBinding) viewBinding).tutorialLayout.setOnTouchListener((v, m) -> false);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Exceptions are swallowed for the same reason as in finishTutorialTouchLock.
	 */
	private void hideTutorialSwipeHint() {
		try {
			setCardsEnabled(false);
		} catch (Exception ignored) {

		}
	}

	private void hideProfileInfoHint() {
		try {
			setCardsEnabled(false);
		} catch (Exception ignored) {

		}
	}

	private void showLikeMotivationNow() {
		this.showLikeMotivation();
	}

	private void retryShowLikeMotivation() {
		showLikeMotivation();
	}

	/**
	 * While the fragment is not visible, it retries every second. The retries stop once
	 * contentView is null or the activity is gone or finishing.
	 */
	private void showLikeMotivation() {
		if (contentView == null || UserHomeActivity.getInstance() == null || UserHomeActivity.getInstance().isFinishing()) {
			return;
		}

		if (!isFragmentVisible()) {
			UiHandler.mainHandler.postDelayed(this::retryShowLikeMotivation, 1000L);
			return;
		}

		int likesCount = preferencesHolder.consumeLikeMotivation();
		Log.v("TEST", "showLikeMotivation:" + likesCount);

		// A negative value from consumeLikeMotivation means there is nothing to show.
		if (likesCount < 0) {
			return;
		}

		int textId;

		// Only the counts 0, 5, 15, 25, 35, 45 and 50 have a text; any other count maps to 0 and
		// shows no snackbar.
		switch (likesCount) {
			case 0:
				textId = R.string.str_like_motivation_text_7;
				break;
			case 5:
				textId = R.string.str_like_motivation_text_6;
				break;
			case 15:
				textId = R.string.str_like_motivation_text_5;
				break;
			case 25:
				textId = R.string.str_like_motivation_text_4;
				break;
			case 35:
				textId = R.string.str_like_motivation_text_3;
				break;
			case 45:
				textId = R.string.str_like_motivation_text_2;
				break;
			case 50:
				analytics.logEvent("scr_first_in_likes");
				textId = R.string.str_like_motivation_text_1;
				break;
			default:
				textId = 0;
				break;
		}

		if (textId != 0 && UserHomeActivity.getInstance() != null && !UserHomeActivity.getInstance().isFinishing()
				&& !UserHomeActivity.getInstance().isDestroyed()) {
			Snackbar snackbar = snackbarHelper.showSnackbar(UserHomeActivity.getInstance(), contentView, R.layout.layout_snackbar,
					R.drawable.ic_like_motivation, getString(textId), -1);

			// Only the snackbar for 0 likes is clickable, and it opens the sympathy screen.
			if (likesCount == 0) {
				snackbar.setOnClickListener(this::onSympathyClick);
			}

			Bundle b = new Bundle();
			b.putInt("reach_likes", likesCount);
			analytics.logEventWithParams("scr_motiv_likes", b);
		}
	}

	/**
	 * The chat fragment is created on the calling thread, while its setup and navigation run on
	 * BackgroundExecutor2. sendWave is passed as the VIP chat flag.
	 */
	public void openChat(OtherUser user, boolean sendWave) {
		if (this.canNavigate()) {
			if (user != null) {
				if (UserHomeActivity.getInstance() != null) {
					final ChatFragment fragment = new ChatFragment();

					BackgroundExecutor2.execute(() -> sendChatOpenRequest(fragment, user, sendWave));

					this.retryVipUi(false);
				}
			}
		}
	}

	private void sendChatOpenRequest(ChatFragment fragment, OtherUser user, boolean sendWave) {
		fragment.setUser(user);
		fragment.setVipChat(sendWave);
		fragmentNavigator.showFragment(fragment, FragmentTag.CHAT_TAG);
	}
}
