/*
 * Draws a three-slice ring chart of one month's recharge, other fees and toll amounts, with an
 * icon inside each slice and a leader line running to price, count and title text at the left or
 * right edge. setData turns the amounts into sweep angles and labels in m_data and calls
 * invalidate. onMeasure must run before onDraw, because it sets the centre, the radius and
 * m_allWidth that the drawing helpers read. onDraw walks the slices clockwise from the top. It
 * then paints a white inner disc and white separator lines over them.
 */
package com.belrero.carclub.activity.unitollbill;

import android.annotation.SuppressLint;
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
import com.belrero.carclub.activity.unitollbill.bean.BillSixMonthBean;

import java.util.ArrayList;

/**
 * 
 * @ClassName: UnitollBillCircle 
 * @Description: 账单圆环
 */
@SuppressLint("DrawAllocation")
public class UnitollBillCircle extends View {
	
	/**
	 * Canvas angles run clockwise from three o'clock, so 270 puts the first slice's start at
	 * twelve o'clock.
	 */
	private static final float START_RAP = 270;
	
	/**
	 * Indexed by slice position, in the same order as m_data.
	 */
	private static final int[] COLORS = {Color.rgb(0xea, 0xbf, 0x50), Color.rgb(40, 138, 188),
		Color.rgb(40, 188, 147)};
	
	 private float m_bigR, m_centerX, m_centerY;
	 private Paint m_paint, m_linePaint, m_textPaint, m_imgPaint;
	 private int m_width, m_allWidth;
	 private Context context;
	 
	 /**
	  * Default of three equal 120° slices with zero amounts, so the chart draws before setData is
	  * called. The sweeps are expected to add up to 360.
	  */
	 CircleData[] m_data = new CircleData[]
			 {
			 	new CircleData(120, "充值", "0次", "0.00", R.drawable.unitollbill_circle_money),
			 	new CircleData(120, "其他费用", "", "0.00", R.drawable.unitollbill_circle_card),
			 	new CircleData(120, "通行费", "0次", "0.00", R.drawable.unitollbill_circle_car)
			 };
	 
	public UnitollBillCircle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		m_linePaint = new Paint();
		m_linePaint.setAntiAlias(true);
		m_linePaint.setDither(true);
		m_linePaint.setStyle(Paint.Style.STROKE);
		m_linePaint.setStrokeWidth(UnitollBillCircle.dip2px(context, 2));
		m_linePaint.setColor(Color.parseColor("#FFFFFF"));
		
		m_imgPaint = new Paint();
		m_imgPaint.setAntiAlias(true);
		m_imgPaint.setDither(true);
		m_imgPaint.setStyle(Paint.Style.FILL);
		m_imgPaint.setTextAlign(Paint.Align.CENTER);
		
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_paint.setAntiAlias(true);
		
		m_textPaint = new TextPaint();
		m_textPaint.setStrokeWidth(UnitollBillCircle.dip2px(context, 0.5f));// 画笔宽度  
		m_textPaint.setTextSize(UnitollBillCircle.sp2px(context, 12));
		m_textPaint.setColor(Color.parseColor("#666666"));
		m_textPaint.setAntiAlias(true);
		
	}
	
	public UnitollBillCircle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	protected void onDraw(Canvas canvas)
	{
		// Running start angle: each slice begins where the previous one ended.
		float start = START_RAP;
		ArrayList<PointF> linList = new ArrayList<PointF>();
		
		for (int i = 0; i < 3; i++)
		{
			CircleData data = m_data[i];
			RectF bigOval = new RectF(m_centerX - m_bigR, m_centerY - m_bigR, m_centerX + m_bigR, m_centerY + m_bigR);
			m_paint.setColor(COLORS[i]);
			canvas.drawArc(bigOval, start, data.m_rap, true, m_paint);
			// Icon centre sits on the slice's bisector, two thirds of the way out from the centre.
			PointF temp = getImagePointFs(start, data.m_rap);
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), data.m_image);
			float w = bitmap.getWidth();
			float h = bitmap.getHeight();
			canvas.drawBitmap(bitmap, temp.x - w / 2, temp.y  - h / 2, m_imgPaint);
			drawText(start, data.m_rap, canvas, data.m_price, data.m_num, data.m_title);
			start += data.m_rap;
			// Separator end point at the slice's end angle. After the third slice start is 630,
			// which points the same way as 270 (straight up), so the first boundary also gets a
			// line.
			linList.add(getLinePointFs(start)); // 分割线，
		}
		//画很多线。是为画多个扇形所用。
		m_paint.setColor(Color.WHITE);
		// White disc at 0.44 of the outer radius turns the pie into a ring. It is painted after
		// the slices and before the separators.
		float littR = m_bigR * 0.44f;
		RectF bgR = new RectF(m_centerX - littR, m_centerY - littR, m_centerX + littR, m_centerY + littR);
		canvas.drawArc(bgR, 0, 360, true, m_paint);
		for (int i = 0; i < linList.size(); i++)
		{
			PointF temp = linList.get(i);
			canvas.drawLine(m_centerX, m_centerY, temp.x, temp.y, m_linePaint);
		}
		
		super.onDraw(canvas);
	}
	
	public static int dip2px(Context context, float dpValue)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds non-negative results to the nearest pixel.
		return (int) (dpValue * scale + 0.5f);
	}
	
	private PointF getLinePointFs(float f)
	{
		// Point on the outer circle at angle f. For example, f = 270 gives cos 0 and sin −1, which
		// is (centerX, centerY − R), the top of the circle.
		float textPointX = (float) (m_centerX + m_bigR * Math.cos(Math.toRadians(f)));
		float textPointY = (float) (m_centerY + m_bigR * Math.sin(Math.toRadians(f)));
		return new PointF(textPointX, textPointY);
	}
	
	private PointF getImagePointFs(float start, float cur)
	{
		float f = start + cur / 2;
		PointF temp = getLinePointFs(f);
		float textPointX = temp.x;
		float textPointY = temp.y;
		float line = (m_bigR * 2) / 3;
		// Scales the centre-to-rim vector by line/R, that is 2/3, along the bisector.
		float x = m_centerX + ((textPointX - m_centerX) * line) / m_bigR;
		float y = m_centerY + ((textPointY - m_centerY) * line) / m_bigR;
		return new PointF(x, y);
	}
	/**
	 *  centerX + (x - centerX) * newLine / oldLine
	 * @param start
	 * @param cur
	 */
	private void drawText(float start, float cur, Canvas canvas, String price, String number, String title)
	{
		float f = start + cur / 2; // 实在各自区域里边计算，计算除出中间的位置
		PointF temp = getLinePointFs(f);
		float textPointX = temp.x;// 计算出圆弧上处于区域中间的点
		float textPointY = temp.y;
		// x = centerX + (x - centerX) * newLine / oldLine
		float line = (m_bigR * 9) / 8;// m_bigR半径。
		float x = m_centerX + ((textPointX - m_centerX) * line) / m_bigR;
		float y = m_centerY + ((textPointY - m_centerY) * line) / m_bigR;

		// 画小圆点
		float radius = UnitollBillCircle.dip2px(context, 3);
		RectF bigOval = new RectF(x - radius, y - radius, x + radius, y + radius);
		canvas.drawArc(bigOval, 0, 360, true, m_textPaint);
		
		// 画斜线
		float lineLong = UnitollBillCircle.dip2px(context, 12);
		// Makes the angle relative to the top. Bisectors lie between 270 and 630, so f ends up in
		// 0 to 360 and chooses a quadrant: 0–90 upper right, 90–180 lower right, 180–270 lower
		// left, otherwise upper left.
		f -= START_RAP;
		// Equal x and y offsets give a 45° diagonal. At density 2, lineLong is 24 px and each
		// offset is about 16.97 px.
		float lineX = (float) (lineLong * Math.sin(Math.toRadians(45)));
		float lineY = (float) (lineLong * Math.sin(Math.toRadians(45)));
		
		if (f >= 0 && f < 90)
		{
			lineX += x;
			lineY = y - lineY;
		}
		else if (f >= 90 && f < 180)
		{
			lineX += x;
			lineY += y;
		}
		else if (f >= 180 && f < 270)
		{
			lineX = x - lineX;
			lineY += y;
		}
		else
		{
			lineX = x - lineX;
			lineY = y - lineY;
		}
		canvas.drawLine(x, y, lineX, lineY, m_textPaint);

		// The shifted angle is passed on, where f ≥ 180 selects the left-hand layout.
		drawTextWtihData(f, canvas, lineX, lineY, price, number, title);
	}
	
	private void drawTextWtihData(float f, Canvas canvas, float lineX, float lineY, String price, String number, String title)
	{
		// Margin of 15 dp between the labels and the view's side edge.
		float toBoundary = UnitollBillCircle.dip2px(context, 15); //距离边界的像素。
		float seLine;
		if (f >= 180)
		{
			// 左侧：文字从左边界开始排列
			Rect bounds = new Rect();
			// Price width is measured first so the count can be placed 9 dp to its right.
			m_textPaint.getTextBounds(price, 0, price.length(), bounds);
			seLine = toBoundary;
			m_linePaint.setTextAlign(Paint.Align.LEFT);
			// Price and count baselines sit 5 dp above the horizontal leader, and the title sits
			// 14 dp below it.
			canvas.drawText(price, seLine, lineY - UnitollBillCircle.dip2px(context, 5), m_textPaint);
			
			canvas.drawText(title, seLine, lineY + UnitollBillCircle.dip2px(context, 14), m_textPaint);// 标题
			
			if (!TextUtils.isEmpty(number)){
				float width = bounds.width() + UnitollBillCircle.dip2px(context, 9);
				// Count is drawn grey. The colour is reset to the default grey at the end of this
				// method, so the next call starts from that colour.
				m_textPaint.setColor(Color.parseColor("#999999"));
				canvas.drawText(number, seLine + width, lineY - UnitollBillCircle.dip2px(context, 5), m_textPaint);
			}
		}
		else{
			// 右侧：文字向右边界对齐
			Rect bounds = new Rect();
			m_linePaint.setTextAlign(Paint.Align.RIGHT);
			// Right side is laid out from the right margin leftwards: count first, then a 9 dp
			// gap, then the price. The title is right-aligned to the margin on its own.
			seLine = m_allWidth - toBoundary;
			float curSeLine = seLine;
			
			if (!TextUtils.isEmpty(number)){
				m_textPaint.getTextBounds(number, 0, number.length(), bounds);
				curSeLine -= bounds.width();
				m_textPaint.setColor(Color.parseColor("#999999"));
				canvas.drawText(number, curSeLine, lineY - UnitollBillCircle.dip2px(context, 5), m_textPaint);
				curSeLine = curSeLine - UnitollBillCircle.dip2px(context, 9);
			}
			
			m_textPaint.getTextBounds(price, 0, price.length(), bounds);
			curSeLine -= bounds.width();
			m_textPaint.setColor(Color.parseColor("#666666"));
			canvas.drawText(price, curSeLine, lineY - UnitollBillCircle.dip2px(context, 5), m_textPaint);
		
			m_textPaint.getTextBounds(title, 0, title.length(), bounds);
			canvas.drawText(title, seLine - bounds.width(), lineY + UnitollBillCircle.dip2px(context, 14), m_textPaint);
		}
		
		m_textPaint.setColor(Color.parseColor("#666666"));
		// Horizontal leader from the end of the diagonal to the left or right margin.
		canvas.drawLine(lineX, lineY,  seLine, lineY, m_textPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		//wrap_content
		if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.EXACTLY)
		{
			width =  height = heightSpecSize;
			width =  Math.min(heightSpecSize, Math.min(getScreenSize(context)[0], getScreenSize(context)[1]));
		} else if(widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.AT_MOST){
			height = width = widthSpecSize;
			height = Math.min(widthSpecSize, Math.min(getScreenSize(context)[0], getScreenSize(context)[1]));
		}else if(widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST){
			height = width = Math.min(getScreenSize(context)[0], getScreenSize(context)[1]);
		}else{  //match parent
			height = heightSpecSize;
			width = widthSpecSize;
		}
		// Radius is fixed at half of 163 dp whatever the measured size. Only the centre follows
		// the measured width and height.
		m_width = UnitollBillCircle.dip2px(context, 163);
		m_bigR =  m_width / 2;
		m_centerX = width / 2;
		m_centerY = height / 2;
		// Full width, used as the right margin anchor for the right-hand labels.
		m_allWidth = width;
		setMeasuredDimension(width, height);
	}
	
	public static int[] getScreenSize(Context context){
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return new int[]{outMetrics.widthPixels, outMetrics.heightPixels};
	}
	
	//sp转化成px
	public static int sp2px(Context context,float spValue){
		// scaledDensity includes the user's font-size setting, unlike density.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int)(spValue * fontScale + 0.5f);
	}
	
	/**
	 * 设置数据
	 * @Title: setData 
	 * 
	 * @return void 
	 */
	public void setData(BillSixMonthBean.SingleBillMonth monthData)
	{
		// A null month is ignored and the previous chart is kept.
		if (monthData != null)
		{
			int add = monthData.recharge;
			int others = monthData.other;
			int pay = monthData.consume;
			
			float rap0 = 0;
			float rap1 = 0;
			float rap2 = 0;
			// All-zero amounts fall back to equal thirds, which also avoids dividing by a zero
			// sum.
			if (add == 0 && others == 0 && pay == 0)
			{
				rap0 = 120;
				rap1 = 120;
				rap2 = 120;
			}
			else
			{
				// Each slice gets 40° plus its share of the remaining 240°. The third slice takes
				// whatever is left, which equals its own share plus 40. Example: 100, 0, 300 gives
				// sum 400 and sweeps 100, 40 and 220.
				double sum = add + others + pay;
				rap0 = (float)(add / sum * 240 + 40);
				rap1 = (float)(others / sum * 240 + 40);
				rap2 = 360 - rap0 - rap1;
			}
			
			// Amounts are divided by 100 and shown with two decimals, so 12345 reads as 123.45.
			// The other-fee entry has an empty count, which the label code skips.
			m_data[0] = new CircleData(rap0, "充值", monthData.rechageTimes + "次", String.format("%.02f", monthData.recharge / 100f), R.drawable.unitollbill_circle_money);
			m_data[1] = new CircleData(rap1, "其他费用", "", String.format("%.02f", monthData.other / 100f), R.drawable.unitollbill_circle_card);
			m_data[2] = new CircleData(rap2, "通行费", monthData.consumeTimes + "次", String.format("%.02f", monthData.consume / 100f), R.drawable.unitollbill_circle_car);
			
			invalidate();
		}
	}
	
	class CircleData
	{
		/**
		 * Sweep angle of the slice in degrees.
		 */
		float m_rap;
		String m_title;
		String m_num;
		String m_price;
		/**
		 * Drawable resource id of the icon decoded in onDraw.
		 */
		int m_image;
		
		public CircleData(float rap, String title, String num, String price, int image) {
			super();
			m_rap = rap;
			m_title = title;
			m_num = num;
			m_price = price;
			m_image = image;
		}
		
	}
}
