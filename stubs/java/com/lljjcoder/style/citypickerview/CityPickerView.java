package com.lljjcoder.style.citypickerview;

/**
 * Stand-in for com.lljjcoder.style.citypickerview.CityPickerView: the app names the type for a
 * field it never uses, so the stand-in has no members.
 */
public class CityPickerView {
}
