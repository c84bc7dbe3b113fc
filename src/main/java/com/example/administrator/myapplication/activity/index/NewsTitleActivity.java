/*
 * Shows one question with its answers: the question id and answer count arrive as Intent extras,
 * initData fetches the question through QuestionBSInfo, and its success handler fills the header
 * views, the title and the answer list. Clicks open the follower list, toggle following through
 * FocusBSBtn, open the add-answer screen, or open a single answer. Reloads come from pull refresh
 * or load more, from returning after the add-answer screen, and from the application-wide hasFocus
 * flag that focus() sets and onRestart clears. Each service call handles an error by hiding the
 * progress dialog, logging it and showing the exception.
 */
package com.example.administrator.myapplication.activity.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.activity.focus.FocusPeopleActivity;
import com.example.administrator.myapplication.adapters.NewsTitleAdapter;
import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.customerviews.MyImageGetter;
import com.example.administrator.myapplication.customerviews.MyScrollView;
import com.example.administrator.myapplication.customerviews.MyTagHandler;
import com.example.administrator.myapplication.customerviews.XListView;
import com.example.administrator.myapplication.entity.QuestionInfo;
import com.example.administrator.myapplication.models.index.Answer;
import com.example.administrator.myapplication.models.index.biz.FocusBSBtn;
import com.example.administrator.myapplication.models.index.biz.FocusBSPeople;
import com.example.administrator.myapplication.models.index.biz.QuestionBSInfo;
import com.example.administrator.myapplication.models.user.User;
import com.example.administrator.myapplication.utils.Utility;
import com.myideaway.easyapp.common.service.Service;
import com.myideaway.easyapp.util.LogUtil;

import java.util.List;

public class NewsTitleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private TextView mNewsQuestion, imageText, mFocusNum;
    private WebView webView;
    private Context mContext;
    private Button mAdd, mFocusBtn;
    private QuestionInfo questionInfo;
    /**
     * id is the question id read from the question_id extra and sent with each request; page is
     * what gets passed to initData on every reload.
     */
    private int id, page;
    private List<Answer> mList;
    private XListView xListView;
    private NewsTitleAdapter myAdapter;
    private MyScrollView scrollView;


    @Override
    protected void onRestart() {
        super.onRestart();
        if (flag) {
            initData(page, false);
        }

        // A follow toggle sets this shared flag; clearing it after the reload stops the next
        // restart from reloading for the same change. When both checks pass, the data is loaded
        // twice.
        if (ApplicationContext.getInstance().getHasFocus()) {
            initData(page, false);
            ApplicationContext.getInstance().setHasFocus(false);
        }

    }

    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onCreateMainView() {
        setMainView(R.layout.news_title_activity);
        mContext = this;
        // The answer count from the Intent fills the title until the fetched question replaces it;
        // a missing extra shows 0.
        final int answercount = getIntent().getIntExtra("answercount", 0);
        id = getIntent().getIntExtra("question_id", 0);
        navigationBar.setTitle(String.valueOf(answercount) + "个回答");
        showNavigationBar(false);
        addBackButton();
        xListView = findViewById(R.id.xlistview);
        xListView.setOnItemClickListener(this);
        xListView.setPullRefreshEnable(true);
        xListView.setPullLoadEnable(true);
        // Returning true for ACTION_MOVE consumes drag events, so the list does not scroll them
        // itself; its height is stretched to fit all rows once data arrives.
        xListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        return true;

                }
                return false;
            }
        });
        // Views must be looked up before initData, because its success handler writes to them.
        initView();
        initData(page, false);
    }

    /**
     * 数据初始化
     */
    private void initData(int page, boolean clean) {
        // Registers this activity under listener id 1, the only id onRefresh and onLoadMore act
        // on.
        xListView.setXListViewListener(this, 1);
        showLoadingNewDataProgresssDialog();
        QuestionBSInfo info = new QuestionBSInfo(mContext);
        info.setId(id);
        info.setOnFaultHandler(new Service.OnFaultHandler() {
            @Override
            public void onFault(Service service, Exception e) {
                hideProgressDialog();
                LogUtil.error(e.getMessage(), e);
                showExceptionMessage(e);
            }
        });
        info.setOnSuccessHandler(new Service.OnSuccessHandler() {

            @Override
            public void onSuccess(Service service, Object result) {
                hideProgressDialog();
                // The question in the result replaces questionInfo, which onItemClick later reads
                // for answer ids.
                QuestionBSInfo.ServiceResult serviceResult = (QuestionBSInfo.ServiceResult) result;
                questionInfo = serviceResult.getQuestionInfo();
                navigationBar.setTitle(String.valueOf(questionInfo.getAnswerCount()) + "个回答");

                mNewsQuestion.setText(questionInfo.getQuestion_content() + "?");
                MyImageGetter imgGetter = new MyImageGetter(mContext, imageText);
                MyTagHandler myTagHandler = new MyTagHandler(mContext);
                // The question detail is HTML; img tags are resolved through MyImageGetter and
                // unknown tags are passed to MyTagHandler.
                imageText.setText(Html.fromHtml(questionInfo.getQuestionDetail(), imgGetter, myTagHandler));

                mFocusNum.setText(String.valueOf(questionInfo.getFocusCount()) + "人关注");
                // Any nonzero hasFocus means the user follows the question and shows the pressed
                // icon; zero shows the normal one.
                if (questionInfo.getHasFocus() != 0) {
                    mFocusBtn.setBackgroundResource(R.mipmap.focus_pressed);
                } else if (questionInfo.getHasFocus() == 0) {
                    mFocusBtn.setBackgroundResource(R.mipmap.focus_nomorl);
                }
                // A new adapter is built from the whole questionInfo on every load, so a refresh
                // or load more replaces the list contents instead of appending to them.
                myAdapter = new NewsTitleAdapter(mContext, questionInfo);
                xListView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();

                Utility.setListViewHeightBasedOnChildren(xListView);
                // Posted so the scroll runs after the pending layout from the new list height,
                // bringing the view back near its top at offset (1, 1).
                scrollView.post(new Runnable() {

                    @Override
                    public void run() {
                        scrollView.scrollTo(1, 1);
                    }
                });

            }
        });
        info.asyncExecute();

    }

    private void initView() {
        mNewsQuestion = findViewById(R.id.news_question);
        imageText = findViewById(R.id.image_text);
        scrollView = findViewById(R.id.myScrollView);
        mFocusNum = findViewById(R.id.focusNum);
        mFocusBtn = findViewById(R.id.focusBtn);
        mAdd = findViewById(R.id.add);
        mAdd.setOnClickListener(this);
        mFocusNum.setOnClickListener(this);
        mFocusBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.focusNum:
                focusUserList();
                // focusUserList starts its request and the follower screen opens at once with
                // questionid; the request's result is not read here.
                intent.setClass(mContext, FocusPeopleActivity.class);
                intent.putExtra("questionid", id);
                startActivity(intent);
                break;
            case R.id.focusBtn:
                focus();
                break;
            case R.id.add:
                intent.setClass(mContext, AddAnswerActivity.class);
                intent.putExtra("questionid", id);
                // Marks that an answer may have been added, so onRestart reloads when this screen
                // comes back.
                flag = true;
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    private void focus() {
        User user = ApplicationContext.getInstance().getUser();
        FocusBSBtn focus = new FocusBSBtn(mContext);
        focus.setQuestionId(id);
        // The follow request is sent for the signed-in user taken from ApplicationContext.
        focus.setuId(user.getUserId());
        focus.setOnFaultHandler(new Service.OnFaultHandler() {

            @Override
            public void onFault(Service service, Exception e) {
                hideProgressDialog();
                LogUtil.error(e.getMessage(), e);
                showExceptionMessage(e);
            }
        });
        focus.setOnSuccessHandler(new Service.OnSuccessHandler() {

            @Override
            public void onSuccess(Service service, Object result) {
                hideProgressDialog();
                FocusBSBtn.ServiceResult serviceResult = (FocusBSBtn.ServiceResult) result;
                String type = serviceResult.getType();
                // The server reports which way the toggle went: add shows a followed toast and
                // remove an unfollowed one; any other type shows no toast but still reloads.
                if (type.equals("add")) {
                    Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
                } else if (type.equals("remove")) {
                    Toast.makeText(mContext, "取消关注", Toast.LENGTH_SHORT).show();
                }
                // The shared flag lets any screen that checks it in onRestart reload; this screen
                // reloads right away, so the button icon and follower count update.
                ApplicationContext.getInstance().setHasFocus(true);
                initData(page, false);
            }
        });
        focus.asyncExecute();

    }

    private void focusUserList() {
        FocusBSPeople people = new FocusBSPeople(mContext);
        people.setQuestionId(id);
        people.setOnFaultHandler(new Service.OnFaultHandler() {
            @Override
            public void onFault(Service service, Exception e) {
                hideProgressDialog();
                LogUtil.error(e.getMessage(), e);
                showExceptionMessage(e);
            }
        });
        people.setOnSuccessHandler(new Service.OnSuccessHandler() {
            @Override
            public void onSuccess(Service service, Object result) {
                // Only the dialog is hidden; the follower list itself is shown by
                // FocusPeopleActivity, which receives just the question id.
                hideProgressDialog();
            }
        });
        people.asyncExecute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        intent.setClass(mContext, NewsContextActivity.class);
        // The clicked position is offset by one against the answers: position 1 opens the answer
        // at index 0. The question text goes along as the answer title.
        intent.putExtra("answer_id", questionInfo.getAnswers().get(position - 1).getAnswer_id());
        intent.putExtra("answer_title", questionInfo.getQuestion_content());

        startActivity(intent);

    }

    /**
     * 停止刷新和加载
     */
    private void onLoad() {
        // Stops the pull indicators; onRefresh and onLoadMore call this right after starting the
        // asynchronous load, so the indicators stop before the new data arrives.
        xListView.setRefreshTime();
        xListView.stopRefresh();
        xListView.stopLoadMore();
        xListView.setRefreshTime();
    }

    //刷新
    @Override
    public void onRefresh(int id) {
        // Only listener id 1, registered in initData, reloads, and refresh and load more both
        // fetch the same question again.
        switch (id) {
            case 1:
                initData(page, false);
                break;
            default:
                break;

        }
        onLoad();
    }

    //加载更多
    @Override
    public void onLoadMore(int id) {
        switch (id) {
            case 1:
                initData(page, false);
                break;
            default:
                break;

        }
        onLoad();
    }
}
