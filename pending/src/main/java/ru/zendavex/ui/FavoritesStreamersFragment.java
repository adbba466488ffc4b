/*
 * Shows the user's favourite streamers in a vertical RecyclerView with pull-to-refresh, paging on
 * scroll and swipe-left removal. Pages load on a plain thread through FavoritesStreamersManager.
 * Its callback hops to the UI thread and either appends the batch or, when the page was 0,
 * replaces the list. resetData rewinds the manager to page 0 and reloads; it runs on
 * pull-to-refresh and when the tab becomes visible with TopStreamersTabsFragment.DATA_CHANGE_FLAG
 * set. A successful removal sets that shared flag. While a row is swiped, a coloured band with a
 * centred delete label is painted behind it.
 */
package ru.zendavex.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ru.zendavex.adapter.FavoritesStreamersListAdapter;
import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.IManagerUsersCallback;
import ru.zendavex.manager.videostreaming.FavoritesStreamersManager;
import ru.zendavex.utill.EndlessScrollListener;
import ru.zendavex.utill.LPAsyncTask;

public class FavoritesStreamersFragment extends BaseFragment
{
	/**
	 * Bundle key under which newInstance stores the page number.
	 */
	static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";
	
	/**
	 * True from the start of loadNextPage until its success or error callback runs on the UI
	 * thread.
	 */
	private boolean isLoading = false;

	private RecyclerView recyclerView;
	private SwipeRefreshLayout pullToRefreshView;
	private EndlessScrollListener scrollListener;
	private FavoritesStreamersManager manager;
	/**
	 * Holds only the most recent batch from the manager; the adapter owns the full displayed list.
	 */
	private List<OtherUser> data = new ArrayList<OtherUser>();
	private FavoritesStreamersListAdapter adapter;
	private LinearLayoutManager linearLayoutManager;
	
	/**
	 * Label painted behind a swiped row. It is read once here so the per-frame draw code avoids a
	 * resource lookup.
	 */
	private String removeStr;
    /**
     * Shared paint for the swipe background, recoloured on every draw.
     */
    private Paint paint = new Paint();
    private ItemTouchHelper itemTouchHelper;

    public static FavoritesStreamersFragment newInstance(int page)
	{
		FavoritesStreamersFragment pageFragment = new FavoritesStreamersFragment();
		Bundle args = new Bundle();
		args.putInt(ARGUMENT_PAGE_NUMBER, page);
		pageFragment.setArguments(args);

		return pageFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		
		LPApplication.sendGoogleAnalyticsScreenView("top streamers list");

		root = inflater.inflate(R.layout.fragment_favorite_streamers, null);

		UserHomeActivity.newviews = 0;
		UserHomeActivity.currentInflatedRoot = root;
		UserHomeActivity.getInstance().recreateMenuIndicator();
		
		removeStr = LPApplication.getInstance().getResources().getString(R.string.str_manage_photo_delete);
				
		// A new manager on every view creation means paging starts again from the manager's
		// initial page.
		manager = new FavoritesStreamersManager();
		
	    ArrayList<OtherUser> streamers = new ArrayList<>();
        // The adapter starts empty and is filled by the first loadNextPage.
        adapter = new FavoritesStreamersListAdapter(getActivity(), streamers, this);


		recyclerView = (RecyclerView) root.findViewById(R.id.views_favorites);

        recyclerView.setAdapter(adapter);

		// Must be set before updateUI, which builds the endless scroll listener around this layout
		// manager.
		linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
				
		pullToRefreshView = (SwipeRefreshLayout) root.findViewById(R.id.views_favorites_container);
		
		pullToRefreshView.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh()
                    {
                        Log.e("BaseFragment", "about to pull to refresh");
                        resetData();
                    }
                }
        );

		// Runs after the list, layout manager and refresh view are assigned, because it uses all
		// three and starts the first page load.
		updateUI();

		enableSwipe();

		return root;
	}

	private void enableSwipe()
    {

        // No drag directions and only a left swipe, so rows cannot be reordered and can only be
        // swiped out leftwards.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT)
        {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
            {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
            {
                // The position is captured at swipe time. The swiped row stays displaced until the
                // removal task either deletes it or rebinds it.
                final int position = viewHolder.getAdapterPosition();

                if (direction == ItemTouchHelper.LEFT)
                    removeFromFavorite(position);



            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
            {
                if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
                {
                    View itemView = viewHolder.itemView;
                    float height = itemView.getBottom() - itemView.getTop();

                    // dX is negative while moving left. The band spans from the row's right edge
                    // back by |dX|; for a right edge of 1080 and dX of -300, it covers x 780 to
                    // 1080.
                    if(dX < 0)
                    {
                        paint.setColor(LPApplication.getInstance().getResources().getColor(R.color.badge_color));
                        RectF background = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                        c.drawRect(background, paint);

                        int textSize = LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.swipe_item_text_size);

                        Paint textPaint = new Paint();
                        textPaint.setTextSize(textSize);
                        textPaint.setColor(LPApplication.getInstance().getResources().getColor(R.color.white));
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        // breakText counts how many characters fit in the revealed width. start
                        // centres that slice in the label; for a 10-character label where 4 fit,
                        // start is 3 and characters 3 to 6 are drawn.
                        int numOfChars = textPaint.breakText(removeStr, true, background.width(), null);
                        int start = (removeStr.length() - numOfChars) / 2;
                        // drawText's y is the baseline, so adding a third of the text size lowers
                        // it to look vertically centred; for size 42 the shift is 14 pixels.
                        c.drawText(removeStr, start, start + numOfChars, background.centerX(), background.centerY() + textSize / 3, textPaint);
                    }
                }

                // The superclass draws the translated row itself, on top of the band painted
                // above.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };

        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void removeFromFavorite(final int position) {
        new LPAsyncTask<String, Void, String>(null)
        {
            private LPResponse response = null;

            @Override
            protected void onPreExecute()
            {
                showDialog = false;
                setCancelable(false);
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... voids)
            {
                String login = adapter.getItem(position).login;
                // Asks the account service to delete the favourite for the row's login. On success
                // the row's flag is cleared and the shared change flag is raised so a visible tab
                // reloads.
                response = LPApplication.getInstance().getAccountService().manageStreamerFavorite(login, "del");
                if (response.ok)
				{
					adapter.getItem(position).streamFavorite = false;
					TopStreamersTabsFragment.DATA_CHANGE_FLAG = true;
				}

                return null;
            }

            @Override
            protected void onPostExecute(String s)
            {
                super.onPostExecute(s);
				// A successful delete removes the row. Any other outcome rebinds it with
				// notifyItemChanged so it slides back into place.
				if (response != null && response.ok)
					adapter.removeItem(position);
				else
					adapter.notifyItemChanged(position);
            }
        }.execute();
    }

    @Override
	public void updateUI()
	{
		scrollListener = new EndlessScrollListener(linearLayoutManager)
		{
			@Override
			public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
			{
				loadNextPage();
			}
		};
		
		// Before onCreateView assigns the refresh view it is null, so no page is requested until
		// the view exists.
		if (pullToRefreshView != null)
		{
			loadNextPage();
		}

		isLoading = false;

        recyclerView.addOnScrollListener(scrollListener);

	}

	private void loadNextPage()
	{
		isLoading = true;
		
		// Captured on the calling thread so the UI step can tell whether this load is page 0 and
		// therefore a replacement.
		final int currentPage = manager.curPage;

		Thread managerThread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				manager.loadUsers(new IManagerUsersCallback()
				{
					@Override
					public int onFinish(final List views)
					{
						// A null result counts as an empty batch, so the UI step still clears the
						// spinner and the loading flag.
						if (views != null)
							data = (List<OtherUser>) views;
						else
							data = new ArrayList<OtherUser>();
						// Pins this batch for the runnable, since a later callback may reassign
						// data before the runnable executes.
						final List<OtherUser> batch = data;
                        
						if(getActivity() != null)
						{
							getActivity().runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									final int prevLen = adapter.getItemCount();

									// Page 0 with rows already shown is a refresh, so the old rows
									// are cleared before the new batch is added.
									if (currentPage == 0 && prevLen>0)
										adapter.clearData();

									adapter.addData(batch);

									// Reports where the new rows landed. With 20 rows shown on a
									// later page and 10 arriving, rows 20 to 29 are inserted; on
									// page 0 the range starts at 0.
									if(prevLen == 0 || currentPage == 0)
										adapter.notifyItemRangeInserted(0, batch.size());
									else
										adapter.notifyItemRangeInserted(prevLen, batch.size());

									adapter.notifyDataSetChanged();

									if (pullToRefreshView.isRefreshing())
										pullToRefreshView.setRefreshing(false);

									isLoading = false;
								}
							});
						}

						// Returns the batch size to the manager. It is computed on the worker
						// thread, so it does not wait for the UI update.
						return data.size();
					}

					@Override
					public void onException(LPResponse response)
					{
						// On failure the rows already shown stay; only the spinner and loading
						// flag are reset.
						Log.e("BaseFragment", "loadViews error: " + response.strErr);

						if(getActivity() != null)
						{
							getActivity().runOnUiThread(new Runnable()
							{
								@Override
								public void run()
								{
									pullToRefreshView.setRefreshing(false);
									isLoading = false;
								}
							});
						}
					}
				});
			}
		});
		managerThread.start();
	}

	public void resetData()
	{
		// Does nothing before the view exists. Otherwise it shows the spinner, and page 0 makes
		// the load callback clear the old rows.
		if (pullToRefreshView != null)
		{
			pullToRefreshView.setRefreshing(true);

			manager.curPage = 0;

			loadNextPage();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);

		// A non-null manager means onCreateView has run. The shared flag is cleared after the
		// reload so it only triggers once.
		if(isVisibleToUser && manager != null && TopStreamersTabsFragment.DATA_CHANGE_FLAG)
		{
			resetData();
			TopStreamersTabsFragment.DATA_CHANGE_FLAG = false;
		}
	}

	@Override
    public void cleanUp()
    {
    	
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
	
	@Override
	public String getActionBarTitle()
	{
		if (getActivity() != null)
			return getString(R.string.str_video_stream_favorites_streamers_title);

		return null;
	}
}
