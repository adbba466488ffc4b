/*
 * Fills a user profile card from four bound values: photo count, user, rating and distance. Each
 * setter stores its value, sets one bit in mDirtyFlags (1 photo count, 4 user, 8 rating, 16
 * distance) and requests a rebind; invalidateAll sets bit 32 instead. executeBindings later takes
 * and clears the bits and tests each group against a mask that also includes 32 (33, 36, 40, 48,
 * 56). It then computes texts and visibilities and writes only the views of the groups that
 * changed. Partner is stored but sets no bit and is never read by executeBindings.
 */
package app.binding;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nex3z.flowlayout.FlowLayout;

import ru.zendavex.app.R;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.User;
import ru.zendavex.view.BaseTextView;
import ru.zendavex.view.LPViewPager;

public class UserProfileBinding extends BaseUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        // viewIds maps five view IDs to fixed slots 18 to 22 of the array mapBindings fills. The
        // constructor reads those slots by the same numbers, so the two must change together.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.card_root, 18);
        viewIds.put(R.id.user_photo_pager, 19);
        viewIds.put(R.id.photo_count_bar, 20);
        viewIds.put(R.id.stub_buttons_floating, 21);
        viewIds.put(R.id.close_profile, 22);
    }

    @NonNull
    private final BaseTextView nameView;

    @NonNull
    private final LinearLayout lookingForContainer;

    @NonNull
    private final BaseTextView lookingForView;

    @NonNull
    private final LinearLayout ageContainer;

    @NonNull
    private final BaseTextView selfWrView;

    @NonNull
    private final LinearLayout infoContainer;

    @NonNull
    private final AppCompatImageView photoIcon;

    @NonNull
    private final BaseTextView ageView;

    @NonNull
    private final LinearLayout activityContainer;

    @NonNull
    private final BaseTextView activityView;

    @NonNull
    private final LinearLayout cityContainer;

    @NonNull
    private final BaseTextView cityView;

    @NonNull
    private final LinearLayout statusContainer;

    @NonNull
    private final BaseTextView statusView;

    private long mDirtyFlags;

    /**
     * mapBindings returns a 23-slot array of views found under root. The private constructor casts
     * slots by index, so a slot holding another view type fails with ClassCastException.
     */
    public UserProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FlowLayout) bindings[14],
                (LinearLayout) bindings[18], (AppCompatImageView) bindings[22], (FlowLayout) bindings[16],
                (LinearLayout) bindings[20], (FrameLayout) bindings[0], (FlowLayout) bindings[17],
                new ViewStubProxy((ViewStub) bindings[21]), (LPViewPager) bindings[19]);
        // Starting at -1 sets every bit, but invalidateAll at the end of the constructor replaces
        // it with 32. That value still makes the first executeBindings run every group.
        this.mDirtyFlags = -1;
        this.photoCountFlow.setTag(null);
        this.distanceFlow.setTag(null);
        this.nameView = (BaseTextView) bindings[1];
        this.nameView.setTag(null);
        this.lookingForContainer = (LinearLayout) bindings[10];
        this.lookingForContainer.setTag(null);
        this.lookingForView = (BaseTextView) bindings[11];
        this.lookingForView.setTag(null);
        this.ageContainer = (LinearLayout) bindings[12];
        this.ageContainer.setTag(null);
        this.selfWrView = (BaseTextView) bindings[13];
        this.selfWrView.setTag(null);
        this.infoContainer = (LinearLayout) bindings[15];
        this.infoContainer.setTag(null);
        this.ageView = (BaseTextView) bindings[2];
        this.ageView.setTag(null);
        this.photoIcon = (AppCompatImageView) bindings[3];
        this.photoIcon.setTag(null);
        this.activityContainer = (LinearLayout) bindings[4];
        this.activityContainer.setTag(null);
        this.activityView = (BaseTextView) bindings[5];
        this.activityView.setTag(null);
        this.cityContainer = (LinearLayout) bindings[6];
        this.cityContainer.setTag(null);
        this.cityView = (BaseTextView) bindings[7];
        this.cityView.setTag(null);
        this.statusContainer = (LinearLayout) bindings[8];
        this.statusContainer.setTag(null);
        this.statusView = (BaseTextView) bindings[9];
        this.statusView.setTag(null);
        this.rootFrame.setTag(null);
        this.ratingFlow.setTag(null);
        // Links the floating-buttons stub to this binding. Once the stub is inflated, its binding
        // exists and is executed at the end of each executeBindings pass.
        this.stubButtonsFloating.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field is written before the bit is set. The bit is set under the same lock
     * executeBindings uses to read and clear it, so a change made during a pass leaves its bit for
     * the next pass. Property ID 1 matches the ID setVariable maps to this setter.
     */
    @Override
    public void setPhotoCount(@Nullable Integer photoCount) {
        this.photoCount = photoCount;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so setters running meanwhile add bits for a
        // new pass instead of being lost. The bound values are then read from fields outside the
        // lock.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer photoCount = this.photoCount;
        AbstractUser user = this.user;
        Integer rating = this.rating;
        Integer distance = this.distance;

        int photoCountVisibility;
        // Mask 33 is photo count (1) or invalidate-all (32). safeUnbox turns null into 0, so null
        // or 0 photos hides the row: 3 gives 0, which is View.VISIBLE, and null gives GONE. The
        // bits OR-ed in below only mark the branch taken and are not read again in this method.
        if ((dirtyFlags & 33) != 0) {
            boolean hasPhotos = ViewDataBinding.safeUnbox(photoCount) > 0;
            if ((dirtyFlags & 33) != 0) {
                if (hasPhotos) {
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 1048576;
                }
            }
            photoCountVisibility = hasPhotos ? 0 : View.GONE;
        } else {
            photoCountVisibility = 0;
        }

        String trimmedName = null;
        String lookingFor;
        String activity;
        String location;
        String selfWr;
        String ageAsString;
        Spanned status;
        int photoIconVisibility;
        int lookingForVisibility;
        int statusVisibility;
        int selfWrVisibility;
        int cityVisibility;
        int activityVisibility;
        // Mask 36 is user (4) or invalidate-all. A null user leaves every text null and
        // proofPassed false, and TextUtils.isEmpty(null) is true, so every optional row and the
        // proof icon are hidden and the name is cleared.
        if ((dirtyFlags & 36) != 0) {
            String regionName;
            String name;
            boolean proofPassed;
            String cityName;
            if (user != null) {
                regionName = user.regionName;
                lookingFor = user.whoUserIsLookingFor(getRoot().getContext());
                name = user.name;
                status = user.getStatus();
                proofPassed = user.proofPassed;
                selfWr = user.getSelfWr();
                cityName = user.cityName;
                ageAsString = user.getAgeAsString();
                activity = user.getActivity();
            } else {
                regionName = null;
                lookingFor = null;
                activity = null;
                name = null;
                status = null;
                cityName = null;
                selfWr = null;
                ageAsString = null;
                proofPassed = false;
            }
            if ((dirtyFlags & 36) != 0) {
                if (proofPassed) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            String trimmedRegion = regionName != null ? regionName.trim() : null;
            boolean lookingForEmpty = TextUtils.isEmpty(lookingFor);
            boolean statusEmpty = TextUtils.isEmpty(status);
            photoIconVisibility = proofPassed ? 0 : View.GONE;
            boolean selfWrEmpty = TextUtils.isEmpty(selfWr);
            String cityPrefix = cityName + ", ";
            boolean cityEmpty = TextUtils.isEmpty(cityName);
            boolean activityEmpty = TextUtils.isEmpty(activity);
            if (name != null) {
                trimmedName = name.trim();
            }
            // location joins the city and the trimmed region with a comma, so cityName "A" and
            // regionName " B " give "A, B". Only an empty city hides the row, not an empty region.
            location = cityPrefix + trimmedRegion;
            if ((dirtyFlags & 36) != 0) {
                if (!lookingForEmpty) {
                    dirtyFlags |= 33554432;
                } else {
                    dirtyFlags |= 16777216;
                }
            }
            if ((dirtyFlags & 36) != 0) {
                if (!statusEmpty) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 36) != 0) {
                if (!selfWrEmpty) {
                    dirtyFlags |= 524288;
                } else {
                    dirtyFlags |= 262144;
                }
            }
            if ((dirtyFlags & 36) != 0) {
                if (!cityEmpty) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 36) != 0) {
                if (!activityEmpty) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            // Each optional row is shown only when its text is non-empty; the Spanned status is
            // checked the same way.
            lookingForVisibility = !lookingForEmpty ? 0 : View.GONE;
            statusVisibility = !statusEmpty ? 0 : View.GONE;
            selfWrVisibility = !selfWrEmpty ? 0 : View.GONE;
            cityVisibility = !cityEmpty ? 0 : View.GONE;
            activityVisibility = !activityEmpty ? 0 : View.GONE;
        } else {
            location = null;
            lookingFor = null;
            activity = null;
            ageAsString = null;
            status = null;
            selfWr = null;
            lookingForVisibility = 0;
            statusVisibility = 0;
            photoIconVisibility = 0;
            cityVisibility = 0;
            selfWrVisibility = 0;
            activityVisibility = 0;
        }

        boolean hasRating;
        int ratingVisibility;
        // Mask 40 is rating (8) or invalidate-all. A null or non-positive rating hides the rating
        // flow.
        if ((dirtyFlags & 40) != 0) {
            hasRating = ViewDataBinding.safeUnbox(rating) > 0;
            if ((dirtyFlags & 40) != 0) {
                if (hasRating) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            ratingVisibility = hasRating ? 0 : View.GONE;
        } else {
            ratingVisibility = 0;
            hasRating = false;
        }

        boolean hasDistance;
        int distanceVisibility;
        // Mask 56 is rating, distance or invalidate-all, since hasDistance feeds both the distance
        // row and the info block. The distance row's own visibility uses the narrower mask 48,
        // distance or invalidate-all.
        if ((dirtyFlags & 56) != 0) {
            hasDistance = ViewDataBinding.safeUnbox(distance) > 0;
            if ((dirtyFlags & 56) != 0) {
                if (hasDistance) {
                    dirtyFlags |= 8388608;
                } else {
                    dirtyFlags |= 4194304;
                }
            }
            if ((dirtyFlags & 48) != 0) {
                if (hasDistance) {
                    dirtyFlags |= 134217728;
                } else {
                    dirtyFlags |= 67108864;
                }
            }
            if ((dirtyFlags & 48) != 0) {
                distanceVisibility = hasDistance ? 0 : View.GONE;
            } else {
                distanceVisibility = 0;
            }
        } else {
            distanceVisibility = 0;
            hasDistance = false;
        }
        // Without a distance the rating decides whether the info block is shown
        if ((dirtyFlags & 4194304) != 0) {
            // hasRating is computed above only when mask 40 matched. If only setDistance changed,
            // say to 0 with rating 5, the flags are 16 and hasRating is still false from the else
            // branch. Distance then sets bit 4194304, and this recomputation makes hasRating true,
            // so the info block stays visible.
            hasRating = ViewDataBinding.safeUnbox(rating) > 0;
            if ((dirtyFlags & 40) != 0) {
                if (hasRating) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        }

        int infoVisibility;
        if ((dirtyFlags & 56) != 0) {
            // The info block is shown when either the distance or the rating is positive. It is
            // hidden only when both are null or at most 0.
            boolean showInfo = hasDistance || hasRating;
            if ((dirtyFlags & 56) != 0) {
                if (showInfo) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
            infoVisibility = showInfo ? 0 : View.GONE;
        } else {
            infoVisibility = 0;
        }

        if ((dirtyFlags & 33) != 0) {
            this.photoCountFlow.setVisibility(photoCountVisibility);
            // The age container shares the photo count visibility, so it is hidden when there are
            // no photos.
            this.ageContainer.setVisibility(photoCountVisibility);
        }
        if ((dirtyFlags & 48) != 0) {
            this.distanceFlow.setVisibility(distanceVisibility);
        }
        if ((dirtyFlags & 36) != 0) {
            // All text and visibility writes for the user group run together, so a new user
            // updates every row in one pass. The status container and the status text both use
            // statusVisibility.
            TextViewBindingAdapter.setText(this.nameView, trimmedName);
            this.lookingForContainer.setVisibility(lookingForVisibility);
            TextViewBindingAdapter.setText(this.lookingForView, lookingFor);
            TextViewBindingAdapter.setText(this.selfWrView, selfWr);
            this.selfWrView.setVisibility(selfWrVisibility);
            TextViewBindingAdapter.setText(this.ageView, ageAsString);
            this.photoIcon.setVisibility(photoIconVisibility);
            this.activityContainer.setVisibility(activityVisibility);
            TextViewBindingAdapter.setText(this.activityView, activity);
            this.cityContainer.setVisibility(cityVisibility);
            TextViewBindingAdapter.setText(this.cityView, location);
            this.statusContainer.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.statusView, status);
            this.statusView.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 56) != 0) {
            this.infoContainer.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 40) != 0) {
            this.ratingFlow.setVisibility(ratingVisibility);
        }
        // The stub's binding exists only after the stub is inflated. Its pending bindings are
        // executed here so it updates within this pass.
        if (this.stubButtonsFloating.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.stubButtonsFloating.getBinding());
        }
    }

    /**
     * Sets bit 16 with property ID 7. A new distance rebinds both the distance row and the info
     * block.
     */
    @Override
    public void setDistance(@Nullable Integer distance) {
        this.distance = distance;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Sets bit 8 with property ID 14. Rating affects both the rating flow and the info block.
     */
    @Override
    public void setRating(@Nullable Integer rating) {
        this.rating = rating;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Sets bit 4 with property ID 21. Only the reference is stored, so changes inside the same
     * user object are not shown until setUser or invalidateAll is called again.
     */
    @Override
    public void setUser(@Nullable User user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the partner only. It sets no dirty bit, notifies nothing and requests no rebind.
     */
    @Override
    public void setPartner(@Nullable User partner) {
        this.partner = partner;
    }

    /**
     * Assigns 32 rather than OR-ing it in. This drops pending bits but loses no work, since every
     * mask includes 32.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so there is
     * nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps variable IDs to setters: 1 photo count, 7 distance, 14 rating, 21 user, 22 partner.
     * Returns false for other IDs; a value of the wrong type fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPhotoCount((Integer) variable);
        } else if (22 == variableId) {
            setPartner((User) variable);
        } else if (21 == variableId) {
            setUser((User) variable);
        } else if (14 == variableId) {
            setRating((Integer) variable);
        } else if (7 == variableId) {
            setDistance((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
