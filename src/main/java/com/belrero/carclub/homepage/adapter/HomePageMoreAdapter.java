/*
 * Fills a RecyclerView with a mixed list of HomeMoreBaseBean items, and each bean's getItemType()
 * chooses its row: section titles, followed-service cells, service cells, an add-follow row, a
 * banner row supplied by the caller, or a zero-height placeholder for null entries.
 * onBindViewHolder stores the adapter position in each item view's tag. The click handlers built
 * once in each holder read that tag back before calling the shared OnItemClickListener. Every bind
 * reads the edit-state flag, so setEditState redraws close icons, add icons, the change-order
 * label, the add-follow text and the corner badges together. When the adapter is attached to a
 * GridLayoutManager, it also decides how many grid columns each view type spans.
 */
package com.belrero.carclub.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.HomeMoreBaseBean;
import com.belrero.carclub.homepage.bean.HomeMoreServiceBean;
import com.belrero.carclub.homepage.bean.MoreTitleBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class HomePageMoreAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows. Individual entries may also be
     * null, and they then map to ITEM_VIEW_TYPE_DEFAULT.
     */
    private List<HomeMoreBaseBean> dataList;
    /**
     * Null is allowed; the holders' click handlers skip the callback when it is null.
     */
    private OnItemClickListener itemClickListener;
    /**
     * An externally built view that is used as-is as the item view for ITEM_VIEW_TYPE_RECOMMEND,
     * so it has to be supplied through addBannerView before a row of that type is created.
     */
    private View mBannerView;
    private boolean mIsInEditState;
    /**
     * These values must match what HomeMoreBaseBean.getItemType() returns for each row;
     * ITEM_VIEW_TYPE_DEFAULT is kept private and used only for null entries.
     */
    public static final int ITEM_VIEW_TYPE_TITLE = 1;
    public static final int ITEM_VIEW_TYPE_USER_FOLLOW = 2;
    public static final int ITEM_VIEW_TYPE_RECOMMEND = 3;
    public static final int ITEM_VIEW_TYPE_SERVICE = 4;
    public static final int ITEM_VIEW_TYPE_ADD_USER_FOLLOW = 5;
    private static final int ITEM_VIEW_TYPE_DEFAULT = 6;

    /**
     * The listener reference is copied into each holder's click handlers when the holder is
     * created and is never re-attached on bind, so it has to be set before the RecyclerView
     * creates its holders.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public HomePageMoreAdapter(Context context, List<HomeMoreBaseBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * This only swaps the list reference and does not notify the RecyclerView, so the caller has
     * to trigger a refresh afterwards.
     */
    public void setData(List<HomeMoreBaseBean> dataList) {
        this.dataList = dataList;
    }


    /**
     * This only stores the view; it is consumed the next time onCreateViewHolder runs for
     * ITEM_VIEW_TYPE_RECOMMEND.
     */
    public void addBannerView(View bannerView) {
        mBannerView = bannerView;
    }

    /**
     * 设置是否处于编辑状态并刷新列表
     * @param isEdit 是否编辑
     */
    public void setEditState(boolean isEdit) {
        mIsInEditState = isEdit;
        // A full refresh is used because the flag changes views in several row types at once.
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This relies on getItemCount returning 0 for a null list, so the adapter is never asked
        // to bind from a null list.
        HomeMoreBaseBean bean = dataList.get(position);
        if(bean == null){
            return;
        }
        // The click and long-click handlers cast this tag back to int. Null beans return above
        // without it, but they only ever get the placeholder view, which has no handlers.
        holder.itemView.setTag(position);
        // ITEM_VIEW_TYPE_RECOMMEND has no case here, so the banner view is shown exactly as the
        // caller built it.
        switch (getItemViewType(position)){
            case ITEM_VIEW_TYPE_TITLE:
                // These casts rely on getItemType() agreeing with the concrete bean class; a bean
                // that reports the title type but is not a MoreTitleBean would throw
                // ClassCastException.
                MoreTitleBean titleBean = (MoreTitleBean) bean;
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.titleTextView.setText(titleBean.getTitle());
                // 第一个分栏显示"更换顺序"
                if(position == 0&&mIsInEditState){
                    titleViewHolder.changeOrderTv.setVisibility(View.VISIBLE);
                }else{
                    titleViewHolder.changeOrderTv.setVisibility(View.GONE);
                }
                break;
            case ITEM_VIEW_TYPE_USER_FOLLOW:
                HomeMoreServiceBean userFollowBean = (HomeMoreServiceBean) bean;
                UserFollowViewHolder userFollowViewHolder = (UserFollowViewHolder) holder;
                loadImage(userFollowViewHolder.iconImageView,userFollowBean.getImg(), R.drawable.default_image);
                userFollowViewHolder.closeIv.setVisibility(mIsInEditState ? View.VISIBLE : View.GONE);
                userFollowViewHolder.nameTextView.setText(userFollowBean.getName());
                break;
            case ITEM_VIEW_TYPE_ADD_USER_FOLLOW:
                AddUserFollowViewHolder addUserFollowViewHolder = (AddUserFollowViewHolder) holder;
                // The add-follow row swaps its label with the edit state, showing add_attention
                // while editing and follow_service otherwise.
                addUserFollowViewHolder.addFollowTv.setText(mIsInEditState?context.getString(R.string.add_attention):context.getString(R.string.follow_service));
                break;
            case ITEM_VIEW_TYPE_SERVICE:
                HomeMoreServiceBean serviceBean = (HomeMoreServiceBean) bean;
                ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
                loadImage(serviceViewHolder.iconImageView,serviceBean.getImg(), R.drawable.default_image);
                serviceViewHolder.mainTitleTextView.setText(serviceBean.getName());
                serviceViewHolder.subTitleTextView.setText(serviceBean.getDesc());
                serviceViewHolder.addServiceIv.setVisibility(mIsInEditState ? View.VISIBLE : View.GONE);
                // Followed services get a different add icon; for example, a followed service in
                // edit mode shows added_service_icon.
                serviceViewHolder.addServiceIv.setImageResource(serviceBean.isFollowed()?R.drawable.added_service_icon:R.drawable.add_service_icon);
                // Badges are recomputed on every bind because a recycled holder may still carry
                // the badge of the row it showed before.
                updateCorner(serviceViewHolder.textCornerTV, serviceBean);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch, including the default, assigns a holder; the default covers
        // ITEM_VIEW_TYPE_DEFAULT as well as any unknown type returned by getItemType().
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){
            case ITEM_VIEW_TYPE_TITLE:
                View titleView = LayoutInflater.from(context).inflate(R.layout.item_homepage_more_title_layout, parent, false);
                viewHolder= new TitleViewHolder(titleView);
                break;
            case ITEM_VIEW_TYPE_USER_FOLLOW:
                View userView = LayoutInflater.from(context).inflate(R.layout.item_homepage_more_service_layout, parent, false);
                viewHolder = new UserFollowViewHolder(userView,itemClickListener);
                break;
            case ITEM_VIEW_TYPE_RECOMMEND:
                //内容为轮播图
                viewHolder = new CommonViewHolder(mBannerView);
                break;
            case ITEM_VIEW_TYPE_SERVICE:
                View serviceView = LayoutInflater.from(context).inflate(R.layout.item_homepage_more_recommend_layout, parent, false);
                viewHolder = new ServiceViewHolder(serviceView,itemClickListener);
                break;
            case ITEM_VIEW_TYPE_ADD_USER_FOLLOW:
                View addUserFollowView = LayoutInflater.from(context).inflate(R.layout.item_homepage_more_add_user_follow, parent, false);
                viewHolder = new AddUserFollowViewHolder(addUserFollowView,itemClickListener);
                break;
            default:
                View emptyView = new View(context);
                // Zero height keeps a null entry from taking visible space while it still occupies
                // a list position.
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                viewHolder = new CommonViewHolder(emptyView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        if(dataList == null || dataList.size() <= 0){
            return 0;
        }
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get their own view type, so onCreateViewHolder gives them the empty
        // placeholder and onBindViewHolder never casts a null bean.
        HomeMoreBaseBean bean = dataList.get(position);
        if(bean == null){
            return ITEM_VIEW_TYPE_DEFAULT;
        }else {
            return bean.getItemType();
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private TextView changeOrderTv;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.item_homepage_more_title);
            changeOrderTv = itemView.findViewById(R.id.change_order_tv);
        }
    }

    /**
     * The handlers are bound once per holder and read the position from the item view's tag when
     * clicked, so they stay correct after the holder is rebound to another row.
     */
    private static class UserFollowViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImageView;
        private ImageView closeIv;
        private TextView nameTextView;
        private ImageView cornerIV;
        public UserFollowViewHolder(View itemView,OnItemClickListener listener) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.item_homepage_more_service_icon);
            closeIv = itemView.findViewById(R.id.close_iv);
            nameTextView = itemView.findViewById(R.id.item_homepage_more_service_name);
            cornerIV = itemView.findViewById(R.id.corner_iv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null!=listener){
                        listener.itemClickListener(v,(int)v.getTag());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null!=listener){
                        listener.itemLongClickListener(v,(int)v.getTag());
                    }
                    // Returning true consumes the long press even when no listener is set, so it
                    // is not treated as a plain click as well.
                    return true;
                }
            });
        }
    }

    /**
     * Only a click handler is attached here, so long presses on the add-follow row go unhandled.
     */
    private static class AddUserFollowViewHolder extends RecyclerView.ViewHolder {
        private TextView addFollowTv;
        public AddUserFollowViewHolder(View itemView,OnItemClickListener listener) {
            super(itemView);
            addFollowTv = itemView.findViewById(R.id.add_follow_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null!=listener){
                        listener.itemClickListener(v,(int)v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Uses the same tag-based click and long-click scheme as UserFollowViewHolder.
     */
    private static class ServiceViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImageView;
        private TextView mainTitleTextView;
        private TextView subTitleTextView;
        private TextView textCornerTV;
        private ImageView addServiceIv;
        public ServiceViewHolder(View itemView,OnItemClickListener listener) {
            super(itemView);
            iconImageView = itemView.findViewById(R.id.item_homepage_more_recommend_icon);
            mainTitleTextView = itemView.findViewById(R.id.item_homepage_more_recommend_main_title);
            subTitleTextView = itemView.findViewById(R.id.item_homepage_more_recommend_sub_title);
            textCornerTV = itemView.findViewById(R.id.text_corner_tv);
            addServiceIv = itemView.findViewById(R.id.add_service_iv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null!=listener){
                        listener.itemClickListener(v,(int)v.getTag());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null!=listener){
                        listener.itemLongClickListener(v,(int)v.getTag());
                    }
                    return true;
                }
            });
        }
    }

    /**
     * The badge is hidden and cleared first; it becomes visible again only if setCornerParams
     * runs. While editing, or for a null bean, it stays hidden.
     */
    private void updateCorner(TextView textCornerTV, HomeMoreServiceBean bean) {
        textCornerTV.setVisibility(View.GONE);
        textCornerTV.setText("");
        if (mIsInEditState||bean == null) {
            return;
        }
        // The type arrives as a string and is parsed through StringUtils.stringToInt with 0 as the
        // default argument; 0 and any value other than 1 or 9 leave the badge hidden.
        int cornerType = StringUtils.stringToInt(bean.getCornerType(), 0);
        String content = bean.getCornerContent();
        switch (cornerType) {
            case 1:
                /**
                 * 圆点角标
                 */
                textCornerTV.setBackgroundResource(R.drawable.bg_ff5c2a_corners100_stroke2);
                // Draws a dot badge of 9 x 9 dp, placed 56 dp from the left and 13 dp from the
                // top, with no text because the text was cleared above.
                setCornerParams(textCornerTV, 9, 9, 56, 13);
                break;
            case 9:
                /**
                 * 文字角标
                 */
                textCornerTV.setBackgroundResource(R.drawable.bg_ff5c2a_corners30_stroke2_3radius);
                showTextCorner(textCornerTV, content);
                break;
            default:
                break;
        }
    }

    /**
     * Empty text never reaches setCornerParams, so the badge stays hidden as updateCorner left it.
     * Text longer than three characters is set on the view but also stays hidden.
     */
    private void showTextCorner(TextView textCornerTV, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        textCornerTV.setText(text);
        // The badge widens and moves left as the text grows; for example, a three-character text
        // gives a 41 x 17 dp badge with a 45 dp left margin and a 7 dp top margin.
        switch (text.length()) {
            case 1:
                setCornerParams(textCornerTV, 17, 17, 56, 7);
                break;
            case 2:
                setCornerParams(textCornerTV, 32, 17, 50, 7);
                break;
            case 3:
                setCornerParams(textCornerTV, 41, 17, 45, 7);
                break;
            default:
                break;
        }
    }

    /**
     * This is the only place that makes a badge visible. The cast requires the badge's parent to
     * be a RelativeLayout, and each dp value goes through DisplayUtil.formatDipToPx before it is
     * written.
     */
    private void setCornerParams(TextView textCornerTV, float width, float height, int leftDp, int topDp) {
        textCornerTV.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textCornerTV.getLayoutParams();
        params.width = DisplayUtil.formatDipToPx(context, width);
        params.height = DisplayUtil.formatDipToPx(context, height);
        params.leftMargin = DisplayUtil.formatDipToPx(context, leftDp);
        params.topMargin = DisplayUtil.formatDipToPx(context, topDp);
        textCornerTV.setLayoutParams(params);
    }

    /**
     * position is the adapter position read from the clicked view's tag at click time.
     */
    public interface OnItemClickListener{
        void itemClickListener(View itemView,int position);
        void itemLongClickListener(View itemView,int position);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //处理GridLayoutManager的情况下，的显示问题
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Span sizes are applied only with a GridLayoutManager; other layout managers are left
        // unchanged.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Worked example with a span count of 4: a title row spans all 4 columns, two
                    // service cells share a row at 2 each, and four followed-service cells fill a
                    // row at 1 each. The default branch returns a fixed 4 rather than the span
                    // count.
                    switch (getItemViewType(position)){
                        case ITEM_VIEW_TYPE_TITLE:
                        case ITEM_VIEW_TYPE_RECOMMEND:
                        case ITEM_VIEW_TYPE_ADD_USER_FOLLOW:
                            return gridManager.getSpanCount(); //占满整行
                        case ITEM_VIEW_TYPE_USER_FOLLOW:
                            return 1; //占单列1个
                        case ITEM_VIEW_TYPE_SERVICE:
                            return 2; //占2列
                        default:
                            return 4; //占4列
                    }
                }

            });
        }
    }

    /**
     * Both icon types load through ImageLoader, with the given drawable id passed as the default
     * image.
     */
    private void loadImage(ImageView imageView,String imgUrl,int defaultImgId){
        ImageLoader.load(context,imageView,imgUrl,defaultImgId);
    }

}
