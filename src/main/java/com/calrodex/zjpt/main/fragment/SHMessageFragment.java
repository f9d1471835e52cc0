/*
 * Hosts two switchable child tabs in R.id.main_content: tab 0 is an EaseConversationListFragment
 * whose item clicks open ChatActivity, and tab 1 is an SHHelpFragment that is created the first
 * time it is selected. __initData runs from initData and reuses any fragments the child
 * FragmentManager already holds under the tags "tab_0" and "tab_1". It then shows tab 0 and hides
 * tab 1. The two bottom TextViews act as a two-way toggle: bottomViewClick recolours them and sets
 * mSelectIndex, then __changeFragment hides the current tab, adds the selected one if needed and
 * shows it.
 */
package com.calrodex.zjpt.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.OnClick;

import com.hyphenate.chat.EMConversation;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.base.SHBaseFragment;
import com.calrodex.zjpt.hxeaseui.EaseConversationListFragment;
import com.calrodex.zjpt.message.ChatActivity;
import com.calrodex.zjpt.message.fargment.SHHelpFragment;

import java.util.List;
import java.util.Map;

public class SHMessageFragment extends SHBaseFragment{

    View mView;
    /**
     * Filled by SHMessageFragment_ViewBinding; index 0 is the first bottom button and index 1 the
     * second, and all styling below relies on that order.
     */
    @BindViews({R.id.tx_bottom_first, R.id.tx_bottom_second})
    List<TextView> mTextViews;
    /**
     * Slot i holds the fragment for tab i, tagged "tab_" + i in the child FragmentManager; slot 1
     * stays null until it is restored or first selected.
     */
    private Fragment[] mFragmentArray= new Fragment[2];
    /**
     * mSelectIndex is the tab asked for by the last click and mCurrentIndex the tab last shown;
     * __changeFragment compares them and then sets them equal.
     */
    private int mSelectIndex = 0;
    private int mCurrentIndex = 0;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message, null);
        return mView;
    }

    @Override
    protected void initData() {
        __initData();
    }

    @Override
    public void onClick(View v) {

    }
    private void __initData(){

        //添加显示第一个fragment
        FragmentManager mManager = getChildFragmentManager();
        // Reuse the tab fragments restored by the child FragmentManager, if any.
        mFragmentArray[0] = mManager.findFragmentByTag("tab_0");
        // Only tab 0 is created here; a newly created tab 1 waits for the first click on the
        // second button.
        if (mFragmentArray[0] == null) {
            mFragmentArray[0] = new EaseConversationListFragment();
        }
        mFragmentArray[1] = mManager.findFragmentByTag("tab_1");
        // Resetting both indices to 0 makes a later click on the first button return early and a
        // click on the second start a switch.
        mSelectIndex = 0;
        mCurrentIndex = 0;
        // White text marks the selected button and the blue text marks the other one;
        // bottomViewClick applies the same two style pairs.
        mTextViews.get(0).setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
        mTextViews.get(0).setBackgroundResource(R.drawable.bg_normal_right);
        mTextViews.get(1).setTextColor(ContextCompat.getColor(mActivity, R.color.color_39aaf2));
        mTextViews.get(1).setBackgroundResource(R.drawable.bg_normal_lift_1);

        FragmentTransaction mTransaction = mManager.beginTransaction();
        // Adding only when not yet added keeps a restored tab 0 from being added a second time
        // under the same tag.
        if (!mFragmentArray[0].isAdded()) {
            mTransaction.add(R.id.main_content, mFragmentArray[0], "tab_0");
        }
        // Without this, a restored tab 1 would stay visible together with tab 0.
        if (mFragmentArray[1] != null) {
            mTransaction.hide(mFragmentArray[1]);
        }
        mTransaction.show(mFragmentArray[0]);
        mTransaction.commit();
        // The listener goes on the instance now in slot 0, which may be a restored fragment rather
        // than a new one.
        initListener();
    }

    public void initListener() {
        // The cast holds because __initData always puts an EaseConversationListFragment in slot 0.
        EaseConversationListFragment f1 = (EaseConversationListFragment) mFragmentArray[0];
        f1.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation, Map<String, String> huanxinmap, Map<String, String> logomap) {
                // 进入聊天页面
                Intent intent = new Intent(mActivity, ChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 1);
                bundle.putString("userId", conversation.conversationId());
                // The nickname is looked up in huanxinmap by conversation id, so an id missing
                // from the map leaves this extra null.
                bundle.putString("hxNicename",huanxinmap.get(conversation.conversationId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }
    /**
     * The generated binding routes clicks on both bottom buttons here.
     */
    @OnClick({R.id.tx_bottom_first, R.id.tx_bottom_second})
    public void bottomViewClick(View v) {
        if (v.getId() == R.id.tx_bottom_first) {
            // A click on the tab already shown does nothing, so neither the colours nor the
            // fragments change.
            if (mCurrentIndex == 0) {
                return;
            }
            mSelectIndex = 0;
            initListener();
            mTextViews.get(0).setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            mTextViews.get(0).setBackgroundResource(R.drawable.bg_normal_right);
            mTextViews.get(1).setTextColor(ContextCompat.getColor(mActivity, R.color.color_39aaf2));
            mTextViews.get(1).setBackgroundResource(R.drawable.bg_normal_lift_1);
        } else if (v.getId() == R.id.tx_bottom_second) {
            if (mCurrentIndex == 1) {
                return;
            }
            // Tab 1 is only created if __initData found no restored instance and no earlier click
            // created it.
            if (mFragmentArray[1] == null) {
                mFragmentArray[1] = new SHHelpFragment();
            }
            mSelectIndex = 1;
            mTextViews.get(0).setTextColor(ContextCompat.getColor(mActivity, R.color.color_39aaf2));
            mTextViews.get(0).setBackgroundResource(R.drawable.bg_normal_right_1);
            mTextViews.get(1).setTextColor(ContextCompat.getColor(mActivity, R.color.colorWhite));
            mTextViews.get(1).setBackgroundResource(R.drawable.bg_normal_lift);
        }
        __changeFragment();
    }
    /**
     * Example: with tab 0 shown and the second button clicked, mCurrentIndex 0 and mSelectIndex 1
     * differ, so tab 0 is hidden, SHHelpFragment is added with tag "tab_1" and shown, and
     * mCurrentIndex becomes 1.
     */
    private void __changeFragment() {
        if (mFragmentArray == null || mFragmentArray.length <= 0) {
            return;
        }
        if (mCurrentIndex != mSelectIndex) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(mFragmentArray[mCurrentIndex]);
            if (mFragmentArray[mSelectIndex] != null && !mFragmentArray[mSelectIndex].isAdded()) {
                transaction.add(R.id.main_content, mFragmentArray[mSelectIndex], "tab_" + mSelectIndex);
            }
            transaction.show(mFragmentArray[mSelectIndex]);
            // commitAllowingStateLoss lets the switch go through even after the fragment state has
            // been saved, though the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
        }
        mCurrentIndex = mSelectIndex;
    }
}
