/*
 * Shows the device's image library as a two-column grid of items the user can toggle, and returns
 * the chosen file paths to the caller. A caller starts it through startActivityForResult with its
 * current selection under "imageUrls", and init keeps that list. init then scans at once if read
 * access is already granted; otherwise it asks for storage permissions and scans from
 * onRequestPermissionsResult. loadData reads the media store, marks each existing file as selected
 * when its path is in the incoming list, and hands the result to the adapter on the UI thread.
 * Tapping an item flips its flag, and the right title-bar text sends back every flagged path under
 * the same "imageUrls" key with RESULT_OK.
 */
package com.pellebex.common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cybetix.mvp.base.view.BaseActivity;
import com.cybetix.mvp.listener.OnItemClickListener;
import com.pellebex.common.R;
import com.pellebex.common.databinding.ActivityAddImageBinding;
import com.pellebex.common.model.dto.Image;
import com.pellebex.common.ui.adapter.ImageListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/AddImageActivity")
public class AddImageActivity extends BaseActivity<ActivityAddImageBinding> {

    /**
     * Identifies this screen's own storage request when the result comes back in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION_CODE = 1;

    private ImageListAdapter mAdapter;
    /**
     * Paths passed in by the caller; this is null when the extra is absent, which isSelect treats
     * as nothing preselected.
     */
    private ArrayList<String> mSelectImages;

    /** Array to hold all the DB columns we want in Cursor */
    private static final String[] STORE_IMAGES = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.ORIENTATION
    };

    /**
     * The result intent uses the same "imageUrls" key, so a caller can pass its last result
     * straight back in to restore the selection; selected may be null.
     */
    public static void startActivityForResult(Activity activity, ArrayList<String> selected, int requestCode) {
        Intent intent = new Intent(activity, AddImageActivity.class);
        intent.putStringArrayListExtra("imageUrls", selected);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected Class<ActivityAddImageBinding> getBindingClass() {
        return ActivityAddImageBinding.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_image;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mSelectImages = getIntent().getStringArrayListExtra("imageUrls");
        requestPermission();
    }

    /**
     * 获取权限
     */
    private void requestPermission() {
        if (arePermissionsGranted()){//判断权限
            allScan();//执行核心方法
        } else {//否则申请权限
            // arePermissionsGranted checks only read access, but read and write are both requested
            // here; the scan starts only after the callback reports no denial.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION_CODE);
        }
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.add_image);
        setRightText(R.string.sure);
        mAdapter = new ImageListAdapter(mContext, this);
        mBinding.imageList.setAdapter(mAdapter);
        // Two images per row.
        mBinding.imageList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void onRightTextClicked(View v) {
        super.onRightTextClicked(v);
        Intent intent = new Intent();
        //返回的是选择了的图片地址
        ArrayList<String> selectedImages = new ArrayList<>();
        // Paths are collected in adapter order, which is the newest-first order of the media
        // query, not the order in which the user tapped them.
        List<Image> images = mAdapter.getItems();
        for (Image image : images) {
            if (image.isSelect()) {
                selectedImages.add(image.getFilePath());
            }
        }
        intent.putStringArrayListExtra("imageUrls", selectedImages);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener<Image>() {
            @Override
            public void onItemClicked(List<Image> items, int position) {
                // Only the tapped item is rebound, so the rest of the grid keeps its state without
                // a full refresh.
                mAdapter.getItem(position).toggle();
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Uses an exact string comparison and scans the whole incoming list for every image loaded, so
     * a path must match character for character to count as preselected.
     */
    private boolean isSelect(String filePath) {
        if (mSelectImages == null) {
            return false;
        }
        for (String image : mSelectImages) {
            if (image.equals(filePath)) {
                return true;
            }
        }
        return false;
    }

    public boolean arePermissionsGranted() {
        if (checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            return true;
        } else {
            Log.e("LocationServices" , "Location Permissions Not Granted Yet.  Try again after requesting.");
            return false;
        }
    }

    /**
     * 检查是否允许某权限
     * @param permission 权限
     */
    public static boolean checkPermission(Context context, String permission){
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void loadData() {
        // Rows come newest first by DATE_TAKEN, and the query runs on whatever thread called
        // loadData.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, STORE_IMAGES, null, null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cursor == null) {
            return;
        }

        final List<Image> images = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Index 1 is DATA because it is the second entry of STORE_IMAGES, so reordering that
            // array would change what is read here.
            String filePath = cursor.getString(1);
            File file = new File(filePath);
            // Media store rows whose file no longer exists on disk are skipped.
            if (file.exists()) {
                Image image = new Image();
                image.setFilePath(filePath);
                image.setSelect(isSelect(filePath));
                images.add(image);
            }
        }
        cursor.close();

        // The list is built off the adapter and only handed over on the UI thread, so mAdapter
        // must already have been created in initView by the time this runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setData(images, true);
            }
        });
    }

    /**
     * 扫描所有图片
     */
    public void allScan() {
        loadData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION_CODE) {//如果申请权限
            boolean allow = true;
            // A single denial is enough to skip the scan and show a toast; an empty grantResults
            // array leaves allow true, so the scan runs.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {//如果没有赋予权限
                    allow = false;
                    break;
                }
            }
            if (allow) {
                allScan();
            } else {
                showErrorToast(R.string.load_image_permission_not_allow);
            }
        }


    }
}
