/*
 * Shows a swipeable preview of the files passed in the launching intent, with share, save and
 * delete actions for the page in view. onCreate reads the bundle, builds the pager and wires the
 * listeners. It then registers this activity as the progress callback of the RemoteUtil singleton
 * and refreshes the save label. changeTitle keeps seletPos, selectData and the title in step with
 * the pager, and the save, delete and status code all act on selectData. Download callbacks
 * re-read the status to rewrite the save label, and onDestroy hands the callback to a context-only
 * one.
 */
package com.belrero.carclub.tachograph.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.tachograph.adapter.AlbumsPreviewAdapter;
import com.belrero.carclub.tachograph.bean.PicturePreviewBean;
import com.belrero.carclub.tachograph.utils.NotificationUtil;
import com.belrero.carclub.tachograph.utils.UnifiedPromptDialog;
import com.belrero.library.ftp.bean.Constant;
import com.belrero.library.ftp.bean.FileInfo;
import com.belrero.library.ftp.util.DownLoadInfo;
import com.belrero.library.ftp.util.RemoteUtil;

import java.io.File;
import java.util.List;

import org.xutils.common.Callback;

public class AlbumsPreviewActivity extends BaseActivity implements
		View.OnClickListener , Callback.ProgressCallback<File> {

	@BindView(R.id.tab_actiobar_title)
	TextView actiobarTitle;
	@BindView(R.id.tab_actiobar_leftimage)
	ImageView tab_actiobar_leftimage;
	@BindView(R.id.tab_actiobar_left)
	LinearLayout tabActionLeft;
	@BindView(R.id.tab_linear)
	View tab_linear;

	@BindView(R.id.albums_preview_vp)
	ViewPager mViewPager;

	@BindView(R.id.albums_preview_detail_ll)
	LinearLayout albums_preview_detail_ll;

	@BindView(R.id.albums_preview_detail_share)
	LinearLayout albums_preview_detail_share;

	@BindView(R.id.albums_preview_detail_save)
	LinearLayout albums_preview_detail_save;
	@BindView(R.id.tvSave)
	TextView tvSave;

	@BindView(R.id.albums_preview_detail_delete)
	LinearLayout albums_preview_detail_delete;

	private int clickPosition = 0;// 点击位置
	private List<FileInfo> datas;

	private AlbumsPreviewAdapter albumsPreviewAdapter;
	private UnifiedPromptDialog deleteDialog;

	/**
	 * Index of the page in view; changeTitle sets it, and doConfirm clamps it after a delete.
	 */
	private int seletPos;
	private PicturePreviewBean bean;

	/**
	 * FileInfo at seletPos; the share, save, delete and status code all read it.
	 */
	private FileInfo selectData;


	public String token = "YOUR_TOKEN";

	RemoteUtil mRemoteUtil;


	public List<FileInfo> downloadList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums_preview);
		initView();
		initDatas();
		initListener();
		// Assigned only after initDatas has run, which is why getFileStatus fetches the singleton
		// itself when this is still null.
		mRemoteUtil = RemoteUtil.getInstance(getApplication());
		mRemoteUtil.setProgressCallback(this);
		// With no bundle or bean, selectData stays null, and getFileStatus's catch returns 0
		// without touching the label.
		getFileStatus();
	}

	private void initView() {
		ButterKnife.bind(this);

		actiobarTitle.setText("我的音频");
		tabActionLeft.setVisibility(View.VISIBLE);
		tab_actiobar_leftimage
				.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
		tabActionLeft.setOnClickListener(tabActionLeftClick);
		tab_linear.setVisibility(View.GONE);

		deleteDialog = new UnifiedPromptDialog(this);
		getBundleDatas();
	}


	/**
	 * A missing bundle or bean leaves datas null, so initDatas skips the pager. An out-of-range
	 * clickPosition throws after datas is set and is caught, leaving selectData null.
	 */
	private void getBundleDatas() {
		try {

			Bundle bundle = getIntent().getBundleExtra("bundle");
			if(bundle == null) return;
			bean = (PicturePreviewBean) bundle.getSerializable("data");
			if(bean == null)return;
			clickPosition = bean.clickPosition;
			datas = bean.datas;
			selectData = datas.get(clickPosition);
			if(bean.isLocal){//本地文件隐藏 保存按钮
				albums_preview_detail_save.setVisibility(View.GONE);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void initDatas() {
		if(datas == null) {
			return;
		}
		changeTitle(clickPosition);
		albumsPreviewAdapter = new AlbumsPreviewAdapter(this, bean);
		mViewPager.setAdapter(albumsPreviewAdapter);
		mViewPager.setCurrentItem(clickPosition);
	}

	private void initListener() {
		mViewPager.setOnPageChangeListener(listener);

		albums_preview_detail_share.setOnClickListener(this);
		albums_preview_detail_save.setOnClickListener(this);
		albums_preview_detail_delete.setOnClickListener(this);
	}

	private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			AlbumsPreviewActivity.this.finish();
		}
	};

	private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			changeTitle(position);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.albums_preview_detail_share:
				showPreviewShareDialog();
				break;
			case R.id.albums_preview_detail_save:
				toSavePreview(selectData);
				break;

			case R.id.albums_preview_detail_delete:
				deletePreview();
				break;

			default:
				break;
		}
	}





	/**
	 * 分享对话框
	 */
	private void showPreviewShareDialog(){
		// 50 * 1000 * 1024 = 51,200,000 bytes; only larger files get the size toast here.
		if (selectData != null && selectData.getFile_len() > 50 * 1000 * 1024) {
			showToast("分享的视频不能大于50M");
		}
	}



	/**
	 * 收藏到相册
	 */
	public void toSavePreview(FileInfo selectData) {

		// The file is queued first, and a download run is started only when hasDownloadTask
		// reports none active.
		mRemoteUtil.addDownload(selectData);

		if (!mRemoteUtil.hasDownloadTask()) {
			mRemoteUtil.startDownload(getApplicationContext(), this);
		}
	}



	/**
	 * 删除
	 */
	private void deletePreview() {

		String message = "确定要删除吗？";

		// tabIndex 3 gets the longer warning that shared copies may be deleted as well.
		if (bean.tabIndex == 3){
			message = "删除文件，可能会把已分享的文件一并删除，确认删除吗？";
		}

		// The listener is attached before show, and the texts are set after it.
		deleteDialog.setClicklistener(deleteListener);
		deleteDialog.show();
		deleteDialog.setTitleText(message);
		deleteDialog.setSecondbtnText("确定");
	}

	private UnifiedPromptDialog.ClickListenerInterfaces deleteListener = new UnifiedPromptDialog.ClickListenerInterfaces() {

		@Override
		public void doConfirm() {
			deleteDialog.dismiss();
			try {
				String filename = null;
				filename = selectData.getFile_name();
				// isDelable refuses the file the RemoteUtil download is working on; the toast
				// covers that case.
				if(isDelable(filename,selectData.getId())){

					// Other components listening for "preview.item.del" get the name and id so
					// they can drop the same entry.
					Intent intent = new Intent("preview.item.del");
					intent.putExtra("fileName", filename);
					intent.putExtra("id",selectData.getId());
					sendBroadcast(intent);

					// Example: with 3 items and index 2 in view, removal leaves size 2, so
					// seletPos 2 is clamped to 1. Deleting index 0 keeps seletPos 0, which now
					// shows the former index 1.
					datas.remove(selectData);
					if (datas.size() == 0) {
						// After finish the code below still runs; changeTitle returns early on the
						// empty list.
						finish();
					} else if (seletPos == datas.size() || seletPos > datas.size()) {
						seletPos = datas.size() - 1;
					}

					// The adapter's bean is pointed at the same list before the refresh.
					albumsPreviewAdapter.micturePreviewBean.datas = datas;
					albumsPreviewAdapter.notifyDataSetChanged();
					mViewPager.setCurrentItem(seletPos);
					changeTitle(seletPos);

				}else{
					showToast("下载中不允许删除");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void doCancel() {
			deleteDialog.dismiss();
		}
	};

	private void changeTitle(int position) {
		if(datas == null || datas.size() == 0) {
			return;
		}
		int size = datas.size();
		seletPos = position;
		// Shown page numbers are 1-based: position 0 of 5 gives "1/5".
		String page = String.valueOf(position + 1 + "/" + size);
		actiobarTitle.setText("查看文件(" + page + ")");
		selectData = datas.get(position);
		if(selectData == null) {
			return;
		}
		// jpg files hide the share button and any other type shows it.
		if (selectData.getFile_type().equals("jpg")) {
			albums_preview_detail_share.setVisibility(View.GONE);
		} else {
			albums_preview_detail_share.setVisibility(View.VISIBLE);
		}
		getFileStatus();
	}


	/**
	 * 更新保存按钮的状态：1 下载中，0 已保存，2 等待下载，-1 未保存
	 */
	public int getFileStatus(){

		try {


		// Needed because changeTitle, called from initDatas, reaches here before onCreate assigns
		// mRemoteUtil.
		if(mRemoteUtil ==null){
			mRemoteUtil = RemoteUtil.getInstance(getApplication());
		}
		DownLoadInfo downloadInfo = mRemoteUtil.getDownloadingInfo();
		Log.d("selectData.file_name",selectData.getFile_name());
		if(downloadInfo != null){
			Log.d("",downloadInfo.fileInfo.getFile_name());

		}
		// The match is by file name only, so two entries with the same name get the same status.
		if (downloadInfo != null && selectData.getFile_name().equals(downloadInfo.fileInfo.getFile_name())  ){
				tvSave.setText("下载中" + downloadInfo.progress + "%");
				return 1;
		}else{
			// The base directory string is joined directly to the file name; the file counts as
			// saved when that path exists.
			File dFile = new File(Constant.getInstance().getBaseDir(getApplicationContext())+selectData.getFile_name());
			if(dFile.exists()){
				tvSave.setText("已保存");
				return 0;
			}else  {
				boolean inQueue = false;
				// The queue is scanned for the first entry with the same name, which marks the
				// file as waiting.
				if(mRemoteUtil.getDownloadList().size()>0){
					List<DownLoadInfo> mlist = mRemoteUtil.getDownloadList();
					for(DownLoadInfo item:mlist){
						if(item.fileInfo.getFile_name().equals(selectData.getFile_name())){
							tvSave.setText("等待下载");
							inQueue = true;
							break;
						}
					}
				}
				if(!inQueue){
					tvSave.setText("保存");
					return -1;
				}
				// 2 is returned only when a queued entry matched.
				return 2;
			}
		}
		}catch (Exception e){
			e.printStackTrace();
			// Any exception, such as a null selectData, reports 0, the same as saved, and leaves
			// the label as it was.
			return 0;
		}

	}






	@Override
	public void onWaiting() {

	}

	/**
	 * 回调在主线程
	 */
	@Override
	public void onStarted() {
	}

	/**
	 * 回调在主线程
	 * @param total
	 * @param current
	 * @param isDownloading
	 */
	@Override
	public void onLoading(long total, long current, boolean isDownloading) {
		// Each progress tick recomputes the whole status, including the file-exists check and the
		// queue scan.
		getFileStatus();
	}

	@Override
	public void onSuccess(File result) {
		NotificationUtil.getInstance(this).sendDownloadSuccess(result);
		// The label changes only if the file in view still matches the downloading info.
		if (getFileStatus() == 1) {
			tvSave.setText("已保存");
		}

	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		Toast.makeText(this,ex.getMessage() ,Toast.LENGTH_SHORT).show();
		if (getFileStatus() == 1) {
			tvSave.setText("下载失败");
		}


	}

	@Override
	public void onCancelled(Callback.CancelledException cex) {
	}

	@Override
	public void onFinished() {

	}

	@Override
	protected void onDestroy() {
		// The download goes on after this screen closes, and Downloader calls its callback without a
		// null check, so one that holds only the application context takes this activity's place.
		if (mRemoteUtil != null) {
			// Only the application context is kept, so the replacement holds no views of this
			// screen.
			mRemoteUtil.setProgressCallback(new QueuedDownloadCallback(getApplicationContext()));
		}
		super.onDestroy();
	}

	/**
	 * Announces the files still queued when this screen has closed, as its own onSuccess does, with
	 * no views to update.
	 */
	private static class QueuedDownloadCallback implements Callback.ProgressCallback<File> {
		private final Context context;

		QueuedDownloadCallback(Context context) {
			this.context = context;
		}

		@Override
		public void onWaiting() {
		}

		@Override
		public void onStarted() {
		}

		@Override
		public void onLoading(long total, long current, boolean isDownloading) {
		}

		@Override
		public void onSuccess(File result) {
			NotificationUtil.getInstance(context).sendDownloadSuccess(result);
		}

		@Override
		public void onError(Throwable ex, boolean isOnCallback) {
		}

		@Override
		public void onCancelled(Callback.CancelledException cex) {
		}

		@Override
		public void onFinished() {
		}
	}


	/**
	 * Tab 1 compares by name and tab 3 by id against the running download; any other tabIndex is
	 * always deletable. Example: on tab 3, id 7 is refused while the download's FileInfo id is 7.
	 */
	public boolean isDelable(String fileName,int id){
		if(bean.tabIndex==1 || bean.tabIndex==3 ){
			DownLoadInfo downLoadInfo = RemoteUtil.getInstance(getApplication()).getDownloadingInfo();
			if(bean.tabIndex==1 && downLoadInfo != null && downLoadInfo.fileInfo != null && downLoadInfo.fileInfo.getFile_name().equals(fileName)){
				return false;
			}
			if(bean.tabIndex==3 && downLoadInfo != null && downLoadInfo.fileInfo != null && id == downLoadInfo.fileInfo.getId()){
				return false;
			}
		}
		return true;
	}
}
