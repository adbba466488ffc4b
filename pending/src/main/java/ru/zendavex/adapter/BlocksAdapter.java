/*
 * Turns a list of profile block elements into ListView rows. Section titles inflate the header
 * layout and attribute entries inflate the attribute layout, chosen by each element's getType.
 * Attribute rows look up their block in ProfileManager.getBlocks() by block name to get the
 * section description, the divider state and the icon, so each element's block name must be
 * present there. Callers fill the list through setElements, addElement and clear. Rows are
 * disabled as list items, so interaction only comes from click listeners attached to the row
 * views.
 */
package ru.zendavex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.profile.ProfileBlock;
import ru.zendavex.data.profile.ProfileManager;
import ru.zendavex.data.user.AbstractUser;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.UserBlock;
import ru.zendavex.data.user.UserBlockAttr;
import ru.zendavex.utill.Settings;

public class BlocksAdapter extends BaseAdapter {
	/**
	 * Backing list read by getCount, getItem and getView; setElements replaces the reference, so
	 * later addElement and clear calls change the caller's list.
	 */
	private List<BlockElement> mElements = new ArrayList<BlockElement>();

	private final LayoutInflater mInflater;

	/**
	 * Layout resource inflated for BlockTitle rows.
	 */
	private final int mHeaderId;

	/**
	 * Layout resource inflated for BlockAttribut rows.
	 */
	private final int mAttritubId;

	private final Context mContext;

	private int width;
	
	private AbstractUser abstractUser;

	/**
	 * Language data taken from the user when a "slang" row is bound; if the user is neither an
	 * OtherUser nor a User, the value from an earlier bind stays.
	 */
	private JSONObject sLang;

	public BlocksAdapter(final Context context, final int headerId, final int attributId, AbstractUser abstractUser) {
		mInflater = LayoutInflater.from(context);
		mHeaderId = headerId;
		mAttritubId = attributId;
		mContext = context;
		this.abstractUser = abstractUser;
		width = LPApplication.displayMetrics.widthPixels;
	}

	/**
	 * Base of row entries; its block's name selects the ProfileManager block used for the header
	 * description and the icon.
	 */
	public abstract static class BlockElement {
		public static final int TYPE_TITLE = 1, TYPE_ATTRIBUT = 2;
		public final UserBlock block;

		public BlockElement(final UserBlock block) {
			this.block = block;
		}

		/**
		 * Returns TYPE_TITLE or TYPE_ATTRIBUT; getView switches on this to choose the layout and
		 * the cast.
		 */
		public abstract Integer getType();
	}

	public static class BlockTitle extends BlockElement {
		public final String title;

		public final OnClickListener clickListener;

		public BlockTitle(final UserBlock block, final String title, final OnClickListener clickListener) {
			super(block);
			this.title = title;
			this.clickListener = clickListener;
		}

		@Override
		public Integer getType() {
			return TYPE_TITLE;
		}

	}

	public static class BlockAttribut extends BlockElement {
		public final String title;
		public final UserBlockAttr valueAttr;
		public final String value;
		/**
		 * Read by getView only when value is null; the first constructor leaves it null.
		 */
		public final SpannableString spannedValue;
		public final OnClickListener clickListener;

		public BlockAttribut(final UserBlock block, final UserBlockAttr valueAttr, final String title,
				final String value, final OnClickListener clickListener) {
			super(block);
			this.title = title;
			this.valueAttr = valueAttr;
			this.value = value;
			this.spannedValue = null;
			this.clickListener = clickListener;
		}

		public BlockAttribut(final UserBlock block, final UserBlockAttr valueAttr, final String title,
				final String value, final SpannableString spannedValue, final OnClickListener clickListener) {
			super(block);
			this.title = title;
			this.valueAttr = valueAttr;
			this.value = value;
			this.spannedValue = spannedValue;
			this.clickListener = clickListener;
		}

		@Override
		public Integer getType() {
			return TYPE_ATTRIBUT;
		}
	}

	public void setElements(List<BlockElement> elements) {
		mElements = elements;
	}

	/**
	 * Null elements are ignored, so getView never meets a null entry added here.
	 */
	public void addElement(BlockElement element) {
		if (element != null) {
			mElements.add(element);
		}
	}

	public void clear() {
		mElements.clear();
	}

	public int getCount() {
		return mElements.size();
	}

	/**
	 * Positions at or past the end yield null instead of throwing.
	 */
	public BlockElement getItem(int position) {
		return position < getCount() ? mElements.get(position) : null;
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * Every row is disabled for list selection; clicks reach rows only through listeners set on
	 * the inflated views.
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final BlockElement element = mElements.get(position);
		final int type = element.getType();

		// The recycled view's tag is compared with the element type to decide whether that view
		// can be reused; a missing tag or a mismatch inflates a fresh layout.
		final Object tag = convertView != null ? convertView.getTag() : null;

		switch (type) {
		case BlockElement.TYPE_TITLE: {
			if (tag == null || ((Integer)tag) != type) {
				convertView = mInflater.inflate(mHeaderId, null);
			}
			final BlockTitle element2 = (BlockTitle) element;
			// Only titles that carry a listener get it attached and show the two clickable marker
			// views.
			final boolean clickable = element2.clickListener != null;
			if (clickable) {
				convertView.setOnClickListener(element2.clickListener);
			}

			convertView.findViewById(R.id.chapter_clickable_item_1).setVisibility(clickable ? View.VISIBLE : View.GONE);
			convertView.findViewById(R.id.chapter_clickable_item_2).setVisibility(clickable ? View.VISIBLE : View.GONE);
			((TextView) convertView.findViewById(R.id.chapter_name)).setText(element2.title);

			break;
		}

		case BlockElement.TYPE_ATTRIBUT: {


			if (tag == null || ((Integer)tag) != type) {
				convertView = mInflater.inflate(mAttritubId, null);
			}
			
			View header = convertView.findViewById(R.id.view_user_profile_header);
			View aboutHeader = convertView.findViewById(R.id.view_user_profile_about);
			
			
			// Only attribute layouts that contain the section header view decide whether to show a
			// block description.
			if (header != null) {
				String descr = ProfileManager.getBlocks().get(element.block.name).getDescription();
				// The description shows only when it is non-blank, differs from the previous
				// element's block description, and the block is not "self".
				boolean flag = (descr != null && descr.trim().length() > 0);

				// The comparison with the previous element runs only from position 2 onward.
				if (position > 1) {
					BlockElement lastElement = mElements.get(position - 1);

					// If rows 2 and 3 come from blocks with the same description, row 3 hides its
					// header, so a run of rows from one section shows the description once.
					if (flag && descr.equals(ProfileManager.getBlocks().get(lastElement.block.name).getDescription())) {
						flag = false;
					}
				}
				
				//no need to show header for about section
				if(flag && "self".equals(element.block.name)){
					flag = false; 
				}

				if (flag) {
					((TextView) convertView.findViewById(R.id.block_name)).setText(ProfileManager.getBlocks()
							.get(element.block.name).getDescription());
					header.setVisibility(View.VISIBLE);

					final BlockAttribut element2 = (BlockAttribut) element;
					// The header is clickable only when the attribute carries a listener, and the
					// marker views follow that.
					final boolean clickable = element2.clickListener != null;
					if (clickable) {
						convertView.setOnClickListener(element2.clickListener);
					}
					convertView.findViewById(R.id.block_clickable_item_1).setVisibility(
							clickable ? View.VISIBLE : View.GONE);
					convertView.findViewById(R.id.block_clickable_item_2).setVisibility(
							clickable ? View.VISIBLE : View.GONE);
				} else {
					header.setVisibility(View.GONE);
				}

				// Blocks that already have a chapter header make the header divider invisible
				// while keeping its space.
				if (ProfileManager.getBlocks().get(element.block.name).hasChapterHeader()) {
					header.findViewById(R.id.divider).setVisibility(View.INVISIBLE);
				}
			}

			final BlockAttribut element2 = (BlockAttribut) element;
			String title = element2.title;
			// Net effect is to trim and drop one trailing colon. For example, "Age" becomes "Age:"
			// and then "Age", and "Height: " becomes "Height", while "Why?" and "Smoker." stay as
			// they are.
			if (!title.contains(":") && !title.contains(".") && !title.contains("?")) {
				title += ":";
			}
			title = title.trim();
			if (title.endsWith(":")) {
				title = title.substring(0, title.length() - 1);
			}

			final ImageView icon = (ImageView) convertView.findViewById(R.id.view_user_profile_attribut_icon);
			String iconName = null;


			/*
			 * Handling of special userblocks (e.g - rendering 'about' section in user profile)
			 */
			if("self".equals(element.block.name)){
				header.setVisibility(View.GONE);

				convertView.findViewById(R.id.view_user_profile_attribut_data).setVisibility(View.GONE);
				((TextView) convertView.findViewById(R.id.about_text_group)).setText(title);

				String valueStr2 = element2.value.trim();
				((TextView) convertView.findViewById(R.id.about_view_user_profile_attribut_value)).setText(valueStr2);
				aboutHeader.setVisibility(View.VISIBLE);
			} else {
				aboutHeader.setVisibility(View.GONE);

				((TextView) convertView.findViewById(R.id.text_group)).setText(title);


				SpannableString valueSStr = null;

				if (element2.value != null) {
					String tempValue = element2.value.trim();

					// The literal value "slang" marks a row whose text is built from the user's
					// language skills instead of being shown as it is.
					if(! tempValue.equals("slang"))
						((TextView) convertView.findViewById(R.id.view_user_profile_attribut_value)).setText(tempValue);
					else{
						if(abstractUser instanceof OtherUser)
							sLang = ((OtherUser)abstractUser).sLang;
						else if (abstractUser instanceof User)
							sLang = ((User)abstractUser).sLang;

						if(sLang != null){
							Map<String, String> skillsmap = new HashMap<String, String>();
							String languageSkillMap = Settings.getLanguageSkillMap();

							// The skill map stored in Settings is used only when it is non-empty
							// and the user is a User; otherwise the map is built from sLang.
							if(languageSkillMap.length() > 0
									&& abstractUser instanceof User)
								skillsmap = LPApplication.getInstance().getStoredLanguageSkillList(languageSkillMap);
							else
								skillsmap = LPApplication.getInstance().getLanguageSkillList(sLang);

							if(skillsmap.size() > 0){//for showing comma seperated skill names enclosed with proficiency in ()
								try{
									// The last key is taken at index size-1 of the key set so that
									// no separator follows the final entry, which relies on
									// entrySet iterating in keySet order. For example,
									// {English=Fluent, French=Basic} gives "English(Fluent),
									// French(Basic)".
									int lastMarker = skillsmap.size() - 1;	

									List<String> keys = new ArrayList<String>(skillsmap.keySet()); 
									String lastKey = keys.get(lastMarker);

									StringBuilder sb = new StringBuilder();

									for(Map.Entry<String, String> entry : skillsmap.entrySet()){
										sb.append(entry.getKey())
										.append("(")
										.append(entry.getValue())
										.append(")");

										if(lastKey.equals(entry.getKey())){
											sb.append("");
										} else{
											sb.append(", ");
										}

									}

									String finalSkillList = sb.toString();
									((TextView) convertView.findViewById(R.id.view_user_profile_attribut_value)).setText(finalSkillList);
								}catch (Exception e) {
									// Any failure while joining hides the whole data row instead
									// of showing partial text.
									convertView.findViewById(R.id.view_user_profile_attribut_data).setVisibility(View.GONE);
								}
							} else{
								((TextView) convertView.findViewById(R.id.view_user_profile_attribut_value)).setText(tempValue);
							}
						} else{
							// Without language data the data row is hidden.
							convertView.findViewById(R.id.view_user_profile_attribut_data).setVisibility(View.GONE);
						}


					}



					// A blank value hides the data row even though its text was already set.
					if (tempValue.isEmpty()) {
						convertView.findViewById(R.id.view_user_profile_attribut_data).setVisibility(View.GONE);
					}
				} else {
					// A null plain value means the element was built with a spanned value, which
					// is shown instead.
					valueSStr = element2.spannedValue;
					((TextView) convertView.findViewById(R.id.view_user_profile_attribut_value)).setText(valueSStr);
				}


				// left aligning of desc - start

				if("meet".equals(element.block.name) || "find".equals(element.block.name) || "about".equals(element.block.name)){
					// For these blocks the label is hidden, and the value is left-aligned and
					// recolored so it reads as free text.
					convertView.findViewById(R.id.text_group).setVisibility(View.GONE);
					TextView t = (TextView) convertView.findViewById(R.id.view_user_profile_attribut_value);
					t.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
					t.setTextColor(LPApplication.getInstance().getResources().getColor(R.color.profile_item_name_text_color));  
				}

				// left aligning of desc - end


				if (ProfileManager.getBlocks().get(element.block.name).icon != null
						&& ProfileManager.getBlocks().get(element.block.name).icon.length() > 0) {
					iconName = ProfileManager.getBlocks().get(element.block.name).icon;
				}
				// Blocks without an icon name hide the icon view.
				if (iconName == null) {
					icon.setVisibility(View.GONE);
				} else {
					// The drawable is resolved by the name "profile_" plus the icon name, within
					// the package named by a string resource; a name with no matching drawable
					// resolves to identifier 0.
					icon.setImageResource(mContext.getResources().getIdentifier(
							"profile_" + iconName,
							"drawable",
							mContext.getResources().getString(R.string.package_name_for_resources)));
				}
			}


			break;
		}

		}

		// For an element type other than the two constants, the view passed in is returned
		// unchanged.
		return convertView;
	}
}
