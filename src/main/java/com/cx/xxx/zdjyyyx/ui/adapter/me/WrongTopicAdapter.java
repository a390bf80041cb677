/*
 * Binds each wrong-question summary to one row that shows the subject name, the unsolved and
 * solved counts, and an icon chosen from the subject name. Every row uses the same layout.
 */
package com.cx.xxx.zdjyyyx.ui.adapter.me;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.me.WrongTopic;
import com.cx.xxx.zdjyyyx.ui.base.BaseRecyclerAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseViewHolder;

/**
 * 错题集
 */

public class WrongTopicAdapter extends BaseRecyclerAdapter<WrongTopic> {
    public WrongTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        WrongTopic bean = getBean(position);
        ImageView cv = (ImageView) holder.getView(R.id.cv_top);
        TextView tvSubject = (TextView) holder.getView(R.id.tv_subject);
        TextView tvNoCount = (TextView) holder.getView(R.id.tv_no_count);
        TextView tvYesCount = (TextView) holder.getView(R.id.tv_yes_count);

        tvSubject.setText(bean.getSubjectName());
        tvNoCount.setText(bean.getNotSolveCount());
        tvYesCount.setText(bean.getSolveCount());
        // The icon is worked out from the subject name text, not from any id. A name that matches
        // none of the subject keywords gets the default image.
        cv.setImageResource(getIV(bean.getSubjectName()));
    }

    /**
     * Tests the name against a fixed series of subject substrings and returns the icon of the
     * first match. The name must be non-null because contains is called on it directly. Two
     * different keywords lead to the same ic_mxtk_zz icon. An empty name matches nothing and falls
     * through to ic_default_img.
     */
    private int getIV(String name){
        if (name.contains("语文")){
            return R.mipmap.ic_mxtk_yw;
        }else if(name.contains("数学")){
            return R.mipmap.ic_mxtk_sx;
        }else if(name.contains("物理")){
            return R.mipmap.ic_mxtk_wl;
        }else if(name.contains("英语")){
            return R.mipmap.ic_mxtk_yy;
        }else if(name.contains("化学")){
            return R.mipmap.ic_mxtk_hx;
        }else if(name.contains("生物")){
            return R.mipmap.ic_mxtk_sw;
        }else if(name.contains("道德与法治")){
            return R.mipmap.ic_mxtk_zz;
        }else if(name.contains("政治")){
            return R.mipmap.ic_mxtk_zz;
        }else if(name.contains("历史")){
            return R.mipmap.ic_mxtk_ls;
        }else if(name.contains("地理")){
            return R.mipmap.ic_mxtk_dl;
        }else {
            return R.mipmap.ic_default_img;
        }
    }

    /**
     * Ignores viewType: every row inflates the same layout.
     */
    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_wrong_topic;
    }
}
