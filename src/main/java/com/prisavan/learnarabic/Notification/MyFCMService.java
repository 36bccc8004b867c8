/*
 * Handles Firebase Cloud Messaging data messages and topic subscription for the app. Each data
 * message sent to the app's API topic carries a "type" that picks one branch. "not_c" may post a
 * local reminder notification built from the learner's latest progress row and its section name.
 * The other types store remote settings: feature flags, ad configuration, a review config and
 * start-app checks, all kept in the Analytics preferences for other parts of the app to read.
 * onNewToken subscribes the device to that same topic, which is how these messages reach it in the
 * first place.
 */
package com.prisavan.learnarabic.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.BaseBundle;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prisavan.learnarabic.Ads.AdBanner_Info;
import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal;
import com.prisavan.learnarabic.Ads.AdInterstitial_Info;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.Change_Activity;
import com.prisavan.learnarabic.Notification.Models.Check_Start_App;
import com.prisavan.learnarabic.Notification.Models.Feature_Name;
import com.prisavan.learnarabic.Notification.Models.List_Feature_Status;
import com.prisavan.learnarabic.Notification.Models.List_Notification;
import com.prisavan.learnarabic.Notification.Models.Notification_Parent;
import com.prisavan.learnarabic.R;

import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityEntity;
import unnamed.ActivityLaunchData;
import unnamed.AdsRequestBody;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.Analytics;
import unnamed.CallbackDispatcher3;
import unnamed.ChannelFactory;
import unnamed.ComponentDispatcher;
import unnamed.CursorHelper;
import unnamed.DatabaseBase;
import unnamed.ErrorHandler;
import unnamed.LocaleUtils;
import unnamed.NotificationHelper;
import unnamed.QueryRunner;
import com.google.firebase.messaging.RemoteMessage;
import unnamed.SectionName;
import unnamed.SqlQuery;
import unnamed.StateHolder2;
import unnamed.TopicSubscribeListener;

/**
 * Declares no fields, so nothing carries over between messages inside this object. Everything one
 * message leaves behind is written to the Analytics preferences or read from the app database, and
 * later messages pick it up from there.
 */
public class MyFCMService extends FirebaseMessagingService {
   /**
    * Dispatches one incoming message through a chain of guards: it needs a data payload, a "from"
    * sender and a "type" value before any branch runs. The "type" string chooses a branch, and an
    * unknown type falls through with no effect. Most branches finish by calling stopSelf(), but
    * some early return paths leave without calling it.
    */
   @Override
   public final void onMessageReceived(RemoteMessage message) {
      // The "from" sender is read from the raw bundle, while "type" and "map" are read from
      // getData(); the sender check and the payload fields come from these two different sources.
      BaseBundle extras = message.bundle;
      // A message with an empty data map is ignored completely, so notification-only payloads
      // never reach any branch here.
      if (message.getData().size() > 0) {
         if (extras.getString("from") != null) {
            String from = extras.getString("from");
            StringBuilder appTopic = new StringBuilder();
            appTopic.append("/topics/");
            appTopic.append(Feature_Name.app_api());
            // Only messages published to "/topics/" plus Feature_Name.app_api() are dispatched by
            // type. Messages from any other sender go to the referrer-topic check further down.
            if (from.equals(appTopic.toString())) {
               if (message.getData().get("type") != null) {
                  String type = String.valueOf(message.getData().get("type"));
                  // "not_c" may build and show a local reminder. A global opt-out, a blocked app
                  // version, an hour window or a cool-down can each stop it first.
                  if (type.equals("not_c")) {
                     if (AppConstants.notificationsDisabled) {
                        this.stopSelf();
                     } else {
                        Context context = this.getApplicationContext();
                        if (message.getData().get("map") != null) {
                           // The "map" value is a JSON object that Gson maps onto
                           // Notification_Parent. It holds the optional version block list, an
                           // optional hour window and the per-language notification entries.
                           Notification_Parent parent = (Notification_Parent)(new Gson()).fromJson((String)message.getData().get("map"), Notification_Parent.class);
                           if (parent.getApp_version_block() != null) {
                              String versionBlock = parent.getApp_version_block();
                              String[] blockedVersions;
                              if (versionBlock != null) {
                                 // The block list is comma separated, so a value like
                                 // "1.120,1.137" becomes two entries that are compared one by one
                                 // with this build's version string. There is no trimming, so a
                                 // space after a comma stops that entry from matching.
                                 blockedVersions = versionBlock.split(",");
                              } else {
                                 blockedVersions = null;
                              }

                              if (blockedVersions != null) {
                                 // The shared static LocaleUtils.loopCounter is zeroed before each
                                 // loop whose steps are gated by LocaleUtils.loopLimitReached().
                                 // Every loop in this method reuses the same counter.
                                 LocaleUtils.loopCounter = 0;
                                 int versionIndex = 0;

                                 while(versionIndex < blockedVersions.length) {
                                    if (LocaleUtils.loopLimitReached()) {
                                       break;
                                    }

                                    String version = blockedVersions[versionIndex];
                                    // this app version is excluded from the notification
                                    if (version != null && version.equals("1.137")) {
                                       if (context instanceof MyFCMService) {
                                          ((MyFCMService)context).stopSelf();
                                          return;
                                       }
                                       return;
                                    }

                                    ++versionIndex;
                                 }
                              }
                           }

                           // The optional window is given as "start,end" in whole hours.
                           if (parent.getNotification_datetime_available() != null) {
                              String availableHours = parent.getNotification_datetime_available();
                              String[] hourRange;
                              if (availableHours != null) {
                                 // For example, "9,20" gives startHour 9 and endHour 20. Both ends
                                 // are inclusive, so a message arriving at 20:45 passes the check
                                 // and one arriving at 21:00 is dropped.
                                 hourRange = availableHours.split(",");
                              } else {
                                 hourRange = null;
                              }

                              // A value with fewer than two parts skips the window check entirely.
                              // A part that is not a number makes Integer.parseInt throw, and
                              // nothing catches it.
                              if (hourRange != null && hourRange.length >= 2) {
                                 int startHour = Integer.parseInt(hourRange[0].trim());
                                 int endHour = Integer.parseInt(hourRange[1].trim());
                                 Date currentDate = new Date();
                                 // The "H" pattern yields the local hour from 0 to 23 without
                                 // padding, so it can be compared directly with the configured
                                 // bounds.
                                 int currentHour = Integer.parseInt((new SimpleDateFormat("H", Locale.US)).format(currentDate));
                                 if (currentHour < startHour || currentHour > endHour) {
                                    if (context instanceof MyFCMService) {
                                       ((MyFCMService)context).stopSelf();
                                       return;
                                    }
                                    return;
                                 }
                              }
                           }

                           // A null list stops the service. A non-null list is scanned for the
                           // first entry in the device's language.
                           List notifications = parent.getListNotifications();
                           if (notifications != null) {
                              LocaleUtils.loopCounter = 0;
                              int notificationIndex = 0;

                              while(notificationIndex < notifications.size()) {
                                 if (LocaleUtils.loopLimitReached()) {
                                    break;
                                 }

                                 List_Notification notification = (List_Notification)notifications.get(notificationIndex);
                                 // Every path inside this match either returns or breaks, so at
                                 // most one matching entry is ever handled. Entries in other
                                 // languages are passed over.
                                 if (notification != null && notification.getLanguage().equals(LocaleUtils.getLanguage(context))) {
                                    Analytics.from(context);
                                    // A stored value of 0 means the app-open time was never
                                    // recorded.
                                    long lastOpenTime = Analytics.prefs.getLong("last_open_app_time", 0L);
                                    // On that first sighting the current time is saved, but the
                                    // local lastOpenTime stays 0. sinceLastOpen then equals the
                                    // full epoch time, far beyond three days, so this message ends
                                    // at the day-window check and shows nothing.
                                    if (lastOpenTime == 0L) {
                                       Analytics.from(context);
                                       long firstOpenTime = (new Date()).getTime();
                                       Analytics.editor.putLong("last_open_app_time", firstOpenTime).apply();
                                    }

                                    Date now = new Date();
                                    long nowTime = now.getTime();
                                    int hour = Integer.parseInt((new SimpleDateFormat("H", Locale.US)).format(now));
                                    // Reminders are built only from 03:00 up to 21:59 local time.
                                    // At 22:00 or later, or before 03:00, the loop breaks without
                                    // posting.
                                    if (hour >= 3 && hour < 22) {
                                       // For example, a last open 36 hours ago gives 129600000 ms.
                                       // That lies strictly between 86400000 (24 h) and 259200000
                                       // (72 h), so the reminder goes ahead. Exactly 24 h or
                                       // exactly 72 h is rejected.
                                       long sinceLastOpen = nowTime - lastOpenTime;
                                       Analytics.from(context);
                                       // 86220000 ms is 23 h 57 min. A reminder recorded under
                                       // "last_notification_time" less than that long ago blocks
                                       // this one, and a missing value of 0 never blocks.
                                       if (nowTime - Analytics.prefs.getLong("last_notification_time", 0L) < 86220000L) {
                                          if (context instanceof MyFCMService) {
                                             ((MyFCMService)context).stopSelf();
                                             return;
                                          }
                                          break;
                                       }

                                       // only remind between one and three days after the app was last opened
                                       if (sinceLastOpen <= 86400000L || sinceLastOpen >= 259200000L) {
                                          return;
                                       }

                                       // The progress table is reached through the component
                                       // dispatcher's target database.
                                       // assertNotSuspendingTransaction() is called on it before
                                       // the raw query runs.
                                       ComponentDispatcher progressDao = AppContainer.get(context).getComponentDispatcher();
                                       // Takes only the single most recently updated progress row,
                                       // joined to its activity view, so the reminder points at
                                       // the last thing the learner worked on.
                                       SqlQuery progressQuery = SqlQuery.create(0, "select activity_progress_view.* from activity_progress_view inner join progress on progress.id_progress=activity_progress_view.id_progress order by progress.last_update_progress desc limit 0,1  ");
                                       DatabaseBase progressDatabase = (DatabaseBase)progressDao.target;
                                       progressDatabase.assertNotSuspendingTransaction();
                                       Cursor progressCursor = QueryRunner.query(progressDatabase, progressQuery);

                                       ActivityLaunchData launchData;
                                       try {
                                          int idActivityColumn = CursorHelper.getColumnIndex(progressCursor, "id_activity");
                                          int idSectionActivityColumn = CursorHelper.getColumnIndex(progressCursor, "id_section_activity");
                                          int indexShowActivityColumn = CursorHelper.getColumnIndex(progressCursor, "index_show_activity");
                                          int indexAllColumn = CursorHelper.getColumnIndex(progressCursor, "index_all");
                                          int nameActivityColumn = CursorHelper.getColumnIndex(progressCursor, "name_activity");
                                          int photoPathColumn = CursorHelper.getColumnIndex(progressCursor, "photo_path_activity");
                                          int dirActivityColumn = CursorHelper.getColumnIndex(progressCursor, "dir_activity");
                                          int activityTypeColumn = CursorHelper.getColumnIndex(progressCursor, "activity_type");
                                          int lastIndexUseColumn = CursorHelper.getColumnIndex(progressCursor, "last_index_use");
                                          int idProgressColumn = CursorHelper.getColumnIndex(progressCursor, "id_progress");
                                          int languageColumn = CursorHelper.getColumnIndex(progressCursor, "code_language_learning_progress");
                                          int idProfileColumn = CursorHelper.getColumnIndex(progressCursor, "id_profile_progress");
                                          int countLevelColumn = CursorHelper.getColumnIndex(progressCursor, "count_level_progress");
                                          int stagesCompletedColumn = CursorHelper.getColumnIndex(progressCursor, "number_stages_completed_progress");
                                          int progressPercentColumn = CursorHelper.getColumnIndex(progressCursor, "progress_percent_progress");
                                          int lastUpdateColumn = CursorHelper.getColumnIndex(progressCursor, "last_update_progress");
                                          // No row means there is no progress yet. launchData
                                          // stays null, and the generic "start new activity"
                                          // notification further down is shown instead.
                                          if (progressCursor.moveToFirst()) {
                                             // Every column is read, but only the activity id,
                                             // section id, photo path, directory, progress id and
                                             // percent are kept for the reminder.
                                             launchData = new ActivityLaunchData();
                                             launchData.idActivity = progressCursor.getInt(idActivityColumn);
                                             launchData.idSectionActivity = progressCursor.getInt(idSectionActivityColumn);
                                             progressCursor.getInt(indexShowActivityColumn);
                                             progressCursor.getInt(indexAllColumn);
                                             progressCursor.getString(nameActivityColumn);
                                             launchData.photoPath = progressCursor.getString(photoPathColumn);
                                             launchData.dirActivity = progressCursor.getString(dirActivityColumn);
                                             progressCursor.getInt(activityTypeColumn);
                                             progressCursor.getInt(lastIndexUseColumn);
                                             launchData.idProgress = progressCursor.getInt(idProgressColumn);
                                             progressCursor.getString(languageColumn);
                                             progressCursor.getInt(idProfileColumn);
                                             progressCursor.getInt(countLevelColumn);
                                             progressCursor.getInt(stagesCompletedColumn);
                                             launchData.progressPercent = progressCursor.getFloat(progressPercentColumn);
                                             progressCursor.getString(lastUpdateColumn);
                                          } else {
                                             launchData = null;
                                          }
                                       } finally {
                                          // The cursor is closed and the query released in
                                          // finally, so both are freed even if reading a column
                                          // throws.
                                          progressCursor.close();
                                          progressQuery.release();
                                       }

                                       if (launchData != null) {
                                          CallbackDispatcher3 sectionDao = AppContainer.get(context).getSectionComponent();
                                          String languageCode = LocaleUtils.getLanguage(context);
                                          int idSection = launchData.idSectionActivity;
                                          // The section name is looked up in the current display
                                          // language, using the section id taken from the progress
                                          // row.
                                          SqlQuery sectionQuery = SqlQuery.create(2, "select * from section_name where section_name.code_language_display_section_name=? and section_name.id_section_section_name=? ");
                                          // The bind indexes are 1-based and follow the two
                                          // placeholders in order: index 1 is the language code
                                          // and index 2 is the section id.
                                          sectionQuery.bindString(1, languageCode);
                                          sectionQuery.bindInt(2, idSection);
                                          DatabaseBase sectionDatabase = (DatabaseBase)sectionDao.target;
                                          sectionDatabase.assertNotSuspendingTransaction();
                                          Cursor sectionCursor = QueryRunner.query(sectionDatabase, sectionQuery);

                                          SectionName section;
                                          try {
                                             int idSectionNameColumn = CursorHelper.getColumnIndex(sectionCursor, "id_section_name");
                                             int idSectionColumn = CursorHelper.getColumnIndex(sectionCursor, "id_section_section_name");
                                             int codeLanguageColumn = CursorHelper.getColumnIndex(sectionCursor, "code_language_display_section_name");
                                             int nameSectionColumn = CursorHelper.getColumnIndex(sectionCursor, "name_section_name");
                                             // At most one section row is used. An empty result
                                             // leaves section null, and the loop then ends without
                                             // any notification.
                                             if (sectionCursor.moveToFirst()) {
                                                section = new SectionName();
                                                section.setIdSectionName(sectionCursor.getInt(idSectionNameColumn));
                                                section.setIdSection(sectionCursor.getInt(idSectionColumn));
                                                section.setCodeLanguage(sectionCursor.getString(codeLanguageColumn));
                                                section.setNameSection(sectionCursor.getString(nameSectionColumn));
                                             } else {
                                                section = null;
                                             }
                                          } finally {
                                             sectionCursor.close();
                                             sectionQuery.release();
                                          }

                                          // The reminder's title is the section name and its image
                                          // comes from the activity photo. The info text depends
                                          // on how far the learner has got.
                                          if (section != null) {
                                             notification.setTitle(section.getNameSection());
                                             notification.setPath_photo(NotificationHelper.resolvePhotoPath(context, launchData.photoPath));
                                             // For example, 30.0 uses good_helf_ and 75.0 uses
                                             // good__halfway. A value of exactly 50.0 matches
                                             // neither branch, so the entry keeps whatever info
                                             // text came in the message.
                                             double progressPercent = (double)launchData.progressPercent;
                                             if (progressPercent < 50.0) {
                                                notification.setInfo(context.getResources().getString(R.string.good_helf_));
                                             } else if (progressPercent > 50.0) {
                                                notification.setInfo(context.getResources().getString(R.string.good__halfway));
                                             }

                                             // Notification channels exist only from API 26, and a
                                             // notification posted without its channel there is
                                             // not shown. The channel is therefore registered
                                             // before posting, and the platform accepts a repeat
                                             // registration of an existing channel.
                                             if (Build.VERSION.SDK_INT >= 26) {
                                                String channelName = context.getString(R.string.app_notifaction);
                                                String channelDescription = context.getString(R.string.app_notifaction);
                                                NotificationChannel channel = ChannelFactory.createChannel(channelName);
                                                channel.setDescription(channelDescription);
                                                NotificationManager notificationManager = (NotificationManager)context.getSystemService(NotificationManager.class);
                                                if (notificationManager != null) {
                                                   notificationManager.createNotificationChannel(channel);
                                                }
                                             }

                                             // The extras let Change_Activity reopen the exact
                                             // activity and progress row the learner last used.
                                             Intent activityIntent = new Intent(context, Change_Activity.class);
                                             activityIntent.putExtra("id_activity", launchData.idActivity);
                                             activityIntent.putExtra("id_progress", launchData.idProgress);
                                             activityIntent.putExtra("class_dir", launchData.dirActivity);
                                             activityIntent.addFlags(67108864);
                                             // The reminder, its launch intent and the progress id
                                             // are handed to NotificationHelper.showNotification.
                                             // The method returns right after, so no later entry
                                             // is processed.
                                             NotificationHelper.showNotification(notification, context, activityIntent, launchData.idProgress);
                                             return;
                                          }
                                          // A progress row with no section name in this language
                                          // ends the scan without posting anything.
                                          break;
                                       }

                                       // This fallback runs only when there is no progress row at
                                       // all. It posts a generic app notification that opens the
                                       // splash screen.
                                       if (Build.VERSION.SDK_INT >= 26) {
                                          String channelName = context.getString(R.string.app_notifaction);
                                          String channelDescription = context.getString(R.string.app_notifaction);
                                          NotificationChannel channel = ChannelFactory.createChannel(channelName);
                                          channel.setDescription(channelDescription);
                                          NotificationManager notificationManager = (NotificationManager)context.getSystemService(NotificationManager.class);
                                          if (notificationManager != null) {
                                             notificationManager.createNotificationChannel(channel);
                                          }
                                       }

                                       String iconEntryName = context.getResources().getResourceEntryName(R.drawable.main_icon_writing_letter_tracing_ar);
                                       String appName = context.getResources().getString(R.string.app_name);
                                       String startNewActivity = context.getResources().getString(R.string.start_new_activity);
                                       // the icon name without its three-letter language suffix
                                       String iconBaseName = iconEntryName.substring(0, iconEntryName.length() - 3);
                                       // The icon's entry name is
                                       // main_icon_writing_letter_tracing_ar. Dropping its last
                                       // three characters leaves main_icon_writing_letter_tracing,
                                       // which resolvePhotoPath then turns into the image path.
                                       notification.setPath_photo(NotificationHelper.resolvePhotoPath(context, iconBaseName));
                                       notification.setTitle(appName);
                                       notification.setInfo(startNewActivity);
                                       // The id passed here is 0, because there is no progress row
                                       // to take an id from.
                                       NotificationHelper.showNotification(notification, context, new Intent(context, BabyGamesSplashActivity.class), 0);
                                       return;
                                    }
                                    // Outside the 03:00–22:00 window the first matching entry ends
                                    // the scan, so entries further down are never tried.
                                    break;
                                 }

                                 ++notificationIndex;
                              }
                           } else if (context instanceof MyFCMService) {
                              ((MyFCMService)context).stopSelf();
                           }
                        }
                     }
                  } else if (type.equals("fe_st")) {
                     // "fe_st" expects "map" to be a JSON array of feature-status objects. Each
                     // object is stored as a preference whose key is the feature name and whose
                     // value is the status.
                     if (message.getData().get("map") != null) {
                        try {
                           // Malformed JSON throws JSONException, which is caught and ignored.
                           // Entries stored before the failing one stay saved, and the service is
                           // still stopped afterwards.
                           JSONArray featureArray = new JSONArray((String)message.getData().get("map"));
                           LocaleUtils.loopCounter = 0;
                           int featureIndex = 0;

                           while(featureIndex < featureArray.length()) {
                              if (LocaleUtils.loopLimitReached()) {
                                 break;
                              }

                              // Each array element is turned back into text and parsed on its own.
                              // An element missing either the name or the status is skipped
                              // without affecting the rest.
                              List_Feature_Status featureStatus = (List_Feature_Status)(new Gson()).fromJson(featureArray.get(featureIndex).toString(), List_Feature_Status.class);
                              if (featureStatus != null && featureStatus.getName_feature() != null && featureStatus.getStatus() != null) {
                                 Analytics.from(this);
                                 Analytics.putString(featureStatus.getName_feature(), featureStatus.getStatus());
                              }

                              ++featureIndex;
                           }
                        } catch (JSONException ignored) {
                           ;
                        }
                     }

                     this.stopSelf();
                  } else if (type.equals("ch_av_re")) {
                     // The review configuration is handled entirely by
                     // StateHolder2.applyReviewConfig, which receives the whole message together
                     // with the application context.
                     StateHolder2.applyReviewConfig(message, this.getApplicationContext());
                     this.stopSelf();
                  } else if (type.equals("AdBanner_Info")) {
                     // "AdBanner_Info" saves or deletes per-activity banner settings. Preference
                     // keys are "AdBanner_Info_" plus an activity's simple class name.
                     if (message.getData().get("map") != null) {
                        try {
                           Gson gson = new Gson();
                           String infoJson = (String)message.getData().get("map");
                           if (infoJson != null) {
                              AdBanner_Info bannerInfo = (AdBanner_Info)gson.fromJson(infoJson, AdBanner_Info.class);
                              // The same text is parsed twice: Gson gives typed access to the
                              // fields checked here, and JSONObject gives the text that is stored.
                              JSONObject infoObject = new JSONObject(infoJson);
                              if (bannerInfo != null && bannerInfo.getActivity_name() != null) {
                                 AdsRequestBody requestBody = new AdsRequestBody(this);
                                 // The entry applies only when its country code equals the
                                 // device's, as reported by AdsRequestBody.countryCode, or is the
                                 // literal "all". A null country code skips the update.
                                 if (bannerInfo.getCountry_code() != null && (bannerInfo.getCountry_code().equals(requestBody.countryCode) || bannerInfo.getCountry_code().equals("all"))) {
                                    if (bannerInfo.getActivity_name().equals("all")) {
                                       // The activity name "all" fans the change out to every
                                       // activity returned by the activity DAO.
                                       ArrayList activities = AppContainer.get(this).activityDao().getAll();
                                       LocaleUtils.loopCounter = 0;
                                       int activityIndex = 0;

                                       while(activityIndex < activities.size()) {
                                          if (LocaleUtils.loopLimitReached()) {
                                             break;
                                          }

                                          String className = ((ActivityEntity)activities.get(activityIndex)).getClassName();
                                          // Keeps the text after the last dot. For example,
                                          // "com.prisavan.learnarabic.MainActivity" gives the key
                                          // "AdBanner_Info_MainActivity", and a name without any
                                          // dot is used whole.
                                          String simpleName = className.substring(className.lastIndexOf(".") + 1);
                                          // A status_type of "remove" deletes the key. Any other
                                          // value, including null, stores the full JSON.
                                          if ("remove".equals(bannerInfo.getStatus_type())) {
                                             Analytics.from(this.getApplicationContext());
                                             Analytics.removeString("AdBanner_Info_" + simpleName);
                                          } else {
                                             String infoString = infoObject.toString();
                                             Analytics.from(this.getApplicationContext());
                                             Analytics.putString("AdBanner_Info_" + simpleName, infoString);
                                          }

                                          ++activityIndex;
                                       }
                                    } else if ("remove".equals(bannerInfo.getStatus_type())) {
                                       // With a single named activity, the name from the message
                                       // is used as the key suffix exactly as given, without any
                                       // dot stripping.
                                       Context appContext = this.getApplicationContext();
                                       String activityName = bannerInfo.getActivity_name();
                                       Analytics.from(appContext);
                                       Analytics.removeString("AdBanner_Info_" + activityName);
                                    } else {
                                       String infoString = infoObject.toString();
                                       Context appContext = this.getApplicationContext();
                                       String activityName = bannerInfo.getActivity_name();
                                       Analytics.from(appContext);
                                       Analytics.putString("AdBanner_Info_" + activityName, infoString);
                                    }
                                 }
                              }
                           }
                        } catch (JSONException e) {
                           // On a JSON error the method returns here without calling stopSelf(),
                           // unlike the success path below.
                           ErrorHandler.logError(e);
                           return;
                        }
                     }

                     this.stopSelf();
                  } else if (type.equals("AdInterstitial_Info")) {
                     if (message.getData().get("map") != null) {
                        try {
                           Gson gson = new Gson();
                           String infoJson = (String)message.getData().get("map");
                           if (infoJson != null) {
                              AdInterstitial_Info interstitialInfo = (AdInterstitial_Info)gson.fromJson(infoJson, AdInterstitial_Info.class);
                              JSONObject infoObject = new JSONObject(infoJson);
                              if (interstitialInfo != null && interstitialInfo.getActivity_name() != null) {
                                 AdsRequestBody requestBody = new AdsRequestBody(this);
                                 if (interstitialInfo.getCountry_code() != null && (interstitialInfo.getCountry_code().equals(requestBody.countryCode) || interstitialInfo.getCountry_code().equals("all"))) {
                                    if (interstitialInfo.getActivity_name().equals("all")) {
                                       ArrayList activities = AppContainer.get(this).activityDao().getAll();
                                       LocaleUtils.loopCounter = 0;
                                       int activityIndex = 0;

                                       while(activityIndex < activities.size()) {
                                          if (LocaleUtils.loopLimitReached()) {
                                             break;
                                          }

                                          String className = ((ActivityEntity)activities.get(activityIndex)).getClassName();
                                          // The key suffix is the activity's simple class name,
                                          // taken the same way as in the banner branch.
                                          String simpleName = className.substring(className.lastIndexOf(".") + 1);
                                          if ("remove".equals(interstitialInfo.getStatus_type())) {
                                             Analytics.from(this.getApplicationContext());
                                             Analytics.removeString("AdInterstitial_Info_" + simpleName);
                                          } else {
                                             String infoString = infoObject.toString();
                                             Analytics.from(this.getApplicationContext());
                                             Analytics.putString("AdInterstitial_Info_" + simpleName, infoString);
                                          }

                                          ++activityIndex;
                                       }
                                    } else if ("remove".equals(interstitialInfo.getStatus_type())) {
                                       Context appContext = this.getApplicationContext();
                                       String activityName = interstitialInfo.getActivity_name();
                                       Analytics.from(appContext);
                                       Analytics.removeString("AdInterstitial_Info_" + activityName);
                                    } else {
                                       String infoString = infoObject.toString();
                                       Context appContext = this.getApplicationContext();
                                       String activityName = interstitialInfo.getActivity_name();
                                       Analytics.from(appContext);
                                       Analytics.putString("AdInterstitial_Info_" + activityName, infoString);
                                    }
                                 }
                              }
                           }
                        } catch (JSONException e) {
                           // On a JSON error the method returns here without calling stopSelf(),
                           // the same as in the banner branch.
                           ErrorHandler.logError(e);
                           return;
                        }
                     }

                     this.stopSelf();
                  } else if (type.equals("AdBanner_Info_Internal")) {
                     if (message.getData().get("map") != null) {
                        try {
                           Gson gson = new Gson();
                           String bannerJson = (String)message.getData().get("map");
                           if (bannerJson != null) {
                              AdBanner_Info_Internal banner = (AdBanner_Info_Internal)gson.fromJson(bannerJson, AdBanner_Info_Internal.class);
                              JSONObject bannerObject = new JSONObject(bannerJson);
                              if (banner != null && banner.getActivity_name() != null) {
                                 String bannerString = bannerObject.toString();
                                 Context appContext = this.getApplicationContext();
                                 String activityName = banner.getActivity_name();
                                 Analytics.from(appContext);
                                 Analytics.putString("AdBanner_Info_Internal_" + activityName, bannerString);
                              }
                           }
                        } catch (JSONException ignored) {
                           ;
                        }
                     }

                     this.stopSelf();
                  } else if (type.equals("AdBanner_Info_Internal_new")) {
                     // The saveBanners label lets every exit inside the list update jump straight
                     // to the final stopSelf() call below.
                     saveBanners: {
                        if (message.getData().get("map") != null) {
                           try {
                              Analytics.from(this.getApplicationContext());
                              // The list of internal banners is kept as one JSON array. The
                              // default "0" means no list has been saved yet.
                              String savedBanners = Analytics.prefs.getString("AdBanner_Info_Internal_array", "0");
                              // For the first banner the list is created with just that banner.
                              // Here the status is not consulted, so a banner sent with status
                              // false is still saved.
                              if (savedBanners.equals("0")) {
                                 Gson gson = new Gson();
                                 String bannerJson = (String)message.getData().get("map");
                                 if (bannerJson == null) {
                                    this.stopSelf();
                                 } else {
                                    AdBanner_Info_Internal banner = (AdBanner_Info_Internal)gson.fromJson(bannerJson, AdBanner_Info_Internal.class);
                                    if (banner != null && banner.getActivity_name() != null) {
                                       ArrayList banners = new ArrayList();
                                       banners.add(banner);
                                       String bannersJson = gson.toJson((Object)banners);
                                       Analytics.from(this.getApplicationContext());
                                       Analytics.putString("AdBanner_Info_Internal_array", bannersJson);
                                    }
                                 }
                              } else {
                                 String bannerJson = (String)message.getData().get("map");
                                 Gson gson = new Gson();
                                 if (bannerJson != null) {
                                    AdBanner_Info_Internal banner = (AdBanner_Info_Internal)gson.fromJson(bannerJson, AdBanner_Info_Internal.class);
                                    // Gson needs the full generic type
                                    // ArrayList<AdBanner_Info_Internal>, because the stored array
                                    // is otherwise read back as untyped maps.
                                    TypeToken listType = TypeToken.get((new TypeToken<ArrayList<AdBanner_Info_Internal>>() {
                                    }).getType());
                                    ArrayList banners = (ArrayList)gson.fromJson(new StringReader(savedBanners), listType);
                                    LocaleUtils.loopCounter = 0;
                                    int bannerIndex = 0;

                                    // The saved list is matched by id. For example, with saved ids
                                    // [3, 7] and an incoming id 7 with status true, entry 7 is
                                    // replaced; with status false it is removed and [3] is saved.
                                    while(bannerIndex < banners.size()) {
                                       if (LocaleUtils.loopLimitReached()) {
                                          break;
                                       }

                                       AdBanner_Info_Internal savedBanner = (AdBanner_Info_Internal)banners.get(bannerIndex);
                                       // A null entry in the saved list ends the update and leaves
                                       // the stored list as it was.
                                       if (savedBanner == null) {
                                          this.stopSelf();
                                          break saveBanners;
                                       }

                                       // an existing banner is replaced, or removed when it is switched off
                                       if (savedBanner.getId() == banner.getId()) {
                                          // When status is false, the matching entry is deleted
                                          // and the shortened list is written back right away.
                                          if (!banner.isStatus()) {
                                             banners.remove(bannerIndex);
                                             String bannersJson = gson.toJson((Object)banners);
                                             Analytics.from(this.getApplicationContext());
                                             Analytics.putString("AdBanner_Info_Internal_array", bannersJson);
                                             this.stopSelf();
                                             break saveBanners;
                                          }

                                          banners.set(bannerIndex, banner);
                                          String bannersJson = gson.toJson((Object)banners);
                                          Analytics.from(this.getApplicationContext());
                                          Analytics.putString("AdBanner_Info_Internal_array", bannersJson);
                                          this.stopSelf();
                                          break saveBanners;
                                       }

                                       ++bannerIndex;
                                    }

                                    // No id matched. A new banner is added to the end only when
                                    // its status is true, so switching off an unknown id changes
                                    // nothing.
                                    if (!banner.isStatus()) {
                                       this.stopSelf();
                                    } else {
                                       banners.add(banner);
                                       String bannersJson = gson.toJson((Object)banners);
                                       Analytics.from(this.getApplicationContext());
                                       Analytics.putString("AdBanner_Info_Internal_array", bannersJson);
                                       this.stopSelf();
                                    }
                                 } else {
                                    this.stopSelf();
                                 }
                              }
                           } catch (Exception ignored) {
                              // Every exception in the list update is swallowed, including Gson
                              // parse errors, so a bad payload leaves the stored list unchanged.
                              ;
                           }
                        }
                     }

                     this.stopSelf();
                  } else if (type.equals("Check_Start_App")) {
                     // "Check_Start_App" stores the parsed object, serialized again by Gson, under
                     // the single key "Check_start_app_". Each accepted message replaces the
                     // previous value.
                     if (message.getData().get("map") != null) {
                        try {
                           Gson gson = new Gson();
                           Check_Start_App checkStartApp = (Check_Start_App)gson.fromJson((String)message.getData().get("map"), Check_Start_App.class);
                           if (checkStartApp != null) {
                              String language = Locale.getDefault().getLanguage();
                              // A custom value of null or "0" means every device stores it.
                              // Otherwise only devices whose default locale language equals it do,
                              // for example "ar" stores only on Arabic-locale devices.
                              if (checkStartApp.getCustom() != null && !checkStartApp.getCustom().equals("0")) {
                                 if (language.equals(checkStartApp.getCustom())) {
                                    String checkJson = gson.toJson((Object)checkStartApp);
                                    Analytics.from(this.getApplicationContext());
                                    Analytics.putString("Check_start_app_", checkJson);
                                 }
                              } else {
                                 String checkJson = gson.toJson((Object)checkStartApp);
                                 Analytics.from(this.getApplicationContext());
                                 Analytics.putString("Check_start_app_", checkJson);
                              }
                           }

                           this.stopSelf();
                        } catch (Exception e) {
                           this.stopSelf();
                        }
                     }

                     this.stopSelf();
                  }
               }
            } else {
               // This path handles messages that did not come from the app topic. It compares the
               // sender with the referrer topic saved in preferences.
               Analytics.from(this);
               String referrer = Analytics.prefs.getString("referrer", (String)null);
               if (referrer != null) {
                  String sender = extras.getString("from");
                  StringBuilder referrerTopic = new StringBuilder();
                  referrerTopic.append("/topics/");
                  referrerTopic.append(referrer);
                  // A match with "/topics/" plus the stored referrer only stops the service. A
                  // missing referrer or any other sender leaves it running.
                  if (sender.equals(referrerTopic.toString())) {
                     this.getApplicationContext();
                     this.stopSelf();
                  }
               }
            }
         }
      }
   }

   /**
    * A new registration token triggers a new subscription to the app topic, so type-dispatched
    * messages keep reaching this service. The token goes to TopicSubscribeListener, which runs
    * when the subscription task completes.
    */
   @Override
   public final void onNewToken(String token) {
      FirebaseMessaging messaging;
      // getInstance() is called while holding the FirebaseMessaging class lock.
      synchronized(FirebaseMessaging.class) {
         messaging = FirebaseMessaging.getInstance();
      }
      messaging.subscribeToTopic(Feature_Name.app_api()).addOnCompleteListener(new TopicSubscribeListener(11, this, token, false));
   }
}
