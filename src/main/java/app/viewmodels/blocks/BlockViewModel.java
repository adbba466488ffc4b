/*
 * Holds the state for a screen that steps through the current user's attribute blocks. It pairs
 * block and attribute names from string resources, reads and writes integer attribute values in
 * the user's blocks map, and counts matches and views as progress events arrive. Each post method
 * publishes an EventWrapper through postValue, so it may be called from any thread. A write marks
 * the block changed, sets the Analytics dirty flag and reposts the user.
 */
package app.viewmodels.blocks;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import i2.Attribute2;
import i2.AttributeBlock;
import i2.AttributeRegistry;
import app.attrs.BackgroundExecutor;
import app.navigation.Analytics;
import app.net.ApiClient;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.zendavex.app.R;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.viewmodels.EventWrapper;

@HiltViewModel
public class BlockViewModel extends ViewModel {
	int selectedIndex = 0;
	Map<String, AttributeBlock> blockConfig = new HashMap<>();
	ArrayList<Pair<String, String>> blockNames = new ArrayList<>();
	private final MutableLiveData<EventWrapper<Integer>> blockEventsMutable = new MutableLiveData();
	public LiveData<EventWrapper<Integer>> blockEvents = blockEventsMutable;
	private final MutableLiveData<EventWrapper<Pair<Integer, Integer>>> countsMutable = new MutableLiveData();
	public LiveData<EventWrapper<Pair<Integer, Integer>>> counts = countsMutable;
	private final MutableLiveData<EventWrapper<Integer>> ratingMutable = new MutableLiveData();
	public LiveData<EventWrapper<Integer>> rating = ratingMutable;
	private final MutableLiveData<EventWrapper<Integer>> selectionMutable = new MutableLiveData();
	public LiveData<EventWrapper<Integer>> selection = selectionMutable;

	public AttributeRegistry filterConfig;
	public BackgroundExecutor filterStore;
	public Analytics appState;
	public ApiClient userStore;
	public boolean loading;

	private int matchCount;
	private int viewCount;
	private Context context;

	public BlockViewModel(final Context context) {
		this.context = context;

		loadBlockNames();
		setFilterConfig(AttributeRegistry.getAll());
	}

	private void loadBlockNames() {
		blockNames.clear();
		String[] blocknames = context.getResources().getStringArray(R.array.block_name);
		String[] attrnames = context.getResources().getStringArray(R.array.attr_name);

		// The two arrays are read by the same index, so entry i of block_name pairs with entry i
		// of attr_name.
		for (int i = 0; i < blocknames.length; ++i) {
			blockNames.add(new Pair(blocknames[i], attrnames[i]));
		}
	}

	private void setFilterConfig(Map<String, AttributeBlock> config) {
		blockConfig = config;
	}

	public int getBlockValue(Attribute2 blockConfigItem, String attrId) {
		if (blockConfigItem != null && !TextUtils.isEmpty(attrId)) {
			String blockId = blockConfigItem.blockName;
			return readAttribute(blockId, attrId);
		} else {
			return 0;
		}
	}

	/**
	 * Any missing block or attribute, or a non-numeric value, throws inside the try and yields 0,
	 * as does an empty value.
	 */
	public int readAttribute(String blockId, String attrId) {
		try {
			UserBlockAttr userBlockAttr = this.getUser().getBlocksMap().get(blockId).getBlock().get(attrId);
			String value = userBlockAttr.mValue;
			if (TextUtils.isEmpty(value)) {
				return 0;
			}
			else {
				return Integer.parseInt(value);
			}
		}
		catch (Exception exc) {
			exc.printStackTrace();
			return 0;
		}
	}

	public ArrayList<Pair<String, String>> getBlockNames() {
		// An empty list triggers a reload from resources.
		if (blockNames.isEmpty()) {
			loadBlockNames();
		}

		return blockNames;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public Map<String, AttributeBlock> getFilterConfig() {
		if (blockConfig == null) {
			setFilterConfig(AttributeRegistry.getAll());
		}

		return blockConfig;
	}

	public User getUser() {
		return userStore.getUser();
	}

	public MutableLiveData<User> getUserLiveData() {
		return userStore.getUserLiveData();
	}

	public void postSelection(Integer rate) {
		selectionMutable.postValue(new EventWrapper(rate));
	}

	public void postProgress(Integer id, boolean match) {
		blockEventsMutable.postValue(new EventWrapper(id));
		if (match) {
			matchCount++;
		}
		// viewCount counts only ids below the last block index: with 5 block names, ids 0 to 3 add
		// a view and id 4 does not.
		if (id < getBlockNames().size()-1) {
			viewCount++;
		}
	}

	public void postRating(Integer rate) {
		ratingMutable.postValue(new EventWrapper(rate));
	}

	public void postCounts() {
		// Publishes the totals as a Pair with the match count first and the view count second;
		// they accumulate until resetCounts.
		countsMutable.postValue(new EventWrapper(new Pair(matchCount, viewCount)));
	}

	public void resetCounts() {
		this.matchCount = 0;
		this.viewCount = 0;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setBlockValue(Attribute2 blockConfigItem, String attrId, int value) {
		if (blockConfigItem != null && !TextUtils.isEmpty(attrId)) {
			String blockId = blockConfigItem.blockName;
			writeAttribute(blockId, attrId, value);
		}
	}

	public void writeAttribute(String blockId, String attrId, int value) {
		try {
			// When the block or its attribute map is absent, filterConfig.checkStatus(true, false)
			// is called before the write is tried.
			if (getUser().getBlocksMap().get(blockId) == null || this.getUser().getBlocksMap().get(blockId).getBlock() == null) {
				filterConfig.checkStatus(true, false);
			}

			// Stored as a decimal string, so readAttribute parses it back to the same int.
			this.getUser().getBlocksMap().get(blockId).getBlock().get(attrId).setValue(String.valueOf(value));
			this.getUser().getBlocksMap().get(blockId).setChanged(true);
			appState.setDirty(true);
			// Reposting the same User object notifies observers of the user live data after the
			// change.
			getUserLiveData().postValue(this.getUser());
		}
		catch (Exception exc) {
			// Failures are only printed, and the steps after a throwing lookup are skipped, so a
			// failed value write leaves the changed and dirty flags as they were.
			exc.printStackTrace();
		}
	}
}
