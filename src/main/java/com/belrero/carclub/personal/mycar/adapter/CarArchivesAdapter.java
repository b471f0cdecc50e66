/*
 * Builds the car-archives grid in a RecyclerView from a list of service beans, binding each
 * position with one of three view holders chosen by its view type. getItemViewType feeds three
 * places: onCreateViewHolder to pick a layout, onBindViewHolder to pick the cast and update call,
 * and the span-size lookup installed in onAttachedToRecyclerView to decide how many grid columns a
 * cell takes. The list is shared by reference between the constructor, setData and every callback,
 * so it must not change size between a RecyclerView refresh and the binds that follow.
 */
package com.belrero.carclub.personal.mycar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.personal.mycar.bean.CarArchivesServiceBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.UIUtil;

import java.util.List;

/**
 *
 * desc   : 车辆档案
 */
public class CarArchivesAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder, onBindViewHolder and the span
     * lookup; a code must mean the same holder in all four or the casts in onBindViewHolder fail.
     */
    public final static int ITEM_VIEW_TYPE_TITLE = 1;
    public final static int ITEM_VIEW_TYPE_VEHICLE_SERVICE = 2;
    public final static int ITEM_VIEW_TYPE_MY_CAR_SERVICE = 3;
    /**
     * Private fallback type: onCreateViewHolder and onBindViewHolder have no case for it, and the
     * span lookup gives it 12 columns.
     */
    private final static int ITEM_VIEW_TYPE_DEFAULT = 4;
    private Context context;
    private List<CarArchivesServiceBean> dataList;
    public CarArchivesAdapter(Context context, List<CarArchivesServiceBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Only swaps the list reference; nothing here notifies the RecyclerView, so the caller must
     * refresh it before positions from the new list are bound.
     */
    public void setData(List<CarArchivesServiceBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // RecyclerView binds only positions below getItemCount, which is 0 for a null list, so
        // dataList is non-null here; a null entry returns early and the recycled holder keeps
        // whatever it showed last.
        CarArchivesServiceBean data = dataList.get(position);
        if (data == null) {
            return;
        }
        // The cast in each case relies on onCreateViewHolder having built the matching holder
        // class for the same view type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_VIEW_TYPE_TITLE:
                ((TitleViewHolder) viewHolder).updateUI(data);
                break;
            case ITEM_VIEW_TYPE_VEHICLE_SERVICE:
                ((VehicleServiceViewHolder) viewHolder).updateUI(data,position);
                break;
            case ITEM_VIEW_TYPE_MY_CAR_SERVICE:
                ((MyCarVehicleServiceViewHolder) viewHolder).updateUI(data);
                break;

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type with no case leaves this null and it is returned as is.
        RecyclerView.ViewHolder viewHolder = null;
        switch(viewType) {
            case ITEM_VIEW_TYPE_TITLE:
            {
                View viewItem1 = LayoutInflater.from(context).inflate(R.layout.item_car_archives_title_layout, parent, false);
                viewHolder = new TitleViewHolder(viewItem1);
                break;
            }
            case ITEM_VIEW_TYPE_VEHICLE_SERVICE:
            {
                View viewItem2 = LayoutInflater.from(context).inflate(R.layout.item_car_archives_vehicle_service_layout, parent, false);
                viewHolder = new VehicleServiceViewHolder(viewItem2);
                break;
            }
            case ITEM_VIEW_TYPE_MY_CAR_SERVICE:
            {
                View viewItem2 = LayoutInflater.from(context).inflate(R.layout.item_car_archives_my_car_service_layout, parent, false);
                viewHolder = new MyCarVehicleServiceViewHolder(viewItem2);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report 0 items.
        int itemSize = 0;
        if (dataList != null && dataList.size() > 0) {
            itemSize = dataList.size();
        }
        return itemSize;
    }

    @Override
    public int getItemViewType(int position) {
        CarArchivesServiceBean data = dataList.get(position);
        if (data == null) {

        }
        // Every position, null entry or not, reports the default type, so the span lookup gives
        // each cell 12 columns.
        return ITEM_VIEW_TYPE_DEFAULT;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is installed only when the layout manager is a GridLayoutManager, so the
        // manager must be set before this adapter is attached; other managers keep their own
        // layout.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager template = (GridLayoutManager) manager;
            //设置网格行 在RecyclerView中插入"title"
            template.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, in a 12-column grid a title fills the whole row,
                    // vehicle-service cells take 4 columns (three per row) and my-car-service
                    // cells take 3 (four per row).
                    int itemType = getItemViewType(position);
                    int ret = 0;
                    switch (itemType) {
                        case ITEM_VIEW_TYPE_TITLE:
                            ret = template.getSpanCount();
                            break;
                        case ITEM_VIEW_TYPE_VEHICLE_SERVICE:
                            ret = 4;
                            break;
                        case ITEM_VIEW_TYPE_MY_CAR_SERVICE:
                            ret = 3;
                            break;

                        default:
                            ret = 12;
                    }
                    return ret;
                }
            });
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTV;
        private TextView moreBtn;
        public TitleViewHolder(View rootView) {
            super(rootView);
            titleTV = rootView.findViewById(R.id.car_archives_service_title_tv);
            moreBtn = rootView.findViewById(R.id.car_archives_service_more_btn);
        }

        public void updateUI(CarArchivesServiceBean data) {
            titleTV.setText(data.getTitle());
            // The listener is replaced on each bind but does nothing when tapped.
            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    private static class VehicleServiceViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTV;
        private TextView contentTV;
        public VehicleServiceViewHolder(View rootView) {
            super(rootView);
            this.nameTV = rootView.findViewById(R.id.car_archives_vehicle_service_name);
            this.contentTV = rootView.findViewById(R.id.car_archives_vehicle_service_content);
        }

        public void updateUI(CarArchivesServiceBean data,int position) {
            nameTV.setText(data.getTitle());
            contentTV.setText(data.getDesc());
            // The listener is set again on each bind and captures this bind's bean, so a recycled
            // holder opens the page of its current item, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtil.handlePageJump(view.getContext(), data.getJump_type(), data.getJump_url());
                }
            });
        }
    }

    private static class MyCarVehicleServiceViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconImageView;
        private TextView nameTextView;


        public MyCarVehicleServiceViewHolder(View rootView) {
            super(rootView);
            this.iconImageView = rootView.findViewById(R.id.item_car_archives_my_car_service_iv);
            this.nameTextView = rootView.findViewById(R.id.item_car_archives_my_car_service_tv);

        }

        public void updateUI(CarArchivesServiceBean data) {
            // Loads the icon URL into the image view, with the default image as the placeholder
            // resource.
            ImageLoader.load(itemView.getContext(), iconImageView, data.getIcon(), R.drawable.default_image);
            nameTextView.setText(data.getTitle());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIUtil.handlePageJump(view.getContext(), data.getJump_type(), data.getJump_url());
                }
            });
        }
    }
}
