/*
 * Lays tag names out in rows of four inflated check boxes or radio buttons, appending each row to
 * the given LinearLayout. Both builders size the grid with rowCalcu and invisibilityViewNum, name
 * every slot that has a tag and hide the leftover slots in the last row. The returned array is
 * indexed by tag position. unCheckAll and getCheckContent therefore work in the same order as the
 * tag list.
 */
package com.belrero.carclub.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.belrero.carclub.R;
import com.belrero.carclub.model.TagsMDL;

import java.util.List;

public class ForumTagsHelper {
	
	/**
	 * Must match the four widgets in each row layout, since the builders read exactly four ids per
	 * row.
	 */
	private static final int TAG_COL = 4;//标签列数
	
	/**
	 * 动态添加多选标签
	 * @param context
	 * @param tags
	 * @param lltagselect
	 */
	public static CheckBox[] updateCheckBox(Context context,List<TagsMDL> tags,LinearLayout lltagselect){
		CheckBox[] cboxs = null;
		// A null or empty list adds no rows and returns null.
		if(tags != null && tags.size() > 0){
			cboxs = new CheckBox[tags.size()];
			int rowCount = rowCalcu(tags.size());
			int invisibilityColCount = invisibilityViewNum(tags.size()); 
			for (int i = 0; i < rowCount; i++) {
				View view = LayoutInflater.from(context).inflate(R.layout.list_fourm_tags, null);
				CheckBox checkBox1 = (CheckBox) view.findViewById(R.id.checkBox1);
				CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.checkBox2);
				CheckBox checkBox3 = (CheckBox) view.findViewById(R.id.checkBox3);
				CheckBox checkBox4 = (CheckBox) view.findViewById(R.id.checkBox4);
				
				CheckBox[] checkBoxs = {checkBox1,checkBox2,checkBox3,checkBox4};
				
				for (int j = 0; j < checkBoxs.length; j++) {
					// Example with 10 tags: rowCalcu gives 3 rows and invisibilityViewNum gives 2.
					// Rows 0 and 1 fill indices 0 to 7, and the last row fills 8 and 9 and hides
					// two boxes. Every array slot ends up set.
					int index = i*TAG_COL+j;
					if (i!=rowCount-1) {
						checkBoxs[j].setText(tags.get(index).getName());
						cboxs[index] = checkBoxs[j];
					}else {
						if (j<TAG_COL-invisibilityColCount) {
							checkBoxs[j].setText(tags.get(index).getName());
							cboxs[index] = checkBoxs[j];
						}else {
							checkBoxs[j].setVisibility(View.INVISIBLE);
						}
					}
				}
				lltagselect.addView(view);
			}
		}
		return cboxs;
	}
	
	
	/**
	 * 动态添加单选标签
	 * @param context
	 * @param tags
	 * @param lltagselect
	 */
	public static RadioButton[] updateRadioButton(Context context,List<TagsMDL> tags,LinearLayout lltagselect){
		RadioButton[] rbtns = null;
		if(tags != null && tags.size() > 0){
			rbtns = new RadioButton[tags.size()];
			int rowCount = rowCalcu(tags.size());
			int invisibilityColCount = invisibilityViewNum(tags.size()); 
			// Same grid as updateCheckBox, with each row a separately inflated view.
			for (int i = 0; i < rowCount; i++) {
				View view = LayoutInflater.from(context).inflate(R.layout.list_fourm_rb_tags, null);
				RadioButton checkBox1 = (RadioButton) view.findViewById(R.id.radioButton1);
				RadioButton checkBox2 = (RadioButton) view.findViewById(R.id.radioButton2);
				RadioButton checkBox3 = (RadioButton) view.findViewById(R.id.radioButton3);
				RadioButton checkBox4 = (RadioButton) view.findViewById(R.id.radioButton4);
				
				RadioButton[] checkBoxs = {checkBox1,checkBox2,checkBox3,checkBox4};
				
				for (int j = 0; j < checkBoxs.length; j++) {
					int index = i*TAG_COL+j;
					if (i!=rowCount-1) {
						checkBoxs[j].setText(tags.get(index).getName());
						rbtns[index] = checkBoxs[j];
					}else {
						if (j<TAG_COL-invisibilityColCount) {
							checkBoxs[j].setText(tags.get(index).getName());
							rbtns[index] = checkBoxs[j];
						}else {
							checkBoxs[j].setVisibility(View.INVISIBLE);
						}
					}
				}
				lltagselect.addView(view);
			}
		}
		return rbtns;
	}
	
	
	/**
	 * 全部不勾选
	 * @param cboxs
	 */
	public static final void unCheckAll(CheckBox[] cboxs){
		if (cboxs!=null) {
			for (int i = 0; i < cboxs.length; i++) {
				cboxs[i].setChecked(false);
			}
		}
	}
	
	/**
	 * 获得选择的内容 以,分割返回
	 */
	public static final String getCheckContent(CheckBox[] cboxs){
		String mIds = ""; 
		// Requires a non-null array, unlike unCheckAll. Checked texts are joined in array order,
		// and with none checked the result is an empty string.
		for (int k = 0; k< cboxs.length; k++) { 
			if (cboxs[k].isChecked()) { 
				mIds += cboxs[k].getText().toString() + ","; 
			} 
		} 
		if (!TextUtils.isEmpty(mIds)) {
			// Drops the trailing comma, so "a,b," becomes "a,b".
			mIds = mIds.substring(0, mIds.length()-1);
		}
		return mIds;
	}
	
	/**
	 * 计算行数
	 * @param length
	 * @return
	 */
	public static int rowCalcu(int length){
		// Ceiling of length / 4: 8 gives 2, 9 gives 3 and 0 gives 0.
		int rowCount = length/TAG_COL;
		int invisibilityRowView = length%TAG_COL;
		if (invisibilityRowView != 0) {
			rowCount = rowCount+1;
		}
		return rowCount;
	}
	
	/**
	 * 计算空缺数量
	 * @param length
	 * @return
	 */
	public static int invisibilityViewNum(int length){
		// Number of free slots in the last row: 9 leaves remainder 1, so 3 slots are hidden. A
		// multiple of 4 gives 0.
		int invisibilityRowView = length%TAG_COL;
		if (invisibilityRowView != 0) {
			invisibilityRowView = TAG_COL-invisibilityRowView;
		}
		return invisibilityRowView;
	}

}
