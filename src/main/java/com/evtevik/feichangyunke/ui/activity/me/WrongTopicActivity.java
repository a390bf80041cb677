/*
 * Shows a three-column grid of subjects that have wrong-question collections. The grid is filled
 * from a server request sent through OkGoUtils and parsed by JSonUtil into WrongTopic items, which
 * WrongBenAdapter displays. The list loads once when the views are set up, with a loading dialog.
 * It loads again on each swipe-to-refresh and each time the activity restarts after being stopped,
 * so coming back from another screen fetches it again. Tapping a cell opens WrongListActivity with
 * that subject's id and a title built from its name.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.WrongBenAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.List;

public class WrongTopicActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Holds the subject list the grid shows. The item click handler indexes into it, and
     * getWrongTopic replaces its contents.
     */
    private WrongBenAdapter adapter;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wrongtopic;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("我的错题本");
        topbar_right_iv1.setImageResource(R.mipmap.ic_wrong_add);
        // The icon is given an image but hidden, so onViewClicked cannot fire for it unless
        // something makes it visible.
        topbar_right_iv1.setVisibility(View.GONE);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        adapter = new WrongBenAdapter(this,mScreenWidth);
        adapter.setOnItemClickListener(new WrongBenAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The position is an index into the adapter's current list, so the click opens
                // whatever subject is shown in that cell after the latest refresh.
                WrongTopic te = adapter.getList().get(position);
                Bundle bd = new Bundle();
                // The title is the subject name followed by the literal suffix "错题". For example,
                // a name of "数学" gives "数学错题".
                bd.putString("title",te.getSubjectName()+"错题");
                bd.putString("subjectId",te.getSubjectId());
                readyGo(WrongListActivity.class,bd);
            }
        });
        recyclerView.setAdapter(adapter);

        // A swipe only re-runs the request. Both callbacks in getWrongTopic call
        // setRefreshing(false), so the spinner stops whether the request succeeds or fails.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWrongTopic();
            }
        });
        // The dialog is shown only for this first load. Swipe refreshes rely on the
        // SwipeRefreshLayout spinner, and onRestart shows neither.
        showLoadingDialog("");
        getWrongTopic();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * 获取错题本学科列表
     */
    private void getWrongTopic(){
        // No query parameters are added, so the request depends only on the tag and endpoint
        // passed below.
        HttpParams params = new HttpParams();
        OkGoUtils.get("wrong", "http://api.example/bsyx/api/mistakesSubject",params,null,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String responseString = response.body();
                // Loading state is cleared before the body is checked, so even a response that
                // JSonUtil rejects ends the dialog and the spinner.
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                boolean isSuccess = JSonUtil.getIsSuccess(mContext, responseString);
                // The adapter is refreshed only when JSonUtil reports success. Otherwise the grid
                // keeps whatever it showed before.
                if (isSuccess){
                    List<WrongTopic> te = JSonUtil.getWrongTopic(responseString);
                    adapter.refresh(te);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network or parse error only the loading indicators are cleared, and the
                // grid contents stay as they were.
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
            }
        });
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate so the layout is built in portrait. Any
            // exception from the request is swallowed and creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e){

        }
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity comes back after being stopped, such as after returning from
        // WrongListActivity, so the subject list is re-fetched without a loading dialog.
        getWrongTopic();
    }

    @OnClick({com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1})
    public void onViewClicked(View v) {
        // Only the top bar icon is bound to this handler, so this check always matches when the
        // handler runs.
        if (v.getId() == com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1) {
              readyGo(AddWrongQuesActivity.class);
        }
    }
}
