/*
 * Draws a six-point line chart of monthly amounts. The x positions split the measured width
 * evenly, and the y positions scale each value between the list's minimum and maximum into an 85
 * dp band that sits above a strip for month labels. setData checks that both lists hold exactly
 * six entries, stores them with their min and max, and invalidates. onMeasure records the view
 * size. onDraw asks getPoint for the coordinates, joins them with segments, then draws each
 * point's dot, its value above it and its month below. The entry whose month equals currentMonth
 * gets a translucent halo and bold orange value text.
 */
package com.belrero.carclub.unitollbill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belrero.carclub.R;

import java.util.ArrayList;
import java.util.List;

public class UnitollBillBroken extends View {

    private Context context;
    /**
     * Six values plotted left to right; index i here pairs with index i of monthList.
     */
    private ArrayList<Double> dataList = new ArrayList<>();
    private List<Integer> monthList = new ArrayList<>();
    private float m_width;
    private float m_height;

    /**
     * Range of dataList found in setData; getPoint maps the minimum to the baseline and the
     * maximum to 85 dp above it.
     */
    private double m_maxData;
    private double m_minData;
    private Paint m_paint;
    private Paint smallRingPint;
    private Paint topTextPaint;
    private Paint bottomTextPaint;
    /**
     * Alpha of the halo around the current month's point, about half opacity on the 0 to 255
     * scale.
     */
    private static final int RING_RADIUS_BIG_ALPHA = 128;
    private static final float RING_RADIUS_DP_SMALL = 4;
    private static final float RING_RADIUS_DP_BIG = 6.5f;
    /**
     * Height in dp kept at the bottom for month labels; the line's baseline sits this far plus one
     * big ring radius above the view's bottom edge.
     */
    private static final float DRAW_BROKEN_LINE_BOTTOM_MONTH_HEIGHT = 45;
    private static final int BROKEN_LINE_TOP_TEXT_HEIGHT = 10;
    /**
     * Plotted values spread over this height minus BROKEN_LINE_AREA_TOP_HEIGHT, which is 85 dp, so
     * 20 dp stays above the highest point.
     */
    private static final int BROKEN_LINE_AREA_HEIGHT= 105;
    private static final int BROKEN_LINE_AREA_TOP_HEIGHT= 20;
    private static final int BROKEN_LINE_AREA_MARGIN= 20;
    /**
     * Number of points the chart draws; setData and onDraw reject lists of any other length.
     */
    final static int BROKEN_INTERVAL = 6;
    /**
     * Month number whose point is highlighted; onDraw compares it with each monthList entry.
     */
    private int currentMonth = 11;
    /**
     * Set again for each point inside onDraw's loop.
     */
    private boolean isCurrentMonth = false;

    public UnitollBillBroken(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitollBillBroken(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_paint.setAntiAlias(true);
        // Stroke width of the connecting segments: 2 dp converted to pixels.
        m_paint.setStrokeWidth(UnitollBillCircle.dip2px(context, 2));

        smallRingPint = new Paint();
        smallRingPint.setColor(ContextCompat.getColor(context,R.color.my_ff5c2a));
        smallRingPint.setAntiAlias(true);

        topTextPaint = new Paint();
        topTextPaint.setColor(ContextCompat.getColor(context,R.color.my_999999));
        topTextPaint.setAntiAlias(true);
        topTextPaint.setTextSize(UnitollBillCircle.sp2px(context, 13));
        topTextPaint.setTextAlign(Paint.Align.CENTER);

        bottomTextPaint = new Paint();
        bottomTextPaint.setColor(ContextCompat.getColor(context,R.color.my_222222));
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setTextSize(UnitollBillCircle.sp2px(context, 13));
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);


        initData();
    }

    /**
     * Seeds six zero values and six month-0 entries so the view can draw before real data arrives.
     * Because currentMonth becomes 0 as well, every placeholder point matches it and gets the
     * halo, and since max equals min all points lie on the baseline.
     */
    private void initData() {
        for (int i = 0; i < BROKEN_INTERVAL; i++) {
            dataList.add(0.0);
            monthList.add(0);
        }
        setData(dataList, monthList, 0);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // Same length rule as setData: without exactly six entries in each list nothing is drawn,
        // because getPoint and the month labels index both lists by the same position.
        if (dataList.size() != BROKEN_INTERVAL || monthList.size() != BROKEN_INTERVAL) {
            return;
        }
        //画线
        m_paint.setColor(ContextCompat.getColor(context, R.color.my_ff5c2a));
        // The setColor just above also resets alpha to the colour's own, so the segments are drawn
        // before the halo alpha is applied further down.
        ArrayList<PointF> point = getPoint();
        PointF lastPointF = point.get(0);
        for (int i = 1; i < point.size(); i++) {
            PointF currentPointF = point.get(i);
            canvas.drawLine(lastPointF.x, lastPointF.y,
                    currentPointF.x, currentPointF.y, m_paint);
            lastPointF = currentPointF;
        }

        //画点
        float ringRadiusBig = UnitollBillCircle.dip2px(context, RING_RADIUS_DP_BIG);
        float ringRadiusSamll = UnitollBillCircle.dip2px(context, RING_RADIUS_DP_SMALL);
        float topTextHeight = UnitollBillCircle.dip2px(context, BROKEN_LINE_TOP_TEXT_HEIGHT);
        float bottomMonthHeight = UnitollBillCircle.dip2px(context,DRAW_BROKEN_LINE_BOTTOM_MONTH_HEIGHT);
        // From here on m_paint only paints the current month's halo, at alpha 128; the next
        // onDraw's setColor restores it for the segments.
        m_paint.setAlpha(RING_RADIUS_BIG_ALPHA);

        RectF rating = new RectF();
        for(int i = 0;i<point.size();i++){
            PointF pointF = point.get(i);
            Double data = dataList.get(i);
            if(data == null){
                continue;
            }
            // Chooses the highlight per point, e.g. with months 6 to 11 and currentMonth 11 only
            // the last point is highlighted.
            if (monthList != null && monthList.size() > 0) {
                if(currentMonth == monthList.get(i)){
                    isCurrentMonth = true;
                }else{
                    isCurrentMonth = false;
                }
            }
            // Current month: the translucent big disc comes first, then bold orange value text
            // lifted by the larger radius; the small dot is drawn over the disc afterwards.
            if(isCurrentMonth){//当前月
                rating.set(pointF.x - ringRadiusBig, pointF.y - ringRadiusBig,
                        pointF.x + ringRadiusBig, pointF.y + ringRadiusBig);
                canvas.drawArc(rating, 0, 360, true, m_paint);
                topTextPaint.setFakeBoldText(true);
                topTextPaint.setColor(ContextCompat.getColor(context,R.color.my_ff5c2a));
                // Value text is the Double's string form, e.g. 12.5 shows as 12.5 and 0 shows as
                // 0.0; its baseline is 10 dp above the top of the ring.
                canvas.drawText(data + "", pointF.x,
                        pointF.y - topTextHeight - ringRadiusBig, topTextPaint);
            }else{
                topTextPaint.setFakeBoldText(false);
                topTextPaint.setColor(ContextCompat.getColor(context,R.color.my_999999));
                canvas.drawText(data + "", pointF.x,
                        pointF.y - topTextHeight - ringRadiusSamll, topTextPaint);
            }

            // Every point, highlighted or not, gets the small solid dot on top.
            rating.set(pointF.x - ringRadiusSamll, pointF.y - ringRadiusSamll,
                    pointF.x + ringRadiusSamll, pointF.y + ringRadiusSamll);
            canvas.drawArc(rating, 0, 360, true, smallRingPint);
            // Month label baseline sits in the middle of the 45 dp bottom strip, whatever the
            // point's height.
            canvas.drawText(""+monthList.get(i)+"月", pointF.x, m_height - bottomMonthHeight/2, bottomTextPaint);
        }

        super.onDraw(canvas);
    }

    private ArrayList<PointF> getPoint() {
        ArrayList<PointF> point = new ArrayList<>();
        // Left and right inset of 26.5 dp (margin plus big ring radius) so the first and last
        // halos stay inside the view.
        double fromXPoint = UnitollBillCircle.dip2px(context, BROKEN_LINE_AREA_MARGIN + RING_RADIUS_DP_BIG);
        float ringRadius = UnitollBillCircle.dip2px(context, RING_RADIUS_DP_BIG);
        float bottomHeight = UnitollBillCircle.dip2px(context,DRAW_BROKEN_LINE_BOTTOM_MONTH_HEIGHT);
        // Example at density 2 with a 1080 px width: the inset is 53 px and the step is (1080 -
        // 106) / 5 = 194.8 px, so x runs 53, 247.8 and so on up to 1027.
        double averageWidth = (m_width - fromXPoint * 2) /(BROKEN_INTERVAL-1);//总宽度-左右偏移=有效绘图区，然后出以均分点数
        // Vertical span in pixels for the full min-to-max range, 85 dp, e.g. 170 px at density 2.
        double fromYPoint = UnitollBillCircle.dip2px(context, BROKEN_LINE_AREA_HEIGHT - BROKEN_LINE_AREA_TOP_HEIGHT);
        // All six values are equal, so there is no range to scale by and every point is placed on
        // the baseline instead of dividing by zero.
        if (m_maxData - m_minData == 0) {
            for (int i = 0; i < BROKEN_INTERVAL; i++) {
                point.add(new PointF((float) (i * averageWidth + fromXPoint),
                        m_height - ringRadius - bottomHeight));
            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                double rate = 0;
                double data = dataList.get(i);
                // Minimum values keep rate 0 and sit on the baseline; the others rise linearly.
                // Example: min 0, max 20, data 10 with a 170 px span gives rate 85 px, halfway up.
                if (data != m_minData) {
                    rate = fromYPoint / (m_maxData - m_minData) * (data - m_minData);
                }
                point.add(new PointF((float) (i * averageWidth + fromXPoint),
                        m_height - (float) rate - ringRadius - bottomHeight));
            }
        }
        return point;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode_width = MeasureSpec.getMode(widthMeasureSpec);
        int value_width = MeasureSpec.getSize(widthMeasureSpec);
        int mode_height = MeasureSpec.getMode(heightMeasureSpec);
        int value_height = MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        // Width wrap_content with a fixed height: the width becomes the smaller of that height and
        // the screen's shorter side.
        if (mode_width == MeasureSpec.AT_MOST && mode_height == MeasureSpec.EXACTLY) {
            width = Math.min(value_height,
                    Math.min(UnitollBillCircle.getScreenSize(context)[0], UnitollBillCircle.getScreenSize(context)[1]));
            height = value_height;
        } else if (mode_width == MeasureSpec.EXACTLY && mode_height == MeasureSpec.AT_MOST) {
            width = value_width;
            height = Math.min(value_width,
                    Math.min(UnitollBillCircle.getScreenSize(context)[0], UnitollBillCircle.getScreenSize(context)[1]));
        } else if (mode_width == MeasureSpec.AT_MOST && mode_height == MeasureSpec.AT_MOST) {
            // Both wrap_content: a square whose side is the screen's shorter dimension.
            width = Math.min(UnitollBillCircle.getScreenSize(context)[0], UnitollBillCircle.getScreenSize(context)[1]);
            height = width;
        } else {
            // Any other mode pair, such as both exact, uses the sizes the parent gave.
            width = value_width;
            height = value_height;
        }
        // getPoint reads these sizes, so the points are only placed right after a measure pass.
        m_width = width;
        m_height = height;
        setMeasuredDimension(width, height);
    }

    /**
     * 根据绘制所需的数据进行赋值
     *
     * @param data
     * @param monthlist
     * @param currentmonth
     */
    public void setData(ArrayList<Double> data, List<Integer> monthlist, int currentmonth) {
        // Lists of any length other than six are ignored without notice, and the previous data
        // stays on screen.
        if (data.size() != BROKEN_INTERVAL || monthlist.size() != BROKEN_INTERVAL) {
            return;
        }
        // The caller's list objects are kept by reference, so later changes to them show on the
        // next redraw while min and max stay as computed here.
        dataList = data;
        monthList = monthlist;
        currentMonth = currentmonth;
        // Seeding min and max with the first entry and then scanning all six gives the range
        // getPoint scales by.
        m_maxData = data.get(0);// 数据的最大值
        m_minData = data.get(0);// 数据的最小值
        for (int i = 0; i < data.size(); i++) {
            double currentData = data.get(i);
            if (currentData > m_maxData) {
                m_maxData = currentData;
            }
            if (currentData < m_minData) {
                m_minData = currentData;
            }
        }
        // Requests a redraw with the new data; only invalidate is called, so no new layout pass is
        // requested.
        invalidate();
    }
}
