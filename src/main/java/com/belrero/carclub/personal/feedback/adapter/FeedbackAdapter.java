package com.belrero.carclub.personal.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.feedback.bean.FeedbackBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

/**
 * 常见问题：分类为组，组下为问题和解答。
 */
public class FeedbackAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupArray;
    private List<List<FeedbackBean.Feedback.Datas>> childArray;

    public FeedbackAdapter(Context context, List<String> groupArray, List<List<FeedbackBean.Feedback.Datas>> childArray) {
        this.context = context;
        this.groupArray = groupArray;
        this.childArray = childArray;
    }

    @Override
    public int getGroupCount() {
        return groupArray == null ? 0 : groupArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (childArray == null || groupPosition >= childArray.size() || childArray.get(groupPosition) == null) {
            return 0;
        }
        return childArray.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupArray.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childArray.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_problem_large, parent, false);
            holder.titleTv = (TextView) convertView.findViewById(R.id.common_problem_large_tv);
            holder.arrowIv = (ImageView) convertView.findViewById(R.id.common_problem_large_iv);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.titleTv.setText(StringUtils.getStringText(groupArray.get(groupPosition)));
        holder.arrowIv.setImageResource(isExpanded ? R.drawable.choose_plate_num_up_icon : R.drawable.choose_plate_num_down_icon);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_common_problem_small, parent, false);
            holder.questionTv = (TextView) convertView.findViewById(R.id.common_problem_question);
            holder.resultTv = (TextView) convertView.findViewById(R.id.common_problem_result);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        FeedbackBean.Feedback.Datas data = childArray.get(groupPosition).get(childPosition);
        if (data != null) {
            holder.questionTv.setText(StringUtils.getStringText(data.getQuestion()));
            holder.resultTv.setText(StringUtils.getStringText(data.getAnswer()));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private static class GroupHolder {
        TextView titleTv;
        ImageView arrowIv;
    }

    private static class ChildHolder {
        TextView questionTv;
        TextView resultTv;
    }
}
