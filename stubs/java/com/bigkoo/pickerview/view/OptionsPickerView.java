package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: one list, or a
 * list whose second wheel follows the first; returnData reports the picked indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context, options);
        WheelView[] wheels = initViews("options1", "options2", "options3");
        wheel1 = wheels[0];
        wheel2 = wheels[1];
        wheel3 = wheels[2];
        wheel1.setCyclic(options.cyclic1);
        wheel2.setCyclic(options.cyclic2);
        wheel3.setCyclic(options.cyclic3);
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(index -> showOptions2());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /**
     * The library's OptionsPickerView also has a three-list setPicker. This stub has none and
     * keeps the third wheel hidden and empty, so returnData reports 0 for it.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setItems(options1Items);
        wheel1.setCurrentItem(options.option1);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        showOptions2();
    }

    private void showOptions2() {
        if (options2Items != null) {
            int index = wheel1.getCurrentItem();
            wheel2.setItems(index < options2Items.size() ? options2Items.get(index) : null);
            wheel2.setCurrentItem(0);
        }
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                    wheel3.getCurrentItem(), clickView);
        }
    }
}
