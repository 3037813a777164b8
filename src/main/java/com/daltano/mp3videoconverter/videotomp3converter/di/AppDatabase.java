package com.daltano.mp3videoconverter.videotomp3converter.di;

import androidx.room.RoomDatabase;

import app.database.dao.AudioConvertDao;
import app.database.dao.MediaDao;
import app.database.dao.VideoErrorDao;

/**
 * The app's Room database (tables AudioConvert, VideoLocal, VideoError; version 1), built with
 * Room.databaseBuilder(context, AppDatabase.class, AppDatabase.NAME). AppDatabase_Impl holds what
 * Room's compiler would generate.
 */
public abstract class AppDatabase extends RoomDatabase {
   public static final String NAME = "video_to_mp3.db";

   public abstract MediaDao mediaDao();

   public abstract VideoErrorDao videoErrorDao();

   public abstract AudioConvertDao audioConvertDao();
}
