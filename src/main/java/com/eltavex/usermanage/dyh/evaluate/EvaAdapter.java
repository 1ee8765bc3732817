/*
 * Binds each goods row to its editable review state, which is kept on the OrderGoodsBean itself.
 * convert shows name, spec, price and first image, then wires the text box, rating bar and picture
 * strip so user changes write straight back into the item. Because views are recycled, each
 * binding first detaches the listeners of the previous row before filling in values.
 */
package com.eltavex.usermanage.dyh.evaluate;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.oylib.install.GlideApp;
import com.oylib.install.GlideEngine;

import java.io.File;
import java.util.List;

/**
 * 发表评价列表：每行一个商品，填写评价内容、星级，并可选图片。
 * 选图以行号作 requestCode 打开，结果由 EvaluateActivity.onActivityResult 按行号取回；
 * 点一张已选图片即删除它，并通过 OnThreeClick(行号, 图片下标) 告知页面。
 */
public class EvaAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
    private static final int MAX_PICTURES = 3;
    private Activity activity;
    private OnThreeClick onThreeClick;

    public interface OnThreeClick {
        void threeClick(int position, int posImg);
    }

    public EvaAdapter(Context context, Activity activity) {
        super(R.layout.item_evaluate);
        this.mContext = context;
        this.activity = activity;
    }

    public void setOnThreeClick(OnThreeClick onThreeClick) {
        this.onThreeClick = onThreeClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
        helper.setText(R.id.txtGoodsName, item.getName())
                .setText(R.id.txtGuige, item.getGuigename())
                .setText(R.id.txtPrice, "¥" + item.getPrice() + "  x" + item.getNum());
        if (item.getImage() != null && item.getImage().size() > 0) {
            GlidePictureTool.glideImage(mContext, item.getImage().get(0), (ImageView) helper.getView(R.id.imgGoods));
        }

        EditText edtContent = helper.getView(R.id.edtContent);
        // The tag remembers the watcher added for the row this view last showed; removing it
        // before setText keeps the old item from receiving this row's text.
        if (edtContent.getTag() instanceof TextWatcher) {
            edtContent.removeTextChangedListener((TextWatcher) edtContent.getTag());
        }
        // setText runs while no watcher is attached, so loading the stored content does not write
        // back into the item.
        edtContent.setText(item.getContent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setContent(s.toString());
            }
        };
        edtContent.addTextChangedListener(watcher);
        edtContent.setTag(watcher);

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // Clearing the listener first stops setRating from firing the previous row's listener and
        // overwriting that row's score.
        ratingBar.setOnRatingBarChangeListener(null);
        // An empty score shows five stars without storing anything, and a stored score must be
        // numeric to parse. Example: dragging to 4.5 stores 4 because of the int cast.
        ratingBar.setRating(TextUtils.isEmpty(item.getScore()) ? 5 : Float.parseFloat(item.getScore()));
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> item.setScore(String.valueOf((int) rating)));

        LinearLayout llPictures = helper.getView(R.id.llPictures);
        llPictures.removeAllViews();
        List<LocalMedia> media = item.getLocalMedia();
        // Converts 64 dp to pixels; at density 3.0 that is 192 px, with a right margin of an
        // eighth, 24 px.
        int size = (int) (64 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; media != null && i < media.size(); i++) {
            // Captured per image so the click handler removes the index the image was drawn at.
            final int posImg = i;
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = size / 8;
            iv.setLayoutParams(lp);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(mContext).load(new File(media.get(i).getCompressPath())).into(iv);
            iv.setOnClickListener(v -> {
                // The row position is read at click time, since the item may have moved after
                // binding.
                int position = helper.getLayoutPosition();
                media.remove(posImg);
                if (onThreeClick != null) {
                    onThreeClick.threeClick(position, posImg);
                }
                // Rebinding the row redraws the strip from the shortened list, so the remaining
                // images get fresh indexes.
                notifyItemChanged(position);
            });
            llPictures.addView(iv);
        }

        // The position is read when tapped, not at bind time, for the same reason as in the image
        // click handler.
        helper.getView(R.id.txtAddPicture).setOnClickListener(v ->
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(MAX_PICTURES)
                        .imageSpanCount(3)
                        .isCamera(true)
                        .compress(true)
                        .forResult(helper.getLayoutPosition()));
    }
}
