/*
 * Shows a non-cancelable rating dialog with five tappable stars, a text field and a grid of
 * picture entries that ends in a shared add entry. onCreate runs init, which inflates the layout
 * and wires the views, then initDatas, which seeds the grid and creates its adapter, then
 * initListener. addPictureData does nothing until that adapter exists. Commit and close taps go to
 * a CommitCommentInterface and grid taps go to a CommentWashCarGridViewInterface. Callers read the
 * result through m_editText, getChoseStar and getPictureDatas.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.belrero.carclub.R;
import com.belrero.carclub.fragment.orderlistweight.adapter.CommentWashCarAdatper;
import com.belrero.carclub.fragment.orderlistweight.bean.CommentWashCarBean;

import java.util.ArrayList;
import java.util.List;

public class CommentWashCarDialog extends Dialog {
    private GridView gv;
    private List<CommentWashCarBean> datas;
    private CommentWashCarAdatper commentWashCarAdatper;

    private CommentWashCarBean addBean;
    private Context context;
    /**
     * Must be set through setClicklistener before the user taps commit or close, because
     * clickListener calls it directly.
     */
    private CommitCommentInterface clickListenerInterface;
    private CommentWashCarGridViewInterface gridViewInterface;

    public EditText m_editText;

    /**
     * Zero-based index of the last star tapped, from 0 to 4. It stays 0 until a star is tapped.
     */
    private int m_choseStar = 0;
    private ArrayList<ImageView> m_imag;

    public CommentWashCarDialog(Context context) {
        super(context, R.style.versionDialogTheme);
        this.context = context;
        // The transparent window background lets the layout's own shape show. setCancelable(false)
        // stops the back key from dismissing the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are created before init and initDatas run, because init fills m_imag and
        // initDatas appends to datas.
        m_imag = new ArrayList<ImageView>();
        datas = new ArrayList<CommentWashCarBean>();
        init();
        initDatas();
        initListener();
    }

    @SuppressLint("InflateParams")
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment_wash_car, null);
        setContentView(view);
        Button button = (Button) view.findViewById(R.id.order_carwash_btnpj_commit);
        ImageView close_dialog = (ImageView) view.findViewById(R.id.washcar_close_img);
        gv = (GridView) view.findViewById(R.id.comment_wash_car_gv);
        button.setOnClickListener(new clickListener());
        close_dialog.setOnClickListener(new clickListener());

        m_editText = (EditText) view.findViewById(R.id.comment_readly_wash_car);

        // Each star's tag is its index in m_imag. m_listen reads the tag back to know how many
        // stars to fill.
        ImageView imag = (ImageView) view.findViewById(R.id.dialog_comment_start_0);
        imag.setTag(0);
        m_imag.add(imag);

        ImageView imag1 = (ImageView) view.findViewById(R.id.dialog_comment_start_1);
        imag1.setTag(1);
        m_imag.add(imag1);

        ImageView imag2 = (ImageView) view.findViewById(R.id.dialog_comment_start_2);
        imag2.setTag(2);
        m_imag.add(imag2);

        ImageView imag3 = (ImageView) view.findViewById(R.id.dialog_comment_start_3);
        imag3.setTag(3);
        m_imag.add(imag3);

        ImageView imag4 = (ImageView) view.findViewById(R.id.dialog_comment_start_4);
        imag4.setTag(4);
        m_imag.add(imag4);

        for (int i = 0; i < m_imag.size(); i++) {
            ImageView image = m_imag.get(i);
            image.setOnClickListener(m_listen);
        }

        button.setOnClickListener(new clickListener());
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // The width is 0.86111 of the screen width. For example, 1080 px gives 929.99, which is
        // truncated to 929 px. The height is left at the window's existing attribute.
        lp.width = (int) (d.widthPixels * 0.86111); // 宽度约为屏幕宽度的86%
        dialogWindow.setAttributes(lp);
    }

    private void initDatas() {
        // addBean is a single shared instance, so addPictureData can remove it from the end of the
        // list and append the same object again.
        addBean = new CommentWashCarBean(false, "", true, 3);
        datas.add(addBean);
        showPictureDatas();
    }

    private void initListener() {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (gridViewInterface != null) {
                    gridViewInterface.onItemClick(parent, view, position, id);
                }
            }

        });
    }

    public void showPictureDatas() {
        // The first call creates the adapter and binds it to gv, so init must already have found
        // gv. Later calls hand the current list to resetDatas.
        if (commentWashCarAdatper == null) {
            commentWashCarAdatper = new CommentWashCarAdatper(context, datas);
            gv.setAdapter(commentWashCarAdatper);
        } else {
            commentWashCarAdatper.resetDatas(datas);
        }

    }

    /**
     * Works on the adapter's own list. If its last entry reports isShowAdd, that entry is removed,
     * then bean is appended, and addBean is re-added while the list has fewer than six entries.
     * Starting from [add], five calls give five pictures plus add, six entries in all. A sixth
     * call removes add and appends the picture, and at six entries no add entry returns.
     */
    public void addPictureData(CommentWashCarBean bean) {
        // Nothing happens before onCreate has created the adapter, or when the adapter's list is
        // null or empty.
        if (commentWashCarAdatper != null) {
            List<CommentWashCarBean> datas = commentWashCarAdatper.getDatas();
            if (datas != null) {
                if (datas.size() != 0) {
                    int index = datas.size() - 1;
                    CommentWashCarBean commentWashCarBean = datas.get(index);
                    if (commentWashCarBean != null) {
                        if (commentWashCarBean.isShowAdd()) {
                            datas.remove(index);
                        }
                        datas.add(bean);
                        if (datas.size() < 6) {
                            datas.add(addBean);
                        }
                        // datas is pointed at the adapter's list, so getPictureDatas returns
                        // exactly what the grid shows.
                        this.datas = datas;
                        showPictureDatas();
                    }
                }
            }
        }
    }

    public List<CommentWashCarBean> getPictureDatas() {
        return datas;
    }

    public void setClicklistener(CommitCommentInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void setCommentWashCarGridViewInterface(CommentWashCarGridViewInterface carGridViewInterface) {
        this.gridViewInterface = carGridViewInterface;
    }

    /**
     * One class serves both the commit button and the close image and tells them apart by view id.
     */
    private class clickListener implements View.OnClickListener {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.order_carwash_btnpj_commit:
                    clickListenerInterface.doConfirm();
                    break;

                case R.id.washcar_close_img:
                    clickListenerInterface.doCancle();
                    break;
            }
        }
    }

    // 接口方法体内容需要后期实现类实现，监听器
    public interface CommitCommentInterface {

        public void doConfirm();

        public void doCancle();
    }

    View.OnClickListener m_listen = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag was stored as an Integer in init, so the cast unboxes the star index.
            int tag = (Integer) v.getTag();

            if (tag >= 0 && tag < m_imag.size()) {

                // First every star is reset to the unfilled drawable, then stars 0 through tag are
                // filled. Tapping the third star (tag 2) fills three stars and leaves two empty,
                // and tapping a lower star clears the higher ones.
                for (int i = 0; i < m_imag.size(); i++) {
                    m_imag.get(i).setImageResource(R.drawable.wash_car_comment_start);
                }

                for (int i = 0; i <= tag; i++) {
                    m_imag.get(i).setImageResource(R.drawable.wash_car_comment_start_2);
                }

                m_choseStar = tag;

            }

        }
    };

    public int getChoseStar() {
        return m_choseStar;
    }

    public interface CommentWashCarGridViewInterface {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

}
