/*
 * Overlays a video area with vertical swipe gestures. On the left half a swipe sets the host
 * activity's window brightness, and on the right half it sets the media stream volume. While the
 * finger is down, a translucent panel shows an icon and a percent. On each press the root layout's
 * touch listener records the start point, volume and brightness, and on release it hides the
 * panel. Every event then goes to a GestureDetector, whose onScroll picks the gesture type once
 * per press and applies the total drag distance from that start. The view's context must be an
 * Activity, because the brightness code casts it.
 */
package com.belrero.carclub.vlc.view;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrero.carclub.R;

public class MyVlcVideoView extends RelativeLayout implements GestureDetector.OnGestureListener{

    private RelativeLayout mRootLayout;

    private Context mContext;

    private boolean mIsProgressChange = false;

    // 对应一次Down事件
    private boolean mIsFirstScroll = false;

    // 当前手势类型
    private final static int GESTURE_MODIFY_VOLUME = 2;
    private final static  int GESTURE_MODIFY_BRIGHT = 3;
    /**
     * Stays 0 until the first scroll of a press chooses brightness or volume, and is reset to 0 on
     * release. A press that starts horizontally therefore leaves it 0 for the whole press.
     */
    private int GESTURE_FLAG = 0;

    // 最小亮度
    private final static int MIN_BRIGHTNESS = 10;

    // 手机当前最大音量，因手机而异
    private int mMaxVolume = -1;
    // 当前音量
    private  int mCurrentVolume = -1;

    // 当前亮度
    private  float mCurrentBrightness = 0.5f;
    // 系统最大亮度为 255
    private float mMaxBrightness = 255.0f;

    private GestureDetector mGestureDetector;

    //音量控制
    private AudioManager mAudiomanager;

    // 触摸按下状态下的x，y坐标
    private float mDownX = 0f;
    private float mDownY = 0f;

    //手势提示
    private LinearLayout mVideoGestureLayout = null;
    private ImageView mVideoGestureImg = null;
    private TextView mVideoGestureText = null;;

    public MyVlcVideoView(final Context context) {
        super(context);
        initView(context);
    }

    public MyVlcVideoView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyVlcVideoView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layoutInflater.inflate(R.layout.vlc_videoview_layout, this);
        // 初始化控制控件, 找到各个选项的ID, 便于对其进行初始化
        initControlView();

        // An alpha of 110 out of 255 keeps the gesture panel's background partly see-through.
        mVideoGestureLayout.getBackground().setAlpha(110);

        mRootLayout.setOnTouchListener(mOnTouchVideoListener);
        // Being long-clickable makes the root consume the press even when the detector returns
        // false. Later move events therefore still arrive, and onScroll can fire.
        mRootLayout.setLongClickable(true);

        mGestureDetector = new GestureDetector(mContext, this);
        // 启用长按检测
        mGestureDetector.setIsLongpressEnabled(true);

        // 获取系统最大音量
        mAudiomanager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private void initControlView() {
        mRootLayout = (RelativeLayout) findViewById(R.id.root_layout_vlc);
        mVideoGestureLayout = (LinearLayout) findViewById(R.id.video_gesture_layout);
        mVideoGestureImg = (ImageView) findViewById(R.id.video_gesture_img);
        mVideoGestureText = (TextView) findViewById(R.id.video_gesture_text);
    }

    // 监听触屏事件
    private OnTouchListener mOnTouchVideoListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The start values are captured on each press because onScroll adds the whole
                // offset since the press to them, not just the latest step.
                mDownX = event.getX();
                mDownY = event.getY();
                mIsFirstScroll = true; // 设定是触摸屏幕后第一次scroll的标志
                // 记录按下时的音量
                mCurrentVolume = mAudiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);

                // A negative window brightness means the window follows the system setting. In
                // that case the system's 0..255 value, default 255, is scaled to 0..1.
                if (((Activity) mContext).getWindow().getAttributes().screenBrightness < 0) {
                    // 窗口未设置亮度时取系统亮度
                    mCurrentBrightness = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) / mMaxBrightness;
                } else
                    mCurrentBrightness = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                GESTURE_FLAG = 0; // 手指UP时重置手势类型
                mVideoGestureLayout.setVisibility(View.GONE);
                mIsProgressChange = false;
            }
            return mGestureDetector.onTouchEvent(event);
        }
    };

    private boolean mIsAllowGesture = true;

    // 上下滑动调节亮度或音量
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        if(!mIsAllowGesture) return false;

        // The half is chosen by where the finger went down, not where it is now.
        float mCurrentX = e1.getX();

        // The half-height is split into 15 steps. For example, a 1500 px tall view gives 50 px per
        // step, so a 120 px upward drag gives index 2, since integer division truncates.
        float count = 15f;

        // 当前顶部偏移距离节省调用
        int mOffsetTop = (int)(e2.getY() - e1.getY());

        if (mIsFirstScroll) {
            // The panel is shown on the first scroll and hidden again at once if that first step
            // is mostly horizontal.
            mVideoGestureLayout.setVisibility(View.VISIBLE);
            // distanceX > 0 则向左滚动，反之向右滚动
            if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                // 横向滑动不做处理
                mVideoGestureLayout.setVisibility(View.GONE);
            } else {
                if (mCurrentX < mRootLayout.getWidth() / 2) {
                    // 手指在大屏幕左半屏上下滑动
                    // 实现亮度改变
                    GESTURE_FLAG = GESTURE_MODIFY_BRIGHT;
                } else {
                    // 手指在大屏幕右半屏上下滑动
                    // 实现音量改变
                    GESTURE_FLAG = GESTURE_MODIFY_VOLUME;// 音量控制
                }
            }
        }

       // distanceY > 0 则内容向上滚动，反之内容向下滚动
        if(GESTURE_FLAG == GESTURE_MODIFY_BRIGHT) {
            mVideoGestureImg.setImageResource(R.drawable.brightness);
            int index = -mOffsetTop / (mRootLayout.getHeight() / 2 / ((int)count));

            if (mCurrentBrightness == -1 || mCurrentBrightness < 0)
                mCurrentBrightness = 0f;

            WindowManager.LayoutParams lpa = ((Activity) mContext).getWindow().getAttributes();
            // 按滑动距离计算窗口亮度
            float factor = (mCurrentBrightness * (mMaxBrightness - MIN_BRIGHTNESS) + index * (mMaxBrightness - MIN_BRIGHTNESS) / count);
            // The range above the minimum of 10 is 245 units. Starting from 0.5 with index 2,
            // factor is 122.5 + 32.67 = 155.17, plus 10 gives 165.17. screenBrightness is then
            // about 0.648, and the panel shows 64%.
            if (factor + MIN_BRIGHTNESS < MIN_BRIGHTNESS) {
                factor = MIN_BRIGHTNESS;// 最低亮度
            }else {
                factor += MIN_BRIGHTNESS;
            }

            // Results stay within 10..255, which is a window brightness of about 0.04 to 1.
            if (factor > mMaxBrightness)
                factor = mMaxBrightness;

            lpa.screenBrightness = factor / mMaxBrightness;
            ((Activity) mContext).getWindow().setAttributes(lpa);

            int light = (int) (lpa.screenBrightness * 100);

            mVideoGestureText.setText(light+"%");
        } else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME){
            // Volume changes only on events whose latest step is mostly vertical.
            if (Math.abs(distanceY) > Math.abs(distanceX)) {
                int index = -mOffsetTop / (mRootLayout.getHeight() / 2 / ((int)count));
                // Each step is mMaxVolume / 15, and the total offset is truncated to an integer.
                // For example, max 15, start 7 and index 2 give 9, shown as 60%. The result is
                // clamped to 0..mMaxVolume, with the mute icon shown at 0.
                int volume = mCurrentVolume + (int) (mMaxVolume / count * index);

                if(volume <= 0) {
                    volume = 0;
                    mVideoGestureImg.setImageResource(R.drawable.volume_slience);
                } else {
                    mVideoGestureImg.setImageResource(R.drawable.volume_not_slience);
                }

                if (volume > mMaxVolume)
                    volume = mMaxVolume;

                int percent = volume * 100 / mMaxVolume;
                mVideoGestureText.setText(percent+"%");

                // Flags 0 set the volume without showing the system volume UI.
                mAudiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            }
        }

        // Cleared so that the gesture type is chosen only once per press.
        mIsFirstScroll = false;
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
    }
}
