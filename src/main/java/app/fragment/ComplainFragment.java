/*
 * Shows a list of complaint reasons about another user; sending one blocks that user locally and
 * reports the complaint to the server. onCreateView resolves the user and builds the reason names
 * and ids, and onViewCreated wires the list and the send button. selectedIndex is shared by the
 * click handler, the adapter and the send path. Blocking runs on the UI thread, while the network
 * call runs on the injected executor.
 */
package app.fragment;

import app.ui.UiHandler;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import i2.AttributeRegistry;

import ru.zendavex.data.profile.ProfileAttrOptionFields;
import ru.zendavex.data.profile.ProfileAttrOptionSingle;

import viewmodel.UserStore;

import app.block.BlockList;

import app.complain.ComplainViewModel;

import app.injection.ComplainCallbacks;

import app.attrs.BackgroundExecutor;

import app.net.ApiClient;

import app.api.ApiResult;

import ru.zendavex.app.R;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.ui.activity.UserHomeActivity;

/**
 * Жалоба на пользователя.
 */
@AndroidEntryPoint
public class ComplainFragment
    extends HiltContextFragment {

  public static final String TAG = "g";

  @Inject
  public ApiClient apiClient;

  @Inject
  public BackgroundExecutor executor;

  @Inject
  public BlockList complainRepository;

  @Inject
  public ComplainCallbacks complainCallbacks;

  /**
   * Список жалоб на пользователя.
   */
  private String[] complainNames;

  /**
   * Список ID жалоб на пользователя.
   */
  private int[] complainIds;

  /**
   * Выбранная жалоба.
   */
  private int selectedIndex = -1;

  /**
   * Пользователь, на которого оставляется жалоба.
   */
  private OtherUser otherUser;

  /**
   * UI модель для обновления пользователей.
   */
  private ComplainViewModel complainViewModel;

  /**
   * UI модель для обновления пользователей.
   */
  private UserStore userViewModel;

  /**
   * Конструктор фрагмента со списком жалоб.
   */
  public ComplainFragment() {
    needToolbar = true;
    handleInsets = true;
    statusBarColor = 0;
  }

  private void onBackClicked(View v) {
    getActivity().onBackPressed();
  }

  private void onComplainSelected(ComplainAdapter adapter,
      Button btnSend,
      AdapterView<?> adapterView,
      View elem,
      int index,
      long id) {
    // The index is stored before notifyDataSetChanged, so getView redraws every row with only this
    // one checked. The send button becomes usable after the first pick.
    selectedIndex = index;
    adapter.notifyDataSetChanged();

    btnSend.setEnabled(true);
    btnSend.setAlpha(1f);
  }

  /**
   * Показ сообщения об отправленной жалобе.
   */
  private void showComplaintSent() {
    complainCallbacks.showDialog(
      UserHomeActivity.getInstance(),
      R.string.str_manage_user_complain,
      R.string.str_complain_send_ok,
      android.R.string.ok,
      0,
      () -> {
        if (UserHomeActivity.getInstance() != null)
          UserHomeActivity.getInstance().onBackPressed();
      },
      null
    );
  }

  /**
   * Отправка жалобы на пользователя в фоновом потоке.
   */
  private void reportUser() {
    // saveUser is called before the request, which sends the id found at the already checked
    // selectedIndex and an empty third argument.
    otherUser.saveUser();
    ApiResult apiResult = apiClient.sendComplaint(otherUser.login,
      complainIds[selectedIndex],
      "");

    // Only failures are reported, as a long toast with the server's message; success is announced
    // by the dialog that blockAndClose posts.
    if (!apiResult.success)
      toastHelper.showToastWithDuration(apiResult.message,
        Toast.LENGTH_LONG);
  }

  /**
   * Блокировка пользователя и отправка жалобы на сайт.
   *
   * @param view нажатая кнопка.
   */
  private void blockAndClose(View view) {
    UserHomeActivity activity;

    // With nothing selected the button does nothing, so complainIds is never indexed with -1.
    if (selectedIndex < 0)
      return;

    // Local blocking needs the home activity. Without it the user is left unchanged, but the
    // complaint is still sent at the end.
    if ((activity = UserHomeActivity.getInstance()) != null) {
      otherUser.isBlocked = true;
      otherUser.folderID = 3;
      otherUser.isFavourite = false;
      otherUser.isDeleted = false;
      complainRepository.addUser(
        otherUser,
        true,
        userViewModel,
        complainViewModel,
        false
      );
      // dropUser runs after addUser with the same user's uid, and both finish before the screen
      // closes and the badges are recounted.
      complainRepository.dropUser(otherUser.uid);
      activity.onBackPressed();

      activity.updateBadges();

      if (complainViewModel != null)
        complainViewModel.onUserBlocked(otherUser);

      if (userViewModel != null)
        userViewModel.updateBlockedUser(otherUser);

      if (UserHomeActivity.getInstance() != null)
        UiHandler.handler.postDelayed(this::showComplaintSent, 350);
    }

    // The network call goes to the executor, off the UI thread, even when the activity was
    // missing.
    executor.execute(this::reportUser);
  }

  /**
   * Установка пользователя, на которого оставляется жалоба.
   *
   * @param user пользователь, на которого оставляется жалоба.
   */
  public void setOtherUser(OtherUser user) {
    otherUser = user;
  }

  @Override
  public void onNoInsets() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // Both view models come from the activity's ViewModelProvider, so they are shared with the
    // other fragments of the same activity.
    complainViewModel = new ViewModelProvider(requireActivity())
        .get(ComplainViewModel.class);
    userViewModel = new ViewModelProvider(requireActivity())
        .get(UserStore.class);

    // если фрагмент уже был загружен ранее, or opened with the user's row id in its arguments
    Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
    if (state != null) {
      // A user passed through setOtherUser wins. The stored row id is used only when none was set,
      // and a failed load leaves otherUser null, so onViewCreated closes the screen.
      if (state.containsKey("other_user_id") && otherUser == null) {
        OtherUser otherUser = OtherUser.load(
            OtherUser.class,
            state.getLong("other_user_id",
                0)
        );
        if (otherUser != null) {
          otherUser.initORMData();
          this.otherUser = otherUser;
        }
      }
    }

    try {
      // Reasons come from the registry's const group, entry complaints. Element values become the
      // names, and element keys, parsed as ints, become the ids sent to the server.
      ProfileAttrOptionSingle complains = (ProfileAttrOptionSingle) AttributeRegistry.getAll().get("const").getAttributes().get("complaints");
      complainNames = new String[complains.getElements().length];
      complainIds = new int[complainNames.length];
      int i = 0;
      for (ProfileAttrOptionFields item : complains.getElements()) {
        complainNames[i] = item.value;
        complainIds[i++] = Integer.parseInt(item.key);
      }
    } catch (Exception e) {
      // Any failure above, such as a missing entry, a wrong type or a non-numeric key, switches
      // wholly to the bundled string array.
      complainNames = getResources().getStringArray(R.array.complains);

      // заполнение массива идентификаторов с нумерацией от 1
      complainIds = new int[complainNames.length];
      // The array index is taken before ++i runs, so with three names i goes 0, 1, 2 and the array
      // becomes {1, 2, 3}.
      for (int i = 0; i < complainIds.length; )
        complainIds[i] = ++i;
    }

    rootView = inflater.inflate(R.layout.fragment_complain, null);

    return rootView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    if (otherUser != null) {
      // A user without a row id is saved first, because only the id goes into the bundle and
      // onCreateView reloads the user from it.
      if (otherUser.getId() == null)
        otherUser.saveUser();

      outState.putLong("other_user_id", otherUser.getId());
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Without a user there is nothing to complain about, so the screen is closed at once.
    if (otherUser == null) {
      getActivity().onBackPressed();
      return;
    }

    rootView.setOnClickListener((v) -> {
      this.onBackClicked(v);
    });

    TextView complainTitle = rootView.findViewById(R.id.complain_title);
    // sexId 1 picks the male title; any other value picks the female one.
    complainTitle.setText(otherUser.sexId == 1 ? R.string.str_complain_user_title_m : R.string.str_complain_user_title_f);

    ListView listView = rootView.findViewById(R.id.complain_lv);
    // The adapter reads complainNames and selectedIndex straight from the fragment, so
    // onCreateView must have filled the arrays before the list is drawn.
    ComplainAdapter adapter = new ComplainAdapter();
    listView.setVerticalScrollBarEnabled(false);
    listView.setAdapter(adapter);

    Button btnSend = rootView.findViewById(R.id.complain_btn_ok);
    AdapterView.OnItemClickListener itemClickListener = (adapterView, elem, index, id) -> {
      this.onComplainSelected(adapter, btnSend, adapterView, elem, index, id);
    };
    listView.setOnItemClickListener(itemClickListener);
    btnSend.setOnClickListener((v) -> {
      this.blockAndClose(v);
    });
  }

  /**
   * Описатель строки списка жалоб.
   */
  private class ComplainViewHolder {

    TextView nameView;

    ImageView checkBox;
  }

  /**
   * Адаптер для списка жалоб.
   */
  private class ComplainAdapter
      extends BaseAdapter {

    @Override
    public int getCount() {
      return complainNames.length;
    }

    @Override
    public Object getItem(int pos) {
      if (getCount() == 0)
        return null;

      return (pos >= getCount() ? null : complainNames[pos]);
    }

    @Override
    public long getItemId(int pos) {
      return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
      ComplainViewHolder viewHolder;
      String name = (String) getItem(pos);

      // Rows are recycled: a row is inflated only when none is offered, and its child views are
      // cached in the tag, so reused rows skip findViewById.
      if (convertView == null) {
        convertView = LayoutInflater.from(parent.getContext())
            .inflate(
                R.layout.view_row_complain,
                parent,
                false
            );

        viewHolder = new ComplainViewHolder();
        viewHolder.nameView = convertView.findViewById(R.id.complain_name);
        viewHolder.checkBox = convertView.findViewById(R.id.complain_checkbox);
        convertView.setTag(viewHolder);
      } else {
        viewHolder = (ComplainViewHolder) convertView.getTag();
      }

      viewHolder.nameView.setText(name);
      // Only the selected position gets the checked image; every other row, including a reused row
      // that was checked, is reset to unchecked.
      if (selectedIndex == pos)
        viewHolder.checkBox.setImageResource(R.drawable.img_radio_button_checked);
      else
        viewHolder.checkBox.setImageResource(R.drawable.ic_radio_button_unchecked);

      return convertView;
    }
  }

}
