/*
 * First level of a chapter tree with expandable rows. A row whose isLastStage is "0" hosts a
 * nested RecyclerView backed by a PracticeZhangJieChild2Adapter built over that row's children.
 * Tapping the row's name fetches the children on the first tap and toggles the nested list after
 * that. Final rows show ll and v_1 and report their position through OnClick.onClick, and a tap on
 * a nested row reports that child's tcId through onChildClick. Fetched children are stored in the
 * shared list's entry.list, and notifyDataSetChanged rebinds the row so they appear.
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

public class PracticeZhangJieChildAdapter extends RecyclerView.Adapter<PracticeZhangJieChildAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Passed on to every nested adapter and also used to derive the request type; it must be
     * non-null.
     */
    private String tk_type;

    private List<PracticeZJEntry> list;

    private PracticeZhangJieChildAdapter.OnClick onItemClickListener;

    private int mScreenWidth;


    public void setOnItemClickListener(PracticeZhangJieChildAdapter.OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //这个函数提供了外部让内部数据获取的方式
    public List<PracticeZJEntry> getList() {
        return list;
    }

    //这个函数提供给子项移除的功能
    public void remove(int position) {
        // Negative positions and a position equal to the size are ignored. After a removal, the
        // later rows are rebound so their captured positions and nested adapters follow the shift.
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

    public PracticeZhangJieChildAdapter(Context context, String tk_type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context); //将上下文转化成布局填充器
        this.tk_type = tk_type;
    }


    @Override
    public PracticeZhangJieChildAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false keeps the item XML's layout
        // parameters.
        View convertView = inflater.inflate(R.layout.item_zhangjie, viewGroup, false);

        return new PracticeZhangJieChildAdapter.ViewHolder(convertView);
    }

    /**
     * The visibility of ll, v_1 and rv is set on both branches, so a recycled holder never keeps
     * the previous row's state. isLastStage must be non-null.
     */
    @Override
    public void onBindViewHolder(PracticeZhangJieChildAdapter.ViewHolder holder, final int position) {
        PracticeZJEntry entry = list.get(position);
        holder.tv_name.setText(entry.tcName);

        //如果此级分类不是末级分类
        if (entry.isLastStage.equals("0")) {
            holder.ll.setVisibility(View.GONE);
            holder.v_1.setVisibility(View.GONE);
            // A fresh nested adapter is built on every bind. rv is shown once the children are loaded.
            holder.rv.setVisibility(entry.list != null && entry.list.size() > 0 ? View.VISIBLE : View.GONE);
            // The nested adapter stores entry.list by reference, so the index i in its click
            // callback lines up with entry.list.
            PracticeZhangJieChild2Adapter adapter = new PracticeZhangJieChild2Adapter(context,tk_type);
            adapter.refresh(entry.list);
            adapter.setOnItemClickListener(new PracticeZhangJieChild2Adapter.OnClick() {
                @Override
                public void onClick(int i) {
                    // onItemClickListener is called here without a null check, so it must be set
                    // before any nested row can be tapped.
                    String tcId = adapter.getList().get(i).tcId;
                    onItemClickListener.onChildClick(tcId);
                }
            });

            // On a recycled holder, this replaces the nested adapter that an earlier bind
            // installed.
            holder.rv.setAdapter(adapter);
        } else {        //如果此级分类已是末级分类，调整UI,并且不显示rv
            holder.ll.setVisibility(View.VISIBLE);
            holder.v_1.setVisibility(View.VISIBLE);
            // Final rows never show the nested list.
            holder.rv.setVisibility(View.GONE);
        }

        // Three cases. A final row reports its position. A non-final row with no children yet
        // starts a fetch. A non-final row that already has children toggles rv. For example, the
        // first tap fetches, the reply rebinds the row with rv showing, the second tap hides rv
        // and the third shows it again.
        holder.tv_name.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    if(entry.isLastStage.equals("0")){      //如果有下级目录
                        if(entry.list!=null&&entry.list.size()>0){      //如果已经获取到了下级目录
                            // The toggle changes only the view and is not stored anywhere. Any
                            // later notifyDataSetChanged rebinds the row and shows rv again,
                            // because entry.list is still non-empty.
                            if(holder.rv.getVisibility()==View.VISIBLE){
                                holder.rv.setVisibility(View.GONE);
                            }else {
                                holder.rv.setVisibility(View.VISIBLE);
                            }
                        }else {         //如果没有获取到下级目录
                            // On success the rebind gives the nested adapter the new children,
                            // shown in rv.
                            getAllChildByChapter(entry.tcId,position);
                        }

                    }else {         //如果没有下级目录
                        onItemClickListener.onClick(position);
                    }
                }
            }
        });

        // ll is GONE on non-final rows, so in practice only final rows can deliver this click.
        holder.ll.setOnClickListener(new OnMultiClickListener() {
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
        // Replaces the list reference and redraws every row together with its nested list.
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
     * Non-static holder; ButterKnife fills ll, tv_name, line, v_1 and the nested rv from
     * item_zhangjie.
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
        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClick carries the index of a final row in this list; onChildClick carries the tcId of the
     * tapped entry in a nested list.
     */
    public interface OnClick {
        void onClick(int position);

        void onChildClick(String childId);
    }


    //根据此级别的id去获取下级目录
    void getAllChildByChapter(String userId,int position) {
        // The userId argument is sent as chapterId.
        HttpParams params = new HttpParams();
        params.put("chapterId", userId);
        // tk_type "1" sends type "2"; any other value, for example "2", sends type "1".
        params.put("type", tk_type.equals("1")?"2":"1");

        OkGoUtils.post("getAllChildByChapter", "http://api.example/api/getAllChildByChapter", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The parsed entry carries the reply code in commEntry and the children in list.
                PracticeZJEntry entry = JSonUtil.pramPracticeZJ(response.body());
                // Any code other than 200 is ignored without any feedback.
                if (entry.commEntry.code == 200) {
                    if (entry.list.size() > 0) {
                        // Storing the children on the shared row and calling notifyDataSetChanged
                        // makes onBindViewHolder build a nested adapter over them and show rv.
                        // position must still refer to the same row when the reply arrives.
                        getList().get(position).list = entry.list;
                        notifyDataSetChanged();

                    }else {
                        // An empty child list leaves the row unchanged and shows a centred,
                        // long-duration toast, so the next tap on the name fetches again.
                        Toast result = Toast.makeText(context, "暂无习题数据", Toast.LENGTH_LONG);
                        result.setGravity(Gravity.CENTER, 0, 0);
                        result.show();
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Errors get only the default StringCallback handling; the row keeps no children,
                // so a later tap retries.
                super.onError(response);
            }
        });
    }

}
