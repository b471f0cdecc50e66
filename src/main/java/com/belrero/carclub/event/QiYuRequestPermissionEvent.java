/*
 * Handles permission-request events from the Unicorn customer-service SDK by asking the user in a
 * QiYuPermDescDialog before the SDK goes on. onEvent branches on the event's scene type: type 9 is
 * ignored, type 10 only shows a toast, and any other type opens the dialog, whose buttons report
 * success or interception through the callback. The class also keeps a lazily created
 * PermissionDesPopupWindow that shows a permission name and description over an Activity's decor
 * view. A map from permission strings to display labels is filled in the constructor and read by
 * transToPermissionStr.
 */
package com.belrero.carclub.event;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.belrero.carclub.common.widget.PermissionDesPopupWindow;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.QiYuPermDescDialog;
import com.belrero.carclub.widget.dialog.UnifiedPromptDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class QiYuRequestPermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {

    /**
     * The context given at construction is used only for the scene-10 toast, while dialogs use the
     * context that comes with each event.
     */
    private Context mApplicationContext;

    /**
     * Created on the first call to showPermissionDesPopWindow and reused after that.
     */
    private PermissionDesPopupWindow mPermissionDescPopupWindow;

    /**
     * Field initializers run before the constructor body, so the map below already exists when
     * these puts run.
     */
    public QiYuRequestPermissionEvent(Context context) {
        this.mApplicationContext = context;
        h5MessageHandlerMap.put("android.permission.RECORD_AUDIO", "麦克风");
        h5MessageHandlerMap.put("android.permission.CAMERA", "相机");
        h5MessageHandlerMap.put("android.permission.READ_EXTERNAL_STORAGE", "存储");
        h5MessageHandlerMap.put("android.permission.WRITE_EXTERNAL_STORAGE", "存储");

        h5MessageHandlerMap.put("android.permission.READ_MEDIA_AUDIO", "多媒体文件");
        h5MessageHandlerMap.put("android.permission.READ_MEDIA_IMAGES", "多媒体文件");
        h5MessageHandlerMap.put("android.permission.READ_MEDIA_VIDEO", "多媒体文件");
        h5MessageHandlerMap.put("android.permission.POST_NOTIFICATIONS", "通知栏权限");
    }

    /**
     * Several permissions share one label; for example, the read and write storage permissions
     * both map to the storage label.
     */
    private Map<String, String> h5MessageHandlerMap = new HashMap<>();

    /**
     * Returns an empty string for a null or empty list, or when none of the permissions has a
     * label. The HashSet merges duplicate labels, so read plus write storage yields one entry, and
     * label order follows HashSet iteration.
     */
    private String transToPermissionStr(List<String> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        HashSet<String> permissionSet = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(h5MessageHandlerMap.get(list.get(i)))) {
                permissionSet.add(h5MessageHandlerMap.get(list.get(i)));
            }
        }
        if (permissionSet.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String p : permissionSet) {
            sb.append(p);
            sb.append("、");
        }

        // Drops the trailing one-character separator; for example, labels A and B build "A、B、",
        // which becomes "A、B".
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    @Override
    public void onEvent(final RequestPermissionEventEntry event, final Context context, final EventCallback<RequestPermissionEventEntry> callback) {
        // Without a context no dialog can be shown and without a callback no result can be
        // reported, so the event is dropped without any callback.
        if (context == null || callback == null) {
            return;
        }
        // The same scene type is passed on to the dialog, where it selects the permission name and
        // description text.
        int requestPermissionType = event.getScenesType();
        if (requestPermissionType == 9) {
            // 该场景不处理
            return;
        } else if (requestPermissionType == 10) {
            // 通知栏权限场景只提示
            Toast.makeText(mApplicationContext, "适配Android13,没有通知栏权限,需要给通知栏权限", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Each event's click handlers dismiss their own dialog. Confirm reports success for
            // the event, and cancel tells the SDK the event was intercepted.
            final QiYuPermDescDialog[] shown = new QiYuPermDescDialog[1];
            UIUtil.showDialog(context, shown[0] = new QiYuPermDescDialog(context, requestPermissionType, new UnifiedPromptDialog.ClickListenerInterfaces() {
                @Override
                public void doConfirm() {
                    UIUtil.dismissDialog(context, shown[0]);
                    callback.onProcessEventSuccess(event);
                }

                @Override
                public void doCancel() {
                    UIUtil.dismissDialog(context, shown[0]);
                    callback.onInterceptEvent();
                }
            }));
        }
    }

    public void showPermissionDesPopWindow(Context context, final String permissionName, final String permissionDes) {
        // runOnUiThread and the decor view both need an Activity, so any other kind of context
        // makes this call do nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        final Activity mContext = (Activity) context;
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPermissionDescPopupWindow == null) {
                    mPermissionDescPopupWindow = new PermissionDesPopupWindow(context);
                }
                // If the window is already showing, only its message is replaced.
                if (!mPermissionDescPopupWindow.isShowing()) {
                    mPermissionDescPopupWindow.show(mContext.getWindow().getDecorView());
                }
                mPermissionDescPopupWindow.setMessage(permissionName, permissionDes);
            }
        });
    }

    private void dismissPermissionDesPopWindow() {
        if (mPermissionDescPopupWindow == null) {
            return;
        }
        // Messages are cleared even when the window is not showing.
        mPermissionDescPopupWindow.removeMessages();
        if (mPermissionDescPopupWindow.isShowing()) {
            mPermissionDescPopupWindow.dismiss();
        }
    }


    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry event) {
        // Returns true for every event, whatever the context or entry.
        return true;
    }

}
