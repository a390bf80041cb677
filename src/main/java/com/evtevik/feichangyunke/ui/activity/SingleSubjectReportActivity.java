/*
 * Shows a report for one subject, using the subject id and name taken from the launching extras.
 * Two lists are filled from one GET to the subjectStatistics endpoint, which starts once the views
 * are set up. The report's good list goes to rv_1 and its bad list to rv_2. Tapping a row in
 * either list opens QuestionListActivity for that row's kid, or shows a toast when the row has
 * none. A loading dialog stays up until the request answers.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.SingleSubRptEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.SingleSubRptAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class SingleSubjectReportActivity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;

    /**
     * Both values come only from the extras: sid is sent with every request and passed on to the
     * question list, and s_name becomes the title.
     */
    String sid, s_name;

    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;

    /**
     * The two adapters are built the same way and differ only in the list they receive and the
     * RecyclerView they feed.
     */
    SingleSubRptAdapter goodAdapter, baddAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        sid = extras.getString("sid");
        s_name = extras.getString("s_name");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_singlesubjectreport;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected void initViewsAndEvents() {
        // If s_name was missing from the extras it is null here and the title shows no text.
        topbarTitle.setText(s_name);


        goodAdapter = new SingleSubRptAdapter(mContext, mScreenWidth);
        goodAdapter.setOnItemClickListener(new SingleSubRptAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The position indexes the adapter's current list, so it refers to the rows from
                // the latest refresh.
                String kid = goodAdapter.getList().get(position).kid;
                // A null or empty kid ends here with a "no questions yet" toast instead of opening
                // the question list.
                if (TextUtils.isEmpty(kid)) {
                    showToast("暂无试题");
                    return;
                }
                // Every tap sends the same fixed type, tk_type, search_type and title values; only
                // chapterId and sid change with the row and the subject.
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", kid);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type", "1");
                bundle.putString("sid", sid);
                bundle.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class, bundle);

            }
        });

        rv_1.setAdapter(goodAdapter);

        baddAdapter = new SingleSubRptAdapter(mContext, mScreenWidth);
        baddAdapter.setOnItemClickListener(new SingleSubRptAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Same handling as the first list, but the row is read from baddAdapter's list.
                String kid = baddAdapter.getList().get(position).kid;
                if (TextUtils.isEmpty(kid)) {
                    showToast("暂无试题");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", kid);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type", "1");
                bundle.putString("sid", sid);
                bundle.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class, bundle);

            }
        });

        rv_2.setAdapter(baddAdapter);

        // The dialog is hidden in both callbacks of getSubCs, so it closes whether the request
        // succeeds or fails.
        showLoadingDialog("");
        getSubCs();

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception from the request is
            // swallowed so creation goes on.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    void getQuesReport() {
        // Posts the subject id and hides the loading dialog on success or error.
        HttpParams params = new HttpParams();
        params.put("sid", sid);

        OkGoUtils.post("getQuesReport", "http://school.example/bsyx/api/findQuestionTypeStatistics", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void getSubRight() {
        // Posts the subject id; both outcomes only hide the loading dialog.
        HttpParams params = new HttpParams();
        params.put("sid", sid);

        OkGoUtils.post("getSubRight", "http://school.example/bsyx/api/getSubjectRight", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();


            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void getSingleSubRight() {
        // Posts the subject id under the getSingleSubRight tag; both outcomes only hide the
        // loading dialog.
        HttpParams params = new HttpParams();
        params.put("sid", sid);

        OkGoUtils.post("getSingleSubRight", "http://school.example/bsyx/api/singleTypeStatistics", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void getSubCs() {
        HttpParams params = new HttpParams();
        params.put("sid", sid);

        // Unlike the other requests this one is a GET; its reply is the only one here that fills
        // the lists.
        OkGoUtils.get("getSubCs", "http://school.example/bsyx/api/subjectStatistics", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

                // The body is parsed first; only code 200 refreshes the adapters, and any other
                // code leaves both lists as they were.
                SingleSubRptEntry entry = JSonUtil.pramSingleSubrpt(response.body());
                if (entry.commEntry.code == 200) {
                    // good_list goes to goodAdapter and so to rv_1; bad_list goes to baddAdapter
                    // and so to rv_2.
                    goodAdapter.refresh(entry.good_list);
                    baddAdapter.refresh(entry.bad_list);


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
