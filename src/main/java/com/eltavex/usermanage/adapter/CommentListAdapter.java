/*
 * Shows a list of comments in a RecyclerView. Each row displays the author's avatar and nickname,
 * the comment text, its time, a read-only rating and up to three attached images. Rows are
 * inflated from item_comment into CommentHolder, whose fields ButterKnife fills. onBindViewHolder
 * then copies one CommentBean from the inherited datalist into those fields. Holders are reused,
 * so every bind resets the time text and all three image visibilities rather than relying on
 * earlier state.
 */
package com.eltavex.usermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oylib.adapter.OyAdapter;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.CommentBean;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentListAdapter extends OyAdapter<CommentBean> {

    public CommentListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies the layout params, and RecyclerView adds the
        // row itself later.
        View v = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new CommentHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommentHolder commentHolder = (CommentHolder) holder;
        // position indexes the inherited datalist and must lie within it.
        CommentBean commentBean = datalist.get(position);
        //头像
        GlidePictureTool.glideImageHead(context,commentBean.getUser_avatar(),commentHolder.iclImgCiv);
        //用户名
        commentHolder.iclNameTv.setText(commentBean.getUser_nickname());
        //评价内容
        commentHolder.iclContentTv.setText(commentBean.getContent());
        //评价时间
        if (commentBean.getCreatetime() > 0){
            // Only a positive createtime is formatted (24-hour pattern). Otherwise the time view
            // is cleared, so no text from a row this holder showed before remains.
            String time =TimeUtils.transForDate1("" + commentBean.getCreatetime(),"yyyy-MM-dd HH:mm:ss");
            commentHolder.iclTimeTv.setText(time);
        } else {
            commentHolder.iclTimeTv.setText("");
        }
        //星级
        String xj = commentBean.getXingji();
        // getXingji must hold numeric text; for example, "4.5" becomes 4.5f. parseFloat throws on
        // null or non-numeric text, which ends the bind.
        commentHolder.ratingbar.setRating(Float.parseFloat(xj));
        // Makes the bar read-only; no change listener is set here.
        commentHolder.ratingbar.setIsIndicator(true);
        //图片
        List<String> images = commentBean.getImages();
        // A null or empty list hides all three image views. Each branch below sets all three
        // visibilities, so a reused holder never keeps an image from its previous row. For
        // example, two images fill iclIv0 and iclIv1 and hide iclIv2; five images show only the
        // first three.
        if (images != null && images.size() > 0) {
            if (images.size() == 1){
                GlidePictureTool.glideImage(context,images.get(0),commentHolder.iclIv0);
                commentHolder.iclIv0.setVisibility(View.VISIBLE);
                commentHolder.iclIv1.setVisibility(View.GONE);
                commentHolder.iclIv2.setVisibility(View.GONE);
            }else if (images.size() == 2){
                GlidePictureTool.glideImage(context,images.get(0),commentHolder.iclIv0);
                GlidePictureTool.glideImage(context,images.get(1),commentHolder.iclIv1);
                commentHolder.iclIv0.setVisibility(View.VISIBLE);
                commentHolder.iclIv1.setVisibility(View.VISIBLE);
                commentHolder.iclIv2.setVisibility(View.GONE);
            }else if (images.size() >= 3){
                GlidePictureTool.glideImage(context,images.get(0),commentHolder.iclIv0);
                GlidePictureTool.glideImage(context,images.get(1),commentHolder.iclIv1);
                GlidePictureTool.glideImage(context,images.get(2),commentHolder.iclIv2);
                commentHolder.iclIv0.setVisibility(View.VISIBLE);
                commentHolder.iclIv1.setVisibility(View.VISIBLE);
                commentHolder.iclIv2.setVisibility(View.VISIBLE);
            }
        } else {
            commentHolder.iclIv0.setVisibility(View.GONE);
            commentHolder.iclIv1.setVisibility(View.GONE);
            commentHolder.iclIv2.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's views. It is created only by onCreateViewHolder, and onBindViewHolder casts
     * every holder back to this type.
     */
    class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icl_img_civ)
        CircleImageView iclImgCiv;
        @BindView(R.id.icl_name_tv)
        TextView iclNameTv;
        @BindView(R.id.icl_time_tv)
        TextView iclTimeTv;
        @BindView(R.id.ratingbar)
        MaterialRatingBar ratingbar;
        @BindView(R.id.icl_content_tv)
        TextView iclContentTv;
        @BindView(R.id.icl_iv0)
        ImageView iclIv0;
        @BindView(R.id.icl_iv1)
        ImageView iclIv1;
        @BindView(R.id.icl_iv2)
        ImageView iclIv2;
        @BindView(R.id.item_cl)
        ConstraintLayout itemCl;


        CommentHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
