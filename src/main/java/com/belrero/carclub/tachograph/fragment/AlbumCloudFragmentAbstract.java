/*
 * Shows the files a device has stored in the cloud album as a paged list grouped by date, with a
 * type filter, a multi-select edit mode, and download and delete of the selected files.
 * onCreateView binds the views once, and initDatas starts the first getDatas request. Its callback
 * passes the JSON to handleOrderList, which merges the page into mCommentItems and calls showData
 * to feed AlbumsAdapter. The pull-to-refresh listener, the filter popup (doConfirm) and the delete
 * flow all share page, page_total, fileType, mCommentItems and cloundEditFiles. Every load ends by
 * posting message 3 to mHander, which stops the refresh spinner and the progress dialog.
 */
package com.belrero.carclub.tachograph.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.tachograph.activity.AlbumsActivity;
import com.belrero.carclub.tachograph.adapter.AdapterSelect;
import com.belrero.carclub.tachograph.adapter.AlbumsAdapter;
import com.belrero.carclub.tachograph.bean.CloundData;
import com.belrero.carclub.tachograph.bean.CloundFileInfo;
import com.belrero.carclub.tachograph.bean.DateViewItem;
import com.belrero.carclub.tachograph.bean.DateViewItemClound;
import com.belrero.carclub.tachograph.bean.UserParams;
import com.belrero.carclub.tachograph.utils.AbstractScrollAbleFragment;
import com.belrero.carclub.tachograph.utils.FileUtils;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;
import com.belrero.carclub.tachograph.utils.NotificationUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.tachograph.utils.UnifiedPromptDialog;
import com.belrero.carclub.tachograph.view.AlbumScreenPopWindow;
import com.belrero.library.cloud.CloudUtil;
import com.belrero.library.cloud.XCallBack;
import com.belrero.library.cloud.bean.ResultList;
import com.belrero.library.ftp.bean.FileInfo;
import com.belrero.library.ftp.util.DownLoadInfo;
import com.belrero.library.ftp.util.RemoteUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AlbumCloudFragmentAbstract extends AbstractScrollAbleFragment implements View.OnClickListener, AlbumScreenPopWindow.ScreenInterfaces {
    private Context mContext;

    private View view;
    private Unbinder unbinder;

    /**
     * One-based index of the page last requested. Pull-up adds one, while pull-down and a filter
     * change reset it to 1. A failed load-more subtracts one, so the next pull-up asks for the
     * same page again.
     */
    private int page = 1;
    /**
     * Number of items asked for per request. It is sent with page to CloudUtil.getCloudAlbums.
     */
    private int pageSize = 12;
    /**
     * Total page count from the server's pagetotal field, or 0 when the field is missing. Once
     * page reaches it, pull-up sends no more requests.
     */
    private int page_total;
    private final String NO_DATA_TIP = "没有找到任何内容！";

    /**
     * VIDEO_TYPE and IMAGE_TYPE are the only values doConfirm and initDatas put into fileType. A
     * null fileType requests every type.
     */
    private final String VIDEO_TYPE = "video";
    private final String IMAGE_TYPE = "image";

    @BindView(R.id.device_album_screen_condition)
    ToggleButton device_album_screen_condition;
    private AlbumScreenPopWindow screenPopWindow;
    @BindView(R.id.device_album_screen_result)
    TextView device_album_screen_result;
    @BindView(R.id.device_album_screen_status)
    TextView device_album_screen_status;
    @BindView(R.id.nodata_interface)
    LinearLayout nodata_interface_id;
    @BindView(R.id.nodata_interface_image)
    ImageView nodata_interface_image;
    @BindView(R.id.nodata_interface_description)
    TextView nodata_interface_description;
    @BindView(R.id.fragment_albums_freshlistview)
    MabangPullToRefresh fragment_albums_freshlistview;
    @BindView(R.id.fragment_albums_gridview_edit)
    LinearLayout fragment_albums_gridview_edit;
    @BindView(R.id.albums_preview_detail_delete)
    LinearLayout albums_preview_detail_delete;
    @BindView(R.id.albums_preview_detail_save)
    LinearLayout albums_preview_detail_save;
    @BindView(R.id.albums_preview_detail_cancel)
    LinearLayout albums_preview_detail_cancel;

    @BindView(R.id.tvSpace)
    TextView tvSpace;
    /**
     * Date groups that back the adapter. AlbumsAdapter receives this same list instance, so the
     * code changes it in place and then calls notifyDataSetChanged instead of replacing it.
     */
    private List<DateViewItem> mCommentItems;
    public AlbumsAdapter albumsAdapter;
    /**
     * Files currently ticked in edit mode, used by save, del and the adapter's isSelected. Every
     * getDatas call clears it, and so does leaving edit mode.
     */
    private List<FileInfo> cloundEditFiles = new ArrayList<>();
    RemoteUtil mRemoteUtil;
    public ProgressDialog progressDialog;
    UnifiedPromptDialog deleteDialog;

    String spaceTotal;
    String spaceRemain;
    /**
     * Copied from LoginManager.token each time onCreateView runs, then sent with every cloud
     * request.
     */
    String token = "";
    String version = null;
    /**
     * Type filter sent to the server. Null means all types, otherwise VIDEO_TYPE or IMAGE_TYPE.
     */
    String fileType = null;
    Gson gson = new Gson();

    /**
     * Listener for the delete confirmation dialog. Confirm closes the dialog and calls del, which
     * removes everything in cloundEditFiles. Cancel only closes the dialog.
     */
    private UnifiedPromptDialog.ClickListenerInterfaces deleteListener = new UnifiedPromptDialog.ClickListenerInterfaces() {
        @Override
        public void doConfirm() {
            deleteDialog.dismiss();
            del();
        }

        @Override
        public void doCancel() {
            deleteDialog.dismiss();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        token = LoginManager.token;
        // The inflated view is kept across onCreateView calls, so the list and its paging survive.
        // A reused view is first removed from its old parent, because Android throws if a view
        // that already has a parent is added to another one.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_albums_file, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }


        return view;
    }

    private void initView() {
        // The views have to be bound here, before the code below and the first getDatas touch
        // them.
        unbinder = ButterKnife.bind(this, view);
        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_album);
        nodata_interface_description.setText(NO_DATA_TIP);
        nodata_interface_id.setBackgroundColor(0xffefefef);


        device_album_screen_condition.setOnClickListener(this);
        albums_preview_detail_delete.setOnClickListener(this);
        albums_preview_detail_save.setOnClickListener(this);
        albums_preview_detail_cancel.setOnClickListener(this);
        device_album_screen_status.setOnClickListener(this);
        device_album_screen_result.setVisibility(View.VISIBLE);
        device_album_screen_result.setText("全部");

        // The header is inflated separately and tvSpace is reassigned to its TextView. From here
        // on, the storage-space text goes into the list header.
        View header = getActivity().getLayoutInflater().inflate(R.layout.fragment_albums_file_listview_header, null);
        tvSpace = (TextView) header.findViewById(R.id.tvSpace);

        fragment_albums_freshlistview.getRefreshableView().addHeaderView(header);
        // The dialog is created only once, and later loads and deletes just change its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("正在请求数据...");
        }
        initDatas();
    }

    /**
     * 初始化相关的数据
     */
    private void initDatas() {

        // The fragment registers itself as ScreenInterfaces, so the filter the user picks comes
        // back through doConfirm.
        screenPopWindow = new AlbumScreenPopWindow(getActivity(), 2);
        screenPopWindow.setClickListener(this);
        mCommentItems = new ArrayList<DateViewItem>();
        pullToRefreshView();
        version = FileUtils.getVersionName(getActivity());
        // When the hosting activity's isShare is above zero, the filter starts on video. This is
        // set before the first getDatas, so the first request already asks only for videos.
        if (((AlbumsActivity) getActivity()).isShare > 0) {
            fileType = VIDEO_TYPE;
            device_album_screen_result.setText("视频");
            screenPopWindow.selectVideoView(2);

        }
        getDatas(true);
    }

    public void getDatas(final boolean isRefresh) {
        // isRefresh true means page 1 replaces the list, and false means the page is appended. The
        // progress dialog appears only on a refresh while the activity's currFragmentPos is 2, so
        // loads started while another tab is showing run without it.
        if (isRefresh && ((AlbumsActivity) getActivity()).currFragmentPos == 2) {
            progressDialog.setMessage("正在请求数据...");
            progressDialog.show();
        }
        if (cloundEditFiles != null) {
            cloundEditFiles.clear();
        }
        CloudUtil.getCloudAlbums(token, version, UserParams.getTochgraphDevId(getActivity()), null, fileType, page, pageSize, new XCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("result", "page=" + page + "," + result);
                // Each successful response leaves edit mode before the list is rebuilt.
                setEditMode(false);
                handleOrderList(result, isRefresh);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load-more rolls page back and stops the spinner. For example, if page 3
                // fails, page returns to 2, so the next pull-up asks for 3 again. A failed refresh
                // on page 1 instead shows the network message in place of the list.
                if (!isRefresh) {
                    page--;
                    fragment_albums_freshlistview.onRefreshComplete();
                } else if (page == 1) {
                    setDataView(false, "您的网络不给力，请稍后再试！");
                }
            }
        });
    }

    /**
     * Parses the JSON into ResultList<CloundData>, where code 1000 means success. Any other code
     * clears the items and shows the server's msg in the no-data view. A null data field returns
     * without touching the list. Every path, including exceptions, still reaches the finally
     * block.
     */
    private void handleOrderList(String result, boolean isRefresh) {
        try {
            Type type = new TypeToken<ResultList<CloundData>>() {
            }.getType();
            ResultList<CloundData> list = gson.fromJson(result, type);
            if (list.code != 1000) {
                setNoDataView(false, list.msg);
                return;
            }
            if (list.data == null) {
                return;
            }
            spaceRemain = list.data.spaceRemaining;
            spaceTotal = list.data.spaceTotal;
            // Integer.valueOf throws on non-numeric text. The outer catch then drops this page,
            // and the finally block still runs.
            page_total = Integer.valueOf(list.data.pagetotal == null ? "0" : list.data.pagetotal);
            CloundData data = list.data;
            // The capacity text is updated only from first-page responses.
            if (page == 1) {
                tvSpace.setText("空间总容量:" + spaceTotal + "," + "剩余容量:" + spaceRemain);
            }

            // An empty first page shows the no-data view. An empty later page goes to the else
            // branch and adds nothing.
            if (page == 1 && data.list.size() == 0) {
                setNoDataView(false, NO_DATA_TIP);
            } else {
                // The old list is cleared only after parsing has succeeded, so a refresh that
                // fails earlier keeps what was shown before.
                if (isRefresh) {
                    mCommentItems.clear();
                }
                DateViewItem item;
                // The server groups files by date. On pages after the first, a group whose date
                // equals the last group already in the list is merged into it instead of getting a
                // second header. For example, if page 1 ends with date D holding 5 files and page
                // 2 begins with D holding 3, the list ends up with one D group of 8.
                for (DateViewItemClound itemClound : data.list) {
                    boolean isSame = false;
                    if (mCommentItems.size() > 0 && page > 1) {
                        item = mCommentItems.get(mCommentItems.size() - 1);
                        Log.d("lastItem", item.date);
                        if (!itemClound.date.equals(item.date)) {
                            item = new DateViewItem();
                            item.date = itemClound.date;
                        } else {
                            isSame = true;
                        }
                    } else {
                        item = new DateViewItem();
                        item.date = itemClound.date;
                    }
                    for (CloundFileInfo dataItem : itemClound.list) {
                        FileInfo fileInfo = new FileInfo();
                        // The id arrives as a string. A non-numeric id throws, which abandons the
                        // rest of this page through the catch.
                        fileInfo.setId(Integer.valueOf(dataItem.id));
                        fileInfo.setFile_path(dataItem.url);
                        fileInfo.setDuration(dataItem.length);
                        fileInfo.setTs_thumbnail_path(dataItem.thumb);
                        fileInfo.big_thumbnail_img = dataItem.front_image;
                        // The type is the text after the last dot and the name is the text after
                        // the last slash. For example, ".../dir/clip01.mp4" gives type "mp4" and
                        // name "clip01.mp4".
                        if (!TextUtils.isEmpty(dataItem.url)) {
                            fileInfo.setFile_type(dataItem.url.substring(dataItem.url.lastIndexOf(".") + 1));
                            fileInfo.setFile_name(dataItem.url.substring(dataItem.url.lastIndexOf("/") + 1));
                        }
                        if (fileInfo.getFile_type().equals("mp4") && !TextUtils.isEmpty(dataItem.front_image)) {
                            // An mp4 that has a front image gets a thumbnail name with the
                            // extension swapped, so "clip01.mp4" becomes "clip01.png". Any other
                            // file uses its own name as the thumbnail name.
                            fileInfo.setTs_thumbnail_name(fileInfo.getFile_name().substring(0, fileInfo.getFile_name().lastIndexOf(".")) + ".png");
                        } else {
                            fileInfo.setTs_thumbnail_name(fileInfo.getFile_name());
                        }
                        fileInfo.webUrl = dataItem.detail;
                        // create_time is in seconds and is multiplied by 1000 to get milliseconds
                        // before formatting. For example, 5 becomes 5000 ms.
                        fileInfo.setFile_date(timeStampToDate(Long.valueOf(dataItem.create_time) * 1000, "yyyy-MM-dd HH:mm:ss"));
                        fileInfo.isLocal = 2;
                        fileInfo.setFile_len(Long.valueOf(dataItem.size));
                        item.fileInfos.add(fileInfo);
                    }
                    if (!isSame) {
                        mCommentItems.add(item);
                    }
                }
                // The list is switched back to visible only when at least one group exists after
                // the merge.
                if (mCommentItems.size() > 0) {
                    setDataView(true, NO_DATA_TIP);
                }
                showData();
            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Message 3 is delayed by one second and sent on every outcome, including the early
            // returns and exceptions. It stops the spinner and the dialog, and it locks pull-up
            // once the last page has loaded.
            Message msg = mHander.obtainMessage();
            msg.what = 3;
            mHander.sendMessageDelayed(msg, 1000);
        }
    }

    private void pullToRefreshView() {
        fragment_albums_freshlistview.init(getActivity());
        // Pull-down reloads from page 1 and pull-up fetches the next page. setEditMode and the
        // mHander messages change this mode later.
        fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.BOTH);
        fragment_albums_freshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // While editing, a refresh must not rebuild the list and lose the selection. So no
                // request is sent, and message 1 only ends the spinner one second later.
                if (albumsAdapter != null && albumsAdapter.isEditMode) {

                    Message msg = mHander.obtainMessage();
                    msg.what = 1;
                    mHander.sendMessageDelayed(msg, 1000);
                } else {
                    fragment_albums_freshlistview.setHasMoreData(true);
                    page = 1;
                    getDatas(true);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Once the last page has been loaded, no request is made. Message 2 then stops the
                // spinner and limits the list to pull-down. For example, with page_total 3 and
                // page 3, pull-up fetches nothing.
                if (page >= page_total) {
                    Message msg = mHander.obtainMessage();
                    msg.what = 2;
                    mHander.sendMessageDelayed(msg, 1000);
                } else {
                    if (albumsAdapter != null && albumsAdapter.isEditMode) {

                        Message msg = mHander.obtainMessage();
                        msg.what = 1;
                        mHander.sendMessageDelayed(msg, 1000);
                    } else {
                        page++;
                        getDatas(false);
                    }
                }
            }
        });
    }

    /**
     * 展示数据
     */
    public void showData() {
        // The adapter is created on the first data arrival and reused after that, since it holds
        // the same mCommentItems list.
        if (albumsAdapter == null) {
            albumsAdapter = new AlbumsAdapter(getActivity(), mCommentItems, 3, mCallbacks, false);
            fragment_albums_freshlistview.setAdapter(albumsAdapter);
        } else {
            albumsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter calls these methods when a check box changes, and calls isSelected to redraw
     * ticks from cloundEditFiles. Removal and contains both use FileInfo equality.
     */
    public AdapterSelect.Callbacks mCallbacks = new AdapterSelect.Callbacks() {
        @Override
        public void onItemSelected(FileInfo fileInfo, boolean isCheked) {
            if (isCheked) {
                cloundEditFiles.add(fileInfo);
            } else {
                cloundEditFiles.remove(fileInfo);
            }
            Log.i("onItemSelected", fileInfo.getFile_name() == null ? fileInfo.getFile_path() : fileInfo.getFile_name());
        }

        @Override
        public void onItemLongSelected(FileInfo fileInfo) {

        }

        @Override
        public boolean isSelected(FileInfo fileInfo) {
            return cloundEditFiles.contains(fileInfo);
        }
    };

    /**
     * 1: 编辑模式下结束刷新；2: 没有更多数据；3: 数据加载完成
     */
    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.BOTH);
                    fragment_albums_freshlistview.onRefreshComplete();
                    break;
                case 2:
                    fragment_albums_freshlistview.onRefreshComplete();
                    fragment_albums_freshlistview.setHasMoreData(false);
                    fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    break;
                case 3:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    fragment_albums_freshlistview.onRefreshComplete();
                    // After a load, if no page remains and the list is not in edit mode, pull-up
                    // is turned off.
                    if (page >= page_total && albumsAdapter != null && !albumsAdapter.isEditMode) {
                        fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        fragment_albums_freshlistview.setHasMoreData(false);
                    }
                    break;
            }

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_album_screen_condition:
                // The toggle stays checked while the popup is open. The dismiss listener installed
                // by closePopupWindow unchecks it again.
                device_album_screen_condition.setChecked(true);
                screenPopWindow.showPopupWindow(device_album_screen_condition);
                closePopupWindow();
                break;
            case R.id.albums_preview_detail_delete:

                // Delete with nothing selected shows only a toast. Otherwise the confirmation
                // dialog opens, and del runs from deleteListener.
                if (cloundEditFiles.size() == 0) {
                    Toast.makeText(getActivity(), "您未选择要删除的文件", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    initDelDialog();
                }
                break;
            case R.id.albums_preview_detail_cancel:
                cancel();
                break;
            case R.id.albums_preview_detail_save:
                save();
                break;
            case R.id.device_album_screen_status:
                // The status label also serves as the mode flag. setEditMode writes the done text
                // when entering edit mode, so a tap while that text shows leaves edit mode and any
                // other text enters it.
                if ("完成".equals(device_album_screen_status.getText())) {
                    setEditMode(false);
                } else {
                    setEditMode(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the selection to RemoteUtil's download queue and shows progress and success through
     * NotificationUtil. It then leaves edit mode immediately, without waiting for the downloads.
     */
    public void save() {

        if (cloundEditFiles != null && cloundEditFiles.size() > 0) {
            Toast.makeText(getActivity(), "已经加入下载队列", Toast.LENGTH_SHORT).show();
            if (mRemoteUtil == null) {
                mRemoteUtil = RemoteUtil.getInstance(getActivity().getApplication());
            }
            mRemoteUtil.startDownload(getActivity().getApplicationContext(), cloundEditFiles, new org.xutils.common.Callback.ProgressCallback<File>() {
                @Override
                public void onWaiting() {
                }

                @Override
                public void onStarted() {

                }

                @Override
                public void onLoading(long l, long l1, boolean b) {
                    // Progress and file name come from RemoteUtil's current download info, not
                    // from the callback's own arguments.
                    DownLoadInfo info = mRemoteUtil.getDownloadingInfo();
                    NotificationUtil.getInstance(getActivity()).showNotifyProgress(info.progress, info.fileInfo.getFile_name());

                }

                @Override
                public void onSuccess(File file) {
                    NotificationUtil.getInstance(getActivity()).sendDownloadSuccess(file);
                }

                @Override
                public void onError(Throwable throwable, boolean b) {

                    Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException e) {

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

    public void initDelDialog() {
        // The dialog is reused. Its title is reset on each show, then replaced with the
        // shared-video warning if any selected file is an mp4.
        if (deleteDialog == null) {

            deleteDialog = new UnifiedPromptDialog(getActivity());
        }
        deleteDialog.setClicklistener(deleteListener);
        deleteDialog.show();
        deleteDialog.setTitleText("确认要删除吗？");
        for (FileInfo item : cloundEditFiles) {
            if ("mp4".equals(item.getFile_type())) {
                deleteDialog.setTitleText("已分享的视频，将被删除，确认要删除吗？");
                break;
            }
        }
        deleteDialog.setSecondbtnText("确定");
    }

    /**
     * Sends the selected files to the cloud delete call. On code 1000 they are removed locally
     * from each date group, and any group left empty is dropped. If no group remains,
     * getDatas(false) fetches the current page again. Every outcome leaves edit mode.
     */
    public void del() {
        if (cloundEditFiles != null && cloundEditFiles.size() != 0) {
            if (progressDialog != null) {
                progressDialog.setMessage("正在删除...");
                progressDialog.show();
            }
            CloudUtil.delAlbums(token, version, UserParams.getTochgraphDevId(getActivity()), cloundEditFiles, new XCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        int code = StringUtils.getIntFromJson(result, "code");
                        if (code == 1000) {
                            if (mCommentItems != null) {
                                if (mCommentItems.size() > 0) {
                                    Iterator<DateViewItem> iterator = mCommentItems.iterator();
                                    while (iterator.hasNext()) {
                                        DateViewItem item = iterator.next();
                                        // removeAll matches by FileInfo equality, the same
                                        // equality used when the files were added to
                                        // cloundEditFiles.
                                        item.fileInfos.removeAll(cloundEditFiles);
                                        if (item.fileInfos.size() == 0) {
                                            iterator.remove();
                                        }
                                        for (FileInfo info : item.fileInfos) {
                                            Log.d("未删除文件", "id=" + info.getId());

                                        }
                                    }
                                }
                            }

                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            if (mCommentItems.size() == 0) {
                                getDatas(false);
                            }
                        } else {
                            String msg = StringUtils.getStringFromJson(result, "msg");
                            Toast.makeText(getActivity(), "删除失败：code=" + code + "，msg=" + msg, Toast.LENGTH_SHORT).show();
                        }
                        // Leaving edit mode here also clears cloundEditFiles, after the local
                        // removal above has already used it.
                        cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    cancel();
                    Toast.makeText(getActivity(), "删除失败:" + ex.getMessage(), Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFinished() {
                    cancel();
                }
            });
        } else {
            Toast.makeText(getActivity(), "您还没选择要删除的文件", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaves edit mode: hides the edit bar, re-enables pull in both directions and clears the
     * selection.
     */
    public void cancel() {
        setEditMode(false);
    }

    private void closePopupWindow() {
        // The listener unchecks the filter toggle whenever the popup closes, however it is
        // dismissed.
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
     * Maps the chosen label to fileType. The all label sets null, a label containing the image
     * word sets IMAGE_TYPE and one containing the video word sets VIDEO_TYPE. Any other label
     * keeps the previous fileType. Paging then restarts at page 1 with a refresh.
     */
    @Override
    public void doConfirm(String type, String result) {
        device_album_screen_result.setVisibility(TextUtils.isEmpty(result) ? View.GONE : View.VISIBLE);
        device_album_screen_result.setText(result);
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
        }
        if ("全部".equals(result)) {
            fileType = null;
        } else {
            if (result.contains("图片")) {
                fileType = IMAGE_TYPE;
            } else if (result.contains("视频")) {
                fileType = VIDEO_TYPE;
            }
        }
        page = 1;
        fragment_albums_freshlistview.setHasMoreData(true);
        getDatas(true);

    }

    /**
     * Does nothing before the adapter exists, and an empty adapter forces a return to normal mode.
     * Entering disables pull-to-refresh, clears the selection, shows the bottom edit bar and
     * reserves a bottom margin for it. Leaving reverses each of these and also clears the
     * adapter's select-all flag.
     */
    public void setEditMode(boolean show) {
        if (albumsAdapter == null) {
            return;
        }
        if (albumsAdapter.getCount() == 0) {
            show = false;
        }
        if (show) {
            device_album_screen_status.setText("完成");
            fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.DISABLED);
            cloundEditFiles.clear();
            albumsAdapter.isEditMode = true;
            fragment_albums_gridview_edit.setVisibility(View.VISIBLE);
            albumsAdapter.notifyDataSetChanged();
            reSetfreshlistviewMarginBottom(true);
            ((AlbumsActivity) getActivity()).showCheckbox(View.VISIBLE);
        } else {
            device_album_screen_status.setText("编辑");
            fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.BOTH);
            fragment_albums_gridview_edit.setVisibility(View.GONE);
            albumsAdapter.isEditMode = false;
            albumsAdapter.isChekedAll = false;
            albumsAdapter.notifyDataSetChanged();
            reSetfreshlistviewMarginBottom(false);
            ((AlbumsActivity) getActivity()).showCheckbox(View.GONE);
            if (cloundEditFiles != null) {
                cloundEditFiles.clear();
            }

        }
    }


    /**
     * 设置是否显示没有数据的界面
     */
    public void setNoDataView(boolean isHasDatas, String desc) {
        // Unlike setDataView, the false branch empties mCommentItems and hides the list itself,
        // not just showing the message.
        if (isHasDatas) {
            nodata_interface_id.setVisibility(View.GONE);
            nodata_interface_description.setText("");
            fragment_albums_freshlistview.setVisibility(View.VISIBLE);
        } else {
            if (mCommentItems != null) {
                mCommentItems.clear();
            }
            nodata_interface_id.setVisibility(View.VISIBLE);
            nodata_interface_description.setText(desc);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            fragment_albums_freshlistview.onRefreshComplete();
            fragment_albums_freshlistview.setVisibility(View.GONE);
        }
    }

    /**
     * The false branch shows the message but keeps the list's items, and leaves edit mode. Both
     * branches end the spinner and close the progress dialog.
     */
    public void setDataView(boolean isHasData, String desc) {
        if (isHasData) {
            nodata_interface_id.setVisibility(View.GONE);
            fragment_albums_freshlistview.setVisibility(View.VISIBLE);
            nodata_interface_description.setText("");
        } else {
            nodata_interface_id.setVisibility(View.VISIBLE);
            nodata_interface_description.setText(desc);
            setEditMode(false);
        }
        fragment_albums_freshlistview.onRefreshComplete();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Selects only the first file whose id matches and deletes it through del. If no file matches,
     * the selection stays empty and del shows its nothing-selected toast.
     */
    public void previewDelete(int id) {
        boolean isId = false;
        cloundEditFiles.clear();
        for (DateViewItem item : mCommentItems) {
            for (FileInfo listItem : item.fileInfos) {
                if ((listItem.getId() == id)) {
                    isId = true;
                    cloundEditFiles.add(listItem);
                    break;
                }
            }
            if (isId) {
                break;
            }
        }
        del();
    }

    public void reSetfreshlistviewMarginBottom(boolean isEdit) {
        // The cast requires the list's parent to be a RelativeLayout. The 180 is converted through
        // the adapter's px2dip, and the margin returns to 0 outside edit mode.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment_albums_freshlistview.getLayoutParams();
        if (isEdit) {
            layoutParams.bottomMargin = albumsAdapter.px2dip(getActivity(), 180);
        } else {
            layoutParams.bottomMargin = 0;
        }
    }


    @Override
    public void onStop() {
        // The dialog is closed so it does not stay up over a screen that is no longer visible.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onStop();
    }

    /**
     * Keeps cloundEditFiles in step with the adapter's select-all flag. True fills it with every
     * file of every loaded group, and false empties it. Files on pages not yet loaded are not
     * included.
     */
    public void selectAll(boolean isChekedAll) {
        albumsAdapter.isChekedAll = isChekedAll;
        albumsAdapter.notifyDataSetChanged();
        if (!isChekedAll && cloundEditFiles != null) {
            cloundEditFiles.clear();

        } else {
            cloundEditFiles.clear();
            for (DateViewItem item : mCommentItems) {
                for (FileInfo listItem : item.fileInfos) {
                    cloundEditFiles.add(listItem);
                }
            }
        }
    }

    /**
     * Formats epoch milliseconds with the given pattern, using the default locale and time zone.
     * It returns null when the pattern is rejected, because the exception is caught.
     */
    public static String timeStampToDate(long time, String patternFormat) {
        String retVal = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternFormat);
            retVal = simpleDateFormat.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }
}
