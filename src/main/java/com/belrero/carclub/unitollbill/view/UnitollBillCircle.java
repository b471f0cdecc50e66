/*
 * Draws a donut chart of one month's bill split into three slices (recharge, other fees, tolls),
 * starting at the top and sweeping clockwise. setData turns the three amounts into sweep angles
 * and label strings stored in m_data. onMeasure fixes the size, centre and radius. onDraw walks
 * the slices in order, filling each arc, placing its icon and calling drawText, which adds a dot,
 * a short angled leader and the labels aligned to the left or right edge. A white inner disc and
 * white lines from the centre to each slice's end are drawn last, over the slices. The static dp,
 * sp and screen-size helpers are also called by UnitollBillBroken and UnitollBillDateWindow.
 */
package com.belrero.carclub.unitollbill.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.bean.BillSixMonthBean;

import java.util.ArrayList;

public class UnitollBillCircle extends View {
    private Context context;

    /**
     * Centre and outer radius in pixels, set in onMeasure; all slice geometry is computed from
     * them.
     */
    private float m_centerX,m_centerY,m_bigR;

    /**
     * Android arc angles grow clockwise from 3 o'clock, so 270 degrees starts the first slice at
     * 12 o'clock.
     */
    private static final float START_RAP = 270;//开始绘制的位置

    Paint m_paint;
    Paint m_textPaint;
    private Paint m_linePaint;//绘制线、文字、圆心
    private Paint m_imgPaint;//绘制图片

    /**
     * Slice colours, indexed in the same order as m_data.
     */
    private static final int[] COLORS = {//  充值     其他费用    通行费
        Color.rgb(234, 191, 80), Color.rgb(40, 138, 188), Color.rgb(40, 188, 147)
    };

    /**
     * Placeholder slices of 120 degrees each with zero amounts, shown until setData replaces them;
     * the three sweeps add to 360 so the ring closes.
     */
    CircleData[] m_data = {
            new CircleData(120, "充值", "0次","0.00",
                    R.drawable.unitollbill_circle_money),
            new CircleData(120, "其他费用", "","0.00",
                    R.drawable.unitollbill_circle_card),
            new CircleData(120, "通行费", "0次","0.00",
                    R.drawable.unitollbill_circle_car),
    };

    public UnitollBillCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitollBillCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        m_linePaint = new Paint();
        m_linePaint.setAntiAlias(true);
        m_linePaint.setDither(true);
        m_linePaint.setStyle(Paint.Style.STROKE);
        m_linePaint.setStrokeWidth(dip2px(context, 2));
        m_linePaint.setColor(Color.parseColor("#FFFFFF"));

        m_imgPaint = new Paint();
        m_imgPaint.setAntiAlias(true);
        m_imgPaint.setDither(true);
        m_imgPaint.setStyle(Paint.Style.FILL);
        m_imgPaint.setTextAlign(Paint.Align.CENTER);

        m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_paint.setAntiAlias(true);

        // Draws the dot, the leader lines and the label text; its colour switches between two
        // greys while the labels are drawn.
        m_textPaint = new TextPaint();
        m_textPaint.setStrokeWidth(dip2px(context, 0.5f));
        m_textPaint.setTextSize(sp2px(context, 12));
        m_textPaint.setColor(Color.parseColor("#666666"));
        m_textPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制饼图
        float currentStartRap = START_RAP;
        // Collects the end point of each slice on the outer circle for the white separator lines.
        ArrayList<PointF> linePointFArrayList = new ArrayList<PointF>();
        float imageXPoint = 0;
        float imageYPoint = 0;
        for (int i = 0; i < 3; i++) {
            CircleData data = m_data[i];
            RectF rating = new RectF(m_centerX - m_bigR, m_centerY - m_bigR,
                    m_centerX + m_bigR, m_centerY + m_bigR);
            m_paint.setColor(COLORS[i]);
            // useCenter true fills a pie wedge from the centre rather than a bare arc.
            canvas.drawArc(rating, currentStartRap, data.m_rap, true, m_paint);

            //绘制图片
            PointF pointF = getImagePointFs(currentStartRap, data.m_rap);
            imageXPoint = pointF.x;
            imageYPoint = pointF.y;
            // The icon resource is decoded on every draw and centred on the point returned by
            // getImagePointFs.
            Bitmap image = BitmapFactory
                .decodeResource(getResources(),
                    data.m_image);
            float imageWidth = image.getWidth();
            float imageHeight = image.getHeight();
            canvas.drawBitmap(image, imageXPoint - imageWidth / 2, imageYPoint - imageHeight / 2, m_imgPaint);

            //绘制文字
            drawText(currentStartRap, data.m_rap, canvas,data.m_price,data.m_num,data.m_title);

            // The next slice starts where this one ended, e.g. sweeps 100, 40 and 220 start at
            // 270, 370 and 410 degrees.
            currentStartRap += data.m_rap;
            PointF centerPointFs = getLinePointFs(currentStartRap);
            linePointFArrayList.add(centerPointFs);
        }

        //绘制圆心
        m_paint.setColor(Color.WHITE);
        // The inner white disc of 44% of the outer radius turns the pie into a ring, and the icons
        // at two thirds of the radius stay on the coloured part.
        float innerRadius = m_bigR*0.44f;
        RectF rating = new RectF(m_centerX - innerRadius, m_centerY - innerRadius,
                m_centerX + innerRadius, m_centerY + innerRadius);
        canvas.drawArc(rating, 0, 360, true, m_paint);
        //绘制圆心的白线
        for(int i=0;i<linePointFArrayList.size();i++){
            PointF pointF = linePointFArrayList.get(i);
            canvas.drawLine(m_centerX,m_centerY,
                    pointF.x,pointF.y,m_linePaint);
        }
        super.onDraw(canvas);
    }

    /**
     * Converts dp to pixels, rounding half up for positive values, e.g. 163 dp at density 3 gives
     * 489 + 0.5 = 489.5, cast to 489.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 返回绘图的点
     * @param currentStartRap
     * @return
     */
    private PointF getLinePointFs(float currentStartRap){
        // Canvas y grows downward, so cos and sin of these angles follow drawArc's clockwise
        // direction; 270 degrees gives (centreX, centreY - R), the top of the circle.
        float linePointXpoint = (float) (m_centerX + m_bigR * Math.cos(Math.toRadians(currentStartRap)));
        float linePointYpoint = (float) (m_centerY + m_bigR * Math.sin(Math.toRadians(currentStartRap)));
        return new PointF(linePointXpoint,linePointYpoint);
    }

    /**
     * 返回绘制图片的点
     * @param startRap
     * @param drawRap
     * @return
     */
    private PointF getImagePointFs(float startRap,float drawRap){
        // Bisector of the slice, e.g. start 270 with sweep 120 gives 330 degrees.
        PointF linePointFs = getLinePointFs(startRap + drawRap / 2);
        float centerXpoint = linePointFs.x;
        float centerYpoint = linePointFs.y;

        // Pulls the point in from the rim to two thirds of the radius along the bisector by
        // scaling the rim offset; R = 163 puts the icon centre about 108.7 px out.
        float distance = m_bigR * 2 / 3;
        float imageXPoint = m_centerX + distance * (centerXpoint - m_centerX) / m_bigR;
        float imageYPoint = m_centerY + distance * (centerYpoint - m_centerY) / m_bigR;

        return new PointF(imageXPoint,imageYPoint);
    }

    /**
     * 绘制线、点、文字
     * @param startRap 开始的位置
     * @param drawRap  扫过的角度
     * @param canvas
     */
    private void drawText(float startRap,float drawRap,Canvas canvas,String price,String num,String title) {
        float rap = startRap + drawRap / 2;
        PointF linePointFs = getLinePointFs(rap);
        float centerXpoint = linePointFs.x;
        float centerYpoint = linePointFs.y;

        // The dot sits just outside the ring, at 9/8 of the radius on the slice's bisector.
        float endPointDistance = m_bigR * 9 / 8;
        float endPointXPoint = m_centerX + endPointDistance * (centerXpoint - m_centerX) / m_bigR;
        float endPointYPoint = m_centerY + endPointDistance * (centerYpoint - m_centerY) / m_bigR;
        float radius = dip2px(context, 3);
        //画点
        RectF rating = new RectF(endPointXPoint - radius, endPointYPoint - radius,
                endPointXPoint + radius, endPointYPoint + radius);
        // Uses m_textPaint's current colour, #666666 from the constructor or as reset at the end
        // of the previous slice's labels.
        canvas.drawArc(rating, 0, 360, true, m_textPaint);
        //画第一条线
        float lineLegth = dip2px(context, 12);
        // Bisector angle measured clockwise from 12 o'clock, in the range 0 to 360 because each
        // rap here lies between 270 and 630.
        float endRap = rap - START_RAP;
        // x and y parts of a 12 dp segment at 45 degrees; at density 2 that is 24 px, about 16.97
        // px each way.
        float lastXpoint = (float) (lineLegth * Math.sin(Math.toRadians(45)));
        float lastYpoint = (float)(lineLegth * Math.sin(Math.toRadians(45)));
        float lineEndXpoint;
        float lineEndYpoint;
        // The quadrant picks the leader's direction away from the ring: upper right goes up-right,
        // lower right down-right, lower left down-left, and upper left (270 to 360) up-left.
        if (endRap >= 0 && endRap < 90) {
            lineEndXpoint = endPointXPoint + lastXpoint;
            lineEndYpoint = endPointYPoint - lastYpoint;
        } else if (endRap >= 90 && endRap < 180) {
            lineEndXpoint = endPointXPoint + lastXpoint;
            lineEndYpoint = endPointYPoint + lastYpoint;
        } else if (endRap >= 180 && endRap < 270) {
            lineEndXpoint = endPointXPoint - lastXpoint;
            lineEndYpoint = endPointYPoint + lastYpoint;
        } else {
            lineEndXpoint = endPointXPoint - lastXpoint;
            lineEndYpoint = endPointYPoint - lastYpoint;
        }
        canvas.drawLine(endPointXPoint, endPointYPoint, lineEndXpoint, lineEndYpoint,
            m_textPaint);
        // Labels are placed level with the leader's end.
        drawTextWtihData(endRap,canvas,lineEndXpoint,lineEndYpoint,price, num, title);
    }



    /**
     * Writes the amount, count and title for a slice beside the leader end, then underlines them
     * back to it. Bisectors at 180 degrees and beyond (left half) align the text to a 15 dp left
     * margin; the others right-align it 15 dp from the view's right edge using measured text
     * bounds.
     */
    private void drawTextWtihData(float endRap, Canvas canvas,float lineEndXpoint,float lineEndYpoint,
                                  String price, String num, String title) {
        float textStartXpoint = 0;
        float marginLeft = dip2px(context, 15);
        if (endRap >= 180) {//文字在左边
            textStartXpoint = marginLeft;
            Rect bounds = new Rect();
            m_textPaint.getTextBounds(price, 0, price.length(), bounds);
            m_linePaint.setTextAlign(Paint.Align.LEFT);
            // The amount's baseline is 5 dp above the underline and the title's is 14 dp below it.
            canvas.drawText(price, textStartXpoint, lineEndYpoint - dip2px(context,5),
                m_textPaint);
            canvas.drawText(title, textStartXpoint, lineEndYpoint + dip2px(context,14), m_textPaint);
            // The count, if any, follows the amount after a 9 dp gap in lighter grey; the
            // other-fees slice has an empty count and skips this.
            if (!TextUtils.isEmpty(num)) {
                float rap = bounds.width() + dip2px(context, 9);
                m_textPaint.setColor(Color.parseColor("#999999"));
                canvas.drawText(num, rap + textStartXpoint, lineEndYpoint - dip2px(context,5),
                        m_textPaint);
            }
        } else {//文字在右边
            Rect bounds = new Rect();
            m_linePaint.setTextAlign(Paint.Align.RIGHT);
            // Right side: text is laid out from the right edge leftward by subtracting measured
            // widths.
            textStartXpoint = m_allWidth - marginLeft;
            if(!TextUtils.isEmpty(num)){
                m_textPaint.getTextBounds(num,0,num.length(),bounds);
                // The count ends at the right margin, and the amount ends 9 dp left of where the
                // count starts.
                float numRight =  textStartXpoint-bounds.width();
                m_textPaint.setColor(Color.parseColor("#999999"));
                canvas.drawText(num,numRight,lineEndYpoint - dip2px(context, 5), m_textPaint);

                float priceRight = numRight-dip2px(context, 9);
                m_textPaint.getTextBounds(price,0,price.length(),bounds);
                m_textPaint.setColor(Color.parseColor("#666666"));
                float priceLeft = priceRight - bounds.width();
                canvas.drawText(price,priceLeft,lineEndYpoint - dip2px(context,5),m_textPaint);
            }else{
                // Without a count, the amount itself ends at the right margin.
                m_textPaint.getTextBounds(price, 0, price.length(), bounds);
                float priceLeft = m_allWidth - marginLeft - bounds.width();
                m_textPaint.setColor(Color.parseColor("#666666"));
                canvas.drawText(price, priceLeft, lineEndYpoint - dip2px(context,5), m_textPaint);
            }
            m_textPaint.getTextBounds(title, 0, title.length(), bounds);
            // The title is right-aligned to the same margin, below the underline.
            float titleRight = m_allWidth - marginLeft - bounds.width();
            canvas.drawText(title, titleRight, lineEndYpoint + dip2px(context,14), m_textPaint);

        }
        // 画文字下的线
        m_textPaint.setColor(Color.parseColor("#666666"));
        // The underline runs level from the leader end to textStartXpoint, the left margin or the
        // right margin; the colour was reset to #666666 just before, so the next slice's dot and
        // leader use it.
        canvas.drawLine(lineEndXpoint, lineEndYpoint,
                textStartXpoint, lineEndYpoint,m_textPaint);
    }

    /**
     * Measured width, used as the right edge for right-aligned labels.
     */
    private int m_allWidth;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode_width = MeasureSpec.getMode(widthMeasureSpec);
        int value_width = MeasureSpec.getSize(widthMeasureSpec);
        int mode_height = MeasureSpec.getMode(heightMeasureSpec);
        int value_height = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Same size rules as UnitollBillBroken.onMeasure: a wrap_content side is capped by the
        // other side and by the screen's shorter dimension.
        if (mode_width == MeasureSpec.AT_MOST && mode_height == MeasureSpec.EXACTLY) {
            width = Math.min(value_height,
                    Math.min(getScreenSize(context)[0], getScreenSize(context)[1]));
            height = value_height;
        } else if (mode_width == MeasureSpec.EXACTLY && mode_height == MeasureSpec.AT_MOST) {
            width = value_width;
            height = Math.min(value_width,
                    Math.min(getScreenSize(context)[0], getScreenSize(context)[1]));
        } else if (mode_width == MeasureSpec.AT_MOST && mode_height == MeasureSpec.AT_MOST) {
            width = Math.min(getScreenSize(context)[0], getScreenSize(context)[1]);
            height = width;
        } else {
            width = value_width;
            height = value_height;
        }
        // The radius does not depend on the measured size: a 163 dp diameter, converted and halved
        // with integer division, e.g. 489 px at density 3 gives 244.
        m_bigR = dip2px(context, 163) / 2;
        // Centre of the measured box; width / 2 is integer division before it is stored.
        m_centerX = width / 2;
        m_centerY = height / 2;
        this.m_allWidth = width;
        setMeasuredDimension(width, height);
    }

    /**
     * Returns {width, height} of the default display in pixels.
     */
    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        return new int[]{screenWidth, screenHeight};
    }

    public static int sp2px(Context context, float spValue) {
        // Like dip2px but with scaledDensity, so text sizes follow the user's font-size setting.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * One slice: sweep angle in degrees, title, count text, formatted amount and icon drawable id.
     */
    class CircleData {
        float m_rap;
        String m_title;
        String m_num;
        String m_price;
        int m_image;
        public CircleData(float rap, String title, String num, String price,int image) {
            this.m_rap = rap;
            this.m_title = title;
            this.m_num = num;
            this.m_price = price;
            this.m_image = image;
        }
    }

    /**
     * 赋值函数
     * @param billbean
     */
    public void setData(BillSixMonthBean.SingleBillMonth billbean){
        // A null bean leaves the current slices unchanged.
        if(billbean == null){
            return;
        }
        float money;
        float card;
        float car;
        // The amounts are integers that are shown divided by 100 with two decimals.
        int recharge = billbean.recharge;
        int other = billbean.other;
        int consume = billbean.consume;
        int average = 120;
        // All three are zero, so there are no shares to compute and the chart falls back to three
        // equal 120 degree slices.
        if (recharge == 0 && other == 0 && consume == 0) {
            money = average;
            card = average;
            car = average;
        } else {
            double rateTotal = recharge + other + consume;
            //每项至少占40度，其余240度按金额比例分配
            money = (float) (recharge / rateTotal * 240.0 + 40.0);
            // Example: recharge 5000, other 0, consume 15000 gives a total of 20000, money = 0.25
            // * 240 + 40 = 100 and card = 40.
            card = (float) (other / rateTotal * 240.0 + 40.0);
            // Tolls take the remainder so the sweeps add up to exactly 360; in the example that is
            // 360 - 100 - 40 = 220.
            car = 360 - money - card;

        }
        // Amounts are formatted after dividing by 100, e.g. 5000 becomes 50.00, and the counts get
        // the 次 suffix.
        m_data[0] = new CircleData(money, "充值", billbean.rechageTimes+"次",String.format("%.02f",billbean.recharge/100f),
                        R.drawable.unitollbill_circle_money);
        m_data[1] = new CircleData(card, "其他费用","", String.format("%.02f",billbean.other/100f),
                        R.drawable.unitollbill_circle_card);
        m_data[2] = new CircleData(car, "通行费", billbean.consumeTimes+"次",String.format("%.02f",billbean.consume/100f),
                        R.drawable.unitollbill_circle_car);

        // Redraws with the new slices, reusing the geometry from onMeasure.
        invalidate();
    }
}
