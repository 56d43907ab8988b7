/*
 * Shows a title and a two-tab radio group that switches a content area between a card fragment and
 * a driver fragment. onCreate creates or looks up the fragments before the base class runs, and
 * initView adds the card fragment. Each newly checked tab hides both fragments and shows the
 * chosen one in a fresh transaction. The driver fragment is created on first use and tagged, so it
 * can be found again by tag when the screen is recreated.
 */
package com.xl.travel.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.fragments.auth.CardFragment;
import com.xl.travel.fragments.auth.DriverFragment;
import com.xl.travel.fragments.base.BaseFragment;
import com.xl.travel.views.CustomTittleLayout;

public class UserAuthActivity extends BaseActivity {

    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;

    /**
     * Either may be null: the driver one until its tab is first checked, and both when a lookup by
     * tag finds nothing.
     */
    private BaseFragment dirverFragment, cardFragment;
    private FragmentManager mFragmentManager;
    /**
     * Reassigned for each change, because a FragmentTransaction can be committed only once.
     */
    private FragmentTransaction mFragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView, initFragment and bind all run before super.onCreate, so the layout, the
        // fragment manager and the bound views are in place before the base onCreate runs.
        setContentView(R.layout.activity_user_auth);
        initFragment(savedInstanceState);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // a recreated screen's fragments are back only once super.onCreate has restored them
        if (cardFragment == null) {
            cardFragment = (CardFragment) mFragmentManager.findFragmentByTag("CardFragment");
            dirverFragment = (DriverFragment) mFragmentManager.findFragmentByTag("DriverFragment");
        }
    }

    private void initFragment(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        // A fresh start creates only the card fragment. On recreation both fragments are looked up
        // by the tags they were added with.
        if (savedInstanceState != null) {
            cardFragment = (CardFragment) mFragmentManager.findFragmentByTag("CardFragment");
            dirverFragment = (DriverFragment) mFragmentManager.findFragmentByTag("DriverFragment");
        } else {
            cardFragment = new CardFragment();
        }
    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle(R.string.auth);
        // 开启事务
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // a restored fragment is already attached
        if (!cardFragment.isAdded()) {
            mFragmentTransaction.add(R.id.ll_content, cardFragment, "CardFragment");
        }
        mFragmentTransaction.commit();
    }

    @Override
    protected void initEvent() {

    }

    @OnCheckedChanged({R.id.rb_card, R.id.rb_driver})
    public void onViewCheckedChange(CompoundButton compoundButton, boolean isChecked) {
        // A tab switch fires once for the button losing its check (isChecked false, ignored) and
        // once for the one gaining it, so only one transaction runs per switch.
        if(isChecked){
            mFragmentTransaction = mFragmentManager.beginTransaction();
            hideFragment();
            switch (compoundButton.getId()) {
                case R.id.rb_card:
                    mFragmentTransaction.show(cardFragment);
                    break;

                case R.id.rb_driver:
                    if (dirverFragment == null) {
                        dirverFragment = new DriverFragment();
                        // The "DriverFragment" tag lets initFragment and initData find this
                        // fragment after recreation. For example, the first driver tap hides card,
                        // then adds and shows driver; a later card tap hides both and shows card.
                        mFragmentTransaction.add(R.id.ll_content, dirverFragment, "DriverFragment");
                    }
                    mFragmentTransaction.show(dirverFragment);
                    break;
            }
            mFragmentTransaction.commit();
        }
    }


    /**
     * Hides every fragment that exists, so the show that follows leaves exactly the chosen one
     * visible.
     */
    private void hideFragment() {
        if (cardFragment != null) {
            mFragmentTransaction.hide(cardFragment);
        }
        if (dirverFragment != null) {
            mFragmentTransaction.hide(dirverFragment);
        }
    }


    /**
     * Checking the driver button fires its checked-change listener, which runs the same switch as
     * a tap.
     */
    public void checkDriver() {
        rg_tab.check(R.id.rb_driver);
    }

}
