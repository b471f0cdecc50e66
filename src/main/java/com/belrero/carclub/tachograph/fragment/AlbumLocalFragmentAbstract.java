/*
 * Shows the phone's locally stored album files as date-grouped lists in a pull-to-refresh view,
 * with filtering by file type and multi-select deletion. LocalUtil loads the file list as JSON off
 * the caller's path; callbacks post it to mHandler, and parseData turns it into DateViewItem
 * groups. Two lists are kept: copy_mCommentItems holds every loaded group, while mCommentItems
 * holds what the adapter shows after filter() has applied lastFilterType. Selections for deletion
 * accumulate in localEditFiles, fed by the adapter through mCallbacks or by selectAll and
 * previewDelete, and del() consumes them. Edit mode is switched by setEditMode, which also clears
 * that selection.
 */
package com.belrero.carclub.tachograph.fragment;

import android.app.ProgressDialog;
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
import com.belrero.carclub.tachograph.activity.AlbumsActivity;
import com.belrero.carclub.tachograph.adapter.AdapterSelect;
import com.belrero.carclub.tachograph.adapter.AlbumsAdapter;
import com.belrero.carclub.tachograph.bean.DateViewItem;
import com.belrero.carclub.tachograph.utils.AbstractScrollAbleFragment;
import com.belrero.carclub.tachograph.utils.MabangPullToRefresh;
import com.belrero.carclub.tachograph.utils.SortUtil;
import com.belrero.carclub.tachograph.view.AlbumScreenPopWindow;
import com.belrero.library.ftp.FtpCallback;
import com.belrero.library.ftp.bean.FileInfo;
import com.belrero.library.ftp.util.LocalUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class AlbumLocalFragmentAbstract extends AbstractScrollAbleFragment implements View.OnClickListener, AlbumScreenPopWindow.ScreenInterfaces {
    /**
     * Message codes for mHandler: SUCCESS carries the loaded JSON, ERROR carries nothing, and
     * NOTIFY_DATA only asks the adapter to redraw thumbnails.
     */
    private final int SUCCESS = 2, ERROR = -1, NOTIFY_DATA = 1;
    /**
     * No-op listener installed into the LocalUtil singleton on destroy, so later thumbnail updates
     * no longer post to this fragment's handler.
     */
    private static final LocalUtil.ThumbnailRefresh EMPTY_REFRESH = new LocalUtil.ThumbnailRefresh() {
        @Override
        public void refresh() {
        }
    };

    @BindView(R.id.fragment_albums_freshlistview)
    MabangPullToRefresh fragment_albums_freshlistview;
    @BindView(R.id.device_album_screen_result)
    TextView device_album_screen_result;
    @BindView(R.id.device_album_screen_status)
    TextView device_album_screen_status;

    private AlbumScreenPopWindow screenPopWindow;
    private List<DateViewItem> mCommentItems;
    public AlbumsAdapter albumsAdapter;
    private int page = 1;
    /**
     * Unfiltered groups from the last load or deletion; filter() always rebuilds the shown list
     * from this one.
     */
    private List<DateViewItem> copy_mCommentItems = new ArrayList<>();
    private final String NO_DATA_TIP = "没有找到任何内容！";
    private Unbinder unbinder;
    @BindView(R.id.nodata_interface)
    LinearLayout nodata_interface_id;
    @BindView(R.id.nodata_interface_description)
    TextView nodata_interface_description;
    @BindView(R.id.device_album_screen_condition)
    ToggleButton device_album_screen_condition;
    @BindView(R.id.albums_preview_detail_delete)
    LinearLayout albums_preview_detail_delete;

    public LocalUtil mLocalUtil;
    private View view;
    /**
     * Files currently checked for deletion; del() acts on exactly this list.
     */
    private List<FileInfo> localEditFiles = new ArrayList();
    @BindView(R.id.fragment_albums_gridview_edit)
    LinearLayout fragment_albums_gridview_edit;
    @BindView(R.id.albums_preview_detail_save)
    LinearLayout albums_preview_detail_save;
    @BindView(R.id.albums_preview_detail_cancel)
    LinearLayout albums_preview_detail_cancel;
    @BindView(R.id.nodata_interface_image)
    ImageView nodata_interface_image;
    public ProgressDialog progressDialog;
    /**
     * Type last passed to filter(): "" or null means all, otherwise a value compared with
     * FileInfo.getFile_type(), such as "jpg" or "mp4".
     */
    public String lastFilterType;

    /**
     * 分享进入时是否已切换到视频列表
     */
    public boolean isShareOncreate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LocalUtil is fetched before any view work because initDatas and getLocalData call it
        // during onCreateView.
        mLocalUtil = LocalUtil.getInstance(getActivity().getApplication());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; a reused view is detached from its old
        // parent because a View can be attached to only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_albums_file, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        // Runs on every onCreateView, so ButterKnife is rebound and the data is reloaded each time
        // the view is created.
        initView();
        return view;
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        nodata_interface_id.setVisibility(View.GONE);
        nodata_interface_image.setBackgroundResource(R.drawable.bj_img_album);
        device_album_screen_result.setVisibility(View.VISIBLE);
        device_album_screen_result.setText("全部");
        nodata_interface_id.setBackgroundColor(0xffefefef);
        device_album_screen_condition.setOnClickListener(this);
        albums_preview_detail_delete.setOnClickListener(this);
        device_album_screen_status.setOnClickListener(this);
        albums_preview_detail_save.setVisibility(View.GONE);
        albums_preview_detail_cancel.setOnClickListener(this);
        // The dialog is created only once per fragment instance and is shared by getLocalData and
        // the dismiss paths in parseData and setDataView.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("正在请求数据...");
        }
        initDatas();
    }

    private void initDatas() {
        screenPopWindow = new AlbumScreenPopWindow(getActivity(), 2);
        screenPopWindow.setClickListener(this);

        mCommentItems = new ArrayList<>();
        // The pull-to-refresh list must be set up here, before getLocalData, because parseData
        // later calls onRefreshComplete on it.
        pullToRefreshView();
        //刷新缩略图
        mLocalUtil.setThumbnailRefreshListener(new LocalUtil.ThumbnailRefresh() {
            @Override
            public void refresh() {
                // LocalUtil may call refresh from another thread, so the request is routed through
                // mHandler and notifyDataSetChanged runs on the handler's thread.
                Message message = mHandler.obtainMessage();
                message.what = NOTIFY_DATA;
                mHandler.sendMessage(message);
            }
        });
        getLocalData(false);
    }

    public void getLocalData(final boolean isRefresh) {
        // The progress dialog is shown only for a first load while the activity's currFragmentPos
        // is 1; a pull-to-refresh already shows its own indicator.
        if (!isRefresh && ((AlbumsActivity) getActivity()).currFragmentPos == 1) {
            progressDialog.show();
        }
        mLocalUtil.getLocalAllFiles(getActivity().getApplicationContext(), new FtpCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Message message = mHandler.obtainMessage();
                message.obj = json;
                message.what = SUCCESS;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(Throwable t, boolean b) {
                // No JSON is attached, so parseData receives a null string and falls into the
                // empty-data path, showing NO_DATA_TIP.
                mHandler.sendEmptyMessage(ERROR);
            }
        });
    }

    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    // Leaving edit mode first discards any selection that referred to the previous
                    // file list.
                    setEditMode(false);
                    parseData((String) msg.obj, true);
                    break;
                case ERROR:
                    parseData((String) msg.obj, false);
                    break;
                case NOTIFY_DATA:
                    if (albumsAdapter != null) {
                        albumsAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    public void parseData(String json, boolean isFilter) {
        try {
            // Both an error result and an empty JSON string end here; the finally block below
            // still runs and ends the refresh.
            if (TextUtils.isEmpty(json)) {
                setDataView(false, NO_DATA_TIP);
                return;
            }
            // Both lists are emptied before parsing so a failed parse leaves nothing stale on
            // screen.
            mCommentItems.clear();
            copy_mCommentItems.clear();
            ArrayList<FileInfo> fileInfos = new Gson().fromJson(json, new TypeToken<ArrayList<FileInfo>>() {
            }.getType());
            if (fileInfos == null || fileInfos.size() == 0) {
                setDataView(false, NO_DATA_TIP);
            } else {
                LogUtil.d(json);
                // SortUtil.groupByDate builds a new list, so mCommentItems is replaced and
                // copy_mCommentItems takes its own copy of the group references.
                mCommentItems = SortUtil.groupByDate(fileInfos);
                copy_mCommentItems.addAll(mCommentItems);
                setDataView(true, null);
                showData();

                //首次加载且由分享进入时，显示视频列表
                if (!isShareOncreate && ((AlbumsActivity) getActivity()).isShare > 0) {
                    filter("mp4");
                    device_album_screen_result.setText("视频");
                    isShareOncreate = true;
                    screenPopWindow.selectVideoView(1);
                }
                //判断筛选
                if (isFilter && !TextUtils.isEmpty(lastFilterType)) {
                    filter(lastFilterType);
                }
            }
        } catch (Exception e) {
            Log.d("Local Files exception", e.getMessage());
        } finally {
            // The one-second delay runs on every path, including the early return and the catch,
            // so the refresh spinner and dialog are always closed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragment_albums_freshlistview.onRefreshComplete();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }, 1000);
        }
    }

    private void pullToRefreshView() {
        fragment_albums_freshlistview.init(getActivity());
        fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        fragment_albums_freshlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Passing true keeps the progress dialog hidden during a pull refresh.
                getLocalData(true);
            }
        });
    }

    public void showData() {
        // The adapter is created once with the current list; later loads hand it the new list
        // through changeStatue instead of creating another adapter.
        if (albumsAdapter == null) {
            albumsAdapter = new AlbumsAdapter(getActivity(), mCommentItems, 2, mCallbacks, false);
            fragment_albums_freshlistview.setAdapter(albumsAdapter);
        } else {
            albumsAdapter.changeStatue(mCommentItems);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_album_screen_condition://筛选
                // The toggle stays checked while the popup is open; the dismiss listener set in
                // closePopupWindow unchecks it.
                device_album_screen_condition.setChecked(true);
                screenPopWindow.showPopupWindow(device_album_screen_condition);
                closePopupWindow();
                break;
            case R.id.albums_preview_detail_cancel:
                cancel();
                break;
            case R.id.device_album_screen_status:
                // The status button's text tracks the mode: "完成" is shown while editing, so a
                // press there leaves edit mode, otherwise it enters it.
                if ("完成".equals(device_album_screen_status.getText())) {
                    setEditMode(false);
                } else {
                    setEditMode(true);
                }
                break;
            case R.id.albums_preview_detail_delete:
                del();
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mLocalUtil != null) {
            mLocalUtil.setThumbnailRefreshListener(EMPTY_REFRESH);
        }
        super.onDestroy();
    }

    @Override
    public void doConfirm(String str, String name) {
        // An empty label hides the result text; any other label is shown even if it matches none
        // of the cases below, and then no filter runs.
        device_album_screen_result.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        device_album_screen_result.setText(name);
        if (screenPopWindow != null) {
            screenPopWindow.dismiss();
        }
        // Labels map to types: "全部" gives "" (all files), a label containing "图片" gives "jpg", one
        // containing "视频" gives "mp4".
        if ("全部".equals(name)) {
            /**
             * 过滤全部
             */
            filter("");

        } else if (name.contains("图片")) {
            /**
             * 过滤图片
             */
            filter("jpg");
        } else if (name.contains("视频")) {
            /**
             * 过滤视频
             */
            filter("mp4");
        }
    }

    /**
     * 按照文件的类型过滤
     */
    public void filter(String filterType) {

        // Stored before the empty check so a later reload or deletion can reapply this type even
        // when nothing is loaded yet.
        lastFilterType = filterType;
        if (copy_mCommentItems == null || copy_mCommentItems.size() == 0) {
            return;
        }
        if (TextUtils.isEmpty(filterType)) {
            // Both fields then refer to the same list object instead of a filtered copy.
            mCommentItems = copy_mCommentItems;
            setDataView(true, "");
            albumsAdapter.changeStatue(mCommentItems);
            return;
        }
        // The selection is dropped because files checked under another filter may no longer be on
        // screen.
        if (localEditFiles != null) {
            localEditFiles.clear();
        }
        List<DateViewItem> preData = new ArrayList<>();
        // For example, groups A=[a.jpg, b.mp4] and B=[c.jpg] filtered by "mp4" give one new group
        // A=[b.mp4]; B has no match and is left out, so no empty date headers appear.
        for (DateViewItem dateViewItem : copy_mCommentItems) {
            DateViewItem preDateViewItem = new DateViewItem();
            preDateViewItem.date = dateViewItem.date;
            for (FileInfo info : dateViewItem.fileInfos) {
                // The match is an exact string comparison with the file type, so "jpg" does not
                // match "JPG" or "jpeg".
                if (info.getFile_type().equals(filterType)) {
                    preDateViewItem.fileInfos.add(info);
                }
            }
            if (preDateViewItem.fileInfos != null && preDateViewItem.fileInfos.size() > 0) {
                preData.add(preDateViewItem);
            }
        }
        mCommentItems = preData;
        if (mCommentItems.size() > 0) {
            setDataView(true, "");
            albumsAdapter.changeStatue(mCommentItems);
        } else {
            setDataView(false, "没有找到任何内容！");
        }
    }

    /**
     * 设置显示的形式
     */
    public void setDataView(boolean show, String msg) {
        // The shown state only toggles views; the hidden state also clears the shown list, closes
        // the dialog and refresh spinner, and leaves edit mode.
        if (show) {
            nodata_interface_id.setVisibility(View.GONE);
            nodata_interface_description.setText("");
            fragment_albums_freshlistview.setVisibility(View.VISIBLE);
        } else {
            if (mCommentItems != null) {
                mCommentItems.clear();
            }
            nodata_interface_id.setVisibility(View.VISIBLE);
            nodata_interface_description.setText(msg);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            fragment_albums_freshlistview.onRefreshComplete();
            fragment_albums_freshlistview.setVisibility(View.GONE);
            setEditMode(false);
        }
    }

    public void del() {
        // An empty selection stops here with a toast, so LocalUtil.delFiles is only called with at
        // least one file.
        if (localEditFiles == null || localEditFiles.size() == 0) {
            Toast.makeText(getActivity(), "您未选择要删除的文件", Toast.LENGTH_SHORT).show();
            return;
        }
        LocalUtil.getInstance(getActivity().getApplication()).delFiles(localEditFiles, new FtpCallback<String>() {
            @Override
            public void onSuccess(String t) {
                try {
                    // Deleted files are removed from every group of the unfiltered list by equals,
                    // and groups left empty are dropped through the iterator so the loop stays
                    // valid.
                    if (copy_mCommentItems != null && copy_mCommentItems.size() > 0) {
                        Iterator<DateViewItem> it = copy_mCommentItems.iterator();
                        while (it.hasNext()) {
                            DateViewItem d = it.next();
                            d.fileInfos.removeAll(localEditFiles);
                            if (d.fileInfos.size() == 0) {
                                it.remove();
                            }
                        }
                    }
                    if (copy_mCommentItems == null || copy_mCommentItems.size() == 0) {
                        setDataView(false, "没有找到任何内容！");
                    } else {
                        // Rebuilds the shown list from the trimmed copy using the current filter,
                        // so the view shows the same type as before the deletion.
                        filter(lastFilterType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Always leaves edit mode and clears the selection, even if rebuilding the
                    // list threw.
                    cancel();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                super.onError(throwable, b);
            }
        });
    }

    /**
     * 删除模式 切换
     *
     * @param isEdit 是否切换到编辑模式
     */
    public void setEditMode(boolean isEdit) {
        if (albumsAdapter == null) {
            return;
        }
        // Edit mode cannot be entered while the adapter has no items; the request is turned into a
        // switch to normal mode.
        isEdit = (albumsAdapter.getCount() == 0) ? false : isEdit;
        if (isEdit) {//切换到编辑模式
            device_album_screen_status.setText("完成");
            // Pull-to-refresh is disabled while editing so a reload cannot replace the list under
            // an active selection.
            fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.DISABLED);
            localEditFiles.clear();
            albumsAdapter.isEditMode = true;
            fragment_albums_gridview_edit.setVisibility(View.VISIBLE);
            albumsAdapter.notifyDataSetChanged();
            // The list's bottom margin is changed together with showing the edit bar so the last
            // rows are not covered by it.
            reSetfreshlistviewMarginBottom(true);
            ((AlbumsActivity) getActivity()).showCheckbox(View.VISIBLE);
        } else {
            device_album_screen_status.setText("编辑");
            fragment_albums_freshlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            fragment_albums_gridview_edit.setVisibility(View.GONE);
            albumsAdapter.isEditMode = false;
            albumsAdapter.isChekedAll = false;
            albumsAdapter.notifyDataSetChanged();
            reSetfreshlistviewMarginBottom(false);
            ((AlbumsActivity) getActivity()).showCheckbox(View.GONE);
            if (localEditFiles != null) {
                localEditFiles.clear();
            }
        }
    }

    public void cancel() {
        setEditMode(false);
    }

    /**
     * 根据是否处于编辑模式设置列表底部间距
     *
     * @param isEdit true：按换算后的间距设置;false:底部间距为0
     */
    public void reSetfreshlistviewMarginBottom(boolean isEdit) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment_albums_freshlistview.getLayoutParams();
        if (isEdit) {
            // The margin value is whatever albumsAdapter.px2dip returns for 180 with this
            // activity.
            lp.bottomMargin = albumsAdapter.px2dip(getActivity(), 180);
        } else {
            lp.bottomMargin = 0;
        }
    }


    /**
     * 从预览删除文件
     */
    public void previewDelete(String filename) {
        // Any existing selection is replaced, so only the previewed file is deleted.
        if (localEditFiles != null) {
            localEditFiles.clear();
        }
        outer:
        for (DateViewItem dvi : mCommentItems) {
            for (FileInfo fi : dvi.fileInfos) {
                if (fi.getFile_name().equals(filename)) {
                    localEditFiles.add(fi);
                    break outer;
                }
            }
        }
        del();
    }

    public AdapterSelect.Callbacks mCallbacks = new AdapterSelect.Callbacks() {
        @Override
        public void onItemSelected(FileInfo item, boolean isChecked) {
            // Called by the adapter when a checkbox changes; an unchecked file is removed by
            // equals, so a duplicate add would leave one entry behind.
            if (isChecked) {
                localEditFiles.add(item);
            } else {
                localEditFiles.remove(item);
            }
            Log.i("onItemSelected", item.getFile_name());
        }

        @Override
        public void onItemLongSelected(FileInfo item) {

        }

        @Override
        public boolean isSelected(FileInfo item) {
            return localEditFiles.contains(item);
        }
    };

    /**
     * 选择要编辑的内容
     *
     * @param isChekedAll 是否全选
     */
    public void selectAll(boolean isChekedAll) {
        // The checkboxes follow localEditFiles. Checking all adds every file in the displayed
        // list, and unchecking clears the selection.
        albumsAdapter.isChekedAll = isChekedAll;
        albumsAdapter.notifyDataSetChanged();
        // Both branches clear first, so checking all twice never adds the same file twice.
        if (!isChekedAll && localEditFiles != null) {
            localEditFiles.clear();
        } else {
            localEditFiles.clear();
            // Only the shown, possibly filtered, groups are added, so hidden file types are never
            // selected.
            for (DateViewItem dvi : mCommentItems) {
                for (FileInfo f : dvi.fileInfos) {
                    localEditFiles.add(f);
                }
            }
        }
    }


}
