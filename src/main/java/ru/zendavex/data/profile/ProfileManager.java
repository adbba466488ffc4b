/*
 * Builds and holds the app-wide catalog of profile blocks, each a named group of typed attribute
 * descriptions. initProfileStructure first asks the account service for the server's block list,
 * then overlays block descriptions from a bundled JSON asset for the current language. Both
 * sources pass through initAndAddBlock, which creates one attribute object per entity according to
 * its "type". The catalog is assembled in a fresh map and assigned to the shared volatile field
 * only at the end, so readers of getBlocks get either the previous map or the finished one.
 */
package ru.zendavex.data.profile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.LPResponse;

public class ProfileManager {
	
	@SuppressWarnings("unused")
	private static final String TAG = ProfileManager.class.getSimpleName();

	/* хранилище описаний блоков профиля	*/
	private static volatile Map<String, ProfileBlock> mapBlocks = new LinkedHashMap<String, ProfileBlock>(); 
	
	private ProfileManager() {}
	
	/**
	 * Returns the live map itself, in insertion order: server blocks first, then blocks that only
	 * the asset adds.
	 */
	public static Map<String, ProfileBlock> getBlocks() {
		return mapBlocks;
	}

	/** Метод получения структуры профиля */
	public synchronized static LPResponse initProfileStructure() {
		// synchronized keeps two loads from interleaving. Building into a local map keeps the
		// current catalog in place until the assignment below.
		Map<String, ProfileBlock> mapBlocksTmp = new LinkedHashMap<String, ProfileBlock>();
		
		LPResponse lpResponse = LPApplication.getInstance().getAccountService().initProfile();
		try {
			// A failed server call does not stop the method: the asset blocks are still loaded and
			// published, and the server's response is returned unchanged.
			if (lpResponse.ok) {
				JSONArray jsBlocks = lpResponse.jsResponse.optJSONArray("blocks");
				if (jsBlocks != null) {
					JSONObject jsBlock;
					for (int i=0; i < jsBlocks.length(); i++) {
						jsBlock = jsBlocks.getJSONObject(i);
						if (jsBlock != null) {
							initAndAddBlock(mapBlocksTmp, jsBlock, new ProfileBlock(jsBlock.optString("name")));
						}
					}
				}
			}

			// The language stays "en" unless the device locale's language is in the app's
			// supported list. If no asset exists for the chosen language, the Russian asset is
			// loaded instead.
			String currentLang = "en";
			List<String> listLang = Arrays.asList(LPApplication.languages);
			if(listLang.contains(LPApplication.currentLocale.getLanguage()))	currentLang = LPApplication.currentLocale.getLanguage();
			String jsonString = LPApplication.getInstance().loadJSONFromAsset("blocks_" + currentLang);
			if (jsonString == null)	jsonString = LPApplication.getInstance().loadJSONFromAsset("blocks_ru");	//	если нет - русский

			JSONArray jsBlocks = new JSONObject(jsonString).optJSONArray("blocks");
			if (jsBlocks != null) {
				JSONObject jsBlock;
				for (int i=0; i < jsBlocks.length(); i++) {
					jsBlock = jsBlocks.getJSONObject(i);
					if (jsBlock != null) {
						String blockName = jsBlock.optString("name");
						// An asset block with a server block's name reuses that object, so its
						// entities are added to it and its description, icon and chapter are
						// overwritten with the asset's values, or with "" where the asset omits
						// them. The LinkedHashMap keeps the block's first position on the second
						// put.
						ProfileBlock block = mapBlocksTmp.containsKey(blockName)
								? mapBlocksTmp.get(blockName)
								: new ProfileBlock(blockName);
						initAndAddBlock(mapBlocksTmp, jsBlock, block);
					}
				}
			}

			mapBlocks = mapBlocksTmp;
		} catch (JSONException e) {
			// On malformed JSON the previous catalog stays in place, and an error response
			// carrying the server's raw text is returned.
			e.printStackTrace();
			return new LPResponse(-1,
					LPApplication.getInstance().getString(R.string.err_unknown),
					lpResponse.strServerResponse);
		}
		return lpResponse;
	}

	/**
	 * Fills block from one JSON block description and stores it under its name, replacing any
	 * entry with that name. Throws JSONException when an option entity lacks its fields array or
	 * an option lacks "value".
	 */
	private static void initAndAddBlock(Map<String, ProfileBlock> mapBlocksTmp, JSONObject jsBlock, ProfileBlock block) throws JSONException{
		block.setDescription(jsBlock.optString("desc"));
		block.setIcon(jsBlock.optString("icon"));
		block.setChapterHeader(jsBlock.optString("chapter"));

		JSONArray entities = jsBlock.optJSONArray("entities");
		// A block without entities is not put into the map here, though a block reused from the
		// server keeps its earlier entry.
		if (entities == null) return;
		for( int j=0; j < entities.length(); j++) {
			JSONObject jsEntity = entities.getJSONObject(j);
			if (jsEntity != null) {
				final String key = jsEntity.optString("key", "");
				String type = jsEntity.optString("type", "");
				String desc = jsEntity.optString("desc", "");
				// Entities with these three keys are dropped from every block.
				if("m_purp_new".equals(key)||"flang".equals(key)||"cohabit".equals(key))
					continue;
				
				ProfileAttrAbstract resAttr = null;
				int min = jsEntity.optInt("min", -1);
				int max = jsEntity.optInt("max", -1);
				String format = jsEntity.optString("format", null);
				// Attributes in the "meet" and "self" blocks get an empty icon; elsewhere a
				// missing icon defaults to "misc".
				String icon = block.name.equals("meet") || block.name.equals("self")
						? ""
						: jsEntity.optString("icon", "misc");
				jsEntity.optString("dataclass", "");
				if (EProfileType.INT.equal(type)) {
					resAttr = new ProfileAttrInt(block.name, key, desc, icon, format, min,max);
				}else if (EProfileType.STRING.equal(type)) {
					resAttr = new ProfileAttrString(block.name, key, desc, icon, format);
				}else if (EProfileType.DATE.equal(type)) {
					resAttr = new ProfileAttrDate(block.name, key, desc, icon, format);
				}else if (EProfileType.OPTION_SINGLE.equal(type)) {
					resAttr = new ProfileAttrOptionSingle(block.name, key, desc, icon, format);
					((ProfileAttrOptionSingle) resAttr).putElements(
							initOptionsElement(jsEntity.getJSONArray("fields")));
					((ProfileAttrOptionSingle) resAttr).setOther(jsEntity.optInt("other"));
				}else if (EProfileType.OPTION_SINGLE_GENDER.equal(type)) {
					resAttr = new ProfileAttrOptionSingleGender(block.name, key, desc, icon, format);
					((ProfileAttrOptionSingleGender) resAttr).putFieldsM(
							initOptionsElement(jsEntity.getJSONArray("fields_m")));
					((ProfileAttrOptionSingleGender) resAttr).putFieldsW(
							initOptionsElement(jsEntity.getJSONArray("fields_w")));
					((ProfileAttrOptionSingleGender) resAttr).setOther(jsEntity.optInt("other"));
				}else if (EProfileType.OPTION_MULTI.equal(type)) {
					resAttr = new ProfileAttrOptionsMulti(block.name, key, desc, icon, format);
					// For m_purp, the option whose value is "13" is left out, so its bit is never
					// shown or sent by the converters.
					if("m_purp".equals(key)){
						String exclude = "13";
						((ProfileAttrOptionsMulti) resAttr).putElements(
								initOptionsElementWithExclude(jsEntity.getJSONArray("fields"),exclude));
					}
					else
						((ProfileAttrOptionsMulti) resAttr).putElements(
							initOptionsElement(jsEntity.getJSONArray("fields")));

					((ProfileAttrOptionsMulti) resAttr).setOther(jsEntity.optInt("other"));
				}
				
				block.putElement(resAttr);

			}
		}
		mapBlocksTmp.put(block.name, block);
	}

	/**
	 * Keeps the server's option order. A missing "text" falls back to the localized not-set
	 * string, while a missing "value" throws.
	 */
	private static ProfileAttrOptionFields[] initOptionsElement(JSONArray array) throws JSONException {
		int size = array.length();
		ProfileAttrOptionFields[] valArr = new ProfileAttrOptionFields[size];
		for (int idx = 0; idx < size; idx++) {
			JSONObject tmpObj = array.getJSONObject(idx);
			ProfileAttrOptionFields val = new ProfileAttrOptionFields(tmpObj.getString("value"),
					tmpObj.optString("text", LPApplication.getInstance().getString(R.string.str_not_set_value)));
			valArr[idx] = val;
		}
		return valArr;
	}

	/**
	 * Works like initOptionsElement but skips options whose value string equals exclude exactly,
	 * so the result can be shorter than the input array.
	 */
	private static ProfileAttrOptionFields[] initOptionsElementWithExclude(JSONArray array, String exclude) throws JSONException {
		int size = array.length();
		List<ProfileAttrOptionFields> list = new ArrayList<ProfileAttrOptionFields>();
		for (int idx = 0; idx < size; idx++) {
			JSONObject tmpObj = array.getJSONObject(idx);
			String key = tmpObj.getString("value");
			if(key.equals(exclude))
				continue;
			ProfileAttrOptionFields val = new ProfileAttrOptionFields(key,
					tmpObj.optString("text", LPApplication.getInstance().getString(R.string.str_not_set_value)));
			list.add(val);
		}
		return list.toArray(new ProfileAttrOptionFields[list.size()]);
	}
}
