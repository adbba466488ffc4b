/*
 * Feeds a staggered photo grid of user cards. Row 0 is always a full-width title row, and every
 * later row is a single-column photo card. Lists arrive through updateUsers, addUsers or
 * replaceUsers, and each new list is diffed against the previous one with DiffUtil before the
 * adapter is notified. Binding a card asks the image loader for a column-width photo. Once the
 * photo loads, its scaled height is stored per login, so later binds reserve the right space
 * before the image arrives. Taps go through onUserClick, which opens a profile only while the top
 * fragment is an active PremiumSession.
 */
package search.grid;

import app.dating.PremiumSession;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.request.target.Target;

import paging.ListContract;

import app.navigation.FragmentNavigator;
import app.navigation.ProfileOpener;

import app.photo.BaseFragment2;

import app.analytics.AnalyticsTracker;

import app.net.ApiClient;

import app.textwatch.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;

import diff.UserDiffCallback;

import imageloader.ImageLoadListener;

public class SearchAdapter extends RecyclerView.Adapter implements ListContract {

    /**
     * Set by SearchAdapterInjector. Binding and click handling dereference all six fields, so they
     * must be set before the first bind.
     */
    public ImageLoaderHelper imageLoader;
    public StringUtils urlBuilder;
    public AnalyticsTracker tracker;
    public ApiClient profileLoader;
    public ProfileOpener presenter;
    public FragmentNavigator navigator;

    private String sectionTitle;

    /**
     * Raw list of OtherUser items. Index 0 holds the header placeholder whenever updateUsers added
     * one.
     */
    private ArrayList users;

    /**
     * View type 1 marks the title row and type 2 the photo cards. getItemViewType picks between
     * them by position alone.
     */
    private final int sectionViewType = 1;
    private final int itemViewType = 2;

    /**
     * Set of logins, whose images were loaded before
     */
    private HashSet<String> loadedLogins = new HashSet<>();

    /**
     * Image heights map
     */
    private HashMap<String, Integer> imageHeights = new HashMap<>();

    /**
     * Width of single grid column
     */
    private int columnWidth;
    private int spacing;

    /**
     * Make an empty data adapter
     */
    public SearchAdapter() {
        users = new ArrayList();
    }

    @Override
    public int addUsers(Collection users) {
        // The collection must really be an ArrayList, because it is cast before use. The returned
        // count is the size passed in, with blocked users included.
        updateUsers((ArrayList) users, false);
        return users.size();
    }

    public int updateUsers(ArrayList newUsers, boolean clear) {
        // Snapshot of the current list. It is the diff's old side, because users is replaced
        // further down.
        final ArrayList oldUsers = new ArrayList(users);
        // With clear, the old items are dropped. In either case the header placeholder is added
        // only when clearing or when the list was empty, so appends to a filled list never add a
        // second header.
        ArrayList allUsers = new ArrayList(clear ? new ArrayList() : new ArrayList(oldUsers));
        
        // Append empty "header" user item, if necessary
        if ( clear || users.size() == 0 ) {

            // Add empty space for search page header
            allUsers.add(0, new OtherUser());
        }

        // Add all new users
        allUsers.addAll(newUsers);

        // Exclude all blocked users
        ArrayList allUsers2 = new ArrayList();
        // Filtering runs over the merged list, old items included, so a user who became blocked
        // since the last load drops out on any update.
        for ( Object user: allUsers ) {
            if ( !((OtherUser)user).isBlocked )
                allUsers2.add(user);
        }

        // The diff compares the pre-update snapshot with the filtered result, so blocked users
        // removed from old items show up as removals.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UserDiffCallback(oldUsers, allUsers2));

        // users must hold the new list before dispatching, because the notifications make
        // RecyclerView call getItemCount and bind against it.
        users = allUsers2;
        diffResult.dispatchUpdatesTo(this);

        // Example: 10 items shown and 5 new users, 1 of them blocked, with no clear. The list
        // grows to 14, yet 5 is returned, which is the size before filtering.
        return newUsers.size();
    }

    public OtherUser getUser(int position) {
       // Returns null for positions past the end instead of throwing. A negative position still
       // reaches ArrayList.get and throws.
       if ( users != null && position < users.size() ) {
           return (OtherUser)users.get(position);
       }

       return null;
    }

    @Override
    public int getItemCount() {
        return users != null ? users.size() : 1;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the user's uid. Unlike getUser, there is no bounds check here, so the
        // position must be in range.
        return ((OtherUser)users.get(position)).uid;
    }

    @Override
    public int getItemViewType(int position) {
       if (isSectionRow(position)) {
           return sectionViewType;
       } else {
           return itemViewType;
       }
    }

    private boolean isSectionRow(int position) {
        // Only position 0 is a title row, whatever item sits there.
        return position == 0;
    }

    public ArrayList getUsers() {
        return users;
    }

    /**
     * Forgetting loaded logins and heights makes the next bind of each card show its stub again
     * and size the photo by WRAP_CONTENT until it reloads.
     */
    public void clearCaches() {
        if ( loadedLogins != null ) {
            loadedLogins.clear();
        }
        if ( imageHeights != null ) {
            imageHeights.clear();
        }
    }

    public void setColumnWidth(int columnWidth) {
       // Preloading runs only when the width really changes and the list is non-empty. An
       // unchanged width skips it.
       final boolean widthChanged = this.columnWidth != columnWidth;
       this.columnWidth = columnWidth;

       if ( widthChanged && getItemCount() > 0 ) {
           preloadImages();
       }
    }

    public void setSpacing(int spacing) {
        // The comparison runs before the new value is stored. preloadImages reads only
        // columnWidth, so spacing does not affect the sizes it requests.
        if ( this.spacing != spacing && getItemCount() > 0 ) {
            preloadImages();
        }

        this.spacing = spacing;
    }

    /**
     * Load first photos
     */
    private void preloadImages() {
        // Covers positions 0 to 49, including the header placeholder at 0. getUser returns null
        // past the end, so shorter lists just skip the remaining positions.
        int numImages = 50;

        for ( int i = 0; i < numImages; i++ ) {
            final AbstractUser user = getUser(i);

            if ( user != null ) {
                // With columnWidth 360 this builds the size string 360x0360|c.
                final String size = columnWidth + "x0" + columnWidth + "|c";
                final String cacheKey = imageLoader.buildSizeKey(user.uid, size);
                // The size key replaces the "@" token in the avatar URL to form the request
                // address.
                final String url = StringUtils.replaceToken(user.avatarURL, "@", cacheKey);

                // No target view is passed, so the image is fetched without being shown.
                imageLoader.loadImage(url, null, 0, true, 0, null, null, 5, 0, 0);
            }
        }
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // If this holder is section title
        if ( isSectionRow(position) && holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

            // The title row spans every column of the staggered grid.
            titleViewHolder.titleView.setText(sectionTitle);
            ((StaggeredGridLayoutManager.LayoutParams) titleViewHolder.itemView.getLayoutParams()).setFullSpan(true);

        // If this holder is grid row
        } else if (holder instanceof PhotoViewHolder) {
            final PhotoViewHolder searchViewHolder = (PhotoViewHolder) holder;

            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) searchViewHolder.itemView.getLayoutParams();
            // Photo cards occupy a single column.
            layoutParams.setFullSpan(false);

            final OtherUser user = getUser(position);
            // A missing name shows a fixed placeholder text with no age. Otherwise the trimmed
            // name gets ", age" only when age is positive, e.g. "  X " with age 25 gives "X, 25".
            final String name = user.name == null ? "имя неизвестно" : user.name.trim() + (user.age > 0 ? ", " + user.age : "");
            searchViewHolder.nameView.setText(name);
            // Distance is formatted against the user returned by profileLoader.getUser(). A null
            // or empty result hides the whole distance container.
            final String personDistanceText = urlBuilder.formatDistance(profileLoader.getUser(), user.distance);
            if ( personDistanceText == null || personDistanceText.isEmpty() ) {
                searchViewHolder.distanceContainer.setVisibility(View.GONE);
            } else {
                searchViewHolder.distanceContainer.setVisibility(View.VISIBLE);
                searchViewHolder.distanceView.setText(personDistanceText);
            }

            // Open the user's profile on card click
            ((View)searchViewHolder.photo.getParent()).setOnClickListener(view -> {
                // The listener is replaced on every bind, so a recycled card opens the user it
                // currently shows.
                onUserClick(user, view);
            });

            // Set crown icon visible, if user is a star
            searchViewHolder.crown.setVisibility(user.isStar ? View.VISIBLE : View.GONE);

            // Set image parameters
            final String size = columnWidth + "x0";
            // Only the width is fixed in the size string, e.g. 360x0 for a column width of 360.
            // The cache key also depends on the uid.
            String cacheKey = imageLoader.buildSizeKey(user.uid, size);

            // Build user's photo url
            final String url = StringUtils.replaceToken(user.avatarURL, "@", cacheKey);

            // Use the remembered image height, if known
            if ( imageHeights.containsKey(user.login) ) {
                // A remembered height is applied up front, so the card has its final size before
                // the photo arrives.
                searchViewHolder.photo.getLayoutParams().height = imageHeights.get(user.login);
                searchViewHolder.photo.invalidate();
                searchViewHolder.photo.requestLayout();

            } else {
                // Unknown heights fall back to WRAP_CONTENT at column width until
                // onLoadingComplete measures the photo.
                searchViewHolder.photo.getLayoutParams().width = columnWidth;
                searchViewHolder.photo.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Logins seen before get no stub and 300 as the fifth argument. First-time logins get
            // 0 and a stub chosen by sexId: 1 selects the male drawable and any other value the
            // female one. The returned target is kept on the holder.
            searchViewHolder.imageTarget = imageLoader.loadImage(
                    url,
                    searchViewHolder.photo,
                    !loadedLogins.contains(user.login) ?
                    (user.sexId == 1 ? R.drawable.stub_default_user_male : R.drawable.stub_default_user_female) : 0,
                    true,
                    loadedLogins.contains(user.login) ? 300 : 0,
                    null,
                    new ImageLoadListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Drawable loadedDrawable) {
                            // Marks the login so that later binds skip the stub.
                            loadedLogins.add(user.login);

                            // Calculate image view height from its ratio and column width
                            final float ratio = (float) loadedDrawable.getIntrinsicHeight() / loadedDrawable.getIntrinsicWidth();
                            // Height scales the photo's aspect ratio to the column. A 600 by 900
                            // drawable in a 360 column gives ratio 1.5 and height 540, and the int
                            // cast truncates any fraction toward zero.
                            int height = (int)(ratio * columnWidth);

                            // Remember image height
                            imageHeights.put(user.login, height);

                            // Update layout params
                            searchViewHolder.photo.getLayoutParams().height = height;
                            // The drawable goes onto the photo view captured at bind time.
                            searchViewHolder.photo.setImageDrawable(loadedDrawable);

                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view) {
                        }
                    },
                    5,
                    0,
                    0
            );

            ((View)searchViewHolder.photo.getParent().getParent()).getLayoutParams().width = columnWidth;
        }
    }

    public void replaceUsers(ArrayList newUsers) {
       // Unlike updateUsers, nothing is inserted or filtered here. newUsers must already start
       // with the header placeholder, because row 0 always renders as the title, and blocked users
       // stay in.
       final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UserDiffCallback(new ArrayList(users), newUsers));
        // The passed list object itself becomes the adapter's list.
        users = newUsers;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Any view type other than the title type inflates a photo card.
        if (viewType == sectionViewType) {

            return new TitleViewHolder(
                layoutInflater.inflate(
                    R.layout.view_row_search_page_title_item, parent, false
                )
            );
        } else {
            return new PhotoViewHolder(
                layoutInflater.inflate(
                    R.layout.view_row_search_page_item, parent, false
                )
            );
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        Log.v("TEST", "onFailedToRecycleView:" + holder);

        // Returning true tells RecyclerView to recycle the holder even though its view still has
        // transient state.
        return true;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Log.v("TEST", "onViewRecycled:" + holder);

        // Detach the photo drawable from the recycled view; the bitmap may be shared with the loader cache
        if ( holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;

            photoViewHolder.photo.setImageDrawable(null);
        }

    }

    /**
     * Title row holder. Its onClick does nothing, and this class attaches no listener to it.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.search_grid_section_row_title);
        }

        @Override
        public void onClick(View view) { }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Target returned by the latest image load for this card.
         */
        Target imageTarget;
        ImageView photo;
        TextView nameView;
        ViewGroup distanceContainer;
        ImageView crown;
        TextView distanceView;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            photo = itemView.findViewById(R.id.search_grid_section_row_photo);
            nameView = itemView.findViewById(R.id.search_grid_section_row_name);
            distanceContainer = itemView.findViewById(R.id.distance_container);
            crown = itemView.findViewById(R.id.premium_crown);

            distanceView = itemView.findViewById(R.id.search_grid_section_row_distance);
        }

        @Override
        public void onClick(View view) { }
    }

    private void onUserClick(OtherUser user, View view) {
        // A profile opens only when the top fragment is a PremiumSession and is active. In any
        // other state the tap is ignored.
        final BaseFragment2 fragment = navigator.getTopFragment();

        if (fragment instanceof PremiumSession && fragment.isActive()) {
            presenter.openUserProfileAt(user, 8);
            tracker.sendEvent("people_nearby_click_on_user");

            // Deactivating the fragment makes further taps fail the isActive check, so no more
            // profiles open while it stays inactive.
            fragment.setActive(false);
        }
    }

}
