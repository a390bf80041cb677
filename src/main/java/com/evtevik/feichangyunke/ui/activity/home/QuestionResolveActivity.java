/*
 * Shows the worked solutions for one exercise set as swipeable pages, one QuestionResolveFragment
 * per question, loaded by getInfo from the extras ewId and isCorrect. The top-right text acts as
 * the "add to mistakes book" button for the page on screen. Its state comes from each question's
 * joinStatus, cached in entry.list and fetched lazily by getJoinStatus when empty. addQuestion
 * posts the current question and then marks its cached status "1". The shared field entry stays
 * null until a load returns at least one question, and the button ignores taps until then.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cx.xxx.zdjyyyx.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.fragment.QuestionResolveFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionResolveActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(com.evtevik.feichangyunke.R.id.tv_qustype)
    TextView tv_qustype;
    @BindView(com.evtevik.feichangyunke.R.id.tv_count)
    TextView tv_count;
    @BindView(com.evtevik.feichangyunke.R.id.vp)
    ViewPager viewPager;
    /**
     * Read from the launching extras; each is "" when the key is missing, and all are sent
     * unchanged to the server.
     */
    String isCorrect,ewId,title;
    VPFragmentAdapter adapter;
    /**
     * The loaded set whose list backs the pages in order. Its items' joinStatus values are
     * overwritten in place as statuses are fetched or set.
     */
    ResolveEntry entry;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString with a default returns "" rather than null for a missing key, so later string
        // use and request params never see null.
        isCorrect= extras.getString("isCorrect","");
        ewId=extras.getString("ewId","");
        title=extras.getString("title","");
    }

    @Override
    protected void initViewsAndEvents() {
        // title must already be filled by getBundleExtras, so the extras have to be read before
        // this method runs.
        topbarTitle.setText(title);
        topbar_right_text.setText("加入错题本");
        topbar_right_text.setTextSize(12);
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,com.evtevik.feichangyunke.R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);

        // 将当前题目加入错题本
        topbar_right_text.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps before the list arrives, or after a load with zero questions, are dropped
                // because entry is only set in setChildFragment.
                if(entry==null){
                    return;
                }
                // The pager position is also the list index, since pages were built in list order.
                // It is passed as count so the callback updates the same item even if the user
                // swipes away meanwhile.
                int count=viewPager.getCurrentItem();
                final String questionId=entry.list.get(count).questionId;
                QuestionResolveActivity.this.showLoadingDialog("");
                addQuestion(questionId,count);
            }
        });
        getInfo(ewId,isCorrect);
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
        try{
            // The orientation is locked before super.onCreate. Any exception is swallowed, which
            // leaves the default orientation in place.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
        }catch(Exception ex){
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Posts the set id and the isCorrect filter; on a 200 reply with a positive count it builds
     * the pages, otherwise nothing is built.
     */
    void getInfo(String eid,String is){
        HttpParams params = new HttpParams();
        params.put("ewId", eid, new boolean[0]);
        params.put("isCorrect",is,new boolean[0]);
        OkGoUtils.post("getInfo", "http://app001.example/bsyx/api/getResolve", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                QuestionResolveActivity.this.hideLoadingDialog();
                // This local entry hides the field; the field is only assigned inside
                // setChildFragment.
                ResolveEntry entry= JSonUtil.pramResolve(response.body());
                if (entry.commEntry.code == 200) {
                    if(entry.count>0) {
                        setChildFragment(entry);
                    }else{
                        // With no questions the button text is cleared, and entry stays null, so
                        // its click handler does nothing.
                        topbar_right_text.setText("");
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                QuestionResolveActivity.this.hideLoadingDialog();
            }
        });
    }

    /**
     * Stores the set and shows the counter starting at "1/max", for example "1/5" for five
     * questions. It then gives each fragment its question, its zero-based index and the total, and
     * attaches them all to the pager.
     */
    private void setChildFragment(final ResolveEntry entry0) {
        this.entry=entry0;
        final int max=entry.list.size();
        tv_count.setText(String.format("%d/%d",1,max));

        // Page 0 needs its button state set here because the page listener is only added after
        // setCurrentItem(0), so it never fires for the first page.
        setRightText(0,entry);
        // Allowing max offscreen pages keeps every question's fragment alive, so swiping back does
        // not rebuild one.
        viewPager.setOffscreenPageLimit(max);
        List<Fragment> fragments = new ArrayList<>();
        for(int i=0;i<entry.list.size();i++){
            ResolveEntry q=entry.list.get(i);
            Bundle data = new Bundle();
            QuestionResolveFragment fragment = new QuestionResolveFragment();
            // The question travels to its fragment as a Serializable inside the arguments Bundle.
            data.putSerializable("question",q);
            data.putInt("count",i);
            data.putInt("max",max);        //最大题数
            fragment.setArguments(data);
            fragments.add(fragment);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based while the counter is one-based. With 5 questions,
                // position 4 shows "5/5" and the last-question toast; a single-question set never
                // gets the toast.
                int count=position+1;
                tv_count.setText(String.format("%d/%d",count,max));

                setRightText(position,entry0);
                if(max>1&&count==max){
                    showToast("这已经是最后一题");
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets the button for the given page from its cached joinStatus. An empty status triggers a
     * server lookup, whose result is cached, so later visits skip the request. Any value other
     * than "1" or "0" leaves the label as the previous page set it.
     */
    private void setRightText(int position,final ResolveEntry entry) {
        final ResolveEntry q=entry.list.get(position);
        String joinstatus=q.joinStatus;
        final String questionId=q.questionId;
        if(TextUtils.isEmpty(joinstatus)) {
            getJoinStatus(questionId, position);
        }else if(joinstatus.equals("1")){
            topbar_right_text.setClickable(false);
            topbar_right_text.setTextColor(ContextCompat.getColor(mContext,com.evtevik.feichangyunke.R.color.color_999999));
            topbar_right_text.setText("已加入错题本");
        }else if(joinstatus.equals("0")){
            topbar_right_text.setClickable(true);
            topbar_right_text.setTextColor(ContextCompat.getColor(mContext,com.evtevik.feichangyunke.R.color.button_color));
            topbar_right_text.setText("加入错题本");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply to request 256 jumps to the page in the "count" extra, falling back to
        // page 0. A missing data Intent is not handled.
        if(Activity.RESULT_OK==resultCode){
            if(requestCode== 256){
                int count=data.getIntExtra("count",0);
                viewPager.setCurrentItem(count);
            }
        }
    }

    /**
     * Posts the question and set id. On code 200 it caches status "1" at count, shows the greyed,
     * unclickable label and a tips dialog whose buttons do nothing. Otherwise it toasts the server
     * message. Errors only hide the loading dialog.
     */
    void addQuestion(String questionId,final int count){
        HttpParams params = new HttpParams();
        params.put("questionId", questionId, new boolean[0]);
        params.put("ewId",ewId,new boolean[0]);
        OkGoUtils.post("addQuestion", "http://app001.example/bsyx/api/addMistakesQuestion", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                QuestionResolveActivity.this.hideLoadingDialog();
                CommEntry entry= JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    // Caching "1" means swiping back to this question restores the joined label
                    // without another request.
                    QuestionResolveActivity.this.entry.list.get(count).joinStatus="1";
                    topbar_right_text.setClickable(false);
                    topbar_right_text.setTextColor(ContextCompat.getColor(mContext,com.evtevik.feichangyunke.R.color.color_999999));
                    topbar_right_text.setText("已加入错题本");
                    MyDialog.showTipsDidalog(mContext, "加入错题本成功\n可在错题本中查看详情", "", "知道啦", new MyDialog.OnAlertViewClickListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void confirm(String ii) {

                        }
                    });
                }else{
                    showToast(entry.msg);
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                QuestionResolveActivity.this.hideLoadingDialog();
            }
        });
    }


    /**
     * Asks the server whether the question at count is already in the mistakes book. value1 is
     * cached into that list item before the label is updated, and only "1" or "0" change the
     * label.
     */
    void getJoinStatus(String questionId,final int count){
        HttpParams params = new HttpParams();
        params.put("questionId", questionId, new boolean[0]);
        params.put("ewId",ewId,new boolean[0]);
        OkGoUtils.post("getJoinStatus", "http://app001.example/bsyx/api/getJoinStatus", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                QuestionResolveActivity.this.hideLoadingDialog();
                CommEntry entry= JSonUtil.pramJoinStatus(response.body());
                if (entry.code == 200) {
                    QuestionResolveActivity.this.entry.list.get(count).joinStatus=entry.value1;
                    if(entry.value1.equals("1")){
                        topbar_right_text.setClickable(false);
                        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,com.evtevik.feichangyunke.R.color.color_999999));
                        topbar_right_text.setText("已加入错题本");
                    }else if(entry.value1.equals("0")){
                        topbar_right_text.setClickable(true);
                        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,com.evtevik.feichangyunke.R.color.button_color));
                        topbar_right_text.setText("加入错题本");
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                QuestionResolveActivity.this.hideLoadingDialog();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_question_resolve    ;
    }

    /**
     * The remaining BaseActivity hooks return fixed values: no event-bus binding, no custom
     * transition, a translucent status bar. The network and event handlers are empty, so this
     * screen does nothing on those callbacks.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

}
