/*
 * Acts as a hub. Three independent GET requests fill the two sections, and every edit happens in
 * another screen or in the photo upload, after which the data is fetched again. The loading dialog
 * opened in initViewsAndEvents is closed only by getInfo's callbacks, so it stays until
 * personalInformation answers. onResume also runs right after the first start, so the three
 * requests fire on opening as well as on each return from an edit screen. A photo change runs
 * pick, upload, save and reload in that order, with photoKey carried from the click to the save.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cx.xxx.zdjyyyx.R;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;

/**
 * The student's profile: basic information (ll_1) and school-roll information (ll_2). It shows
 * personalInformation (as MeFragment reads it), basicInformation (as ZhanghuAnQuanctivity reads it)
 * and learnInformation, and reloads them each time it comes back to the front. The phone row opens
 * UpdatePhoneActivity, the name row UpdateNameActivity, the parents' rows ParentInfoActivity, and
 * the other editable rows UpdateInfoActivity with the row's type. The two photo rows pick a picture,
 * upload it and save its address as the ID photo or the head picture.
 */
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.iv_zjhead)
    ImageView ivZjhead;
    @BindView(com.evtevik.feichangyunke.R.id.tv_tel)
    TextView tvTel;
    @BindView(com.evtevik.feichangyunke.R.id.tv_name)
    TextView tvName;
    @BindView(com.evtevik.feichangyunke.R.id.tv_enname)
    TextView tvEnname;
    @BindView(com.evtevik.feichangyunke.R.id.tv_vcnum)
    TextView tvVcnum;
    @BindView(com.evtevik.feichangyunke.R.id.tv_hznum)
    TextView tvHznum;
    @BindView(com.evtevik.feichangyunke.R.id.tv_sex)
    TextView tvSex;
    @BindView(com.evtevik.feichangyunke.R.id.tv_paxk)
    TextView tvPaxk;
    @BindView(com.evtevik.feichangyunke.R.id.tv_mingzu)
    TextView tvMingzu;
    @BindView(com.evtevik.feichangyunke.R.id.tv_jiguan)
    TextView tvJiguan;
    @BindView(com.evtevik.feichangyunke.R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(com.evtevik.feichangyunke.R.id.tv_birthdayaddress)
    TextView tvBirthdayaddress;
    @BindView(com.evtevik.feichangyunke.R.id.tv_jk)
    TextView tvJk;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xuexing)
    TextView tvXuexing;
    @BindView(com.evtevik.feichangyunke.R.id.tv_shengao)
    TextView tvShengao;
    @BindView(com.evtevik.feichangyunke.R.id.tv_weight)
    TextView tvWeight;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xingzuo)
    TextView tvXingzuo;
    @BindView(com.evtevik.feichangyunke.R.id.tv_hld)
    TextView tvHld;
    @BindView(com.evtevik.feichangyunke.R.id.tv_qizi)
    TextView tvQizi;
    @BindView(com.evtevik.feichangyunke.R.id.tv_kwbx)
    TextView tvKwbx;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xgzp)
    TextView tvXgzp;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xqah)
    TextView tvXqah;
    @BindView(com.evtevik.feichangyunke.R.id.tv_cytc)
    TextView tvCytc;
    @BindView(com.evtevik.feichangyunke.R.id.tv_tytz)
    TextView tvTytz;
    @BindView(com.evtevik.feichangyunke.R.id.tv_fmaddress)
    TextView tvFmaddress;
    @BindView(com.evtevik.feichangyunke.R.id.tv_teachertel)
    TextView tvTeachertel;
    @BindView(com.evtevik.feichangyunke.R.id.ll_1)
    LinearLayout ll1;
    @BindView(com.evtevik.feichangyunke.R.id.ll_2)
    LinearLayout ll2;
    @BindView(com.evtevik.feichangyunke.R.id.iv_xjhead)
    ImageView ivXjhead;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xj_name)
    TextView tvXjName;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xj_xuehao)
    TextView tvXjXuehao;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xj_nickname)
    TextView tvXjNickname;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xj_address)
    TextView tvXjAddress;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xj_school)
    TextView tvXjSchool;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xj_xueduan)
    TextView tvXjXueduan;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xj_nianji)
    TextView tvXjNianji;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xj_myclass)
    TextView tvXjMyclass;
    @BindView(com.evtevik.feichangyunke.R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(com.evtevik.feichangyunke.R.id.tv_teachername)
    TextView tv_teachername;
    @BindView(com.evtevik.feichangyunke.R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(com.evtevik.feichangyunke.R.id.tv_tp)
    TextView tv_tp;

    /**
     * Shown in both nickname rows until personalInformation supplies the stored one.
     */
    String nickname = "";
    /**
     * The field the next uploaded photo is saved under. It is set on the photo row click and read
     * after the upload succeeds.
     */
    String photoKey;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Defaults to empty text when the opener passes no nickname.
        nickname = extras.getString("nickname", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_personinfo;
    }

    @Override
    protected void initViewsAndEvents() {
        setSupportActionBar(commonToolbar);
        // The home arrow is handled in onOptionsItemSelected, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is shown in topbarTitle instead of the action bar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        topbarTitle.setText("个人资料");
        tv_tp.setText("请完善个人资料，否则会影响学习统计的准确性");
        tv_nickname.setText(nickname);
        tvXjNickname.setText(nickname);
        // Hidden only by getInfo's callbacks; getBasicInfo and getLearnInfo leave the dialog
        // alone.
        showLoadingDialog("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after the first start and after each return, so values changed in
        // UpdateInfoActivity, UpdateNameActivity, UpdatePhoneActivity or ParentInfoActivity show
        // up here without a result code.
        getInfo();
        getBasicInfo();
        getLearnInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow is handled here; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the head picture, name, nickname, sex and student number. Both sections show the name
     * and nickname, so those are set in pairs.
     */
    void getInfo() {
        OkGoUtils.get("getInfo", "https://app001.example/bsyx/api/personalInformation", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before the code check, so a failing answer also closes it.
                hideLoadingDialog();
                UserInfoEntry entry = JSonUtil.pramUserInfo2(response.body());
                if (entry.commEntry.code == 200) {
                    // ic_header is shown while loading and when the picture fails to load.
                    Glide.with(mContext).load(entry.studentHeader)
                            .placeholder(com.evtevik.feichangyunke.R.mipmap.ic_header)
                            .error(com.evtevik.feichangyunke.R.mipmap.ic_header)
                            .into(ivXjhead);
                    tvName.setText(entry.studentName);
                    tvXjName.setText(entry.studentName);
                    tv_nickname.setText(entry.studentNickname);
                    tvXjNickname.setText(entry.studentNickname);
                    tvSex.setText(entry.studentSex);
                    tvXjXuehao.setText(entry.studentNo);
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
     * Fills the basic section and the ID photo. It uses pramUserInfo, while getInfo uses
     * pramUserInfo2; both give a UserInfoEntry with a commEntry code.
     */
    void getBasicInfo() {
        OkGoUtils.get("getBasicInfo", "http://app001.example/bsyx/api/basicInformation", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UserInfoEntry entry = JSonUtil.pramUserInfo(response.body());
                if (entry.commEntry.code == 200) {
                    // The ID photo uses the same ic_header fallback as the head picture.
                    Glide.with(mContext).load(entry.studentIdPhoto)
                            .placeholder(com.evtevik.feichangyunke.R.mipmap.ic_header)
                            .error(com.evtevik.feichangyunke.R.mipmap.ic_header)
                            .into(ivZjhead);
                    tvTel.setText(entry.studentPhone);
                    tvEnname.setText(entry.studentNameEn);
                    tvVcnum.setText(entry.studentIdentityCard);
                    tvHznum.setText(entry.studentPassportCard);
                    // Favoritesubject feeds the row that info_8 edits under s_favorite_subject.
                    tvPaxk.setText(entry.Favoritesubject);
                    tvMingzu.setText(entry.studentEthnic);
                    tvJiguan.setText(entry.studentNativePlace);
                    tvBirthday.setText(entry.studentBirthday);
                    tvBirthdayaddress.setText(entry.studentBirthPlace);
                    tvJk.setText(entry.studentHealthy);
                    tvXuexing.setText(entry.studentBloodType);
                    tvShengao.setText(entry.studentHeight);
                    tvWeight.setText(entry.studentBodyWeight);
                    tvXingzuo.setText(entry.studentConstellation);
                    tvHld.setText(entry.studentHollandCode);
                    tvQizi.setText(entry.studentTemperamentType);
                    tvKwbx.setText(entry.studentRemediation);
                    // These four so values are the rows edited with up_type 3.
                    tvXgzp.setText(entry.soCharacter);
                    tvXqah.setText(entry.soHobby);
                    tvCytc.setText(entry.soSpeciality);
                    tvTytz.setText(entry.soCorporeity);
                    tvFmaddress.setText(entry.sfAddress);
                    // sfAddress goes to both the family-address row and the school-roll address
                    // row, which is why both of those rows edit sf_address.
                    tvXjAddress.setText(entry.sfAddress);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Fills the school, stage, grade and class, and the teacher's name and phone. Only code 200
     * updates the rows; otherwise they keep their last values.
     */
    void getLearnInfo() {
        OkGoUtils.get("getLearInfo", "http://app001.example/bsyx/api/learnInformation", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LearnInfoEntry entry = JSonUtil.pramLearnInfo(response.body());
                if (entry.commEntry.code == 200) {
                    tvXjSchool.setText(entry.slSchoolName);
                    tvXjXueduan.setText(entry.firstBoName);
                    tvXjNianji.setText(entry.gradeName);
                    tvXjMyclass.setText(entry.className);
                    tv_teachername.setText(entry.teacherName);
                    tvTeachertel.setText(entry.teacherPhone);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Opens UpdateInfoActivity for one field: type picks its input panel, upKey and upType are what
     * it posts, and the field's current text is the value it starts from.
     */
    private void updateInfo(String title, String type, String upType, String upKey, TextView current) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putString("up_type", upType);
        bundle.putString("up_key", upKey);
        // A null view gives empty starting text instead of failing.
        bundle.putString("need_info", current == null ? "" : current.getText().toString());
        readyGo(UpdateInfoActivity.class, bundle);
    }

    @OnClick({R.id.topbar_title,
            com.evtevik.feichangyunke.R.id.info_1, com.evtevik.feichangyunke.R.id.info_2, com.evtevik.feichangyunke.R.id.info_3,
            com.evtevik.feichangyunke.R.id.info_4, com.evtevik.feichangyunke.R.id.info_5, com.evtevik.feichangyunke.R.id.info_6,
            com.evtevik.feichangyunke.R.id.info_7, com.evtevik.feichangyunke.R.id.info_8, com.evtevik.feichangyunke.R.id.info_9,
            com.evtevik.feichangyunke.R.id.info_10, com.evtevik.feichangyunke.R.id.info_11, com.evtevik.feichangyunke.R.id.info_12,
            com.evtevik.feichangyunke.R.id.info_13, com.evtevik.feichangyunke.R.id.info_14, com.evtevik.feichangyunke.R.id.info_15,
            com.evtevik.feichangyunke.R.id.info_17, com.evtevik.feichangyunke.R.id.info_18, com.evtevik.feichangyunke.R.id.info_19,
            com.evtevik.feichangyunke.R.id.info_20, com.evtevik.feichangyunke.R.id.info_21, com.evtevik.feichangyunke.R.id.info_22,
            com.evtevik.feichangyunke.R.id.info_23, com.evtevik.feichangyunke.R.id.info_24, com.evtevik.feichangyunke.R.id.info_25,
            com.evtevik.feichangyunke.R.id.info_26, com.evtevik.feichangyunke.R.id.fm_info_1, com.evtevik.feichangyunke.R.id.fm_info_2,
            com.evtevik.feichangyunke.R.id.fm_info_3, com.evtevik.feichangyunke.R.id.fm_info_4, com.evtevik.feichangyunke.R.id.xj_info_1,
            com.evtevik.feichangyunke.R.id.xj_info_2, com.evtevik.feichangyunke.R.id.xj_info_3, com.evtevik.feichangyunke.R.id.xj_info_4,
            com.evtevik.feichangyunke.R.id.xj_info_5, com.evtevik.feichangyunke.R.id.xj_info_6, com.evtevik.feichangyunke.R.id.xj_info_7,
            com.evtevik.feichangyunke.R.id.xj_info_8, com.evtevik.feichangyunke.R.id.xj_info_9, com.evtevik.feichangyunke.R.id.xj_info_10})
    public void onViewClicked(View view) {
        // Each editable row passes a title, an input-panel type, an up_type and an up_key. For
        // example, info_14 opens 身高 with type 14, up_type 1, up_key s_height and the current
        // height text as its starting value. type is mostly the row number, with fm_3 and xj_2
        // used for the family address and the school-roll name. up_type is 1 for the s_ keys, 2
        // for the sf_ keys and 3 for the so_ keys.
        switch (view.getId()) {
            case com.evtevik.feichangyunke.R.id.info_1:
            case com.evtevik.feichangyunke.R.id.xj_info_1:
                // info_1 saves under s_id_photo and xj_info_1 under s_header. The key must be set
                // before the picker opens because upPhoto reads it only after the upload.
                photoKey = view.getId() == com.evtevik.feichangyunke.R.id.info_1 ? "s_id_photo" : "s_header";
                // Opens the picker in single mode with request code 0x100, which onActivityResult
                // checks.
                ImageSelector.builder().useCamera(true).setSingle(true).start(this, 0x100);
                break;
            case com.evtevik.feichangyunke.R.id.xj_info_2:
                // The school-roll name row edits s_name through UpdateInfoActivity, while the
                // basic-section name row opens UpdateNameActivity.
                updateInfo("姓名", "xj_2", "1", "s_name", tvXjName);
                break;
            case com.evtevik.feichangyunke.R.id.xj_info_4:
                // Same type and key as info_25, so both nickname rows edit the one value.
                updateInfo("昵称", "25", "1", "s_nickname", tvXjNickname);
                break;
            case com.evtevik.feichangyunke.R.id.xj_info_5:
                // Same as fm_info_3: both address rows edit sf_address with up_type 2.
                updateInfo("家庭住址", "fm_3", "2", "sf_address", tvXjAddress);
                break;
            case com.evtevik.feichangyunke.R.id.fm_info_4:
                // No row text is passed, so the family phone opens with empty text and is posted
                // as sf_phone with up_type 2.
                updateInfo("家庭联系电话", "fm_4", "2", "sf_phone", null);
                break;
            case com.evtevik.feichangyunke.R.id.info_2:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                readyGo(UpdatePhoneActivity.class, bundle);
                break;
            case com.evtevik.feichangyunke.R.id.info_3:
                // The basic-section name row opens its own screen with no extras.
                readyGo(UpdateNameActivity.class);
                break;
            case com.evtevik.feichangyunke.R.id.info_4:
                updateInfo("英文名", "4", "1", "s_name_en", tvEnname);
                break;
            case com.evtevik.feichangyunke.R.id.info_5:
                updateInfo("身份证号", "5", "1", "s_identity_card", tvVcnum);
                break;
            case com.evtevik.feichangyunke.R.id.info_6:
                updateInfo("护照号", "6", "1", "s_passport_card", tvHznum);
                break;
            case com.evtevik.feichangyunke.R.id.info_7:
                updateInfo("性别", "7", "1", "s_sex", tvSex);
                break;
            case com.evtevik.feichangyunke.R.id.info_8:
                updateInfo("偏爱学科", "8", "1", "s_favorite_subject", tvPaxk);
                break;
            case com.evtevik.feichangyunke.R.id.info_9:
                updateInfo("民族", "9", "1", "s_ethnic", tvMingzu);
                break;
            case com.evtevik.feichangyunke.R.id.info_10:
                updateInfo("籍贯", "10", "1", "s_native_place", tvJiguan);
                break;
            case com.evtevik.feichangyunke.R.id.info_11:
                updateInfo("出生日期", "11", "1", "s_birthday", tvBirthday);
                break;
            case com.evtevik.feichangyunke.R.id.info_12:
                updateInfo("出生地", "12", "1", "s_birth_place", tvBirthdayaddress);
                break;
            case com.evtevik.feichangyunke.R.id.info_13:
                updateInfo("健康状况", "13", "1", "s_healthy", tvJk);
                break;
            case com.evtevik.feichangyunke.R.id.info_14:
                updateInfo("身高", "14", "1", "s_height", tvShengao);
                break;
            case com.evtevik.feichangyunke.R.id.info_15:
                updateInfo("体重", "15", "1", "s_body_weight", tvWeight);
                break;
            case com.evtevik.feichangyunke.R.id.info_17:
                updateInfo("星座", "17", "1", "s_constellation", tvXingzuo);
                break;
            case com.evtevik.feichangyunke.R.id.info_18:
                updateInfo("霍兰德代码", "18", "1", "s_holland_code", tvHld);
                break;
            case com.evtevik.feichangyunke.R.id.info_19:
                updateInfo("气质类型", "19", "1", "s_temperament_type", tvQizi);
                break;
            case com.evtevik.feichangyunke.R.id.info_20:
                updateInfo("课外补习", "20", "1", "s_remediation", tvKwbx);
                break;
            case com.evtevik.feichangyunke.R.id.info_21:
                updateInfo("性格自评", "21", "3", "so_character", tvXgzp);
                break;
            case com.evtevik.feichangyunke.R.id.info_22:
                updateInfo("兴趣爱好", "22", "3", "so_hobby", tvXqah);
                break;
            case com.evtevik.feichangyunke.R.id.info_23:
                updateInfo("才艺特长", "23", "3", "so_speciality", tvCytc);
                break;
            case com.evtevik.feichangyunke.R.id.info_24:
                updateInfo("体育特长", "24", "3", "so_corporeity", tvTytz);
                break;
            case com.evtevik.feichangyunke.R.id.info_25:
                updateInfo("昵称", "25", "1", "s_nickname", tv_nickname);
                break;
            case com.evtevik.feichangyunke.R.id.fm_info_1:
            case com.evtevik.feichangyunke.R.id.fm_info_2:
                // Both parent rows open the same ParentInfoActivity with no extras.
                readyGo(ParentInfoActivity.class);
                break;
            case com.evtevik.feichangyunke.R.id.fm_info_3:
                updateInfo("家庭住址", "fm_3", "2", "sf_address", tvFmaddress);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, request code and data are all checked, so a cancelled picker changes
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 0x100 && data != null) {
            ArrayList<String> selectList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
            // Only the first path is used, matching the picker's single mode.
            if (selectList != null && !selectList.isEmpty()) upPhoto(new File(selectList.get(0)));
        }
    }

    /** Uploads the picked picture, then saves its address under photoKey and shows it. */
    void upPhoto(File file) {
        // The dialog stays open across both requests. It is closed by an upload error, a failed
        // code, a failed save, or by getInfo after a successful save.
        showLoadingDialog("上传中请稍后");
        HttpParams params = new HttpParams();
        params.put("file", file);
        // Posts the file under the field "file", and pramUpLoadImg reads the answer.
        OkGoUtils.post("upfile", "http://app001.example/bsyx/api/upload", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry commEntry = JSonUtil.pramUpLoadImg(response.body());
                // Any code other than 200 stops here, so no save request is made.
                if (commEntry.code != 200) {
                    hideLoadingDialog();
                    showToast(commEntry.msg);
                    return;
                }
                HttpParams save = new HttpParams();
                // value1 holds the uploaded file's address. It is posted under photoKey, so for
                // xj_info_1 the request carries s_header with that address and type 1.
                save.put(photoKey, commEntry.value1);
                save.put("type", "1");
                OkGoUtils.post("updateInfo", "https://app.example/api/updateBasicInformation", save, null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Reloads both picture sources: getInfo's callback closes the dialog and
                        // shows the head picture, and getBasicInfo refreshes the ID photo.
                        getInfo();
                        getBasicInfo();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed save closes the dialog and shows 保存失败 without reloading.
                        hideLoadingDialog();
                        showToast("保存失败");
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed upload only closes the dialog.
                hideLoadingDialog();
            }
        });
    }
}
