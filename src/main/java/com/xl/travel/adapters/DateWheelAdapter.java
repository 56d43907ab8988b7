/*
 * Backs a wheel picker with a list of strings, answering the count, item-by-index and reverse
 * lookups straight from that list.
 */
package com.xl.travel.adapters;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class DateWheelAdapter implements WheelAdapter{


    private List<String> dateArr;

    public DateWheelAdapter(List<String> dateArr) {
        this.dateArr = dateArr;
    }

    public void setDateArr(List<String> dateArr) {
        this.dateArr = dateArr;
    }

    @Override
    public int getItemsCount() {
        return dateArr.size();
    }

    @Override
    public Object getItem(int index) {
        return dateArr.get(index);
    }

    @Override
    public int indexOf(Object o) {
        // String.valueOf lets any object match by its text; a value not in the list gives -1.
        return dateArr.indexOf(String.valueOf(o));
    }
}
