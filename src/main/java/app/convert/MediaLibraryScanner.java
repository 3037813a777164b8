/*
 * Rebuilds the stored media table from the device's MediaStore video index. execute queries the
 * external video collection, turns each readable row with a positive duration into a
 * ConfigProvider, then deletes every stored row in one transaction and writes the new list in a
 * second, updating rows whose primary key already exists. Both database steps assert they are off
 * the main thread, so execute must run on a background thread.
 */
package app.convert;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import repository.AppComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.database.dao.MediaDao;

import model.ConfigProvider;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.task.BackgroundTask;

import kotlin.text.StringsKt;

public final class MediaLibraryScanner extends BackgroundTask {

	public final ContentResolver contentResolver;
	public final AppComponent database;

	public MediaLibraryScanner(AppComponent component, ContentResolver resolver) {
		super(4);
		this.contentResolver = resolver;
		this.database = component;
	}

	@Override
	public final void execute() {
		Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		String[] projection;
		List<String> projList = new ArrayList<>();
		projList.add(MediaStore.Video.Media._ID);
		projList.add(MediaStore.Video.Media.DATA);
		projList.add(MediaStore.Video.Media.DISPLAY_NAME);
		projList.add(MediaStore.Video.Media.DURATION);
		projList.add(MediaStore.Video.Media.SIZE);
		projList.add(MediaStore.Video.Media.DATE_MODIFIED);
		projList.add(MediaStore.Video.Media.TITLE);
		projList.add(MediaStore.Video.Media.ARTIST);
		projList.add(MediaStore.Video.Media.ALBUM);
		projList.add("height");
		projList.add("width");
		// YEAR and GENRE are requested and read only on API 30 or later; older devices keep an
		// empty genre and the current calendar year.
		if (Build.VERSION.SDK_INT >= 30) {
			projList.add(MediaStore.Video.Media.YEAR);
			projList.add(MediaStore.Video.Media.GENRE);
		}
		projection = projList.toArray(new String[0]);

		Cursor cursor = this.contentResolver.query(uri, projection, null, null,
			MediaStore.Video.Media._ID);
		// With no cursor, the database is left unchanged.
		if (cursor == null) {
			return;
		}

		List<ConfigProvider> mediaList = new ArrayList<>();
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

		while (cursor.moveToNext()) {
			// Any exception within a row, such as a missing column from getColumnIndexOrThrow or a
			// null path, drops only that row.
			try {
				int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
				if (duration <= 0) {
					continue;
				}

				long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
				String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
				String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
				String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
				String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));
				long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
				long dateModified = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED));

				String bucket = "";
				String genre = "";
				int year = Calendar.getInstance().get(Calendar.YEAR);

				// Bucket is the folder path under external storage, without leading or trailing
				// slash: with root /r and path /r/Movies/Clips/a.mp4, it is Movies/Clips. For a
				// file directly in the root, substring throws, so that row is skipped.
				bucket = path.replace(rootPath, "");
				int lastDir = bucket.lastIndexOf(name);
				bucket = bucket.substring(1, lastDir - 1);

				if (Build.VERSION.SDK_INT >= 30) {
					genre = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.GENRE));
					year = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.YEAR));
				}

				// DATE_MODIFIED is in seconds; multiplying by 1000 stores milliseconds.
				ConfigProvider media = new ConfigProvider(id, path, name, bucket, title,
					artist, album, genre, year, duration,
					dateModified * 1000L,
					size);
				mediaList.add(media);
			} catch (Exception e) {
				// Rows that cannot be read are skipped
			}
		}
		cursor.close();

		AppComponent db = this.database;

		// Remove all stored rows
		MediaDao dao = (MediaDao) db.dao;
		AppDatabase appDatabase = dao.database;
		appDatabase.assertNotMainThread();
		SharedSQLiteStatement deleteAll = dao.deleteAllStatement;
		// The shared statement is acquired before the transaction and released in finally, whether
		// or not the delete commits.
		SupportSQLiteStatement statement = deleteAll.acquire();
		appDatabase.beginTransaction();
		try {
			statement.executeUpdateDelete();
			appDatabase.setTransactionSuccessful();
		} finally {
			appDatabase.endTransaction();
			deleteAll.release(statement);
		}

		// Insert each row, updating it instead when it already exists
		MediaDao dao1 = (MediaDao) db.dao;
		AppDatabase appDatabase1 = dao1.database;
		appDatabase1.assertNotMainThread();
		// All inserts share one transaction that commits only if every row is inserted or updated,
		// while the earlier delete has already committed on its own.
		appDatabase1.beginTransaction();
		try {
			AppComponent upsertion = dao1.upsertionAdapter;
			for (Object row : mediaList) {
				try {
					((EntityInsertionAdapter) upsertion.primary).insert(row);
				} catch (SQLiteConstraintException e) {
					String message = e.getMessage();
					// A constraint error with no message, or one not mentioning 1555, is rethrown
					// and ends the transaction without a commit.
					if (message == null) {
						throw e;
					}
					// 1555: primary key constraint failed
					if (!StringsKt.contains(message, "1555", true)) {
						throw e;
					}
					((EntityDeletionOrUpdateAdapter) upsertion.secondary).handle(row);
				}
			}
			appDatabase1.setTransactionSuccessful();
		} finally {
			appDatabase1.endTransaction();
		}
	}
}
