/*
 * Runs inside a FirebaseMessagingService to post learning reminders and to store two connectivity
 * flags. g(String) passes two topic names to FirebaseMessaging.a().b(...). e(q) branches on the
 * string returned by the message's g(): for "/topics/learn_kids" it checks a time window kept in
 * the "all" preferences, picks the section with the largest stored lev_time_main value and calls
 * showNotification; for "/topics/learn_kids_check_internet" it copies two data values into
 * preferences. State is shared only through SharedPreferences and AppState.language, and the
 * "lang" key read here is the one Settings writes.
 */
package com.prisavan.learnarabic;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import b.b.k.k;
import b.f.e.i;
import b.f.e.m;

import c.b.b.b.j.c0;
import c.b.b.b.j.c_2;
import c.b.b.b.j.h;
import c.b.b.b.j.j;
import c.b.c.p.q;
import app.common.data.AppState;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Keeps only the two fields below; the reminder schedule lives in SharedPreferences, so it
 * survives a new instance of the service.
 */
public class MyFCMService extends FirebaseMessagingService {


    /**
     * The NotificationChannel created on Android O and later and the builder both use this id, so
     * the posted notification lands in the channel registered in showNotification.
     */
    public String  channelId="notifactioon_messages";
    /**
     * Replaced with a new channel object on each showNotification call on Android O and later; it
     * stays null on older versions.
     */
    public NotificationChannel  notificationChannel;

    /**
     * Attaches a listener to the result for each topic name. Only the "learn_kids" listener
     * changes state, writing subscribeToTopic=true to the "all" preferences when the task's j() is
     * true; the second only logs. The argument s is not used.
     */
    @Override
    public void g(String s) {

        // subscribe to the reminder topic and remember the success
        ((c0) FirebaseMessaging.a().b("learn_kids"))
                .b(j.a,new c_2<Void>() {
                    @Override
                    public void b(h<Void> task) {
                        if (task.j()){
                          getSharedPreferences("all",0).edit().putBoolean("subscribeToTopic",true).apply();
                        }
                    }
                });




        ((c0) FirebaseMessaging.a().b("learn_kids_check_internet"))
                .b(j.a,new c_2<Void>() {
                    @Override
                    public void b(h<Void> task) {
                        Log.e("ssssssss","learn_kids_check_internet");
                    }
                });




    }

    /**
     * Does nothing unless the message's c() map is non-empty and g() is non-null. Any exception
     * thrown inside the try is printed rather than rethrown.
     */
    @Override
    public void e(q remoteMessage) {


        if (remoteMessage.c().size()>0 && remoteMessage.g()!=null){

            String ff;
            try{
                if (remoteMessage.g().equals("/topics/learn_kids")) {
                    SharedPreferences prefs=getSharedPreferences("all",0);
                    int timelog=prefs.getInt("time_log",0);

                    GregorianCalendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT+3"));

                    // d is the current time in whole seconds since the epoch; getTimeInMillis does
                    // not depend on the calendar's time zone.
                    int d=(int) (cal.getTimeInMillis()/1000);

                    // seconds since the stored reminder time
                    d-=timelog;
                    // Only acts when more than 86000 and fewer than 345600 seconds have passed
                    // since time_log. With time_log T, a message at T+100000 gives d=100000 and
                    // passes both checks, while one at T+50000 or T+400000 does nothing. With
                    // time_log still at its default 0, d is the full epoch time and exceeds
                    // 345600.
                    if (d >1000*86){

                        if (d <345600){
                            // Each branch below overwrites this with timelog+172800, so after a
                            // reminder at any time the next one needs now past T+172800+86000.
                            prefs.edit().putInt("time_log",timelog + 86000).apply();

                            String lang =prefs.getString("lang","ar");
                            // The language from preferences also overwrites AppState.language for
                            // the rest of the app.
                            AppState.language =lang;
                            SharedPreferences prefs_levl_m=getSharedPreferences("level_main_"+lang,0);
                            // With nothing stored, all three values default to 0, tie, and section
                            // 0 is chosen.
                            int t1 = prefs_levl_m.getInt("lev_time_main0", 0);
                            int t2 = prefs_levl_m.getInt("lev_time_main1", 0);
                            int t3 = prefs_levl_m.getInt("lev_time_main2", 0);

                            // The largest lev_time_main value picks the section, and ties go to
                            // the lower index: t1=t2=5, t3=2 picks section 0, and t2=t3=5, t1=2
                            // picks section 1.
                            if (t1>=t2&&t1>=t3){
                                //lettrs last
                                float lev_lett_last=prefs_levl_m.getFloat("lev_main0",0);

                                float count=AppState.getLettersCount();
                                // (100/count)*count comes out at about 100 for any positive count,
                                // so g asks whether lev_main0 lies strictly between aa/2 and
                                // 3aa/4, roughly 50 and 75: 60 gives progress 50, 80 gives 0. A
                                // count of 0 makes aa NaN, which fails both comparisons and gives
                                // 0.
                                float aa=100.0f/ count *count;
                                boolean g=(lev_lett_last>(aa/2) && lev_lett_last<(aa-(aa/4)));
                                timelog+=172800;
                                prefs.edit().putInt("time_log",timelog).apply();
                                // Progress 50 makes showNotification use the good__halfway heading
                                // instead of the app name.
                                showNotification(0,(g)?50:0);
                            }else if (t2>=t1&&t2>=t3){
                                //foaka last
                                float lev_lett_last=prefs_levl_m.getFloat("lev_main1",0);
                                // Same window and progress rule as section 0, using lev_main1 and
                                // getFruitsCount.
                                timelog+=172800;
                                prefs.edit().putInt("time_log",timelog).apply();
                                float count=AppState.getFruitsCount();
                                float aa=100.0f/ count *count;
                                boolean g=(lev_lett_last>(aa/2) && lev_lett_last<(aa-(aa/4)));
                                showNotification(1,(g)?50:0);
                            }else {
                                //an
                                float lev_lett_last=prefs_levl_m.getFloat("lev_main2",0);
                                // Same rule again, using lev_main2 and getAnimalsCount.
                                timelog+=172800;
                                prefs.edit().putInt("time_log",timelog).apply();
                                float count=AppState.getAnimalsCount();
                                float aa=100.0f/ count *count;
                                boolean g=(lev_lett_last>(aa/2) && lev_lett_last<(aa-(aa/4)));
                                showNotification(2,(g)?50:0);
                            }
                        }

                    }


                } else if (remoteMessage.g().equals("/topics/learn_kids_check_internet")){
                    try{
                        Log.e("ssssssss","/topics/learn_kids_check_internet");
                        ff=(String) remoteMessage.c().get("check_offline");
                      String  ff1=(String) remoteMessage.c().get("check_connect");
                        if (ff1!=null) {
                            SharedPreferences prefs = getSharedPreferences("all", 0);
                            // check_connect is stored as true for every value except the exact
                            // string "false", so "False" or "0" store true; check_offline below is
                            // true only for the exact string "true".
                            boolean t = ff1.equals("false");
                            t=!t;
                            prefs.edit().putBoolean("check_connect", t).apply();
                        }
                        if (ff!=null) {
                            SharedPreferences prefs = getSharedPreferences("all", 0);
                            boolean t = ff.equals("true");
                            prefs.edit().putBoolean("check_offline", t).apply();
                        }

                    }catch (Exception er){
                       er.printStackTrace();
                    }

                }

            }catch (Exception er){
                er.printStackTrace();
            }




        }




    }


    /**
     * Returns without posting for any section other than 0, 1 or 2, or when the bitmap fails to
     * decode. The notification always uses id 55 with no tag, so each reminder replaces the
     * previous one.
     */
    public final void showNotification(int section, int progress) {
        Intent i_n=null;
        Bitmap btm=null;
        String _mes=null;
        String head=getString(progress==50 ? R.string.good__halfway : R.string.app_name);
        if (section==0){
            i_n= new Intent(MyFCMService.this,Lettrs.class);
            btm= BitmapFactory.decodeResource(getResources(), R.drawable.abc);
            _mes=getString(R.string.last_go_to_learn_letters);
        }else if (section==1){

            i_n= new Intent(MyFCMService.this,Foaka.class);
            _mes=getString(R.string.last_go_to_learn_fruits);
            btm= BitmapFactory.decodeResource(getResources(), R.drawable.backfaoaka1);
        }else if (section==2){

            i_n= new Intent(MyFCMService.this,Anamils.class);
            _mes=getString(R.string.last_go_to_learn_animals);
            btm= BitmapFactory.decodeResource(getResources(), R.drawable.backanamal1);
        }

        if (i_n==null || btm==null)
            return;

        PendingIntent pendingIntent=PendingIntent.getActivity(MyFCMService.this,55,i_n,0);


        // On Android O and later the channel is rebuilt and registered on every call, always under
        // the same channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = getString(R.string.app_notifaction);
            String description = getString(R.string.app_notifaction);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            notificationChannel = new NotificationChannel(channelId, name, importance);
            notificationChannel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if(notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        i notification = new i(this, channelId);


            // Passes the icon resource, the message _mes, the bitmap btm, the heading head and
            // pendingIntent to the i instance.
            notification.u.icon=R.drawable.mkoala_super;
            notification.e(_mes);
            notification.f(btm);
            notification.d(head);
            notification.f=pendingIntent;
            notification.c(true);
            notification.i_2 = 1;


        m notificationManagerCompat = new m(MyFCMService.this);

        Notification nn =notification.a();

        // notifications flagged for the side channel are posted through the support service
        Bundle extras_1 = k.i.W(nn);
        // _hah1 is true only when the Bundle is non-null and its android.support.useSideChannel
        // boolean is true; a missing key reads as false.
        boolean _hah1 = extras_1 != null && extras_1.getBoolean("android.support.useSideChannel");



                if (_hah1){
                    m.a_2 task1 = new m.a_2(notificationManagerCompat.a_5.getPackageName(),55,null,nn);
                    // m.g is created once, inside the m.f lock, on the first flagged post, and
                    // later posts reuse it. The task is queued to m.g.d with message code 0, and
                    // then id 55 is cancelled on b_4.
                    synchronized (m.f) {
                        if (m.g == null) {
                            m.g = new m.c_2(notificationManagerCompat.a_5.getApplicationContext());
                        }
                        m.g.d.obtainMessage(0, task1).sendToTarget();
                    }
                    notificationManagerCompat.b_4.cancel(null,55);

                }else{

                    // Without the flag, nn is posted directly on b_4 with no tag and id 55.
                    notificationManagerCompat.b_4.notify(null,55,nn);
                }

    }
}
