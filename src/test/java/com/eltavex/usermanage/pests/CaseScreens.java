package com.eltavex.usermanage.pests;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.TestSupport;
import com.eltavex.usermanage.activity.dialog.TxtListDialog;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the pest and experiment case tests share: reading list rows, the type dialogs, the photo picker. */
public final class CaseScreens {
    private CaseScreens() {
    }

    /** Lays the list out and gives the txtTitle of each row. */
    public static List<String> titles(RecyclerView rv) {
        layOut(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtTitle)).getText().toString());
        }
        return out;
    }

    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
    }

    /** Taps opener until its list dialog shows (its items come from the backend), then taps the row titled title. */
    public static void choose(FragmentActivity screen, View opener, String title) throws Exception {
        TxtListDialog[] shown = new TxtListDialog[1];
        TestSupport.waitFor(() -> {
            opener.performClick();
            ShadowLooper.idleMainLooper();
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof TxtListDialog && f.getView() != null) shown[0] = (TxtListDialog) f;
            }
            return shown[0] != null;
        });
        RecyclerView rows = shown[0].getView().findViewById(R.id.rvPintTuan);
        layOut(rows);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(((TextView) row.findViewById(R.id.txtName)).getText().toString())) TestSupport.click(row);
        }
    }

    /** Taps the grid's "+" cell and answers the photo picker it opens with new files of the given names. */
    public static List<String> pick(Activity screen, BGASortableNinePhotoLayout grid, File dir, String... names) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            File f = new File(dir, name);
            Files.write(f.toPath(), ("photo " + name).getBytes());
            paths.add(f.getPath());
        }
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new BGAPhotoPickerActivity.IntentBuilder(screen).selectedPhotos(new ArrayList<>(paths)).build());
        return paths;
    }

    /** Checks, step by step, that sending the form names the first field still missing, then fills it: each step
     * {toast, field id, value}; a photo grid takes new files of the comma-separated names in dir, a text field the
     * value, any other field the value's row of its list dialog. */
    public static void fill(FragmentActivity form, File dir, Object[][] steps) throws Exception {
        for (Object[] step : steps) {
            TestSupport.click(form.findViewById(R.id.btnSend));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            View field = form.findViewById((Integer) step[1]);
            if (field instanceof EditText) ((EditText) field).setText((String) step[2]);
            else if (field instanceof BGASortableNinePhotoLayout) pick(form, (BGASortableNinePhotoLayout) field, dir, ((String) step[2]).split(","));
            else choose(form, field, (String) step[2]);
        }
    }

    /** A table of the backend stand-in's store. */
    public static List<Map<String, Object>> table(BackendServer backend, String name) {
        return backend.table(name);
    }

    /** The bytes the backend serves under url. */
    public static byte[] served(BackendServer backend, String url) {
        return backend.upload(url);
    }
}
