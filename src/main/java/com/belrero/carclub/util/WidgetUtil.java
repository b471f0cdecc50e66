/*
 * Fills a line chart with a single series built from parallel value and label arrays. It then
 * styles the series, sets fixed caption texts and starts a 3-second animation on both axes.
 */
package com.belrero.carclub.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public class WidgetUtil {
	//绘制折线图
	public static void createMyTable(LineChart mChart,int[] yValue,String[] xValue){
		
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		ArrayList<String> xVals= new ArrayList<String>();
		// Each value is placed at x index i with label xValue[i], so xValue must be at least as
		// long as yValue. Empty arrays give a chart with no points.
		for(int i=0;i<yValue.length;i++){
			yVals.add(new Entry((float)yValue[i], i));
			xVals.add(xValue[i]);
		}
		// 添加数据到线
		LineDataSet dataset = new LineDataSet(yVals, "每月使用金额");
		// 设置折线的颜色
		dataset.setColor(Color.BLACK);
		// 设置圆点的颜色
		dataset.setCircleColor(Color.RED);
		// 设置线的填充色
		dataset.setFillColor(Color.GREEN);
		// 设置展示值的颜色
		dataset.setValueTextColor(Color.BLUE);
		//线
		ArrayList<LineDataSet> datasets = new ArrayList<LineDataSet>();
		datasets.add(dataset);
		LineData data = new LineData(xVals, datasets);
		mChart.setData(data);
		// 设置简单的说明文本
		mChart.setDescription("六月账单");
		//设置图表的动画效果
		mChart.animateXY(3000, 3000);
	}
}
