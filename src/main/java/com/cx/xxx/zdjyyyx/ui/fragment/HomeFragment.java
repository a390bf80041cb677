/*
 * Builds the home screen: a banner carousel with a dot row, message counts, a recommendation list,
 * a school spinner and a grid of shortcut buttons. Content comes from four GET requests: banners,
 * recommendations, message counts and schools. Each callback parses the body and refreshes its
 * adapter only when the parsed code is 200. The first visible moment loads all four, later visits
 * reload only message counts, and pull-to-refresh or a new school choice reloads the three content
 * lists. The chosen school's ids live in the shared MyApplication.IDS, which is persisted and also
 * read when building recommendation detail links.
 */
package com.cx.xxx.zdjyyyx.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.cx.xxx.zdjyyyx.MyApplication;
import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.BannerAdEntry;
import com.cx.xxx.zdjyyyx.bean.LoginEntry;
import com.cx.xxx.zdjyyyx.bean.MsgHomeEntry;
import com.cx.xxx.zdjyyyx.bean.RecommendsEntry;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.glide.GlideRoundTransform;
import com.cx.xxx.zdjyyyx.ui.activity.home.FinishInClassActivity;
import com.cx.xxx.zdjyyyx.ui.activity.home.MXTKActivity;
import com.cx.xxx.zdjyyyx.ui.activity.home.RecommendsActivity;
import com.cx.xxx.zdjyyyx.ui.activity.home.ZZTKActivity;
import com.cx.xxx.zdjyyyx.ui.activity.me.MsgCenterActivity;
import com.cx.xxx.zdjyyyx.ui.activity.me.MsgListActivity;
import com.cx.xxx.zdjyyyx.ui.activity.me.MyCZJLActivity;
import com.cx.xxx.zdjyyyx.ui.activity.me.WrongTopicActivity;
import com.cx.xxx.zdjyyyx.ui.activity.study.HistoryKBActivity;
import com.cx.xxx.zdjyyyx.ui.adapter.HomeMsgAdapter;
import com.cx.xxx.zdjyyyx.ui.adapter.PointAdapter;
import com.cx.xxx.zdjyyyx.ui.adapter.RecommendsAdapter;
import com.cx.xxx.zdjyyyx.ui.adapter.SchoolAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseFragment;
import com.cx.xxx.zdjyyyx.ui.base.BaseWebActivity;
import com.cx.xxx.zdjyyyx.utils.DensityUtil;
import com.cx.xxx.zdjyyyx.utils.FileUtil;
import com.cx.xxx.zdjyyyx.utils.JSonUtil;
import com.cx.xxx.zdjyyyx.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    /**
     * Carousel whose size, pages, auto-play and click handling are all set in setBanner once
     * banner data arrives.
     */
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    /**
     * Row of page dots. pointAdapter holds one Boolean per banner page, and page changes move the
     * selected one.
     */
    @BindView(R.id.rv_point)
    RecyclerView rv_point;
    /**
     * Only the recommendation callbacks stop its spinner, so the refresh indicator lasts until
     * that request ends, whatever the other two requests do.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    HomeMsgAdapter homeMsgAdapter;
    RecommendsAdapter recommendsAdapter;
    PointAdapter pointAdapter;
    @BindView(R.id.sp_school)
    AppCompatSpinner sp_school;

    /**
     * Stays null until getSchool parses a data array. The spinner listener maps positions through
     * it, so any selection before then is ignored.
     */
    List<LoginEntry> schools;
    SchoolAdapter schoolAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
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
        // Pull-to-refresh reloads banners, recommendations and message counts, but not the school
        // list.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBanner();
                getlistRecommends();
                getMsg();
            }
        });

        homeMsgAdapter = new HomeMsgAdapter(mContext, mScreenWidth);
        homeMsgAdapter.setOnItemClickListener(new HomeMsgAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The position indexes the adapter's current list, so the type passed on is the
                // one shown in the tapped row.
                String msgType = homeMsgAdapter.getList().get(position).msgType;
                Bundle bundle = new Bundle();
                bundle.putString("msgType", msgType);
                readyGo(MsgListActivity.class, bundle);
            }
        });
        rv1.setAdapter(homeMsgAdapter);

        recommendsAdapter = new RecommendsAdapter(mContext, mScreenWidth);
        recommendsAdapter.setOnItemClickListener(new RecommendsAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                String recommendId = recommendsAdapter.getList().get(position).recommendId;

                Bundle bundle = new Bundle();
                // The URL is formatted at click time, so it carries the current token and school
                // ids even if the school changed after the list loaded.
                bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&recommendId=%s&ids=%s", "http://api.school.example/bsyx/statics/html/tjxq.html", MyApplication.TOKEN, recommendId, MyApplication.IDS));
                bundle.putString("BUNDLE_KEY_TITLE", "详情");
                readyGo(BaseWebActivity.class, bundle);
            }
        });
        rv2.setAdapter(recommendsAdapter);


        pointAdapter = new PointAdapter(mContext, mScreenWidth);
        // A horizontal LinearLayoutManager lays the dots out side by side in one row.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv_point.setLayoutManager(manager);
        rv_point.setAdapter(pointAdapter);


        sp_school.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports a selection when getSchool calls setSelection. The
                // equality check turns that call into a no-op when the stored ids already match,
                // which avoids a second reload.
                if (schools != null) {
                    if (!TextUtils.equals(MyApplication.IDS, schools.get(position).ids)) {
                        MyApplication.IDS = schools.get(position).ids;
                        // The ids and name are written to storage so the choice survives restarts.
                        // The key schoolurl receives the same ids value.
                        FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                        FileUtil.saveString(mContext, "schoolname", schools.get(position).name);
                        FileUtil.saveString(mContext, "schoolurl", schools.get(position).ids);

                        // Each of the three callbacks calls hideLoadingDialog, so the first
                        // request to finish closes this dialog.
                        showLoadingDialog("");
                        getBanner();
                        getlistRecommends();
                        getMsg();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onFirstUserVisible() {
        // This is the only call to getSchool, so the spinner is filled once per fragment, on first
        // display.
        getBanner();
        getlistRecommends();
        getMsg();
        getSchool();
    }

    @Override
    protected void onUserVisible() {
        // Returning to the page refreshes only the message counts, and keeps the banner and
        // recommendations as they are.
        getMsg();
    }

    /**
     * Most buttons open an activity. tv_home_4 and tv_home_5 instead post EventCenter codes 104
     * and 103 on the default EventBus, so whatever happens next is up to that event's subscribers.
     */
    @OnClick({R.id.tv_msg_more, R.id.tv_tj_more,
            R.id.tv_home_1, R.id.tv_home_2, R.id.tv_home_3, R.id.tv_home_4,
            R.id.tv_home_5, R.id.tv_home_6, R.id.tv_home_7, R.id.tv_home_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_msg_more:
                readyGo(MsgCenterActivity.class);
                break;
            case R.id.tv_tj_more:
                readyGo(RecommendsActivity.class);
                break;
            case R.id.tv_home_1:
                readyGo(MXTKActivity.class);
                break;
            case R.id.tv_home_2:
                readyGo(FinishInClassActivity.class);
                break;
            case R.id.tv_home_3:
                readyGo(ZZTKActivity.class);
                break;
            case R.id.tv_home_4:
                EventBus.getDefault().post(new EventCenter(104, ""));
                break;
            case R.id.tv_home_5:
                EventBus.getDefault().post(new EventCenter(103, ""));
                break;
            case R.id.tv_home_6:
                readyGo(HistoryKBActivity.class);
                break;
            case R.id.tv_home_7:
                readyGo(WrongTopicActivity.class);
                break;
            case R.id.tv_home_8:
                readyGo(MyCZJLActivity.class);
                break;
        }
    }


    void getBanner() {
        // Requests banners with no parameters. On code 200 the list goes to setBanner, which
        // ignores null or empty lists, so an empty reply leaves the old carousel showing.
        OkGoUtils.get("getBanner", "http://api.school.example/bsyx/api/listBanners", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

                BannerAdEntry jentry = JSonUtil.pramBannerAD(response.body());
                if (jentry.commEntry.code == 200) {
                    setBanner(jentry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    //轮播图点击次数
    void clickBanner(String a_id) {
        // Records one banner click: the token, the platform string "android" and the banner id go
        // as query parameters. Neither callback reads the reply.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", MyApplication.TOKEN);
        httpParams.put("from", "android");
        httpParams.put("a_id", a_id);

        OkGoUtils.get("clickBanner", "http://stats.school.example/index/index/bannerclicktotal.html1", httpParams, null, new StringCallback() {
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

    void getMsg() {
        // Loads the per-type message counts shown in rv1. It runs on first display, on every later
        // visit, on refresh and on a school change.
        OkGoUtils.get("getMsg", "http://api.school.example/bsyx/api/listMessageCount", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

                MsgHomeEntry jentry = JSonUtil.pramMsgHome(response.body());
                if (jentry.commEntry.code == 200) {
                    homeMsgAdapter.refresh(jentry.list);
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
     * 设置轮播图
     */
    private void setBanner(List<BannerAdEntry> list) {
        // This guard also protects isCheckeds.set(0, ...) below, which would throw on an empty
        // list.
        if (list == null || list.size() <= 0) return;

        // One flag per page, with the first set true to match the carousel's starting page. For
        // example, three banners give [true, false, false].
        List<Boolean> isCheckeds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            isCheckeds.add(false);
        }
        isCheckeds.set(0, true);

        DensityUtil densityUtil = new DensityUtil(mContext);
        // The banner is the screen width minus 20dp, at 2:1. For example, on a 1080px screen where
        // dip2px(20f) returns 60, w is 1020 and h is 510.
        int px = densityUtil.dip2px(20f);
        int w = mScreenWidth - px;
        int h = w / 2;
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(w, h);

        // unbind nulls this field, so a reply that arrives after the view is gone stops here
        // before touching the dots or the banner.
        if (bannerGuideContent == null) {
            return;
        }
        pointAdapter.refresh(isCheckeds);
        bannerGuideContent.setLayoutParams(ll);

        // Each page is an ImageView loaded from advertisementCover and stretched with FIT_XY.
        // Glide rounds it through GlideRoundTransform at HIGH priority and shows ic_default_img
        // until the image arrives.
        bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, BannerAdEntry>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerAdEntry model, int position) {
                String url = model.advertisementCover;
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);

                Glide.with(mContext)
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 10))
                                .apply(new RequestOptions().priority(Priority.HIGH)))
                        .placeholder(R.mipmap.ic_default_img)
                        .into(itemView);
            }
        });
        // Auto-play is on only with more than one page, so a single banner stays still.
        bannerGuideContent.setAutoPlayAble(list.size() > 1 ? true : false);
        bannerGuideContent.setData(list, null);
        bannerGuideContent.setDelegate(new BGABanner.Delegate<ImageView, BannerAdEntry>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerAdEntry model, int position) {
                // Banners with an empty advertisementUrl neither open a page nor get counted.
                // Others open the link in BaseWebActivity, titled with advertisementName, and then
                // report the click.
                if (TextUtils.isEmpty(model.advertisementUrl)) return;

                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("BUNDLE_KEY_URL", model.advertisementUrl);
                intent.putExtra("BUNDLE_KEY_TITLE", model.advertisementName);
                mContext.startActivity(intent);

                String id = model.advertisementId;
                clickBanner(id);
            }
        });

        // Keeps the dot row in step with the carousel by telling pointAdapter which page is
        // showing.
        bannerGuideContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pointAdapter.setSeleted(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 推荐数据
     */
    void getlistRecommends() {
        // Both callbacks end the swipe refresh, which is why the pull-to-refresh spinner follows
        // this request.
        OkGoUtils.get("getlistRecommends", "http://api.school.example/bsyx/api/listRecommends", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);

                RecommendsEntry jentry = JSonUtil.pramLoginRecommends(response.body());
                if (jentry.commEntry.code == 200) {
                    recommendsAdapter.refresh(jentry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * 获取学校
     */
    void getSchool() {
        // Unlike the other loaders, it parses by hand. pramCommJson fills the common fields, then
        // each element of "data" becomes a LoginEntry with name, ids and logoUrl. The common code
        // is never checked here.
        OkGoUtils.get("getSchool", "http://api.school.example/bsyx/api/listStudentClass", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginEntry entry = new LoginEntry();
                try {
                    entry.commEntry = JSonUtil.pramCommJson(response.body());

                    JSONObject jsonObject = new JSONObject(response.body());
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    entry.schools = new ArrayList<>();

                    // If "data" is missing, schools stays as it was and the spinner is left
                    // untouched.
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.optJSONObject(i);
                            LoginEntry school = new LoginEntry();

                            school.name = json.optString("name");
                            school.ids = json.optString("ids");
                            school.logoUrl = json.optString("logoUrl");

                            entry.schools.add(school);
                        }
                        // schools is assigned before the adapter is set, so the listener fired by
                        // setSelection can already look up positions.
                        schools = entry.schools;
                        // the last school matching the current ids is selected
                        int pos = 0;
                        // Position 0 is the default when nothing matches. For example, IDS "b"
                        // over ids ["a","b","b"] gives pos 2.
                        for (int i = 0; i < schools.size(); i++) {
                            LoginEntry school = schools.get(i);
                            if (MyApplication.IDS.equals(school.ids)) {
                                pos = i;
                            }
                        }

                        schoolAdapter = new SchoolAdapter(mContext, schools);
                        sp_school.setAdapter(schoolAdapter);
                        // When the stored school matches, this selection changes nothing. When
                        // nothing matched, position 0 holds different ids, so the listener
                        // switches to that school, saves it and reloads.
                        sp_school.setSelection(pos);
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, and the spinner keeps whatever it showed
                    // before.
                    e.printStackTrace();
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
