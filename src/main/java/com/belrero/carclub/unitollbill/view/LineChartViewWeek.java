/*
 * Draws a horizontally scrollable weekly line chart with an animated reveal. setLineChartData
 * stores the entries, the value range and the scroll bounds. Every onDraw recomputes point
 * positions from the horizontal offset xInit, rebuilds smoothed Bezier paths, and paints column
 * backgrounds, lines, dots, bottom labels and a marker for the entry whose begin time equals
 * currentDate. setDrawAllView starts the animation by posting message 1 to a WeakHandler; each
 * handleMessage2 tick grows the revealed path length, pans xInit and invalidates until the offset
 * reaches a bound. A GestureDetectorCompat shifts xInit on scroll within the same bounds, and maps
 * taps to an entry reported to OnCheckedClickListener.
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
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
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
import com.belrero.carclub.unitollbill.bean.LineChartWeekDataBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.FontUtil;

import java.util.ArrayList;

/**
 * 集成GestureDetectorCompat 作为(手势识别器)来获得用户手势事件..
 */
public class LineChartViewWeek extends View implements IWeakHandler {

    //底部文字距离底部的高度
    private static final float BOTTOM_TEXT_DATE_BOTTOM_MARGIN = 10f;
    /**
     * Distance in dp from the view's bottom edge to the baseline of the larger week label; the
     * smaller date label sits lower, 10 dp above the bottom.
     */
    private static final float BOTTOM_TEXT_WEEK_BOTTOM_MARGIN = 22f;

    private static final int BROKEN_LINE_TOP_TEXT_HEIGHT = 15;
    private static final int BROKEN_LINE_AREA_RIGHT_MARGIN = 22;
    private static final int BROKEN_LINE_AREA_LEFT_MARGIN = 28;
    /**
     * Vertical span in dp that the value range maps onto in getPoints: the minimum value sits at
     * pointMaxY and the maximum 80 dp above it.
     */
    private static final int BROKEN_LINE_AREA_HEIGHT = 80;
    //折线图底部文字高度
    private static final float DRAW_BROKEN_LINE_BOTTOM_TEXT_HEIGHT = 48f;
    //选中的圆的半径..
    private static final float RING_RADIUS_DP_BIG = 5f * 2;
    //选中内部小半圆的半径..
    private static final float RING_RADIUS_DP_SMALL = 5f ;
    /**
     * Alpha for the translucent outer halo of the highlighted point; 102 out of 255 is 40%
     * opacity.
     */
    private static final int RING_RADIUS_BIG_ALPHA = 102;

    //正常的圆的半径..
    private static final float RING_RADIUS_DP_NORMAL = 2f;

    static final int POINT_INTERVAL = 6;
    private Paint bottomTextPaint;
    private int dateBottomMargin;
    private int weekBottomMargin;
    private Paint bigRingPaint;
    private int normalRingRadius;
    private int bigRingRadius;
    private int smallRingRadius;
    /**
     * Set at the start of each onDraw and used by drawChartViewBg and drawLineTwoPoint, which draw
     * on it without receiving a canvas parameter.
     */
    private Canvas canvas;
    //render
    private WeakHandler mHandler = new WeakHandler(this);
    //路径平滑度...
    private float smoothness;
    private Paint ringPaint;
    private Paint linePaint;
    private Paint checkedPaint;
    private Path linePathOne;
    private Path linePathTwo;
    private Path tempPathOne;
    private Path tempPathTwo;
    private Path checkedViewPath;
    private Rect mRect;
    private RectF rectF;
    //第一次执行layout时为1，第二次为2
    private int mDrawCount;
    private ArrayList<LineChartWeekDataBean> chartDataList;
    /**
     * 设置是否开始绘制动画，true表示开启动画，false则不开启
     */
    private boolean isDrawAllView;
    private PathMeasure pathMeasureOne;
    private PathMeasure pathMeasureTwo;
    /**
     * Length in px of path revealed so far by the animation; 0 means it has not started, and when
     * the animation ends it is set to maxLength so the full paths are drawn.
     */
    private double segment;
    //两点间的间隔
    private double interval;
    private ArrayList<PointF> lineOnePoint;
    private ArrayList<PointF> lineTwoPoint;
    /**
     * Baseline y in px for the minimum value, recomputed in every getPoints call as the view
     * height minus 10 dp and minus the 48 dp reserved for bottom labels; setDrawLinePath also
     * starts and ends both paths on this line.
     */
    private double pointMaxY;
    //两条路径中较长的长度
    private double maxLength;
    //首次动画是否播放完毕
    private boolean firstDrawAllViewSuccess;
    /**
     * X coordinate in px of the first entry; entry i is drawn at xInit + i * interval, so changing
     * this one value pans the whole chart.
     */
    private double xInit;
    private int screenWidth;
    /**
     * Largest allowed xInit, where the first entry sits 28 dp from the left edge and the start of
     * the list is visible.
     */
    private double maxXInit;
    /**
     * Smallest allowed xInit, where the last entry sits half an interval from the screen's right
     * edge. With a 1080 px screen, interval 186 and 10 entries this is 1080 - 1860 + 93 = -687,
     * placing entry 9 at -687 + 9 * 186 = 987.
     */
    private double minXInit;
    /**
     * Set to maxXInit when the animation is requested, so the next onLayout starts the chart at
     * its left end instead of at minXInit.
     */
    private double currentXInit;
    private float m_height;
    private float m_width;
    /**
     * The second (recharge) line, its dots and the two-line marker only appear when this is not 1,
     * and handleMessage2 only reveals the second path when it equals 2.
     */
    private int lineNumber;
    //选中的bean
    private LineChartWeekDataBean checkedBean;
    private OnCheckedClickListener mListener;
    /**
     * Both cached gradients are created on first use with the height at that moment and reused on
     * later frames.
     */
    private LinearGradient linearGradientBg;
    /**
     * Largest and smallest value over the entries as computed in setLineChartData; getPoints maps
     * this range onto 80 dp.
     */
    private double m_maxData;
    private double m_minData;
    private LinearGradient linearGradientLine;
    private int cardType;
    private Context context;

    public LineChartViewWeek(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Fraction of half the neighbour-to-neighbour distance used as the Bezier tangent length
        // in setDrawLinePath; 0 would give straight segments.
        smoothness = (float) 0.36;
        firstDrawAllViewSuccess = false;
        // Starts at 1 so the first changed layout runs the onLayout branch and moves the count on
        // to 2.
        mDrawCount = 1;
        isDrawAllView = false;
        chartDataList = new ArrayList<>();
        lineNumber = 1;
        initPaint(context);
        initData();
        initListener();
    }

    public LineChartViewWeek(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    //初始化画笔
    private void initPaint(Context context) {
        bigRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bigRingPaint.setAntiAlias(true);
        bigRingPaint.setColor(Color.WHITE);
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(DisplayUtil.formatDipToPx(context, 2.0f));
        checkedPaint = new Paint();
        checkedPaint.setAntiAlias(true);
        checkedPaint.setTextAlign(Paint.Align.CENTER);
        checkedPaint.setTextSize(DisplayUtil.formatSpToPx(context, 14));
        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        linePathOne = new Path();
        linePathTwo = new Path();
        tempPathOne = new Path();
        tempPathTwo = new Path();
        checkedViewPath = new Path();
        mRect = new Rect();
        rectF = new RectF();
        pathMeasureOne = new PathMeasure();
        pathMeasureTwo = new PathMeasure();
        FontUtil.setUnitollBillFont(context,bottomTextPaint);
        FontUtil.setUnitollBillFont(context,checkedPaint);
    }

    private void initData() {
        screenWidth = DisplayUtil.getScreenWidthInPx(context);
        // Spacing in px so six entries (five gaps) span the screen width less 50 dp; the division
        // is on ints, so a 1080 px screen with 150 px for 50 dp gives 930 / 5 = 186.
        interval = (screenWidth - DisplayUtil.formatDipToPx(context, 50)) / 5;
        normalRingRadius = DisplayUtil.formatDipToPx(context, RING_RADIUS_DP_NORMAL);
        bigRingRadius = DisplayUtil.formatDipToPx(context, RING_RADIUS_DP_BIG);
        smallRingRadius = DisplayUtil.formatDipToPx(context, RING_RADIUS_DP_SMALL);
        dateBottomMargin = DisplayUtil.formatDipToPx(context, BOTTOM_TEXT_DATE_BOTTOM_MARGIN);
        weekBottomMargin = DisplayUtil.formatDipToPx(context, BOTTOM_TEXT_WEEK_BOTTOM_MARGIN);

    }

    private void initListener() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch goes to the gesture detector, and its return value decides whether
                // the view consumes the event.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        setFocusable(true);
        setClickable(true);
        setLongClickable(true);
        mGestureDetector.setIsLongpressEnabled(true);
    }


    /**
     * 手势识别器(重写单击、滑动逻辑)..
     */
    private GestureDetectorCompat mGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //单击抬起时回调方法..
            clickAction(e);
            return false;
        }
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            //滑动.

            if(chartDataList!=null&&chartDataList.size()>6) {
                Log.i("distanceX", "onScroll:distanceX:: " + distanceX);
                // Scrolling only responds with more than six entries. distanceX is positive when
                // the finger moves left, so it is subtracted to pan the content with the finger,
                // and the result is clamped to the range from minXInit to maxXInit.
                if (xInit + (-distanceX) < minXInit) {
                    xInit = minXInit;
                } else if (xInit + (-distanceX) > maxXInit) {
                    xInit = maxXInit;
                } else {
                    xInit = xInit + (-distanceX);
                }
                Log.i("distanceX", "onScroll:distanceX:: " + xInit);
                invalidate();
            }
            return false;
        }
    });

    private void clickAction(MotionEvent e) {
        float x = e.getX();
        int position = -1;
        for (int i = 0; i < chartDataList.size(); i++) {
            // Each entry owns a slot one interval wide centred on its x, and the first slot
            // containing the tap wins. With xInit 84 and interval 186, a tap at x = 200 misses
            // slot 0 (-9 to 177) and hits slot 1 (177 to 363).
            if (x >= (xInit - interval / 2 + i * interval)
                    && x <= (xInit + interval / 2 + i * interval)) {
                checkedBean = chartDataList.get(i);
                position = i;
                break;
            }
        }
        // If no slot matched, the listener is not told.
        if (mListener != null && position >= 0) {
            mListener.onCheckedView(checkedBean, position);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs when the bounds change, and once more after setLineChartData forces mDrawCount back
        // to 2 and requests a layout, so xInit is reset for new data even if the size is
        // unchanged.
        if (changed || mDrawCount == 2) {
            m_width = getWidth();
            m_height = getHeight();
            // Start at the left end only while the animation has been requested and has not
            // finished; otherwise show the right end of the chart.
            if (currentXInit == maxXInit && !firstDrawAllViewSuccess) {
                this.xInit = maxXInit;
            } else {
                xInit = minXInit;
            }
            mDrawCount++;

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.canvas = canvas;
        // Drawing goes to an offscreen layer so the CLEAR transfer mode below only erases within
        // this layer before restoreToCount composites it back.
        int i = canvas.saveLayer(0, 0, m_width, m_height, null, Canvas.ALL_SAVE_FLAG);
        toDrawLineChartView(canvas);
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(new RectF(0, 0, 0, m_height), linePaint);
        // Removing the transfer mode matters because linePaint is reused for the chart lines on
        // the next frame.
        linePaint.setXfermode(null);
        canvas.restoreToCount(i);
        super.onDraw(canvas);
    }


    private void toDrawLineChartView(Canvas canvas) {
        //判断是否有数据，无数据则不绘制..
        if (chartDataList == null || chartDataList.size() <= 0) return;
        // Points are recomputed every frame from xInit, so scrolling and the animation only need
        // to change xInit and invalidate.
        lineOnePoint = getPoints(1);
        lineTwoPoint = getPoints(2);
        setDrawLinePath(linePathOne,lineOnePoint , 1);
        setDrawLinePath(linePathTwo, lineTwoPoint, 2);
        drawChartViewBg();
        //绘制灰色 路径
        if (tempPathTwo != null && isDrawAllView && lineNumber != 1) {
            linePaint.setColor(ContextCompat.getColor(context, R.color.my_8f8f8f));
            // Once the animation has finished the full path is drawn; until then only the revealed
            // part held in the temporary path.
            if (segment >= maxLength && firstDrawAllViewSuccess) {
                canvas.drawPath(linePathTwo, linePaint);
            } else {
                canvas.drawPath(tempPathTwo, linePaint);
            }
        }
        //绘制橙色 路径
        if (tempPathOne != null && isDrawAllView) {
            linePaint.setColor(ContextCompat.getColor(context, R.color.my_f3724b));
            if (segment >= maxLength && firstDrawAllViewSuccess) {
                canvas.drawPath(linePathOne, linePaint);
            } else {
                canvas.drawPath(tempPathOne, linePaint);
            }
        }
        //绘制灰色点
        drawLineTwoPoint(lineTwoPoint);
        //绘制橙色点
        if (lineOnePoint != null && lineOnePoint.size() > 0) {
            for (int i = 0; i < lineOnePoint.size(); i++) {
                PointF pointF = lineOnePoint.get(i);
                LineChartWeekDataBean bean = chartDataList.get(i);
                // Entry i of chartDataList is paired with point i; the entry whose begin time
                // equals currentDate gets white labels, a larger week label, a bottom triangle
                // and, after the animation, the marker and ringed point.
                if (bean == null) continue;
                //画底部文字
                if (bean != null && !TextUtils.isEmpty(bean.getBeginTime()) && bean.getBeginTime().equals(currentDate)) {
                    //设置当月文字为白色
                    bottomTextPaint.setColor(Color.WHITE);
                    bottomTextPaint.setTextSize(DisplayUtil.formatSpToPx(context, 10));
                    canvas.drawText(getDateStr(bean.getMonthOfYear(), bean.getWeek()), pointF.x, m_height - dateBottomMargin, bottomTextPaint);
                    bottomTextPaint.setTextSize(DisplayUtil.formatSpToPx(context, 16));
                    canvas.drawText("第" + bean.getWeek() + "周", pointF.x, m_height - weekBottomMargin, bottomTextPaint);
                    //颜色为白
                    checkedPaint.setColor(Color.WHITE);
                    checkedPaint.setShader(null);
                    //设置三角形大小
                    int triangleAndPointRadius = DisplayUtil.formatDipToPx(context, 6);
                    // Small upward triangle with its tip 6 dp above the bottom edge, under the
                    // highlighted column.
                    checkedViewPath.reset();
                    checkedViewPath.moveTo(pointF.x, m_height - triangleAndPointRadius);
                    checkedViewPath.lineTo(pointF.x - triangleAndPointRadius, m_height);
                    checkedViewPath.lineTo(pointF.x + triangleAndPointRadius, m_height);
                    checkedViewPath.lineTo(pointF.x, m_height - triangleAndPointRadius);
                    canvas.drawPath(checkedViewPath, checkedPaint);
                    //绘制 markerview
                    if (isDrawAllView && firstDrawAllViewSuccess) {
                        // The marker shows the sum and, when two lines are drawn, the recharge
                        // amount, both converted from cents.
                        drawMarkerView(canvas, pointF.x, pointF.y, getAmountStr(bean.getSum()), getAmountStr(bean.getRecharge()));
                        ringPaint.setColor(Color.WHITE);
                        ringPaint.setAlpha(RING_RADIUS_BIG_ALPHA);
                        rectF.set(pointF.x - bigRingRadius, pointF.y - bigRingRadius,
                                pointF.x + bigRingRadius, pointF.y + bigRingRadius);
                        canvas.drawArc(rectF, 0, 360, true, ringPaint);

                        ringPaint.setAlpha(255);
                        rectF.set(pointF.x - smallRingRadius, pointF.y - smallRingRadius,
                                pointF.x + smallRingRadius, pointF.y + smallRingRadius);
                        canvas.drawArc(rectF, 0, 360, true, ringPaint);
                    }
                } else {
                    //其他文字为半透明白色
                    bottomTextPaint.setColor(ContextCompat.getColor(context, R.color.my_ccffffff));
                    bottomTextPaint.setTextSize(DisplayUtil.formatSpToPx(context, 10));
                    canvas.drawText(getDateStr(bean.getMonthOfYear(), bean.getWeek()), pointF.x, m_height - dateBottomMargin, bottomTextPaint);
                    bottomTextPaint.setTextSize(DisplayUtil.formatSpToPx(context, 13));
                    canvas.drawText("第" + bean.getWeek() + "周", pointF.x, m_height - weekBottomMargin, bottomTextPaint);
                    if (isDrawAllView && firstDrawAllViewSuccess) {
                        ringPaint.setAlpha(255);
                        ringPaint.setColor(ContextCompat.getColor(context, R.color.my_f3724b));
                        rectF.set(pointF.x - normalRingRadius, pointF.y - normalRingRadius,
                                pointF.x + normalRingRadius, pointF.y + normalRingRadius);
                        canvas.drawArc(rectF, 0, 360, true, ringPaint);
                    }
                }
            }
        }
    }

    private void drawChartViewBg() {
        // Column backgrounds only appear after the animation has finished.
        if (!isDrawAllView || !firstDrawAllViewSuccess) {
            return;
        }
        for (int i = 0; i < lineOnePoint.size(); i++) {
            float left;
            float right;
            PointF point = lineOnePoint.get(i);
            LineChartWeekDataBean bean = chartDataList.get(i);
            // The highlighted entry gets a gradient rectangle one interval wide centred on its
            // point; every other entry gets a 1 px divider at the left edge of its slot.
            if (bean != null && !TextUtils.isEmpty(bean.getBeginTime()) && bean.getBeginTime().equals(currentDate)) {
                left = (float) (point.x - interval / 2);
                right = (float) (point.x + interval / 2);
                if (null == linearGradientBg) {
                    linearGradientBg = new LinearGradient(0, 0, 0, m_height, new int[]{0XFF323851, 0XFF383F5C}, null, Shader.TileMode.MIRROR);
                }
                checkedPaint.setShader(linearGradientBg);
            } else {
                left = (float) (point.x - interval / 2 - 0.5);
                right = (float) (point.x - interval / 2 + 0.5);
                if (null == linearGradientLine) {
                    linearGradientLine = new LinearGradient(0, 0, 0, m_height, new int[]{0XFF323851, 0XFF383F5C}, null, Shader.TileMode.MIRROR);
                }
                checkedPaint.setShader(linearGradientLine);
            }
            // checkedPaint keeps the last shader after this loop; the highlighted branch of
            // toDrawLineChartView clears it before drawing the triangle and marker.
            canvas.drawRect(left, 0, right, m_height, checkedPaint);
        }
    }

    private void drawLineTwoPoint(ArrayList<PointF> lineTwoPoint) {
        // Dots of the second line follow the same highlight rule as the first line but use grey
        // for normal points, and nothing is drawn before the animation finishes.
        if (lineNumber != 1 && lineTwoPoint != null && lineTwoPoint.size() > 0 && isDrawAllView && firstDrawAllViewSuccess) {
            for (int i = 0; i < lineTwoPoint.size(); i++) {
                PointF pointF = lineTwoPoint.get(i);
                LineChartWeekDataBean bean = chartDataList.get(i);
                if (bean == null) continue;
                if (bean != null && !TextUtils.isEmpty(bean.getBeginTime()) && bean.getBeginTime().equals(currentDate)) {
                    ringPaint.setColor(Color.WHITE);
                    ringPaint.setAlpha(RING_RADIUS_BIG_ALPHA);
                    rectF.set(pointF.x - bigRingRadius, pointF.y - bigRingRadius,
                            pointF.x + bigRingRadius, pointF.y + bigRingRadius);
                    canvas.drawArc(rectF, 0, 360, true, ringPaint);
                    ringPaint.setAlpha(255);
                    rectF.set(pointF.x - smallRingRadius, pointF.y - smallRingRadius,
                            pointF.x + smallRingRadius, pointF.y + smallRingRadius);
                    canvas.drawArc(rectF, 0, 360, true, ringPaint);
                } else {
                    ringPaint.setAlpha(255);
                    ringPaint.setColor(ContextCompat.getColor(context, R.color.my_8f8f8f));
                    rectF.set(pointF.x - normalRingRadius, pointF.y - normalRingRadius,
                            pointF.x + normalRingRadius, pointF.y + normalRingRadius);
                    canvas.drawArc(rectF, 0, 360, true, ringPaint);
                }
            }
        }
    }

    //    ---------------------------------------外部调用---------------------------------------------
    public boolean isDrawAllView() {
        return isDrawAllView;
    }

    public void resetData() {
        // Clearing the partial paths and setting segment to 0 with firstDrawAllViewSuccess false
        // lets the next setDrawAllView call start the animation again.
        tempPathOne.reset();
        tempPathTwo.reset();
        firstDrawAllViewSuccess = false;
        segment = 0;
    }

    /**
     * 设置是否开始绘制动画
     *
     * @param drawAllView 是否显示动画
     */
    public void setDrawAllView(boolean drawAllView) {
        isDrawAllView = drawAllView;

        // Only starts the animation if it has not already run; removing pending message 1 first
        // keeps repeated calls from running two tick chains.
        if (segment == 0 && !firstDrawAllViewSuccess) {
            currentXInit = maxXInit;
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1, 100);
        }
    }

    private String getAmountStr(int amount) {
        // Amount is in cents, so 12345 becomes ¥123.45.
        return String.format("¥%.02f", amount / 100.0f);
    }

    private String getDateStr(String amount, int week) {
        // Expects a seven-character value with the year in the first four characters and the month
        // from index 5; any other length yields an empty string.
        if (!TextUtils.isEmpty(amount) && amount.length() == 7) {
            String dateStr = amount;
            String year = dateStr.substring(0, 4);
            String mouth = dateStr.substring(5);
            if ("0".equals(mouth.substring(0, 1))) {
                mouth = mouth.substring(1);
            }
            // Only week 1 of a month gets a label: January shows the two-digit year with the
            // month, other months just the month with a leading zero dropped, so "03" becomes 3月.
            // Any other week yields an empty string.
            if ("1".equals(mouth) && week == 1) {
                return year.substring(2) + "年" + mouth + "月";
            }
            if (week == 1) {
                return mouth + "月";
            }
        }
        return "";
    }

    private void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    private int getLineNumber() {
        return lineNumber;
    }

    private void drawMarkerView(Canvas canvas, float x, float y, String maxValue, String minValue) {
        int diff = DisplayUtil.formatDipToPx(context, 5);
        int halfTriangleLength = DisplayUtil.formatDipToPx(context, 6);
        int round = DisplayUtil.formatDipToPx(context, 9);
        int padding = DisplayUtil.formatDipToPx(context, 10);
        int topDiff = DisplayUtil.formatDipToPx(context, 13);
        int canvasTopDiff = DisplayUtil.formatDipToPx(context, 14);
        // From the point upward the marker stacks a 13 dp gap, a downward-pointing triangle 6 dp
        // high, and a rounded box whose bottom is 5 dp above the triangle tip.
        float tempY = y - topDiff;
        int mCanvasTopDiff = DisplayUtil.formatDipToPx(context, 15);
        checkedPaint.setColor(Color.WHITE);
        checkedPaint.setTextSize(DisplayUtil.formatSpToPx(context, 14));
        // Only the sum text is measured, so the box width and line height come from it; the
        // recharge text is centred in the same box.
        checkedPaint.getTextBounds(maxValue, 0, maxValue.length(), mRect);
        int textWidth = mRect.width();
        int textHeight = mRect.height();

        checkedViewPath.reset();
        checkedViewPath.moveTo(x, tempY);
        checkedViewPath.lineTo(x - halfTriangleLength, tempY - halfTriangleLength);
        checkedViewPath.lineTo(x + halfTriangleLength, tempY - halfTriangleLength);
        checkedViewPath.lineTo(x, tempY);
        canvas.drawPath(checkedViewPath, checkedPaint);
        RectF roundRecF = new RectF();
        float halfTextWidth = textWidth / 2;
        roundRecF.left = x - halfTextWidth - padding;
        float rectBottom = tempY - diff;
        // Box height is twice (10 dp padding + text height) for two lines, or 14 dp plus the text
        // height for one.
        roundRecF.top = getLineNumber() > 1 ? rectBottom - (padding + textHeight) * 2 : rectBottom - (canvasTopDiff + textHeight);
        roundRecF.right = x + halfTextWidth + padding;
        roundRecF.bottom = rectBottom;
        canvas.drawRoundRect(roundRecF, round, round, checkedPaint);
        // The lower text baseline sits 15 dp plus the big ring radius above the point; with two
        // lines the grey recharge text takes that baseline and the sum moves up by 6 dp plus the
        // text height.
        float drawMinY = y - mCanvasTopDiff - bigRingRadius;
        String sumValue = maxValue;
        if (getLineNumber() > 1) {
            checkedPaint.setColor(ContextCompat.getColor(getContext(), R.color.my_666666));
            canvas.drawText(minValue, x, drawMinY, checkedPaint);
            drawMinY =drawMinY- (halfTriangleLength + textHeight);
        }
        checkedPaint.setColor(ContextCompat.getColor(this.context, R.color.my_ff5c2a));
        canvas.drawText(sumValue, x, drawMinY, checkedPaint);
    }

    private ArrayList<PointF> getPoints(int type) {
        float bottomMargin = DisplayUtil.formatDipToPx(context, DRAW_BROKEN_LINE_BOTTOM_TEXT_HEIGHT);
        float topMargin =DisplayUtil.formatDipToPx(context, BOTTOM_TEXT_DATE_BOTTOM_MARGIN);
        pointMaxY = m_height - topMargin - bottomMargin;
        ArrayList<PointF> list = new ArrayList<>();
        PointF pointF;
        double pointY;
        double pointX;
        final int height=DisplayUtil.formatDipToPx(context,BROKEN_LINE_AREA_HEIGHT);
        // A zero range would divide by zero, so every point is placed on the baseline instead.
        if (m_maxData - m_minData == 0) {
            for (int loop = 0; loop < chartDataList.size(); loop++) {
                pointY = pointMaxY;
                pointX = xInit + loop * interval;
                pointF = new PointF((float) pointX, (float) pointY);
                list.add(pointF);
            }
        } else {
            for (int loop = 0; loop < chartDataList.size(); loop++) {
                pointX =xInit + loop * interval;
                double curValue = type == 1 ? chartDataList.get(loop).getSum() :
                        chartDataList.get(loop).getRecharge();
                if (curValue == m_minData) {
                    pointY = pointMaxY - 0;
                } else {
                    // Linear mapping of the value range onto 80 dp above the baseline: with min 0,
                    // max 1000, 80 dp = 240 px and a value of 500, the point sits 120 px above
                    // pointMaxY.
                    pointY = pointMaxY - height / (m_maxData - m_minData) * (curValue - m_minData);
                }
                pointF = new PointF((float) pointX, (float) pointY);
                list.add(pointF);
            }
        }
        return list;
    }


    private void setDrawLinePath(Path linePath, ArrayList<PointF> points,  int type) {
        if (points == null || points.size() <= 0) {
            return;
        }
        // Works on a copy so the synthetic end points added below do not enter the point list used
        // for dots and labels.
        ArrayList<PointF> tempPoints = new ArrayList<>();
        tempPoints.addAll(points);
        float preDx, preDy, curDx, curDy;
        preDx = preDy = curDx = curDy = 0;
        PointF prePointF;
        PointF curPointF;
        PointF nextPointF;
        PointF tempPointF;
        linePath.reset();
        // Both ends are anchored on the baseline, with a start point at x = 0 and an end point 32
        // dp right of the last entry, so the curve rises from and falls back to the baseline.
        linePath.moveTo(0,(float) pointMaxY);
        tempPointF=new PointF(0,(float) pointMaxY);
        tempPoints.add(0, tempPointF);
        tempPointF = new PointF(tempPoints.get(tempPoints.size() - 1).x +  DisplayUtil.formatDipToPx(context, 32), (float) pointMaxY);
        tempPoints.add(tempPointF);
        // Each segment is a cubic Bezier whose first control point is the previous point plus the
        // previous tangent and whose second is the current point minus its own tangent, which
        // keeps the curve smooth through every point.
        for (int loop = 1; loop < tempPoints.size(); loop++) {
            curPointF = tempPoints.get(loop);
            prePointF = tempPoints.get(loop - 1);
            float x1 = prePointF.x + preDx;
            float y1 = prePointF.y + preDy;
            //最后一个点没有下一个点时，取当前点
            int nextIndex = loop + 1 < tempPoints.size() ? loop + 1 : loop;
            // The last point has no successor, so it uses itself as its next neighbour.
            nextPointF = tempPoints.get(nextIndex);
            // The tangent is half the distance between the neighbours scaled by smoothness; with
            // neighbours 372 px apart it is 186 * 0.36 = 66.96 px.
            curDx = (nextPointF.x - prePointF.x) / 2 * smoothness;
            curDy = (nextPointF.y - prePointF.y) / 2 * smoothness;
            float x2 = curPointF.x - curDx;
            float y2 = curPointF.y - curDy;
            preDx = curDx;
            preDy = curDy;
            // Equal heights give a straight segment, while the tangent is still carried into the
            // next segment.
            if (prePointF.y == curPointF.y)
                linePath.lineTo(curPointF.x, curPointF.y);
            else
                linePath.cubicTo(x1, y1, x2, y2, curPointF.x, curPointF.y);
        }
        // The measured path is what handleMessage2 cuts partial segments from during the
        // animation.
        if (type == 1) {
            pathMeasureOne.setPath(linePath, false);
        } else {
            pathMeasureTwo.setPath(linePath, false);
        }
    }
    /**
     * Matched against each entry's begin time to choose the highlighted column.
     */
    private String currentDate;
    //供外部调用绘制数据方法..
    public void setLineChartData(ArrayList<LineChartWeekDataBean> lineChartData, String currentDate, int cardType, boolean isHistory) {
        // Needs at least one entry, since the range starts from chartDataList.get(0), which throws
        // on an empty list. isHistory sets isDrawAllView directly without starting the animation.
        this.currentDate = currentDate;
        chartDataList = lineChartData;
        this.cardType = cardType;
        isDrawAllView = isHistory;
        setLineNumber(1);
        minXInit = screenWidth - interval * lineChartData.size() + interval / 2;
        maxXInit = DisplayUtil.formatDipToPx(context, BROKEN_LINE_AREA_LEFT_MARGIN);
        m_maxData = chartDataList.get(0).getSum();
        m_minData = chartDataList.get(0).getSum();
        // The range covers the sum and, when more than one line is drawn, the recharge values, so
        // both lines share one scale.
        for (int i = 0; i < chartDataList.size(); i++) {
            int value1 = chartDataList.get(i).getSum();
            int value2 = chartDataList.get(i).getSum();
            if (getLineNumber() > 1 ) {
                value2 = chartDataList.get(i).getRecharge();
            }
            if (value1 > m_maxData) {
                m_maxData = value1;
            }
            if (value2 > m_maxData) {
                m_maxData = value2;
            }
            if (value1 < m_minData) {
                m_minData = value1;
            }
            if (value2 < m_minData) {
                m_minData = value2;
            }

        }
        // After the first layouts the count exceeds 2; resetting it to 2 and requesting a layout
        // makes onLayout recompute xInit for the new entry count.
        if (mDrawCount > 2) {
            mDrawCount = 2;
            requestLayout();
        }
        invalidate();

    }

    //选中点的点击事件
    public void setOnCheckedClickListener(OnCheckedClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void handleMessage2(Message msg) {
        switch (msg.what) {
            case 1:
                // Each tick rebuilds the partial paths from scratch with 300 px more of each path,
                // capped at its full length.
                tempPathTwo.rewind();
                segment += 300;
                if (lineNumber == 2) {
                    if (segment <= pathMeasureTwo.getLength()) {
                        pathMeasureTwo.getSegment(0, (float) segment, tempPathTwo, true);
                    } else {
                        pathMeasureTwo.getSegment(0, pathMeasureTwo.getLength(), tempPathTwo, true);
                    }
                }
                tempPathOne.rewind();
                if (segment <= pathMeasureOne.getLength()) {
                    pathMeasureOne.getSegment(0, (float) segment, tempPathOne, true);
                } else {
                    pathMeasureOne.getSegment(0, pathMeasureOne.getLength(), tempPathOne, true);
                }
                maxLength = (pathMeasureOne.getLength() > pathMeasureTwo.getLength() ? pathMeasureOne : pathMeasureTwo).getLength();
                //路径单位长度下，单位时间内x轴位移
                double xLength = (maxXInit - minXInit) / (maxLength / (1000 / 25.0));
                // xLength pans the chart across the whole scroll range in maxLength / 40 ticks;
                // with a range of 84 - (-687) = 771 px and a longest path of 2000 px that is 50
                // ticks of 15.42 px each.
                if (xInit - xLength <= minXInit) {
                    xInit = minXInit;
                } else if (xInit - xLength >= maxXInit) {
                    xInit = maxXInit;
                } else {
                    xInit = xInit - xLength;
                }
                invalidate();
                // Ticks continue with a 1 ms delay while xInit lies strictly inside the bounds;
                // once it is clamped to either bound the animation is marked finished and segment
                // is set to maxLength so full paths are drawn from then on.
                if (xInit > minXInit && xInit < maxXInit) {
                    mHandler.sendEmptyMessageDelayed(1, 1);
                } else {
                    firstDrawAllViewSuccess = true;
                    segment = maxLength;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置View点击接口..
     */
    public interface OnCheckedClickListener {
        /**
         * Receives the tapped entry and its index in the list passed to setLineChartData.
         */
        void onCheckedView(LineChartWeekDataBean bean, int position);
    }
}
