/*
 * Draws a month-by-month chart of one or two smoothed lines, with month labels, a highlighted
 * month, and a value marker, and animates the lines growing from left to right. setLineChartData
 * stores the items, finds one shared min/max scale and picks one or two lines, then either
 * restarts the animation through setDrawAllView or rebuilds the paths at once. getPoints turns
 * items into pixel points, setDrawLinePath turns points into Bezier paths and measures them, and
 * handleMessage2 copies a longer prefix of each path on every tick. onDraw paints these prefixes,
 * then draws the background bands, markers and rings once segment has reached the longest path.
 * Taps are mapped to an item slot and reported through OnCheckedClickListener.
 */
package com.belrero.carclub.unitollbill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import com.belrero.carclub.R;
import com.belrero.carclub.support.handler.IWeakHandler;
import com.belrero.carclub.support.handler.WeakHandler;
import com.belrero.carclub.unitollbill.bean.LineChartDataBean;
import com.belrero.carclub.unitollbill.manager.UnitollBillManager;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图
 */
public class LineChartView extends View implements IWeakHandler {

    /**
     * All dp constants are converted to pixels with DisplayUtil; this one is both the plain ring
     * radius and the line stroke width.
     */
    private static final float RING_RADIUS_DP_NORMAL = 2;
    private static final float RING_RADIUS_DP_SMALL = 5;
    private static final float RING_RADIUS_DP_BIG = 10;
    private static final float BOTTOM_TEXT_MONTH_BOTTOM_MARGIN = 22;
    private static final float BOTTOM_TEXT_DATE_BOTTOM_MARGIN = 10;
    private static final float BOTTOM_TEXT_AMOUNT_BOTTOM_MARGIN = 38;
    /**
     * Alpha out of 255 for the outer halo ring (102/255 = 40% opacity); the inner ring is then
     * drawn fully opaque on top.
     */
    private static final int RING_RADIUS_BIG_ALPHA = 102;
    /**
     * Height in dp that the range from m_minData to m_maxData is stretched over in getPoints.
     */
    private static final int BROKEN_LINE_AREA_HEIGHT = 80;
    private static final int BROKEN_LINE_TOP_TEXT_HEIGHT = 15;
    private static final int BROKEN_LINE_AREA_LEFT_MARGIN = 28;
    private static final int BROKEN_LINE_AREA_RIGHT_MARGIN = 22;
    /**
     * Band in dp kept free under the plotted area for month and year labels; getPoints lifts every
     * point by this plus a 10dp top margin.
     */
    private static final float DRAW_BROKEN_LINE_BOTTOM_TEXT_HEIGHT = 48;

	private Context context;

	private int screenWidth;
	/**
	 * 负责处理点击手势
	 */
	private GestureDetectorCompat mGestureDetector;

	/**
	 * Pixel points for the sum line; lineTwoPoint holds the recharge line. Both are rebuilt
	 * together by setLinePoint.
	 */
	private ArrayList<PointF> lineOnePoint;
	private ArrayList<PointF> lineTwoPoint;

	/**
	 * Full smoothed paths; the PathMeasures are built from these.
	 */
	private Path linePathOne;
	private Path linePathTwo;

	/**
	 * Animated prefixes of the full paths, refilled on each tick; onDraw strokes only these.
	 */
	private Path tempPathOne;
	private Path tempPathTwo;

	/**
	 * Scratch path reused for the bottom triangle and the marker pointer; it is reset before each
	 * shape.
	 */
	private Path checkedViewPath;

	private Rect mRect;
	private RectF rectF;
	/**
	 * Written only in onMeasure and 0 before that; every point and background band depends on
	 * m_height.
	 */
	private float m_height;
	private float m_width;
	//初始x坐标位置
	private int startPosX;
	//点与点之间的间隔
	private double interval;

	/**
	 * Kept by onDraw so the helper draw methods can reach it; only valid during a draw pass.
	 */
	private Canvas canvas;
	private int normalRingRadius;
	private int bigRingRadius;
	private int smallRingRadius;
	private int monthBottomMargin;
	private int dateBottomMargin;
	/**
	 * Y of the baseline where the minimum value sits; the paths start and end on it.
	 */
	private float pointMaxY;

	/**
	 * Matched by equals against each item's getMonth() to choose the highlighted month.
	 */
	private String currentDate;
	private LineChartDataBean checkedBean;

	//最大值
	private double m_maxData;
	//最小值
	private double m_minData;

	private PathMeasure pathMeasureOne ;
	private PathMeasure pathMeasureTwo;
	/**
	 * Longer of the two measured path lengths, refreshed on every animation tick.
	 */
	private float maxLength;

	/**
	 * Path length revealed so far. 0 means the animation has not started; once it reaches
	 * maxLength, the bands, markers and rings appear.
	 */
	private float segment = 0;
	static final int POINT_INTERVAL = 7;
	/**
	 * Scales the Bezier control offsets in setDrawLinePath; 0 would put the controls on the end
	 * points and give straight segments.
	 */
	private float smoothness = 0.36f;

	private boolean isFirstDraw = true;

	/**
	 * 图表数据
	 */
	private ArrayList<LineChartDataBean> chartDataList = new ArrayList<>();

	// 画笔对象
	private Paint ringPaint;
	private Paint linePaint;
	private Paint checkedPaint;
	private Paint bottomTextPaint;
	private OnCheckedClickListener mListener;
	/**
	 * Message what = 1 is the animation tick handled in handleMessage2.
	 */
	private WeakHandler mHandler = new WeakHandler<>(this);

	private LinearGradient linearGradientBg;
	private LinearGradient linearGradientLine;

	/**
	 * Stays false until drawChartViewBg finishes a full pass; until then onDraw rebuilds points
	 * and paths on each frame, so they pick up the measured height.
	 */
	private boolean firstDrawAllViewSuccess = false;
    private int cardType;
    /**
     * 1 or 2; set from cardType in setLineChartData.
     */
    private int lineNumber = 1;
    private boolean isDrawAllView = false;

    public boolean isDrawAllView() {
        return isDrawAllView;
    }

    /**
     * Restarts the animation from zero. Pending ticks are removed first so that only one tick
     * chain runs; two chains would each add 20 per tick. The first tick comes after 500 ms.
     */
    public void setDrawAllView(boolean drawAllView) {
        isDrawAllView = drawAllView;
        setLinePoint();
        setDrawLinePath();
        tempPathOne.reset();
        tempPathTwo.reset();
        firstDrawAllViewSuccess = false;
        segment = 0;
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 500);
    }

    /**
     * Uses the default style attribute 0.
     */
    public LineChartView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only single taps are handled; returning false leaves the event unconsumed by the
        // detector.
        mGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                clickAction(e);
                return false;
            }
        });

        // Must be assigned before initData, which reads this field rather than a parameter.
        this.context = context;
        initPaint(context);
        initData();
        initListener();
    }

	/*
	 * 初始化画笔 Paint
	 */
	private void initPaint(Context context) {
		// 圆环的画笔
		ringPaint = new Paint();
		//使用抗锯齿功能
		ringPaint.setAntiAlias(true);

		//折线画笔
		linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		// Same 2dp as normalRingRadius, so a plain ring is as wide as the stroke.
		linePaint.setStrokeWidth(DisplayUtil.formatDipToPx(context, RING_RADIUS_DP_NORMAL));

		//点击态画笔
		checkedPaint = new Paint();
		checkedPaint.setAntiAlias(true);
		checkedPaint.setTextAlign(Paint.Align.CENTER);
		// Besides the marker text, this paint fills the bands, triangles and marker box, so its
		// color and shader are set again before each use.
		checkedPaint.setTextSize(DisplayUtil.formatSpToPx(context, 14));

		bottomTextPaint = new Paint();
		bottomTextPaint.setAntiAlias(true);
		bottomTextPaint.setTextAlign(Paint.Align.CENTER);

		// Paths and rects are made once here; the draw code resets or rewinds them rather than
		// creating new ones.
		linePathOne = new Path();
		linePathTwo = new Path();
		tempPathOne = new Path();
		tempPathTwo = new Path();
		checkedViewPath = new Path();
		mRect = new Rect();
		rectF = new RectF();

		pathMeasureOne = new PathMeasure();
		pathMeasureTwo = new PathMeasure();

		FontUtil.setUnitollBillFont(context, bottomTextPaint);
		FontUtil.setUnitollBillFont(context, checkedPaint);
	}

	/*
	 * 初始化数据
	 */
	private void initData() {
		//计算点与点之间的间隔
		screenWidth = DisplayUtil.getScreenWidthInPx(context);
		// Integer pixel values, so the division truncates before widening to double: 1080 px
		// screen minus 140 px gives 940 / 6 = 156. Six gaps fit seven points, and the width comes
		// from the screen rather than from the view.
		interval = (screenWidth - DisplayUtil.formatDipToPx(context, 50)) / 6;


		normalRingRadius = DisplayUtil.formatDipToPx(context, RING_RADIUS_DP_NORMAL);
		bigRingRadius = DisplayUtil.formatDipToPx(context, RING_RADIUS_DP_BIG);
		smallRingRadius = DisplayUtil.formatDipToPx(context, RING_RADIUS_DP_SMALL);
		monthBottomMargin = DisplayUtil.formatDipToPx(context, BOTTOM_TEXT_MONTH_BOTTOM_MARGIN);
		dateBottomMargin = DisplayUtil.formatDipToPx(context, BOTTOM_TEXT_DATE_BOTTOM_MARGIN);
	}

	private void initListener(){
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.i("clickChart", "clickX0:: " + event.getX());
				// The listener's onDown returns false, so this returns false for a down event.
				return mGestureDetector.onTouchEvent(event);
			}
		});
		setFocusable(true);
		// Being clickable lets the view's own touch handling take the down event, so later events
		// of the gesture still reach the touch listener and the detector.
		setClickable(true);
		setLongClickable(true);
		mGestureDetector.setIsLongpressEnabled(true);
	}

	/**
	 * 点击图表响应事件
	 */
	private void clickAction(MotionEvent event) {
		// Click slots are measured from x = 0 in steps of interval, and the first match wins at
		// shared edges. A tap past the last slot matches no item and notifies nothing.
		int clickPoint = -1;
		float clickX = event.getX();
		for (int i = 1; i <= chartDataList.size(); i++) {
			// Example with interval 156: a tap at x = 400 matches i = 3 (312 to 468), so
			// clickPoint is 2.
			if (clickX >= (i - 1) * interval && clickX <= i * interval) {
				clickPoint = i - 1;
				checkedBean = chartDataList.get(clickPoint);
				break;
			}
		}
		if (mListener != null) {
			// checkedBean changes on any matched slot, but the listener is called only for indices
			// below size - 1, so a tap on the last item notifies nothing.
			if (clickPoint >= 0 && clickPoint < chartDataList.size() - 1) {
				mListener.onCheckedView(checkedBean, clickPoint);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		this.canvas = canvas;

		// Nothing is drawn for an empty list; a null list also stops here.
		if (chartDataList == null || chartDataList.size() <= 0) {
			return;
		}

		//确定是否全部绘制完成
		if (!firstDrawAllViewSuccess) {
			// Rebuilds points while the first complete pass is pending, because m_height may have
			// been 0 when setDrawAllView built them.
			if (isDrawAllView) {
				setLinePoint();
				setDrawLinePath();
			}
		}

		// Drawn first so lines, labels and rings paint over the bands.
		drawChartViewBg();
		//第二条线
		if (tempPathTwo != null && isDrawAllView) {
			linePaint.setColor(ContextCompat.getColor(context, R.color.my_8f8f8f));
			canvas.drawPath(tempPathTwo, linePaint);
		}
		if (tempPathOne != null && isDrawAllView) {
			linePaint.setColor(ContextCompat.getColor(context, R.color.my_f3724b));
			canvas.drawPath(tempPathOne, linePaint);
		}

		// Labels, markers and rings come last so they sit above both lines.
		drawOtherView(lineTwoPoint, lineOnePoint);
		super.onDraw(canvas);
	}

    /**
     * 画图表背景色
     */
    private void drawChartViewBg() {
        //线条动画完成后才绘制
        if (segment == 0 || segment < maxLength || !isDrawAllView) {
            return;
        }

        //绘制图表背景色
        for (int i = 0; i < lineOnePoint.size(); i++) {
            // Relies on lineOnePoint having one point per item, index for index with
            // chartDataList.
            PointF point = lineOnePoint.get(i);
            LineChartDataBean dataBean = chartDataList.get(i);
            float leftX;
            float rightX;
            if (dataBean != null && !TextUtils.isEmpty(dataBean.getMonth()) && dataBean.getMonth().equals(currentDate)) {
                //标签月份矩形
                leftX = (float) (point.x - (interval / 2));
                rightX = (float) (point.x + (interval / 2));
                // Shader made on first use and reused afterwards, so its gradient height is the
                // m_height of that moment.
                if (linearGradientBg == null) {
                    int[] gradientColor;
                    gradientColor = new int[2];
                    gradientColor[0] = 0xFF383838;
                    gradientColor[1] = 0xFF3F3E3E;

                    linearGradientBg = new LinearGradient(0, 0, 0, m_height, gradientColor, null, Shader.TileMode
                            .MIRROR);
                }
                checkedPaint.setShader(linearGradientBg);
            } else {
                //画分割线
                leftX = (float) (point.x - (interval / 2) - 0.5);
                rightX = (float) (point.x - (interval / 2) + 0.5);
                if (linearGradientLine == null) {
                    int[] gradientColor;
                    gradientColor = new int[2];
                    gradientColor[0] = 0xFF383838;
                    gradientColor[1] = 0xFF3F3E3E;

                    linearGradientLine = new LinearGradient(0, 0, 0, m_height, gradientColor, null, Shader.TileMode
                            .MIRROR);
                }
                checkedPaint.setShader(linearGradientLine);
            }
            canvas.drawRect(leftX, 0, rightX, m_height, checkedPaint);
        }
        firstDrawAllViewSuccess = true;
    }

	private void drawOtherView(ArrayList<PointF> pointTwo, ArrayList<PointF> pointOne){
		drawLineTwoPoint(pointTwo);

		/********* 线段一 *********/
		if (pointOne == null || pointOne.size() <= 0) {
			return;
		}

		for (int i = 0; i < pointOne.size(); i++) {
			PointF mPointF = pointOne.get(i);
			LineChartDataBean dataBean = chartDataList.get(i);
			if (dataBean == null) {
				continue;
			}

			//标签月份
			if (!TextUtils.isEmpty(dataBean.getMonth()) && dataBean.getMonth().equals(currentDate)) {
				//绘制月份
				bottomTextPaint.setColor(Color.WHITE);
				bottomTextPaint.setTextSize(DisplayUtil.formatSpToPx(context, 16));
				// Year text goes under the month only for January, which marks where a new year
				// starts.
				int monthNumber = UnitollBillManager.getInstance().getMonthNumber(dataBean.getMonth());
				canvas.drawText(monthNumber + "月", mPointF.x, m_height - monthBottomMargin, bottomTextPaint);
				bottomTextPaint.setTextSize(DisplayUtil.formatSpToPx(context, 10));
				//绘制年份
				if (monthNumber == 1) {
					String year = UnitollBillManager.getInstance().getYearNumber(dataBean.getMonth());
					canvas.drawText(year, mPointF.x, m_height - dateBottomMargin, bottomTextPaint);
				}
				checkedPaint.setColor(Color.WHITE);
				// Clears the gradient left on this paint by drawChartViewBg so the triangle is
				// solid white.
				checkedPaint.setShader(null);
				//绘制底部三角
				int triangleHeight = DisplayUtil.formatDipToPx(context, 6);
				checkedViewPath.reset();
				// Apex 6dp above the bottom edge and base 12dp wide on the bottom edge, pointing
				// up at the month label.
				checkedViewPath.moveTo(mPointF.x, m_height - triangleHeight);
				checkedViewPath.lineTo(mPointF.x - triangleHeight, m_height);
				checkedViewPath.lineTo(mPointF.x + triangleHeight, m_height);
				checkedViewPath.lineTo(mPointF.x, m_height - triangleHeight);
				canvas.drawPath(checkedViewPath, checkedPaint);

				/********* 画边框、数字  *********/
				//线条动画完成后才绘制
				if (segment != 0 && segment >= maxLength && isDrawAllView) {
					// The marker shows the sum and, in two-line mode, the recharge, both formatted
					// by getAmountStr.
					drawMarkerView(canvas, mPointF.x, mPointF.y,
							getAmountStr(dataBean.getSum()), getAmountStr(dataBean.getRecharge()));
					//绘制线上的点
					ringPaint.setColor(Color.WHITE);
					// Halo: a 10dp ring at 40% alpha, then a solid 5dp ring over it; alpha is
					// restored to 255 for later rings.
					ringPaint.setAlpha(RING_RADIUS_BIG_ALPHA);
					rectF.set(mPointF.x - bigRingRadius, mPointF.y - bigRingRadius, mPointF.x + bigRingRadius, mPointF.y + bigRingRadius);
					canvas.drawArc(rectF, 0, 360, true, ringPaint);
					ringPaint.setAlpha(255);
					rectF.set(mPointF.x - smallRingRadius, mPointF.y - smallRingRadius, mPointF.x + smallRingRadius, mPointF.y + smallRingRadius);
					canvas.drawArc(rectF, 0, 360, true, ringPaint);
				}
			} else {
				bottomTextPaint.setColor(ContextCompat.getColor(context, R.color.my_999999));
				bottomTextPaint.setTextSize(DisplayUtil.formatSpToPx(context, 13));

				int monthNumber = UnitollBillManager.getInstance().getMonthNumber(dataBean.getMonth());
				canvas.drawText(monthNumber + "月", mPointF.x, m_height - monthBottomMargin, bottomTextPaint);
				bottomTextPaint.setTextSize(DisplayUtil.formatSpToPx(context, 10));
				//绘制年份
				if (monthNumber == 1) {
					String year = UnitollBillManager.getInstance().getYearNumber(dataBean.getMonth());
					canvas.drawText(year, mPointF.x, m_height - dateBottomMargin, bottomTextPaint);
				}

				if (segment != 0 && segment >= maxLength && isDrawAllView) {
					//绘制员环
					ringPaint.setAlpha(255);
					ringPaint.setColor(ContextCompat.getColor(context, R.color.my_f3724b));
					rectF.set(mPointF.x - normalRingRadius, mPointF.y - normalRingRadius, mPointF.x + normalRingRadius, mPointF.y + normalRingRadius);
					canvas.drawArc(rectF, 0, 360, true, ringPaint);
				}
			}
		}
	}

	/**
	 * 第二条线画圆圈
	 */
	private void drawLineTwoPoint(ArrayList<PointF> pointTwo) {
		// Single-line mode draws no rings for line two, even though its points are built.
		if (getLineNumber() == 1) {
			return;
		}

		if (pointTwo == null || pointTwo.size() <= 0) {
			return;
		}

		// Rings appear only after the animation has revealed the longer path.
		if (segment != 0 && segment >= maxLength && isDrawAllView) {
			for (int i = 0; i < pointTwo.size(); i++) {
				PointF mPointF = pointTwo.get(i);
				LineChartDataBean dataBean = chartDataList.get(i);
				if (dataBean == null) {
					continue;
				}
				// Same halo as on line one for the highlighted month; other months get a plain
				// gray 2dp ring.
				if (!TextUtils.isEmpty(dataBean.getMonth()) && dataBean.getMonth().equals(currentDate)) {
					//绘制线上的点
					ringPaint.setColor(Color.WHITE);
					ringPaint.setAlpha(RING_RADIUS_BIG_ALPHA);
					rectF.set(mPointF.x - bigRingRadius, mPointF.y - bigRingRadius, mPointF.x + bigRingRadius, mPointF.y + bigRingRadius);
					canvas.drawArc(rectF,0,360, true, ringPaint);
					ringPaint.setAlpha(255);
					rectF.set(mPointF.x - smallRingRadius, mPointF.y - smallRingRadius, mPointF.x + smallRingRadius, mPointF.y + smallRingRadius);
					canvas.drawArc(rectF,0,360, true, ringPaint);
				}else{
					//绘制员环
					ringPaint.setAlpha(255);
					ringPaint.setColor(ContextCompat.getColor(context, R.color.my_8f8f8f));
					rectF.set(mPointF.x - normalRingRadius, mPointF.y - normalRingRadius, mPointF.x + normalRingRadius, mPointF.y + normalRingRadius);
					canvas.drawArc(rectF,0,360, true, ringPaint);
				}
			}
		}
	}

	/**
	 * 绘制金额，试用式样
	 * @param rectFY 员心的纵坐标
	 * @param currentAmount 合计金额
	 * @param monthAmount 充值金额
	 */
	private void drawMarkerView(Canvas canvas, float currentX, float rectFY, String currentAmount, String monthAmount) {

        int smallMargin = DisplayUtil.formatDipToPx(context, 3);
        int frameMargin = DisplayUtil.formatDipToPx(context, 5);
        int triangleWidth = DisplayUtil.formatDipToPx(context, 6);
        int frameWidth = DisplayUtil.formatDipToPx(context, 7);
        int rectRadius = DisplayUtil.formatDipToPx(context, 9);
        //用于累计的框
        int RectFHeight = DisplayUtil.formatDipToPx(context, 10);
        int RectFHeightTwo = DisplayUtil.formatDipToPx(context, 13);
        int RectFHeightLine = DisplayUtil.formatDipToPx(context, 14);

        //倒三角尖端的Y坐标
        float rectTopY = rectFY - RectFHeightTwo;

        //绘制字体
        int textMargin = DisplayUtil.formatDipToPx(context, 15);
        checkedPaint.setColor(Color.WHITE);
        checkedPaint.setTextSize(DisplayUtil.formatSpToPx(context, 14));
        // Box width and text height come from the sum string alone; monthAmount is placed using
        // the same measurements.
        checkedPaint.getTextBounds(currentAmount, 0, currentAmount.length(), mRect);
        int amountHeight = mRect.height();
        int amountWidth = mRect.width();

        //倒三角
        checkedViewPath.reset();
        checkedViewPath.moveTo(currentX, rectTopY);
        checkedViewPath.lineTo(currentX -  triangleWidth, rectTopY - triangleWidth);
        checkedViewPath.lineTo(currentX + triangleWidth, rectTopY - triangleWidth);
        checkedViewPath.lineTo(currentX, rectTopY);
        canvas.drawPath(checkedViewPath, checkedPaint);

        //外部框
        rectF.left = currentX - RectFHeightTwo;

        //如果有两条线则需要加高框
        float bottomMargin = ((float) getLineNumber()) > 1 ? (amountHeight + RectFHeight) * 2 : amountHeight + RectFHeightLine;
        rectF.top = (rectTopY - frameMargin) - bottomMargin;

        rectF.right = currentX + amountWidth + frameWidth;
        rectF.bottom = rectTopY - frameMargin;
        canvas.drawRoundRect(rectF, (float) rectRadius, (float) rectRadius, checkedPaint);

        // First baseline sits 15dp plus the halo radius above the point; with the numbers above,
        // 500 - 45 - 30 = 425.
        float textY = rectFY - textMargin - bigRingRadius;
		//两条线灰色数据绘制
		if (((float) getLineNumber()) > 1) {
			checkedPaint.setColor(ContextCompat.getColor(context, R.color.my_666666));
			// Text is center aligned at x + width / 2 - 3dp (integer halving); with the numbers
			// above the center is 366.
			canvas.drawText(monthAmount, currentX + amountWidth / 2 - smallMargin, textY,
                    checkedPaint);
			// Moves up one text height plus 6dp so the sum sits above the gray recharge amount.
			textY -= (triangleWidth + amountHeight);
		}

        checkedPaint.setColor(ContextCompat.getColor(context, R.color.my_ff5c2a));
        canvas.drawText(currentAmount, currentX + amountWidth / 2 - smallMargin, textY, checkedPaint);
	}

	private String getAmountStr(int drawAmount) {
		// The int is in hundredths: 12345 becomes ¥123.45.
		return String.format("¥%.02f", drawAmount / 100f);
	}

	private void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	private int getLineNumber() {
		return lineNumber;
	}

	private ArrayList<PointF> getPoints(int lineNumber) {
		ArrayList<PointF> pointList = new ArrayList<>();
		// Also sets the shared startPosX as a side effect.
		startPosX = DisplayUtil.formatDipToPx(context, BROKEN_LINE_AREA_LEFT_MARGIN);
		float topMargin = DisplayUtil.formatDipToPx(context, 10);
		float bottomTextHeight = DisplayUtil.formatDipToPx(context, DRAW_BROKEN_LINE_BOTTOM_TEXT_HEIGHT);
		// Baseline = height minus 10dp top margin minus 48dp label band; at density 3 and m_height
		// 600 that is 600 - 30 - 144 = 426.
		pointMaxY = m_height - topMargin - bottomTextHeight;
		//线段区域高度
		double lineViewHeight = DisplayUtil.formatDipToPx(context, BROKEN_LINE_AREA_HEIGHT);
		double dataGap = m_maxData - m_minData;
		// When all values are equal the range is 0, so every point is placed on the baseline and
		// no division by zero happens.
		if(dataGap == 0){
			for(int i = 0; i < chartDataList.size(); i++){
				double currentX= startPosX + (interval * i);
				pointList.add(new PointF((float) currentX, pointMaxY));
			}
		}else{
			for (int i = 0; i < chartDataList.size(); i++) {
				double currentX= startPosX + (interval * i);
				double currentY = lineNumber == 1 ? chartDataList.get(i).getSum(): chartDataList.get(i).getRecharge();
				if(currentY != m_minData){
					// Value measured upward from the baseline: with min 0, max 1000 and 80dp = 240
					// px, 500 maps to 120 px, so y = 426 - 120 = 306.
					currentY = lineViewHeight / dataGap * (currentY - m_minData);
				}else{
					currentY = 0;
				}
				pointList.add(new PointF((float) currentX, m_height - (float) currentY - topMargin - bottomTextHeight));
			}
		}
		return pointList;
	}

	private void setLinePoint() {
		// Both lines are always built, so line two is also measured in single-line mode.
		lineOnePoint = getPoints(1);
		lineTwoPoint = getPoints(2);
	}

	private void setDrawLinePath() {
		setDrawLinePath(linePathOne, lineOnePoint, 1);
		setDrawLinePath(linePathTwo, lineTwoPoint, 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		int width , height;
		// Width wraps, height fixed: a square of the given height, capped at the shorter screen
		// side.
		if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.EXACTLY) {
			width = heightSpecSize;
			height = heightSpecSize;
			int sideLength = Math.min(DisplayUtil.getScreenSize(context)[0], DisplayUtil.getScreenSize(context)[1]);
			width = Math.min(width, sideLength);
		} else if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.AT_MOST) {
			width = widthSpecSize;
			height = widthSpecSize;
			int sideLength = Math.min(DisplayUtil.getScreenSize(context)[0], DisplayUtil.getScreenSize(context)[1]);
			height = Math.min(height, sideLength);
		} else if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
			int sideLength = Math.min(DisplayUtil.getScreenSize(context)[0], DisplayUtil.getScreenSize(context)[1]);
			width = sideLength;
			height = sideLength;
		} else {
			width = widthSpecSize;
			height = heightSpecSize;
		}
		// Stored for getPoints and the draw code, which read these rather than
		// getWidth()/getHeight().
		m_width = width;
		m_height = height;
		setMeasuredDimension(width, height);
	}

	/**
	 * 将坐标转换成线条路径
	 */
	private void setDrawLinePath(Path linePath, ArrayList<PointF> lineData, int lineNumber) {
		if (lineData == null || lineData.size() <= 0) {
			return;
		}
		float prePreviousPointX = 0;
		float prePreviousPointY = 0;
		float previousPointX = 0;
		float previousPointY = 0;
		float currentPointX = 0;
		float currentPointY = 0;
		float nextPointX = 0;
		float nextPointY = 0;

		// Copies the list so the inserted anchor points stay out of lineOnePoint and lineTwoPoint.
		List<PointF> points = new ArrayList<>();
		points.addAll(lineData);
		linePath.reset();
		//线条从左侧底部开始
		linePath.moveTo(0, pointMaxY);

		//强制在开头+一个点，保证线条从最左边的底部开始
		points.add(0, new PointF(0, pointMaxY));

		//强制在结尾+一个点，使线条回到底部
		float addPointXlen = DisplayUtil.formatDipToPx(context, 32);
		// End anchor sits 32dp right of the last point on the baseline, so the curve drops back
		// down after the last month.
		points.add(new PointF(points.get(points.size() - 1).x + addPointXlen, pointMaxY));
		for (int i = 1; i < points.size(); ++i) {
			PointF currentPointF = points.get(i);
			PointF precedingPointF = points.get(i - 1);
			// First control point = preceding point plus the offset from the previous step; for i
			// = 1 that offset is 0, so it equals the preceding point.
			prePreviousPointX = previousPointX + precedingPointF.x;
			prePreviousPointY = previousPointY + precedingPointF.y;

			if (i + 1 < points.size()) {
				nextPointX = points.get(i + 1).x;
				nextPointY = points.get(i + 1).y;
			} else {
				nextPointX = points.get(i).x;
				nextPointY = points.get(i).y;
			}
			// Offset = half the chord from preceding to next, times smoothness. With preceding
			// (100,300), current (200,200), next (300,250): offset (36,-9), second control
			// (164,209), and the next first control (236,191) mirrors it, so the tangent stays
			// smooth.
			previousPointX = ((nextPointX - precedingPointF.x) / 2) * smoothness;
			previousPointY = ((nextPointY - precedingPointF.y) / 2) * smoothness;
			currentPointX = currentPointF.x - previousPointX;
			currentPointY = currentPointF.y - previousPointY;

			//相同的y坐标点，直接绘制线段
			if (precedingPointF.y == currentPointF.y) {
				linePath.lineTo(currentPointF.x, currentPointF.y);
			} else {
				//绘制线段
				linePath.cubicTo(prePreviousPointX, prePreviousPointY, currentPointX, currentPointY, currentPointF
						.x, currentPointF.y);
			}
		}

		//初始Path对象，测量
		if (lineNumber == 1) {
			// Open measurement (forceClosed false), so the length covers only the drawn curve.
			pathMeasureOne.setPath(linePath, false);
		} else {
			pathMeasureTwo.setPath(linePath, false);
		}
	}
	public interface OnCheckedClickListener {
		/**
		 * Receives the tapped item and its index in the chart list.
		 */
		void onCheckedView(LineChartDataBean checkedBean, int clickPoint);
	}

	/**
	 * @param chartDataList 图表数据
	 * @param currentDate 列表里面的日期
	 * @param cardType 卡类型
	 */
	public void setLineChartData(ArrayList<LineChartDataBean> chartDataList,
								 String currentDate, int cardType, boolean isDrawAllView, boolean hasAnimation) {
		// The list must be non-empty: get(0) below throws on an empty list and a null list fails
		// at once.
		this.chartDataList = chartDataList;
		this.currentDate = currentDate;
		this.cardType = cardType;
		this.isDrawAllView = isDrawAllView;
		// Card type 22 gives two lines; any other type gives one.
		setLineNumber(cardType == 22 ? 2 : 1);

		m_maxData = chartDataList.get(0).getSum();
		m_minData = chartDataList.get(0).getSum();

		for (int i = 0; i < chartDataList.size(); i++){
			double sum = chartDataList.get(i).getSum();
			// Starts as sum so that single-line mode scales on sums only; in two-line mode it is
			// replaced by recharge and both series share one range. Sums 100,300 with recharges
			// 0,500 give min 0, max 500.
			double recharge = chartDataList.get(i).getSum();
			if (getLineNumber() > 1) {
				recharge = chartDataList.get(i).getRecharge();
			}

			if (sum > m_maxData) {
				m_maxData = sum;
			}
			if (recharge > m_maxData) {
				m_maxData = recharge;
			}
			if (sum < m_minData) {
				m_minData = sum;
			}
			if (recharge < m_minData) {
				m_minData = recharge;
			}
		}

		// With animation, the lines grow from zero; without it, points and paths are rebuilt and
		// redrawn while segment and the animated paths keep their last state.
		if (hasAnimation) {
            //开始绘图
            setDrawAllView(isDrawAllView);
        } else {
            setLinePoint();
            setDrawLinePath();
            invalidate();
        }
	}

	public void setOnCheckedClickListener(OnCheckedClickListener mListener) {
		this.mListener = mListener;
	}

	@Override
	public void handleMessage2(Message msg) {
		if (msg.what == 1) {
			// rewind clears the path but keeps its internal storage for reuse on the next tick.
			tempPathTwo.rewind();
			// Each tick reveals 20 more pixels of path length.
			segment += 20;
			if (lineNumber == 2 ) {
				//段落长度小于等于线段二的长度时才继续绘制
				if (segment <= pathMeasureTwo.getLength()) {
					//截取指定长度线段
					pathMeasureTwo.getSegment(0, segment, tempPathTwo, true);
				} else {
					// Clamped to the full length once segment passes it, so the shorter line stays
					// complete while the longer one finishes.
					pathMeasureTwo.getSegment(0, pathMeasureTwo.getLength(), tempPathTwo, true);
				}
			}
			tempPathOne.rewind();
			if (segment <= pathMeasureOne.getLength()) {
				pathMeasureOne.getSegment(0, segment, tempPathOne, true);
			} else {
				pathMeasureOne.getSegment(0, pathMeasureOne.getLength(), tempPathOne, true);
			}
			invalidate();

			//获取最长的线
			maxLength = (pathMeasureOne.getLength() > pathMeasureTwo.getLength()) ? pathMeasureOne.getLength() : pathMeasureTwo.getLength();
			//当前线段还未到达终点，继续获取
			if (segment <= maxLength) {
				mHandler.sendEmptyMessageDelayed(1, 10);
			} else {
				segment = maxLength;
			}
		}
	}
}
