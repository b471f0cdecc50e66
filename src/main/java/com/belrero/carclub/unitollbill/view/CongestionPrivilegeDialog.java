/*
 * A centered dialog fragment that shows a title and a list of privilege items, with one button
 * that opens a card detail web page. Build it with newInstance, which puts the title and list in
 * the arguments bundle. onCreateView inflates the layout and fills it from those arguments, and
 * onStart sizes the window once the dialog exists.
 */
package com.belrero.carclub.unitollbill.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.adapter.CongestionPrivilegeAdapter;
import com.belrero.carclub.unitollbill.bean.CongestionPrivilegeBean;
import com.belrero.carclub.util.DisplayUtil;
import com.belrero.carclub.util.UIUtil;

import java.util.ArrayList;

public class CongestionPrivilegeDialog extends DialogFragment {

    /**
     * The list travels as a parcelable ArrayList, so it can be restored with the fragment.
     * Creating the fragment any other way leaves getArguments null, which initView dereferences.
     */
    public static CongestionPrivilegeDialog newInstance(String title,
                                                        ArrayList<CongestionPrivilegeBean> privileges) {
        CongestionPrivilegeDialog fragment = new CongestionPrivilegeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putParcelableArrayList("privileges", privileges);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Removes the dialog's title bar so only the inflated layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_congestion_privilege, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized here rather than in onCreateView, because the dialog window is set up and shown by
        // this point.
        setWidthAndHeight();
    }

    private void initView(View view) {
        TextView titleTv = view.findViewById(R.id.title_tv);
        RecyclerView privilegeRv = view.findViewById(R.id.privilege_rv);
        privilegeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        Button checkBtn = view.findViewById(R.id.check_btn);
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://card.example/view/car_card_detail.html";
                UIUtil.gotoJpWeb(getActivity(), url, null, null);
                // Allows state loss, so dismissing still works if the activity has already saved
                // its state.
                dismissAllowingStateLoss();
            }
        });

        Bundle bundle = getArguments();
        String title = bundle.getString("title");
        ArrayList<CongestionPrivilegeBean> privileges = bundle.getParcelableArrayList("privileges");
        titleTv.setText(title);
        // With a null or empty list no adapter is attached, and the list area stays blank.
        if (privileges != null && privileges.size() > 0) {
            CongestionPrivilegeAdapter adapter = new CongestionPrivilegeAdapter(getActivity(),
                    privileges);
            privilegeRv.setAdapter(adapter);
        }
    }

    private void setWidthAndHeight() {
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show at the edges.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // A fixed width of 315 dp, converted to pixels for the current screen density; the height
        // wraps the content.
        params.width = DisplayUtil.formatDipToPx(getContext(), 315);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
