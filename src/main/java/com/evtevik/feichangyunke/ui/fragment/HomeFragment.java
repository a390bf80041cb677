/*
 * Builds the home screen of a learning app: it themes the header, wires a set of RecyclerViews, a
 * banner carousel and a class spinner to their adapters, then fills them from several independent
 * HTTP requests. initViewsAndEvents must run first, because every network callback writes into
 * adapters it creates. The first-visible hook, a pull-to-refresh and a class change each start a
 * batch of those requests, and each callback updates only its own section. The selected class id
 * lives in MyApplication.IDS and the saved preferences, and both the web links and the spinner
 * logic read it from there.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.bean.HomePageListEntity;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.LoginEntry;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.glide.GlideRoundTransform;
import com.evtevik.feichangyunke.ui.activity.me.MsgCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.MsgListActivity;
import com.evtevik.feichangyunke.ui.activity.study.HistoryZhiBoActivity;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.activity.study.WeiNiTuijianActivity;
import com.evtevik.feichangyunke.ui.adapter.DiscoverAdapter;
import com.evtevik.feichangyunke.ui.adapter.HomeMsgAdapter;
import com.evtevik.feichangyunke.ui.adapter.HomePageListAdapter;
import com.evtevik.feichangyunke.ui.adapter.JingangChildAdapter;
import com.evtevik.feichangyunke.ui.adapter.JingangquAdapter;
import com.evtevik.feichangyunke.ui.adapter.PointAdapter;
import com.evtevik.feichangyunke.ui.adapter.PointNewAdapter;
import com.evtevik.feichangyunke.ui.adapter.Recommends3Adapter;
import com.evtevik.feichangyunke.ui.adapter.SchoolAdapter;
import com.evtevik.feichangyunke.ui.adapter.SpaceItemDecoration;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCListNewAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.FileUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose layout is fragment_home; views are injected through the BindView fields, and all
 * data arrives asynchronously through OkGoUtils callbacks.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.iv_zb)
    ImageView iv_zb;
    @BindView(R.id.rv_point)
    RecyclerView rv_point;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;
    @BindView(R.id.rv_3)
    RecyclerView rv3;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.rv_jingang)
    RecyclerView rv_jingang;
    @BindView(R.id.rv_dicover)
    RecyclerView rv_dicover;
    @BindView(R.id.sp_school)
    AppCompatSpinner sp_school;
    @BindView(R.id.rvHomePageList)
    RecyclerView rvHomePageList;
    @BindView(R.id.rv_xmpoint)
    RecyclerView rv_xmpoint;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Adapters are created once in initViewsAndEvents and reused; the request callbacks only call
     * refresh on them, so a request that completes before setup would find them null.
     */
    HomeMsgAdapter homeMsgAdapter;
    Recommends3Adapter recommendsAdapter;
    StudyKBJPJCListNewAdapter studyKBAdapterAdapter;
    PointAdapter pointAdapter;
    PointNewAdapter xmpointAdapter;
    JingangChildAdapter jingangquAdapter;
    DiscoverAdapter discoverAdapter;
    SchoolAdapter schoolAdapter;
    /**
     * Classes returned by getSchool, indexed the same way as the spinner rows; stays null until
     * that request succeeds, which is why the spinner listener checks it.
     */
    List<LoginEntry> schools;
    HomePageListAdapter mHomePageListAdapter;

    /**
     * Backs mHomePageListAdapter; it is seeded with one empty DataInfo so the list renders a
     * single row.
     */
    private ArrayList<HomePageListEntity.DataInfo> mHomePageListData = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        // The stored theme colour may be saved without a leading '#', so one is prepended before
        // parsing: "ff6600" becomes "#ff6600". When nothing is stored, the layout's own background
        // is kept.
        String theme_color = FileUtil.getString(mContext, "theme_color");
        if (!TextUtils.isEmpty(theme_color)) {
            if (!theme_color.contains("#")) {
                theme_color = "#" + theme_color;
            }
            ll_bg.setBackgroundColor(Color.parseColor(theme_color));
        }
        String schoolname = FileUtil.getString(mContext, "schoolname");
        tv_school.setText(schoolname);
        tv_school.setVisibility(View.GONE);

        // A pull-to-refresh re-issues every section request. Only getlistRecommendsCategorys
        // clears the refreshing spinner, so the indicator stops when that one request finishes,
        // whatever the state of the others.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBanner();
                getZhibo();
                getAD();
                getlistRecommends();
                getlistRecommendsCategorys();
                getJinPin();
                disList();
                getSchool();
                getLearInfo();
                getMsg();
            }
        });

        //消息中心
        homeMsgAdapter = new HomeMsgAdapter(mContext, mScreenWidth);
        homeMsgAdapter.setOnItemClickListener(new HomeMsgAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // The clicked message row's msgType is the only thing passed to the message list
                // screen.
                String msgType = homeMsgAdapter.getList().get(pos).msgType;

                Bundle bundle = new Bundle();
                bundle.putString("msgType", msgType);
                readyGo(MsgListActivity.class, bundle);
            }
        });
        rv1.setAdapter(homeMsgAdapter);
        //推荐课程
        recommendsAdapter = new Recommends3Adapter(mContext, mScreenWidth, "0");
        recommendsAdapter.setOnItemClickListener(new Recommends3Adapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // A recommendation category opens the recommendation screen in mode "0", filtered
                // by this category's id and titled with its name.
                String recommendId = recommendsAdapter.getList().get(pos).recommendId;
                String recommendTitle = recommendsAdapter.getList().get(pos).recommendTitle;

                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                bundle.putString("category_id", recommendId);
                bundle.putString("category_name", recommendTitle);
                readyGo(WeiNiTuijianActivity.class, bundle);
            }
        });
        rv2.setAdapter(recommendsAdapter);
        //精品课程
        studyKBAdapterAdapter = new StudyKBJPJCListNewAdapter(mContext, mScreenWidth);
        // Adapter mode "1" is set before any data arrives, so the first refresh already renders in
        // that mode.
        studyKBAdapterAdapter.setType("1");
        studyKBAdapterAdapter.setOnItemClickListener(new StudyKBJPJCListNewAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                String ecId = studyKBAdapterAdapter.getList().get(pos).ecId;
                Bundle bundle = new Bundle();
                bundle.putString("ecId", ecId);
                readyGo(KcJinPinTjActivity.class, bundle);
            }
        });
        rv3.setAdapter(studyKBAdapterAdapter);
        //轮播图指示器
        pointAdapter = new PointAdapter(mContext, mScreenWidth);
        // The banner dots need a horizontal manager set explicitly; the other lists here get none
        // in code.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_point.setLayoutManager(layoutManager);
        rv_point.setAdapter(pointAdapter);
        //发现列表指示器
        xmpointAdapter = new PointNewAdapter(mContext, mScreenWidth);
        rv_xmpoint.setAdapter(xmpointAdapter);
        //金刚区
        jingangquAdapter = new JingangChildAdapter(mContext, mScreenWidth);
        // The callback type comes from JingangquAdapter, although it is attached to a
        // JingangChildAdapter instance.
        jingangquAdapter.setCallBack(new JingangquAdapter.CallBack() {
            @Override
            public void onClick(BannerAdEntry bannerAdEntry) {
                // Maps the tile's skipTypeId string to an index. Any value other than "0" to "3"
                // leaves -1, which falls through to the web-page branch. For example, "2" opens
                // the excellent-tutorial list, and "7" opens advertisementUrl in a web view.
                int index = -1;
                String skipTypeId = bannerAdEntry.skipTypeId;
                     switch (skipTypeId) {
                    case "0":
                        index = 0;
                        break;

                    case "1":
                        index = 1;
                        break;

                    case "2":
                        index = 2;
                        break;

                    case "3":
                        index = 3;
                        break;
                }

                switch (index) {
                    case 0:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "0");
                        readyGo(WeiNiTuijianActivity.class, bundle1);
                        break;

                    // Type "2" passes both the sub-type id and its display name; type "3" below
                    // passes only the id under mode "1".
                    case 1:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("type", "2");
                        bundle2.putString("sonType", bannerAdEntry.sonType);
                        bundle2.putString("sonTypeName", bannerAdEntry.sonTypeName);
                        readyGo(WeiNiTuijianActivity.class, bundle2);
                        break;
                    case 2:
                        Bundle bundle3 = new Bundle();
                        readyGo(JingPingJiaoChengActivity.class, bundle3);
                        break;
                    case 3:
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("type", "1");
                        bundle4.putString("sonType", bannerAdEntry.sonType);
                        readyGo(WeiNiTuijianActivity.class, bundle4);
                        break;
                    default:
                        Intent intent = new Intent(mContext, BaseWebActivity.class);
                        // Appends the session token and the current class ids to the link. The
                        // separator is chosen by whether a query string already exists: "page?a=1"
                        // becomes "page?a=1&token=T&ids=I", and "page" becomes
                        // "page?token=T&ids=I".
                        intent.putExtra("BUNDLE_KEY_URL", bannerAdEntry.advertisementUrl.contains("?") ?
                                String.format("%s&token=%s&ids=%s", bannerAdEntry.advertisementUrl,
                                        MyApplication.TOKEN, MyApplication.IDS) : String.format("%s?token=%s&ids=%s", bannerAdEntry.advertisementUrl, MyApplication.TOKEN, MyApplication.IDS));
                        intent.putExtra("BUNDLE_KEY_TITLE", bannerAdEntry.advertisementName);
                        // The web screen is told it may share, using the tile cover as the image
                        // and the tile name as the title.
                        intent.putExtra("BUNDLE_KEY_ISSHARE", true);
                        intent.putExtra("shareimg", bannerAdEntry.advertisementCover);
                        intent.putExtra("share_name", bannerAdEntry.advertisementName);
                        mContext.startActivity(intent);
                        break;
                }
            }

            @Override
            public void setSelected(int pos) {

            }
        });
        rv_jingang.setAdapter(jingangquAdapter);
        rv_jingang.addItemDecoration(new SpaceItemDecoration(new DensityUtil(mContext).dip2px(5)));
        //发现界面
        discoverAdapter = new DiscoverAdapter(mContext, mScreenWidth);
        // Tapping a discover card goes to openDiscover with its id, and the adapter's own
        // selection reports move the matching dot in xmpointAdapter.
        discoverAdapter.setCallBack(new DiscoverAdapter.CallBack() {
            @Override
            public void onClick(String id) {
                openDiscover(id);
            }

            @Override
            public void setSelected(int pos) {
                xmpointAdapter.setSeleted(pos);
            }
        });

        if (Build.VERSION.SDK_INT >= 23) {//只有Android 6.0 以上版本才支持，不然会报错的
            rv_dicover.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        }

        rv_dicover.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Assumes rv_dicover uses a LinearLayoutManager; the cast fails for any other
                // manager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Dots are only updated once scrolling settles, so they do not flicker during a
                // fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // findLastCompletelyVisibleItemPosition returns -1 when no card is fully on
                    // screen, and a value at or below zero maps to the first dot so setSeleted
                    // never gets a negative index. Otherwise the last fully visible card, for
                    // example position 3, lights dot 3.
                    if (lastVisibleItemPosition <= 0) {
                        xmpointAdapter.setSeleted(0);
                    } else {
                        xmpointAdapter.setSeleted(lastVisibleItemPosition);
                    }
                }
            }

            boolean isSlidingToLast = false;


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });

        rv_dicover.setAdapter(discoverAdapter);

        //选班
        sp_school.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Nothing happens until getSchool has filled schools, and picking the class that
                // is already active returns early, so re-selecting a class does not trigger a
                // reload.
                if (schools != null) {
                    if (MyApplication.IDS.equals(schools.get(position).ids))
                        return;

                    // The new class id is written to the global and persisted together with its
                    // name and logo before any request is sent, so every reload and later web link
                    // uses the new class.
                    MyApplication.IDS = schools.get(position).ids;
                    FileUtil.saveString(mContext, "ids", MyApplication.IDS);
                    FileUtil.saveString(mContext, "schoolname", schools.get(position).name);
                    FileUtil.saveString(mContext, "schoolurl", schools.get(position).logoUrl);
                    // One loading dialog covers the whole batch, and the first request to answer,
                    // success or error, hides it. disList and getSchool are not repeated because
                    // the discover list and class list do not depend on the chosen class.
                    showLoadingDialog("");
                    getBanner();
                    getZhibo();
                    getAD();
                    getlistRecommends();
                    getlistRecommendsCategorys();
                    getJinPin();
                    getLearInfo();
                    getMsg();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The placeholder entry must be added before the adapter is built, so the list starts with
        // exactly one item.
        mHomePageListData.add(new HomePageListEntity.DataInfo());
        mHomePageListAdapter = new HomePageListAdapter(R.layout.item_homepage_list, mHomePageListData);
        rvHomePageList.setAdapter(mHomePageListAdapter);
    }

    /**
     * ButterKnife routes the live-replay image and the three "more" links here; each one opens a
     * screen without extra data, except the recommendation link, which uses mode "0".
     */
    @OnClick({R.id.iv_zb, R.id.tv_tj_more, R.id.tv_jp_more, R.id.tv_msg_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zb://直播回顾
                readyGo(HistoryZhiBoActivity.class);
                break;
            case R.id.tv_tj_more:
                Bundle bundle3 = new Bundle();
                bundle3.putString("type", "0");
                readyGo(WeiNiTuijianActivity.class, bundle3);
                break;
            case R.id.tv_jp_more:
                readyGo(JingPingJiaoChengActivity.class);
                break;
            case R.id.tv_msg_more:
                readyGo(MsgCenterActivity.class);
                break;
        }
    }


    /**
     * Banner type "1" fills the top carousel. A non-200 code leaves the current banner untouched,
     * and setBanner itself ignores an empty list.
     */
    void getBanner() {
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("moduleType", "");
        OkGoUtils.get("getBanner", "http://api.example/bsyx/api/listBanners", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                BannerAdEntry entry = JSonUtil.pramBannerAD(response.body());
                if (entry.commEntry.code == 200) {
                    setBanner(entry.list);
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
     * Type "4" from the same banner endpoint supplies only the cover image for the live-replay
     * entry. Only the first entry is used, and an empty list keeps whatever image is already
     * shown.
     */
    void getZhibo() {
        HttpParams params = new HttpParams();
        params.put("type", "4");
        params.put("moduleType", "");
        OkGoUtils.get("getZhibo", "http://api.example/bsyx/api/listBanners", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                BannerAdEntry entry = JSonUtil.pramBannerAD(response.body());
                if (entry.commEntry.code == 200) {
                    // Glide is bound to getContext(), while the other image loads here use
                    // mContext.
                    if (entry.list.size() > 0)
                        Glide.with(getContext()).load(entry.list.get(0).advertisementCover).placeholder(R.mipmap.ic_default_img).into(iv_zb);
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
     * Type "2" supplies the shortcut tiles. Both a missing list and an empty list are skipped, so
     * the previous tiles stay on screen instead of being cleared.
     */
    void getAD() {
        HttpParams params = new HttpParams();
        params.put("moduleType", "");
        params.put("type", "2");
        OkGoUtils.get("getAD", "http://api.example/bsyx/api/listBanners", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                BannerAdEntry entry = JSonUtil.pramBannerAD(response.body());
                if (entry.commEntry.code == 200) {
                    if (entry.list != null && entry.list.size() > 0) {
                        jingangquAdapter.refresh(entry.list);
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


    /**
     * Reports a banner tap with the token, the platform tag "android" and the advertisement id.
     * The response body is ignored, and the callbacks only hide the loading dialog.
     */
    void clickBanner(String aid) {
        HttpParams params = new HttpParams();
        params.put("token", MyApplication.TOKEN);
        params.put("from", "android");
        params.put("a_id", aid);
        OkGoUtils.get("clickBanner", "http://stats.example/index/index/bannerclicktotal.html", params, null, new StringCallback() {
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

    /**
     * Fetches per-type message counts for the message section; its request parameters are empty.
     */
    void getMsg() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getMsg", "http://api.example/bsyx/api/listMessageCount", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                MsgHomeEntry entry = JSonUtil.pramMsgHome(response.body());
                if (entry.commEntry.code == 200) {
                    homeMsgAdapter.refresh(entry.list);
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
     * Left empty, so coming back to the fragment does not refetch; reloads come only from
     * pull-to-refresh or a class change.
     */
    @Override
    protected void onUserVisible() {

    }

    /**
     * Initial load: the full request batch, including the class list and the discover list, which
     * the class-change path leaves out.
     */
    @Override
    protected void onFirstUserVisible() {
        getBanner();
        getZhibo();
        disList();
        getAD();
        getlistRecommends();
        getlistRecommendsCategorys();
        getJinPin();
        getSchool();
        getLearInfo();
        getMsg();
    }

    /**
     * Rebuilds the carousel. It returns early on a null or empty list, so the bools.set(0, true)
     * below always has an element to change.
     */
    private void setBanner(List<BannerAdEntry> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // One indicator flag per banner, with only the first set, to match page 0 being shown
        // first.
        List<Boolean> bools = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            bools.add(false);
        }
        bools.set(0, true);
        DensityUtil densityUtil = new DensityUtil(mContext);
        int margin = densityUtil.dip2px(20);
        // The banner spans the screen minus the margin, at a 5:2 ratio with integer division. For
        // example, if dip2px(20) gives 60 on a 1080 px screen, the width is 1020 and the height is
        // 1020 / 5 * 2 = 408.
        int bannerWidth = mScreenWidth - margin;
        int rate = bannerWidth / 5 * 2;
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(bannerWidth, rate);
        //设置宽高
        if (bannerGuideContent == null) {
            return;
        }
        pointAdapter.refresh(bools);
        bannerGuideContent.setLayoutParams(p);
        //加载每页的图片

        bannerGuideContent.setAdapter(new BGABanner.Adapter<ImageView, BannerAdEntry>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, BannerAdEntry model, int position) {
                String uri = model.advertisementCover;
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(mContext)
                        .load(uri)
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 10)).apply(RequestOptions.priorityOf(Priority.HIGH)))
                        .placeholder(R.mipmap.ic_default_img)
                        .into(itemView);
            }
        });
        // Auto-play runs only with two or more pages, so a single banner does not cycle onto
        // itself.
        bannerGuideContent.setAutoPlayAble(list.size() > 1);
        bannerGuideContent.setData(list, null);

        //设置接口
        bannerGuideContent.setDelegate(new BGABanner.Delegate<ImageView, BannerAdEntry>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BannerAdEntry model, int position) {
                // Banners without a link are only displayed; tapping them neither navigates nor
                // reports a click.
                if (TextUtils.isEmpty(model.advertisementUrl))//如果跳转地址为空则不跳转
                    return;

                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("BUNDLE_KEY_URL", model.advertisementUrl.contains("?") ?
                        String.format("%s&token=%s&ids=%s", model.advertisementUrl,
                                MyApplication.TOKEN, MyApplication.IDS) : String.format("%s?token=%s&ids=%s", model.advertisementUrl, MyApplication.TOKEN, MyApplication.IDS));
                intent.putExtra("BUNDLE_KEY_TITLE", model.advertisementName);
                intent.putExtra("BUNDLE_KEY_ISSHARE", true);
                intent.putExtra("shareimg", model.advertisementCover);
                intent.putExtra("share_name", model.advertisementName);
                mContext.startActivity(intent);
                // The click is reported after the web screen is launched, using the same id-based
                // stats call for every banner.
                String advertisementId = model.advertisementId;
                clickBanner(advertisementId);
            }
        });

        //滚动监听
        bannerGuideContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dot row in step with the carousel, indexed by the page position that
                // was selected.
                pointAdapter.setSeleted(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Fetches the first page of up to 10 recommendation categories by POST. Both callbacks also
     * stop the pull-to-refresh indicator, and a success hides the adapter's bottom row before
     * refreshing.
     */
    void getlistRecommendsCategorys() {
        HttpParams params = new HttpParams();
        params.put("limit", "10");
        params.put("page", "1");
        OkGoUtils.post("getlistRecommendsCategorys", "http://api.example/bsyx/api/findRecommendCategorys", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                RecommendsEntry recommendsEntry = JSonUtil.pramLoginRecommendsCategory(response.body());
                if (recommendsEntry.commEntry.code == 200) {
                    recommendsAdapter.isShowBottom(false);
                    recommendsAdapter.refresh(recommendsEntry.list);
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

    void getlistRecommends() {
    }

    /**
     * Loads the excellent-course list into the rv3 adapter; a non-200 code keeps the earlier list.
     */
    void getJinPin() {
        OkGoUtils.get("getJinpin", "http://api.example/bsyx/api/listExcellentCourses", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                JingPingClasstEntry jingPingClasstEntry = JSonUtil.pramJingPingClass(response.body());
                if (jingPingClasstEntry.commEntry.code == 200) {
                    studyKBAdapterAdapter.refresh(jingPingClasstEntry.list);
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
     * Parses the class list by hand from the "data" array, because each entry needs only name, ids
     * and logoUrl. A malformed body is caught as JSONException and the spinner keeps its earlier
     * state.
     */
    void getSchool() {
        OkGoUtils.get("getSchool", "http://api.example/bsyx/api/listStudentClass", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LoginEntry loginEntry = new LoginEntry();
                try {
                    loginEntry.commEntry = JSonUtil.pramCommJson(response.body());
                    JSONArray array = new JSONObject(response.body()).optJSONArray("data");
                    loginEntry.schools = new ArrayList<>();

                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject1 = array.optJSONObject(i);
                            LoginEntry entry = new LoginEntry();
                            entry.name = jsonObject1.optString("name");
                            entry.ids = jsonObject1.optString("ids");
                            entry.logoUrl = jsonObject1.optString("logoUrl");
                            loginEntry.schools.add(entry);
                        }
                        schools = loginEntry.schools;
                        // Picks the spinner row of the class stored in MyApplication.IDS. If
                        // several match, the last one wins, and if none match, row 0 is used. For
                        // example, with ids [a, b, c] and IDS = b, row 1 is selected.
                        int index = 0;
                        for (int i = 0; i < schools.size(); i++) {
                            LoginEntry schoolEntry = schools.get(i);
                            if (MyApplication.IDS.equals(schoolEntry.ids)) {
                                index = i;
                            }
                        }

                        // A new adapter is built on every load. If the spinner reports the preset
                        // selection, the equality check in its listener stops a reload when the
                        // row already matches IDS.
                        schoolAdapter = new SchoolAdapter(mContext, schools);
                        sp_school.setAdapter(schoolAdapter);
                        sp_school.setSelection(index);
                    }

                } catch (JSONException e) {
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

    void disList() {
        HttpParams params = new HttpParams();
        params.put("type", "0");
        OkGoUtils.get("disList", "http://api.example/bsyx/api/discoverList", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Success does not touch the loading dialog or the refresh indicator; the other
                // requests handle both.
                DiscoverEntry discoverEntry = JSonUtil.pramDiscover(response.body());
                if (discoverEntry.commEntry.code == 200) {
                    discoverAdapter.refresh(discoverEntry.list);

                    // One dot per card, sized from the adapter after its refresh so the count
                    // matches what is shown. The size check covers an empty list, where there is
                    // no first dot to select.
                    List<Boolean> bools = new ArrayList<>();
                    for (int i = 0; i < discoverAdapter.getItemCount(); i++) {
                        bools.add(false);
                    }
                    if (bools.size() > 0) {
                        bools.set(0, true);
                    }

                    xmpointAdapter.refresh(bools);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Stores the returned study period in the global MyApplication.PERIODID; nothing on this
     * screen is redrawn from it.
     */
    void getLearInfo() {
        OkGoUtils.get("getLearInfo", "http://api.example/bsyx/api/learnInformation", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LearnInfoEntry learnInfoEntry = JSonUtil.pramLearnInfo(response.body());
                if (learnInfoEntry.commEntry.code == 200) {
                    MyApplication.PERIODID = learnInfoEntry.slStudyPeriod;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null gives the base class no view to use as a loading target for this
        // fragment.
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, which matches onPubEvent having an empty body.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }
}
