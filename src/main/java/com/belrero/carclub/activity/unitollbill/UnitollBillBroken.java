/*
 * Custom view that draws six values as a polyline, with a ringed dot and a numeric label at each
 * point. setData accepts only a list of exactly six values, records their minimum and maximum, and
 * invalidates. The constructor seeds six zeros, so a flat line shows before real data arrives.
 * onMeasure stores the measured size in m_width and m_height. getPoint uses that size to space the
 * points evenly across the width and to scale each value into a fixed band above the bottom edge,
 * and onDraw then joins and decorates those points.
 */
package com.belrero.carclub.activity.unitollbill;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class UnitollBillBroken extends View {

	private Paint m_paint;
	private Paint m_huangPaint;
	private Paint m_textPaint;
	private Context context;
	/**
	 * Required point count: setData and onDraw ignore lists of any other size, and getPoint splits
	 * the width into BROKEN_INTERVAL - 1 gaps.
	 */
	static final int BROKEN_INTERVAL = 6;
	private ArrayList<Double> m_data;
	private float m_width;
	private float m_height;

	/**
	 * Range of the current data, set in setData; getPoint scales by their difference, and a zero
	 * difference gives a flat line.
	 */
	private double m_maxData;
	private double m_minData;

	public UnitollBillBroken(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public UnitollBillBroken(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_paint.setAntiAlias(true);
		m_paint.setStrokeWidth(UnitollBillCircle.dip2px(context, 2));

		m_huangPaint = new Paint();
		m_huangPaint.setColor(Color.parseColor("#e7b747"));
		m_huangPaint.setAntiAlias(true);

		m_textPaint = new Paint();
		m_textPaint.setColor(Color.parseColor("#666666"));
		m_textPaint.setAntiAlias(true);
		m_textPaint.setTextSize(UnitollBillCircle.sp2px(context, 13));
		m_textPaint.setTextAlign(Paint.Align.CENTER);
		init();
	}

	/*
	 * 假數據
	 */
	private void init() {
		m_data = new ArrayList<Double>();
		m_data.add(0D);
		m_data.add(0D);
		m_data.add(0D);
		m_data.add(0D);
		m_data.add(0D);
		m_data.add(0D);
		setData(m_data);
	}

	/*
	 * 畫線
	 */
	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		if (m_data == null || m_data.size() != BROKEN_INTERVAL) {
			return;
		}

		m_paint.setColor(Color.parseColor("#e7b747"));
		ArrayList<PointF> array = getPoint();
		PointF point = array.get(0);
		// Each segment joins consecutive points, so six points give five lines.
		for (int i = 1; i < array.size(); i++) {
			PointF temp = array.get(i);
			canvas.drawLine(point.x, point.y, temp.x, temp.y, m_paint);
			point = temp;
		}

		// Each marker is three stacked discs: a white one of radius baiR, a yellow one of huangR,
		// and a white centre of baiLittle, with the label textPos above the point.
		final float baiR = UnitollBillCircle.dip2px(context, 10);
		final float huangR = UnitollBillCircle.dip2px(context, 5);
		final float baiLittle = UnitollBillCircle.dip2px(context, 2);
		final float textPos = UnitollBillCircle.dip2px(context, 16);
		m_paint.setColor(Color.parseColor("#ffffff"));
		RectF bgR = new RectF();
		for (int i = 0; i < array.size(); i++) {
			PointF temp = array.get(i);
			Double data = m_data.get(i);
			if (data == null) {
				continue;
			}
			bgR.set(temp.x - baiR, temp.y - baiR, temp.x + baiR, temp.y + baiR);
			canvas.drawArc(bgR, 0, 360, true, m_paint);

			bgR.set(temp.x - huangR, temp.y - huangR, temp.x + huangR, temp.y
					+ huangR);
			canvas.drawArc(bgR, 0, 360, true, m_huangPaint);

			bgR.set(temp.x - baiLittle, temp.y - baiLittle, temp.x + baiLittle,
					temp.y + baiLittle);
			canvas.drawArc(bgR, 0, 360, true, m_paint);
			// The label is the Double's string form, so 12.5 prints as "12.5" and zero as "0.0".
			canvas.drawText(data + "", temp.x, temp.y - textPos, m_textPaint);
		}
		super.onDraw(canvas);

	}

	/*
	 * 折線點位 =6個點位置
	 */
	private ArrayList<PointF> getPoint() {
		ArrayList<PointF> array = new ArrayList<PointF>();
		// Points sit between a startPos margin on each side. For example, with startPos 20 and
		// width 600, interval = (600 - 40) / 5 = 112, so x runs 20, 132, 244, 356, 468, 580.
		final double startPos = UnitollBillCircle.dip2px(context, 20);
		final float startPosY = UnitollBillCircle.dip2px(context, 10);
		final double winWidth = m_width;
		final double interval = (winWidth - 2 * startPos)
				/ (BROKEN_INTERVAL - 1);
		// Values are scaled into a band allHight tall, whose bottom line sits startPosY above the
		// view's bottom edge.
		final double allHight = UnitollBillCircle.dip2px(context, 30);
		final double sub = m_maxData - m_minData;
		// When min equals max the scaling below would divide by zero, so every point is placed on
		// the band's bottom line.
		if (sub == 0D) {
			for (int i = 0; i < BROKEN_INTERVAL; i++) {
				double x = startPos + i * interval;
				PointF temp = new PointF((float) x, m_height - 0F - startPosY);
				array.add(temp);
			}
		} else {
			for (int i = 0; i < m_data.size(); i++) {
				double x = startPos + i * interval;
				double y = 0D;
				double temp = m_data.get(i);
				// The minimum maps to a rise of 0. For example, with min 10, max 40 and allHight
				// 30, the value 25 rises 30 / 30 * 15 = 15 above the bottom line.
				if (temp != m_minData) {
					y = allHight / sub * (temp - m_minData);
				}
				// Screen y grows downward, so larger values get a smaller y.
				array.add(new PointF((float) x, m_height - (float) y - startPosY));
			}
		}
		return array;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// If one side is AT_MOST and the other EXACTLY, the exact side is kept and the other side
		// is capped at that size and at the smaller getScreenSize value. If both are AT_MOST, the
		// view becomes a square as large as the smaller getScreenSize value. Any other mix uses
		// the spec sizes unchanged.
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		// Measure Width
		if (widthSpecMode == MeasureSpec.AT_MOST
				&& heightSpecMode == MeasureSpec.EXACTLY) {
			// Must be this size
			height = heightSpecSize;
			width = Math
					.min(heightSpecSize,
							Math.min(
									UnitollBillCircle.getScreenSize(context)[0],
									UnitollBillCircle.getScreenSize(context)[1]));
		} else if (widthSpecMode == MeasureSpec.EXACTLY
				&& heightSpecMode == MeasureSpec.AT_MOST) {
			// Can't be bigger than...
			width = widthSpecSize;
			height = Math
					.min(widthSpecSize,
							Math.min(
									UnitollBillCircle.getScreenSize(context)[0],
									UnitollBillCircle.getScreenSize(context)[1]));
		} else if (widthSpecMode == MeasureSpec.AT_MOST
				&& heightSpecMode == MeasureSpec.AT_MOST) {
			height = Math.min(UnitollBillCircle.getScreenSize(context)[0],
					UnitollBillCircle.getScreenSize(context)[1]);
			width = height;
		} else {
			width = widthSpecSize;
			height = heightSpecSize;
		}

		// Cached for getPoint, which runs at draw time after measurement.
		m_width = width;
		m_height = height;
		setMeasuredDimension(width, height);

	}

	public void setData(ArrayList<Double> data) {
		// A list of any other size is ignored and the previous data stays.
		if (data == null || data.size() != BROKEN_INTERVAL) {
			return;
		}
		m_data = data;
		m_maxData = data.get(0);
		m_minData = data.get(0);

		// A single pass finds both bounds; for example, 3, 8, 1, 8, 5, 2 gives a maximum of 8 and
		// a minimum of 1.
		for (int i = 0; i < data.size(); i++) {
			double temp = data.get(i);
			if (temp > m_maxData) {
				m_maxData = temp;
			}
			if (temp < m_minData) {
				m_minData = temp;
			}
		}
		// Requests a redraw with the new points; the view's size does not depend on the data, so
		// no new layout is needed.
		invalidate();
	}

}
