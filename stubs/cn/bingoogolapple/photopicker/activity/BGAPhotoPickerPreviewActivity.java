// Stand-in for BGAPhotoPicker's BGAPhotoPickerPreviewActivity (not on Maven Central): the preview pages
// plus a button that takes the current photo out of / back into the selection (up to the maximum).
// It always answers with an Intent holding the selection, also when left with Back.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class BGAPhotoPickerPreviewActivity extends BGAPhotoPreviewActivity {
    static final String EXTRA_SELECTED = "selected", EXTRA_MAX = "max";
    private ArrayList<String> mSelected;
    private Button mToggle;

    @Override
    protected void fillBar(LinearLayout bar) {
        mSelected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        mSelected = mSelected == null ? new ArrayList<String>() : new ArrayList<>(mSelected);
        mToggle = new Button(this);
        mToggle.setOnClickListener(v -> {
            String photo = mPhotos.get(mPager.getCurrentItem());
            if (!mSelected.remove(photo) && mSelected.size() < getIntent().getIntExtra(EXTRA_MAX, 9)) {
                mSelected.add(photo);
            }
            update();
        });
        bar.addView(mToggle);
    }

    @Override
    protected void update() {
        super.update();
        boolean on = !mPhotos.isEmpty() && mSelected.contains(mPhotos.get(mPager.getCurrentItem()));
        mToggle.setText((on ? "取消选择" : "选择") + " (" + mSelected.size() + ")");
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED, mSelected));
    }

    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return BGAPhotoPickerActivity.getSelectedPhotos(intent);
    }

    public static class IntentBuilder {
        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> photos) {
            mIntent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> photos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED, photos);
            return this;
        }

        public IntentBuilder maxChooseCount(int max) {
            mIntent.putExtra(EXTRA_MAX, max);
            return this;
        }

        public IntentBuilder currentPosition(int position) {
            mIntent.putExtra(EXTRA_POSITION, position);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean fromTakePhoto) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
