/*
 * Second level of a chapter tree. Each PracticeZJEntry row shows its tcName, and the ll and v_1
 * views appear only when the row's isLastStage is not "0". A tap on a row reports its bound
 * position through OnClick. getAllChildByChapter posts a chapter id and a question-type flag,
 * parses the reply, and on code 200 with a non-empty child list stores those children on the row
 * at the given position and redraws; an empty list shows a toast instead.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PracticeZJEntry;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class PracticeZhangJieChild2Adapter extends RecyclerView.Adapter<PracticeZhangJieChild2Adapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Must be non-null, because it is compared with "1" when a request is built: "1" sends type
     * "2", and any other value sends type "1".
     */
    private String tk_type;

    private List<PracticeZJEntry> list;

    private PracticeZhangJieChild2Adapter.OnClick onItemClickListener;

    private int mScreenWidth;


    public void setOnItemClickListener(PracticeZhangJieChild2Adapter.OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //这个函数提供了外部让内部数据获取的方式
    public List<PracticeZJEntry> getList() {
        return list;
    }

    //这个函数提供给子项移除的功能
    public void remove(int position) {
        // Negative positions and a position equal to the size are ignored. After a removal, the
        // later rows are rebound so their captured positions shift down by one.
        if (position < 0) return;
        if (null != list && position != getList().size()) {
            list.remove(position);
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    //这个函数提供给List清空的功能
    public void clear() {
        if (null != list) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public PracticeZhangJieChild2Adapter(Context context, String tk_type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context); //将上下文转化成布局填充器
        this.tk_type = tk_type;
    }


    @Override
    public PracticeZhangJieChild2Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false keeps the layout parameters from
        // the item XML.
        View convertView = inflater.inflate(R.layout.item_zhangjiechild, viewGroup, false);

        return new PracticeZhangJieChild2Adapter.ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(PracticeZhangJieChild2Adapter.ViewHolder viewHolder, final int position) {
        PracticeZJEntry entry = list.get(position);
        viewHolder.tv_name.setText(entry.tcName);

        //如果此级分类不是末级分类
        if (entry.isLastStage.equals("0")) {
            viewHolder.ll.setVisibility(View.GONE);
            viewHolder.v_1.setVisibility(View.GONE);

        } else {        //如果此级分类已是末级分类，调整UI
            viewHolder.ll.setVisibility(View.VISIBLE);
            viewHolder.v_1.setVisibility(View.VISIBLE);
        }

        // Reports the position captured at this bind to the listener, if one has been set.
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list.
        return list == null ? 0 : list.size();
    }

    //这个函数提供外界刷新数据的功能
    public void refresh(List<PracticeZJEntry> list) {
        // Replaces the list reference and redraws. PracticeZhangJieChildAdapter passes its own
        // entry.list here, so both adapters share that list.
        this.list = list;
        notifyDataSetChanged();
    }

    //这个函数提供为List添加附加数据的功能
    public void add(List<PracticeZJEntry> list) {
        // refresh must already have set a list, because addAll is called on it directly.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Non-static holder; ButterKnife fills ll, tv_name, line and v_1 from item_zhangjiechild.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.v_1)
        View v_1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the index of the tapped row in this adapter's current list.
     */
    public interface OnClick {
        void onClick(int position);
    }


    //根据此级别的id去获取下级目录
    void getAllChildByChapter(String userId, int position) {
        // The userId argument is sent as chapterId. The type is derived from tk_type, so tk_type
        // "1" sends type "2" and "3" sends type "1".
        HttpParams params = new HttpParams();
        params.put("chapterId", userId);
        params.put("type", tk_type.equals("1") ? "2" : "1");

        OkGoUtils.post("getAllChildByChapter", "http://api.example/api/getAllChildByChapter", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // JSonUtil.pramPracticeZJ turns the body into an entry that carries the reply code
                // in commEntry and the child entries in list.
                PracticeZJEntry entry = JSonUtil.pramPracticeZJ(response.body());
                // Only code 200 is handled; any other code leaves the data unchanged and shows
                // nothing.
                if (entry.commEntry.code == 200) {
                    if (entry.list.size() > 0) {
                        // position must still point at the same row as when the request was made;
                        // the children replace that row's list, and the whole list is redrawn.
                        getList().get(position).list = entry.list;
                        notifyDataSetChanged();

                    } else {
                        // An empty child list shows a centred, long-duration toast and changes no
                        // data.
                        Toast result = Toast.makeText(context, "暂无习题数据", Toast.LENGTH_LONG);
                        result.setGravity(Gravity.CENTER, 0, 0);
                        result.show();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors get only the default StringCallback handling.
                super.onError(response);
            }
        });
    }


}
