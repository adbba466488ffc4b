/*
 * Runs a rating screen: users fetched through SearchManager are queued in a stack, the top one's
 * photos are shown in a pager, and the yes/no buttons record a vote and move on to the next user.
 * onCreateView either restores the stack from saved state or calls loadUsers, whose background
 * task refills the stack and then calls loadNextUserPhotos. That method pops the current user,
 * starts profile preloads for the next two, and fills the pager through updateUi. vote uses
 * busyNow to block repeated taps until completeVote clears it, cancels any running load, and
 * either shows the next queued user or reloads the queue with the vote attached. The fields user,
 * users, busyNow, savedPhotoIndex and mCurrAlbum are shared by the UI callbacks and the results of
 * the background tasks.
 */
package ru.zendavex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.activeandroid.sebbia.query.Select;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

import ru.zendavex.adapter.PhotoViewPagerAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.search.SearchManager;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.Settings;
import ru.zendavex.view.LPViewPager;
import ru.zendavex.view.customsnackbar.Snackbar;

/**
 * Stack order matters: the top element (last index) is the next user to show, and getNextUser
 * peeks at positions counted down from the top.
 */
public class DatingsFragment extends BaseFragment {

    // tag
    public static final String TAG = "DatingsFragment";
    // текущий пользователь
    private OtherUser user;
    // очередь пользователей для оценки
    private Stack<OtherUser> users = new Stack<OtherUser>();
    // менеджер общения с сервером
    private SearchManager searchManager;

    // пользователи не найдены
    private final int SEARCH_RESULT_NO_MORE_USERS = 0;
    // пользователи найдены
    private final int SEARCH_RESULT_HAVE_MORE_USERS = 1;

    // задача на выполнение для загрузки фото
    private AsyncTask<Void, Void, Integer> loadPhotosTask;

    // занят ли сейчас - во время отправки оценки
    private boolean busyNow = false;

    // кнопка "нет"
    private ImageButton btnNo;
    // иконка кнопки "нет"
    private ImageView btnNoIcon;
    // кнопка "да"
    private ImageButton btnYes;
    // иконка кнопки "да"
    private ImageView btnYesIcon;

    // константа id пункта меню параметров поиска
    public static final int MENU_ID_SEARCH = 1;

    // индекс текущего фото в pager'е
    private int savedPhotoIndex = 0;

    // pager для изображений
    private LPViewPager pager;
    // отображаемый альбом
    private Album mCurrAlbum;
    // адаптер для pager'а изображений
    private PhotoViewPagerAdapter userPhotosAdapter;
    // tv с текущей позицией по отношению к общему размеру
    private TextView tvPosition;
    /**
     * Captured in onCreateView and used later to build the no-more-users dialog.
     */
    private Activity context;

    public DatingsFragment() {
        super();
        // Marks this screen as a root fragment for the BaseFragment navigation logic.
        isRootFragment = true;
    }

    /**
     * Builds the screen, wires the pager and buttons, then either resumes from saved state or
     * starts a fresh search, applies the current orientation layout and schedules the
     * like-motivation snackbar.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // загружаем разметку
        root = inflater.inflate(R.layout.fragment_datings, null);

        // Kept in a field because the dialog in showTryAgainDialog is built later, inside a posted
        // runnable.
        context = getActivity();

        // текущая загруженная вьюшка
        UserHomeActivity.currentInflatedRoot = root;
        // The activity is told about the newly inflated root before any of its views are set up.
        UserHomeActivity.getInstance().recreateMenuIndicator();

        //расположение кнопки лайков относительно pager'а
        root.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel).bringToFront();
        // The header row and the button wrapper are raised above the pager, so the pager drawn
        // below them does not cover them.
        root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).bringToFront();

        // для сортировки
        likesComparator = new Comparator<OtherUser>() {
            // Sorts by ownLike in descending order: with ownLike 3 and 1, compare(user1, user3)
            // returns 3 - 1 = 2, so the user with 3 comes first.
            public int compare(OtherUser c1, OtherUser c2) {
                return c2.ownLike - c1.ownLike;
            }
        };

        // создаём новый объект searchManager (он хранит парамметры
        // поиска и представляет канал общения с сервером)

        searchManager = new SearchManager(LPApplication.getInstance().getAccountService().getUser());

        // pager с фотографиями
        pager = (LPViewPager) root.findViewById(R.id.otheruser_photoalbum_pag_view_image);

        // Tracks the page the user swipes to, so updateUi can restore it after the album is
        // rebound.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {
                updateNumPhotoText();
                // The index is saved after the caption update and is reset to 0 by vote, so each
                // new user starts on the first photo.
                savedPhotoIndex = position;
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        //инициализируем кнопки
        initButtons();

        // текущий и максимальный номер фото
        tvPosition = (TextView) root.findViewById(R.id.otheruser_photoalbum_fullscreen_tv_position);

        // адаптер для pager'а
        userPhotosAdapter = new PhotoViewPagerAdapter(getActivity(), root, this, pager, 0);
        // The adapter is attached before any data arrives; loadUsers and vote clear it and
        // updateUi fills it.
        pager.setAdapter(userPhotosAdapter);

        // Restores the photo position that onSaveInstanceState stored under the same key.
        if (savedInstanceState != null && savedInstanceState.containsKey("current_photo_index")) {
            savedPhotoIndex = savedInstanceState.getInt("current_photo_index", 0);
        }

        // если сохранён список пользователей - загружаем
        if ((savedInstanceState != null) && (savedInstanceState.containsKey("dating_users_list"))) {

            Collection<OtherUser> usersRestored = (Collection<OtherUser>) savedInstanceState.getSerializable("dating_users_list");
            // The restored collection is the serialized stack, so it is re-added in its saved
            // order and the top stays the next user to show.
            users.addAll(usersRestored);

            // если сохранён текущий пользователь - загружаем
            if (savedInstanceState.containsKey("current_user")) {
                user = (OtherUser) savedInstanceState.getSerializable("current_user");
                // The saved current user is pushed on top, so the following loadNextUserPhotos
                // pops and shows that same user again.
                users.push(user);
            }

            loadNextUserPhotos();
        } else {
            // иначе идём на сервер за пользователями, учитывая всё, что было изменено в настройках
            loadUsers("item=1");
        }

        // Applies the portrait or landscape button layout right away, since no configuration
        // change event fires when the view is first created.
        onConfigurationChanged(LPApplication.currentConfig);

        LPApplication.sendFireBaseEvent("game_show", null);

        // The motivation snackbar is delayed two seconds after the view is created;
        // showLikeMotivation itself returns if the activity instance is gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLikeMotivation();
            }
        }, 2000);

        return root;
    }

    /**
     * Shows a snackbar only when today's like counter equals one of the milestones 0, 5, 15, 25,
     * 35, 45 or 50. For example, a counter of 7 leaves msgId at 0 and nothing is shown, and a
     * negative counter is skipped by the outer check. It is called after creation and after each
     * yes vote.
     */
    private void showLikeMotivation() {

        if (UserHomeActivity.getInstance() == null) {
            return;
        }

        Snackbar snackBar;

        int reachLikes = Settings.getTodayLikeMotivationCounter();
        Bundle params;

        if (reachLikes >= 0) {

            int msgId = 0;

            switch (reachLikes) {
                case 0:
                    msgId = R.string.str_like_motivation_text_7;
                    break;
                case 5:
                    msgId = R.string.str_like_motivation_text_6;
                    break;
                case 15:
                    msgId = R.string.str_like_motivation_text_5;
                    break;
                case 25:
                    msgId = R.string.str_like_motivation_text_4;
                    break;
                case 35:
                    msgId = R.string.str_like_motivation_text_3;
                    break;
                case 45:
                    msgId = R.string.str_like_motivation_text_2;
                    break;
                case 50:
                    msgId = R.string.str_like_motivation_text_1;
                    // The milestone of 50 also sends its own analytics event, in addition to the
                    // generic one sent below.
                    LPApplication.sendFireBaseEvent("scr_first_in_likes", null);
                    break;
            }

            if (msgId != 0) {

                snackBar = LPApplication
                        .getInstance()
                        .showCustomSnackBar(UserHomeActivity.getInstance(),
                                root,
                                R.layout.layout_snackbar,
                                R.drawable.ic_like_motivation,
                                LPApplication.getInstance().getString(msgId)
                        );

                // при первом показе нажатие открывает симпатии
                if (reachLikes == 0) {

                    // Tapping this snackbar opens the sympathy screen once;
                    // setAllowItemClick(false) blocks further taps until something allows clicks
                    // again.
                    snackBar.setAllSnackAction(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (isAllowItemClick()) {
                                UserHomeActivity.getInstance().addFragment(new SympathyFragment(), UserHomeActivity.SYMP_TAG, false);
                                setAllowItemClick(false);
                            }
                        }
                    });
                }

                // отправляем в аналитику достигнутое число лайков
                params = new Bundle();
                // Every milestone that produced a message is reported with its counter value, for
                // example reach_likes = 15.
                params.putInt("reach_likes", reachLikes);
                LPApplication.sendFireBaseEvent("scr_motiv_likes", params);
            }
        }
    }

    // загрузка данных по пользователям
    private void loadUsers(final String... searchRequestParams) {

        // The task is kept in loadPhotosTask so that vote can cancel it when the user rates before
        // it finishes.
        loadPhotosTask = new LPAsyncTask<Void, Void, Integer>(null) {

            // Starts as "no users" and changes only when the search callback receives a non-empty
            // list, so an error or empty result leads to the retry dialog.
            int searchResult = SEARCH_RESULT_NO_MORE_USERS;

            // Runs on the UI thread before the search: empties the pager, hides the panels and
            // buttons, and shows the loading stub and spinner.
            protected void onPreExecute() {

                // очищаем индикатор наличия фото
                userPhotosAdapter.clearPhotos();
                userPhotosAdapter.notifyDataSetChanged();
                pager.setCurrentItem(0, false);

                root.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel).setVisibility(View.GONE);

                root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).setVisibility(View.GONE);
                root.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel).setVisibility(View.GONE);

                // индикатор загрузки
                root.findViewById(R.id.photo_before_loading_stub).setVisibility(View.VISIBLE);
                root.findViewById(R.id.image_loader_progress_container).setVisibility(View.VISIBLE);

            }

            // The task's result is searchResult as the callback left it when searchUsers returns.
            // The callback's own return value, the list size, is not what the task returns.
            protected Integer doInBackground(Void... params) {
                // загружаем данные по пользователям

                searchManager.searchUsers(new IManagerUsersCallback() {
                    public int onFinish(List result) {

                        if ((result == null) || (result.size() == 0)) {
                            return SEARCH_RESULT_NO_MORE_USERS;
                        } else {
                            // A non-empty result replaces the whole queue rather than adding to
                            // it.
                            users.clear();
                            users.addAll(result);
                            Log.e(TAG, "2 mUsers size: " + users.size());
                            searchResult = SEARCH_RESULT_HAVE_MORE_USERS;
                            return result.size();
                        }
                    }

                    // Exceptions are ignored here, so searchResult stays
                    // SEARCH_RESULT_NO_MORE_USERS.
                    public void onException(LPResponse lpResponse) {
                    }

                }, searchRequestParams);

                return searchResult;
            }

            // Back on the UI thread, results are dropped when the activity is gone, another
            // fragment is now current, or the view is gone, so a late response does not touch a
            // screen that is no longer shown.
            protected void onPostExecute(Integer result) {

                super.onPostExecute(result);

                if (null == UserHomeActivity.getInstance()) {
                    return;
                }

                if (!(UserHomeActivity.fragment instanceof DatingsFragment)) {
                    return;
                }

                if (root == null) {
                    return;
                }

                int length = searchRequestParams.length;

                switch (result) {
                    case SEARCH_RESULT_NO_MORE_USERS:
                        showTryAgainDialog();
                        break;

                    case SEARCH_RESULT_HAVE_MORE_USERS:

                        // The panels stay hidden until a user is available; they are shown again
                        // only in this branch.
                        loadNextUserPhotos();

                        root.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel).setVisibility(View.VISIBLE);
                        root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).setVisibility(View.VISIBLE);
                        root.findViewById(R.id.otheruser_photoalbum_fullscreen_tab_row_up_panel).setVisibility(View.VISIBLE);
                        break;
                }
            }
        }.executeInThreadPool();
    }

    // Загрузка пользователя для поиска
    private OtherUser getNextUser(int itemNumber) {

        OtherUser result = null;

        if (!users.isEmpty()) {
            boolean isPreloaded = false;

            OtherUser nextUser;
            if (itemNumber > 0) {
                int index = users.size() - itemNumber;
                // Both conditions are true in the same cases. With size 1 and itemNumber 2, index
                // is -1 and null is returned.
                if ((users.size() < itemNumber) || (index < 0)) {
                    return null;
                }
                nextUser = users.get(index);
            } else {
                nextUser = users.pop();
            }
            // The preloaded flag is read from the queued object before it may be replaced by the
            // database copy, and it is copied onto whichever object is returned.
            isPreloaded = nextUser.profilePreloaded;

            // Looks the user up in the local ActiveAndroid table by uid. A stored copy is
            // preferred and its ORM-backed fields are initialised, while a user not found there is
            // saved so later lookups find it.
            OtherUser user = new Select().from(OtherUser.class).where("uid = ?", nextUser.uid).executeSingle();
            if (user != null) {
                user.initORMData();

                nextUser = user;
            } else {
                // иначе кешируем его для последующего использования
                nextUser.save();
            }
            nextUser.profilePreloaded = isPreloaded;
            result = nextUser;
        }

        // с сервером не связываемся - список уже сформирован
        Log.v("TEST", "dating array size:" + users.size());
        return result;
    }

    // поставить оценку (обрабатываем нажатие кнопки да\нет)
    private void vote(final int voteNum, ImageView imageButtonIcon, ImageButton imageButton, int activeResId, int normalResId, int loadingRoundResId) {

        if ((user != null) && (!busyNow)) {

            // запускаем кружок и отключаем блок кнопок
            final View roundVote = root.findViewById(loadingRoundResId);
            roundVote.setVisibility(View.VISIBLE);

            setButtonActive(imageButtonIcon, imageButton, activeResId, true);

            // busyNow is set here and cleared only by completeVote's delayed runnable, so taps
            // during about 450 ms are ignored.
            busyNow = true;
            // The login is copied before loadNextUserPhotos replaces user, because the vote must
            // go to the user who was on screen.
            final String login = new String(user.login);
            savedPhotoIndex = 0;

            if (loadPhotosTask != null) {
                // Cancels a pending search so its results cannot overwrite the queue after this
                // vote.
                loadPhotosTask.cancel(true);
            }

            int photoInt = 0;
            // The rated photo id is read from the pager before clearPhotos empties the adapter;
            // with no photo it stays 0.
            Photo currentPhoto = userPhotosAdapter.getItem(pager.getCurrentItem());
            if (currentPhoto != null) {
                photoInt = currentPhoto.id;
            }
            final int photoId = photoInt;

            root.findViewById(R.id.photo_before_loading_stub).setVisibility(View.VISIBLE);
            // очищаем индикатор наличия фото
            userPhotosAdapter.clearPhotos();
            userPhotosAdapter.notifyDataSetChanged();

            pager.setCurrentItem(0, false);

            updateNumPhotoText();

            // Only yes votes can trigger the motivation snackbar.
            if (voteNum == 1) {
                showLikeMotivation();
            }

            // если в очереди есть пользователи - показываем следующего, иначе грузим ещё

            if ((users != null) && (users.size() > 0)) {
                // completeVote only schedules the button reset, so the next user is loaded at once
                // while the button is still locked.
                completeVote(roundVote, imageButtonIcon, imageButton, normalResId);
                // показываем следующего пользователя
                loadNextUserPhotos();

                // отправляем лайк
                (new AsyncTask<String, Void, String>() {

                    @Override
                    protected String doInBackground(String... params) {

                        // The vote is sent off the UI thread; its result is not checked.
                        LPApplication.getInstance().getAccountService().setLike(login, voteNum, photoId);
                        return null;
                    }

                }).execute();

            } else {

                completeVote(roundVote, imageButtonIcon, imageButton, normalResId);

                // пользователи закончились - загружаем новых, передавая оценку
                loadUsers("item=1", "login=" + login, "likes=" + voteNum);
            }

            LPApplication.sendFireBaseEvent("game_show_play", null);
        }
    }

    // диалоговое окно с сообщением и кнопками "отмена" и "ок"
    private void showTryAgainDialog() {

        if (UserHomeActivity.getInstance() == null || UserHomeActivity.getInstance().isFinishing()) {
            return;
        }

        root.findViewById(R.id.image_loader_progress_container).setVisibility(View.GONE);
        final View dlgView = context.getLayoutInflater().inflate(R.layout.dialog_dating_no_more_data, null);
        ((TextView) dlgView.findViewById(R.id.no_more_data_text)).setText(LPApplication.getInstance().getString(R.string.str_dating_no_data));
        // The dialog is built inside a runnable passed to the activity's stateHandler rather than
        // shown directly.
        UserHomeActivity.getInstance().stateHandler.run(new Runnable() {

            @Override
            public void run() {

                new AlertDialog
                        .Builder(context, R.style.AlertDialogStyle)
                        .setView(dlgView)
                        .setPositiveButton(LPApplication.getInstance().getString(R.string.str_dating_change),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        showSettings();
                                    }
                                }

                        )
                        .setNegativeButton(LPApplication.getInstance().getString(R.string.str_dating_cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }
                        ).show();
            }
        });
    }

    // окончание голосования - обесцвечивание и остановка прокрутки кнопок
    private void completeVote(final View roundVote, final ImageView imageButtonIcon, final ImageButton imageButton, final int btnActiveResId) {

        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(new Runnable() {
            public void run() {

                (new Handler()).postDelayed(new Runnable() {
                    public void run() {

                        roundVote.setVisibility(View.INVISIBLE);
                        // Clearing busyNow here is what allows the next vote or settings tap.
                        busyNow = false;
                        setButtonActive(imageButtonIcon, imageButton, btnActiveResId, false);
                    }
                }, 450);
            }
        });
    }

    /**
     * Advances to the next user: pops the top of the queue, starts preloads for the two users
     * behind it, then shows the popped user. With an empty queue, user becomes null and only the
     * preload calls run, which also find nothing.
     */
    private void loadNextUserPhotos() {

        // Запрос следующего юзера.
        user = getNextUser(0);
        // Peeks at the new top and the one below it, which are the next two users to be shown.
        preloadNextUserPhotos(1);
        preloadNextUserPhotos(2);

        if (user == null) {
            Log.e(TAG, "loadUserPhotos: user is null");
            return;
        }

        // нет фото, рисуем стаб
        ((ImageView) root.findViewById(R.id.stub))
                .setImageResource(LPApplication.getInstance().getDefaultBigPhotoStubResId(user));

        // Both the static stub and the adapter's placeholder use the stub chosen for this user.
        userPhotosAdapter.setPhotoStubResId(LPApplication.getInstance().getDefaultBigPhotoStubResId(user));

        // Шапка
        setUserData();

        // пока длится загрузка фото
        if ((user.mainAlbum != null) && (user.mainAlbum.photos.size() > 0)) {

            // A user already holding photos, for example from the local cache, is shown at once
            // without waiting for the profile request.
            mCurrAlbum = user.mainAlbum;
            updateUi();

            setAllowItemClick(true);
        }

        if (!user.profilePreloaded) {
            // Captures the user this request is for, so the result can be compared with whatever
            // user is current when it returns.
            final OtherUser loadUser = user;
            new LPAsyncTask<Void, Void, LPResponse>(null) {

                @Override
                protected LPResponse doInBackground(Void... params) {

                    LPResponse loadUserResponse = LPApplication.getInstance().getAccountService().loadOtherUserProfile(loadUser);
                    if (loadUserResponse.ok == true) {
                        // кэшируем
                        loadUser.saveUser();
                    }

                    return loadUserResponse;
                }

                @Override
                protected void onPostExecute(LPResponse loadUserResponse) {
                    super.onPostExecute(loadUserResponse);

                    // The album is applied only if the same user is still on screen; a response
                    // that arrives after the user has voted and moved on is ignored.
                    if (loadUserResponse.ok == true && loadUser == user) {
                        mCurrAlbum = loadUser.mainAlbum;
                        updateUi();

                        setAllowItemClick(true);
                    }
                }
            }.executeInThreadPool();
        }
    }

    /**
     * Fetches the profile of the queued user at position itemNumber, caches it, and warms Glide's
     * disk cache with the avatar's 640x480 image. It skips users already marked as preloaded.
     */
    private void preloadNextUserPhotos(int itemNumber) {
        final OtherUser preloadUser = getNextUser(itemNumber);
        if ((preloadUser != null) && (!preloadUser.profilePreloaded)) {
            new LPAsyncTask<Void, Void, LPResponse>(null) {

                @Override
                protected LPResponse doInBackground(Void... params) {

                    LPResponse loadUserResponse = LPApplication.getInstance().getAccountService().loadOtherUserProfile(preloadUser);
                    if (loadUserResponse.ok) {
                        // кэшируем
                        preloadUser.saveUser();
                    }

                    return loadUserResponse;
                }

                @Override
                protected void onPostExecute(LPResponse loadUserResponse) {
                    super.onPostExecute(loadUserResponse);

                    if (loadUserResponse.ok && getActivity() != null && preloadUser.mainAlbum != null) {
                        Photo avatar = preloadUser.mainAlbum.getPhotoById(preloadUser.avatarPhotoId);
                        if (avatar != null) {
                            // The image is preloaded with the memory cache skipped, so only the
                            // disk cache is filled for later display.
                            Glide.with(getActivity())
                                    .load(avatar.getImage640x480())
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .skipMemoryCache(true)
                                    .preload();
                            // Set only after an avatar was found and queued for preload;
                            // loadNextUserPhotos sends a profile request only for users without
                            // this flag.
                            preloadUser.profilePreloaded = true;
                        }
                    }
                }
            }.executeInThreadPool();
        } else {
            Log.e("TEST", "loadUserPhotos: user is null or preloaded");
        }
    }

    /**
     * The caption shows the total number of photos in the adapter, or nothing when there are none;
     * the current index is not part of the text.
     */
    private void updateNumPhotoText() {

        root.findViewById(R.id.otheruser_photoalbum_buttons).setVisibility(View.VISIBLE);

        // подпись под фоткой
        int currIndex = pager.getCurrentItem();
        int photosCount = userPhotosAdapter.getCount();
        if (photosCount != 0) {
            tvPosition.setText(String.valueOf(photosCount));
        } else {
            tvPosition.setText("");
        }
        root.findViewById(R.id.countPhotosLayout).setVisibility(View.VISIBLE);
    }

    // обновление состояния
    private void updateUi() {

        // Binds mCurrAlbum into the pager and returns early when the view or the album is missing.
        // The avatar id is passed along with the album, and the pager is moved to savedPhotoIndex,
        // which vote resets to 0 and saved state may restore.
        if (root == null) {
            return;
        }

        if (mCurrAlbum == null) {
            Log.e(TAG, "updateUi: album is null");
            return;
        }

        root.findViewById(R.id.photo_before_loading_stub).setVisibility(View.GONE);

        Log.e(TAG, "updateUi: mCurrAlbum.photos.size() " + mCurrAlbum.photos.size());

        boolean isPhotosInit = userPhotosAdapter.setPhotos(mCurrAlbum, user.avatarPhotoId);
        if (!isPhotosInit) {
            userPhotosAdapter.notifyDataSetChanged();
        }
        pager.setCurrentItem(savedPhotoIndex, false);

        updateNumPhotoText();

        if (getActivity() != null) {
            // Rebuilds the options menu, so onCreateOptionsMenu runs again for the new state.
            getActivity().invalidateOptionsMenu();
        }
    }

    // установка ника, статуса и возраста
    private void setUserData() {

        String topText;
        // A null name shows the fixed placeholder text instead of name and age; otherwise the
        // result looks like "Anna, 25".
        topText = (user.name == null) ? "имя неизвестно" : user.name.trim() + ", " + user.age;

        ((TextView) root.findViewById(R.id.action_bar_user_name_status_row)).setText(topText);
        // ставим индикатор нахождения пользователя в сети

        if (LPApplication.getInstance().getAccountService().getUser().isStar) {
            ((ImageView) root.findViewById(R.id.search_online)).setImageResource(user.getUserOnlineStatusResId(false));
        }

        View sep = root.findViewById(R.id.distanceLayout);
        TextView distanceTv = (TextView) root.findViewById(R.id.otheuser_photoalbum_fullscreen_tv_distance);
        String distanceText = LPApplication.getInstance().getDistanceText(user.distance);
        // An empty or blank distance hides the distance block with INVISIBLE, so it keeps its
        // space in the layout.
        if ((distanceText != null) && (distanceText.trim().length() > 0)) {
            distanceTv.setText(distanceText);
            sep.setVisibility(View.VISIBLE);
        } else {
            sep.setVisibility(View.INVISIBLE);
        }
        ((TextView) root.findViewById(R.id.otheuser_photoalbum_fullscreen_tv_status)).setText(user.getStatus());
    }

    // перекрашиваем кнопочки
    private void setButtonActive(ImageView imageButtonIcon, ImageButton imageButton, int resId, boolean isActive) {

        if (imageButton != null) {
            imageButton.setImageResource(resId);
        }
    }

    /**
     * Landscape applies the landscape button size and pins the button wrapper to the right edge.
     * Any other orientation applies the portrait size and removes that rule by passing 0 as its
     * subject.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (getActivity() == null || newConfig == null) {
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View pageButtons = root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper);

            setButtonSize((ViewGroup) pageButtons, getResources().getDimensionPixelSize(R.dimen.view_user_button_size_land_datings));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pageButtons.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            pageButtons.setLayoutParams(params);
        } else {
            View pageButtons = root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper);

            setButtonSize((ViewGroup) pageButtons, getResources().getDimensionPixelSize(R.dimen.view_user_button_size_port_datings));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pageButtons.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            pageButtons.setLayoutParams(params);
        }
    }

    /**
     * Walks the view tree recursively and gives every ImageButton found a square size of newSizes
     * pixels, descending into nested groups; other views keep their size.
     */
    private void setButtonSize(ViewGroup rootView, int newSizes) {
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = rootView.getChildAt(i);
            if (v instanceof ImageButton) {
                ViewGroup.LayoutParams lParams = v.getLayoutParams();
                lParams.width = newSizes;
                lParams.height = newSizes;
                v.setLayoutParams(lParams);
            } else if (v instanceof ViewGroup) {
                setButtonSize((ViewGroup) v, newSizes);
            }
        }
    }

    // обработчик для кнопки "поиск" меню
    private void showSettings() {

        if (getActivity() == null) {
            return;
        }

        // загружаем активити настроек поиска и показываем его
        SearchSettingsFragment searchSettingsFragment = new SearchSettingsFragment();
        searchSettingsFragment.setSearchManager(searchManager);

        // эту команду надо вызывать только после установки searchManager
        searchManager.isSearchSettingsUpdated = false;

        // The tag string is the same one onBackEvent compares with previousFragmentTAG to decide
        // whether to reload.
        UserHomeActivity.addFragment(searchSettingsFragment, "ru.zendavex.ui.SearchSettingsFragment", false);
    }

    Comparator<OtherUser> likesComparator;

    // создание меню (кнопки "поиск")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The search item is added only when the navigation drawer is closed.
        if (getActivity() != null
                && !UserHomeActivity.getInstance().isDrawerIsOpened()) {
            menu.add(0, MENU_ID_SEARCH, 0,
                    getString(R.string.str_action_bar_menu_title_search)).setIcon(
                    R.drawable.action_bar_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    // реакция на нажатие кнопки меню (настройки)
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case MENU_ID_SEARCH:

                // Settings cannot open while a vote is pending; clearing the click permission
                // prevents opening the screen twice from fast taps.
                if (isAllowItemClick() && (!busyNow)) {
                    setAllowItemClick(false);
                    showSettings();
                }

                return true;
        }

        return false;
    }

    @Override
    public String getActionBarTitle() {

        // Title depends on the shown user: sexId 1 gives the male title, any other value the
        // female one, and no user gives the generic title.
        if (getActivity() != null) {
            return getString(user != null
                    ? (user.sexId == 1 ? R.string.str_dating_title_male : R.string.str_dating_title_female) : R.string.str_dating_title);
        }

        return null;
    }

    // обработчики нажатий кнопок
    private void initButtons() {
        root.findViewById(R.id.otheruser_photoalbum_fullscreen_rel_lay_bottom_panel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A nearly transparent button wrapper (alpha below 0.1) is treated as disabled, as
                // is a pending vote, and the same check guards the yes and no buttons.
                if ((root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1f) || busyNow) {
                    return;
                }

                if ((user != null) && isAllowItemClick()) {
                    final OtherUserProfileFragment profileFragment = new OtherUserProfileFragment();
                    profileFragment.setUser(user);
                    // Opens the full profile of the user on screen, and click permission is
                    // cleared so a double tap does not add two profile screens.
                    profileFragment.setMode(3);

                    UserHomeActivity.addFragment(profileFragment, "ru.zendavex.ui.OtherUserProfileFragment", false);
                    setAllowItemClick(false);
                }
            }
        });

        // ставим обработчики на кнопки "да" и "нет"
        // кнопка да и её иконка
        btnYes = (ImageButton) root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_yes);
        btnYesIcon = (ImageView) root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_yes_icon);

        // ставим неактивность
        setButtonActive(btnYesIcon, btnYes, R.drawable.stroke_green_button, false);
        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ((root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1f) || busyNow) {
                    return;
                }
                // Yes passes 1 together with the green drawables and its own spinner id.
                vote(1, btnYesIcon, btnYes, R.drawable.stroke_green_button_active, R.drawable.stroke_green_button,
                        R.id.loading_round_yes);
            }

        });

        // кнопка нет и её иконка
        btnNo = (ImageButton) root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_no);
        btnNoIcon = (ImageView) root.findViewById(R.id.otheruser_photoalbum_fullscreen_btn_no_icon);

        // ставим неактивность
        setButtonActive(btnNoIcon, btnNo, R.drawable.stroke_white_button, false);
        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if ((root.findViewById(R.id.otheruser_photoalbum_buttons_wrapper).getAlpha() < 0.1f) || busyNow) {
                    return;
                }

                // No passes 2 together with the white drawables and its own spinner id.
                vote(2, btnNoIcon, btnNo, R.drawable.stroke_white_button_active, R.drawable.stroke_white_button,
                        R.id.loading_round_no);
            }

        });
    }

    /**
     * Saves what onCreateView reads back: the current user (only when it has a database id), the
     * remaining queue, and the pager position.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // сохраняем текущего пользователя, если он есть
        if ((user != null) && (user.getId() != null) && (users != null)) {

            // The current user has already been popped, so it is stored separately and pushed back
            // on top when restored.
            outState.putSerializable("current_user", user);
        }

        // если список пользователей не пуст
        if ((users != null) && (users.size() > 0)) {

            // сохраняем dating_users_list
            outState.putSerializable("dating_users_list", users);
        }

        if (pager != null) {
            outState.putInt("current_photo_index", pager.getCurrentItem());
        }
    }

    /**
     * After returning from the settings screen with changed settings, the queue and pager are
     * cleared and a new search starts. In every case the button layout is reapplied 150 ms later
     * for the current orientation.
     */
    @Override
    public void onBackEvent() {

        // Refresh search
        if ("ru.zendavex.ui.SearchSettingsFragment".equals(previousFragmentTAG)
                && searchManager.isSearchSettingsUpdated) {
            if (users != null) {
                users.clear();
            }

            // очищаем индикатор наличия фото (для текущего пользователя)
            userPhotosAdapter.clearPhotos();
            userPhotosAdapter.notifyDataSetChanged();
            // загрузка юзеров заново
            loadUsers("item=1");
        }
        // пересчитываем размеры кнопок под текущую ориентацию
        (new Handler()).postDelayed(new Runnable() {

            public void run() {

                onConfigurationChanged(LPApplication.currentConfig);
            }
        }, 150);
    }

    @Override
    public void cleanUp() {
    }
}
