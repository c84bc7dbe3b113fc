/*
 * Requests the first page of found items for the "pid" extra (0 when absent) through FoundBService
 * and shows them with FoundAdapter. Only page 1 is requested; nothing here loads further pages.
 */
package com.example.administrator.myapplication.activity.index;

import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.adapters.FoundAdapter;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.models.found.biz.FoundBService;
import com.myideaway.easyapp.common.service.Service;

/**
 * The found items under the item "pid".
 */
public class FoundListActivity extends BaseActivity {
	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.xlistview);
		navigationBar.setTitle("发现");
		showNavigationBar(false);
		addBackButton();
		final XListView xListView = findViewById(R.id.xlistview);
		FoundBService found = new FoundBService(this);
		found.setPid(getIntent().getIntExtra("pid", 0));
		found.setPage(1);
		found.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				showExceptionMessage(e);
			}
		});
		found.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object result) {
				FoundBService.ServiceResult serviceResult = (FoundBService.ServiceResult) result;
				// A non-null err from the service is toasted, yet the adapter is still set from
				// the same result's list right after.
				if (serviceResult.getErr() != null) {
					Toast.makeText(FoundListActivity.this, serviceResult.getErr(), Toast.LENGTH_SHORT).show();
				}
				xListView.setAdapter(new FoundAdapter(FoundListActivity.this, serviceResult.getList()));
			}
		});
		found.asyncExecute();
	}
}
