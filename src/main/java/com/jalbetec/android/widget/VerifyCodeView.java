/*
 * A six-box code entry: a transparent EditText with no cursor or background takes the key input,
 * limited to digits and six characters, and its text watcher hands the whole text to showCode
 * after each edit. showCode redraws every box from that text, then tells the listener, if one is
 * set, whether the code is full. The EditText's text is the only state: the boxes are redrawn from
 * it and getEditContent reads it back.
 */
package com.jalbetec.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbetec.android.databinding.ViewVerifyCodeBinding;

/**
 * 验证码输入框: 六个格子显示盖在上面的隐藏输入框里输入的数字.
 * Every change reports inputComplete() when all six digits are in, otherwise invalidContent().
 */
public class VerifyCodeView extends RelativeLayout {
    private static final int CODE_LENGTH = 6;

    private final MyEditText editText;
    private final TextView[] textViews;
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewVerifyCodeBinding bind = ViewVerifyCodeBinding.inflate(LayoutInflater.from(context), this, true);
        editText = bind.editTextView;
        textViews = new TextView[]{bind.tv0, bind.tv1, bind.tv2, bind.tv3, bind.tv4, bind.tv5};

        // The input only collects digits; the boxes show them.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter keeps the text to at most six characters, so showCode never has more
        // characters than boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setBackground(null);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs on deletions, so clearing a digit redraws the boxes and reports
                // invalidContent.
                showCode(s.toString());
            }
        });
    }

    private void showCode(String code) {
        for (int i = 0; i < textViews.length; i++) {
            // Box i shows character i or is cleared: for "123", boxes 0 to 2 show 1, 2 and 3, and
            // boxes 3 to 5 go blank.
            textViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        if (inputCompleteListener != null) {
            if (code.length() == CODE_LENGTH) {
                inputCompleteListener.inputComplete();
            } else {
                inputCompleteListener.invalidContent();
            }
        }
    }

    /**
     * Passing null stops the reports, and registering does not report the text already typed.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    public interface InputCompleteListener {
        // 六位都已输入
        void inputComplete();

        // 输入被删减, 不足六位
        void invalidContent();
    }
}
