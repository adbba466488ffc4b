/*
 * Reads and writes the current user's "filter" attribute block for a filter screen, using
 * AttributeRegistry's "filter" block for option lists and titles. An option choice is given as an
 * index into an attribute's element array and stored as that element's key. On/off flags are
 * stored as "1" or "0". The lookup and write methods catch failures, report them to Crashlytics
 * and fall back to false or an empty string.
 */
package app.viewmodels.blocks;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import i2.Attribute2;
import i2.AttributeBlock;
import i2.AttributeRegistry;
import ru.zendavex.data.profile.ProfileAttrOptionFields;
import ru.zendavex.data.profile.ProfileAttrOptionSingle;
import app.navigation.Analytics;
import app.net.ApiClient;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import ru.zendavex.data.user.User;

@HiltViewModel
public class FilterViewModel extends ViewModel {
	public Analytics appState;
	public ApiClient userStore;
	ObservableBoolean onOff;
	private boolean onOffRead;

	@Inject public FilterViewModel() {
		this.onOff = new ObservableBoolean(false);
		// userStore is not yet injected when the constructor runs, so this read fails inside
		// readFilterFlag and sets false; getOnOffFlag repeats it later.
		this.onOff.set(this.readOnOff());
	}

	private boolean readOnOff() {
		return this.readFilterFlag("onoff");
	}

	public void setFilterValue(String key, int val) {
		try {
			ProfileAttrOptionSingle filter = (ProfileAttrOptionSingle) AttributeRegistry.getAll().get("filter").getAttributes().get(key);
			// An index outside the element array throws and is reported, and the stored value
			// stays unchanged.
			ProfileAttrOptionFields item = filter.getElements()[val];
			this.getUser().getBlocksMap().get("filter").getAttribut(key).setValue(item.key);
			appState.setDirty(true);
			this.getUser().getBlocksMap().get("filter").setChanged(true);
		}
		catch (Exception exc) {
			exc.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(exc);
		}
	}

	public void setFilterFlag(String key, boolean val) {
		try {
			int flag = val? 1: 0;
			this.getUser().getBlocksMap().get("filter").getAttribut(key).setValue(String.valueOf(flag));
			appState.setDirty(true);
			this.getUser().getBlocksMap().get("filter").setChanged(true);
		}
		catch (Exception exc) {
			exc.printStackTrace();
			FirebaseCrashlytics.getInstance().recordException(exc);
		}
	}

	public String getFilterLabel(String key) {
		try {
			Attribute2 item = AttributeRegistry.getAll().get("filter").getAttributes().get(key);
			return item.title;
		}
		catch (Exception exc) {
			FirebaseCrashlytics.getInstance().recordException(exc);
			return "";
		}
	}

	public ObservableBoolean getOnOffFlag() {
		// The stored flag is read at most once, on the first call after userStore is set; later
		// changes to the stored value are not re-read here.
		if (!onOffRead && userStore != null) {
			onOffRead = true;
			onOff.set(readOnOff());
		}
		return onOff;
	}

	public boolean isFilterSelected(String key, int val) {
		try {
			// Both the stored value and the option key are parsed as integers, so a stored "02"
			// matches an option key "2".
			int userFilter = Integer.valueOf(this.getUser().getBlocksMap().get("filter").getAttribut(key).getValue());
			ProfileAttrOptionSingle filter = (ProfileAttrOptionSingle) AttributeRegistry.getAll().get("filter").getAttributes().get(key);
			ProfileAttrOptionFields item = filter.getElements()[val];
			int selected = Integer.valueOf(item.key);
			return selected == userFilter;
		}
		catch (Exception exc) {
			FirebaseCrashlytics.getInstance().recordException(exc);
			return false;
		}
	}

	public String getFilterDescription(String key, int val) {
		try {
			ProfileAttrOptionSingle filter = (ProfileAttrOptionSingle) AttributeRegistry.getAll().get("filter").getAttributes().get(key);
			ProfileAttrOptionFields item = filter.getElements()[val];
			return item.value;
		}
		catch (Exception exc) {
			FirebaseCrashlytics.getInstance().recordException(exc);
			return "";
		}
	}

	public boolean readFilterFlag(String key) {
		try {
			int userFilter = Integer.valueOf(this.getUser().getBlocksMap().get("filter").getAttribut(key).getValue());
			// Only a stored value that parses to 1 counts as on; a missing or non-numeric value
			// reads as off.
			return userFilter == 1;
		}
		catch (Exception exc) {
			FirebaseCrashlytics.getInstance().recordException(exc);
			return false;
		}
	}

	public User getUser() {
		return userStore.getUser();
	}

	public MutableLiveData<User> getUserLiveData() {
		return userStore.getUserLiveData();
	}
}
