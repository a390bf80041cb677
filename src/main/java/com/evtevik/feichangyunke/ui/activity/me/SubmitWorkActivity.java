/*
 * Lets the user attach pictures to an exercise and submit them against examinationId, which comes
 * from the intent extras. Images chosen in ImageSelector are added to a GrowthRecordAddAdapter,
 * where they can be deleted or previewed. Confirming starts a chain that begins with entry 0:
 * upFile compresses one image with Luban, uploads it, stores the returned URL in that entry's
 * net_img, and then calls itself for the next index. After the last entry, addRecord posts the
 * collected URLs. The adapter's list is the state shared across these asynchronous callbacks, and
 * the loading dialog shown on confirm is hidden when a step fails or the final post answers.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordAddAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SubmitWorkActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    private GrowthRecordAddAdapter addAdapter;
    private final int REQUEST_PMS = 1;
    /**
     * The request code passed to ImageSelector in startImg and matched in onActivityResult.
     */
    private final int REQUEST_IMG = 2;
    private final int REQUEST_RECORD_TYPE = 3;
    /**
     * Read from the extras and sent with the joined URLs in addRecord.
     */
    String examinationId;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submitword;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        examinationId = extras.getString("examinationId");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("提交练习");
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        addAdapter = new GrowthRecordAddAdapter(this, mScreenWidth);
        // Sets the adapter's cap at 6. startImg sizes the picker separately: with 2 entries in the
        // list it allows 7 - 2 = 5 more.
        addAdapter.setMaxcount(6);
        recyclerView.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(new GrowthRecordAddAdapter.OnClick() {
            @Override
            public void onAdd(int position) {
                String[] permissions = new String[2];
                permissions[0] = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
                permissions[1] = Manifest.permission.CAMERA;
                // Storage and camera access are requested together. The picker opens only when the
                // grant covers all of them; a partial grant or a denial shows a toast instead.
                XXPermissions.with(mContext).permission(permissions).request(new OnPermissionCallback() {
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
                        Toast.makeText(mContext, "存储权限被永久禁止,部分功能将无法使用！", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onDel(int position) {
                addAdapter.remove(position);
            }

            @Override
            public void onPreview(int position) {
                // A preview opens only if the tapped entry has a local path. The gallery then
                // shows the local paths of all entries that have one, starting at the tapped
                // position.
                if (!TextUtils.isEmpty(addAdapter.getList().get(position).loc_img)) {
                    ArrayList<String> list = new ArrayList<>();
                    for (UploadImgEntry e : addAdapter.getList()) {
                        if (!TextUtils.isEmpty(e.loc_img)) {
                            list.add(e.loc_img);
                        }
                    }
                    BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewIntentBuilder = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext);
                    photoPickerPreviewIntentBuilder.previewPhotos(list) // 当前预览的图片路径集合
                            .currentPosition(position) // 当前预览图片的索引
                            .isFromTakePhoto(false);
                    startActivity(photoPickerPreviewIntentBuilder.build());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate; any exception is swallowed so that creation
        // still continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                // The upload chain begins with entry 0. Later entries are reached by index from
                // inside upFile's callbacks.
                showLoadingDialog("上传中...");
                upFile(addAdapter.getList().get(0).loc_img, 0);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and only for REQUEST_PMS.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == REQUEST_PMS) {
                startImg();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMG) {
                // The selector's cache is cleared before its result is read.
                ImageSelector.clearCache(mContext);
                ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
                if (imgs != null) {
                    // Each chosen path becomes a new entry with an empty network URL; upFile fills
                    // in that URL during submission.
                    for (int i = 0; i < imgs.size(); i++) {
                        String url = imgs.get(i);
                        addAdapter.add(new UploadImgEntry(url, ""));
                    }
                }
            }
        }
    }

    /**
     * Posts the exam id with all uploaded URLs. A code of 200 returns RESULT_OK with the pictures
     * ("list") and closes the screen; any other code shows the server message and stays.
     */
    private void addRecord(String examinationId, String urls) {
        HttpParams params = new HttpParams();
        params.put("examinationId", examinationId);
        params.put("urls", urls);
        OkGoUtils.post("record_add", "http://app.example/bsyx/api/completeOfflineWork", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply is parsed before the dialog is hidden. The code is checked after the
                // dialog has gone, whatever its value.
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                hideLoadingDialog();
                if (commEntry.code == 200) {
                    // A copy of the adapter's list is returned, so the caller receives each entry
                    // with its net_img filled in. UploadImgEntry must be Parcelable for this
                    // extra.
                    setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", new ArrayList<>(addAdapter.getList())));
                    finish();
                } else {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                showToast("上传失败");
            }
        });
    }

    // Compresses and uploads the image at pos, then continues with the next one; submits once all are uploaded
    private void upFile(String imgPath, int pos) {
        File file = new File(imgPath);

        // A path that does not exist ends the chain here, without a compression or network
        // request.
        if (!file.exists()) {
            return;
        }

        // ignoreBy(500) leaves files under 500 KB uncompressed. The filter also passes empty paths
        // and .gif files through without compression, so both are still uploaded.
        Luban.with(this).load(file).ignoreBy(500).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                HttpParams params = new HttpParams();
                params.put("file", file);
                OkGoUtils.post("file", "http://app.example/bsyx/api/upload", params, null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        CommEntry commEntry = JSonUtil.pramUpLoadImg(response.body());
                        if (commEntry.code == 200) {
                            // pos was captured when upFile was called, so the URL goes to
                            // whichever entry holds that index when the reply arrives.
                            addAdapter.getList().get(pos).net_img = commEntry.value1;
                            MLog.ce(commEntry.value1 + " " + pos);
                            // Chooses the next step. With 3 entries that all have local paths, pos
                            // 0 leads to upFile(1) and pos 1 leads to upFile(2); pos 2 equals 3 -
                            // 1, so addRecord runs. If the next entry has no local path, the
                            // record is submitted at that point.
                            if (pos < addAdapter.getItemCount() - 1) {
                                UploadImgEntry u = addAdapter.getList().get(pos + 1);
                                if (!TextUtils.isEmpty(u.loc_img)) {
                                    upFile(u.loc_img, pos + 1);
                                } else {
                                    addRecord(examinationId, addAdapter.getImgUrl());
                                }
                            } else if (pos == addAdapter.getItemCount() - 1) {
                                addRecord(examinationId, addAdapter.getImgUrl());
                            }
                        } else {
                            hideLoadingDialog();
                            showToast(commEntry.msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                        showToast("上传失败");
                    }
                });
            }

            // A compression failure also ends the chain, with a toast.
            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                showToast("图片压缩失败");
            }
        }).launch();
    }


    /**
     * Preloads the selector, then opens a multi-select picker that includes the camera. Its result
     * returns through onActivityResult with REQUEST_IMG.
     */
    private void startImg() {
        ImageSelector.preload(mContext);
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(7 - addAdapter.getList().size()) // 图片的最大选择数量
                .start(this, REQUEST_IMG); // 打开相册
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }
}
