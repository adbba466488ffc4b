/*
 * Backs a chat message list: a map of messages keyed by id, plus a sorted list of those keys that
 * fixes each row's position. All reads and writes lock on the map, because a background thread
 * also walks it when moderator status changes. Each row view is built from the message at its
 * position, in a normal or a stream layout chosen by the parent fragment's mode. The row gets
 * avatar, author label, status badge and attachments, plus a popup menu whose items start
 * background server calls and refresh the list when they finish. Stub messages wait until the
 * first addData call before they are appended at the end.
 */
package ru.zendavex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.activeandroid.sebbia.query.Update;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import ru.zendavex.app.LPApplication;
import ru.zendavex.app.R;
import ru.zendavex.backend.image.ImageLoaderHelper;
import ru.zendavex.data.user.photo.Album;
import ru.zendavex.data.lanravo.LanraVoMessage;
import ru.zendavex.data.LPResponse;
import ru.zendavex.data.user.photo.Photo;
import ru.zendavex.data.attach.AbstractAttach;
import ru.zendavex.data.attach.ImageAttach;
import ru.zendavex.data.attach.StickerAttach;
import ru.zendavex.data.sticker.StickerSet;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.manager.lanravo.LanraVoMessagesManager;
import ru.zendavex.ui.CurrentLanraVoFragment;
import ru.zendavex.ui.LanraVoInviteFragment;
import ru.zendavex.ui.LanraVoUserProfileFragment;
import ru.zendavex.ui.UserHomeActivity;
import ru.zendavex.ui.ViewUserAlbumsPhotoFragment;
import ru.zendavex.utill.ChatMessageHelper;
import ru.zendavex.utill.LPAsyncTask;
import ru.zendavex.utill.Settings;

/**
 * A list adapter whose row order is the ascending order of the map keys, not the order in which
 * messages arrived.
 */
public class CurrentLanraVoMessageAdapter extends BaseAdapter implements IAddData<LanraVoMessage> {

	public static final int COLOR_DARK_GRAY = android.R.color.darker_gray;

	private static final String TAG = "CurrentChatAdapter";
	public Activity mContext;
	public LanraVoMessagesManager messagesManager;
	/**
	 * Held weakly so the bitmap can be reclaimed; the image branch rebuilds it whenever get()
	 * returns null.
	 */
	private WeakReference<Bitmap> messageMask = new WeakReference<Bitmap>(null);
	/**
	 * The caller's map object, shared and not copied, so changes made here are seen by the caller
	 * too. Every method uses it as the lock object. Keys are compared against muid in
	 * checkMessagesToAdd.
	 */
	private HashMap<Long, LanraVoMessage> messagesHashMap;
	private HashMap<Long, LanraVoMessage> messagesHashMapShadow;
	/**
	 * The map's keys sorted ascending; position i in the list shows the message stored under the
	 * i-th key. Each method that changes the map rebuilds this list before returning, except
	 * addStubMessage, which appends to it.
	 */
	private ArrayList<Long> messagesMapIndex;
	private ArrayList<Long> messagesMapIndexShadow;
	private Calendar calendar = Calendar.getInstance();
	/**
	 * Set by checkMessagesToAdd to the count it last returned.
	 */
	public int addedMessagesCount = 0;

	private final LayoutInflater mInflater;
	/**
	 * Side length in pixels of photo attachments; stickers take their own size from the sticker
	 * map.
	 */
	private int photoSizePx;

    /**
     * Only the most recent popup is kept, so dismissMenuPopup closes only the last one shown.
     */
    private PopupMenu popup;

	private CurrentLanraVoFragment parentFragment;
	private boolean isInlineAdEnabled = false;

	// Количество конференций, в которых пользователь принимал участие
	public int totalGeoChatsInvolved = 0;
	private int iconPadding;
	/**
	 * Karma cost used when a dating-request reply asks for payment but gives no karmacost value.
	 */
	private int minKarmaToDatingRequestAva = 20;

	// таким образом, при добавлении навигационного сообщения (не из базы),
	// можно переживать момент загрузки данных
	private boolean isFirstDataIsAdded = false;

	/**
	 * Builds the initial sorted index from whatever the map already holds, inside the map's lock,
	 * so the index and the map agree from the start.
	 */
	public CurrentLanraVoMessageAdapter(Activity context, HashMap<Long, LanraVoMessage> messages, LanraVoMessagesManager manager, CurrentLanraVoFragment parentFragment, boolean isInlineAdEnabled) {
		messagesHashMap = messages;
		this.isInlineAdEnabled = isInlineAdEnabled;
		this.parentFragment = parentFragment;
		synchronized (messagesHashMap) {
			messagesMapIndex = new ArrayList<Long>(messagesHashMap.keySet());
			Collections.sort(messagesMapIndex);
		}
		mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		messagesManager = manager;
		photoSizePx = mContext.getResources().getDimensionPixelSize(R.dimen.attach_image_size);
		iconPadding = mContext.getResources().getDimensionPixelSize(R.dimen.very_tiny_margin);
	}

	/**
	 * Mode 1 selects the stream row layout; any other mode gets the normal chat row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return initView(parentFragment.mode == 1 ? R.layout.view_row_geo_chat_stream : R.layout.view_row_geo_chat, convertView, parent, position);
	}

	/**
	 * Inflates a new row on every call and never reuses convertView, so each view property set
	 * below starts from the layout's defaults. This matters because some branches only hide views
	 * and never show them again.
	 */
	private View initView(int layoutID, View convertView, ViewGroup parent, int position) {
		// getItem returns null only when the adapter is empty; a position past the end yields the
		// last message.
		LanraVoMessage msg = getItem(position);
		if (position >= getCount()) {
			getCount();
		}
		View view = null;
		if (msg == null) {
			// An empty placeholder row for the null case, with no holder tag.
			return new LinearLayout(mContext);
		}
		synchronized (messagesHashMap) {
			view = mInflater.inflate(layoutID, parent, false);
			Holder holder = new Holder();
			holder.root = (ViewGroup) view.findViewById(R.id.lanravoMessageRoot);
			holder.message = (TextView) view.findViewById(R.id.lanraVoMessage);
			holder.time = (TextView) view.findViewById(R.id.lanraVoTime);
			holder.author = (TextView) view.findViewById(R.id.lanraVoAuthor);
			holder.messageMenu = (FrameLayout) view.findViewById(R.id.message_menu);

			holder.icon = (ImageView) view.findViewById(R.id.lanraVoIcon);
			holder.streamGiftIcon = (ImageView) view.findViewById(R.id.streamGiftIcon);
			holder.messageContainer = (ViewGroup) view.findViewById(R.id.message_bubble_container);
			holder.iconAbsent = (ProgressBar) view.findViewById(R.id.lanraVoIconProgress);
			holder.adminStatus = (ImageView) view.findViewById(R.id.adminStatusIcon);
			holder.sendingProgress = (ProgressBar) view.findViewById(R.id.lanraVoSendProgress);

			// Type 1 messages not yet confirmed as sent are shown half transparent with a progress
			// spinner until sent becomes true and the row is rebuilt.
			if (msg.type == 1 && !msg.sent) {
				holder.messageContainer.setAlpha(0.5f);
				holder.sendingProgress.setVisibility(View.VISIBLE);
			} else {
				holder.messageContainer.setAlpha(1f);
				holder.sendingProgress.setVisibility(View.GONE);
			}

			// Stubs skip this avatar block; their icon is set later by the type 7 attachment
			// branch.
			if (!msg.isStub) {

				// A non-empty avatar URL wins over the generated icon. The image is loaded as a
				// circle sized by the same dimension for width and height, and the background and
				// padding are cleared.
				if(msg.avaurl != null && !msg.avaurl.isEmpty()) {
                    ImageLoaderHelper.getInstance().loadCircleImage(
                            LPApplication.replaceFromEnd(msg.avaurl, "@","m_"),
                            holder.icon,
                            0,
                            null,
                            true,
                            LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.geo_chat_message_user_icon_size),
                            LPApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.geo_chat_message_user_icon_size),
                            null,
                            300,
                            null);

                    holder.icon.setBackgroundResource(0);
                    holder.icon.setPadding(0,0,0,0);

                } else if (msg.user_id >= 0) {
                    holder.iconAbsent.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                    // An unsent message of nonzero type gets the unknown-user icon and a fixed
                    // fill instead of the per-user icon and color.
                    if (msg.type != 0 && !msg.sent) {
                        holder.icon.setImageResource(R.drawable.geo_chat_unknown);
                    } else {
                        holder.icon.setImageResource(mContext.getResources().getIdentifier("geo_chat_" + LanraVoMessage.getIconResourceId(msg.user_id), "drawable", mContext.getResources().getString(R.string.package_name_for_resources)));
                    }
                    holder.icon.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.round_background));
                    // The cast holds only while round_background inflates to a GradientDrawable;
                    // setColor below depends on it.
                    GradientDrawable background = (GradientDrawable) holder.icon.getBackground();
                    if (msg.type != 0 && !msg.sent) {
                        background.setColor(0x1F000000);
                    } else {
                        background.setColor(LanraVoMessage.getIconColor(msg.user_id));
                    }
                    holder.icon.setPadding(0, iconPadding, iconPadding, iconPadding);
                } else {
                    holder.icon.setImageResource(R.drawable.icon_user_stream_subscribe);
                    holder.icon.setPadding(0, iconPadding, iconPadding, iconPadding);
                }
			}

			// Hidden by default; INVISIBLE keeps its space in the row.
			holder.messageMenu.setVisibility(View.INVISIBLE);

			// The menu button shows in two cases. The first is another user's message, not yet
			// blamed, in a chat that isn't banned and to which the user is subscribed. The second
			// is any other user's message that has attachments. Example: a blamed message with a
			// photo in a banned chat still gets the button through the second case.
			if (((!msg.parentLanraVo.isBanned && msg.parentLanraVo.subscr && !msg.isMyMessage() && !msg.blamed) || (!msg.isMyMessage() && msg.attachList.size() > 0))) {
				holder.messageMenu.setVisibility(View.VISIBLE);
				holder.messageMenu.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(final View v) {
						// The popup anchors on a shared menu_anchor view in the fragment's root,
						// moved to the button's x and its parent's y, so the menu opens next to
						// the tapped row.
						View rootView = parentFragment.getRootView();
						View anchor = rootView.findViewById(R.id.menu_anchor);

						anchor.setX(v.getX());
						anchor.setY(((View)v.getParent()).getY());

						popup = new PopupMenu(mContext, anchor);
						popup.getMenuInflater().inflate(R.menu.geo_chat_message_popup_menu, popup.getMenu());

						// Chat owners and moderators see the item labeled as block; everyone else
						// sees it labeled as complain. It is the same block request either way.
						popup.getMenu().findItem(R.id.block_user).setTitle(!msg.parentLanraVo.isOwn && !msg.parentLanraVo.canModerate ? R.string.str_geo_chat_message_menu_complain : R.string.str_geo_chat_message_menu_block);

						// Модераторов, автора и уже заблокированных нельзя блокировать или жаловаться на них
						if (msg.isModerator || msg.isOwnerMessage() || msg.blamed)
							popup.getMenu().removeItem(R.id.block_user);

						// Приглашать можно, только если бесед больше одной
						if (totalGeoChatsInvolved <= 1) {
							// totalGeoChatsInvolved comes from outside this adapter; at 0 or 1 the
							// invite item is removed.
							popup.getMenu().removeItem(R.id.invite_user);
						}

						// без подписки на чат профиль, приглашение и знакомство недоступны
						if (!msg.parentLanraVo.subscr) {
							popup.getMenu().removeItem(R.id.view_user_profile);
							popup.getMenu().removeItem(R.id.invite_user);
							popup.getMenu().removeItem(R.id.request_user_person);

						}

						// Hiding photos is offered once per message, and only when it has
						// attachments.
						if (msg.isPhotoComplained || msg.attachList.size() == 0) {
							popup.getMenu().removeItem(R.id.hide_photo);
						}

						// Раздавать модерку может только автор
						popup.getMenu().findItem(R.id.set_as_moderator).setTitle(msg.isModerator ? R.string.str_geo_chat_message_menu_unset_moderator : R.string.str_geo_chat_message_menu_set_moderator);
						// The moderator item, already titled set or unset from the current flag,
						// stays only in the user's own chat.
						if (!msg.parentLanraVo.isOwn)
							popup.getMenu().removeItem(R.id.set_as_moderator);

						popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

							@Override
							public boolean onMenuItemClick(MenuItem item) {
								switch (item.getItemId()) {
									case R.id.view_user_profile:
										LanraVoUserProfileFragment profile = new LanraVoUserProfileFragment();
										profile.setLanraVoMessage(msg);
										UserHomeActivity.addFragment(profile, LanraVoUserProfileFragment.class.getName(), false);
										LPApplication.sendFireBaseEvent("Chats_action_View_profile", null);
										break;
									// Sets the flag and persists it with save(); after the refresh
									// the attachment loop skips this message, so its images are no
									// longer drawn.
									case R.id.hide_photo:
										msg.isPhotoComplained = true;
										msg.save();
										notifyDataSetChanged();
										break;
									case R.id.request_user_person:
										// Runs the dating request off the UI thread; onPostExecute
										// handles the reply on completion.
										LPAsyncTask<Void, Void, LPResponse> task = new LPAsyncTask<Void, Void, LPResponse>(null) {
											@Override
											protected LPResponse doInBackground(Void... params) {
												return LPApplication.getInstance().getAccountService().lanraVoDatingUser(msg.parentLanraVo.chat_id, msg.user_id);
											}

											@Override
											protected void onPostExecute(LPResponse lpResponse) {
												super.onPostExecute(lpResponse);
												if (lpResponse.ok) {
													// needpay_karma set to 1 means the request needs
													// karma. The popup shows karmacost, or 20 from
													// minKarmaToDatingRequestAva when the reply omits
													// it.
													if(lpResponse.jsResponse.optInt("needpay_karma", 0) == 1) {
														int karmaCost = lpResponse.jsResponse.optInt("karmacost", minKarmaToDatingRequestAva);
														UserHomeActivity.getInstance().showNeedMoreKarmaPopup(LPApplication.getInstance().getString(R.string.str_neeed_more_karma_dating_request_title), karmaCost);
													} else {
														LPApplication.getInstance().showToast(R.string.str_geo_chat_get_acquainted_request_ok);
														LPApplication.sendFireBaseEvent("Chats_action_Meeting", null);
													}
												} else if (lpResponse.errno == 4) {
													LPApplication.getInstance().showToast(lpResponse.strErr.toString());
												}
											}
										};
										task.executeInThreadPool();
										break;

									case R.id.invite_user:
										LanraVoInviteFragment invite = new LanraVoInviteFragment();
										invite.setMode(0);
										invite.setLanraVoMessage(msg);
										UserHomeActivity.addFragment(invite, LanraVoInviteFragment.class.getName(), false);

										// Inviting also marks the invite promo as shown and hides
										// its view, so the promo does not appear again.
										Settings.setLanraVoInvitePromoInGCWasShown();
										parentFragment.getRootView().findViewById(R.id.scandal_promo).setVisibility(View.GONE);
										break;
									case R.id.block_user:
										// Same block request as the stream-mode menu below. On
										// success the message is marked blamed, which fades its
										// row to 0.3 alpha after the refresh. On failure the
										// server's error text is shown in a long toast.
										LPAsyncTask<Void, Void, LPResponse> complain = new LPAsyncTask<Void, Void, LPResponse>(null) {
											@Override
											protected LPResponse doInBackground(Void... params) {
												return LPApplication.getInstance().getAccountService().lanraVoBlockUser(msg.parentLanraVo.chat_id, msg.user_id);
											}

											@Override
											protected void onPostExecute(LPResponse lpResponse) {
												super.onPostExecute(lpResponse);
												if (lpResponse.ok) {
													LPApplication.getInstance().showToast(R.string.str_geo_chat_block_request_ok);
													msg.blamed = true;
													notifyDataSetChanged();
													LPApplication.sendFireBaseEvent("Chats_action_Сomplain_on_user", null);
												} else {
													LPApplication.getInstance().showToast(lpResponse.strErr.toString(), Toast.LENGTH_LONG);
												}
											}
										};
										complain.executeInThreadPool();
										break;

									case R.id.set_as_moderator:
										LPAsyncTask<Void, Void, LPResponse> setModerator = new LPAsyncTask<Void, Void, LPResponse>(null) {
											// Captured when the task object is created, before the
											// request runs. The toast and the new state both
											// derive from this value rather than from
											// msg.isModerator, which the thread below changes.
											boolean oldModeratorState = msg.isModerator;
											@Override
											protected LPResponse doInBackground(Void... params) {
												// Sends the opposite of the current flag, so the
												// same item both grants and revokes moderation.
												return LPApplication.getInstance().getAccountService().lanraVoModerator(msg.parentLanraVo.chat_id, msg.user_id, !msg.isModerator);
											}

											@Override
											protected void onPostExecute(LPResponse lpResponse) {
												super.onPostExecute(lpResponse);
												if (lpResponse.ok) {
													LPApplication.getInstance().showToast(oldModeratorState ? R.string.str_geo_chat_message_unset_moderator : R.string.str_geo_chat_message_set_moderator);
													// определим новый статус
													Thread updateModeratorStatusThread = new Thread(new Runnable() {
														@Override
														public void run() {
															msg.isModerator = !oldModeratorState;
															LPApplication.sendGoogleAnalyticsEvent("event", "application",
																	msg.isModerator ? "lanravo_set_moderator" : "lanravo_unset_moderator", null);

															// обновим статус модератора во всех сохранённых сообщениях пользователя
															new Update(LanraVoMessage.class)
																	.set("isModerator = ?", msg.isModerator)
																	.where("user_id = ?", msg.user_id)
																	.execute();

															LPApplication.sendFireBaseEvent(msg.isModerator ? "Сhats_action_Delegate_moderation" : "Сhats_action_Revoke_moderation", null);

															// Takes the same lock as the rest of the adapter
															// while changing the in-memory copies of the user's
															// messages.
															synchronized (messagesHashMap) {
																for (LanraVoMessage message : messagesHashMap.values()) {
																	if (message.user_id == msg.user_id) {
																		message.isModerator = msg.isModerator;
																	}
																}
															}
															UserHomeActivity activity = UserHomeActivity.getInstance();
															// notifyDataSetChanged is posted back to the UI
															// thread through the activity; if the activity is
															// gone, the rows update on the next refresh.
															if (activity != null) {
																activity.runOnUiThread(new Runnable() {
																	@Override
																	public void run() {
																		notifyDataSetChanged();
																	}
																});

															}
														}
													});
													updateModeratorStatusThread.start();
												} else {
													LPApplication.getInstance().showToast(lpResponse.strErr.toString(), Toast.LENGTH_LONG);
												}
											}
										};
										setModerator.executeInThreadPool();
										break;
								}
								// Returning true marks the click as handled for any item id.
								return true;
							}
						});
						popup.show();
					}
				});

			}

			// The holder is stored on the view only as a tag; rows are not recycled through it.
			view.setTag(holder);
			// Reset here; the final alpha is set after the lock is released at the end of the
			// method.
			view.setAlpha(1f);
			// The normal layout shows relative time, an author label and a status badge; the
			// stream layout hides these further down.
			if (parentFragment.mode != 1) {
				String dateWithTime = LPApplication.getInstance().getRelativeTime(msg.timestamp);

				holder.time.setText(Html.fromHtml(dateWithTime));
				holder.author.setVisibility(View.VISIBLE);
				// Both flags set means the user created the chat and wrote this message, which
				// gets its own label. Otherwise "mine" is checked before "owner's". When neither
				// holds, the label is made invisible but keeps its space.
				if (msg.isMyMessage() && msg.isOwnerMessage()) {
					holder.author.setText(mContext.getResources().getString(R.string.str_geo_chat_created_by_me));
				} else {
					if (msg.isMyMessage()) {
						holder.author.setText(mContext.getResources().getString(R.string.str_geo_chat_written_by_me));
					} else if (msg.isOwnerMessage()) {
						holder.author.setText(mContext.getResources().getString(R.string.str_geo_chat_written_by_author));
					} else {
						holder.author.setVisibility(View.INVISIBLE);
					}

				}

				// Badge precedence: an unsubscribed sender shows the grey eye even if they are
				// owner or moderator, then owner, then moderator. With none of these the badge is
				// removed from the layout.
				if (!msg.userSubscribed) {
					holder.adminStatus.setImageResource(R.drawable.blind_eye_icon);
					holder.adminStatus.setColorFilter(mContext.getResources().getColor(R.color.dark_gray));
				} else if (msg.isOwnerMessage()) {
					holder.adminStatus.setImageResource(R.drawable.geo_chat_0);
					holder.adminStatus.setColorFilter(mContext.getResources().getColor(R.color.gold_color));
				} else if (msg.isModerator) {
					holder.adminStatus.setImageResource(R.drawable.geo_chat_21);
					holder.adminStatus.setColorFilter(mContext.getResources().getColor(R.color.gold_color));
				} else {
					holder.adminStatus.setVisibility(View.GONE);
				}
			}

			holder.message.setText(msg.msg);
			// Keeps only the first and last children of the bubble container. Example: 5 children
			// leads to removeViews(1, 3), which leaves the children that were at 0 and 4.
			if (holder.messageContainer.getChildCount() > 2) {
				holder.messageContainer.removeViews(1, holder.messageContainer.getChildCount() - 2);
			}

			// Attachments are skipped entirely once the user has hidden this message's photos.
			if (msg.attachList.size() > 0 && !msg.isPhotoComplained) {
				for (AbstractAttach attach : msg.attachList) {
					// Type 5 draws nothing in the bubble. It switches the row to a blue rounded
					// background with the tint cleared, shows the attachment image in the gift
					// icon, and hides the author.
					if (attach.attachType == 5) {
						holder.root.setBackgroundResource(R.drawable.rounded_big_blue_bg);
                        DrawableCompat.setTintList(DrawableCompat.wrap(holder.root.getBackground()), null);
                        holder.streamGiftIcon.setVisibility(View.VISIBLE);
						ImageLoaderHelper.getInstance().loadAndDisplayImage(attach.getMediaURL(), holder.streamGiftIcon, 0, true, 300, null, null, 5);
						holder.author.setVisibility(View.GONE);
						continue;
					} else if (attach.attachType == 7) {
						holder.root.setBackgroundResource(R.drawable.rounded_big_blue_bg);

						Drawable drawable = DrawableCompat.wrap(holder.root.getBackground());
						DrawableCompat.setTintList(drawable, null);

						if (msg.isStub) {
							DrawableCompat.setTint(drawable, msg.backColor);

							holder.icon.setImageResource(R.drawable.icon_user_stream_subscribe);
							holder.icon.setBackgroundResource(0);
							holder.icon.setPadding(0, 0, 0, 0);
							holder.icon.getLayoutParams().width = LPApplication.getInstance().convertDPtoPX(16);
							holder.icon.getLayoutParams().height = LPApplication.getInstance().convertDPtoPX(16);
							holder.author.setVisibility(View.GONE);
							holder.message.setTextSize(13f);
							int padding = LPApplication.getInstance().convertDPtoPX(5);

							holder.root.setPadding(padding,LPApplication.getInstance().convertDPtoPX(4),padding,padding);
							((FrameLayout.LayoutParams)holder.root.getLayoutParams()).leftMargin = padding;
						} else {
							ImageLoaderHelper.getInstance().loadAndDisplayImage(Uri.parse("android.resource://" + mContext.getResources().getString(R.string.package_name_for_resources) + "/" + R.drawable.stream_information_icon).toString(), holder.streamGiftIcon, 0, true, 300, null, null, 5);
							holder.streamGiftIcon.setVisibility(View.VISIBLE);
							holder.author.setVisibility(View.GONE);
						}

						continue;
					}
					// Every other type gets its own ImageView inside the bubble, a photoSizePx
					// square by default.
					ImageView imageView = new ImageView(mContext);
					int imageWidth = photoSizePx;
					int imageHeight = photoSizePx;
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					if (attach.attachType == 3) {
						int stickerID = ((StickerAttach) attach).getStickerID();
						// Stickers missing from the global sticker map, or drawn before that map
						// exists, are skipped without a view.
						if (LPApplication.stickerMap == null || !LPApplication.stickerMap.containsKey(stickerID)) {
							continue;
						}
						imageWidth = LPApplication.stickerMap.get(stickerID).width;
						imageHeight = LPApplication.stickerMap.get(stickerID).height;
						int density = StickerSet.getDensity();
						// Sticker sizes from the map are multiplied by StickerSet.getDensity();
						// for example 64 by 64 at density 2 gives 128 by 128 pixels.
						imageWidth *= density;
						imageHeight *= density;
						params.width = imageWidth;
						params.height = imageHeight;
					} else {
						params.width = imageWidth;
						params.height = imageHeight;
					}
					imageView.setLayoutParams(params);
					// With an attachment present, the bubble's padding and background are cleared
					// so the image stands without the bubble.
					holder.messageContainer.setPadding(0, 0, 0, 0);
					holder.messageContainer.setBackgroundResource(android.R.color.transparent);

					if (attach.attachType == 2) {
						// The mask is drawn from the nine-patch at the image size. Type 2 images
						// are always photoSizePx square here, so one cached mask fits them all.
						if (messageMask.get() == null) {
							NinePatchDrawable drawable = (NinePatchDrawable)LPApplication.getInstance().getResources().getDrawable(R.drawable.nine_patch_4);
							drawable.setBounds(new Rect(0, 0, imageWidth, imageHeight));
							Bitmap maskBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
							drawable.draw(new Canvas(maskBitmap));
							messageMask = new WeakReference<Bitmap>(maskBitmap);
						}

                        final String attachUrl = attach.getMediaURL();
                        final long msgTime = msg.timestamp;

						// Opening the photo viewer is only wired in the normal layout; stream rows
						// ignore taps on photos.
						if (parentFragment.mode != 1) {
                            imageView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // isAllowItemClick is switched off right after opening the
                                    // viewer, which blocks a second tap from opening another one.
                                    if (UserHomeActivity.fragment.isAllowItemClick()) {
                                        ViewUserAlbumsPhotoFragment viewAlbumFragment = new ViewUserAlbumsPhotoFragment();
                                        viewAlbumFragment.setUser(new OtherUser());

                                        int current = -1;
                                        Album albumToShow = new Album(false);

                                        // Collects every ImageAttach from all messages in list
                                        // order into a throwaway album. The tapped photo is the
                                        // one whose message timestamp and URL match the captured
                                        // values. If nothing matches, current stays -1.
                                        for (int i = 0; i < getCount(); i++) {
                                            LanraVoMessage message = getItem(i);
                                            if (message != null && message.attachList.size() > 0) {
                                                for (AbstractAttach attach : message.attachList) {
                                                    if (attach instanceof ImageAttach) {
                                                        Photo photo = new Photo();
                                                        photo.id = 0;
                                                        photo.intim = 0;
                                                        photo.state = 0;
                                                        photo.setUrl(attach.getMediaURL());
                                                        albumToShow.photos.add(photo);
                                                        if (msgTime == message.timestamp) {
                                                            if (attachUrl.equals(attach.getMediaURL()))
                                                                current = albumToShow.photos.size() - 1;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        viewAlbumFragment.setUserAlbum(albumToShow);
										viewAlbumFragment.setCurrentPosInAlbum(current);
                                        UserHomeActivity.addFragment(viewAlbumFragment, ViewUserAlbumsPhotoFragment.class.getName(), false);
                                        UserHomeActivity.fragment.setAllowItemClick(false);
                                    }
                                }
                            });
                        }
					}
					// Inserts before the last two children, so images keep their order. Example:
					// with 2 children the first image goes in at index 0, and the next at index 1,
					// ahead of both.
					holder.messageContainer.addView(imageView, holder.messageContainer.getChildCount() - 2);

					// Loads the image at the computed size over a placeholder; only type 2 gets
					// the rounded mask.
					ImageLoaderHelper.getInstance().loadCustomMaskedImage(attach.getMediaURL(), imageView, R.drawable.img_attach_photo_stub, true, imageWidth, imageHeight, attach.attachType == 2 ? messageMask.get() : null, 300, null, false);

				}
			}

			// Stream mode hides time, menu button, badge and avatar spinner. It adds a black text
			// shadow to message and author and puts the streamer's name in the author field.
			if (parentFragment.mode == 1) {
				holder.time.setVisibility(View.GONE);
                holder.messageMenu.setVisibility(View.GONE);
                holder.adminStatus.setVisibility(View.GONE);
				holder.iconAbsent.setVisibility(View.GONE);

                holder.message.setShadowLayer(1, 1, 1, Color.BLACK);
                holder.author.setText(msg.streamerName);
                holder.author.setShadowLayer(1, 1, 1, Color.BLACK);

                // Only the chat's owner can act here, and only on other users' messages that are
                // not already blamed; the avatar tap opens the menu.
                if (msg.parentLanraVo.isOwn) {
                    // Если это собственный чат, значит, есть возможность забанить юзера.
                    if (!msg.isOwnerMessage() && !msg.blamed) {
                        holder.icon.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(final View v) {
                                // Anchored directly on the tapped avatar instead of the shared
                                // anchor view used by the normal menu.
                                popup = new PopupMenu(mContext, v);
                                popup.getMenuInflater().inflate(R.menu.geo_chat_message_popup_menu, popup.getMenu());

                                // В стриме доступна только блокировка
                                popup.getMenu().removeItem(R.id.set_as_moderator);
                                popup.getMenu().removeItem(R.id.view_user_profile);
                                popup.getMenu().removeItem(R.id.invite_user);
                                popup.getMenu().removeItem(R.id.request_user_person);
                                popup.getMenu().removeItem(R.id.hide_photo);

                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case R.id.block_user:
                                                LPAsyncTask<Void, Void, LPResponse> complain = new LPAsyncTask<Void, Void, LPResponse>(null) {
                                                    @Override
                                                    protected LPResponse doInBackground(Void... params) {
                                                        return LPApplication.getInstance().getAccountService().lanraVoBlockUser(msg.parentLanraVo.chat_id, msg.user_id);
                                                    }

                                                    @Override
                                                    protected void onPostExecute(LPResponse lpResponse) {
                                                        super.onPostExecute(lpResponse);
                                                        if (lpResponse.ok) {
                                                            LPApplication.getInstance().showToast(R.string.str_geo_chat_block_request_ok);
                                                            msg.blamed = true;
                                                            notifyDataSetChanged();
                                                            LPApplication.sendFireBaseEvent("Chats_action_Сomplain_on_user", null);
                                                        } else {
                                                            LPApplication.getInstance().showToast(lpResponse.strErr.toString(), Toast.LENGTH_LONG);
                                                        }
                                                    }
                                                };
                                                complain.executeInThreadPool();
                                                break;
                                        }
                                        return true;
                                    }
                                });
                                popup.show();
                            }
                        });
                    }
                }
			}
		}

		// Blamed messages fade to 0.3 alpha; this runs after every branch above, including stream
		// mode.
		view.setAlpha(msg.blamed ? 0.3f : 1f);
		return view;
	}

	/**
	 * Removes by key and rebuilds the sorted index; a missing key just leaves the map as it was.
	 * The list refreshes only after a later notifyDataSetChanged.
	 */
	public void removeItem(long id) {
		synchronized (messagesHashMap) {
			messagesHashMap.remove(id);
			messagesMapIndex.clear();
			messagesMapIndex.addAll(messagesHashMap.keySet());
			Collections.sort(messagesMapIndex);
		}
	}

	@Override
	public void addData(Collection<? extends LanraVoMessage> msgs) {
		isFirstDataIsAdded = true;
		if (msgs == null) {
			return;
		}
		// Copies the collection into an array first, then inserts each message through
		// ChatMessageHelper and rebuilds the sorted index once for the whole batch. This method
		// does not call notifyDataSetChanged.
		LanraVoMessage[] array = msgs.toArray(new LanraVoMessage[] {});
		synchronized (messagesHashMap) {
			for (int i = 0; i < array.length; i++) {
				ChatMessageHelper.putLanraVoMessageToMap(messagesHashMap, array[i]);
			}

			messagesMapIndex.clear();
			messagesMapIndex.addAll(messagesHashMap.keySet());
			Collections.sort(messagesMapIndex);
		}
	}

	/**
	 * Counts, without inserting, how many messages have a muid not yet among the map's keys. A
	 * null collection returns 0. Two new messages with the same muid in one batch count as 2.
	 */
	public int checkMessagesToAdd(Collection<? extends LanraVoMessage> msgs) {
        addedMessagesCount = 0;
        if (msgs == null) {
			return addedMessagesCount;
		}
		LanraVoMessage[] array = msgs.toArray(new LanraVoMessage[] {});
        synchronized (messagesHashMap) {
			addedMessagesCount = 0;
			for (int i = 0; i < array.length; i++) {
				LanraVoMessage lanraVoMessage = array[i];
				if (!messagesHashMap.containsKey(lanraVoMessage.muid)) {
					addedMessagesCount++;
				}
			}
		}
		return addedMessagesCount;
	}

    /**
     * A new list of the map's values in the map's iteration order, not the sorted row order.
     */
    public ArrayList<LanraVoMessage> getData() {
		synchronized (messagesHashMap) {
			//пока что не сортим
			return new ArrayList<LanraVoMessage>(messagesHashMap.values());
		}
	}

	/**
	 * The index and the manager's counters change only when putLanraVoMessageToMap reports the
	 * message as stored. The return value is the last position either way.
	 */
	public int addMessage(LanraVoMessage message) {
		synchronized (messagesHashMap) {
			if (ChatMessageHelper.putLanraVoMessageToMap(messagesHashMap, message)) {
				messagesMapIndex.clear();
				messagesMapIndex.addAll(messagesHashMap.keySet());
				Collections.sort(messagesMapIndex);
                // Both manager counters go up by one only for a message that was actually stored.
                messagesManager.currentMessagesNumber++;
                messagesManager.currentDBOffset++;
			}
			return (messagesHashMap.size()) - 1;
		}
	}

	/**
	 * Until the first addData call, the stub is retried every 100 ms through a Handler and 0 is
	 * returned meanwhile. Once data has arrived, the stub goes at the end of the list. If the last
	 * message is already a stub, its muid is used as the key, so the map entry under that key is
	 * replaced. Otherwise the key is one more than the largest, for example 501 after 500. The key
	 * is added to the index without re-sorting, and the list is notified.
	 */
	public int addStubMessage(final LanraVoMessage msg) {

		if (!isFirstDataIsAdded) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					addStubMessage(msg);
				}
			}, 100);
			return 0;
		}

		synchronized (messagesHashMap) {
			long key = 1L;
			if (messagesMapIndex.size() > 0) {
				LanraVoMessage lastMessage = messagesHashMap.get(messagesMapIndex.get(messagesMapIndex.size() - 1));
				if (lastMessage.isStub)
					key = lastMessage.muid;
				else
					key = 1 + messagesMapIndex.get(messagesMapIndex.size() - 1);
			}
			messagesHashMap.put(key, msg);
			messagesMapIndex.add(key);
			notifyDataSetChanged();
			return (messagesHashMap.size()) - 1;
		}
	}

	/**
	 * Gives every message from this user the new avatar URL, then rebuilds the index; the keys
	 * themselves do not change.
	 */
	public void updateAvatar(long userID, String url) {
		synchronized (messagesHashMap) {
			for (LanraVoMessage message : messagesHashMap.values()) {
				if (message.user_id == userID) {
					message.avaurl = url;
				}
			}
			messagesMapIndex.clear();
			messagesMapIndex.addAll(messagesHashMap.keySet());
			Collections.sort(messagesMapIndex);
		}
	}

	@Override
	public int getCount() {
		synchronized (messagesHashMap) {
			return messagesHashMap.size();
		}
	}

	@Override
	public LanraVoMessage getItem(int position) {
		// getCount is called again inside the lock; the lock is reentrant for the same thread, so
		// this does not block.
		synchronized (messagesHashMap) {
			LanraVoMessage result = null;
			if (getCount() != 0) {
				// Out-of-range positions are clamped to the last sorted key instead of throwing.
				result = position >= getCount() ? messagesHashMap.get(messagesMapIndex.get(messagesMapIndex.size() - 1)) : messagesHashMap.get(messagesMapIndex.get(position));
				return result;
			}
			return result;
		}
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever a message with a smaller key is added or
		// removed.
		return position;
	}

    /**
     * Views found once per inflated row so the code fills it without repeated lookups; it is kept
     * on the row as its tag.
     */
    private class Holder {
		TextView message;

		TextView time;
		TextView author;
		ImageView icon;
		ImageView adminStatus;
        ImageView streamGiftIcon;
		ProgressBar iconAbsent;
		ViewGroup messageContainer;
		ViewGroup root;
		FrameLayout messageMenu;
		ProgressBar sendingProgress;
	}

    /**
     * Closes the most recent popup from either menu, if one was ever created.
     */
    public void dismissMenuPopup() {
        if (popup != null)
            popup.dismiss();
    }
}
