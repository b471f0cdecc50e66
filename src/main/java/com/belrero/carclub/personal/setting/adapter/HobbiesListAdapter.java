/*
 * Feeds hobby beans into a RecyclerView grid of images with selection overlays. onBindViewHolder
 * reads the shared selected-positions set to show or hide two overlay views, loads the hobby image
 * and attaches the click listener. The click listener receives the holder, and the caller is
 * expected to answer by calling updateSelectedStatus. That call updates both the set and the
 * visible overlays.
 */
package com.belrero.carclub.personal.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.common.listener.OnItemClickListener;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.login.bean.PersonalHobbiesBean;
import com.belrero.carclub.util.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows hobby images. Selection is toggled through updateSelectedStatus, which records the
 * selected positions so that each bind restores the holder's overlay views.
 */
public class HobbiesListAdapter
        extends RecyclerView.Adapter<HobbiesListAdapter.ViewHolder> {
    /**
     * Used both for inflating rows and as the image loader's context.
     */
    private Context mContext;
    /**
     * Held by reference, not copied; changes made by the caller show up after the next notify or
     * rebind.
     */
    private List<PersonalHobbiesBean.HobbyBean> mHobbies;
    /**
     * Optional; rows bound while it is null get no click listener.
     */
    private OnItemClickListener<ViewHolder> mOnItemClickListener;
    /**
     * Keyed by adapter position, so inserting or removing items without clearing this set shifts
     * selection onto other hobbies.
     */
    private final Set<Integer> mSelectedPositions = new HashSet<>();

    public HobbiesListAdapter(Context context, List<PersonalHobbiesBean.HobbyBean> hobbies) {
        this.mContext = context;
        this.mHobbies = hobbies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hobbies, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The overlays are set before the null check below, so even an empty entry never keeps a
        // stale selection from a recycled holder.
        boolean isSelected = mSelectedPositions.contains(position);
        viewHolder.isSelectedIV.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        viewHolder.bgIV.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // A null entry returns early, and only its selection overlays are reset for it.
        PersonalHobbiesBean.HobbyBean hobby = mHobbies.get(position);
        if (hobby == null) return;
        ImageLoader.load(mContext, viewHolder.contentIV, hobby.getImg_url());
        // Set the listener before the list is bound; rows already on screen only pick it up when
        // they are rebound.
        if (mOnItemClickListener == null) return;
        // The position is captured at bind time, so a click reports the index the row had when it
        // was last bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(viewHolder,
                        position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        return mHobbies != null && mHobbies.size() > 0
                ? mHobbies.size() : 0;
    }

    /**
     * Given the holder for position 3 and true, the method adds 3 to the set and shows both
     * overlays; a later rebind of position 3 shows them again. Set.remove takes an Object here, so
     * the int is boxed and removed as a value, not as an index.
     */
    public void updateSelectedStatus(ViewHolder viewHolder,
                                     boolean isSelected) {
        if (viewHolder == null) return;
        int pos = viewHolder.getAdapterPosition();
        // While the holder has no position, for example during a pending layout, only the visible
        // overlays change. The next bind then restores the set's older state.
        if (pos != RecyclerView.NO_POSITION) {
            if (isSelected) mSelectedPositions.add(pos);
            else mSelectedPositions.remove(pos);
        }
        viewHolder.isSelectedIV.setVisibility(
                isSelected ? View.VISIBLE : View.GONE);
        viewHolder.bgIV.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * The constructor is private, so only this adapter creates holders.
     */
    public static class ViewHolder
            extends RecyclerView.ViewHolder {
        private RoundImageView contentIV;
        private ImageView isSelectedIV;
        private RoundImageView bgIV;
        private View rightSpacingView;
        private View bottomSpacingView;

        private ViewHolder(View itemView) {
            super(itemView);
            this.contentIV = itemView.findViewById(R.id.content_iv);
            this.isSelectedIV = itemView.findViewById(R.id.is_selected_iv);
            this.bgIV = itemView.findViewById(R.id.bg_iv);
            this.rightSpacingView = itemView.findViewById(R.id.right_spacing_view);
            this.bottomSpacingView = itemView.findViewById(R.id.bottom_spacing_view);
        }
    }
}
