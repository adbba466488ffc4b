/*
 * Binds a linked map of profile attributes to an expandable list, with one group row per attribute
 * and one child row per (label, selected) pair in its list, except for "block" and "self" rows,
 * which never expand. Group rows either show the current value read from the logged-in user's
 * attribute blocks or, for "self"-block and STRING attributes, an editor whose every keystroke is
 * written back. Child rows render by attribute type as a label, number wheel, checkbox, gender
 * choice or single choice. Each child edit stores the new value in the user's block, marks the
 * profile and block changed, and refreshes the list. Positions index the map's key and value
 * arrays in insertion order, and the keyboard listener and the scroll-into-view code share the
 * keyboard fields and the scroll flag.
 */
package ru.zendavex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.data.profile.EProfileType;
import ru.zendavex.data.profile.ProfileAttrAbstract;
import ru.zendavex.data.profile.ProfileAttrInt;
import ru.zendavex.data.profile.ProfileAttrOptionFields;
import ru.zendavex.data.profile.ProfileAttrOptionSingle;
import ru.zendavex.data.profile.ProfileAttrOptionSingleGender;
import ru.zendavex.data.profile.ProfileAttrOptionsMulti;
import ru.zendavex.data.user.User;
import ru.zendavex.ui.MyQuestionnaireFragment;
import ru.zendavex.utill.Settings;
import ru.zendavex.utill.SoftKeyboardUtil;
import app.analytics.PaySource;
import ru.zendavex.view.BounceListView;

/**
 * Every position lookup turns the map's keys or values into an array, so a group position is the
 * attribute at that insertion index; keys and value lists stay aligned only because both come from
 * the same LinkedHashMap.
 */
public class ExpGroupListAdapter extends BaseExpandableListAdapter implements SoftKeyboardUtil.OnSoftKeyBoardHideListener {
	
	/**
	 * Must be an Activity, since the constructor and several handlers cast it to one for keyboard
	 * calls.
	 */
	private Context mContext;
	/**
	 * Each key's list holds (label, selected) pairs; the Boolean marks checked options or the
	 * highlighted single choice and is rewritten by the click handlers.
	 */
	private LinkedHashMap<ProfileAttrAbstract, ArrayList<Pair<String, Boolean>>> mGroups;
	/**
	 * Lets the anonymous listeners call notifyDataSetChanged on this adapter.
	 */
	private ExpGroupListAdapter thisAdapter = this;
	/**
	 * Updated by onSoftKeyBoardVisibilityChanged and cleared when group rows hide the keyboard;
	 * editor clicks force the keyboard open only while it is false.
	 */
	public boolean isSoftKeyboardVisible = false;
	/**
	 * Last height reported while the keyboard was visible.
	 */
	public int currentSoftKeyboardHeight = 0;
	/**
	 * Receives hideInput when the keyboard closes and curMinHeight when the footer is stretched
	 * for scrolling.
	 */
	private MyQuestionnaireFragment parentFragment = null;
	/**
	 * Set true once a scroll-into-view has been posted so later taps and focus changes start no
	 * other; this class never sets it back to false.
	 */
	public boolean isScrolling = false;
	/**
	 * Per-language level indexes keyed by element key; rebuilt in getGroupView for the "slang" row
	 * and saved to Settings as JSON by putItemToMap.
	 */
	public Map<String, String> sLangMap;
	/**
	 * Level labels from resources; a level is stored as its index in this array.
	 */
	private String[] languageLevelSkillsList;
	/**
	 * Level labels keyed by element value, filled by setSlangText and read when "slang" child rows
	 * choose their label; until then it is empty, so children show the first level.
	 */
	public  Map<String, String> skillMap = new HashMap<String, String>();
	/**
	 * Captured once at construction; the slang code and the single-choice commit use this
	 * reference, while the other branches fetch the user again.
	 */
	private User user;
	/**
	 * Elements of the last bound "slang" attribute; the arrow handlers read this field when
	 * clicked, not when bound.
	 */
	private ProfileAttrOptionFields[] profSingleAtrr;
	private ProfileAttrOptionSingle profSingle;

	/**
	 * Last JSON string read from Settings for language skills; a length of zero means nothing has
	 * been saved yet.
	 */
	private String storedHashMapString;

	/**
	 * Reads the current user and the level labels once, then registers for keyboard visibility
	 * callbacks; the cast throws unless the context is an Activity.
	 */
	public ExpGroupListAdapter(Context context, LinkedHashMap<ProfileAttrAbstract, ArrayList<Pair<String, Boolean>>> mGroups, MyQuestionnaireFragment parentFrag) {
        mContext = context;
        this.mGroups = mGroups;
        this.parentFragment = parentFrag;
        user = LPApplication.getInstance().getAccountService().getUser();
        languageLevelSkillsList = LPApplication.getInstance().getResources().getStringArray(R.array.language_level_skills);
        
        SoftKeyboardUtil.observeSoftKeyBoard((Activity) mContext, this);
	}

    /**
     * Returns the whole (label, selected) pair, not just the label.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return ((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).get(childPosition);
    }

	/**
	 * Ids are positions, which hasStableIds declares stable.
	 */
	public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

	/**
	 * Reuses any recycled row, then resets visibility, dividers and click handlers for every type,
	 * so a row recycled from another attribute type keeps no earlier handler or hidden part. Shown
	 * values come from mGroups and the user's blocks, and each handler writes back to both before
	 * refreshing.
	 */
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewGroup holder = getViewGroup(convertView, parent);

        final View container = holder.findViewById(R.id.language_level_container);
		final ImageButton btnLeftArrow = (ImageButton)holder.findViewById(R.id.btn_left_arrow);
		final ImageButton btnRightArrow = (ImageButton)holder.findViewById(R.id.btn_right_arrow);
		final TextView selLanguageLevel = (TextView)holder.findViewById(R.id.language_level);
		final TextView textViewChild = (TextView) holder.findViewById(R.id.text_child);
		final CheckBox checkBox = (CheckBox) holder.findViewById(R.id.check_box);
		final ViewGroup entryData = (ViewGroup) holder.findViewById(R.id.entry_data);
		final NumberPicker intPicker = (NumberPicker) holder.findViewById(R.id.int_picker);
        
        // Only a group's last child shows the plain divider and the bold top and bottom bars; the
        // bold middle bar stays hidden either way.
        if (isLastChild) {
            holder.findViewById(R.id.divider).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.divider_bold_top).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.divider_bold_middle).setVisibility(View.GONE);
            holder.findViewById(R.id.divider_bold_bottom).setVisibility(View.VISIBLE);            
        } else  {
            holder.findViewById(R.id.divider).setVisibility(View.GONE);
            holder.findViewById(R.id.divider_bold_top).setVisibility(View.GONE);
            holder.findViewById(R.id.divider_bold_middle).setVisibility(View.GONE);
            holder.findViewById(R.id.divider_bold_bottom).setVisibility(View.GONE);
        }
        // Tapping anywhere on the row clicks the checkbox when it is shown, which is only in
        // multi-option rows, and always hides the keyboard.
        holder.setClickable(true);
        holder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	        	if (checkBox.getVisibility() != View.GONE) {
	        		checkBox.performClick();
	        	} 
	        	LPApplication.getInstance().hideSoftKeyboard((Activity) mContext, 0);
			}
        });
        // The label is the pair's first element; its flag is read only by the checkbox and
        // highlight cases below.
        textViewChild.setText(((Pair<String, Boolean>)((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).get(childPosition)).first);
        EProfileType type = ((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).getType();
        // Clears any handler left from an earlier binding; the multi, gender and single-choice
        // cases set their own.
        entryData.setOnClickListener(null);
        entryData.setClickable(false);
        switch (type) {
	        // DATE and STRING children are plain labels with every other widget hidden.
	        case DATE:
	            container.setVisibility(View.GONE);
	            checkBox.setVisibility(View.GONE);
	            intPicker.setVisibility(View.GONE);
	            textViewChild.setVisibility(View.VISIBLE);
	            break;
	        // INT: the row is a number wheel bounded by the attribute's min and max, with its
	        // start value read from the user's block.
	        case INT: {
	            textViewChild.setVisibility(View.GONE);
	            checkBox.setVisibility(View.GONE);
	            container.setVisibility(View.GONE);
	            intPicker.setVisibility(View.VISIBLE);

	            final User user = LPApplication.getInstance().getAccountService().getUser();
	            final ProfileAttrInt prof =(ProfileAttrInt)mGroups.keySet().toArray()[groupPosition];
	            String value = prof.convertValueToString(user, user.getBlocksMap().get(prof.parentBlockName).getAttribut(prof.name));

				intPicker.setMaxValue(prof.max);
				intPicker.setMinValue(prof.min);
				intPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

				// With state saving off, a recycled wheel cannot restore a value saved for another
				// row over the one set below.
				intPicker.setSaveEnabled(false);
				intPicker.setSaveFromParentEnabled(false);

				// An empty or "0" stored value starts the wheel at min, and a value that fails to
				// parse also falls back to min; e.g. min 18 with stored "" starts at 18.
				if(value.length() == 0 || value.equals("0")) {
					value = String.valueOf(prof.min);
				}

				int val = prof.min;
				try {
					val =  Integer.parseInt(value);
				} catch (Exception e) { }

				intPicker.setValue(val);
				intPicker.setWrapSelectorWheel(false);

				setNumberPickerTextColor(intPicker, Color.BLACK);

				// The new value goes to the user's attribute at once, but the refresh and change
				// flags wait 500 ms and run only if the stored value still equals this one. A fast
				// spin from 20 through 21 to 22 therefore refreshes once, for 22.
				intPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
					@Override
					public void onValueChange(final NumberPicker picker, int oldVal, int newVal) {
						if (oldVal != newVal) {
							final User user = LPApplication.getInstance().getAccountService().getUser();
							final ProfileAttrInt prof = (ProfileAttrInt)mGroups.keySet().toArray()[groupPosition];

							try {
								// "m_bage" is capped at the stored "m_tage" when that is not 0,
								// and "m_tage" is raised to at least "m_bage"; e.g. with "m_tage"
								// 30, choosing 32 for "m_bage" stores 30. A missing or unparsable
								// partner value throws into the empty catch and skips the clamp.
								if (prof.name.equals("m_bage")) {
									int m_tage = Integer.parseInt(user.getBlocksMap().get(prof.parentBlockName).getAttribut("m_tage").getValue());
									if (m_tage != 0 && newVal > m_tage) {
										newVal = m_tage;
									}
								}
								if (prof.name.equals("m_tage")) {
									int m_bage = Integer.parseInt(user.getBlocksMap().get(prof.parentBlockName).getAttribut("m_bage").getValue());
									if (newVal < m_bage) {
										newVal = m_bage;
									}
								}
							} catch (Exception e) {}

							user.getBlocksMap().get(prof.parentBlockName).getAttribut(prof.name).setValue(String.valueOf(newVal));
							final int setVal = newVal;
							picker.postDelayed(new Runnable() {
								@Override
								public void run() {
									if (String.valueOf(setVal).equals(user.getBlocksMap().get(prof.parentBlockName).getAttribut(prof.name).getValue())) {
										thisAdapter.notifyDataSetChanged();
										LPApplication.getInstance().setProfileIsChanged(true);
										user.getBlocksMap().get(prof.parentBlockName).setChanged(true);
									}
								}
							}, 500);
						}
					}
				});

				// Each move asks the parent not to intercept, then feeds the event straight to the
				// wheel and consumes it, so vertical drags turn the wheel instead of scrolling the
				// list; other actions fall through to default handling.
				intPicker.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {

						if (event.getAction() == MotionEvent.ACTION_MOVE && v.getParent() != null) {
							v.getParent().requestDisallowInterceptTouchEvent(true);
						}
						if (event.getAction() == MotionEvent.ACTION_MOVE) {
							v.onTouchEvent(event);
							return true;
						}
						return false;
					}
				});


	            break;
	        }

	        case STRING:
	            textViewChild.setVisibility(View.VISIBLE);
	            checkBox.setVisibility(View.GONE);
	            intPicker.setVisibility(View.GONE);
	            container.setVisibility(View.GONE);

	            break;
	            
	        // OPTION_MULTI: one checkbox per option, with its state taken from the pair's flag;
	        // tapping the entry area clicks the checkbox.
	        case OPTION_MULTI:
	            checkBox.setVisibility(View.VISIBLE);
	            textViewChild.setVisibility(View.VISIBLE);
	            intPicker.setVisibility(View.GONE);
	            container.setVisibility(View.GONE);
	            entryData.setOnClickListener(new View.OnClickListener() {
	                public void onClick(View v) {
	            		checkBox.performClick();
	                }
	            });

	            checkBox.setChecked(((Pair<String, Boolean>)((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).get(childPosition)).second);
	            // Stores the new check state, then rebuilds the attribute value as a bitmask over
	            // all options and saves it unless the "m_purp" rule rejects it. The refresh at the
	            // end redraws each checkbox from the pairs, which undoes a rejected tap on screen.
	            checkBox.setOnClickListener(new View.OnClickListener() {
	
	                public void onClick(View v) {
                        ((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).set(childPosition, new Pair<String, Boolean>((String)((Pair<String, Boolean>)((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).get(childPosition)).first, ((CheckBox)v).isChecked()));

	                    User user = LPApplication.getInstance().getAccountService().getUser();
	                    final ProfileAttrOptionsMulti profMulti = (ProfileAttrOptionsMulti)mGroups.keySet().toArray()[groupPosition];

	                    boolean isApply = false;
	                    int optArr = 0;
	                    int oi = 0;
	                    // Option key k sets bit k-1 and oi counts checked options; e.g. keys "1"
	                    // and "3" checked give optArr 1 + 4 = 5 and oi 2. The loop runs over
	                    // getFieldsAttr, so the pair list needs at least that many entries in the
	                    // same order.
	                    for (int i = 0; i < profMulti.getFieldsAttr().length; i++) {
	                        if (((Pair<String, Boolean>)((ArrayList<Pair<String, Boolean>>)mGroups.get(profMulti)).get(i)).second) {
	                            optArr += 1 << (Integer.parseInt((String)profMulti.getFieldsAttr()[i].key) - 1);
	                            oi += 1;
	                        }
	                    }

	                    // "m_purp" needs at least one point; more than two points only for premium users
	                    if ("m_purp".equals(profMulti.name) && (optArr == 0 || oi > 2 && !user.isStar)) {
	                        ((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).set(childPosition, new Pair<String, Boolean>((String)((Pair<String, Boolean>)((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).get(childPosition)).first, oi <= 2));
	                        // In the rejected case the tapped pair was just set to oi <= 2, which
	                        // re-checks it when the last option was cleared (oi 0) and unchecks it
	                        // when a third was added without isStar. Only the too-many case
	                        // reports the pay source and starts the premium purchase flow.
	                        if (oi > 2) {
                                ArrayList paySource = new ArrayList();
                                paySource.add(new BasicNameValuePair("origin", "organic"));
                                paySource.add(new BasicNameValuePair("event", "purchase"));
                                LPApplication.getInstance().getAccountService().sendPaySource(PaySource.PREMIUM_TRY_PURP_MORE_TWO_POINTS);
                                LPApplication.getInstance().getAccountService().setBuyPremiumListener(null, 0, false, paySource).run();
	                        }
	                    } else {
	                        isApply = true;
	                    }
	                    // Only an accepted mask reaches the user's block; a rejected tap leaves
	                    // the stored value and the change flags untouched.
	                    if (isApply) {
	                        user.getBlocksMap().get(profMulti.parentBlockName).getAttribut(profMulti.name).setValue(String.valueOf(optArr));
	                        LPApplication.getInstance().setProfileIsChanged(true);
	                        user.getBlocksMap().get(profMulti.parentBlockName).setChanged(true);
	                    }
	                    thisAdapter.notifyDataSetChanged();
	                }
	            });
	            break;
	        // OPTION_SINGLE_GENDER: the selected child is painted gray and the rest white, and the
	        // bind-time flag is kept as an Integer tag, 1 or 0, under the entry view's own id for
	        // the click handler.
	        case OPTION_SINGLE_GENDER:
	            textViewChild.setVisibility(View.VISIBLE);
	            checkBox.setVisibility(View.GONE);
	            intPicker.setVisibility(View.GONE);
	            container.setVisibility(View.GONE);
	            boolean isVisible = ((Pair<String, Boolean>)((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).get(childPosition)).second;
                entryData.setBackgroundColor(LPApplication.getInstance().getResources().getColor(isVisible ? R.color.my_profile_selector_gray : R.color.white));
                entryData.setTag(entryData.getId(), new Integer(isVisible ? 1 : 0));
                entryData.setOnClickListener(new View.OnClickListener() {
					
					// Clears every pair, then sets the tapped one to the opposite of its bind-time
					// flag. The stored value is the key at this child position from getFieldsM
					// when sexId is 1 and from getFieldsW otherwise, so both arrays must line up
					// with the children.
					public void onClick(View v) {
						boolean isVisible =  ((Integer)v.getTag(entryData.getId())).intValue() == 1;
						for (int i = 0; i < ((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).size(); i++) {
							 ((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).set(i, 
									 new Pair<String, Boolean>((String)((Pair<String, Boolean>)((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).get(i)).first, false));
						}	
						 ((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).set(childPosition, 
		                    		new Pair<String, Boolean>((String)((Pair<String, Boolean>)((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).get(childPosition)).first, !isVisible));
		                User user = LPApplication.getInstance().getAccountService().getUser();
		                final ProfileAttrOptionSingleGender prof = (ProfileAttrOptionSingleGender)mGroups.keySet().toArray()[groupPosition];
                        Integer selectedValue = Integer.parseInt(user.sexId == 1 ? prof.getFieldsM()[childPosition].key :
							prof.getFieldsW()[childPosition].key);
						user.getBlocksMap().get(prof.parentBlockName).getAttribut(prof.name).setValue(String.valueOf(selectedValue));
	                    thisAdapter.notifyDataSetChanged();
	                    LPApplication.getInstance().setProfileIsChanged(true);
		                user.getBlocksMap().get(prof.parentBlockName).setChanged(true);
					}
				});	                
	            break;
	        // OPTION_SINGLE: the highlight and tag work as for gender rows; the "slang" attribute
	        // instead shows a level selector per language, while every other attribute commits the
	        // tapped choice.
	        case OPTION_SINGLE:
	        	final ProfileAttrAbstract profileAttr = (ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition];
	            textViewChild.setVisibility(View.VISIBLE);
	            checkBox.setVisibility(View.GONE);
	            intPicker.setVisibility(View.GONE);

	            boolean isVisibleEntry = ((Pair<String, Boolean>)((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).get(childPosition)).second;
	            entryData.setBackgroundColor(LPApplication.getInstance().getResources().getColor(isVisibleEntry ? R.color.my_profile_selector_gray
	                        : R.color.white));
	            entryData.setTag(entryData.getId(), new Integer(isVisibleEntry ? 1 : 0));

	            if (profileAttr.name.equals("slang")){

	                container.setVisibility(View.VISIBLE);
	                selLanguageLevel.setVisibility(View.VISIBLE);
	                btnLeftArrow.setVisibility(View.VISIBLE);
	                btnRightArrow.setVisibility(View.VISIBLE);
	                profSingle = (ProfileAttrOptionSingle)profileAttr;
	                profSingleAtrr = profSingle.getElements();

	                // The label is the saved level for this element's value when skillMap has one,
	                // else the first level; with no sLang on the user the first level is always
	                // shown.
	                if (user.sLang != null) {
	                    if (skillMap.containsKey(profSingleAtrr[childPosition].value)){
	                        selLanguageLevel.setText(skillMap.get(profSingleAtrr[childPosition].value));
	                    } else {
	                        selLanguageLevel.setText(languageLevelSkillsList[0]);
	                    }
	                } else {
	                    selLanguageLevel.setText(languageLevelSkillsList[0]);
	                }

	                // Moves one level down by finding the shown label's index in the level array,
	                // doing nothing at index 0. The new index is saved under the element key; e.g.
	                // from level 2 the left arrow stores "1".
	                btnLeftArrow.setOnClickListener(new View.OnClickListener() {
	                    @Override
	                    public void onClick(View view) {
	                        List<String> list = new ArrayList(Arrays.asList(languageLevelSkillsList));
	                        int index = list.indexOf(selLanguageLevel.getText());
	                        if (index != 0) {
	                            selLanguageLevel.setText(languageLevelSkillsList[index - 1]);
	                            putItemToMap(String.valueOf(profSingleAtrr[childPosition].key), String.valueOf(index - 1));
	                            LPApplication.getInstance().setProfileIsChanged(true);
	                            thisAdapter.notifyDataSetChanged();
	                        }
	                    }
	                });


	                // Moves one level up, stopping at the last label, and saves the new index the
	                // same way as the left arrow.
	                btnRightArrow.setOnClickListener(new View.OnClickListener() {
	                    @Override
	                    public void onClick(View view) {
	                        List<String> list = new ArrayList(Arrays.asList(languageLevelSkillsList));
	                        int index = list.indexOf(selLanguageLevel.getText());
	                        if (index < languageLevelSkillsList.length - 1) {
	                            selLanguageLevel.setText(languageLevelSkillsList[index + 1]);
	                            putItemToMap(String.valueOf(profSingleAtrr[childPosition].key), String.valueOf(index + 1));
	                            LPApplication.getInstance().setProfileIsChanged(true);
	                            thisAdapter.notifyDataSetChanged();
	                        }
	                    }
	                });

	            } else {
	                container.setVisibility(View.GONE);
	                btnLeftArrow.setVisibility(View.GONE);
	                btnRightArrow.setVisibility(View.GONE);
	                selLanguageLevel.setVisibility(View.GONE);

	                // Committing a plain single choice also writes the readable value into the
	                // visible group row, so the header shows it before the refresh rebuilds it.
	                entryData.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The row holding the tapped view is painted gray at once, and the
                            // refresh below repaints every other row from the data.
                            for (int i = 0; i < ((ArrayList<Pair<String, Boolean>>) mGroups.values().toArray()[groupPosition]).size(); i++) {
                                ((ArrayList<Pair<String, Boolean>>) mGroups.values().toArray()[groupPosition]).set(i,
                                        new Pair<String, Boolean>((String) ((Pair<String, Boolean>) ((ArrayList<Pair<String, Boolean>>) mGroups.values().toArray()[groupPosition]).get(i)).first, false));
                            }
                            ((ViewGroup) v.getParent()).getChildAt(0).setBackgroundColor(LPApplication.getInstance().getResources()
                                    .getColor(R.color.my_profile_selector_gray));

                            ((ArrayList<Pair<String, Boolean>>) mGroups.values().toArray()[groupPosition]).set(childPosition,
                                    new Pair<String, Boolean>((String) ((Pair<String, Boolean>) ((ArrayList<Pair<String, Boolean>>) mGroups.values().toArray()[groupPosition]).get(childPosition)).first,
                                            !( ((Integer) v.getTag(entryData.getId())).intValue() == 1)
                                    ));
                            // The stored value is the tapped element's key, parsed as an integer;
                            // a non-numeric key throws here after the pairs were changed but
                            // before the user's block is.
                            Integer selectedValue = Integer.parseInt(((ProfileAttrOptionSingle) (profileAttr)).getElements()[childPosition].key);

                            user.getBlocksMap().get(profileAttr.parentBlockName).getAttribut(profileAttr.name).setValue(String.valueOf(selectedValue));

                            String value;
                            value = profileAttr.convertValueToString(user, user.getBlocksMap().get(profileAttr.parentBlockName).getAttribut(profileAttr.name));
                            // The group row's index among the list's children is its flat position
                            // minus the first visible position; e.g. flat 7 with first visible 4
                            // gives child 3, and null means the row is off screen.
                            ExpandableListView listParent = (ExpandableListView) parent;
                            View groupRow = listParent.getChildAt(listParent.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) - listParent.getFirstVisiblePosition());
                            if (groupRow != null) {
                                ((TextView) groupRow.findViewById(R.id.view_user_profile_attribut_value)).setText(value);
                            }

                            // The refresh redraws the highlight of every child from the updated
                            // pairs.
                            thisAdapter.notifyDataSetChanged();
                            LPApplication.getInstance().setProfileIsChanged(true);
                            user.getBlocksMap().get(profileAttr.parentBlockName).setChanged(true);
                        }
                    });
	            }
	            break;
        }

        return holder;
    }

    /**
     * Records one level index and writes the whole map to Settings as JSON, so the saved string
     * matches sLangMap after each arrow tap.
     */
    private void putItemToMap(String key, String value){
        sLangMap.put(key, value);
        Gson gson = new Gson();
        Settings.setLanguageSkillMap(gson.toJson(sLangMap));
    }

    /**
     * Builds the "slang" summary as key(level) entries in skillMap's iteration order, loaded from
     * the saved skill string when present, else from the user's sLang. A map {a=x, b=y} gives
     * "a(x), b(y)", with no comma after the last key. An empty sLangMap returns the set or not-set
     * placeholder, and an empty skill list returns the passed value unchanged.
     */
    private String setSlangText(String value, boolean isSelf, boolean isStringType) {
        if (!sLangMap.isEmpty()){
            storedHashMapString = Settings.getLanguageSkillMap();
            if (storedHashMapString.length() > 0){
                skillMap = LPApplication.getInstance().getStoredLanguageSkillList(storedHashMapString);
            } else {
                skillMap = LPApplication.getInstance().getLanguageSkillList(user.sLang);
            }
            if (skillMap.size() > 0){
                int lastItemIdx = ((ArrayList<String>)new ArrayList(skillMap.keySet())).size() - 1;
                String lastItem = ((ArrayList<String>)new ArrayList(skillMap.keySet())).get(lastItemIdx);
                StringBuilder stringBuilder = new StringBuilder();
                for (Map.Entry<String, String> entry : skillMap.entrySet()) {
                    String k = entry.getKey();
                    String v = entry.getValue();
                    stringBuilder.append(k).append("(").append(v).append(")");
                    if (lastItem.equals(k)){
                        stringBuilder.append("");
                    } else {
                        stringBuilder.append(", ");
                    }
                }
                value = stringBuilder.toString();
            }
        } else {
            value = this.mContext.getResources().getString((isSelf || isStringType) ? R.string.str_set_value : R.string.str_not_set_value);
        }

        return value;
    }

	/**
	 * Reuses the recycled view when it is a ViewGroup; otherwise it inflates the child layout with
	 * no parent.
	 */
	public ViewGroup getViewGroup(View convertView, ViewGroup parent) {
	    if (convertView instanceof ViewGroup) {
            return (ViewGroup) convertView;
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup holder = (ViewGroup)inflater.inflate(R.layout.view_expandable_list_child, null);
        return holder;
	}

	/**
	 * Groups named "block" or "self" have no children; every other group has one child per pair.
	 */
	public int getChildrenCount(int groupPosition) {
        if (((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).name.equals("block") || ((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).name.equals("self")) {
            return 0;
        }
        return ((ArrayList<Pair<String, Boolean>>)mGroups.values().toArray()[groupPosition]).size();
    }

	public Object getGroup(int groupPosition) {
        return mGroups.keySet().toArray()[groupPosition];
    }

	public int getGroupCount() {
        return mGroups.size();
    }

	public long getGroupId(int groupPosition) {
        return groupPosition;
    }

	/**
	 * Inflates a new row on every call instead of reusing convertView: a header for "block", an
	 * editor row for "self"-block and STRING attributes, and otherwise a value row with an expand
	 * indicator. Because rows are rebuilt on each refresh, editor focus is restored through
	 * lastFocusedTextView.
	 */
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        LayoutInflater infalInflater;
        View holder;
        String groupName = ((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).name;
        String parentGroupName = ((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).parentBlockName;
        boolean isBlock = groupName.equals("block");
        // A "block" row is never self, string or meet, whatever its parent; STRING counts only
        // outside the "self" block.
        boolean isSelf = !isBlock && parentGroupName.equals("self");
        boolean isStringType = !isSelf && !isBlock && ((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).getType().equals(EProfileType.STRING);
        boolean isMeetting = !isBlock && parentGroupName.equals("meet");
        boolean lastInGroup = ((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).isLastInGroup;
            
    	if (!isBlock) { 
            infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	    if (isSelf) {
            	holder = infalInflater.inflate(R.layout.view_expandable_list_group_self, null);
            } else if (isStringType) {
            	holder = infalInflater.inflate(R.layout.view_expandable_list_group_string_type, null);
            } else { 
                holder = infalInflater.inflate(R.layout.view_expandable_list_group, null);
            }
	    }  else {
	    	infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	holder = infalInflater.inflate(R.layout.view_expandable_list_group_header, null);
	    	// Header rows consume every touch, so they cannot be tapped or expanded.
	    	holder.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
	    }

    	// Expanding any group that is not a "self"-block row closes the keyboard and forgets the
    	// last focused editor.
    	if (isExpanded && !isSelf) {
    		isSoftKeyboardVisible = false;
            LPApplication.getInstance().hideSoftKeyboard((Activity) mContext, 0);
    		lastFocusedTextView = -1;
    	}
	    
        if (!isBlock) {
            if (isSelf){
                ((TextView)holder.findViewById(R.id.text_group_self)).setText(((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).description);
            } else {
                ((TextView)holder.findViewById(R.id.text_group)).setText(((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).description);
            }
    	} else {
    		((TextView)holder.findViewById(R.id.block_name)).setText(((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]).description);
    	}
    	        
        if (!isBlock) {
            User user = LPApplication.getInstance().getAccountService().getUser();

	        ProfileAttrAbstract profAttr = ((ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition]);
	        // Text form of the user's stored value, looked up by parent block name and then
	        // attribute name.
	        String value = profAttr.convertValueToString(user, user.getBlocksMap().get(parentGroupName).getAttribut(groupName));

            Log.d("TEST", " currentValue = " + value);
	        if (!isSelf && !isStringType) {
	        	// On release the keyboard is hidden, and returning false still lets the list
	        	// expand or collapse the group.
	        	holder.setOnTouchListener(new View.OnTouchListener() {
		            public boolean onTouch(View v, MotionEvent event) {
		            	if (event.getAction() == MotionEvent.ACTION_UP) {
		            		isSoftKeyboardVisible = false;
		                    LPApplication.getInstance().hideSoftKeyboard((Activity) mContext, 0);
		            		lastFocusedTextView = -1;
		            	}
		                return false;
		            }
		        });
	        }

            TextView attrView = (TextView) holder.findViewById(R.id.view_user_profile_attribut_value);
	        boolean nullVal = false;

            // The "slang" map comes from the JSON saved in Settings when there is any, else from
            // the user's sLang JSON, and is empty when the user has no sLang; setSlangText reads
            // it.
            if (profAttr.name.equals("slang")){
                storedHashMapString = Settings.getLanguageSkillMap();
                if (user.sLang != null) {
                    if (storedHashMapString.length() == 0) {
                        sLangMap = LPApplication.getInstance().jsonToMap(user.sLang);
                    } else {
                        sLangMap = LPApplication.getInstance().convertStringToHashMap(storedHashMapString);
                    }
                } else {
                    sLangMap = new HashMap<>();
                }
                value = setSlangText(value, isSelf, isStringType);
                if (value == null || TextUtils.isEmpty(value)){
                    nullVal = true;
                }
            } else {
                // An empty value or the not-set text counts as unset and is replaced by the
                // set-value placeholder for editor rows and the not-set text for all others.
                if (value.length() != 0 && !value.equals(this.mContext.getResources().getString(R.string.str_not_set_value))) {
                    nullVal = false;
                } else {
                    nullVal = true;

                    value = this.mContext.getResources().getString((isSelf || isStringType) ? R.string.str_set_value : R.string.str_not_set_value);
                }
            }

            // Reduces to: value rows always show the text, while editor rows show it only when it
            // is set and are left blank otherwise.
            if ((!(isSelf || isStringType)) || (!nullVal || ((isSelf || isStringType) && !nullVal))) {
                attrView.setText(value);
            } else {
                attrView.setText("");
            }

	        // Only value rows carry the expand indicator, drawn from the expanded state.
	        if (!isSelf && !isStringType) {
	        	((ImageView)holder.findViewById(R.id.group_indicator)).setImageResource(isExpanded ? R.drawable.img_group_indicator_expanded : R.drawable.img_group_indicator);
	        }
        }

        // Since rows are rebuilt on refresh, the editor of the group that last had focus asks for
        // focus again, with the cursor at position 0.
        if (isSelf || isStringType) {
        	if (lastFocusedTextView == groupPosition) {
        		EditText editView = ((EditText) holder.findViewById(R.id.view_user_profile_attribut_value));
        		String curText = "" ;
        		editView.setSelection(curText.length());
        		editView.requestFocus();
        	}
        }

        if (isSelf || isStringType) {
        	// Tapping an editor row opens the keyboard if it is not already shown, scrolls the row
        	// above the keyboard and focuses its editor.
        	holder.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
	    			 if (!isSoftKeyboardVisible) {
	    	    		 LPApplication.getInstance().showSoftKeyboard(mContext, InputMethodManager.SHOW_FORCED, 0);
	    	    	 }
					 v.setSelected(false);
	                 ((BounceListView)parent).collapseGroups(groupPosition);
	                    
	                 // Visible height is screen height minus keyboard height plus status bar
	                 // height; e.g. 1920 - 800 + 60 = 1180. A row top at 1300 with height 100
	                 // scrolls 1300 - 1180 + 100 = 220, and a top at 500 scrolls -(1180 - 500 -
	                 // 100) = -580.
	                 int[] location = new int[2];
	                 v.getLocationOnScreen(location);
	                 int displayHeight = mContext.getResources().getDisplayMetrics().heightPixels - LPApplication.getInstance().getCurrentKeyboardHeight() + LPApplication.getStatusBarHeight((Activity)mContext);

	                 int scrollVal = 0;
	                 // When the list cannot scroll further down, the footer's minimum height is
	                 // raised to the keyboard height to leave room to scroll, and the fragment
	                 // records that height; this is skipped once a scroll has started.
	                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? !parent.canScrollVertically(1) :
	                         !ViewCompat.canScrollVertically(parent, 1)) {
	                     if (!isScrolling) {
		                 	parent.findViewById(R.id.loading_message)
		             			.setMinimumHeight(LPApplication.getInstance().getCurrentKeyboardHeight());
	
		                 	if (displayHeight < location[1]) { 
		                 		scrollVal = ((location[1] - displayHeight) + v.getHeight()) * 1;
		                 	} else {
		                 		scrollVal = ((displayHeight - location[1]) - v.getHeight()) * -1;
		                 	}
	
		                 	parentFragment.curMinHeight = LPApplication.getInstance().getCurrentKeyboardHeight();
	                     }
	                 } else {
	                     if (displayHeight < location[1]) {
	                         scrollVal = ((location[1] - displayHeight) + v.getHeight()) * 1;
	                     } else {
	                         scrollVal = ((displayHeight - location[1]) - v.getHeight()) * -1;
	                     }
	                 }
                     
	                 if (scrollVal != 0 && !isScrolling) {
		                 final int finalScrollVal = scrollVal;
		                 // The scroll starts 100 ms later and runs for 1000 ms, and the flag then
		                 // blocks any further one.
		                 parent.postDelayed(new Runnable() {
							
							public void run() {
								((ExpandableListView)parent).smoothScrollBy(finalScrollVal, 1000);
							}
						}, 100);
		                 isScrolling = true;
	                 }

	                 ((EditText) v.findViewById(R.id.view_user_profile_attribut_value)).requestFocus();
	             }
	        });
    	        
       
	        ((EditText) holder.findViewById(R.id.view_user_profile_attribut_value)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				// Gaining focus remembers this group for restoring focus after a refresh, and runs
				// the same scroll-into-view as a tap, measured on the editor's parent row.
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
		            	lastFocusedTextView = groupPosition;
		                 ((BounceListView)parent).collapseGroups(groupPosition);
		                 View view = (View)v.getParent();
		                 int[] location = new int[2];
		                 view.getLocationOnScreen(location);
		                 view.setSelected(false);
		                 
		                 int scrollVal = 0;
		                 
		                 int displayHeight = mContext.getResources().getDisplayMetrics().heightPixels - LPApplication.getInstance().getCurrentKeyboardHeight() + LPApplication.getStatusBarHeight((Activity)mContext);
		                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? !parent.canScrollVertically(1) : !ViewCompat.canScrollVertically(parent, 1)) {
		                     if (!isScrolling) {
		                         parent.findViewById(R.id.loading_message)
		                                 .setMinimumHeight(LPApplication.getInstance().getCurrentKeyboardHeight());

		                         if (displayHeight < location[1]) {
		                             scrollVal = ((location[1] - displayHeight) + view.getHeight()) * 1;
		                         } else {
		                             scrollVal = ((displayHeight - location[1]) - view.getHeight()) * -1;
		                         }

		                         parentFragment.curMinHeight = LPApplication.getInstance().getCurrentKeyboardHeight();
		                     }
		                 } else {
		                     if (displayHeight < location[1]) {
		                         scrollVal = ((location[1] - displayHeight) + view.getHeight()) * 1;
		                     } else {
		                         scrollVal = ((displayHeight - location[1]) - view.getHeight()) * -1;
		                     }
		                 }
		                                  
		                 if (scrollVal != 0 && !isScrolling) {
		                	 final int finalScrollVal = scrollVal;
			                 parent.postDelayed(new Runnable() {
								
								public void run() {
									((ExpandableListView)parent).smoothScrollBy(finalScrollVal, 1000);
								}
							}, 100);
			                 isScrolling = true;
		          
		                 }
	                 }
		        }
            });
	        
	        ((View) holder.findViewById(R.id.view_user_profile_attribut_value)).setOnKeyListener(new View.OnKeyListener() {
				
				// Enter scrolls the row using a tighter visible height, with the status bar and
				// twice the text size subtracted, and without the isScrolling guard. Every key
				// marks the profile changed, and returning false lets the editor still handle the
				// key.
				public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER)  {
                    	int[] location = new int[2];
                    	((View)v.getParent()).getLocationOnScreen(location);
                    	int displayHeight = mContext.getResources().getDisplayMetrics().heightPixels - LPApplication.getInstance().getCurrentKeyboardHeight() - LPApplication.getStatusBarHeight((Activity)mContext) - (int)((EditText)v).getTextSize() * 2;
                                             
                    	int scrollVal = 0; 
                    	if (displayHeight < location[1]) {
                    		scrollVal = ((location[1] - displayHeight) + v.getHeight()) * 1;
                    	} else {
                    		scrollVal = ((displayHeight - location[1]) - v.getHeight()) * -1;
                    	}
                                    	
                    	((ExpandableListView)parent).smoothScrollBy(scrollVal, 1000);
                    	       
                    }
                    LPApplication.getInstance().setProfileIsChanged(true);
					return false;
				}
			});
	        
	        ((EditText) holder.findViewById(R.id.view_user_profile_attribut_value)).addTextChangedListener(new TextWatcher() { 
				
				// Every text change is written straight to the user's attribute, and both the
				// profile and the block are marked changed.
				public void onTextChanged(CharSequence s, int start, int before, int count) { 
					User user = LPApplication.getInstance().getAccountService().getUser();

					ProfileAttrAbstract profAttr = (ProfileAttrAbstract)mGroups.keySet().toArray()[groupPosition];
					user.getBlocksMap().get(profAttr.parentBlockName).getAttribut(profAttr.name).setValue(s.toString());
                    LPApplication.getInstance().setProfileIsChanged(true);
	                user.getBlocksMap().get(profAttr.parentBlockName).setChanged(true);
				}
				
				public void beforeTextChanged(CharSequence s, int start, int count, int after) { } 
				
				public void afterTextChanged(Editable s) { 			
				} 
			});
        }
        
        return holder;
	}
	
    /**
     * Ids are the positions returned by getGroupId and getChildId.
     */
    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
	
	/**
	 * Saves a reported keyboard height to the application only when it differs from the saved one
	 * and exceeds a fifth of screen height; e.g. on a 1920-pixel screen the cutoff is 384, so 300
	 * is ignored. When the keyboard goes from shown to hidden, the fragment closes its input and
	 * the list refreshes.
	 */
	public void onSoftKeyBoardVisibilityChanged(boolean visible, int keyboardHeight) {
		if (visible) {
			currentSoftKeyboardHeight = keyboardHeight;
			if (LPApplication.getInstance().getCurrentKeyboardHeight() != currentSoftKeyboardHeight) {
				int displayHeight = mContext.getResources().getDisplayMetrics().heightPixels;
				if (currentSoftKeyboardHeight > displayHeight  / 5) {
					LPApplication.getInstance().setCurrentKeyboardHeight(currentSoftKeyboardHeight);
				}
			}
		}
		if (!visible && isSoftKeyboardVisible !=  visible) {
	    	parentFragment.hideInput();
			thisAdapter.notifyDataSetChanged();
		}
	    isSoftKeyboardVisible = visible;
	}

	/**
	 * Group position of the editor that last had focus; -1 means none, and it starts at 0.
	 */
	int lastFocusedTextView = 0;

    // Recolors both the wheel paint (private field, via reflection) and the edit text of the picker
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color)
    {
        // Returns true at the first EditText child whose color could be set. With no such child,
        // or when the reflective lookup throws and the exception is swallowed, it returns false.
        final int count = numberPicker.getChildCount();
        for(int i = 0; i < count; i++){
            View child = numberPicker.getChildAt(i);
            if(child instanceof EditText){
                try{
                    // The field is looked up on the picker's runtime class, so it is found only
                    // when that class itself declares it.
                    Field selectorWheelPaintField = numberPicker.getClass()
                            .getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint)selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText)child).setTextColor(color);
                    // Redraws the picker so the new paint color shows without waiting for the next
                    // scroll.
                    numberPicker.invalidate();
                    return true;
                }
                catch(Exception e)
                {
                }
            }
        }
        return false;
    }
    
}
