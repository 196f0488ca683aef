/* Stand-in for Android-PickerView 4.x (com.contrarywind): an item that names its own text on a picker wheel. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
