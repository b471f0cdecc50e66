package com.belrero.carclub.personal.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.config.Constant;

import java.util.List;

public class MyPersonalMessgeAdapter extends BaseAdapter {
    private Context context;
    private List<PersonalMessageData> datas;
    public MyPersonalMessgeAdapter(Context context, List<PersonalMessageData> datas){
        this.context = context;
        this.datas = datas;
    }


    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no list or the position is out of range, so callers can skip
        // the item.
        return datas != null && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return datas != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and caches a row's child views only when no recycled view is given. The click
        // handler reads this same tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_message,parent,false);
            holder.m_itemIcon = (ImageView)convertView.findViewById(R.id.person_message_icon);
            holder.m_title = (TextView)convertView.findViewById(R.id.my_message_title);
            holder.m_date = (TextView)convertView.findViewById(R.id.my_message_date);
            holder.m_content = (TextView)convertView.findViewById(R.id.my_message_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PersonalMessageData messageData = datas.get(position);
        if (messageData != null) {
            // "0" means unread. Any other value is drawn in the read style.
            if(messageData.is_read.equals("0")) {
                holder.setContentLook();
            } else {
                holder.setContentIsLook();
            }
            holder.m_title.setText(messageData.title);
            // Shows only the first 10 characters of the timestamp, so a 19-character "date time"
            // string keeps just its date part. Shorter strings are shown whole.
            if (messageData.create_time.length() < 10) {
                holder.m_date.setText(messageData.create_time);
            } else {
                String dateText = messageData.create_time.substring(0,10);
                holder.m_date.setText(dateText);
            }
            holder.m_content.setText(messageData.content);
        }
             return convertView;
    }

    /**
     * Keeps the given list itself as the backing data and redraws the rows.
     */
    public void setDatas(List<PersonalMessageData> dataList) {
        datas = dataList;
        notifyDataSetChanged();
    }


    public class PersonalMessageData {
       String id;// 主键ID
       String title;// 标题
       String content;// 内容
       String url;// url点击跳转
       String action;// app的action
       String target;// 终端类型 android  ios
       String type;// 消息类型
       String channel;// 消息通道
       public String is_read;// 是否已读
       String push_time;// 推送时间
       String actioner;// 发送人
       String create;// 生成者
       String last_update_time;// 更新时间
       String create_time;// 创建时间
    }

    /**
     * Counts entries whose is_read is "0", skipping null flags, and sends the total to the main
     * activity before returning it.
     */
    public int getNotReadMessageNum() {
        int num = 0;
        for (int i = 0; i < datas.size(); i ++) {
            PersonalMessageData messageData = datas.get(i);
            if (messageData.is_read == null) {
                continue;
            }
            if (messageData.is_read.equals("0")) {
                num ++;
            }
        }
        Constant.getMainActivity().showMsgRedDot(num);
        return num;
    }

    public class ViewHolder {
        ImageView m_itemIcon;
        TextView  m_title;
        TextView  m_date;
        TextView  m_content;

        /**
         * Unread style: darker gray text and the _1 icon.
         */
        void setContentLook() {
            m_content.setTextColor(Color.rgb(100,100,100));
            m_title.setTextColor(Color.rgb(100,100,100));
            m_itemIcon.setImageResource(R.drawable.person_message_icon_1);
        }

        /**
         * Read style: lighter gray text and the plain icon.
         */
        void setContentIsLook() {
            m_content.setTextColor(Color.rgb(182,182,182));
            m_title.setTextColor(Color.rgb(182,182,182));
            m_itemIcon.setImageResource(R.drawable.person_message_icon);
        }
    }

}
