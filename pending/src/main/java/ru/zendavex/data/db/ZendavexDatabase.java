/*
 * Extends BaseDatabase with abstract getters for seven DAOs and with helpers that save and load
 * users and albums. User writes and the stale-data cleanup run through runInTransaction as a task
 * wrapped in a RunnableAdapter. loadOtherUserDetails reads through AlbumDao and ChatMessageDao
 * with DatabaseCalls.execute and fills the passed object in place. saveAlbums ties each album to
 * one owner column and inserts it with its photos.
 */
package ru.zendavex.data.db;

import android.database.sqlite.SQLiteConstraintException;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import ru.zendavex.data.chat.ChatMessage;
import ru.zendavex.data.user.OtherUser;
import ru.zendavex.data.user.User;
import ru.zendavex.data.user.photo.Album;

import unnamed.AlbumDao;
import unnamed.AlbumDaoQuery;
import unnamed.BaseDatabase;
import unnamed.BlockDao;
import unnamed.ChatMessageDao;
import unnamed.CrashReporter;
import unnamed.DatabaseCalls;
import unnamed.DatabaseTask;
import unnamed.DispatchTask;
import unnamed.IdQuery;
import unnamed.OtherUserDao;
import unnamed.RunnableAdapter;
import unnamed.SettingsDao;
import unnamed.TranslationDao;
import unnamed.UserDao;

public abstract class ZendavexDatabase extends BaseDatabase {

	public abstract ChatMessageDao getChatMessageDao();

	public abstract BlockDao getBlockDao();

	public abstract SettingsDao getSettingsDao();

	public abstract AlbumDao getAlbumDao();

	public abstract TranslationDao getTranslationDao();

	public abstract UserDao getUserDao();

	public abstract OtherUserDao getOtherUserDao();

	public final void saveOtherUser(final OtherUser user) {
		if (null == user) return;

		runInTransaction(new RunnableAdapter((byte)11,new DispatchTask(this, user, (byte) 24)));
	}

	/**
	 * Users without a login are skipped. Locking on the user makes two saves of the same instance
	 * run one after another, and a SQLiteConstraintException is sent to CrashReporter instead of
	 * being thrown.
	 */
	public final void saveUser(final User user) {
		if (null == user || TextUtils.isEmpty(user.login)) return;

		synchronized(user){
			try {
				runInTransaction(new RunnableAdapter((byte)11,new DispatchTask(this, user, (byte) 25)));
			} catch (SQLiteConstraintException e) {
				CrashReporter.getInstance().recordException(e);
			}
		}
	}

	/**
	 * An IllegalStateException from the transaction is reported to CrashReporter and not rethrown.
	 */
	public final void clearStaleData() {
		try {
			runInTransaction(new RunnableAdapter((byte)11,new DatabaseTask((byte)17,this)));
		} catch (IllegalStateException e) {
			CrashReporter.getInstance().recordException(e);
		}
	}

	/**
	 * Returns the same object it was given; a null object, or one with no _id, comes back
	 * untouched.
	 */
	public final OtherUser loadOtherUserDetails(OtherUser userDTO) {
		if (null == userDTO || userDTO._id == null) return userDTO;
		userDTO.rebuildProfileBlocksFromDto();

		AlbumDao albumDao = getAlbumDao();
		long userId = userDTO._id;
		List<Album> albums = (List<Album>) DatabaseCalls.execute(albumDao.database, false, true,
				new AlbumDaoQuery(albumDao, userId, (byte) 1));
		userDTO.albums = albums;
		// There is no break, so with several isMain albums the last one wins; with none, mainAlbum
		// keeps its earlier value.
		for(Album album : albums) {
			if (album.isMain) userDTO.mainAlbum = album;
		}

		ChatMessageDao chatMessageDao = getChatMessageDao();
		ChatMessage chatMessage = (ChatMessage) DatabaseCalls.execute(chatMessageDao.database, true, false,
				new IdQuery(userDTO._id, (byte) 6));
		// A null result leaves lastMessageObj unchanged; a found message gets initORM before it is
		// stored.
		if (null != chatMessage) {
			chatMessage.initORM();
		}
		if (null != chatMessage) userDTO.lastMessageObj = chatMessage;
		return userDTO;
	}

	/**
	 * Changes the caller's list, which must support Iterator.remove: outdated albums are removed
	 * from it, while null entries are skipped but kept. Each saved album gets userId when
	 * isOwnUser and otherUserId otherwise, with the other field cleared.
	 */
	public final void saveAlbums(Long otherUserIdOrUserId, Album main, List<Album> albums, boolean isOwnUser) {
		if (null != main) {
			if (isOwnUser) {
				main.userId = otherUserIdOrUserId;
				main.otherUserId = null;
			} else {
				main.otherUserId = otherUserIdOrUserId;
				main.userId = null;
			}

			getAlbumDao().insertWithPhotos(main, main.photos);
		}

		if (null != albums) {
			for (Iterator<Album> iter = albums.iterator(); iter.hasNext(); ) {
				Album album = iter.next();
				if (null == album) continue;

				if (album.outDated) {
					// Only an album with an _id reaches the database here; either way an outdated
					// album is never inserted.
					if (album._id != null) {
						AlbumDao albumDao = getAlbumDao();
						DatabaseCalls.execute(albumDao.database, false, true, new IdQuery(album._id, (byte) 0));
					}
					iter.remove();
					continue;
				}

				if (isOwnUser) {
					album.userId = otherUserIdOrUserId;
					album.otherUserId = null;
				} else {
					album.otherUserId = otherUserIdOrUserId;
					album.userId = null;
				}

				getAlbumDao().insertWithPhotos(album, album.photos);
			}
		}
	}

}
