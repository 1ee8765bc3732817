// Stand-in for BGAPhotoPicker's BGAPhotoPickerActivity (not on Maven Central): a grid of the device's
// images (MediaStore) and of the app's own Pictures folder; tapping toggles a photo (up to the maximum),
// "完成" returns the chosen file paths. No camera: cameraFileDir and pauseOnScroll are accepted only.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class BGAPhotoPickerActivity extends Activity {
    private final ArrayList<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mSelected;
    private int mMax;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMax = getIntent().getIntExtra(BGAPhotoPickerPreviewActivity.EXTRA_MAX, 1);
        mSelected = getSelectedPhotos(getIntent());
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) mPhotos.add(c.getString(0));
            c.close();
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] own = dir == null ? null : dir.listFiles();
        for (int i = 0; own != null && i < own.length; i++) {
            if (own[i].isFile()) mPhotos.add(own[i].getPath());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDone = new Button(this);
        mDone.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerPreviewActivity.EXTRA_SELECTED, mSelected));
            finish();
        });
        root.addView(mDone);
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView != null ? (ImageView) convertView : new ImageView(BGAPhotoPickerActivity.this);
                iv.setLayoutParams(new AbsListView.LayoutParams(-1, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                boolean on = mSelected.contains(mPhotos.get(position));
                iv.setPadding(on ? 12 : 0, on ? 12 : 0, on ? 12 : 0, on ? 12 : 0);
                iv.setBackgroundColor(on ? 0xFF4CAF50 : 0);
                iv.setAlpha(on ? 0.7f : 1f);
                Glide.with(BGAPhotoPickerActivity.this).load(mPhotos.get(position)).into(iv);
                return iv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String photo = mPhotos.get(position);
            if (!mSelected.remove(photo) && mSelected.size() < mMax) mSelected.add(photo);
            adapter.notifyDataSetChanged();
            updateDone();
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMax + ")");
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        ArrayList<String> photos = intent == null ? null : intent.getStringArrayListExtra(BGAPhotoPickerPreviewActivity.EXTRA_SELECTED);
        return photos == null ? new ArrayList<String>() : photos;
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        public IntentBuilder cameraFileDir(File dir) {
            return this;
        }

        public IntentBuilder maxChooseCount(int max) {
            mIntent.putExtra(BGAPhotoPickerPreviewActivity.EXTRA_MAX, max);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            mIntent.putStringArrayListExtra(BGAPhotoPickerPreviewActivity.EXTRA_SELECTED, photos);
            return this;
        }

        public IntentBuilder pauseOnScroll(boolean pause) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
