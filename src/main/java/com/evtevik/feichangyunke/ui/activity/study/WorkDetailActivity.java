/*
 * Shows one offline assignment, loaded by id from the server, and lets the user report it, submit
 * work, or download and open its attached file. getBundleExtras reads the id and finish flag,
 * initViewsAndEvents sets up the toolbar, image list and web view, and then getData posts the id.
 * Its callback fills the shared entry field, which the download and open paths later read for the
 * file URL and name. Submitting goes through SubmitWorkActivity with request code 256, and a
 * successful result reloads the data. Both file actions first request the storage permission, and
 * opening reuses an already downloaded copy when one exists.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.OfflineWorkEntry;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.me.SubmitWorkActivity;
import com.evtevik.feichangyunke.ui.adapter.ImgPreviewAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.FileUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.ig.DefaultImageDownloader;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * onTouch returns false, so touches on any view this listener is attached to are never consumed.
 */
public class WorkDetailActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_dj)
    TextView tvDj;
    @BindView(R.id.tv_py)
    TextView tvPy;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    ImgPreviewAdapter addAdapter;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.ll_xxfile)
    LinearLayout ll_xxfile;
    @BindView(R.id.tv_stime)
    TextView tvStime;
    /**
     * Read from the launching intent and posted as the only parameter of every getData request.
     */
    String examinationId;
    /**
     * The value "0" means the work is still to be done; any other value is treated as done. It
     * starts from the intent and is replaced by the server value on each successful load.
     */
    String isFinish;
    OfflineWorkEntry entry;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tv_ques_3)
    TextView tv_ques_3;
    @BindView(R.id.ll_tj)
    LinearLayout llTj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values come from getIntent() rather than from the extras argument.
        isFinish = getIntent().getStringExtra("isFinish");
        examinationId = getIntent().getStringExtra("examinationId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_workdetail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("线下作业");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("举报");
        // This first choice uses the intent flag so the button is right before the server answers.
        // getData sets the visibility again from the server value.
        if (isFinish.equals("0")) {
            tv_confirm.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setVisibility(View.GONE);
        }
        // The adapter is given the screen width to size its image previews.
        addAdapter = new ImgPreviewAdapter(mContext, mScreenWidth);
        addAdapter.setOnItemClickListener(new ImgPreviewAdapter.OnClick() {
            @Override
            public void onPreview(int position) {
                // Only items with a local path open the preview. The list passed on holds every
                // item's loc_img, so position indexes the same list; tapping the third of four
                // images opens the preview at index 2 with all four paths.
                if (!TextUtils.isEmpty(addAdapter.getList().get(position).loc_img)) {

                    ArrayList<String> images = new ArrayList<>();
                    for (UploadImgEntry item : addAdapter.getList()) {
                        images.add(item.loc_img);
                    }
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(images) // 当前预览的图片路径集合
                            .currentPosition(position) // 当前预览图片的索引
                            .maxChooseCount(0)
                            .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                            .build();
                    startActivity(photoPickerPreviewIntent);
                }
            }
        });
        rv.setAdapter(addAdapter);
        // The web view settings and client must be in place before getData calls
        // loadDataWithBaseURL.
        initWebView();
        // RichText needs its cache directory before RichText.from runs in getData.
        RichText.initCacheDir(mContext);
        // The dialog is hidden in both getData callbacks, on success and on error.
        showLoadingDialog("");
        getData(examinationId);
    }

    /**
     * Wraps an HTML fragment in a full page with a device-width viewport and CSS that caps img and
     * table widths at 100%. For example, "<p>x</p>" becomes the head string, then "<p>x</p>", then
     * "</body></html>".
     */
    public static String setWebVIewImage(String bodyHtml) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>table{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHtml + end;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    private void initWebView() {
        tvQues.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes the view load from the network instead of the HTTP cache.
        tvQues.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Uses the system http.agent property as the user agent instead of the WebView default.
        tvQues.getSettings().setUserAgentString(System.getProperty("http.agent"));
        tvQues.getSettings().setAppCacheEnabled(true);
        tvQues.getSettings().setDomStorageEnabled(true);
        tvQues.getSettings().setDefaultTextEncodingName("utf-8");
        tvQues.getSettings().setSupportZoom(false);
        // The client runs imgReset after every page load, including each reload triggered by
        // getData.
        tvQues.setWebViewClient(new MyWebViewClient());
    }

    // Scales every image in the loaded page down to the view width
    private void imgReset() {
        // This runs through a javascript: URL, so it depends on JavaScript being enabled in
        // initWebView. Setting height to auto keeps each image's aspect ratio once its width is
        // capped.
        tvQues.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];   " +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on again for the finished page before the image script is
            // injected.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // The images are resized first, and the click hook runs afterwards on the same page.
            imgReset();

            addImageClickListener();
        }

    }

    private void addImageClickListener() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text, R.id.tv_confirm, R.id.tv_download, R.id.tv_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                // The report button in the top bar opens ReportActivity with no extras.
                readyGo(ReportActivity.class);
                break;
            case R.id.tv_confirm:
                Bundle bundle = new Bundle();
                bundle.putString("examinationId", examinationId);
                // Request code 256 is the one onActivityResult checks before reloading.
                readyGoForResult(SubmitWorkActivity.class, 256, bundle);
                break;
            case R.id.tv_download:
                // The storage permission in the permission array must be granted before the
                // download starts.
                XXPermissions.with(this).permission(permission)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant (all is false) gets the same message as a
                                // denial, and nothing is downloaded.
                                if (all) {
                                    toDownLoad();
                                } else {
                                    Toast.makeText(mContext, "文件权限被禁止,请在设置中开启！", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Both branches show the same message, whether or not the denial
                                // is permanent.
                                if (never) {
                                    Toast.makeText(mContext, "文件权限被禁止,请在设置中开启！", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(mContext, "文件权限被禁止,请在设置中开启！", Toast.LENGTH_LONG).show();

                                }
                            }
                        });

                break;
            case R.id.tv_see:
                XXPermissions.with(this).permission(permission)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    // Opening the file needs the same permission as downloading
                                    // it, because the file is written to external storage.
                                    toRead();
                                } else {
                                    Toast.makeText(mContext, "文件权限被禁止,请在设置中开启！", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    Toast.makeText(mContext, "文件权限被禁止,请在设置中开启！", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(mContext, "文件权限被禁止,请在设置中开启！", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                break;
        }
    }

    private void toRead() {
        // Files go into a fixed folder under the external storage root. mkdirs only makes sure the
        // folder exists, and its return value is ignored.
        String path = Environment.getExternalStorageDirectory() + "/示例学堂";
        File file = new File(path);
        file.mkdirs();
        String fileName = localFileName(entry.fileName);
        // If a file with that name already exists, it is opened as is and no request is made, even
        // if the server copy has changed.
        if (FileUtils.fileIsExists(file.getPath() + "/" + fileName)) {
            read(path + "/" + fileName);
        } else {
            OkGo.<File>get(entry.fileUrl).tag("toDownLoad")
                    .execute(new FileCallback(file.getPath(), fileName) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                           showLoadingDialog("加载中");
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            //文件下载完成，返回 File
                           hideLoadingDialog();
                            // The response body is the saved File, and its path goes to the
                            // reader.
                            read(response.body().getPath());
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            hideLoadingDialog();
                            showToast("加载失败");
                        }
                    });
        }
    }
    /**
     * Opens the local file with QbSdk.openFileReader, using the params "style" = "1" and "local" =
     * "true". The result passed to the callback is ignored.
     */
    private void read(String tempFilePath) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("style", "1");
            params.put("local", "true");

            QbSdk.openFileReader(mContext, tempFilePath, params, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } catch (Exception e) {
            // Any exception from opening the file ends here, and the message tells the user the
            // path where the file was saved.
            showToast("无法预览，已下载" + tempFilePath);
        }
    }
    /**
     * Returns null for null input; otherwise it returns the last path segment. For example,
     * "docs/hw.pdf" gives "hw.pdf" and "hw.pdf" stays "hw.pdf".
     */
    private static String localFileName(String name) {
        if (name == null) {
            return null;
        }
        return new File(name).getName();
    }

    /**
     * Unlike toRead, this never checks for an existing file and always makes the request.
     */
    private void toDownLoad() {
        String path = Environment.getExternalStorageDirectory() + "/示例学堂";
        File file = new File(path);
        file.mkdirs();
        OkGo.<File>get(entry.fileUrl).tag("toDownLoad")
                .execute(new FileCallback(file.getPath(), localFileName(entry.fileName)) {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog("");
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        //文件下载完成，返回 File
                        hideLoadingDialog();
                        // On success the message shows the full path of the saved file.
                        showToast("下载在" + response.body().getPath());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        hideLoadingDialog();
                        showToast("下载失败");
                    }
                });
    }

    /**
     * Requested by both the download and the view buttons before any file work is done.
     */
    String[] permission = new String[]{"android.permission.MANAGE_EXTERNAL_STORAGE"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from SubmitWorkActivity reloads the data. setResult passes
        // RESULT_OK on to whichever activity opened this one when it finishes.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            showLoadingDialog("");
            getData(examinationId);
            setResult(RESULT_OK);
        }

    }

    /**
     * Posts the id under the request tag "getData". The views are filled only when the parsed code
     * is 200; any other code leaves them as they were and shows no message.
     */
    private void getData(String sid) {
        HttpParams params = new HttpParams();
        params.put("examinationId", sid);
        OkGoUtils.post("getData", "http://app001.example/demo/api/viewOfflineWork", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // entry is replaced even when the code is not 200.
                entry = JSonUtil.pramOfflineWork(response.body());
                if (entry.commEntry.code == 200) {
                    tvTime.setText(entry.teacherName);
                    tvTitle.setText(entry.examinationTitle);
                    tvTag.setText(entry.subjectName);
                    // scr_rank and scr_content fill tvDj and tvPy.
                    tvDj.setText(entry.scr_rank);
                    tvPy.setText(entry.scr_content);
                    addAdapter.refreshList(entry.urlList);
                    // The raw content is loaded with a null base URL, without the setWebVIewImage
                    // wrapper. imgReset fixes image widths once the page finishes loading.
                    tvQues.loadDataWithBaseURL(null, entry.content, "text/html", "UTF-8", null);
                    // The same HTML is also rendered by RichText into tv_ques_3. Tapping an image
                    // there previews every image URL in the content, starting at the one tapped.
                    RichText.from(entry.content).imageClick(new OnImageClickListener() {
                        @Override
                        public void imageClicked(List<String> imageUrls, int position) {
                            ArrayList<String> images = new ArrayList<>();
                            images.addAll(imageUrls);

                            Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                                    .previewPhotos(images) // 当前预览的图片路径集合
                                    .currentPosition(position) // 当前预览图片的索引
                                    .maxChooseCount(0)
                                    .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                                    .build();

                            mContext.startActivity(photoPickerPreviewIntent);

                        }
                    }).imageGetter(new DefaultImageGetter()).imageDownloader(new DefaultImageDownloader()).into(tv_ques_3);
                    // From here on, the server flag decides between showing the submit button and
                    // showing the llTj section.
                    isFinish = entry.isFinish;
                    // Both times are parsed with getTime. The text reads "有效期：" followed by the
                    // start date (yyyy-MM-dd), two spaces, the start time (HH:mm), a hyphen and
                    // the end time (MM-dd HH:mm).
                    tvStime.setText("有效期：" + getTime(entry.examinationStartTime, "yyyy-MM-dd") + "  " + getTime(entry.examinationStartTime, "HH:mm") + "-" + getTime(entry.examinationEndTime, "MM-dd HH:mm"));
                    if (isFinish.equals("0")) {
                        tv_confirm.setVisibility(View.VISIBLE);
                        llTj.setVisibility(View.GONE);
                        tvStatus.setText("待完成");
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_e12d2d));
                    } else {
                        llTj.setVisibility(View.VISIBLE);
                        tv_confirm.setVisibility(View.GONE);
                        tvStatus.setText("已完成");
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_069f0b));
                    }
                    tvFileName.setText(entry.fileName);
                    // The attachment row appears only when fileName is neither null nor empty.
                    if(TextUtils.isEmpty(entry.fileName)){
                        ll_xxfile.setVisibility(View.GONE);
                    }else{
                        ll_xxfile.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure, entry and the views keep whatever they held before.
                hideLoadingDialog();
                showToast("加载失败");
            }
        });
    }
    private String getTime(String starttime, String format) {
        // The string is parsed with the fixed pattern "yyyy-MM-dd HH:mm:ss", whatever output
        // format is asked for.
        long time = DateUtils.getString3Date(starttime, "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // The parsed value is treated as seconds and multiplied by 1000 to get milliseconds. It is
        // then formatted with the default locale and time zone.
        return dateFormat.format(time * 1000);
    }

    /**
     * If an instance is registered with the web view, page scripts can call openImage to preview
     * one image.
     */
    public class JavascriptInterface {

        /**
         * Used to start the preview activity, while the intent builder itself uses the outer
         * mContext.
         */
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // Null or empty image strings are ignored. Otherwise the preview opens with a one-item
            // list at index 0.
            if (!TextUtils.isEmpty(img)) {

                ArrayList<String> images = new ArrayList<>();
                images.add(img);
                Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                        .previewPhotos(images) // 当前预览的图片路径集合
                        .currentPosition(0) // 当前预览图片的索引
                        .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                        .build();
                context.startActivity(photoPickerPreviewIntent);
            }
        }

    }
}
