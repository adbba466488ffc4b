/*
 * Shows the signed-in user's own profile: a header with name, editable status, location, premium
 * state, rank bar, wallet and avatar, then a photo strip, gifts, interest tags and a list of
 * questionnaire blocks. onCreateView inflates the views, wires every click handler and ends with
 * refreshAndUpdateUi, which starts two background tasks: one saves or reloads the user and albums
 * and then refreshes photos and header, and one turns the user's blocks into BlocksAdapter rows.
 * The user object, startMode and the upload state inherited from BaseUploadPhotoFragment are
 * shared by these tasks, the click handlers and the upload callbacks. Most navigation handlers
 * check isAllowItemClick first and call setAllowItemClick(false) after opening a screen, so a
 * second tap is ignored.
 */
package ru.zendavex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commonsware.cwac.endless.LPEndlessAdapter;

import it.sephiroth.android.library.widget.HListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.adapter.BlocksAdapter;
import ru.zendavex.adapter.IAddData;
import ru.zendavex.adapter.UserGiftHorizontalAdapter;
import ru.zendavex.adapter.UserPhotoHorizontalRVAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.photo.Album;
import app.tags.Interest;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.gift.UserGift;
import ru.zendavex.data.profile.ProfileAttrAbstract;
import ru.zendavex.data.profile.ProfileBlock;
import ru.zendavex.data.profile.ProfileManager;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.see.GiftManager;
import ru.zendavex.utill.FireBaseRemoteConfigHelper;
import ru.zendavex.utill.LPAsyncTask;
import app.analytics.PaySource;
import ru.zendavex.view.TagGroup;

public class MyProfileFragment extends BaseUploadPhotoFragment
{
	/*
	 * START_MODE_NORMAL - ничего не надо стартовать здесь
	 * START_MODE_TAKE_SHOT_FROM_CAMERA - стартуем здесь сразу же снятие фото с камеры
	 * START_MODE_TAKE_SHOT_FROM_GALLERY - стартуем здесь сразу же выбор фото с галереи
	 */
	public static final int START_MODE_NORMAL = 0;
	/**
	 * Chosen through setStartMode before the view is created; the reload task in
	 * refreshAndUpdateUi reads it when it completes, to open the camera or gallery instead of only
	 * refreshing the screen.
	 */
	public static final int START_MODE_TAKE_SHOT_FROM_CAMERA = 1;
	public static final int START_MODE_TAKE_SHOT_FROM_GALLERY = 2;
	/**
	 * Upload callbacks use a non-normal value to send registration-flow events and maybe show the
	 * trial popup; onPhotoUploadFinished and a non-OK onActivityResult reset it to normal.
	 */
	private int startMode = START_MODE_NORMAL;
	
	// пункты для меню
	public static final int MENU_ID_USER_PROFILE_HEADER = 1;
	
	/**
	 * Taken from the account service in onCreateView and read by both background tasks, every
	 * click handler and the upload callbacks, so it must be set before refreshAndUpdateUi runs.
	 */
	private User user;
		
	private BlocksAdapter mInfoAdapter;
	
	/**
	 * Interest names built from user.interestList by loadUserInterests; the same list object goes
	 * to the tag group and to UserInterestsFragment.
	 */
	private List<String> myInterestList = new ArrayList<>();
	private TagGroup mTagGroup;
	private View tagGroupContainer;
	private View addUserInterest;
	
	public RecyclerView photoHorizontalListView;
	
	private ImageButton uploadButton;
	private View header;

	private UserPhotoHorizontalRVAdapter photosListAdapter;
	
	/**
	 * Created only when the user has gifts, so it stays null otherwise.
	 */
	private UserGiftListAdapter giftListEndlessAdapter;
	
	private WeakReference<Fragment> currentFragment;
	
	public MyProfileFragment()
	{
		super();
		
		isRootFragment = true;
		
		currentFragment = new WeakReference<Fragment>(this);
	}

	@Override
	public void cleanUp()
	{
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The whole setup below sits in one try block, so an exception leaves the remaining
		// handlers unset but still returns the inflated root.
		super.onCreateView(inflater, container, savedInstanceState);
		
		// отправляем фаербейз событие - открыт просмотр профиля
		LPApplication.sendFireBaseEvent("scr_user_profile", null);
		
		// отсылаем аналитическое событие - открыт просмотр профиля
		LPApplication.sendGoogleAnalyticsScreenView("Profile");
			
		root = inflater.inflate(R.layout.fragment_my_profile, null);
		
		try
		{
			context = getActivity();

			// The activity's static root is replaced before recreateMenuIndicator is called.
			UserHomeActivity.currentInflatedRoot = root;
			UserHomeActivity.getInstance().recreateMenuIndicator();
						
			user = LPApplication.getInstance().getAccountService().getUser();
			
			// подгрузка интересов
			loadUserInterests();

			// Inflated on its own and added as a list header, so the profile header scrolls
			// together with the block rows.
			header = inflater.inflate(R.layout.include_my_profile_header, null);
						
			setUserInfo(header);
							
			ListView userProfileList = (ListView) root.findViewById(R.id.user_profile_list);
			
			mInfoAdapter = new BlocksAdapter(context,
					R.layout.view_otheruser_profile_chapter_header,
					R.layout.view_otheruser_profile_block_attribut,
					user);
			// Added before setAdapter; older Android versions reject header views added after the
			// adapter is set.
			userProfileList.addHeaderView(header);
			userProfileList.setAdapter(mInfoAdapter);
			
			tagGroupContainer = root.findViewById(R.id.tag_group_container);
			addUserInterest = root.findViewById(R.id.add_user_interest);

			mTagGroup = (TagGroup) root.findViewById(R.id.tag_group);
			// Tapping an interest tag opens a search by that interest.
			mTagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener()
			{
				@Override
				public void onTagClick(String tag)
				{
					SearchByInterestsFragment fragment = new SearchByInterestsFragment();
					fragment.setInterest(tag);
					UserHomeActivity.addFragment(fragment, UserHomeActivity.SEARCH_BY_INTEREST_TAG, false);
				}
			});

			addUserInterest.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// открываем экран облака тегов интересов
					UserInterestsFragment fragment = new UserInterestsFragment();
					// The editor receives the same interest objects and the name list; onBackEvent
					// reloads interests afterwards to pick up edits.
					fragment.setInterestList(user.interestList);
					fragment.setInterestNameList(myInterestList);
					UserHomeActivity.addFragment(fragment, UserHomeActivity.USER_INTERESTS_TAG, false);
				}
			});

			// Tints the touched view while the finger is down or moving and resets it to white on
			// any other action; returning false lets the click still reach the view's click
			// listener.
			OnTouchListener l = new OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN ||
						event.getAction() == MotionEvent.ACTION_MOVE)
						v.setBackgroundColor(0x1f33b5e5);
					else
						v.setBackgroundColor(0xffffffff);

					return false;
				}
			};

			final View walletView = root.findViewById(R.id.wallet);
			walletView.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (!isAllowItemClick())
						return;
					
					LPApplication.sendFireBaseEvent("myprofile_show_wallet", null);
					LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PURSE_FROM_MY_PROFILE);
					LPApplication.getInstance().getAccountService().showRefillWallet();
					
					setAllowItemClick(false);
				}
			});
			
			// With gifts, an endless adapter loads pages through GiftManager into the horizontal
			// list; without them the whole gifts section is hidden.
			if (user.hasGifts)
			{
				GiftManager giftManager = new GiftManager(user.login);
				
				HListView giftList = (HListView) root.findViewById(R.id.gifts);
				// The wrapped adapter starts empty; UserGiftListAdapter fills it page by page.
				UserGiftHorizontalAdapter giftListAdapter = new UserGiftHorizontalAdapter(getActivity(), new ArrayList<UserGift>(), this, giftList);
				
				giftListEndlessAdapter = new UserGiftListAdapter(getActivity(), giftListAdapter, giftManager, giftList);
				giftList.setAdapter(giftListEndlessAdapter);
	
				root.findViewById(R.id.all_gifts_container).setOnClickListener(new OnClickListener()
				{
					public void onClick(View v)
					{
						if (!isAllowItemClick())
							return;
						
						MyGiftsFragment fragment = new MyGiftsFragment();
						fragment.setMode(1);
						fragment.setUserLogin(user.login);
						UserHomeActivity.addFragment(fragment, MyGiftsFragment.class.getName(), false);
						
						setAllowItemClick(false);
					}
				});
			}
			else
				root.findViewById(R.id.all_gifts_container).setVisibility(View.GONE);
			
			// добавление обработчика для кнопки стикеров
			root.findViewById(R.id.stickers).setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					if (!isAllowItemClick())
						return;
					
					UserHomeActivity.addFragment(new StickerSetFragment(), StickerSetFragment.class.getName(), false);
					
					setAllowItemClick(false);
				}
			});
			
			walletView.setOnTouchListener(l);
			
			// The purchase handler is only attached for non-premium users; setUserInfo hides the
			// button for premium users anyway.
			if (!user.isStar)
			{
				root.findViewById(R.id.button_premium).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if (!isAllowItemClick())
							return;
						
						ArrayList<NameValuePair> ar = new ArrayList<>();
						ar.add(new BasicNameValuePair("origin", "organic"));
						ar.add(new BasicNameValuePair("event", "purchase"));
						
						LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PREMIUM_FROM_MY_PROFILE);
						// The name-value pairs go into the purchase listener that the account
						// service builds, and run() starts the flow right away.
						LPApplication.getInstance().getAccountService()
							.setBuyPremiumListener(null, 0, false, ar)
							.run();
						
						setAllowItemClick(false);
						
						LPApplication.sendFireBasePaySourceEvent("scr_premium_from_user_profile", "pay_way", null, null);
					}
				});
			}
						
			uploadButton = (ImageButton) root.findViewById(R.id.button_add_photo);
			uploadButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(final View v)
				{
					// A non-null albumToUpload means an upload is running, and
					// onPhotoUploadStarted has turned this button into a cancel icon, so a tap
					// cancels instead of adding.
					if (albumToUpload != null)
					{
						// идет загрузка - отменяем её
						if (currentUploadingTask != null && currentUploadingTask.isCancelable())
						{
							// Cancelling happens only when the task reports itself cancelable;
							// otherwise the tap does nothing. The work is posted so it runs after
							// the current click dispatch.
							new Handler().post(new Runnable()
							{
								@Override
								public void run()
								{
									currentUploadingTask.lpCancel();
									albumToUpload = null;
									setAllowItemClick(false);
									updatePhotoUI();

									LPApplication.getInstance().showToast(R.string.err_photo_canceled, Toast.LENGTH_LONG);

									uploadButton.setImageResource(R.drawable.img_add_photo);
									uploadButton.setAlpha(1.0f);
									root.findViewById(R.id.photo_loader_progress).setVisibility(View.GONE);
								}
							});
						}
					}
					else
					{
						PopupMenu popupMenu = new PopupMenu(context, v);
						popupMenu.getMenuInflater().inflate(R.menu.add_photo_popup_menu, popupMenu.getMenu());
						popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
						{
							@Override
							public boolean onMenuItemClick(MenuItem item)
							{
								// Set before opening the picker so the base class uploads the
								// chosen photo into the main album.
								preSelectedAlbumToUpload = user.mainAlbum;  // все фото сохраняем в основном альбоме
								switch (item.getItemId())
								{
									case R.id.select_from_gallery:
										openGallery();
										break;
									case R.id.take_camera_shot:
										openCamera();
										
										break;
								}
								return true;
							}
						});
						
						popupMenu.show();
					}
				}
			});
									
			// The location click handler is only attached when a geo position exists; setUserInfo
			// also hides the location items otherwise.
			if (user.hasGeoPos())
			{
				root.findViewById(R.id.profile_header_location).setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// всего лишь нужно перейти на экран отображения геолокации
						if (!isAllowItemClick())
							return;
						
						MapViewFragment fragment = new MapViewFragment();
						fragment.setUser(user);
						UserHomeActivity.addFragment(fragment, MapViewFragment.class.getName(), false);
						
						setAllowItemClick(false);
					}
				});
			}
	
			// Called last so that the header and adapters it refreshes already exist.
			refreshAndUpdateUi();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return root;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfiguration)
	{
		// The photo strip is rebuilt so its layout fits the new configuration.
		if (getActivity() != null && newConfiguration != null)
			updatePhotoUI();
	}
	
	public void refreshAndUpdateUi()
	{
		// Both tasks below need the activity, so nothing starts while the fragment is detached.
		if (getActivity() == null)
			return;
	
		// обновляем ленту фоток если только есть что обновлять
		if (user != null && (user.mainAlbum.photos.size() > 0 || user.albums.size() > 0))
		{
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					updatePhotoUI();
				}
			});
		}
		
		// подгружаем данные пользователя и фотографии
		new LPAsyncTask<Void, Void, LPResponse>(context)
		{
			@Override
			protected void onPreExecute()
			{
				// A silent, non-cancelable load: the task shows no progress dialog.
				this.showDialog = false;
				setCancelable(false);
				super.onPreExecute();
			}

			@Override
			protected LPResponse doInBackground(Void... params)
			{
				LPResponse res;
				
				// While an upload is in progress the server data is neither saved nor reloaded, so
				// the running upload is not disturbed.
				if (albumToUpload != null)
					res = new LPResponse();
				else
				{
					// Preset error response with code -1; it is returned unchanged when the
					// profile is still marked changed after the save attempt, because initUser is
					// then skipped and the later steps are skipped too.
					res = new LPResponse(-1, LPApplication.getInstance().getString(R.string.err_internet_failed), "");
					
					// если профиль изменён - сохраняем его
					if (UserHomeActivity.getInstance() != null && (LPApplication.getInstance().isProfileChanged()))
						UserHomeActivity.getInstance().saveProfileSync();
					
					// иначе заново получаем данные пользователя
					if (!LPApplication.getInstance().isProfileChanged())
						res = LPApplication.getInstance().getAccountService().initUser();
	
	
					// Each load runs only if the previous step succeeded, so the first failure is
					// the response returned to onPostExecute.
					if (res.ok)
						res = LPApplication.getInstance().getAccountService().loadUserMainAlbum();
	
					if (res.ok)
						res = LPApplication.getInstance().getAccountService().loadUserAllAlbum();
					
					// сохраняем данные пользователя
					if (res.ok && startMode == START_MODE_NORMAL)
						LPApplication.getInstance().getAccountService().getUser().saveUser();
				}

				return res;
			}

			@Override
			protected void onPostExecute(LPResponse res)
			{
				super.onPostExecute(res);

				// isAdded avoids touching views or opening pickers after the fragment has been
				// detached during the load.
				if (res.ok && isAdded())
				{
					Album albumToUpload = MyProfileFragment.this.albumToUpload;
					
					// In camera or gallery start mode the picker opens through the activity's
					// state handler, and the header and photos are not refreshed here; the upload
					// callbacks refresh them later.
					if (startMode == START_MODE_TAKE_SHOT_FROM_CAMERA)
					{
						UserHomeActivity.getInstance().stateHandler.run(new Runnable()
						{
							@Override
							public void run()
							{
								preSelectedAlbumToUpload = user.mainAlbum;
								openCamera();
							}
						});
					}
					else if (startMode == START_MODE_TAKE_SHOT_FROM_GALLERY)
					{
						UserHomeActivity.getInstance().stateHandler.run(new Runnable()
						{
							@Override
							public void run()
							{
								preSelectedAlbumToUpload = user.mainAlbum;
								openGallery();
							}
						});
					}
					else
					{
						updatePhotoUI();
						setUserInfo(header);
						
						// обновляем дравер
						if (UserHomeActivity.getInstance() != null)
							UserHomeActivity.drawerAdapter.notifyDataSetChanged();
					}
				}
			}
		}.executeInThreadPool();
					
					
		// Builds the block rows from the user passed to the task, at the same time as the reload
		// task above; later refreshes rebuild them.
		new LPAsyncTask<User, String, List<BlocksAdapter.BlockElement>>(null)
		{
			@Override
			protected List<BlocksAdapter.BlockElement> doInBackground(User... params)
			{
				List<BlocksAdapter.BlockElement> list = new ArrayList<>();
				try
				{
					User user = params[0];
					List<UserBlock> mBlocks = user.getBlocks();	
					StringBuilder typeStringBuilder = new StringBuilder();
					
					String femaleType = "";
					String fromYear = "";
					String toYear = "";
					String targets = "";
					String whoILookFor = "";
					String partnerInfo = "";
					
					// The "meet" chapter title always goes at index 0; the inserts at fixed
					// positions 1, 2 and 3 further down depend on this.
					UserBlock block = user.getBlocksMap().get("meet");
					String title = ProfileManager.getBlocks().get("meet").getChapterHeader();
					list.add(new BlocksAdapter.BlockTitle(block, title, null));
					
					// индекс в массиве для вставки типа собеседника, значения по умолчанию, вдруг все скрыто
					int typeIndex = -1;
					
					for (UserBlock userBlock : mBlocks)
					{
						// Balance, sexual-preference, photo and disabled blocks never produce
						// rows.
						if (userBlock.name.equals("balance") || userBlock.name.equals("sexpref") ||
								userBlock.name.equals("photo") || !userBlock.isEnable())
							continue;
						
						if (!"meet".equals(userBlock.name)) // заголовок блока поиска уже добавлен в начало
						{
							ProfileBlock profileBlock = ProfileManager.getBlocks().get(userBlock.name);
							
							// A chapter title row is added only for blocks whose profile
							// definition has one; only the "self" title is clickable and opens the
							// questionnaire.
							if (profileBlock.hasChapterHeader())
							{
								View.OnClickListener listener;
								
								if ("self".equals(userBlock.name))
								{
									listener = new OnClickListener()
									{
										@Override
										public void onClick(View v)
										{
											if (!isAllowItemClick())
												return;
											
											MyQuestionnaireFragment fragment = new MyQuestionnaireFragment();
											fragment.setMode(2);
											UserHomeActivity.addFragment(fragment, MyQuestionnaireFragment.class.getName(), false);
											
											setAllowItemClick(false);
											LPApplication.sendFireBaseEvent("myprofile_form_show_about", null);
										}
									};
								}
								else
									listener = null;
									
								UserBlock mainBlock = user.getBlocksMap().get(userBlock.name);
								title = ProfileManager.getBlocks().get(userBlock.name).getChapterHeader();
								list.add(new BlocksAdapter.BlockTitle(mainBlock, title, listener));
							}
						}
							
						ProfileBlock pBlock = ProfileManager.getBlocks().get(userBlock.name);
						
						List<UserBlockAttr> listAttr = userBlock.getListAttr();
						for (UserBlockAttr userBlockAttr : listAttr)
						{
							// Attributes with an empty value are skipped entirely, so they cannot
							// set any of the collected search fields below.
							if (userBlockAttr.getValue().length() == 0)
								continue;
							
							ProfileAttrAbstract paa = pBlock.getElements().get(userBlockAttr.name);

							String name = ProfileManager.getBlocks().get(userBlock.name).getElements().get(userBlockAttr.name).description;
							String value;
							
							// When the profile definition gives a format string, the converted
							// value is inserted into it; otherwise the converted value is used as
							// is.
							if (paa.format != null && paa.format.length() > 0)
								value = String.format(paa.format, paa.convertValueToString(user, userBlockAttr));
							else
								value = paa.convertValueToString(user, userBlockAttr);
							
							BlocksAdapter.BlockAttribut ba = new BlocksAdapter.BlockAttribut(userBlock, userBlockAttr, name, value, null);
							
							// The search attributes are collected into local strings instead of
							// rows, and become one combined "looking for" row below; the gender
							// text has its man and woman words swapped for the replacement
							// strings.
							if (userBlockAttr.name.equals("m_pol"))
								femaleType = ba.value.replace(getString(R.string.str_man_for_replace), getString(R.string.str_man_replacement)).replace(getString(R.string.str_women_for_replace), getString(R.string.str_women_replacement));
							else if (userBlockAttr.name.equals("m_bage"))
								fromYear = ba.value;
							else if (userBlockAttr.name.equals("m_tage"))
								toYear = ba.value;
							else if (userBlockAttr.name.equals("m_purp"))
								targets = ba.value.replace(";", ",");
							else if (userBlockAttr.name.equals("m_purp_new"))
								continue;
							else if (userBlockAttr.name.equals("m_who"))
								whoILookFor = ba.value;
							else if (userBlockAttr.name.equals("selfwr"))
								partnerInfo = ba.value;
							else if ("type".equals(userBlock.name))
							{
								if (ba.value.length() > 0)
								{
									typeStringBuilder.append(ba.value);
									typeStringBuilder.append(", ");
								}
							}
							else
							{
								// атрибуты блока "me" выводятся в блоке "personal"
								if ("me".equals(userBlock.name))
								{
									UserBlock personalBlock = user.getBlocksMap().get("personal");
									UserBlockAttr personalAttr = new UserBlockAttr(userBlockAttr.name, "");
									ba = new BlocksAdapter.BlockAttribut(personalBlock, personalAttr, ba.title, ba.value, null);
									
									if (typeIndex < 0)
										typeIndex = list.size();
									
									// A non-empty "slang" attribute keeps its title but its row
									// value is replaced by the literal text "slang".
									if (userBlockAttr.name.equals("slang") && userBlockAttr.getValue().length() > 0)
									{
										UserBlock slangBlock = user.getBlocksMap().get("personal");
										UserBlockAttr slangAttr = new UserBlockAttr("slang", "");
										ba = new BlocksAdapter.BlockAttribut(slangBlock, slangAttr, ba.title, "slang", null);
									}
								}

								// Rows whose value is blank after trimming are dropped.
								if (ba.value != null && ba.value.trim().length() > 0)
									list.add(ba);
							}
						}
					}
					
					// Shared by the combined type row or its empty placeholder; it opens the
					// questionnaire in mode 3.
					OnClickListener onClicklistener = new OnClickListener()
					{
						public void onClick(View v)
						{
							if (!isAllowItemClick())
								return;
							
							MyQuestionnaireFragment fragment = new MyQuestionnaireFragment();
							fragment.setMode(3);
							UserHomeActivity.addFragment(fragment, MyQuestionnaireFragment.class.getName(), false);
							
							setAllowItemClick(false);
							LPApplication.sendFireBaseEvent("myprofile_form_show_main", null);
						}
					};
					
					
					if (typeStringBuilder.length() > 0)
					{
						UserBlock uBlock = user.getBlocksMap().get("personal");
						UserBlockAttr uBlockAttr = new UserBlockAttr("type", "");
						String name = ProfileManager.getBlocks().get("type").getDescription();
						// Drops the trailing ", " left by the loop: "A, B, " becomes "A, B".
						String value = typeStringBuilder.toString().substring(0, typeStringBuilder.length() - 2);
							
						// Placed where the "me" rows start, or right after the meet title when
						// none were added.
						list.add(typeIndex >= 0 ? typeIndex : 1, new BlocksAdapter.BlockAttribut(uBlock, uBlockAttr, name, value, onClicklistener));
					}
					else
					{
						// Without any type values, a row with empty title and value is still
						// inserted at the same position, so the questionnaire stays reachable from
						// the list.
						UserBlock uBlock = user.getBlocksMap().get("personal");
						UserBlockAttr uBlockAttr = new UserBlockAttr("personal", "");
						list.add(typeIndex >= 0 ? typeIndex : 1, new BlocksAdapter.BlockAttribut(uBlock, uBlockAttr, "", "", onClicklistener));
					}
					
					// The "looking for" row exists only when the gender value is non-empty; the
					// age values alone produce nothing.
					if (femaleType != null && femaleType.trim().length() > 0)
					{
						String lookingFor;
						
						// One of four string resources is chosen by which age bounds are present:
						// with from "25" and an empty to, the "from" variant gets the gender text
						// and "25".
						if (fromYear != null && fromYear.trim().length() > 0)
						{
							if (toYear != null && toYear.trim().length() > 0)
								lookingFor = getString(R.string.str_other_user_profile_look_for_value_full, femaleType, fromYear.trim(), toYear.trim());
							else
								lookingFor = getString(R.string.str_other_user_profile_look_for_value_from, femaleType, fromYear.trim());
						}
						else
						{
							if (toYear != null && toYear.trim().length() > 0)
								lookingFor = getString(R.string.str_other_user_profile_look_for_value_to, femaleType, toYear.trim());
							else
								lookingFor = getString(R.string.str_other_user_profile_look_for_value_low, femaleType);
						}
						
						// The goals text is appended directly after the formatted phrase.
						lookingFor = lookingFor + ((targets.length() > 0) ? targets : "");
						
						SpannableString value = new SpannableString(lookingFor);
						
						onClicklistener = new OnClickListener()
						{
							public void onClick(View v)
							{
								if (!isAllowItemClick())
									return;
								
								MyQuestionnaireFragment fragment = new MyQuestionnaireFragment();
								fragment.setMode(1);
								UserHomeActivity.addFragment(fragment, MyQuestionnaireFragment.class.getName(), false);
								
								setAllowItemClick(false);
								LPApplication.sendFireBaseEvent("myprofile_form_show_main", null);
							}
						};
							
						
						// блок с параметрами поиска идет сразу после заголовка
						UserBlock uBlock = user.getBlocksMap().get("meet");
						UserBlockAttr uBlockAttr = new UserBlockAttr("m_search_params", "");
						String name = getString(R.string.str_other_user_profile_look_for_name);
						
						// Inserted at index 1, right after the meet title, which moves every later
						// row down by one, including the type row placed earlier.
						list.add(1, new BlocksAdapter.BlockAttribut(uBlock, uBlockAttr, name, null, value, onClicklistener));

						if (whoILookFor != null && whoILookFor.trim().length() > 0)
						{
							UserBlock uPlock = user.getBlocksMap().get("find");
							UserBlockAttr uPlockAttr = new UserBlockAttr("find", "");
							BlocksAdapter.BlockAttribut ba = new BlocksAdapter.BlockAttribut(uPlock, uPlockAttr, "", whoILookFor, null);
							list.add(2, ba);
						}
						
						// резюме
						if (partnerInfo != null && partnerInfo.trim().length() > 0)
						{
							UserBlock pBlock = user.getBlocksMap().get("about");
							UserBlockAttr pBlockAttr = new UserBlockAttr("about", "");
							
							BlocksAdapter.BlockAttribut ba = new BlocksAdapter.BlockAttribut(pBlock, pBlockAttr, "", partnerInfo, null); 
							list.add(whoILookFor == null || whoILookFor.trim().length() <= 0 ? 2 : 3, ba);
						}
					}
				}
				catch (Exception e)
				{
					// Any exception is logged and whatever rows were built up to that point are
					// still returned and shown.
					Log.e("BaseFragment", "", e);
				}
				
				return list;
			}
			
			@Override
			protected void onPostExecute(List<BlocksAdapter.BlockElement> list)
			{
				super.onPostExecute(list);
				
				// The adapter is rebuilt from scratch; rows with no block or belonging to the
				// "settings" block are left out.
				mInfoAdapter.clear();
				
				for (BlocksAdapter.BlockElement blockElement : list)
					if (blockElement.block != null && !"settings".equals(blockElement.block.name)) // убираем настройки
						mInfoAdapter.addElement(blockElement);
				
				mInfoAdapter.notifyDataSetChanged();
			}
		}.executeInThreadPool(user);
	}
	
	@Override
	public String getActionBarTitle()
	{
		if (getActivity() != null)
			return getString(R.string.str_user_profile);
		else
			return null;
	}
	
	public View getRoot()
	{
		return root;
	}
	
	@Override
	public void onBackEvent()
	{
		// Called when returning from a child screen, which may have changed interests or
		// questionnaire answers.
		loadUserInterests(); // подгружаем заново - мало ли изменения произошли
		
		refreshAndUpdateUi();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		if (!isHidden())
		{
			// The base class's pre-draw listener is also registered on the album gallery layout
			// when this layout contains it.
			addPreDrawListener();

			LinearLayout llist = (LinearLayout) root.findViewById(R.id.user_photoalbum_gallery_lin_lay_list);
			if (llist != null)
				llist.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
		}
	}
	
	/**
	 * Endless adapter around UserGiftHorizontalAdapter: cacheInBackground fetches a page through
	 * GiftManager into data, and appendCachedData moves that page into the wrapped adapter,
	 * clearing it first when the page started at offset 0.
	 */
	public class UserGiftListAdapter extends LPEndlessAdapter
	{
		private GiftManager manager;
		private HListView view;

		private List<UserGift> data = new ArrayList<>();
		/**
		 * An AtomicBoolean because it is written while a page loads and read when the page is
		 * appended.
		 */
		private AtomicBoolean is1stPage = new AtomicBoolean(true);
		
		public UserGiftListAdapter(Context context, ListAdapter wrapped, GiftManager gm, HListView lv)
		{
			super(context, wrapped, R.layout.list_loading);
			
			manager = gm;
			view = lv;
		}
		
		public GiftManager getManager()
		{
			return manager;
		}

		public HListView getView()
		{
			return view;
		}
		
		@Override
		protected View getPendingView(ViewGroup parent)
		{
			// The loading row from the base class is kept but hidden, so no spinner shows in the
			// strip.
			View view = super.getPendingView(parent);
			
			if (view != null)
				view.setVisibility(View.GONE);
			
			return view;
		}

		@Override
		public void prepareAppendTask()
		{
			// A fresh append task is treated as a first page until cacheInBackground checks the
			// manager's offset.
			is1stPage.set(true);
			setFromTop(true);
		}

		@Override
		protected void cleanUpAppendTask()
		{
			setFromTop(false);
		}

		@Override
		public boolean cacheInBackground()
		{
			// Offset 0 means this load starts over, so appendCachedData must drop the old items
			// first.
			is1stPage.set(manager.offset == 0);
			
			manager.loadGifts(new IManagerUsersCallback()
			{
				@Override
				public int onFinish(List items)
				{
					// The received list replaces data instead of being added to it; a null result
					// keeps the previous list, and the size of whatever data holds is returned.
					if (items != null)
						data = items;
					
					Log.e("BaseFragment", "loadGifts: " + (items != null ? items.size() : 0) + " items");

					return data.size();
				}
				
				@Override
				public void onException(LPResponse res)
				{
					Log.e("BaseFragment", "loadGifts error: " + res.strErr);
				}
			});
			
			// Tells the endless adapter whether another page can be requested.
			return manager.isNext();
		}

		@Override
		public void appendCachedData()
		{
			if (is1stPage.get())
				((UserGiftHorizontalAdapter) getWrappedAdapter()).getItems().clear();
			
			// data is emptied after handing it over, so the same page is not appended twice.
			if (data.size() > 0)
			{
				((IAddData) getWrappedAdapter()).addData(data);
				data.clear();
			}
		}
	}
	
	@Override
	public void onActivityResult(final int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// A non-OK result means the camera or gallery returned no photo; only in a start mode does
		// this lead to the trial popup check, a cancel event and the return to normal mode.
		if (resultCode != Activity.RESULT_OK)
		{
			Log.e("BaseFragment", "MyProfileFragment onActivityResult, bad resultCode " + resultCode);

			if (startMode != START_MODE_NORMAL)
			{
				if (!LPApplication.justRegistered)
				{
					FireBaseRemoteConfigHelper.getInstance();
					// The trial popup is offered only to users who did not just register, and only
					// when the remote config flag is on.
					if (FireBaseRemoteConfigHelper.isShowTrailAfterUploadPhoto())
						UserHomeActivity.showTrialPopup(user, false);
				}
				LPApplication.sendFireBaseEvent((LPApplication.justRegistered) ? "reg_upload_photo_cancel" : "upload_photo_cancel", null);
				startMode = START_MODE_NORMAL;
			}
		}
	}
	
	/**
	 * Restores the add-photo button and reloads everything so the new photo and counts appear,
	 * then saves the user locally.
	 */
	@Override
	public void onPhotoUploadFinished(Photo photo)
	{
		uploadButton.setImageResource(R.drawable.img_add_photo);
		uploadButton.setAlpha(1.0f);
		root.findViewById(R.id.photo_loader_progress).setVisibility(View.GONE);
		
		refreshAndUpdateUi();
				
		// сохраняем данные пользователя
		LPApplication.getInstance().getAccountService().getUser().saveUser();

		// In a start mode this finishes the flow: maybe the trial popup, then a success event, and
		// the just-registered flag is cleared so later events lose the registration prefix.
		if (startMode != START_MODE_NORMAL)
		{
			if (!LPApplication.justRegistered)
			{
				FireBaseRemoteConfigHelper.getInstance();
				if (FireBaseRemoteConfigHelper.isShowTrailAfterUploadPhoto())
					UserHomeActivity.showTrialPopup(user, false);
			}
			startMode = START_MODE_NORMAL;
			
			LPApplication.sendFireBaseEvent((LPApplication.justRegistered) ? "reg_upload_photo_sucess" : "upload_photo_sucess", null);
			LPApplication.justRegistered = false;
		}
	}
	
	@Override
	public void onPhotoUploadFailed()
	{
		uploadButton.setImageResource(R.drawable.img_add_photo);
		uploadButton.setAlpha(1.0f);
		root.findViewById(R.id.photo_loader_progress).setVisibility(View.GONE);
		
		// Only the photo strip is rebuilt here, with no server reload.
		updatePhotoUI();

		// Unlike the finished callback, startMode is not changed here; only the failure event is
		// sent and the just-registered flag cleared.
		if (startMode != START_MODE_NORMAL)
		{
			if (!LPApplication.justRegistered)
			{
				FireBaseRemoteConfigHelper.getInstance();
				if (FireBaseRemoteConfigHelper.isShowTrailAfterUploadPhoto())
					UserHomeActivity.showTrialPopup(user, false);
			}
			
			LPApplication.sendFireBaseEvent((LPApplication.justRegistered) ? "reg_upload_photo_failed" : "upload_photo_failed", null);
			LPApplication.justRegistered = false;
		}			
	}
	
	@Override
	public void onPhotoUploadStarted()
	{
		// The button turns into a half-transparent cancel icon, which pairs with the cancel branch
		// of its click handler.
		uploadButton.setAlpha(0.5f);
		uploadButton.setImageResource(R.drawable.img_cancel_photo_upload);
		root.findViewById(R.id.photo_loader_progress).setVisibility(View.VISIBLE);

		if (startMode != START_MODE_NORMAL)
		{
			LPApplication.sendFireBaseEvent((LPApplication.justRegistered) ? "reg_upload_photo_start" : "upload_photo_start", null);
		}
	}
	
	/**
	 * загрузка интересов
	 */
	private void loadUserInterests()
	{
		new LPAsyncTask<Void, Void, LPResponse>(null)
		{
			@Override
			protected void onPreExecute()
			{
			}
			
			@Override
			protected LPResponse doInBackground(Void... params)
			{
				return LPApplication.getInstance().getAccountService().loadUserInterests(null);
			}

			@Override
			protected void onPostExecute(LPResponse res)
			{
				super.onPostExecute(res);
				
				// On success the name list is rebuilt from user.interestList, skipping null
				// entries; the tag group is refreshed only when that list is non-null.
				if (res.ok)
				{
					// заполняем список названий интересов
					myInterestList.clear();
					if (user.interestList != null)
					{
						for (int i = 0; i < user.interestList.size(); i++)
						{
							Interest itm = user.interestList.get(i);
							if (itm != null)
								myInterestList.add(itm.getName());
						}
						
						mTagGroup.removeAllViewsInLayout();
						mTagGroup.setTags(myInterestList);
					}										
				}
			}
		}.executeInThreadPool();
	}
	
	/**
	 * выводит в шапку общие данные пользователя и аватарку
	 */
	private void setUserInfo(View header)
	{
		try
		{
			// Without a name a fixed fallback text is shown without the age; otherwise it reads as
			// the trimmed name, a comma and the age.
			String name = user.name == null ? "имя неизвестно" : user.name.trim() + ", " + user.age;
			((TextView) header.findViewById(R.id.profile_header_name)).setText(name);
			((TextView) header.findViewById(R.id.profile_header_name)).requestFocus();
			
			final EditText status = (EditText) header.findViewById(R.id.status);
			status.setText(user.getStatus());
			// When the field loses focus, a changed trimmed status is written to the user and the
			// profile is marked changed, so the next refreshAndUpdateUi saves it before reloading.
			status.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				private int lastFocussedPosition = -1;
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						if (!user.status.equals(status.getText().toString().trim())) {
							Log.v("TEST", "status is changed!");
							user.status = status.getText().toString().trim();
							LPApplication.getInstance().setProfileIsChanged(true);
						}
					}
					if (hasFocus) {
						// On the first focus gain the field asks for focus again after 200 ms; the
						// flag stops later focus gains from repeating this until focus is lost and
						// the flag is reset to -1.
						new Handler().postDelayed(new Runnable() {
							@Override public void run() {
								if (lastFocussedPosition == -1) {
									lastFocussedPosition = 1;
									status.requestFocus();
								}
							}
						}, 200);
					} else {
						lastFocussedPosition = -1;
					}
				}
			});
			
			((TextView) header.findViewById(R.id.profile_header_city)).setText(user.getLocationName(context));
			
			// скрываем элементы местоположения, если нет геопозиции
			if (!user.hasGeoPos())
			{
				header.findViewById(R.id.profile_header_location_item_1).setVisibility(View.INVISIBLE);
				header.findViewById(R.id.profile_header_location_item_2).setVisibility(View.INVISIBLE);
			}
			
			final Button premiumButton = (Button)header.findViewById(R.id.button_premium);
			final TextView premiumExpire = (TextView)header.findViewById(R.id.premium_expire);
			
			// Non-premium users see the purchase button; premium users see the expiry date
			// instead.
			if (!user.isStar)
			{
				premiumButton.setVisibility(View.VISIBLE);
				premiumExpire.setVisibility(View.GONE);
				premiumButton.setEnabled(true);
			}
			else
			{
				premiumExpire.setVisibility(View.VISIBLE);
				premiumButton.setVisibility(View.GONE);
				premiumExpire.setText(context.getString(R.string.str_premium_active_until, user.getPremiumExpireDate()));
			}
			
			
			int rank_num = 0;
			float rank_bar = 0f;
			// Rank bands set both the label index and the bar fraction: rank 30 gives index 2 and
			// a bar 0.6 times the base width. A rank outside 0..100 keeps index 0 and a zero-width
			// bar.
			if (user.rank >= 0 && user.rank <= 1)
			{
				rank_num = 0;
				rank_bar = 1.0f;
			}
			else if (user.rank >= 2 && user.rank <= 10)
			{
				rank_num = 1;
				rank_bar = 0.8f;
			}
			else if (user.rank >= 11 && user.rank <= 50)
			{
				rank_num = 2;
				rank_bar = 0.6f;
			}
			else if (user.rank >= 51 && user.rank <= 80)
			{
				rank_num = 3;
				rank_bar = 0.4f;
			}
			else if (user.rank >= 81 && user.rank <= 100)
			{
				rank_num = 4;
				rank_bar = 0.09f;
			}
							
			TextView profile_rank_text = (TextView)header.findViewById(R.id.profile_rank_text);
			ImageView profile_rank_bar = (ImageView)header.findViewById(R.id.profile_rank_bar);
			ImageView profile_rank_base = (ImageView)header.findViewById(R.id.profile_rank_base);
			ImageView profile_rank_icon = (ImageView)header.findViewById(R.id.profile_rank_icon);
			
			profile_rank_text.setText(LPApplication.getInstance().getResources().getTextArray(R.array.rank)[rank_num]);
			// The icon is looked up by name from the rank index, so a drawable "rank_icon_" plus 0
			// to 4 must exist.
			profile_rank_icon.setImageResource(LPApplication.getInstance().getResources().getIdentifier("rank_icon_"+rank_num, "drawable", LPApplication.getInstance().getString(R.string.package_name)));
			profile_rank_bar.getLayoutParams().width = (int) (profile_rank_base.getLayoutParams().width * rank_bar);
			// The top band (index 4) uses the red bar background.
			if (rank_num < 4)
				profile_rank_bar.setImageResource(R.drawable.rank_background);
			else
				profile_rank_bar.setImageResource(R.drawable.rank_background_red);
			
			
			((TextView)header.findViewById(R.id.wallet_amount)).setText(user.balance + " " + context.getString(R.string.str_wallet_units));
			
			// грузим аватарку
			ImageView photo = (ImageView)header.findViewById(R.id.profile_header_photo);
			
			// устанавливаем размер картинки единым образом
			LPApplication application = LPApplication.getInstance();
			// The avatar uses the search photo size, computed with two extra columns in landscape,
			// and that size is applied to both the view and the image loader.
			int profilePhotoWidth = application.getSearchPhotoWidth(0, 0, LPApplication.SEARCH_COLUMNS_COUNT + (LPApplication.currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? 2 : 0));
			ViewGroup.LayoutParams rl = photo.getLayoutParams();
			rl.height = profilePhotoWidth;
			rl.width = profilePhotoWidth;

			ImageLoaderHelper.getInstance().setCircleAvatar(user, photo, true, profilePhotoWidth, profilePhotoWidth, null, true, 300, null, null);
		}
		catch (Exception e)
		{
			Log.e("BaseFragment", "", e);
		}
	}
	
	
	public String getRealPathFromURI(Uri contentUri)
	{
		String[] proj = { MediaStore.Images.Media.DATA };
		// Reads the file path column of the media store; with no cursor or no row the path part of
		// the URI is returned instead.
		Cursor cursor = getActivity().managedQuery(contentUri, proj, null, null, null);

		if (cursor == null)
			return contentUri.getPath();

		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		if (!cursor.moveToFirst())
			return contentUri.getPath();
		return cursor.getString(column_index);
	}
	
	public void setStartMode(int mode)
	{
		startMode = mode;
	}

	/**
	 * Counts photos in the main album plus every other album, or returns 0 without a user.
	 */
	private int getTotalPhotoNumber()
	{
		int totalCount = 0;
		
		if (user != null)
		{
			totalCount += user.mainAlbum.photos.size();
			for (Album album : user.albums)
				totalCount += album.photos.size();
		}
		
		return totalCount;
	}

	/**
	 * Rebuilds the strip from scratch on each call: a new list with main-album photos first, then
	 * each album's photos in order, a new adapter and a new horizontal layout manager.
	 */
	public synchronized void updatePhotoUI()
	{
		ArrayList<Photo> allPhotos = new ArrayList<>();
		
		allPhotos.addAll(user.mainAlbum.photos);
		for (Album album : user.albums)
			allPhotos.addAll(album.photos);
		
		photoHorizontalListView = (RecyclerView)root.findViewById(R.id.photo_horizontal_list);
		photosListAdapter = new UserPhotoHorizontalRVAdapter(context, allPhotos, this, user);
		photoHorizontalListView.setAdapter(photosListAdapter);
		photoHorizontalListView.setHasFixedSize(true);
		photoHorizontalListView.setAnimationCacheEnabled(false);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		photoHorizontalListView.setLayoutManager(layoutManager);
		
		View photosContainerLinearLayout = root.findViewById(R.id.photos_container);
		
		// A non-empty strip makes the container visible and opens the albums screen on tap; when
		// empty, the container's visibility is left as it was.
		if (allPhotos.size() > 0)
		{
			photosContainerLinearLayout.setVisibility(View.VISIBLE);
			
			photosContainerLinearLayout.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (!isAllowItemClick())
						return;
					
					// открываем список фотографий
					UserHomeActivity.addFragment(new UserAlbumsFragment(), UserAlbumsFragment.class.getName(), false);
					
					setAllowItemClick(false);
				}
			});
		}
		
		((TextView) root.findViewById(R.id.profile_header_photos_count)).setText(String.valueOf(photosListAdapter.getItemCount()) + " " + LPApplication.getInstance().getString(R.string.str_other_user_profile_photo_count));
	}
}
