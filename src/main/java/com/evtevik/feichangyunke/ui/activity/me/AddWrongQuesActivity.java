/*
 * Lets the user build a wrong-question entry by picking a subject from a server list, adding up to
 * ten photos from the camera or gallery, typing a note and submitting. Each picked photo is
 * appended to the image adapter and uploaded straight away, and a successful upload writes the
 * server address back into that photo's entry. Submit sends the adapter's image URLs with the
 * chosen subjectId and the trimmed memo. The picker opens only after storage and camera permission
 * are granted, and its result comes back through onActivityResult under the shared GETIMG code.
 * Back and the toolbar arrow both go through a confirm dialog before the screen closes.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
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
import com.evtevik.feichangyunke.ui.adapter.me.TextDialogAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.DialogUtils;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddWrongQuesActivity extends BaseActivity {
    @BindView(R.id.common_toolbar)
    Toolbar common_toolbar;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.tv_xueke)
    TextView tvXueke;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.rv_know)
    RecyclerView rvKnow;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.et_memo)
    EditText etMemo;

    /**
     * Request code used by startImg; onActivityResult and onRequestPermissionsResult both ignore
     * any other code.
     */
    final int GETIMG = 256;
    final int RC_PHOTO_PREVIEW = 257;
    /**
     * Holds the photo entries. Its size limits how many more photos startImg lets the user pick,
     * and it supplies the image URL string that submit sends.
     */
    GrowthRecordAddAdapter addAdapter;
    /**
     * Empty until a subject is chosen in the dialog, and submit refuses to send while it is empty.
     */
    String subjectId = "";
    /**
     * Rebuilt on each chooseSubject reply; the item click callback reads the chosen subject from
     * it.
     */
    TextDialogAdapter subjectAdapter;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter event) {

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
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_wrongques;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("新增错题");
        topbar_right_text.setText("提交");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // The right toolbar text acts as the submit button.
        topbar_right_text.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                submit();
            }
        });

        // The toolbar back arrow asks for confirmation instead of finishing directly, the same as
        // onBackPressed.
        common_toolbar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showFinishDialog();
            }
        });

        addAdapter = new GrowthRecordAddAdapter(mContext, mScreenWidth);
        rvImg.setAdapter(addAdapter);
        addAdapter.setOnItemClickListener(new GrowthRecordAddAdapter.OnClick() {
            @Override
            public void onAdd(int position) {
                String []ss=new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
                // Storage and camera are requested together, and the picker opens only when every
                // requested permission is granted.
                XXPermissions.with(mContext)
                        .permission(ss)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only part of the set was granted, for example
                                // camera but not storage; in that case a toast is shown and the
                                // picker stays closed.
                                if (all) {
                                    startImg();
                                } else {
                                    Toast.makeText(mContext, "权限被禁止,无法使用！", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(mContext, "权限被永久禁止,功能将无法使用！", Toast.LENGTH_LONG).show();
                            };
                        });
            }

            @Override
            public void onDel(int position) {
                // Removing an entry also frees a slot for the next startImg count.
                addAdapter.remove(position);
            }

            @Override
            public void onPreview(int position) {
                UploadImgEntry item = addAdapter.getList().get(position);
                // Preview opens only for an entry with a local path, and the gallery it shows
                // lists only the entries that have one.
                if (!TextUtils.isEmpty(item.loc_img)) {
                    ArrayList<String> strings = new ArrayList<>();
                    for (UploadImgEntry entry : addAdapter.getList()) {
                        if (!TextUtils.isEmpty(entry.loc_img))
                            strings.add(entry.loc_img);
                    }
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(strings)
                            .currentPosition(position)
                            .isFromTakePhoto(false)
                            .build();
                    startActivity(photoPickerPreviewIntent);
                }
            }
        });
    }

    private void showFinishDialog() {
        // Confirm finishes the activity and drops any unsent input; cancel leaves the activity
        // open.
        MyDialog.showConfimDidalog(mContext, "是否取消?", "", "确认 ", new MyDialog.OnAlertViewClickListener() {
            @Override
            public void confirm(String string) {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Opens the multi-select picker with the camera enabled, limited to the slots left out of ten.
     * For example, with 3 entries already in the adapter, at most 7 more can be picked. The result
     * arrives in onActivityResult under GETIMG.
     */
    private void startImg() {
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(10 - addAdapter.getList().size())
                .start(this, GETIMG);
    }

    /**
     * Second route into the picker. It needs at least two results, both granted, and request code
     * GETIMG.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 判断请求码和requestPermissions传进去的是否相同
        if (grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && requestCode == GETIMG) {
                startImg();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception from the request is
            // swallowed so creation still goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the same confirm dialog as the toolbar arrow, so the activity does not
        // close without confirmation.
        showFinishDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful GETIMG result is handled; the picked paths come back under the
        // "select_result" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == GETIMG) {
            List<String> list = data.getStringArrayListExtra("select_result");
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    String path = list.get(i);
                    // Each path becomes a new entry with an empty network address, which upFile
                    // fills in once that photo's upload succeeds. One upload is started per picked
                    // photo.
                    addAdapter.add(new UploadImgEntry(path, ""));
                    // The position passed is whatever getNetImgPos returns right after the add,
                    // and upFile reads the entry at that position.
                    upFile(path, addAdapter.getNetImgPos());
                }
            }
        }
    }

    // 上传图片，成功后记下网络地址
    private void upFile(String fileName, int pos) {
        final UploadImgEntry entry1 = addAdapter.getList().get(pos);
        File file = new File(fileName);
        HttpParams params = new HttpParams();
        params.put("file", file);
        // Posts the photo as the "file" parameter. On failure or on a non-200 code nothing
        // happens, so the entry keeps an empty net_img.
        OkGoUtils.post("file", "http://app.example/api/upload", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry entry = JSonUtil.pramUpLoadImg(response.body());
                // Only code 200 counts as success, and value1 of the parsed reply is stored as the
                // photo's server address.
                if (entry.code == 200) {
                    // entry1 is the entry found at pos when the upload started, so later removals
                    // do not change which entry receives the address.
                    entry1.net_img = entry.value1;
                }
            }
        });
    }


    @OnClick({R.id.ll_1, R.id.ll_2})
    public void onViewClicked(View view) {
        // ll_1 opens the subject list; ll_2 only shows the prompt asking the user to pick a
        // subject.
        switch (view.getId()) {
            case R.id.ll_1:
                chooseSubject();
                break;
            case R.id.ll_2:
                showToast("请选择学科!");
                break;
        }
    }

    // 选择学科
    private void chooseSubject() {
        // The subject list is fetched again on every tap, and nothing is shown if the reply is not
        // a success.
        OkGoUtils.get("subject", "http://app.example/bsyx/api/getAllSubject", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (!JSonUtil.getIsSuccess(mContext, response.body())) return;
                // A one-element array lets the click lambda, which is built before the dialog
                // exists, still dismiss the dialog assigned after it.
                final Dialog[] dialog = new Dialog[1];
                subjectAdapter = new TextDialogAdapter(mContext, (v, position) -> {
                    // Storing the id here is what allows submit to go ahead; the subject name is
                    // shown in the subject row.
                    subjectId = subjectAdapter.getBean(position).getId();
                    tvXueke.setText(subjectAdapter.getBean(position).getName());
                    dialog[0].dismiss();
                });
                // The reply is parsed using the subjectId and subjectName keys for each item's id
                // and label.
                subjectAdapter.addAll(JSonUtil.getAllText(response.body(), "subjectId", "subjectName"));
                dialog[0] = DialogUtils.show(AddWrongQuesActivity.this, subjectAdapter);
                dialog[0].show();
            }
        });
    }

    // 提交: the uploaded photos go into the wrong-question book under the subject
    private void submit() {
        // The checks run in order, subject first and then a non-empty image URL string from the
        // adapter. The first check that fails shows its toast and stops the submit.
        if (TextUtils.isEmpty(subjectId)) {
            showToast("请选择学科!");
            return;
        }
        if (TextUtils.isEmpty(addAdapter.getImgUrl())) {
            showToast("请添加错题图片!");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        params.put("imgs", addAdapter.getImgUrl());
        // The memo is optional and is sent trimmed, possibly empty.
        params.put("memo", etMemo.getText().toString().trim());
        OkGoUtils.post("addWrong", "http://app.example/bsyx/api/addMistakesImg", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // On a successful reply the user sees a toast and the activity closes; otherwise
                // the form stays open.
                if (JSonUtil.getIsSuccess(mContext, response.body())) {
                    showToast("提交成功!");
                    finish();
                }
            }
        });
    }
}
