/*
 * Lets the user choose textbook editions for the categories passed in and then either returns that
 * choice or moves on to practice. getBundleExtras stores the incoming extras, and
 * initViewsAndEvents shows a loading dialog and posts a request whose reply fills the adapter. The
 * top bar's right text acts as the confirm button: it reads the selected ids and names from the
 * adapter and passes them on along with the incoming values. The reClass flag decides whether the
 * result goes back to the caller or PracticeActivity is opened; the screen finishes in both cases.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ClassifySubjectEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.study.PracticeActivity;
import com.evtevik.feichangyunke.ui.adapter.ClassifySubject2Adapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class JiaoCaiVersion2Activity extends BaseActivity {


    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.rv)
    RecyclerView mListView;
    /**
     * Comma-free handling is not done here: the ids string is passed through to the request and
     * the next screen exactly as received.
     */
    String classifyIds; //分类ids
    String classifyName;
    ClassifySubject2Adapter adapter;
    String tk_type;
    String subjectId;
    boolean reClass;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_jcversion;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    /**
     * Every value is read from extras, so the launcher must supply them; reClass is false when the
     * key is absent. tk_type is later compared with "1", so it is expected to be set.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        classifyIds = extras.getString("classifyIds");
        classifyName = extras.getString("classifyName");
        subjectId = extras.getString("subjectId");
        reClass = extras.getBoolean("reClass");
        tk_type = extras.getString("tk_type");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("选择教材");
        topbar_right_text.setText("确定");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        // The adapter gets the screen width from the base class along with the context.
        adapter = new ClassifySubject2Adapter(mContext, mScreenWidth);
        mListView.setAdapter(adapter);
        // The dialog stays up until the request below reaches either onSuccess or onError.
        showLoadingDialog("");
        getAllInfoByClassify(classifyIds);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
//            设置竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                // The selection lives in the adapter; ids and names come back as strings built
                // there.
                String ids = adapter.getIds();
                String names = adapter.getSelectName();
                // With nothing selected (null or empty ids) a toast is shown and the screen stays
                // open.
                if (TextUtils.isEmpty(ids)) {
                    showToast("请选择教材版本!");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("classifyIds", classifyIds);
                bundle.putString("classifyName", classifyName);
                bundle.putString("infoIds", ids);
                bundle.putString("infoName", names);
                bundle.putString("tk_type", tk_type);
                bundle.putString("subjectId", subjectId);

                // When opened to re-pick, the chosen values go back to the caller as RESULT_OK
                // extras instead of starting a new screen.
                if (reClass) {
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                } else {
                    readyGo(PracticeActivity.class, bundle);
                    // This runs after PracticeActivity has been started, and finish below then
                    // closes this screen as well.
                    BaseAppManager.getInstance().clearSecendTop();
                }
                finish();
                break;

        }
    }


    /**
     * Posts the category ids under the tag "getAllInfoByClassify". The reply is parsed with
     * JSonUtil.pramClassifysub2, and the list is refreshed only when the reply carries code 200.
     */
    void getAllInfoByClassify(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("classifyIds", id);
        // tk_type "1" is sent as type "2"; any other value is sent as "1".
        httpParams.put("type", tk_type.equals("1") ? "2" : "1");
        OkGoUtils.post("getAllInfoByClassify", "http://app.example/bsyx/api/getAllInfoByClassify", httpParams, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before parsing, so it is dismissed even when the code is
                // not 200.
                hideLoadingDialog();
                ClassifySubjectEntry entry = JSonUtil.pramClassifysub2(response.body());
                // Any other code leaves the adapter's current list unchanged and shows no message.
                if (entry.commEntry.code == 200) {
                    adapter.refresh(entry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only the dialog is closed here, so after a failed request the list stays empty.
                hideLoadingDialog();
            }
        });
    }
}
