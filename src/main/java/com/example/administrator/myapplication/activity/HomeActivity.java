/*
 * Shows the home screen: a bottom RadioGroup of five tabs swaps one fragment at a time into the
 * main_content container. onCreateMainView sets the layout first, because initViews looks up views
 * in it. initViews then shows the home fragment and wires the tab listener. The home fragment is
 * rebuilt each time its tab is selected, while the other four are created on first selection and
 * reused afterwards through the fields that hold them.
 */
package com.example.administrator.myapplication.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.RadioGroup;

import com.example.administrator.myapplication.R;
import com.example.administrator.myapplication.common.BaseActivity;
import com.example.administrator.myapplication.fragments.FFragment;
import com.example.administrator.myapplication.fragments.HFragment;
import com.example.administrator.myapplication.fragments.IFragment;
import com.example.administrator.myapplication.fragments.MFragment;
import com.example.administrator.myapplication.fragments.MesFragment;
import com.example.administrator.myapplication.models.UpdateManager;

import java.util.ArrayList;

/**
 * 首页activity
 */

public class HomeActivity extends BaseActivity {

    public static final String TAG = HomeActivity.class.getSimpleName();
    private RadioGroup mRG;
    private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    HFragment hFragment;

    /**
     * Each of these stays null until its tab is first selected, then keeps the same instance for
     * later selections.
     */
    FFragment fFragment;
    IFragment iFragment;
    MesFragment mesFragment;
    MFragment mFragment;

    @Override
    protected void onCreateMainView() {
        setMainView(R.layout.home_activity);
        initViews();//初始化UI
        // An UpdateManager is built with this activity and false, and the instance is not kept in
        // a field.
        new UpdateManager(this, false);

    }

    /**
     * 初始化UI信息
     */
    private void initViews() {
        hFragment = new HFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.main_content, hFragment).commit();
        mRG = findViewById(R.id.tab_menu);

        // The home tab is checked before the listener is attached, so this first check does not
        // fire onCheckedChanged and the HFragment committed above is not replaced a second time.
        mRG.check(R.id.rg_home);
        mRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Each case commits a replace into main_content, so only the selected tab's
                // fragment stays attached; an id outside these five cases leaves the current
                // fragment in place.
                switch (checkedId) {
                    case R.id.rg_home:
                        hFragment = new HFragment();
                        fragmentManager.beginTransaction().replace(R.id.main_content, hFragment).commit();
                        break;
                    case R.id.rg_found:
                        if (fFragment == null) {
                            fFragment = new FFragment();
                        }
                        Log.i("myFragment", "FFragment");
                        fragmentManager.beginTransaction().replace(R.id.main_content, fFragment).commit();
                        break;
                    case R.id.rg_ide:
                        if (iFragment == null) {
                            iFragment = new IFragment();
                        }
                        Log.i("myFragment", "IFragment");
                        fragmentManager.beginTransaction().replace(R.id.main_content, iFragment).commit();
                        break;
                    case R.id.rg_message:
                        if (mesFragment == null) {
                            mesFragment = new MesFragment();
                        }
                        Log.i("myFragment", "mesFragment");
                        fragmentManager.beginTransaction().replace(R.id.main_content, mesFragment).commit();
                        break;
                    case R.id.rg_mine:
                        if (mFragment == null) {
                            mFragment = new MFragment();
                        }
                        Log.i("myFragment", "mFragment");
                        fragmentManager.beginTransaction().replace(R.id.main_content, mFragment).commit();
                        break;

                }
            }
        });
    }

}
