package com.contrarywind.listener;

/** Stand-in for the Android-PickerView OnItemSelectedListener (library not served): the user chose the item at index. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
