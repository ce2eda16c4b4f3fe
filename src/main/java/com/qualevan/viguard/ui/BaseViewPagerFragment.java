/*
 * Base fragment that shows a list of items in a ViewPager, opens it at the item chosen earlier,
 * and writes each page change back to the view model. Subclasses must set mViewModel in init(),
 * because onCreateView uses it right after. List updates from the view model refill the adapter.
 * When the view model reports the end of paging, a "no more" toast appears once, and only after
 * the user has scrolled the pager.
 */
package com.qualevan.viguard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.qualevan.viguard.R;
import com.qualevan.viguard.adapter.ViewPagerAdapter;
import com.qualevan.viguard.databinding.FragmentDetailViewpagerBinding;
import com.qualevan.viguard.ui.notification.BaseItemListViewModel;
import com.qualevan.viguard.utils.LogUtils;

import java.util.ArrayList;

public class BaseViewPagerFragment extends BaseFragment implements BaseItemListViewModel.IItemListCallback {

    protected FragmentDetailViewpagerBinding mBinding;

    protected BaseItemListViewModel mViewModel;
    protected ViewPagerAdapter mAdapter;

    protected boolean mIsShowTextEndPaging;
    protected boolean mIsShowTextEndPagingAfterScrolled;

    protected void init() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so that the end-of-list toast can appear once per fragment
        // instance.
        mIsShowTextEndPaging = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_viewpager, container, false);
        // Hidden until the posted runnable has moved to the chosen page, so the first page never
        // flashes before the jump.
        mBinding.getRoot().setAlpha(0f);

        init();

        mViewModel.setCallback(this);

        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        subcribeUI();

        mBinding.viewpager.setAdapter(mAdapter);
        mBinding.viewpager.setOffscreenPageLimit(1);
        mBinding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                int position = mViewModel.getItemChoosed();
                // Moving to page 0, the current page, does not dispatch onPageSelected, so the
                // listener is called directly. For other positions, setCurrentItem triggers it,
                // because the listener is registered before the runnable runs.
                if (position == 0) {
                    mViewPagerListener.onPageSelected(0);
                }

                LogUtils.d("position = "+position);
                mBinding.viewpager.setCurrentItem(position, false);
                mBinding.getRoot().setAlpha(1f);
            }
        });

        mBinding.viewpager.addOnPageChangeListener(mViewPagerListener);

        return mBinding.getRoot();
    }

    private ViewPager.OnPageChangeListener mViewPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mViewModel.setItemChoosed(position);
            onViewPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Any scroll-state change counts as the user having scrolled, which endPageItem
            // requires before showing its toast.
            mIsShowTextEndPagingAfterScrolled = true;
        }
    };

    protected void onViewPageSelected(int position) {
    }

    private void subcribeUI() {
        mViewModel.getItemListMutable().observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object obj) {
                if (obj == null) {
                    return;
                }

                // The observed value is cast without a check, so the view model must publish an
                // ArrayList; null values are ignored.
                ArrayList list = (ArrayList) obj;
                mAdapter.setList(list);
            }
        });
    }

    @Override
    public void updateShowNoMore(boolean enabled) {

    }

    @Override
    public void loadFail() {

    }

    @Override
    public void endPageItem() {
        // After the first call the toast is disabled for good, whether or not it was shown. A call
        // that arrives before any scroll therefore also suppresses later toasts.
        if (mIsShowTextEndPagingAfterScrolled && mIsShowTextEndPaging) {
            if (getContext() != null) {
                Toast.makeText(getContext(), getNoMoreString(), Toast.LENGTH_SHORT).show();
            }
        }
        mIsShowTextEndPaging = false;
    }

    /**
     * Subclasses override this to supply the end-of-list text.
     */
    protected String getNoMoreString() {
        return "";
    }
}
