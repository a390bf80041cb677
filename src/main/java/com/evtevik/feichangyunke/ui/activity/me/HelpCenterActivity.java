/*
 * Loads the help types once at start and keeps them in two parallel lists: the spinner's names,
 * and helps, whose entries hold each type's questions. Choosing a spinner entry hands the list at
 * the same index to HelpAdapter. HelpAdapter's rows open the detail screen with the question's id
 * and title. Because setHelps fills names and helps in the same loop, index i of one always
 * matches index i of the other.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cx.xxx.zdjyyyx.R;
import com.evtevik.feichangyunke.ui.activity.HelpCenterDetailActivity;
import com.evtevik.feichangyunke.ui.adapter.SpinnerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Help center: findHelps gives the help types, each with its questions. The spinner picks a type,
 * the list shows its questions, and a question opens HelpCenterDetailActivity. The top-bar icon
 * opens the feedback screen.
 */
public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.spinner_type)
    Spinner spinner_type;
    @BindView(com.evtevik.feichangyunke.R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    /** One list of [id, title] pairs per help type, in the order of the spinner's names. */
    List<List<String[]>> helps = new ArrayList<>();
    HelpAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_helpcenter;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("帮助中心");
        topbar_right_iv1.setImageResource(com.evtevik.feichangyunke.R.mipmap.ic_edit);
        topbar_right_iv1.setVisibility(View.VISIBLE);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HelpAdapter();
        rv.setAdapter(adapter);

        // A selection change only swaps the shown list and makes no request.
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes helps directly, which holds because both lists are filled
                // together in setHelps.
                adapter.refresh(helps.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The dialog is hidden in both request callbacks.
        showLoadingDialog("");
        getHelps();
    }

    void getHelps() {
        OkGoUtils.get("getHelps", "http://api.example/bsyx/api/findHelps", new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String body = response.body();
                // The body is read twice: once here for the status code, then again in setHelps
                // for the data. Any code other than 200 leaves the screen empty.
                if (JSonUtil.pramCommJson(body).code == 200) {
                    setHelps(body);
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
     * data is an array of help types {typeName, helps: [{id, title}]}.
     */
    private void setHelps(String json) {
        List<String> names = new ArrayList<>();
        // Clearing first means a reload replaces the types instead of appending to them.
        helps.clear();
        try {
            JSONArray data = new JSONObject(json).optJSONArray("data");
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject type = data.optJSONObject(i);
                    names.add(JSonUtil.myOptString(type, "typeName"));
                    // Every type gets a list, even without a helps array, so the indexes stay
                    // aligned. For example, [{typeName A, helps [{id 1, title x}]}, {typeName B}]
                    // gives names [A, B] and helps [[[1, x]], []].
                    List<String[]> items = new ArrayList<>();
                    JSONArray list = type.optJSONArray("helps");
                    if (list != null) {
                        for (int j = 0; j < list.length(); j++) {
                            JSONObject help = list.optJSONObject(j);
                            items.add(new String[]{JSonUtil.myOptString(help, "id"), JSonUtil.myOptString(help, "title")});
                        }
                    }
                    helps.add(items);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new spinner adapter is built each time from the names gathered, even if parsing
        // stopped early.
        spinner_type.setAdapter(new SpinnerAdapter(mContext, names));
        // With no types, the list is given an empty list instead of calling get(0) on nothing.
        adapter.refresh(helps.isEmpty() ? new ArrayList<String[]>() : helps.get(0));
    }

    /**
     * The feedback icon is the only view bound to this handler.
     */
    @OnClick(R.id.topbar_right_iv1)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                readyGo(SuggestActivity.class);
                break;
        }
    }

    /** The questions of one help type, one title per row. */
    class HelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<String[]> list = new ArrayList<>();

        /**
         * The list is kept by reference, so it is the same object that helps holds.
         */
        void refresh(List<String[]> l) {
            list = l;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is created for each row view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // help[0] is the question id and help[1] its title, as setHelps stores them. It is
            // final so the click listener can use it.
            final String[] help = list.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(help[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", help[0]);
                    bundle.putString("title", help[1]);
                    readyGo(HelpCenterDetailActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
