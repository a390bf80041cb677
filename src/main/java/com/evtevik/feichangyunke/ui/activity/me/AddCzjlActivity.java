/*
 * Collects a record type, text and pictures, and posts them as a growth record. The type screen
 * returns a GrowthRecordType through onActivityResult, which sets sgrType. Each picked picture is
 * added to the adapter and starts its own upload, and the upload's callback writes the returned
 * address into that picture's entry. submit refuses to post until a type, text and an address for
 * every picked picture are present, then sends the adapter's addresses and finishes with RESULT_OK
 * on success.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.bean.me.GrowthRecordType;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordAddAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a growth record: a record type (picked in GrowthRecordTypeActivity), the text, and up to
 * nine images, each uploaded as soon as it is picked. A saved record returns RESULT_OK.
 */
public class AddCzjlActivity extends BaseActivity {

    TextView topbarTitle;
    TextView topbar_right_text;
    TextView tvType;
    EditText etContent;
    RecyclerView rvImg;
    GrowthRecordAddAdapter addAdapter;

    /**
     * Request codes are told apart in onActivityResult, so they only need to differ from each
     * other.
     */
    private final int REQUEST_IMG = 2;
    private final int REQUEST_RECORD_TYPE = 3;
    /**
     * Upper bound on pictures. It is given to the adapter and, minus the pictures already present,
     * to the picker.
     */
    private final int MAX_IMG = 9;
    /**
     * The record type's id: its 1-based place in the growth_record_type array, 0 while none is
     * chosen.
     */
    private int sgrType = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_czjl;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle = findViewById(R.id.topbar_title);
        topbar_right_text = findViewById(R.id.topbar_right_text);
        tvType = findViewById(R.id.tv_type);
        etContent = findViewById(R.id.et_content);
        rvImg = findViewById(R.id.rv_img);
        topbarTitle.setText("添加成长记录");
        topbar_right_text.setText("发布");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.ll_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type row opens the type list for a result, and the choice arrives under
                // REQUEST_RECORD_TYPE.
                readyGoForResult(ChangePwdActivity.GrowthRecordTypeActivity.class, REQUEST_RECORD_TYPE);
            }
        });

        addAdapter = new GrowthRecordAddAdapter(mContext, mScreenWidth);
        addAdapter.setMaxcount(MAX_IMG);
        rvImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvImg.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(new GrowthRecordAddAdapter.OnClick() {
            @Override
            public void onAdd(int position) {
                // Both permissions must be granted before the picker opens. A partial grant only
                // shows a toast, and so does a denial.
                XXPermissions.with(mContext)
                        .permission(new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA"})
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    startImg();
                                } else {
                                    Toast.makeText(mContext, "权限被禁止,无法使用！", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(mContext, "权限被永久禁止,功能将无法使用！", Toast.LENGTH_LONG).show();
                            }
                        });
            }

            @Override
            public void onDel(int position) {
                // Deleting a picture takes its entry out of the list, so it no longer blocks
                // submit while its upload is pending.
                addAdapter.remove(position);
            }

            @Override
            public void onPreview(int position) {
                // Only entries with a local path can be previewed. The preview list holds every
                // such path in adapter order.
                if (!TextUtils.isEmpty(addAdapter.getList().get(position).loc_img)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (UploadImgEntry e : addAdapter.getList()) {
                        if (!TextUtils.isEmpty(e.loc_img)) {
                            list.add(e.loc_img);
                        }
                    }
                    startActivity(new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(list)
                            .currentPosition(position)
                            .isFromTakePhoto(false)
                            .build());
                }
            }
        });
    }

    /**
     * Counts only entries with a local path. With 3 pictures picked, the picker is then limited to
     * 9 - 3 = 6 more.
     */
    private int getImgCount() {
        int count = 0;
        for (UploadImgEntry e : addAdapter.getList()) {
            if (!TextUtils.isEmpty(e.loc_img)) {
                count++;
            }
        }
        return count;
    }

    private void startImg() {
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(MAX_IMG - getImgCount())
                .start(this, REQUEST_IMG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or an empty result leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_RECORD_TYPE) {
            GrowthRecordType type = (GrowthRecordType) data.getSerializableExtra(ChangePwdActivity.GrowthRecordTypeActivity.GROWTH_RECORD_TYPE);
            if (type != null) {
                // A later pick replaces the earlier type.
                sgrType = type.getId();
                tvType.setText(type.getName());
            }
        } else if (requestCode == REQUEST_IMG) {
            // "select_result" is the key under which the image picker returns the chosen paths.
            List<String> list = data.getStringArrayListExtra("select_result");
            if (list != null) {
                for (String path : list) {
                    // Each path is first added with an empty network address, then uploaded for
                    // the entry at the position getNetImgPos gives.
                    addAdapter.add(new UploadImgEntry(path, ""));
                    upFile(path, addAdapter.getNetImgPos());
                }
            }
        }
    }

    // 上传图片，成功后记下网络地址
    private void upFile(String path, final int pos) {
        // The entry object is taken before the request starts, so the callback writes to that same
        // object even if the list changes meanwhile.
        final UploadImgEntry item = addAdapter.getList().get(pos);
        HttpParams params = new HttpParams();
        params.put("file", new File(path));
        OkGoUtils.post("file", "http://app.example/bsyx/api/upload", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry entry = JSonUtil.pramUpLoadImg(response.body());
                // Only code 200 stores the address from value1. Otherwise net_img stays empty, and
                // submit treats the picture as still uploading until it is deleted.
                if (entry.code == 200) {
                    item.net_img = entry.value1;
                } else {
                    showToast(entry.msg);
                }
            }
        });
    }

    /**
     * The checks run in the order type, text, uploads, and the first failure shows its toast and
     * stops. The content is trimmed, so text of spaces only counts as empty.
     */
    private void submit() {
        String content = etContent.getText().toString().trim();
        if (sgrType <= 0) {
            showToast("请选择记录类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("请输入记录内容");
            return;
        }
        for (UploadImgEntry e : addAdapter.getList()) {
            // A picture is pending when it has a local path but no network address yet.
            if (!TextUtils.isEmpty(e.loc_img) && TextUtils.isEmpty(e.net_img)) {
                showToast("图片上传中,请稍后");
                return;
            }
        }
        // The loading dialog is hidden in both callbacks; on success it is hidden before the code
        // is checked.
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put("sgrType", sgrType);
        params.put("sgrContent", content);
        // getImgUrl builds the urls value from the adapter's entries.
        params.put("urls", addAdapter.getImgUrl());
        OkGoUtils.post("record_add", "http://api.school-portal.example/bsyx/api/addGrowthRecord", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    // RESULT_OK tells the opening screen that a record was added.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
}
