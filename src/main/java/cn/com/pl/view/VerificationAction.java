package cn.com.pl.view;

/**
 * Settings a verification-code input view exposes, plus a listener for its text.
 */
public interface VerificationAction {
    /**
     * 设置点与点之间的空隙
     * @param margin Verification CodeView margin
     */
    void setVerCodeMargin(int margin);

    /**
     * 设置验证码View中验证个数
     * @param figures Verification count
     */
    void setFigures(int figures);

    /**
     * 设置底部选中状态的颜色
     * @param color Bottom line selected color
     */
    void setBottomSelectedColor(int color);

    /**
     * 设置底部正常状态的颜色
     * @param color Bottom line normal color
     */
    void setBottomNormalColor(int color);

    /**
     * 设置 item背景色
     * @param color item background color
     */
    void setSelectedBackgroundColor(int color);

    /**
     * 设置底部显示高度 底部线宽
     * @param height Bottom line height
     */
    void setBottomLineHeight(int height);

    /**
     * 设置监听
     */
    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);


    /**
     * onVerCodeChanged passes TextWatcher's onTextChanged arguments unchanged. onInputCompleted
     * receives the full code once entry is done.
     */
    interface OnVerificationCodeChangedListener {
        /**
         * 对应 {@link android.text.TextWatcher#onTextChanged(CharSequence, int, int, int)}
         */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /**
         * 输入完成
         *
         * @param s 验证码
         */
        void onInputCompleted(CharSequence s);

    }
}
