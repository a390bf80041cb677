/*
 * Lets the user view, replace, clear and submit up to five face-recognition photos, one per slot.
 * On start, getInfo loads the saved photos and setData fills both path arrays and the five image
 * views. Tapping an empty slot opens a single-image picker, and tapping a filled slot previews it.
 * A picked image is shown at once, then compressed with Luban and uploaded by upfile, which stores
 * the returned server address in upurl. The confirm button joins upurl into a comma list and posts
 * it, and the screen closes when the server replies with code 200. The type field carries the
 * chosen slot from openRadio to onActivityResult.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.FaceImgEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Slot n (1 to 5) is bound to view iv_n, to delete control iv_code_n and to index n-1 of both
 * arrays.
 */
public class FaceActivity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;

    /**
     * What each slot shows and previews: a local file path after picking, or a server URL after
     * loading. An empty or null entry marks the slot as vacant, so tapping it opens the picker
     * instead of the preview.
     */
    String[] imgurl = new String[5];//保存的路径
    /**
     * Server addresses sent on confirm. An entry is set only when a loaded photo arrives or an
     * upload answers code 200, so a picked image whose upload failed is visible in its slot but is
     * sent as empty.
     */
    String[] upurl = new String[5];//上传的路径
    /**
     * Slot number "1" to "5", written by openRadio and read in onActivityResult. It must be a
     * field because the picker result arrives in a separate callback.
     */
    String type;//上传标志

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
        return R.layout.activity_face;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("人脸识别照");
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // The dialog is hidden in both the success and error callbacks of getInfo.
        showLoadingDialog("");
        getInfo();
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
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception here is swallowed so
            // creation still proceeds.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text, R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.iv_code_1, R.id.iv_code_2, R.id.iv_code_3,R.id.iv_code_4,R.id.iv_code_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                // Uses upurl as it stands now, so an upload still in progress is sent as an empty
                // field.
                String urls = getImgUrl();
                showLoadingDialog("");
                updateInfo(urls);
                break;
            case R.id.iv_1:
                // Each slot case picks by the same rule: no path yet opens the picker for that
                // slot number, otherwise the current image is previewed.
                if (TextUtils.isEmpty(imgurl[0])) {
                    openRadio("1");
                } else {
                    previewImg(imgurl[0]);
                }
                break;
            case R.id.iv_2:
                if (TextUtils.isEmpty(imgurl[1])) {
                    openRadio("2");
                } else {
                    previewImg(imgurl[1]);
                }
                break;
            case R.id.iv_3:
                if (TextUtils.isEmpty(imgurl[2])) {
                    openRadio("3");
                } else {
                    previewImg(imgurl[2]);
                }
                break;
            case R.id.iv_4:
                if (TextUtils.isEmpty(imgurl[3])) {
                    openRadio("4");
                } else {
                    previewImg(imgurl[3]);
                }
                break;
            case R.id.iv_5:
                if (TextUtils.isEmpty(imgurl[4])) {
                    openRadio("5");
                } else {
                    previewImg(imgurl[4]);
                }
                break;
            case R.id.iv_code_1:
                // Clearing sets both arrays to empty strings, so getImgUrl keeps this slot's comma
                // position and sends an empty field, and a later tap opens the picker again.
                imgurl[0] = "";
                upurl[0] = "";
                iv1.setImageResource(R.mipmap.ic_face);
                break;
            case R.id.iv_code_2:
                imgurl[1] = "";
                upurl[1] = "";
                iv2.setImageResource(R.mipmap.ic_face);
                break;
            case R.id.iv_code_3:
                imgurl[2] = "";
                upurl[2] = "";
                iv3.setImageResource(R.mipmap.ic_face);
                break;
            case R.id.iv_code_4:
                imgurl[3] = "";
                upurl[3] = "";
                iv4.setImageResource(R.mipmap.ic_face);
                break;
            case R.id.iv_code_5:
                imgurl[4] = "";
                upurl[4] = "";
                iv5.setImageResource(R.mipmap.ic_face);
                break;
            default:
                break;
        }
    }

    //打开相册
    private void openRadio(String t) {
        type = t;
        // Request code 0x100 must match the check in onActivityResult, or the picked image is
        // ignored.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片
                .start(this, 0x100); // 打开相册
    }

    //预览图片
    private void previewImg(String s) {
        if (!TextUtils.isEmpty(s)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(s);
            // Opens the preview screen with a one-item list holding only this slot's image.
            startActivity(new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                    .previewPhotos(list) // 当前预览的图片路径集合
                    .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                    .build());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the slot unchanged.
        if (resultCode == RESULT_OK && requestCode == 0x100) {
            ArrayList<String> selectList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            if (selectList == null) {
                return;
            }
            // Only the first selected path is used, since the picker is opened in single mode. The
            // type value set by openRadio selects which slot receives it.
            switch (type) {
                case "1":
                    imgurl[0] = selectList.get(0);
                    Glide.with(mContext).load(imgurl[0]).into(iv1);
                    upfile(imgurl[0], "1");
                    break;
                case "2":
                    imgurl[1] = selectList.get(0);
                    Glide.with(mContext).load(imgurl[1]).into(iv2);
                    upfile(imgurl[1], "2");
                    break;
                case "3":
                    imgurl[2] = selectList.get(0);
                    Glide.with(mContext).load(imgurl[2]).into(iv3);
                    upfile(imgurl[2], "3");
                    break;
                case "4":
                    imgurl[3] = selectList.get(0);
                    Glide.with(mContext).load(imgurl[3]).into(iv4);
                    upfile(imgurl[3], "4");
                    break;
                case "5":
                    imgurl[4] = selectList.get(0);
                    Glide.with(mContext).load(imgurl[4]).into(iv5);
                    upfile(imgurl[4], "5");
                    break;
            }
        }
    }

    /**
     * The type parameter hides the field, so the upload callback writes to the slot captured when
     * the upload began, even if the user opens the picker for another slot before the server
     * replies.
     */
    void upfile(String s, String type) {
        showLoadingDialog("上传中请稍后");
        File file = new File(s);
        Luban.with(this)
                .load(file)
                .ignoreBy(500)                //小于500K的文件不压缩
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false for an empty path or a path ending in .gif in any letter
                        // case, so Luban does not compress those files.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File files) {
                        // The file from Luban is posted as the multipart field "file".
                        HttpParams params = new HttpParams();
                        params.put("file", files);
                        OkGoUtils.post("upfile", "https://app001.example/bsyx/api/upload", params, null, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                hideLoadingDialog();
                                CommEntry commEntry = JSonUtil.pramUpLoadImg(response.body());
                                // On any other code the slot keeps its previous upurl value, and
                                // no message is shown.
                                if (commEntry.code == 200) {
                                    switch (type) {
                                        case "1":
                                            upurl[0] = commEntry.value1;
                                            break;
                                        case "2":
                                            upurl[1] = commEntry.value1;
                                            break;
                                        case "3":
                                            upurl[2] = commEntry.value1;
                                            break;
                                        case "4":
                                            upurl[3] = commEntry.value1;
                                            break;
                                        case "5":
                                            upurl[4] = commEntry.value1;
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                hideLoadingDialog();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("上传失败");
                    }
                }).launch();    //启动压缩
    }

    //上传个人信息
    void updateInfo(String photoUrls) {
        HttpParams params = new HttpParams();
        params.put("photoUrls", photoUrls);
        OkGoUtils.post("updateInfo", "http://app001.example/bsyx/api/updateFaceInformation", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // Only code 200 closes the screen. Otherwise the server's msg is shown and the
                // user can edit and confirm again.
                if (commEntry.code == 200) {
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
    //获取详情
    void getInfo() {
        // On success, setData receives the list only when the nested code is 200, so any other
        // code leaves every slot on its placeholder.
        OkGoUtils.get("getInfo", "http://app001.example/bsyx/api/faceRecognitionInformation", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                FaceImgEntry entry = JSonUtil.pramFaceImg(response.body());
                if (entry.commEntry.code == 200) {
                    setData(entry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
    /**
     * A null list is ignored. Entries may come in any order, because each entry is placed by its
     * own facePosition, not by its index in the list.
     */
    private void setData(List<FaceImgEntry> list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FaceImgEntry entry = list.get(i);
                // Double-quote characters are removed from photoUrl before it is stored or loaded.
                String url = entry.photoUrl.replace("\"","");
                // facePosition is 1-based and must be 1 to 5; for example, position 3 fills index
                // 2 and view iv3.
                imgurl[entry.facePosition-1] = url;
                // Both arrays get the same URL, so a slot the user does not touch is sent back
                // unchanged on confirm.
                upurl[entry.facePosition-1] = url;
                // The number is turned into a string so the case labels match those used for type
                // elsewhere.
                switch ("" + entry.facePosition) {
                    case "1":
                        Glide.with(mContext).load(url).placeholder(R.mipmap.ic_face).into(iv1);
                        break;
                    case "2":
                        Glide.with(mContext).load(url).placeholder(R.mipmap.ic_face).into(iv2);
                        break;
                    case "3":
                        Glide.with(mContext).load(url).placeholder(R.mipmap.ic_face).into(iv3);
                        break;
                    case "4":
                        Glide.with(mContext).load(url).placeholder(R.mipmap.ic_face).into(iv4);
                        break;
                    case "5":
                        Glide.with(mContext).load(url).placeholder(R.mipmap.ic_face).into(iv5);
                        break;
                }
            }
        }
    }
    /**
     * Joins all five upurl entries in slot order, one comma-separated field each, and gives an
     * empty field to a null or empty entry. For example, [a, "", c, "", ""] builds "a,,c,,," and
     * returns "a,,c,,".
     */
    public String getImgUrl() {
        StringBuffer sb = new StringBuffer();
        for (String imgurl : upurl) {
            if (TextUtils.isEmpty(imgurl)) {
                // Appending an empty string rather than the entry keeps a null from being written
                // as the text null.
                sb.append("");
            } else {
                sb.append(imgurl);
            }
            sb.append(",");
        }
        // Every pass appends a comma, so with five slots the buffer is never empty and the last
        // comma is always removed.
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return "";
        }
    }
}
