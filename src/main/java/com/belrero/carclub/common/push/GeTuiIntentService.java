/*
 * Receives pass-through push payloads from the GeTui SDK and turns each one into either a system
 * notification or a custom message for PushManager. The payload bytes become a JSON string, and
 * notice_type 1 takes the notification path while any other value hands the "extras" string to
 * PushManager. The notification path needs "extras". Its tap opens a broadcast to PushReceiver. It
 * then picks a big-text, big-picture or plain style. showNotification posts it and reports a
 * "Push_show" count. When a client id arrives it is stored first, and only then does
 * MoreDataManager post to GeTui, so that post can use the id.
 */
package com.belrero.carclub.common.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.belrero.carclub.R;
import com.belrero.carclub.application.ETCApplicationLike;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.common.manager.MoreDataManager;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.common.manager.PushManager;
import com.belrero.carclub.util.ImageUtils;
import com.belrero.carclub.util.StringUtils;

/**
 * 此类中可以获取推送通知消息
 */

public class GeTuiIntentService extends GTIntentService {

    /**
     * 透传消息到达时返回的回调函数
     * 可以在这里对透传的消息进行相关处理，如弹出通知栏等
     * @param context
     * @param gtTransmitMessage 携带透传消息的实体
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // A missing payload means there is nothing to parse, so the message is dropped.
        byte[] bytes = gtTransmitMessage.getPayload();
        if (bytes == null)
            return;

        // The bytes are decoded with the platform default charset.
        String jsonStr = new String(bytes);
        if (TextUtils.isEmpty(jsonStr))
            return;

        // Only the exact value 1 selects a notification. Any other result from the helper,
        // including whatever it returns for a missing key, falls through to the custom-message
        // branch.
        int noticeType = StringUtils.getIntFromJson(jsonStr, "notice_type");
        if (noticeType == 1) {
            //系统通知消息
            createNotification(context, jsonStr, gtTransmitMessage.getTaskId());
        } else {
            //普通透传消息
            String customContentString = StringUtils.getStringFromJson(jsonStr, "extras");
            // A custom message with no "extras" is dropped without calling PushManager.
            if (TextUtils.isEmpty(customContentString))
                return;

            //自定义消息处理
            PushManager.getInstance().processCustomMsg(context, customContentString);
        }
    }

    /**
     * 收到系统通知时，构建通知并显示
     * @param context
     * @param jsonStr
     */
    private void createNotification(Context context, String jsonStr, String taskId) {
        // Even a notification needs "extras", because the click broadcast and the display count
        // are both built from it. Without it nothing is shown.
        String extrasJson = StringUtils.getStringFromJson(jsonStr, "extras");
        if (TextUtils.isEmpty(extrasJson))
            return;

        String title = StringUtils.getStringFromJson(jsonStr, "title");
        String content = StringUtils.getStringFromJson(jsonStr, "content");
        // big_text and big_img come from the nested extras JSON, while title and content come from
        // the top-level payload.
        String bigText = StringUtils.getStringFromJson(extrasJson, "big_text"); //大文本文字
        String bigImg = StringUtils.getStringFromJson(extrasJson, "big_img");  //大图显示图片
        //Notification id
        int requestCode = (int) System.currentTimeMillis();
        //用户点击通知栏之后的广播接受器
        Intent intent = new Intent(this, PushReceiver.class);
        // PushReceiver gets the raw extras string and the task id, so it can act on the tap
        // without re-reading the payload.
        intent.putExtra("extras", extrasJson);
        intent.putExtra("taskId", taskId);
        // requestCode serves as both the PendingIntent request code and the notification id. It is
        // the current time in milliseconds cast to int, so two pushes arriving in different
        // milliseconds keep separate notifications and separate PendingIntents.
        // FLAG_CANCEL_CURRENT only replaces an intent with the same code.
        PendingIntent mPushPendingIntent = PendingIntent.getBroadcast(getApplicationContext(),
                requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        //创建通知
        Notification.Builder notification;
        //Android 8.0设置渠道id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same fixed channel id is used on every push, and creating a channel with an
            // existing id does not add a second channel.
            String channelId = "ETCChannelId";
            createChannel(channelId);
            notification = new Notification.Builder(ETCApplicationLike.getInstance(), channelId);
        } else
            notification = new Notification.Builder(ETCApplicationLike.getInstance());

        // The notification is auto-cancelled on tap and plays only the default sound. It uses
        // ETCApplicationLike's instance as the builder context.
        Notification.Builder notificationBuilder = notification
                .setSmallIcon(R.drawable.push)
                .setContentTitle(title)
                .setWhen(System.currentTimeMillis())
                .setContentText(content)
                .setAutoCancel(true) //点击后是否自动消失
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(mPushPendingIntent);
        //批次码
        String batch = StringUtils.getStringFromJson(extrasJson, "batch");
        //显示带大文本样式的通知栏
        if (!TextUtils.isEmpty(bigText)) {
            // Big text wins when both big_text and big_img are present, so the image is never
            // fetched in that case.
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            bigTextStyle.bigText(bigText);
            notificationBuilder.setStyle(bigTextStyle);
        } else if (!TextUtils.isEmpty(bigImg)) {
            //显示带图片样式的通知栏
            showBigPicNotification(requestCode, notificationBuilder, bigImg, batch);
            // The big-picture path returns here, so the notification appears later from the
            // background download and count() is not called for it. If the download yields no
            // bitmap, no notification is shown at all.
            return;
        }

        // This line is reached for big-text and plain notifications, and both of those also report
        // through count() just after.
        showNotification(requestCode, notificationBuilder, batch);
        //展示量统计
        count(context, extrasJson, taskId);
    }

    private NotificationChannel createChannel(String channelId) {
        // IMPORTANCE_HIGH lets notifications on this channel show as heads-up banners. The
        // returned channel is not used by the caller.
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "ETC车宝", NotificationManager.IMPORTANCE_HIGH);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
        return notificationChannel;
    }


    /**
     * 展示通知
     * @param requestCode
     * @param notificationBuilder
     */
    private void showNotification(int requestCode, Notification.Builder notificationBuilder, String batchCode) {
        if (notificationBuilder == null)
            return;

        Notification notification = notificationBuilder.build();
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Each push has its own time-based id, so a new notification sits beside earlier ones
        // instead of replacing them.
        mNotifyMgr.notify(requestCode, notification);

        //上报显示量
        NewDataCountManager.getInstance(getApplicationContext()).clickCount(
                "Push_show",
                "batch",
                batchCode);
    }

    /**
     * 显示带图片的通知
     * @param requestCode
     * @param notificationBuilder
     * @param url
     */
    private void showBigPicNotification(final int requestCode, final Notification.Builder notificationBuilder,
                                        final String url, final String batchCode) {
        if (notificationBuilder == null ||
                TextUtils.isEmpty(url))
            return;

        // The image is downloaded off the main thread in doInBackground. onPostExecute runs on the
        // main thread, and it attaches the big picture and posts the notification only if a bitmap
        // came back.
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... voids) {
                return ImageUtils.urlToBitmap(url);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap == null)
                    return;

                Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                notificationBuilder.setStyle(bigPictureStyle);
                //显示通知
                showNotification(requestCode, notificationBuilder, batchCode);
            }

        }.execute();
    }

    /**
     * 展示量统计
     * @param context
     * @param jsonStr
     * @param taskId
     */
    private void count(Context context, String jsonStr, String taskId) {
        if (context == null ||
                TextUtils.isEmpty(jsonStr))
            return;

        // PushData is built from the extras JSON and marked online. It is reported against
        // whichever activity is in front, which is needed for the "Push_show_android" event.
        PushData pushData = new PushData(jsonStr);
        pushData.setTaskId(taskId);
        pushData.setOnline(true);
        //获取当前展示activity
        Activity showActivity = ActivityCallbacksManager.getInstance().getCurrentActivity();
        //上报推送展示
        PushManager.getInstance().countClick(showActivity, pushData, "Push_show_android");
    }

    //接收 cid
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        //设置cid
        PushManager.getInstance().setClientId(clientid);
        //设置了cid，再去请求数据
        MoreDataManager.getInstance().doPostToGeTui(context);
    }

    //cid 离线上线通知
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * 收到通知到达推送消息
     * @param context
     * @param msg
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {

    }

    //通知点击回调
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {

    }

    //各种事件处理回执
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    //服务初始化的回调函数
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
