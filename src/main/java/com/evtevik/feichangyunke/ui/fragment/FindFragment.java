/*
 * Loads the discover entries with one GET the first time the page is shown and lists them with
 * their icons. Later visits do not reload; the list changes only when the empty text is tapped as
 * a retry. A tapped row passes its entry's code to openDiscover, which opens it.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 发现: the discover entries (name and icon) from the same request as HomeFragment's discover strip.
 */
public class FindFragment extends BaseFragment {

    /**
     * List, empty text and adapter are all assigned in initViewsAndEvents, before any request can
     * call back.
     */
    RecyclerView rv;
    TextView tvEmpty;
    DiscoverListAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initViewsAndEvents() {
        View view = getView();
        TextView title = view.findViewById(com.cx.xxx.zdjyyyx.R.id.topbar_title);
        title.setText("发现");
        rv = view.findViewById(R.id.rv);
        tvEmpty = view.findViewById(R.id.tv_empty);
        adapter = new DiscoverListAdapter();
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // The empty text doubles as a retry button.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disList();
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        disList();
    }

    /**
     * Left empty on purpose of the shown behaviour: the list loaded once stays until a retry.
     */
    @Override
    protected void onUserVisible() {
    }

    void disList() {
        HttpParams params = new HttpParams();
        params.put("type", "0");
        OkGoUtils.get("disList", "http://api.example/bsyx/api/discoverList", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DiscoverEntry discoverEntry = JSonUtil.pramDiscover(response.body());
                // A non-200 answer keeps the current rows and, unlike the collect pages, shows no
                // message.
                if (discoverEntry.commEntry.code == 200) {
                    adapter.refresh(discoverEntry.list);
                }
                // Runs after either branch, so the empty text appears only when there is nothing
                // to show, e.g. after a failed first load.
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error leaves the rows as they are and only updates the empty text,
                // which the user can tap to try again.
                tvEmpty.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * One row per discover entry: its icon (imgSrc) and its name; a tap opens the entry.
     */
    class DiscoverListAdapter extends RecyclerView.Adapter<DiscoverListAdapter.ViewHolder> {
        /**
         * Null until the first answer with code 200; getItemCount counts null as 0.
         */
        private List<DiscoverEntry> list;

        public void refresh(List<DiscoverEntry> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DiscoverEntry entry = list.get(position);
            holder.tvName.setText(entry.name);
            // A null or empty imgSrc sets the default image directly without calling Glide;
            // otherwise the default image shows while loading and ic_default_faild replaces it if
            // loading fails.
            if (TextUtils.isEmpty(entry.imgSrc)) {
                holder.ivIcon.setImageResource(R.mipmap.ic_default_img);
            } else {
                Glide.with(mContext).load(entry.imgSrc)
                        .placeholder(R.mipmap.ic_default_img)
                        .error(R.mipmap.ic_default_faild).into(holder.ivIcon);
            }
            // Set again on every bind, so a recycled row always opens the entry it currently
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // entry is captured from this bind, so the click uses that row's code even
                    // after the list is refreshed.
                    openDiscover(entry.code);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvName;

            ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.iv_icon);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
