/*
 * Shows the photos and videos stored on a device reached over Wi-Fi, and lets the user filter
 * them, select some, and download or delete them. A Wi-Fi broadcast receiver registered in
 * onCreate calls initDatas once the network connects. initDatas checks the host, builds the filter
 * popup and calls getDeviceData, whose JSON result initDeviceData parses, sorts, groups by date
 * and hands to the adapter through showData. Filter choices come back through doConfirm and
 * pull-to-refresh through the refresh listener, and both run getDeviceData again. deviceEditFiles
 * is the shared selection: adapter callbacks, selectAll and previewDelete fill it, save and del
 * use it, and setEditMode(false) empties it.
 */
package com.belrero.carclub.tachograph.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.activity.AlbumsActivity;
import com.belrero.carclub.tachograph.adapter.AdapterSelect;
import com.belrero.carclub.tachograph.adapter.AlbumsAdapter;
import com.belrero.carclub.tachograph.bean.DateViewItem;
import com.belrero.carclub.tachograph.utils.AbstractScrollAbleFragment;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;
import com.belrero.carclub.tachograph.utils.NotificationUtil;
import com.belrero.carclub.tachograph.utils.SortUtil;
import com.belrero.carclub.tachograph.view.AlbumScreenPopWindow;
import com.belrero.library.ftp.FtpCallback;
import com.belrero.library.ftp.bean.FileData;
import com.belrero.library.ftp.bean.FileInfo;
import com.belrero.library.ftp.util.DownLoadInfo;
import com.belrero.library.ftp.util.NetUtil;
import com.belrero.library.ftp.util.RemoteUtil;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.ProgressCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own click listener for the filter, edit, save, delete, cancel and connect controls,
 * and as the filter popup's callback through doConfirm.
 */
public class AlbumDeviceFragmentAbstract extends AbstractScrollAbleFragment implements View.OnClickListener, AlbumScreenPopWindow.ScreenInterfaces{
    private View view;
    private Unbinder unbinder;
    /**
     * Obtained in initView and used for every device request: listing, deleting, thumbnail cleanup
     * and downloads.
     */
    public RemoteUtil mRemoteUtil;
    @BindView(R.id.fragment_albums_gridview_edit)
    LinearLayout fragment_albums_gridview_edit;
    @BindView(R.id.device_album_screen_rl)
    View device_album_screen_rl;
    @BindView(R.id.tachograph_album_to_connect)
    Button btnConectWifi;
    @BindView(R.id.tachograph_album_to_connect_success)
    TextView tachograph_album_to_connect_success;
    @BindView(R.id.albums_not_connect)
    LinearLayout albums_not_connect;
    @BindView(R.id.albums_preview_detail_delete)
    LinearLayout albums_preview_detail_delete;
    @BindView(R.id.albums_preview_detail_save)
    LinearLayout albums_preview_detail_save;
    @BindView(R.id.albums_preview_detail_cancel)
    LinearLayout albums_preview_detail_cancel;
    @BindView(R.id.fragment_albums_freshlistview)
    MabangPullToRefresh fragment_albums_freshlistview;
    @BindView(R.id.device_album_screen_result)
    TextView device_album_screen_result;
    @BindView(R.id.device_album_screen_status)
    TextView device_album_screen_status;
    @BindView(R.id.device_album_screen_condition)
    ToggleButton device_album_screen_condition;
    //数据空view
    @BindView(R.id.nodata_interface)
    LinearLayout nodata_interface_id;//数据为空的layout
    @BindView(R.id.nodata_interface_image)
    ImageView nodata_interface_image;//数据为空的imageview
    @BindView(R.id.nodata_interface_description)
    TextView nodata_interface_description;//数据为空的描述text

    private ListView actualListView;
    /**
     * These are the file-type codes passed to getDevicesData. 0 means both images and videos.
     */
    private final int IMAGE_VIDEO_TYPE = 0;
    private final int IMAGE_TYPE = 1;
    private final int VIDEO_TYPE = 2;
    /**
     * Interface codes for the first argument of getDeviceData; doConfirm writes the same values 1,
     * 2 and 3 directly.
     */
    private final int IMAGE_VIDEO_INTERFACE = 1;
    private final int IMAGE_INTERFACE = 2;
    private final int VIDEO_INTERFACE = 3;

    /**
     * Current filter, kept between calls so that pull-to-refresh reloads the same selection;
     * doConfirm changes it, and so does initDatas when the activity is in share mode.
     */
    private int type = IMAGE_VIDEO_TYPE;
    private int interfaceType = IMAGE_VIDEO_INTERFACE;

    private int page = 1;
    private final String NO_DATA_TIP = "没有找到任何内容！";
    /**
     * Files grouped by date as shown in the list; replaced on each successful load and trimmed in
     * place after a delete.
     */
    private List<DateViewItem> mCommentItems;
    /**
     * Files the user has selected; FileInfo equality decides add, remove and contains. It is
     * cleared before each load and whenever edit mode is left.
     */
    private List<FileInfo> deviceEditFiles = new ArrayList<>();
    public ProgressDialog progressDialog;
    public AlbumsAdapter albumsAdapter;
    private AlbumScreenPopWindow screenPopWindow;
    private int refreshCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens for both Wi-Fi on/off changes and connection changes; the receiver is
        // unregistered in onDetach, so the two calls must stay paired.
        IntentFilter mFilter = new IntentFilter("android.net.wifi.WIFI_STATE_CHANGED");
        mFilter.addAction("android.net.wifi.STATE_CHANGE");
        getActivity().registerReceiver(NetworkConnectChangedReceivernew, mFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated. When reused, it is first detached
        // from its old parent, because a view that still has a parent cannot be added to a new
        // container.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_albums_file, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on every onCreateView, binding views and listeners again to the current view.
        initView();
        return view;
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);

        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_album);
        nodata_interface_description.setText(NO_DATA_TIP);
        nodata_interface_id.setBackgroundColor(0xffefefef);

        device_album_screen_condition.setOnClickListener(this);
        albums_preview_detail_delete.setOnClickListener(this);
        albums_preview_detail_save.setOnClickListener(this);
        device_album_screen_status.setOnClickListener(this);
        albums_preview_detail_cancel.setOnClickListener(this);
        btnConectWifi.setOnClickListener(this);
        mRemoteUtil = RemoteUtil.getInstance(getActivity().getApplication());

        // Without Wi-Fi only the connect prompt shows; loading waits until the receiver reports a
        // connection.
        if (!NetUtil.isWifiConnected(getActivity())) {
            device_album_screen_rl.setVisibility(View.GONE);
            albums_not_connect.setVisibility(View.VISIBLE);
        }
    }

    private void initDatas() {
        if (!NetUtil.isWifiConnected(getActivity())) {
            device_album_screen_rl.setVisibility(View.GONE);
            albums_not_connect.setVisibility(View.VISIBLE);
            return;
        }
        NetUtil.init(getActivity().getApplication());
        // Data is fetched only when the resolved host begins with this prefix; otherwise the
        // connect prompt shows, the same as without Wi-Fi.
        if (!NetUtil.HOSTNAME.startsWith("http://192")) {
            device_album_screen_rl.setVisibility(View.GONE);
            albums_not_connect.setVisibility(View.VISIBLE);
            return;
        }
        // A new filter popup is built on each call, so a reconnect resets its selection.
        screenPopWindow = new AlbumScreenPopWindow(getActivity(), 1);
        screenPopWindow.setClickListener(this);

        mCommentItems = new ArrayList<>();
        pullToRefreshView();
        device_album_screen_rl.setVisibility(View.VISIBLE);
        device_album_screen_result.setVisibility(View.VISIBLE);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("正在请求数据...");
        }
        // When the activity's isShare is positive, the first load asks for videos from interface
        // 3, and the header and popup are set to match beforehand.
        if (((AlbumsActivity) getActivity()).isShare > 0) {
            type = VIDEO_TYPE;
            interfaceType = VIDEO_INTERFACE;
            device_album_screen_result.setText("视频");
            screenPopWindow.selectVideoView(0);
        }

        getDeviceData(interfaceType, type, false);
    }

    /**
     * @param interfaceType 接口类型 1 抓拍  2 紧急  3 录像
     * @param type          文件类型 1 图片 2 视频
     *                      刷新数据
     */
    public void getDeviceData(final int interfaceType, final int type, final boolean isHide) {
        // The blocking dialog appears only for non-silent loads while the activity shows this
        // fragment at position 0; pull-to-refresh passes isHide true and relies on the pull header
        // instead.
        if (!isHide && ((AlbumsActivity) getActivity()).currFragmentPos == 0) {
            progressDialog.setMessage("正在加载数据...");
            progressDialog.show();
        }
        // Selections refer to the old list, so they are dropped before the new one arrives.
        if (deviceEditFiles != null) {
            deviceEditFiles.clear();
        }
        mRemoteUtil.getDevicesData(interfaceType, type, new FtpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(getClass().getName(), result);
                // Leaving edit mode before the list is rebuilt keeps old checkbox state off the
                // new data.
                setEditMode(false);
                initDeviceData(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // An error whose message contains 404 is treated as an empty folder; any other
                // error, or a null exception or message, is treated as a lost connection.
                if (ex != null && ex.getMessage() != null && ex.getMessage().contains("404")) {
                    setDataView(false, "没有数据可显示");
                } else {
                    device_album_screen_rl.setVisibility(View.GONE);
                    albums_not_connect.setVisibility(View.VISIBLE);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    fragment_albums_freshlistview.onRefreshComplete();
                }

            }
        });
    }

    /**
     * Parses the device's JSON listing into a FileData whose files field holds FileInfo objects.
     */
    private void initDeviceData(String jsonData) {
        try {
            // A null or empty response shows the no-data view without reaching Gson.
            if (TextUtils.isEmpty(jsonData)) {
                setDataView(false, NO_DATA_TIP);
                return;
            }

            FileData fileData = new Gson().fromJson(jsonData, new TypeToken<FileData<ArrayList<FileInfo>>>() {
            }.getType());
            if (fileData.files == null || ((ArrayList) fileData.files).size() == 0) {
                setDataView(false, NO_DATA_TIP);
                return;
            } else {
                setDataView(true, null);
            }

            mCommentItems.clear();
            ArrayList<FileInfo> list = (ArrayList<FileInfo>) fileData.files;

            sortList(list);
            // The files are sorted before grouping. The grouped list replaces mCommentItems, so
            // the adapter only sees it once showData passes it on.
            mCommentItems = SortUtil.groupByDate(list);

            showData();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            fragment_albums_freshlistview.onRefreshComplete();
        }
    }

    /**
     * Pattern that file_date strings must match; strings that don't match parse to 0.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Sorts in place, newest first. Each date becomes milliseconds, and the two values are
     * compared as decimal strings with the right-hand one first. For lhs 1000 and rhs 2000 the
     * result is "2000".compareTo("1000"), which is positive, so the 2000 entry comes first.
     */
    public void sortList(ArrayList<FileInfo> list) {
        Collections.sort(list, new Comparator<FileInfo>() {
            @Override
            public int compare(FileInfo lhs, FileInfo rhs) {
                long date1 = parseTime2Long(lhs.getFile_date());
                long date2 = parseTime2Long(rhs.getFile_date());
                String date2Str = String.valueOf(date2);
                String date1Str = String.valueOf(date1);
                return date2Str.compareTo(date1Str);
            }
        });
    }

    /**
     * Returns 0 when the string does not fit the pattern. As the string "0", such a file compares
     * lower than any value starting with 1 to 9, so it sorts after those.
     */
    public long parseTime2Long(String dateStr) {
        try {
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0l;
        }
    }

    /**
     * Pulling is allowed only from the top, and a pull reloads the current filter silently.
     */
    private void pullToRefreshView() {
        fragment_albums_freshlistview.init(getActivity());
        fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        actualListView = fragment_albums_freshlistview.getRefreshableView();

        fragment_albums_freshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getDeviceData(interfaceType, type, true);
            }
        });
    }

    /**
     * The adapter is created once and bound to the pull list; later loads pass the new grouped
     * list through changeStatue instead of creating another adapter.
     */
    public void showData() {
        if (albumsAdapter == null) {
            albumsAdapter = new AlbumsAdapter(getActivity(), mCommentItems, 1, mCallbacks, false);
            fragment_albums_freshlistview.setAdapter(albumsAdapter);
        } else {
            albumsAdapter.changeStatue(mCommentItems);
        }
    }

    /**
     * Selection hooks that the adapter calls with FileInfo objects; long presses are ignored.
     */
    public AdapterSelect.Callbacks mCallbacks = new AdapterSelect.Callbacks() {
        @Override
        public void onItemSelected(FileInfo fileInfo, boolean isChecked) {
            if (isChecked) {
                deviceEditFiles.add(fileInfo);
            } else {
                deviceEditFiles.remove(fileInfo);
            }
            Log.i("onItemSelected", fileInfo.getFile_name());
        }

        @Override
        public void onItemLongSelected(FileInfo fileInfo) {

        }

        @Override
        public boolean isSelected(FileInfo fileInfo) {
            return deviceEditFiles.contains(fileInfo);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_album_screen_condition:
                // The toggle stays checked while the popup is open; the dismiss listener set just
                // after unchecks it.
                device_album_screen_condition.setChecked(true);
                screenPopWindow.showPopupWindow(device_album_screen_condition);
                closePopupWindow();
                break;
            case R.id.albums_preview_detail_delete:
                del();
                break;
            case R.id.albums_preview_detail_save:
                save();
                break;
            case R.id.device_album_screen_status:
                // The status label doubles as the mode flag: while it reads the edit-mode text,
                // tapping leaves edit mode, otherwise tapping enters it.
                if ("完成".equals(device_album_screen_status.getText())) {
                    setEditMode(false);
                } else {
                    setEditMode(true);
                }
                break;
            case R.id.albums_preview_detail_cancel:
                cancel();
                break;
            case R.id.tachograph_album_to_connect:
                // Opens the system Wi-Fi picker; the receiver then reloads when the connection
                // comes up.
                Intent mIntent = new Intent();
                mIntent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                startActivity(mIntent);
                break;
        }
    }

    private void closePopupWindow() {
        screenPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                device_album_screen_condition.setChecked(false);
            }
        });
    }

    @Override
    public View getScrollableView() {
        return fragment_albums_freshlistview;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by the filter popup with the chosen interface label and the media choice. Interface 1
     * maps the choice to images, videos or both; interface 2 always asks for both; interface 3
     * keeps the current file type. Any other label keeps both codes and simply reloads.
     */
    @Override
    public void doConfirm(String type, String choice) {
        // An empty label hides the header result text.
        device_album_screen_result.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);
        device_album_screen_result.setText(type);
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
        }
        if ("抓拍".equalsIgnoreCase(type)) {
            if (choice.contains("图片")) {
                this.type = IMAGE_TYPE;
            } else if (choice.contains("视频")) {
                this.type = VIDEO_TYPE;
            } else {
                this.type = IMAGE_VIDEO_TYPE;
            }
            interfaceType = 1;
        } else if (type.contains("紧急")) {
            this.type = IMAGE_VIDEO_TYPE;
            interfaceType = 2;
        } else if (type.contains("录像")) {
            interfaceType = 3;
        }
        getDeviceData(interfaceType, this.type, false);
    }

    /**
     * Switches between the list and the empty view, and always hides the connect prompt. The empty
     * branch also clears the grouped list, stops the dialog and the pull animation, and leaves
     * edit mode, because it serves as the last step of failed or empty loads.
     */
    public void setDataView(boolean isHaveDate, String content) {
        albums_not_connect.setVisibility(View.GONE);
        if (isHaveDate) {
            nodata_interface_id.setVisibility(View.GONE);
            nodata_interface_description.setText("");
            fragment_albums_freshlistview.setVisibility(View.VISIBLE);
        } else {
            if (mCommentItems != null) {
                mCommentItems.clear();
            }
            nodata_interface_id.setVisibility(View.VISIBLE);
            fragment_albums_freshlistview.setVisibility(View.GONE);
            nodata_interface_description.setText(content);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            fragment_albums_freshlistview.onRefreshComplete();
            setEditMode(false);
        }
    }

    /**
     * Queues the selected files for download, reporting progress, success and completion through
     * the notification helper. It then leaves edit mode, which clears the selection.
     */
    public void save() {
        if (deviceEditFiles != null && deviceEditFiles.size() > 0) {
            Toast.makeText(getActivity(), "已经添加到下载队列", Toast.LENGTH_SHORT).show();
            mRemoteUtil.startDownload(getActivity().getApplicationContext(), deviceEditFiles, new ProgressCallback<File>() {
                @Override
                public void onWaiting() {

                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // The notification shows progress from mRemoteUtil's current download info,
                    // not from the total and current arguments.
                    DownLoadInfo downLoadInfo = mRemoteUtil.getDownloadingInfo();
                    NotificationUtil.getInstance(getActivity()).showNotifyProgress(downLoadInfo.progress, downLoadInfo.fileInfo.getFile_name());
                }

                @Override
                public void onSuccess(File result) {
                    NotificationUtil.getInstance(getActivity()).sendDownloadSuccess(result);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    NotificationUtil.getInstance(getActivity()).cancelNofity();
                }
            });
            cancel();
        } else {
            Toast.makeText(getActivity(), "请选择要保存的文件", Toast.LENGTH_SHORT).show();
        }
    }
    
    /**
     * Deletes the selected files on the device while the dialog is shown; an empty selection only
     * shows a toast.
     */
    public void del() {
        if (deviceEditFiles == null || deviceEditFiles.size() == 0) {
            Toast.makeText(getActivity(), "您未选择要删除的文件", Toast.LENGTH_SHORT).show();
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage("正在删除...");
        progressDialog.show();

        try {
            mRemoteUtil.delFiles(deviceEditFiles, new FtpCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                    // Order matters: thumbnails and list entries are removed using deviceEditFiles
                    // before cancel empties it.
                    mRemoteUtil.delLocalFilesThumb(getActivity().getApplicationContext(), deviceEditFiles);
                    Iterator<DateViewItem> iterator = mCommentItems.iterator();
                    while (iterator.hasNext()) {
                        DateViewItem item = iterator.next();
                        try {
                            // Each date group drops the deleted files. A group left empty is
                            // removed through the iterator, so the loop stays valid.
                            item.fileInfos.removeAll(deviceEditFiles);
                            if (item.fileInfos.size() == 0) {
                                iterator.remove();
                            }
                        } catch (Exception e) {
                            Log.e("%s", "编辑文件列表中删除异常:" + e.getMessage());
                        }
                    }
                    // If no group remains, the empty view replaces the list.
                    if (mCommentItems.size() == 0) {
                        setDataView(false, NO_DATA_TIP);
                    }
                    cancel();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                    // On failure the selection is cleared too, so the user must select the files
                    // again.
                    cancel();
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before the first adapter exists, and an empty list can never enter edit mode.
     * Entering disables pull-to-refresh, clears the selection, shows the edit bar and raises the
     * list's bottom margin. Leaving restores the pull mode, clears select-all and the selection,
     * and hides the bar. The activity's checkbox is shown or hidden to match.
     */
    public void setEditMode(boolean isEdit) {
        if (albumsAdapter == null) {
            return;
        }
        if (albumsAdapter.getCount() == 0) {
            isEdit = false;
        }
        if (isEdit) {
            device_album_screen_status.setText("完成");
            fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.DISABLED);
            deviceEditFiles.clear();
            albumsAdapter.isEditMode = true;
            fragment_albums_gridview_edit.setVisibility(View.VISIBLE);
            albumsAdapter.notifyDataSetChanged();
            reSetfreshlistviewMarginBottom(true);
            ((AlbumsActivity) getActivity()).showCheckbox(View.VISIBLE);
        } else {
            device_album_screen_status.setText("编辑");
            fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            fragment_albums_gridview_edit.setVisibility(View.GONE);
            albumsAdapter.isEditMode = false;
            albumsAdapter.isChekedAll = false;
            // 更新adapter
            albumsAdapter.notifyDataSetChanged();
            reSetfreshlistviewMarginBottom(false);
            ((AlbumsActivity) getActivity()).showCheckbox(View.GONE);
            if (deviceEditFiles != null) {
                deviceEditFiles.clear();
            }
        }

    }

    public void cancel() {
        setEditMode(false);
    }

    @Override
    public void onDetach() {
        // The pending delayed reload is removed here so that it cannot run after detach.
        getActivity().unregisterReceiver(NetworkConnectChangedReceivernew);
        mHandler.removeMessages(1);
        super.onDetach();
    }

    //设置状态
    BroadcastReceiver NetworkConnectChangedReceivernew = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Wi-Fi switched off hides the album and shows the connect prompt; other Wi-Fi states
            // are only logged.
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                if (wifiState == WifiManager.WIFI_STATE_DISABLING) {
                    Log.e("WIFI_CHANGED_ACTION", "start opening");
                } else if (wifiState == WifiManager.WIFI_STATE_ENABLING) {
                    Log.e("WIFI_CHANGED_ACTION", "opening now");
                } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    device_album_screen_rl.setVisibility(View.GONE);
                    albums_not_connect.setVisibility(View.VISIBLE);
                    Log.e("WIFI_CHANGED_ACTION", "closing");
                } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    Log.e("WIFI_CHANGED_ACTION", "opened");
                } else {
                    Log.e("WIFI_CHANGED_ACTION", "wifiState=" + wifiState);
                }
            }
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    // netWorkState tracks connection events. CONNECTING sets it to 1; the first
                    // CONNECTED after that moves it to 2; the next CONNECTED resets it to 0 and
                    // reloads after 2000 ms through mHandler. A CONNECTED seen while it is 0
                    // reloads at once.
                    if (NetworkInfo.State.CONNECTING == state) {
                        netWorkState = 1;
                        Log.e("NETWORK_CHANGED_ACTION", "NetworkInfo.State=NetworkInfo.State.CONNECTING");
                    } else if (NetworkInfo.State.CONNECTED == state) {
                        Log.e("NETWORK_CHANGED_ACTION", "NetworkInfo.State=NetworkInfo.State.CONNECTED");
                        if (netWorkState == 1) {
                            netWorkState = 2;
                        } else if (netWorkState == 2) {
                            netWorkState = 0;
                            mHandler.sendEmptyMessageDelayed(1, 2000);
                        } else {
                            initDatas();
                        }
                    } else {
                        // Any other state, such as disconnected, shows the connect prompt.
                        Log.e("NETWORK_CHANGED_ACTION", "NetworkInfo.State=" + state);
                        device_album_screen_rl.setVisibility(View.GONE);
                        albums_not_connect.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    public int netWorkState;
    /**
     * Runs the delayed reload that the receiver posts as message 1.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                initDatas();
            }
        }
    };

    /**
     * Makes the first file named file_name, searching all groups, the only selection and deletes
     * it through del. If no name matches, del reports that nothing is selected.
     */
    public void previewDelete(String file_name) {
        if (deviceEditFiles != null) {
            deviceEditFiles.clear();
        }
        boolean isStop = false;
        for (DateViewItem items : mCommentItems) {
            for (FileInfo fileInfo : items.fileInfos) {
                if (fileInfo.getFile_name().equals(file_name)) {
                    deviceEditFiles.add(fileInfo);
                    isStop = true;
                    break;
                }
            }
            if (isStop) {
                break;
            }
        }

        del();
    }

    /**
     * Edit mode sets the bottom margin to the adapter's px2dip of 180 so the list leaves room for
     * the edit bar; leaving edit mode sets the margin back to 0.
     */
    public void reSetfreshlistviewMarginBottom(boolean is) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment_albums_freshlistview
                .getLayoutParams();

        if (is) {
            lp.bottomMargin = albumsAdapter.px2dip(getActivity(), 180);
        } else {
            lp.bottomMargin = 0;
        }
    }

    @Override
    public void onStop() {
        // Closes any open dialog when the fragment stops.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onStop();
    }

    /**
     * Sets the adapter's select-all flag and makes the selection match: every file in every date
     * group when true, none when false.
     */
    public void selectAll(boolean isSelect) {
        albumsAdapter.isChekedAll = isSelect;
        albumsAdapter.notifyDataSetChanged();
        if (!isSelect) {
            if (deviceEditFiles != null) {
                deviceEditFiles.clear();
            }
        } else {
            deviceEditFiles.clear();
            for (DateViewItem dateViewItem : mCommentItems) {
                for (FileInfo fileInfo : dateViewItem.fileInfos) {
                    deviceEditFiles.add(fileInfo);
                }
            }
        }
    }
}
