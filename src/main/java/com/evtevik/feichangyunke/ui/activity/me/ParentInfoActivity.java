/*
 * Shows the father's and mother's details from a remote endpoint and lets each of twelve rows open
 * UpdateInfoActivity to edit one field. initViewsAndEvents sets the title, shows a loading dialog
 * and calls getInfo. onResume calls getInfo again, so returning from an edit screen reloads the
 * values. getInfo sends a GET through OkGoUtils and parses the body with JSonUtil.pramParentInfo.
 * Only when the code is 200 does setInfo copy the twelve parent fields into the bound TextViews. A
 * click on a row builds a Bundle of title, type, up_type and up_key and starts the edit screen.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.bean.ParentInfoEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class ParentInfoActivity extends BaseActivity {
    /**
     * ParentInfoActivity_ViewBinding fills these views and sets them back to null in unbind, so
     * they can only be used while the binding is live. topbarTitle takes its id from the imported
     * com.cx.xxx.zdjyyyx.R, while the others name com.evtevik.feichangyunke.R explicitly, and
     * every id must exist in activity_parentinfo.
     */
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.tv_f_name)
    TextView tvFName;
    @BindView(com.evtevik.feichangyunke.R.id.tv_f_tel)
    TextView tvFTel;
    @BindView(com.evtevik.feichangyunke.R.id.tv_f_xueli)
    TextView tvFXueli;
    @BindView(com.evtevik.feichangyunke.R.id.tv_f_zhiye)
    TextView tvFZhiye;
    @BindView(com.evtevik.feichangyunke.R.id.tv_f_zhiwei)
    TextView tvFZhiwei;
    @BindView(com.evtevik.feichangyunke.R.id.tv_f_danwei)
    TextView tvFDanwei;
    @BindView(com.evtevik.feichangyunke.R.id.tv_m_name)
    TextView tvMName;
    @BindView(com.evtevik.feichangyunke.R.id.tv_m_tel)
    TextView tvMTel;
    @BindView(com.evtevik.feichangyunke.R.id.tv_m_xueli)
    TextView tvMXueli;
    @BindView(com.evtevik.feichangyunke.R.id.tv_m_zhiye)
    TextView tvMZhiye;
    @BindView(com.evtevik.feichangyunke.R.id.tv_m_zhiwei)
    TextView tvMZhiwei;
    @BindView(com.evtevik.feichangyunke.R.id.tv_m_danwei)
    TextView tvMDanwei;

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("父母信息");

        // The dialog is shown only here, never in onResume. Both the success and the error
        // callback hide it, so the first load closes it however the request ends.
        showLoadingDialog("");
        // onResume also calls getInfo, so the first display sends the request twice. Each response
        // fills the same views on its own.
        getInfo();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after UpdateInfoActivity closes, so
        // edited values are fetched again. No loading dialog is shown for these reloads.
        getInfo();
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
    protected boolean isApplyStatusBarTranslucency() {
        return true;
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
        // Returns false while onPubEvent is empty, so no event reaches this screen through that
        // hook.
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Requested before super.onCreate, so the orientation is set before the rest of
            // creation runs. Any exception from the request is ignored and creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        } catch (Exception ignored) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must hold every id bound in ParentInfoActivity_ViewBinding, including info_1
        // to info_12, because that class looks each one up as a required view.
        return com.evtevik.feichangyunke.R.layout.activity_parentinfo;
    }

    void getInfo() {
        HttpParams params = new HttpParams();
        // The first argument is the tag given to OkGoUtils. params is empty and adds no values of
        // its own, and the fourth argument is null.
        OkGoUtils.get("getInfo", "https://app.example/bsyx/api/parentsInformation", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before parsing, so it closes even when the response code is
                // not 200.
                hideLoadingDialog();

                ParentInfoEntry parentInfoEntry = JSonUtil.pramParentInfo(response.body());
                // Any other code leaves the views with their previous text and shows no message.
                if (parentInfoEntry.commEntry.code == 200) {
                    setInfo(parentInfoEntry);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only the dialog is affected: the views keep whatever values the last successful
                // load set.
                hideLoadingDialog();
            }
        });
    }

    /**
     * Copies the twelve strings unchanged, and a null string shows as empty text. The Danwei views
     * take the company fields and the Zhiwei views take the position fields.
     */
    private void setInfo(ParentInfoEntry entry) {
        tvFName.setText(entry.sfFatherName);
        tvFTel.setText(entry.sfFatherPhone);
        tvFXueli.setText(entry.sfFatherEdu);
        tvFZhiye.setText(entry.sfFatherCareer);
        tvFDanwei.setText(entry.sfFatherCompany);
        tvFZhiwei.setText(entry.sfFatherPostion);

        tvMName.setText(entry.sfMotherName);
        tvMTel.setText(entry.sfMotherPhone);
        tvMXueli.setText(entry.sfMotherEdu);
        tvMZhiye.setText(entry.sfMotherCareer);
        tvMDanwei.setText(entry.sfMotherCompany);
        tvMZhiwei.setText(entry.sfMotherPostion);
    }

    @OnClick({com.evtevik.feichangyunke.R.id.info_1, com.evtevik.feichangyunke.R.id.info_2, com.evtevik.feichangyunke.R.id.info_3,
            com.evtevik.feichangyunke.R.id.info_4, com.evtevik.feichangyunke.R.id.info_5, com.evtevik.feichangyunke.R.id.info_6,
            com.evtevik.feichangyunke.R.id.info_7, com.evtevik.feichangyunke.R.id.info_8, com.evtevik.feichangyunke.R.id.info_9,
            com.evtevik.feichangyunke.R.id.info_10, com.evtevik.feichangyunke.R.id.info_11, com.evtevik.feichangyunke.R.id.info_12})
    public void onViewClicked(View view) {
        // Rows info_1 to info_6 edit father fields and info_7 to info_12 edit mother fields. Every
        // case sends up_type "2", and up_key names the field to change. Matching father and mother
        // rows mostly share title and type; for example, info_2 and info_8 both send sf_2, with
        // up_keys sf_father_phone and sf_mother_phone. An id outside the twelve does nothing.
        Bundle mBundle;
        switch (view.getId()) {
            case com.evtevik.feichangyunke.R.id.info_1:
                mBundle = new Bundle();
                mBundle.putString("title", "姓名");
                mBundle.putString("type", "sf_1");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_father_name");
                // Starts UpdateInfoActivity with this bundle. Coming back triggers onResume, which
                // calls getInfo again to refresh the values.
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_2:
                mBundle = new Bundle();
                mBundle.putString("title", "联系电话");
                mBundle.putString("type", "sf_2");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_father_phone");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_3:
                mBundle = new Bundle();
                mBundle.putString("title", "选择学历");
                mBundle.putString("type", "sf_3");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_father_edu");
                mBundle.putString("up_key", "sf_father_edu");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_4:
                mBundle = new Bundle();
                mBundle.putString("title", "职业");
                mBundle.putString("type", "sf_4");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_father_career");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_5:
                mBundle = new Bundle();
                mBundle.putString("title", "职位");
                mBundle.putString("type", "sf_5");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_father_position");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_6:
                mBundle = new Bundle();
                mBundle.putString("title", "工作单位");
                mBundle.putString("type", "sf_6");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_father_company");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_7:
                mBundle = new Bundle();
                mBundle.putString("title", "姓名");
                mBundle.putString("type", "sf_1");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_mother_name");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_8:
                mBundle = new Bundle();
                mBundle.putString("title", "联系电话");
                mBundle.putString("type", "sf_2");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_mother_phone");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_9:
                mBundle = new Bundle();
                mBundle.putString("title", "选择学历");
                mBundle.putString("type", "sf_3");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_mother_edu");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_10:
                mBundle = new Bundle();
                mBundle.putString("title", "职业");
                mBundle.putString("type", "sf_4");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_mother_career");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_11:
                mBundle = new Bundle();
                mBundle.putString("title", "职位");
                mBundle.putString("type", "sf_6");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_mother_position");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_12:
                mBundle = new Bundle();
                mBundle.putString("title", "工作单位");
                mBundle.putString("type", "sf_6");
                mBundle.putString("up_type", "2");
                mBundle.putString("up_key", "sf_mother_company");
                readyGo(UpdateInfoActivity.class, mBundle);
                break;
        }
    }
}
