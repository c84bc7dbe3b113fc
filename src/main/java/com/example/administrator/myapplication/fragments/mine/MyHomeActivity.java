/*
 * Shows a user's profile page: another user's when the intent carries a non-empty "username" or a
 * non-zero "userinfo" extra, otherwise the signed-in user's. onCreateMainView binds the views in
 * initView and then calls initData. initData picks the target user, sets state and which controls
 * are visible, and starts an asynchronous PersonBS load whose success handler stores mUser and
 * fills the avatar and counters. onRestart repeats that load. onClick ignores most taps until
 * mUser is loaded, then opens list screens keyed by the loaded user's id, toggles following, or
 * signs out.
 */
package com.example.administrator.myapplication.fragments.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.activity.GetMyAnwerList;
import com.example.administrator.myapplication.activity.LoginActivity;
import com.example.administrator.myapplication.activity.focus.FocusPeopleActivity;
import com.example.administrator.myapplication.activity.focus.FocusPeopleList;
import com.example.administrator.myapplication.activity.focus.FocusTopicList;
import com.example.administrator.myapplication.activity.mine.MyQuestionList;
import com.example.administrator.myapplication.activity.mine.UserInfoActivity;
import com.example.administrator.myapplication.common.ApplicationContext;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.common.Config;
import com.example.administrator.myapplication.common.picture.ImageLoaderFactory;
import com.example.administrator.myapplication.models.index.biz.UserBSFocus;
import com.example.administrator.myapplication.models.mine.biz.PersonBS;
import com.example.administrator.myapplication.models.user.User;
import com.myideaway.easyapp.common.service.Service;
import com.myideaway.easyapp.util.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心
 */
public class MyHomeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIndex;
    private CircleImageView mHead;
    private TextView mJiFen;
    private TextView mWeiWang;
    private TextView mFocusCount;
    private TextView mFansCount;
    private TextView mTopicCount;
    private Button mShouCang;
    private Button mZan;
    private Button mLike;
    private TextView mHuifuCount;
    private TextView mFawenCount;
    private LinearLayout mFawen, mHuifu, mTopicLin, mFocusLin, mFansLin;
    private Button focusUser,mBtn;
    private Context mContext;
    /**
     * mUser holds the profile returned by the server and stays null until a load succeeds;
     * mUserState only carries the name or id sent in the request.
     */
    private User mUser,mUserState;
    /**
     * state is 1 when the page shows the signed-in user's own profile and 0 for anyone else; id is
     * the "userinfo" extra, 0 when the extra is absent.
     */
    private int state = 0,id;
    private TextView mUsername, mSignature;
    /**
     * Obtained in onCreate and read only inside the load's success handler.
     */
    ImageLoader imageLoader;
    private SharedPreferences userInfo;

    private String[] str={"回复","发问","动态"};
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the profile whenever the activity returns to the foreground, so counts changed
        // on the screens it opens are shown fresh.
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = ImageLoaderFactory.getImageLoader();
    }

    @Override
    protected void onCreateMainView() {
        setMainView(R.layout.myhome_activity);
        // Kept so the anonymous handlers and focusUser can refer to this activity as a Context.
        mContext = this;
        navigationBar.setTitle("个人中心");
        showNavigationBar(false);
        addBackButton();
        mBtn = findViewById(R.id.myBtn);
        mBtn.setOnClickListener(this);

        // initView must run before initData, because initData changes the visibility of focusUser
        // and mIndex, which initView looks up.
        initView();
        initData();

    }

    private void initData() {
        // Clearing mUser makes onClick ignore profile taps until this reload's result arrives.
        mUser = null;
        mUserState = new User();
        User user = new User();
        id =getIntent().getIntExtra("userinfo", 0);
        String uname = getIntent().getStringExtra("username");
        // A non-empty username takes precedence over the id; in both cases the follow button shows
        // while the edit entry and sign-out button are hidden.
        if (uname != null && !uname.equals("")) {
            state = 0;
            focusUser.setVisibility(View.VISIBLE);
            mIndex.setVisibility(View.INVISIBLE);
            mBtn.setVisibility(View.GONE);
            mUserState.setUserName(uname);

        } else {
            if (id != 0) {
                state = 0;
                focusUser.setVisibility(View.VISIBLE);
                mIndex.setVisibility(View.INVISIBLE);
                mBtn.setVisibility(View.GONE);
                mUserState.setUserId(id);

            } else {
                // Neither extra was given, so this is the signed-in user's own page: sign-out and
                // the edit entry show and the follow button is hidden.
                state = 1;
                mBtn.setVisibility(View.VISIBLE);
                focusUser.setVisibility(View.INVISIBLE);
                mIndex.setVisibility(View.VISIBLE);
                mUserState.setUserId(ApplicationContext.getInstance().getUser().getUserId());
            }

        }
        // The request carries only the name or only the id chosen above, never both.
        PersonBS personBS = new PersonBS(this);
        personBS.setUser(mUserState);
        // On failure mUser stays null, so the gated taps in onClick keep doing nothing.
        personBS.setOnFaultHandler(new Service.OnFaultHandler() {
            @Override
            public void onFault(Service service, Exception e) {
                hideProgressDialog();
                LogUtil.error(e.getMessage(), e);
                showExceptionMessage(e);
            }
        });
        personBS.setOnSuccessHandler(new Service.OnSuccessHandler() {
            @Override
            public void onSuccess(Service service, Object o) {
                PersonBS.ServiceResult serviceResult = (PersonBS.ServiceResult) o;
                // Assigning mUser here is what makes the profile taps in onClick respond.
                mUser = serviceResult.getUser();
                // The avatar URL is the configured avatar base with the returned file name
                // appended.
                imageLoader.displayImage(Config.URL_IMAGE_AVATAR + mUser.getAvatar_file(), mHead);
                // A follow flag of 0 shows the not-followed image; any other value shows the
                // followed image.
                if (mUser.getIsFocus()==0) {
                    focusUser.setBackgroundResource(R.mipmap.focus_nomorl);
                } else  {
                    focusUser.setBackgroundResource(R.mipmap.focus_pressed);
                }
                mUsername.setText(mUser.getUserName());
                mSignature.setText(mUser.getSingNature());
                mWeiWang.setText("威望："+String.valueOf(mUser.getReputation()));
                mFocusCount.setText(String.valueOf(mUser.getFriendCount()));
                mFansCount.setText(String.valueOf(mUser.getFansCount()));
                mTopicCount.setText(String.valueOf(mUser.getTopicFocusCount()));
                mZan.setText(String.valueOf(mUser.getAgreeCount()));
                mLike.setText(String.valueOf(mUser.getThinksCount()));
                mShouCang.setText(String.valueOf(mUser.getFavoriteCount()));
                mHuifuCount.setText(String.valueOf(mUser.getAnswerCount()));
                mFawenCount.setText(String.valueOf(mUser.getQuestionCount()));
            }
        });
        // Returns at once; one of the two handlers above runs when the request finishes.
        personBS.asyncExecute();

    }


    private void initView() {
        mHead = findViewById(R.id.profile_image);
        mHead.setOnClickListener(this);
        focusUser = findViewById(R.id.focusUser);
        focusUser.setOnClickListener(this);
        mUsername = findViewById(R.id.username);
        mSignature = findViewById(R.id.signature);
        mIndex = findViewById(R.id.index);
        mIndex.setOnClickListener(this);
        mJiFen = findViewById(R.id.jifen);
        mWeiWang = findViewById(R.id.weiwang);
        mFocusLin = findViewById(R.id.focus);
        mFocusLin.setOnClickListener(this);
        mFansLin = findViewById(R.id.fans);
        mFansLin.setOnClickListener(this);
        mTopicLin = findViewById(R.id.topic);
        mTopicLin.setOnClickListener(this);
        mFocusCount = findViewById(R.id.focusCount);
        mFansCount = findViewById(R.id.fansCount);
        mTopicCount = findViewById(R.id.topicCount);
        mShouCang = findViewById(R.id.shoucang);
        mShouCang.setOnClickListener(this);
        mZan = findViewById(R.id.zan);
        mZan.setOnClickListener(this);
        mLike = findViewById(R.id.like);
        mLike.setOnClickListener(this);
        mHuifuCount = findViewById(R.id.huifu_count);
        mFawenCount = findViewById(R.id.fawen_count);
        mHuifu = findViewById(R.id.huifu);
        mHuifu.setOnClickListener(this);
        mFawen=findViewById(R.id.fawen);
        mFawen.setOnClickListener(this);
        mBtn = findViewById(R.id.myBtn);
    }

    /**
     * Sends a follow request with the signed-in user as follower and the loaded user as followee.
     */
    private void focusUser() {
        UserBSFocus buser = new UserBSFocus(mContext);
        // The follower is always the signed-in user; mUser is non-null here because onClick
        // reaches this only after a load has succeeded.
        int fansUid = ApplicationContext.getInstance().getUser().getUserId();
        int friendUid = mUser.getUserId();
        buser.setFansUid(fansUid);
        buser.setFriendUid(friendUid);
        buser.setOnFaultHandler(new Service.OnFaultHandler() {
            @Override
            public void onFault(Service service, Exception e) {
                hideProgressDialog();
                LogUtil.error(e.getMessage(), e);
                showExceptionMessage(e);
            }
        });

        buser.setOnSuccessHandler(new Service.OnSuccessHandler() {
            @Override
            public void onSuccess(Service service, Object o) {
                hideProgressDialog();
                UserBSFocus.ServiceResult serviceResult = (UserBSFocus.ServiceResult) o;
                String type = serviceResult.getType();
                // The reply says whether the follow was added or removed, and the button image is
                // set to match; any other type leaves the image unchanged.
                if (type.equals("add")) {
                    focusUser.setBackgroundResource(R.mipmap.focus_pressed);
                } else if (type.equals("remove")){
                    focusUser.setBackgroundResource(R.mipmap.focus_nomorl);
                }
            }
        });

        buser.asyncExecute();
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Before a profile has loaded, only the edit entry and sign-out respond, since every other
        // case reads mUser.
        if (mUser == null && view.getId() != R.id.index && view.getId() != R.id.myBtn) {
            return;
        }
        switch (view.getId()) {
            case R.id.index:
                // The edit entry opens the user-info screen only on the own profile; on other
                // profiles it is hidden as well.
                if (state == 1) {
                    intent.setClass(this, UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.focusUser:
                focusUser();
                break;
            case R.id.focus:
                // Each list screen receives the displayed user's id under "user_id", which is not
                // necessarily the signed-in user's id.
                intent.setClass(this, FocusPeopleList.class);
                intent.putExtra("user_id", mUser.getUserId());
                startActivity(intent);
                break;
            case R.id.fans:
                intent.setClass(mContext,FocusPeopleActivity.class);
                intent.putExtra("user_id", mUser.getUserId());
                startActivity(intent);
                break;
            case R.id.topic:
                intent.setClass(this, FocusTopicList.class);
                intent.putExtra("user_id", mUser.getUserId());
                startActivity(intent);
                break;
            case R.id.huifu:
                intent.setClass(this, GetMyAnwerList.class);
                intent.putExtra("user_id", mUser.getUserId());
                startActivity(intent);
                break;
            case R.id.fawen:
                intent.setClass(this, MyQuestionList.class);
                intent.putExtra("user_id", mUser.getUserId());
                startActivity(intent);
                break;
            case R.id.myBtn:
                // Signing out wipes every entry in the default shared preferences, written
                // synchronously by commit.
                userInfo = PreferenceManager.getDefaultSharedPreferences(mContext);
                userInfo.edit().clear().commit();
                intent.setClass(mContext, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes this activity and the rest of the back
                // stack, so Back cannot return to the profile.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }
}
