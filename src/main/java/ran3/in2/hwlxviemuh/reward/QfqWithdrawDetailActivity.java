/*
 * Lists the user's withdrawal records from the server's Withdraw/Records endpoint as one text line
 * per record, in the order the server returns them. An empty view appears when there are no
 * records or the request fails.
 */
package ran3.in2.hwlxviemuh.reward;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import business.core.base.user.ApiConfig;
import business.core.base.util.HttpRequest;
import business.core.base.util.ToastUtil;
import ran3.in2.hwlxviemuh.R;
import ran9.opqo7.hewin.tool.activity.base.QfqBaseActivity;

/**
 * The user's withdrawals (Withdraw/Records), newest first.
 */
public class QfqWithdrawDetailActivity extends QfqBaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_detail);
        ListView recordList = findViewById(R.id.lv_records);
        // The list shows tv_empty on its own whenever its adapter has no rows, for example when
        // the response has no list.
        recordList.setEmptyView(findViewById(R.id.tv_empty));
        HttpRequest.create(ApiConfig.getBaseUrl(), "Withdraw/Records")
                .execute(new HttpRequest.ApiCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        JSONArray records = model.optJSONArray("list");
                        List<String> lines = new ArrayList<>();
                        // A missing list array leaves lines empty, but an adapter is still set, so
                        // the empty view shows.
                        for (int i = 0; records != null && i < records.length(); i++) {
                            JSONObject record = records.optJSONObject(i);
                            // The coin count is divided by 10000 and shown in yuan with one
                            // decimal, so coin 15000 reads 提现1.5元 after the time. A missing coin
                            // reads as 0 and shows 0.0.
                            lines.add(String.format(Locale.getDefault(), "%s  提现%.1f元", record.optString("time"),
                                    record.optInt("coin") / 10000f));
                        }
                        recordList.setAdapter(new ArrayAdapter<>(QfqWithdrawDetailActivity.this,
                                android.R.layout.simple_list_item_1, lines));
                    }

                    @Override
                    public void onError(String msg) {
                        // No adapter is set on failure, so the empty view is made visible by hand
                        // here.
                        findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                        ToastUtil.show(QfqWithdrawDetailActivity.this, msg);
                    }
                });
    }
}
