/*
 * Shows the expression panel purely from its layout resource, since presenter, view and event
 * setup are all left empty.
 */
package com.drareza.module_im_chat.ui;

import cn.com.pl.base_v2.AbstractBaseFragment;

import com.drareza.module_im_chat.R;

/**
 * 表情碎片
 */
public class ExpressionFregament extends AbstractBaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.module_im_chat_fragment_expression;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEventAndData() {

    }


}
