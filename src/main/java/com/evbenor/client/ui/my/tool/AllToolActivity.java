/*
 * Shows a fixed list of ten tool entries in a vertical RecyclerView, each built from drawable and
 * string resources. Tapping an entry records an analytics event and passes that entry's package
 * name, together with this activity, to AppUtils.goRate. The public view fields are filled by
 * AllToolActivity_ViewBinding when onCreate calls ButterKnife.bind. initData then sets the header
 * title and back action and builds the list. The screen can be closed in three ways: the back
 * icon's listener, onViewClicked, or invoke.
 */
package com.evbenor.client.ui.my.tool;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implementing Function0<Unit> lets the activity itself be handed to Kotlin code that expects a
 * no-argument function.
 */
public class AllToolActivity extends BaseActivity<AllToolPresenter> implements AllToolContract.View, Function0<Unit> {

    /**
     * These view fields are written by AllToolActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while the binding is live.
     */
    public ImageView ivLeft;
    public ImageView ivLeft2;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;
    public LinearLayout headAll;
    /**
     * Also assigned directly by initRecyclerView through findViewById, so the list setup does not
     * depend on the bound value.
     */
    public RecyclerView rv_all_tool;
    /**
     * Created in initRecyclerView; it holds the list returned by buildToolList.
     */
    public AllToolAdapter toolAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_tool;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up views in the activity's current content, so this call must come
        // after whatever sets the content view.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("更多工具");
        // Setting a listener on ivLeft replaces any earlier one on that view, including the
        // debouncing listener the binding installs; both paths end in finish().
        ivLeft.setOnClickListener(v -> finish());
        // Builds the tool list from resources, so it needs a context that is already attached and
        // the list view present in the layout.
        initRecyclerView();
    }

    @Override
    public AllToolPresenter createPresenter() {
        return new AllToolPresenter(this);
    }

    /**
     * Reached through the binding's debouncing listener on iv_left. That is the only id handled;
     * clicks from any other view are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    // Used as a callback that closes this screen
    @Override
    public Unit invoke() {
        finish();
        // Returns null rather than Unit.INSTANCE, so callers get nothing useful back and should
        // rely only on the side effect of closing.
        return null;
    }

    /**
     * Returns a new list of ten AllToolBean entries in a fixed display order. Each entry gets a
     * drawable id, three strings read with getString, and its own tag list. The adapter later
     * reads icon, title, subtitle and tags, and the click handler reads the package name. Adding a
     * tool means adding one more block of this form, and its position here sets its row position.
     */
    public final List<AllToolBean> buildToolList() {
        List<AllToolBean> beanList = new ArrayList<>();
        List<String> strings1 = new ArrayList<>();
        strings1.add(getString(R.string.mine_tool_rydc_tag_1));
        strings1.add(getString(R.string.mine_tool_rydc_tag_2));
        beanList.add(new AllToolBean(R.drawable.rydc,
                getString(R.string.mine_tool_rydc),
                getString(R.string.mine_tool_rydc_sub),
                getString(R.string.mine_tool_rydc_package), strings1));

        List<String> strings2 = new ArrayList<>();
        strings2.add(getString(R.string.mine_tool_ytry_tag_1));
        strings2.add(getString(R.string.mine_tool_ytry_tag_2));
        beanList.add(new AllToolBean(R.drawable.ytry,
                getString(R.string.mine_tool_ytry),
                getString(R.string.mine_tool_ytry_sub),
                getString(R.string.mine_tool_ytry_package), strings2));

        List<String> strings3 = new ArrayList<>();
        strings3.add(getString(R.string.mine_tool_ythy_tag_1));
        strings3.add(getString(R.string.mine_tool_ythy_tag_2));
        beanList.add(new AllToolBean(R.drawable.ythy,
                getString(R.string.mine_tool_ythy),
                getString(R.string.mine_tool_ythy_sub),
                getString(R.string.mine_tool_ythy_package), strings3));

        List<String> strings4 = new ArrayList<>();
        strings4.add(getString(R.string.mine_tool_hydc_tag_1));
        strings4.add(getString(R.string.mine_tool_hydc_tag_2));
        beanList.add(new AllToolBean(R.drawable.hydc,
                getString(R.string.mine_tool_hydc),
                getString(R.string.mine_tool_hydc_sub),
                getString(R.string.mine_tool_hydc_package), strings4));

        List<String> strings5 = new ArrayList<>();
        strings5.add(getString(R.string.mine_tool_ytyy_tag_1));
        strings5.add(getString(R.string.mine_tool_ytyy_tag_2));
        beanList.add(new AllToolBean(R.drawable.ytyy,
                getString(R.string.mine_tool_ytyy),
                getString(R.string.mine_tool_ytyy_sub),
                getString(R.string.mine_tool_ytyy_package), strings5));

        // The only entry with three tags; every other entry has two, except the last.
        List<String> strings6 = new ArrayList<>();
        strings6.add(getString(R.string.mine_tool_ytyh_tag_1));
        strings6.add(getString(R.string.mine_tool_ytyh_tag_2));
        strings6.add(getString(R.string.mine_tool_ytyh_tag_3));
        beanList.add(new AllToolBean(R.drawable.ytyh,
                getString(R.string.mine_tool_ytyh),
                getString(R.string.mine_tool_ytyh_sub),
                getString(R.string.mine_tool_ytyh_package), strings6));

        List<String> strings7 = new ArrayList<>();
        strings7.add(getString(R.string.mine_tool_ytys_tag_1));
        strings7.add(getString(R.string.mine_tool_ytys_tag_2));
        beanList.add(new AllToolBean(R.drawable.ytys,
                getString(R.string.mine_tool_ytys),
                getString(R.string.mine_tool_ytys_sub),
                getString(R.string.mine_tool_ytys_package), strings7));

        List<String> strings8 = new ArrayList<>();
        strings8.add(getString(R.string.mine_tool_ytpte_tag_1));
        strings8.add(getString(R.string.mine_tool_ytpte_tag_2));
        beanList.add(new AllToolBean(R.drawable.ytpte,
                getString(R.string.mine_tool_ytpte),
                getString(R.string.mine_tool_ytpte_sub),
                getString(R.string.mine_tool_ytpte_package), strings8));

        List<String> strings9 = new ArrayList<>();
        strings9.add(getString(R.string.mine_tool_ysdc_tag_1));
        strings9.add(getString(R.string.mine_tool_ysdc_tag_2));
        beanList.add(new AllToolBean(R.drawable.ysdc,
                getString(R.string.mine_tool_ysdc),
                getString(R.string.mine_tool_ysdc_sub),
                getString(R.string.mine_tool_ysdc_package), strings9));

        // The last entry carries just one tag, so its tag row shows a single item.
        List<String> strings10 = new ArrayList<>();
        strings10.add(getString(R.string.mine_tool_ptedc_tag_1));
        beanList.add(new AllToolBean(R.drawable.ptedc,
                getString(R.string.mine_tool_ptedc),
                getString(R.string.mine_tool_ptedc_sub),
                getString(R.string.mine_tool_ptedc_package), strings10));
        return beanList;
    }

    public final void initRecyclerView() {
        // Looked up directly rather than taken from the bound field; this throws if the layout has
        // no rv_all_tool.
        rv_all_tool = findViewById(R.id.rv_all_tool);
        // A default LinearLayoutManager lays the rows out vertically.
        rv_all_tool.setLayoutManager(new LinearLayoutManager(getActivity()));
        toolAdapter = new AllToolAdapter(buildToolList());
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's data, so the position maps straight to an
                // index in buildToolList's result.
                AllToolBean bean = (AllToolBean) adapter.getItem(position);
                // A position with no matching item yields null, and the tap is ignored instead of
                // failing on the cast result.
                if (bean == null)
                    return;
                // The package name is used as the event label, so analytics counts taps per tool
                // under the single event id app_tool_click.
                MobclickAgent.onEvent(getActivity(), "app_tool_click", bean.getPackageName());
                // Gets the same package name as the analytics event, so the reported tool and the
                // one acted on always match.
                AppUtils.goRate(AllToolActivity.this, bean.getPackageName());
            }
        });
        rv_all_tool.setAdapter(toolAdapter);
    }
}
