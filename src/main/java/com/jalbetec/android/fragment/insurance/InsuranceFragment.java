/*
 * Shows one insurance policy: its name painted with a vertical two-colour gradient and up to six
 * tag labels, all taken from the InsuranceBean given to the constructor. onViewCreated fetches the
 * binding from BaseFragment and then fills the views. A static helper also wraps any text in a
 * LinearGradientFontSpan.
 */
package com.jalbetec.android.fragment.insurance;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbetec.android.R;
import com.jalbetec.android.beans.InsuranceBean;
import com.jalbetec.android.databinding.FragmentInsuranceBinding;
import com.jalbetec.android.fragment.BaseFragment;

public class InsuranceFragment extends BaseFragment<FragmentInsuranceBinding> {

/**
 * Copied from getBind() in onViewCreated. It hides the base class's field of the same name.
 */
private FragmentInsuranceBinding bind;
private InsuranceBean insuranceBean;
private String policyName;
private String[] tag;

    public InsuranceFragment() {
    }

    /**
     * The bean is kept only in this field, not in the arguments. An instance made with the
     * no-argument constructor therefore has no bean and leaves the layout as inflated.
     */
    public InsuranceFragment(InsuranceBean insuranceBean) {
        this.insuranceBean=insuranceBean;
    }

    @Override
    protected FragmentInsuranceBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with the fragment's own inflater and with no parent, not with the arguments
        // passed in.
        return FragmentInsuranceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind=getBind();
        initView();

    }

    private void initView() {
        // Without a bean, neither the name nor the labels are set.
        if (insuranceBean==null){
            return;
        }
        policyName=insuranceBean.getPolicyName();

        // setPolicyTag reads tag.length, so the bean must return a non-null array.
        tag = insuranceBean.getTag();

        setPolicyName(policyName);
        // The name view is made visible only after its text and gradient are set.
        bind.frInsuranceName.setVisibility(View.VISIBLE);
         setPolicyTag(tag);
    }

    /**
     * With n tags (0 to 6), labels 1..n show tag[0..n-1] and the rest become INVISIBLE, so they
     * keep their space. For example, 3 tags fill labels 1–3 and hide labels 4–6. With more than 6
     * tags, the default branch leaves every label as it was inflated.
     */
    private void setPolicyTag(String[] tag) {
        //最多6个tag
        switch (tag.length){
            case 0:
                bind.tvLabel1.setVisibility(View.INVISIBLE);
                bind.tvLabel2.setVisibility(View.INVISIBLE);
                bind.tvLabel3.setVisibility(View.INVISIBLE);
                bind.tvLabel4.setVisibility(View.INVISIBLE);
                bind.tvLabel5.setVisibility(View.INVISIBLE);
                bind.tvLabel6.setVisibility(View.INVISIBLE);
                break;
            case 1:
                bind.tvLabel1.setVisibility(View.VISIBLE);
                bind.tvLabel1.setText(tag[0]);
                bind.tvLabel2.setVisibility(View.INVISIBLE);
                bind.tvLabel3.setVisibility(View.INVISIBLE);
                bind.tvLabel4.setVisibility(View.INVISIBLE);
                bind.tvLabel5.setVisibility(View.INVISIBLE);
                bind.tvLabel6.setVisibility(View.INVISIBLE);
                break;
            case 2:
                bind.tvLabel1.setVisibility(View.VISIBLE);
                bind.tvLabel1.setText(tag[0]);
                bind.tvLabel2.setVisibility(View.VISIBLE);
                bind.tvLabel2.setText(tag[1]);
                bind.tvLabel3.setVisibility(View.INVISIBLE);
                bind.tvLabel4.setVisibility(View.INVISIBLE);
                bind.tvLabel5.setVisibility(View.INVISIBLE);
                bind.tvLabel6.setVisibility(View.INVISIBLE);
                break;
            case 3:
                bind.tvLabel1.setVisibility(View.VISIBLE);
                bind.tvLabel1.setText(tag[0]);
                bind.tvLabel2.setVisibility(View.VISIBLE);
                bind.tvLabel2.setText(tag[1]);
                bind.tvLabel3.setVisibility(View.VISIBLE);
                bind.tvLabel3.setText(tag[2]);
                bind.tvLabel4.setVisibility(View.INVISIBLE);
                bind.tvLabel5.setVisibility(View.INVISIBLE);
                bind.tvLabel6.setVisibility(View.INVISIBLE);
                break;
            case 4:
                bind.tvLabel1.setVisibility(View.VISIBLE);
                bind.tvLabel1.setText(tag[0]);
                bind.tvLabel2.setVisibility(View.VISIBLE);
                bind.tvLabel2.setText(tag[1]);
                bind.tvLabel3.setVisibility(View.VISIBLE);
                bind.tvLabel3.setText(tag[2]);
                bind.tvLabel4.setVisibility(View.VISIBLE);
                bind.tvLabel4.setText(tag[3]);
                bind.tvLabel5.setVisibility(View.INVISIBLE);
                bind.tvLabel6.setVisibility(View.INVISIBLE);
                break;
            case 5:
                bind.tvLabel1.setVisibility(View.VISIBLE);
                bind.tvLabel1.setText(tag[0]);
                bind.tvLabel2.setVisibility(View.VISIBLE);
                bind.tvLabel2.setText(tag[1]);
                bind.tvLabel3.setVisibility(View.VISIBLE);
                bind.tvLabel3.setText(tag[2]);
                bind.tvLabel4.setVisibility(View.VISIBLE);
                bind.tvLabel4.setText(tag[3]);
                bind.tvLabel5.setVisibility(View.VISIBLE);
                bind.tvLabel5.setText(tag[4]);
                bind.tvLabel6.setVisibility(View.INVISIBLE);
                break;
            case 6:
                bind.tvLabel1.setVisibility(View.VISIBLE);
                bind.tvLabel1.setText(tag[0]);
                bind.tvLabel2.setVisibility(View.VISIBLE);
                bind.tvLabel2.setText(tag[1]);
                bind.tvLabel3.setVisibility(View.VISIBLE);
                bind.tvLabel3.setText(tag[2]);
                bind.tvLabel4.setVisibility(View.VISIBLE);
                bind.tvLabel4.setText(tag[3]);
                bind.tvLabel5.setVisibility(View.VISIBLE);
                bind.tvLabel5.setText(tag[4]);
                bind.tvLabel6.setVisibility(View.VISIBLE);
                bind.tvLabel6.setText(tag[5]);
                break;
            default:
                break;
        }
    }


    private void setPolicyName(String policyName) {
        int startColor = getResources().getColor(R.color.insurance_start, null);
        int endColor = getResources().getColor(R.color.insurance_end, null);
        bind.frInsuranceName.setText(policyName);
        // The gradient runs down from y 0 to y equal to the text size in pixels, and CLAMP paints
        // the end colour below that. For example, at text size 48 the top 48 pixels blend from
        // startColor to endColor.
        LinearGradient mLinearGradient =new LinearGradient( 0,  0,
                0,  bind.frInsuranceName.getPaint().getTextSize(), startColor,  endColor, Shader.TileMode.CLAMP);



        // Set on the TextView's own paint, so all of its text is drawn through this shader.
        bind.frInsuranceName.getPaint().setShader(mLinearGradient);


    }

    /**
     * 获取渐变色提示文本
     *
     * @param text       文本信息
     * @param startColor 值参考Color类
     * @param endColor   值参考Color类
     * @param isRepeat   是否从左到右渐变
     * @return 带渐变色的文本
     */
    public static SpannableString getGradientSpan(String text,  int startColor, int endColor, boolean isRepeat) {
        SpannableString span = new SpannableString(text);
        // The isRepeat flag becomes the span's direction: true gives a horizontal gradient and
        // false a vertical one. EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the
        // span.
        span.setSpan(new LinearGradientFontSpan(startColor, endColor, isRepeat), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Logs every call at error level.
        Log.e("TAG", "getGradientSpan: "+span );
        return span;
    }

}
