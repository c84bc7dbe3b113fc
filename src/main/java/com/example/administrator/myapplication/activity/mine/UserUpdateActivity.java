/*
 * Edits the profile of a User passed in the "userinfo" extra. The fields start from that user, and
 * a job list is loaded asynchronously into a spinner with the user's current job preselected.
 * Radio and spinner listeners keep userInfo's sex and jobId in step with the screen. The header
 * button sends the update and closes the screen. A birthday button goes through dateHandler and
 * showDialog to a DatePickerDialog, and the date fields mYear, mMonth and mDay are shared by the
 * picker callbacks and updateDisplay.
 */
package com.example.administrator.myapplication.activity.mine;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.models.mine.biz.UserBSUpdate;
import com.example.administrator.myapplication.models.mine.biz.UserBsJob;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.Service;
import com.myideaway.easyapp.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserUpdateActivity extends BaseActivity implements
		AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
	private Context mContext;
	private User user;
	private User userInfo;
	private View mHeaderRight;
	private EditText mUserName;
	private EditText mJobName;
	private EditText mBirthday;
	private EditText mIntroduce;
	private RadioGroup mSex;
	private Spinner mySpinner;
	private ArrayAdapter<String> adapter;
	private ImageButton mRight;
	/**
	 * Set to the response's errno when the update succeeds with errno 1.
	 */
	private int succes;
	/**
	 * The 1-based position of the chosen job in list, and 0 until getJob or onItemSelected sets
	 * it. It is sent with the update.
	 */
	private int jobId;

	private EditText jobName;
	// 日期
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Dialog id shared by showDialog, onCreateDialog and onPrepareDialog.
	 */
	private static final int DATE_DIALOG_ID = 1;
	/**
	 * Message code that dateHandler answers by showing the date dialog.
	 */
	private static final int SHOW_DATAPICK = 0;
	private Button birth;

	/**
	 * Replaced by the service result in getJob; the spinner adapter is built on that new list.
	 */
	private List<String> list = new ArrayList<String>();

	@Override
	protected void onCreateMainView() {
		setMainView(R.layout.activity_userinfo_update);
		mContext = this;

		// userInfo must be non-null here, because initView reads it right away.
		userInfo = (User) getIntent().getSerializableExtra("userinfo");
		navigationBar.setTitle("编辑");
		addBackButton();
		// The header view is inflated before initView, because initView looks up the save button
		// inside mHeaderRight.
		mHeaderRight = LayoutInflater.from(this).inflate(
				R.layout.header_right, null);
		navigationBar.addRightView(mHeaderRight);
		showNavigationBar(false);

		initView();
		getJob();

		// 获取当前年月日
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		// Fills the birthday field with the stored birthday, or today's date if there is none.
		setDateTime();
		if (userInfo.getBirthday() > 0) {
			mBirthday.setText(String.valueOf(userInfo.getBirthday()));
		}

	}

	// 初始化 数据
	private void initView() {

		mUserName = findViewById(R.id.usernameUpdate);
		mUserName.setText(userInfo.getUserName());

		mSex = findViewById(R.id.sexUpdate);
		// 默认选中的
		switch (userInfo.getSex()) {
		case 1:
			mSex.check(R.id.rg_man);
			break;
		case 2:
			mSex.check(R.id.rg_woman);
			break;

		case 3:
			mSex.check(R.id.rg_secret);
			break;

		default:
			break;
		}
		// The listener is attached after the initial check, so setting up the screen does not call
		// onCheckedChanged.
		mSex.setOnCheckedChangeListener(this);

		mBirthday = findViewById(R.id.birthdayUpdate);
		birth = findViewById(R.id.birthdayBtn);
		birth.setOnClickListener(new DateButtonOnClickListener());

		// 职业
		jobName = findViewById(R.id.industryUpdate);
		mySpinner = findViewById(R.id.spinnerjob);

		mIntroduce = findViewById(R.id.introduceUpdate);
		mIntroduce.setText(userInfo.getSingNature());

		// Saving sends userInfo with the current jobId. The activity finishes at once without
		// waiting for the result, whose handlers run later.
		mRight = mHeaderRight.findViewById(R.id.headerRight);
		mRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				update(jobId);
				UserUpdateActivity.this.finish();
			}
		});

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rg_man:
			// Keeps userInfo's sex in step with the radio buttons, using the same codes as initView.
			userInfo.setSex(1);
			break;
		case R.id.rg_woman:
			userInfo.setSex(2);
			break;
		case R.id.rg_secret:
			userInfo.setSex(3);
			break;

		default:
			break;
		}
	}

	private void update(int jobId) {
		UserBSUpdate bsUpdate = new UserBSUpdate(mContext);
		// mBirthday must hold only digits, as updateDisplay and the stored birthday write it, or
		// Long.valueOf throws NumberFormatException.
		long birthday = Long.valueOf(String.valueOf(mBirthday.getText()));
		userInfo.setBirthday(birthday);
		userInfo.setSingNature(mIntroduce.getText().toString());
		bsUpdate.setUser(userInfo);
		bsUpdate.setJobId(jobId);
		bsUpdate.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				hideProgressDialog();
				LogUtil.error(e.getMessage(), e);
				showExceptionMessage(e);
			}
		});

		bsUpdate.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object object) {
				hideProgressDialog();
				UserBSUpdate.ServiceResult result = (UserBSUpdate.ServiceResult) object;
				// Only errno 1 gives the success message; any other value shows nothing.
				if (result.getErrno() == 1) {
					succes = result.getErrno();
					Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();

				}
			}
		});
		bsUpdate.asyncExecute();
	}

	private void getJob() {
		UserBsJob bsJob = new UserBsJob(this);
		bsJob.setOnFaultHandler(new Service.OnFaultHandler() {
			@Override
			public void onFault(Service service, Exception e) {
				hideProgressDialog();
				LogUtil.error(e.getMessage(), e);
				showExceptionMessage(e);
			}
		});

		bsJob.setOnSuccessHandler(new Service.OnSuccessHandler() {
			@Override
			public void onSuccess(Service service, Object object) {
				hideProgressDialog();
				UserBsJob.ServiceResult result = (UserBsJob.ServiceResult) object;
				// For example, with the list A, B, C and a user job name of B, the match is at
				// i=1, so jobId is 2 and the spinner selects position 1.
				list = result.getList();
				for (int i = 0; i < list.size(); i++) {
					// jobId becomes the 1-based id of the last entry equal to the user's job name,
					// and keeps its current value if none matches.
					if (list.get(i).equals(userInfo.getJobName())) {
						jobId = i + 1;
					}
				}

				adapter = new ArrayAdapter<String>(UserUpdateActivity.this,
						R.layout.spinner_item, R.id.titleTextView, list);
				// 设置下拉列表的风格
				adapter.setDropDownViewResource(R.layout.spinner_dropdown_view);

				mySpinner.setAdapter(adapter);
				// 默认选中
				mySpinner.setSelection(jobId - 1);

				// 添加事件Spinner事件监听
				mySpinner.setOnItemSelectedListener(UserUpdateActivity.this);

				adapter.notifyDataSetChanged();

			}
		});
		bsJob.asyncExecute();
	}

	// 绑定JOB
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		// The chosen job title is copied into the industry text field.
		String value = adapter.getItem(position);

		jobName.setText(value);

		// jobId is 1-based, so the first entry gives 1.
		jobId = position + 1;

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	// 日期
	Handler dateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 区分是哪个message，进行相关处理
			switch (msg.what) {

			case SHOW_DATAPICK:
				showDialog(DATE_DIALOG_ID);
				break;

			}
		}
	};

	/**
	 * Sends a message to dateHandler. When the clicked view is the birthday button, the message
	 * code is SHOW_DATAPICK.
	 */
	private class DateButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Message m = new Message();
			if (birth.equals(v)) {
				m.what = SHOW_DATAPICK;
			}
			dateHandler.sendMessage(m);
		}
	}

	// 更新日期显示
	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);

		updateDisplay();
	}

	// 选择日期后更新显示
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDisplay();
		}
	};

	// 更新日期显示
	private void updateDisplay() {

		// Builds the year followed by a two-digit month and day, adding one to the 0-based
		// Calendar month. For example, mMonth 2 and mDay 5 append "03" and then "05" after the
		// year, and mMonth 11 gives "12".
		mBirthday.setText(new StringBuilder().append(mYear)
				.append((mMonth + 1) < 10 ? "0" + (mMonth + 1)
						: (mMonth + 1)).append(
						(mDay < 10) ? "0" + mDay : mDay));

	}

	// 必须要在Activity中复写生成Dialog的函数，在函数中用switch语句来管理每个Dialog。
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only DATE_DIALOG_ID produces a dialog; any other id returns null.
		switch (id) {

		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
			break;
		}
		return dialog;
	}

	// 第一次显示Dialog的时候会调用onCreateDialog()，显示之前的Dialog时会调用onPrepareDialog()。
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {

		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		}
	}

}
