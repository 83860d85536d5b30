/*
 * Callback for setupRadioGroup taps, receiving the tapped index minus one.
 */
package com.jalbetec.android.activity.my.events;

interface OnRadioClickListener {
    void onRadioClick(int clickIndex);
}
